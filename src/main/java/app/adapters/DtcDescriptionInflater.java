/*
 * Wraps ErrorItemBinding.inflate as one shared three-argument function object, which
 * DtcDescriptionAdapter hands to BaseBindingAdapter for creating row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ErrorItemBinding;

final class DtcDescriptionInflater extends FunctionReferenceImpl implements Function3 {
    public static final DtcDescriptionInflater INSTANCE = new DtcDescriptionInflater();

    DtcDescriptionInflater() {
        // Passes the arity 3, the owning class, the method name and its signature to the
        // function-reference base.
        super(3, ErrorItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHealthIssueErrorCodeBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts each untyped argument and unboxes the flag; a null flag throws
        // NullPointerException and wrong types throw ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final ErrorItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ErrorItemBinding.inflate(inflater, parent, attachToParent);
    }
}
