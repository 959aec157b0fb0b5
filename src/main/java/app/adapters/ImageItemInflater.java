/*
 * Serves as the row factory for ImageAdapter. It adapts LayLive2g4gImageItemBinding.inflate to the
 * three-argument Kotlin function type that the binding adapter base expects. A single INSTANCE is
 * shared.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.LayLive2g4gImageItemBinding;

// Function reference to LayLive2g4gImageItemBinding::inflate
final class ImageItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final ImageItemInflater INSTANCE = new ImageItemInflater();

    ImageItemInflater() {
        // The arity, owner class, method name and signature are metadata for the reference base;
        // nothing else is stored.
        super(3, LayLive2g4gImageItemBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayLive2g4gImageItemBinding;",
                0);
    }

    /**
     * Typed entry point. invoke(Object...) unboxes its arguments and forwards them here.
     */
    public final LayLive2g4gImageItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        return LayLive2g4gImageItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts require a LayoutInflater, a ViewGroup and a non-null Boolean; other types
        // throw ClassCastException, and a null flag throws NullPointerException.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
