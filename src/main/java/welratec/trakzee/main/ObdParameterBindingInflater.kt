package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityObdParameterBinding

/**
 * Passed to BaseActivity to inflate this screen's view binding from a LayoutInflater.
 */
internal object ObdParameterBindingInflater :
    Function1<LayoutInflater, ActivityObdParameterBinding> {
    override fun invoke(p1: LayoutInflater): ActivityObdParameterBinding {
        return p1.let { ActivityObdParameterBinding.inflate(it) }
    }
}
