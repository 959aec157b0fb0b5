/*
 * Gives BaseBindingAdapter the vehicle number of each TravelAndStopSummaryItem as its item key;
 * TravelSummaryAdapter creates it through the package-private constructor.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TravelAndStopSummaryItem;

public final class TravelSummaryKeySelector implements BaseBindingAdapter.ItemKeyExtractor<TravelAndStopSummaryItem> {
    TravelSummaryKeySelector() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(TravelAndStopSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
