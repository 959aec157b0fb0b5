/*
 * Wraps the abnormal-fuel-summary binding's static inflate as a shared Function3, so the summary
 * adapter can pass its superclass one object that creates card bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FuelAbnormalSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FuelAbnormalSummaryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FuelAbnormalSummaryBindingInflater INSTANCE = new FuelAbnormalSummaryBindingInflater();

    FuelAbnormalSummaryBindingInflater() {
        // Records arity 3 together with the owning class and the inflate method's name and
        // descriptor for this reference.
        super(3, FuelAbnormalSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelAbnormalSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the generic arguments to their real types; a non-Boolean third argument throws
        // ClassCastException and a null one throws NullPointerException.
        return invoke((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
    }

    public final FuelAbnormalSummaryCardItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FuelAbnormalSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
