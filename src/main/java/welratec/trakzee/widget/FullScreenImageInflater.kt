package welratec.trakzee.widget

import android.view.LayoutInflater

import databinding.ActivityFullScreenImageBinding

/**
 * Handed to BaseActivity to inflate this screen's view binding.
 */
internal object FullScreenImageInflater : (LayoutInflater) -> ActivityFullScreenImageBinding {
    override fun invoke(inflater: LayoutInflater): ActivityFullScreenImageBinding = ActivityFullScreenImageBinding.inflate(inflater)
}
