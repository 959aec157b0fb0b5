package welratec.trakzee.reports.fuelfilldrain;

import android.view.LayoutInflater;

import functions.SingleArgFunction;

import internal.FunctionRef;

import app.ui.binding.FuelFillDrainGraphBinding;

/**
 * Wraps FuelFillDrainGraphBinding.inflate as a one-argument function for BaseActivity. The single
 * shared instance holds no state.
 */
final class BindingInflater extends FunctionRef implements SingleArgFunction<LayoutInflater, FuelFillDrainGraphBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, FuelFillDrainGraphBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityFuelFillDrainGraphBinding;", 0);
    }

    @Override
    public final FuelFillDrainGraphBinding invoke(LayoutInflater inflater) {
        return FuelFillDrainGraphBinding.inflate(inflater);
    }
}
