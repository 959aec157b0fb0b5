/*
 * Wraps ActivityPlaybackBinding.inflate as a Function1, so it can be passed wherever a
 * LayoutInflater-to-binding function is expected.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import app.ui.binding.ActivityPlaybackBinding

internal object PlaybackBindingInflater :
    Function1<LayoutInflater, ActivityPlaybackBinding> {
    override fun invoke(p1: LayoutInflater): ActivityPlaybackBinding {
        return p1.let { ActivityPlaybackBinding.inflate(it) }
    }
}
