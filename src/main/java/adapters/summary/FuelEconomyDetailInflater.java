/*
 * Adapts fuel economy detail row creation to the base adapter's three-argument function type. The
 * single INSTANCE goes to the base adapter, and invoke casts the inflater, parent and attach flag
 * before calling LayFuelEconomyDetailCardItemBinding.inflate through the typed inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayFuelEconomyDetailCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class FuelEconomyDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final FuelEconomyDetailInflater INSTANCE = new FuelEconomyDetailInflater();

    FuelEconomyDetailInflater() {
        // Arity 3 with the owner class, name and signature string only describe the reference for
        // Kotlin's metadata.
        super(3, LayFuelEconomyDetailCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelEconomyDetailCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrongly typed argument throws ClassCastException, and a null attach flag throws when
        // unboxed into the boolean parameter.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayFuelEconomyDetailCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayFuelEconomyDetailCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
