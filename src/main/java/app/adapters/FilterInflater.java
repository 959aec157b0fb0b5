/*
 * Exposes LayFilterBinding.inflate as a Kotlin Function3, so FilterAdapter's base class can
 * inflate its rows through the shared INSTANCE. invoke unboxes the untyped arguments and calls the
 * typed inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.LayFilterBinding;

// Function reference to LayFilterBinding::inflate
final class FilterInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterInflater INSTANCE = new FilterInflater();

    /**
     * Gives the reference base the arity, owner class, method name and signature, which serve only
     * as the reference's metadata.
     */
    FilterInflater() {
        super(3, LayFilterBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;",
                0);
    }

    public final LayFilterBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        return LayFilterBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The arguments must be a LayoutInflater, a ViewGroup and a non-null Boolean; anything
        // else fails with a cast or unboxing exception.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
