/*
 * Glide request listener for the camera tooltip image, built around one CameraInfoTooltipBinding.
 * It hides the loading spinner when a load ends, whether the load succeeds or fails. On failure it
 * also hides the image view.
 */
package app.filter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.CameraInfoTooltipBinding;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class CameraImageListener
        implements RequestListener<Drawable> {
    final CameraInfoTooltipBinding binding;

    CameraImageListener(CameraInfoTooltipBinding cameraInfoTooltipBinding) {
        this.binding = cameraInfoTooltipBinding;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object object, Target<Drawable> target, boolean bl) {
        this.binding.cameraMoreImagesProgress.setVisibility(View.GONE);
        this.binding.cameraImage.setVisibility(View.GONE);
        // Returning false lets Glide go on with its own failure handling for the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object object, Target<Drawable> target, DataSource dataSource, boolean bl) {
        this.binding.cameraMoreImagesProgress.setVisibility(View.GONE);
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
