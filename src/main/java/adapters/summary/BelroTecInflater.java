/*
 * Lets the driver score adapter create rows through the base adapter's three-argument function
 * type. The shared INSTANCE is passed to the base adapter, and invoke casts its untyped arguments
 * and delegates to BelroTecCardSummaryBinding.inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.BelroTecCardSummaryBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class BelroTecInflater extends FunctionReferenceImpl implements Function3 {
    public static final BelroTecInflater INSTANCE = new BelroTecInflater();

    BelroTecInflater() {
        // Arity, owner, name and signature only describe the reference for Kotlin's metadata;
        // invoke does the work.
        super(3, BelroTecCardSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayBelrotecCardSummaryBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrongly typed argument throws ClassCastException, and a null attach flag throws on
        // unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final BelroTecCardSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return BelroTecCardSummaryBinding.inflate(inflater, parent, attachToParent);
    }
}
