/*
 * Makes the abnormal-fuel-details binding's static inflate callable through one shared
 * three-argument function instance, which the details adapter hands to its superclass for building
 * card bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelAbnormalDetailsCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FuelAbnormalDetailsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FuelAbnormalDetailsBindingInflater INSTANCE = new FuelAbnormalDetailsBindingInflater();

    FuelAbnormalDetailsBindingInflater() {
        // Gives the reference its arity of 3, the declaring class, and the inflate method's name
        // and descriptor.
        super(3, FuelAbnormalDetailsCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelAbnormalDetailsCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Bridge from the erased signature: casts the inflater and parent, unboxes the attach
        // flag, and delegates to the typed overload.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final FuelAbnormalDetailsCardItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FuelAbnormalDetailsCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
