/*
 * Binds one vehicle's geofence totals into a summary card and marks the geofence name with an icon
 * for its shape. The constructor sets a shared inflater and keys rows by vehicle number. bind sets
 * four texts, then picks one left-side drawable from the geofence type string.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.GeofenceSummaryCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceSummaryReportItem;

public final class GeofenceSummaryAdapter extends BaseBindingAdapter<GeofenceSummaryReportItem, GeofenceSummaryCardItemBinding> {
    @Override
    public void bind(GeofenceSummaryCardItemBinding binding, GeofenceSummaryReportItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumberText.setText(item.getVehicleNo());
        binding.totalVisitText.setText(item.getTotalVisit());
        binding.driverNameText.setText(item.getDriverName());
        binding.geofenceNameText.setText(item.getGeofenceName());
        // Shape icon in front of the geofence name; unknown types get none
        switch (item.getGeofenceType()) {
            // Matching is exact and case-sensitive, e.g. "Circle" gets the circle icon while
            // "circle" falls to default; a null type makes the string switch throw
            // NullPointerException.
            case "Circle":
                // The icon goes on the left at its intrinsic size; the top, right and bottom get
                // none.
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0);
                break;
            case "Rectangle":
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rectangle, 0, 0, 0);
                break;
            case "Polygon":
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_polygon, 0, 0, 0);
                break;
            default:
                // Zero resource ids remove any drawable, so a binding filled earlier for a shaped
                // geofence does not keep that icon.
                binding.geofenceNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }

    }

    public GeofenceSummaryAdapter(Context mContext) {
        super(GeofenceSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Rows are keyed by vehicle number.
        super.setItemKeyExtractor(new GeofenceSummaryVehicleNoSelector());
    }
}
