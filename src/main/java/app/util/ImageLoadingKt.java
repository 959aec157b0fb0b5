package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import e2.j_2;

import u2.e_2;

import x2.d_2;

public final class ImageLoadingKt {
    public static final void loadImage(ImageView imageView, String imageUrl, e_2<Bitmap> requestListener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // imageUrl must be non-null. The chain gets System.currentTimeMillis() on every call, so
        // no two loads pass the same value.
        Glide.with(imageView).m().load(imageUrl).j(j_2.b)
            .n0(true).m(R.drawable.kyc_placeholder).G0(requestListener)
            .l0(new d_2(Long.valueOf(System.currentTimeMillis()))).d().into(imageView);
    }
}
