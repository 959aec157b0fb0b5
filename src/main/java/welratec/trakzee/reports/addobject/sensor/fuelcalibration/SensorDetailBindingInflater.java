/*
 * Singleton Function3 that the fragment's base class calls to inflate the sensor detail binding:
 * it takes an inflater, a parent view and an attach flag and forwards them to
 * FragmentFuelSensorDetailBinding.inflate.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentFuelSensorDetailBinding;

final class SensorDetailBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SensorDetailBindingInflater INSTANCE = new SensorDetailBindingInflater();

    SensorDetailBindingInflater() {
        // Records arity 3, the owner class, the method name and its signature, which describe the
        // referenced inflate method.
        super(3, FragmentFuelSensorDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentFuelSensorDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts are unchecked: arguments of the wrong type throw ClassCastException, and a null p3
        // throws NullPointerException when it is unboxed.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final FragmentFuelSensorDetailBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked for null; the parent is passed on as given.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentFuelSensorDetailBinding.inflate(p0, p1, p2);
    }
}
