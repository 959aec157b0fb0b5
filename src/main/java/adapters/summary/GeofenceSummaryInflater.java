/*
 * Wraps the geofence summary binding's static inflate method as a three-argument function for the
 * base adapter constructor. All adapters share one INSTANCE. invoke casts and unboxes the untyped
 * arguments and calls inflate, which returns the binding.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.GeofenceSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the binding's static inflate method
final class GeofenceSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final GeofenceSummaryInflater INSTANCE = new GeofenceSummaryInflater();

    GeofenceSummaryInflater() {
        // The arity and the owner, name and signature values describe the reference; invoke does
        // the call.
        super(3, GeofenceSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayGeofenceSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument must be a non-null Boolean, or the cast or unboxing throws.
        return this.inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
    }

    public final GeofenceSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is not checked and may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        GeofenceSummaryCardItemBinding binding = GeofenceSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
        return binding;
    }
}
