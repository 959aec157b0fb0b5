/*
 * Returns the vehicle number of a fuel trip summary item as its string key, which
 * FuelTripSummaryAdapter registers with its base adapter.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.FuelTripSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class FuelTripSummaryVehicleProvider implements BaseBindingAdapter.ItemKeyExtractor<FuelTripSummaryItem> {
    FuelTripSummaryVehicleProvider() {}

    @Override
    public String apply(FuelTripSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
