/*
 * Lets the fuel economy summary adapter create rows through the base adapter's three-argument
 * function type. The shared INSTANCE is passed to the base adapter, and invoke casts its arguments
 * and forwards them to LayFuelEconomySummaryCardItemBinding.inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayFuelEconomySummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class FuelEconomySummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final FuelEconomySummaryInflater INSTANCE = new FuelEconomySummaryInflater();

    FuelEconomySummaryInflater() {
        // Arity, owner class, name and signature are reference metadata for Kotlin's runtime; the
        // call itself goes through invoke.
        super(3, LayFuelEconomySummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelEconomySummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments must be inflater, parent and attach flag in that order; otherwise the casts
        // throw ClassCastException, and a null flag throws on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayFuelEconomySummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayFuelEconomySummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
