/*
 * Keys each fuel economy summary row by vehicle number, so rows for the same vehicle number get
 * equal keys; a null item throws.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelEconomySummaryItem;

public final class FuelEconomySummaryIdMapper implements BaseBindingAdapter.ItemKeyExtractor<FuelEconomySummaryItem> {
    FuelEconomySummaryIdMapper() {}

    @Override
    public String apply(FuelEconomySummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
