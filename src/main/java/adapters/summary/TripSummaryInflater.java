/*
 * Turns TripSummaryCardBinding.inflate into a shared three-argument function object.
 * TripSummaryAdapter hands INSTANCE to its base class, and invoke casts and unboxes its arguments
 * before delegating to inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TripSummaryCardBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TripSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final TripSummaryInflater INSTANCE = new TripSummaryInflater();

    TripSummaryInflater() {
        super(3, TripSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTripSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final TripSummaryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is checked for null; the parent may be null and is passed straight to
        // the binding.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return TripSummaryCardBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
