/*
 * Binds one vehicle's stoppage totals into a summary card. The card shows stop count, stop time,
 * alert count, the longest stop, and where and when it happened. The constructor stores the
 * context for unit strings, sets a shared inflater and keys rows by vehicle number. bind fills
 * each view that the inflated layout provides.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.StopSummaryCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.StopSummaryItem;

public final class StopSummaryAdapter extends BaseBindingAdapter<StopSummaryItem, StopSummaryCardItemBinding> {
    /**
     * Used only to look up the stops, hrs and alert_s suffix strings in bind.
     */
    private final Context context;

    @Override
    public void bind(StopSummaryCardItemBinding binding, StopSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumberText.setText(item.getVehicleNumber());
        // Some layout variants lack these views
        if (binding.totalStopText != null) {
            // Counts and times get a unit string after a space, e.g. a stop count of 4 reads "4 "
            // followed by the stops text.
            binding.totalStopText.setText(item.getTotalstop() + " " + this.context.getString(R.string.stops));
        }
        if (binding.stopTimeText != null) {
            binding.stopTimeText.setText(item.getStoptime() + " " + this.context.getString(R.string.hrs));
        }
        // The alert count gets the alert_s string after a space.
        binding.alertText.setText(item.getAlert() + " " + this.context.getString(R.string.alert_s));
        if (binding.maxStopText != null) {
            binding.maxStopText.setText(item.getMaxStop() + " " + this.context.getString(R.string.hrs));
        }
        if (binding.maxStoppageAddressText != null) {
            binding.maxStoppageAddressText.setText(item.getMaxStoppageAddress());
        }
        if (binding.maxStoppageTimeText != null) {
            // The longest stoppage's span reads as start, " - ", end, each part taken as the item
            // gives it.
            binding.maxStoppageTimeText.setText(item.getMaxStoppageStartTime() + " - " + item.getMaxStoppageEndTime());
        }
    }

    public StopSummaryAdapter(Context mContext) {
        super(StopSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Rows are keyed by vehicle number.
        super.setItemKeyExtractor(new StopSummaryVehicleNumberSelector());
    }


}
