/*
 * Wraps RfidSummaryCardBinding.inflate as a Kotlin three-argument function so the RFID adapter can
 * give its base adapter one shared instance. The base adapter calls invoke, which casts the
 * inflater, parent and attach flag and forwards them.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RfidSummaryCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Reference to the binding's static inflate, handed to the base adapter
final class RfidSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final RfidSummaryInflater INSTANCE = new RfidSummaryInflater();

    RfidSummaryInflater() {
        // Arity, owner, name and signature here only feed Kotlin's function-reference metadata.
        super(3, RfidSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayRfidSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Argument order is fixed; a wrong type throws ClassCastException and a null flag throws
        // on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final RfidSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return RfidSummaryCardBinding.inflate(inflater, parent, attachToParent);
    }
}
