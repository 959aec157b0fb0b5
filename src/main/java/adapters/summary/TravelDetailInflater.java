/*
 * Provides TravelSummaryDetailBinding.inflate as one shared three-argument function object.
 * TravelSummaryDetailAdapter passes INSTANCE to its base class, and invoke casts and unboxes the
 * raw arguments before calling inflate.
 */
package adapters.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TravelSummaryDetailBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TravelDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final TravelDetailInflater INSTANCE = new TravelDetailInflater();

    TravelDetailInflater() {
        super(3, TravelSummaryDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTravelSummaryCardDetailsItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments must arrive as a LayoutInflater, a ViewGroup or null, and a non-null Boolean,
        // or the casts and the unboxing fail.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final TravelSummaryDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return TravelSummaryDetailBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
