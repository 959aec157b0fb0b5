/*
 * Keys each point-of-interest row by vehicle number, so rows with the same vehicle number get
 * equal keys.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.POISummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class PoiSummaryIdMapper implements BaseBindingAdapter.ItemKeyExtractor<POISummaryItem> {
    PoiSummaryIdMapper() {}

    @Override
    public String apply(POISummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
