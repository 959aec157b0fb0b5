/*
 * Returns the vehicle number of an analog data summary item as its string key, for
 * AnalogDataSummaryAdapter to register with its base adapter.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AnalogDataSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class AnalogDataSummaryVehicleProvider implements BaseBindingAdapter.ItemKeyExtractor<AnalogDataSummaryItem> {
    AnalogDataSummaryVehicleProvider() {}

    @Override
    public String apply(AnalogDataSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
