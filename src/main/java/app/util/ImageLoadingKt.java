/*
 * Loads an image URL into an ImageView as a center-cropped bitmap with Glide, showing the
 * placeholder drawable meanwhile and reporting to the given listener.
 */
package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.signature.ObjectKey;

public final class ImageLoadingKt {
    public static final void loadImage(ImageView imageView, String imageUrl, RequestListener<Bitmap> requestListener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // Disk caching is off, the memory cache is skipped and the signature is the current time,
        // so every call fetches the image again instead of reusing a cached copy.
        Glide.with(imageView).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).placeholder(R.drawable.kyc_placeholder).listener(requestListener)
            .signature(new ObjectKey(Long.valueOf(System.currentTimeMillis()))).centerCrop().into(imageView);
    }
}
