/*
 * Turns the efficiency-detail binding's static inflate into a shared three-argument function, so
 * the efficiency adapter can pass its superclass one object that inflates card bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ObjectEfficiencyDetailCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ObjectEfficiencyBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ObjectEfficiencyBindingInflater INSTANCE = new ObjectEfficiencyBindingInflater();

    ObjectEfficiencyBindingInflater() {
        // Provides arity 3, the declaring class, and the inflate method's name and descriptor for
        // this reference.
        super(3, ObjectEfficiencyDetailCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectEfficiencyDetailCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the erased arguments and unboxes the attach flag before calling the typed
        // overload; a wrong type throws ClassCastException.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final ObjectEfficiencyDetailCardItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ObjectEfficiencyDetailCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
