/*
 * Adapts the static inflate method of AnnouncementWebViewBinding to a one-argument Kotlin
 * function. Its shared INSTANCE is what AnnouncementWebViewActivity hands to BaseActivity's
 * constructor, and invoke casts its untyped argument to LayoutInflater before inflating.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.AnnouncementWebViewBinding;

final  class AnnouncementWebViewInflater extends FunctionReferenceImpl implements Function1 {
    public static final AnnouncementWebViewInflater INSTANCE = new AnnouncementWebViewInflater();

    AnnouncementWebViewInflater() {
        super(1, AnnouncementWebViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/AnnouncementWebviewFragmentBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        return AnnouncementWebViewBinding.inflate((LayoutInflater) inflater);
    }
}
