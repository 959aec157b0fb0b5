/*
 * Wraps LayRagDetailItemBinding.inflate as a Kotlin three-argument function so RagDetailAdapter
 * can pass it to its binding adapter base. Callers share the single INSTANCE, and invoke forwards
 * its unboxed arguments to the typed inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.LayRagDetailItemBinding;

// Function reference to LayRagDetailItemBinding::inflate
final class RagDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final RagDetailInflater INSTANCE = new RagDetailInflater();

    RagDetailInflater() {
        // Supplies arity 3, the owner class, the method name and the signature, which the
        // reference base keeps as metadata; no other fields exist.
        super(3, LayRagDetailItemBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayRagDetailItemBinding;",
                0);
    }

    public final LayRagDetailItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        return LayRagDetailItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Expects a LayoutInflater, a ViewGroup and a non-null Boolean in that order; other types
        // throw ClassCastException, and a null flag throws NullPointerException on unboxing.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
