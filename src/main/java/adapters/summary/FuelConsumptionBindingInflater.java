/*
 * Adapts the fuel-consumption binding's static inflate into a single shared three-argument
 * function object, used by the consumption adapter to create card bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelConsumptionCardBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FuelConsumptionBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FuelConsumptionBindingInflater INSTANCE = new FuelConsumptionBindingInflater();

    FuelConsumptionBindingInflater() {
        // Supplies arity 3, the owning class, and the referenced method's name and descriptor.
        super(3, FuelConsumptionCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelConsumptionCardBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the untyped arguments, unboxes the attach flag, and calls the typed inflate
        // overload.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final FuelConsumptionCardBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FuelConsumptionCardBinding.inflate(inflater, parent, attachToParent);
    }
}
