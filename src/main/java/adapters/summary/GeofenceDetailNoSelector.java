/*
 * Returns a geofence visit record's geofence number as its key for the base adapter, after a null
 * check on the item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceReportDetailItem;

public final class GeofenceDetailNoSelector implements BaseBindingAdapter.ItemKeyExtractor<GeofenceReportDetailItem> {
    GeofenceDetailNoSelector() {

    }

    @Override
    public String apply(GeofenceReportDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getGeofenceNo();
    }
}
