package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ErrorItemBinding;

/**
 * Shared inflater for ErrorItemBinding rows, handed to BaseBindingAdapter.
 */
final class DtcDescriptionInflater extends FunctionReferenceImpl implements Function3 {
    public static final DtcDescriptionInflater INSTANCE = new DtcDescriptionInflater();

    DtcDescriptionInflater() {
        super(3, ErrorItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHealthIssueErrorCodeBinding;", 0);
    }

    /**
     * Casts the three untyped arguments for invoke. A wrong type throws ClassCastException; a null
     * Boolean throws NullPointerException on unboxing.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final ErrorItemBinding invoke(LayoutInflater p, ViewGroup p2, boolean z) {
        return ErrorItemBinding.inflate(p, p2, z);
    }
}
