/*
 * Returns a geofence summary row's vehicle number as the key the base adapter reads, after
 * rejecting a null item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceSummaryReportItem;

public final class GeofenceSummaryVehicleNoSelector implements BaseBindingAdapter.ItemKeyExtractor<GeofenceSummaryReportItem> {
    GeofenceSummaryVehicleNoSelector() {
    }

    @Override
    public String apply(GeofenceSummaryReportItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
