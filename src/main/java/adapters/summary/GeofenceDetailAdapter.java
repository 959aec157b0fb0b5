/*
 * Binds one geofence visit record into a card. The card shows arrival and departure locations and
 * times, duration, distance and the distance unit. The constructor, placed after bind, sets a
 * shared inflater and keys records by geofence number.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.GeofenceSummaryCardBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceReportDetailItem;

public final class GeofenceDetailAdapter extends BaseBindingAdapter<GeofenceReportDetailItem, GeofenceSummaryCardBinding> {
    @Override
    public void bind(GeofenceSummaryCardBinding binding, GeofenceReportDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The top line joins the geofence number and the driver name with a space; Java
        // concatenation prints a null part as "null".
        binding.vehicleNumberText.setText(item.getGeofenceNo() + " " + item.getDriver_name());
        binding.locationText.setText(item.getArrivalLocation());
        binding.endLocationText.setText(item.getDepartLocation());
        binding.startTimeText.setText(item.getArrivalTime());
        binding.endTimeText.setText(item.getDepartureTime());
        binding.geofenceDurationText.setText(item.getDuration());
        binding.geofenceDistanceText.setText(item.getTravelDistance());
        // The unit goes into the label view, separate from the distance value set just above.
        binding.geofenceDistanceLabel.setText(item.getDistanceUnit());
    }

    public GeofenceDetailAdapter(Context mContext) {
        super(GeofenceDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Records are keyed by geofence number.
        super.setItemKeyExtractor(new GeofenceDetailNoSelector());
    }
}
