/*
 * Fills one trip summary card per item with the vehicle number, trip count and driver, the
 * distance with the item's unit, the duration with the hrs string and the alert count with
 * alert_s. Average and maximum speed take the item's speed unit. Cards come from
 * TripSummaryInflater, and items are keyed by vehicle number via TripVehicleNoMapper.
 */
package adapters.summary;

import android.content.Context;

import app.ui.binding.TripSummaryCardBinding;
import com.rmadeindia.rvms.bike.R;
import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.TripSummaryItem;

public final class TripSummaryAdapter extends BaseBindingAdapter<TripSummaryItem, TripSummaryCardBinding> {

    private final Context context;

    public TripSummaryAdapter(Context mContext) {
        super(TripSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        setItemKeyExtractor(new TripVehicleNoMapper());
    }

    @Override
    public void bind(TripSummaryCardBinding binding, TripSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvTripsLabel.setText(context.getString(R.string.trips));
        // The trailing space is appended directly, so 4 trips shows "4 ".
        binding.tvTotalTrips.setText(item.getTotalTrips() + " ");
        binding.tvDriverName.setText(item.getDriverName());
        binding.tvDistance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.tvDuration.setText(item.getDuration() + " " + context.getString(R.string.hrs));
        binding.tvAlerts.setText(item.getAlerts() + " " + context.getString(R.string.alert_s));
        binding.tvAvgSpeed.setText(item.getAvg() + " " + item.getSpedUnit());
        binding.tvMaxSpeed.setText(item.getMax() + " " + item.getSpedUnit());
    }
}
