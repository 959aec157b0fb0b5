/*
 * Wraps the binding class's static inflate method as a three-argument function object, so adapters
 * can hand a single shared instance to their superclass to create row bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObjectAdasDmsSummaryItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AdasDmsSummaryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AdasDmsSummaryBindingInflater INSTANCE = new AdasDmsSummaryBindingInflater();

    AdasDmsSummaryBindingInflater() {
        // Describes this callable reference: arity 3, the owning class, and the target method's
        // name and descriptor.
        super(3, ObjectAdasDmsSummaryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectAdasDmsSummaryItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point that casts the untyped arguments and unboxes the flag; a wrong
        // argument type throws ClassCastException and a null flag throws NullPointerException.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final ObjectAdasDmsSummaryItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ObjectAdasDmsSummaryItemBinding.inflate(inflater, parent, attachToParent);
    }
}
