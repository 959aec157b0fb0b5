/*
 * Gives FullScreenImageActivity's base class its binding factory, turning a LayoutInflater into an
 * inflated FullScreenImageBinding.
 */
package welratec.trakzee.widget

import android.view.LayoutInflater

import app.ui.binding.FullScreenImageBinding

internal object FullScreenImageInflater : (LayoutInflater) -> FullScreenImageBinding {
    override fun invoke(inflater: LayoutInflater): FullScreenImageBinding = FullScreenImageBinding.inflate(inflater)
}
