/*
 * Returns a stoppage summary row's vehicle number as its key for the base adapter, after a null
 * check on the item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.StopSummaryItem;

public final class StopSummaryVehicleNumberSelector implements BaseBindingAdapter.ItemKeyExtractor<StopSummaryItem> {
    StopSummaryVehicleNumberSelector() {
    }

    @Override
    public String apply(StopSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
