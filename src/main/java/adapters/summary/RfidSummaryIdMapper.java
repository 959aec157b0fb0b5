/*
 * Keys each RFID summary row by vehicle number, so several scans of one vehicle get equal keys.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.RFIDDataItem;

public final class RfidSummaryIdMapper implements BaseBindingAdapter.ItemKeyExtractor<RFIDDataItem> {
    RfidSummaryIdMapper() {}

    @Override
    public String apply(RFIDDataItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
