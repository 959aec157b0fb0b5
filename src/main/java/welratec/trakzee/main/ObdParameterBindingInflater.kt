/*
 * Inflates the OBD parameter screen's view binding from a LayoutInflater; OBDParameterActivity
 * passes this function to its BaseActivity constructor.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import app.ui.binding.ObdParameterActivity

internal object ObdParameterBindingInflater :
    Function1<LayoutInflater, ObdParameterActivity> {
    override fun invoke(p1: LayoutInflater): ObdParameterActivity {
        return p1.let { ObdParameterActivity.inflate(it) }
    }
}
