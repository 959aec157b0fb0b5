/*
 * Supplies the layout inflation step for the parking violation screen; the base activity calls
 * invoke with a LayoutInflater and receives the inflated binding.
 */
package welratec.trakzee.main.parkingmode;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ParkingViolationBinding;

// Function reference to ParkingViolationBinding::inflate, handed to the base activity to inflate its layout.
final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity, owning class, method name and JVM signature only describe the reference for
        // Kotlin's naming and comparison; invoke does the inflating.
        super(1, ParkingViolationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityParkingViolationBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ParkingViolationBinding.inflate((LayoutInflater) layoutInflater);
    }
}
