/*
 * Adapts the binding's static inflate method into a one-argument Kotlin function, so the
 * activity's base class can take the shared INSTANCE in its constructor and build the view binding
 * from a LayoutInflater.
 */
package welratec.trakzee.reports.fuelfilldrain;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.FuelFillDrainGraphBinding;

final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, FuelFillDrainGraphBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityFuelFillDrainGraphBinding;", 0);
    }

    @Override
    public final FuelFillDrainGraphBinding invoke(Object inflater) {
        return FuelFillDrainGraphBinding.inflate((LayoutInflater) inflater);
    }
}
