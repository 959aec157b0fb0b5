/*
 * Exposes LayFuelFillDrainCardDetailsItemBinding.inflate as a Kotlin three-argument function.
 * FuelFillDrainAdapter passes the single stateless INSTANCE to its base class, which uses it to
 * create card bindings.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayFuelFillDrainCardDetailsItemBinding;

import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's three-argument inflate method
final class FuelFillDrainInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final FuelFillDrainInflater INSTANCE = new FuelFillDrainInflater();

    FuelFillDrainInflater() {
        // Describes the referenced method to FunctionReferenceImpl: arity 3, owning class, name,
        // JVM signature and flags 0.
        super(3, LayFuelFillDrainCardDetailsItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelFillDrainCardDetailsItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is cast to Boolean and unboxed. A null there throws
        // NullPointerException; a non-Boolean value throws ClassCastException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayFuelFillDrainCardDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return LayFuelFillDrainCardDetailsItemBinding.inflate(inflater, parent, attachToParent);
    }
}
