/*
 * Supplies the layout inflation step for the video player screen; the base activity calls invoke
 * with a LayoutInflater and gets back the inflated binding.
 */
package welratec.trakzee.main.livecamera;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.VideoPlayerBinding;

// Function reference to VideoPlayerBinding::inflate, handed to the base activity to inflate its layout.
final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1, owning class, method name and JVM signature describe the reference for Kotlin's
        // naming and comparison of function references; only invoke does the inflating.
        super(1, VideoPlayerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityVideoPlayerBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return VideoPlayerBinding.inflate((LayoutInflater) layoutInflater);
    }
}
