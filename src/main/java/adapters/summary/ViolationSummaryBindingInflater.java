/*
 * Wraps the violation summary binding's static inflate as one shared Function3, so the violation
 * adapter can give its superclass an object that creates row bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ViolationSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViolationSummaryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViolationSummaryBindingInflater INSTANCE = new ViolationSummaryBindingInflater();

    ViolationSummaryBindingInflater() {
        // Gives the reference arity 3, the owning class, and the inflate method's name and
        // descriptor.
        super(3, ViolationSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayViolationSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Untyped bridge that casts the inflater and parent and unboxes the flag; a null flag
        // throws NullPointerException.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final ViolationSummaryCardItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ViolationSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
