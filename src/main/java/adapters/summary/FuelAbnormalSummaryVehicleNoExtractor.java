/*
 * Returns the vehicle number as the string key of each abnormal-fuel summary item; a null item
 * fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.FuelAbnormalSummaryItem;

public final class FuelAbnormalSummaryVehicleNoExtractor implements BaseBindingAdapter.ItemKeyExtractor<FuelAbnormalSummaryItem> {
    FuelAbnormalSummaryVehicleNoExtractor() {
    }

    @Override
    public String apply(FuelAbnormalSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
