/*
 * Adapts point-of-interest row creation to the base adapter's three-argument function type. The
 * shared INSTANCE is passed to the base adapter, and invoke casts the untyped arguments and calls
 * LayAddressSummaryCardBinding.inflate through the typed inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LayAddressSummaryCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class PoiSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final PoiSummaryInflater INSTANCE = new PoiSummaryInflater();

    PoiSummaryInflater() {
        // These arguments only describe the reference for Kotlin's metadata: arity 3, owner, name
        // and signature.
        super(3, LayAddressSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAddressSummaryCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrongly typed argument throws ClassCastException, and a null attach flag throws on
        // unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayAddressSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayAddressSummaryCardBinding.inflate(inflater, parent, attachToParent);
    }
}
