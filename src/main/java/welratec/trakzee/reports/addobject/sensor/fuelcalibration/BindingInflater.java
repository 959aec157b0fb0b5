/*
 * Wraps FragmentFuelCalibrationBinding.inflate as a three-argument function object, and the single
 * INSTANCE is what FuelCalibrationFragment hands to its base class. The untyped invoke casts its
 * arguments in the order inflater, parent, attach flag, unboxes the flag, and calls the typed
 * invoke, which rejects a null inflater before inflating.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentFuelCalibrationBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, FragmentFuelCalibrationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentFuelCalibrationBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return invoke((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final FragmentFuelCalibrationBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentFuelCalibrationBinding.inflate(p0, p1, p2);
    }
}
