/*
 * Binds fuel trip summary cards for each vehicle. Running, stop and idle durations become
 * percentage bars and "hrs" labels. The card also shows ignition times, trip count, distance,
 * alerts, speeds, fuel usage and cost. The play-back icon forwards the item to an optional
 * FuelTripSummaryTable.Callback. Items are keyed by vehicle number.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.FuelTripSummaryCardBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.List;

import kotlin.text.StringsKt;

import ui.report.table.FuelTripSummaryTable;

import welratec.trakzee.models.FuelTripSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class FuelTripSummaryAdapter extends BaseBindingAdapter<FuelTripSummaryItem, FuelTripSummaryCardBinding> {
    private final Context context;
    /**
     * May be null, in which case play-back taps do nothing.
     */
    private final FuelTripSummaryTable.Callback listener;

    public FuelTripSummaryAdapter(Context mContext, FuelTripSummaryTable.Callback listener) {
        super(FuelTripSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.listener = listener;
        setItemKeyExtractor(new FuelTripSummaryVehicleProvider());
    }

    /**
     * Target of the play-back click listener. It passes the bound item to the callback only when
     * one is set.
     */
    private static final void notifyTripClicked(FuelTripSummaryAdapter adapter, FuelTripSummaryItem item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        FuelTripSummaryTable.Callback callback = adapter.listener;
        if (callback != null) {
            callback.onPreviewClick(item);
        }
    }

    // Reads hours * 60 + minutes of an "HH:MM" value
    private final float parseDurationMinutes(String duration) {
        float totalMinutes = 0.0f;
        try {
            // A value without ":" gives one part, so reading the second part throws and the catch
            // returns 0. "02:30" returns 150.
            List parts = StringsKt.split(duration, new String[]{":"}, false, 0);
            // Each pass computes from the first two parts only, so extra parts are ignored:
            // "01:02:03" gives 62.
            for (Object part : parts) {
                totalMinutes = Float.parseFloat((String) parts.get(0)) * 60 + Float.parseFloat((String) parts.get(1));
            }
        } catch (Exception ex) {
            // Any parse failure leaves totalMinutes at 0, so that duration adds nothing to the
            // total.
            ex.printStackTrace();
        }
        return totalMinutes;
    }

    @Override
    public void bindItem(FuelTripSummaryCardBinding binding, FuelTripSummaryItem item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        float running = parseDurationMinutes(item.getRunning());
        float stop = parseDurationMinutes(item.getStop());
        float idle = parseDurationMinutes(item.getIdle());
        // Durations of "02:30", "01:00" and "00:30" give 150, 60 and 30 minutes, a total of 240.
        // The bars then show 62, 25 and 12. The int cast truncates, so the three bars need not add
        // up to 100.
        float total = running + stop + idle;
        // When all three durations are 0, each ratio is 0/0, which is NaN. Casting NaN to int
        // gives 0, so every bar shows 0.
        binding.progressbarRunning.setProgress((int) ((running / total) * 100));
        binding.progressbarStop.setProgress((int) ((stop / total) * 100));
        binding.progressbarIdle.setProgress((int) ((idle / total) * 100));
        binding.progressbarRunning.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_running));
        binding.progressbarStop.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_stop));
        binding.progressbarIdle.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_idle));
        // Shows the raw duration text, not the parsed minutes, followed by the localized hours
        // label.
        binding.tvRunningDuration.setText(item.getRunning()+" " + context.getString(R.string.hrs));
        binding.tvStopDuration.setText(item.getStop()+" " + context.getString(R.string.hrs));
        binding.tvIdleDuration.setText(item.getIdle()+" " + context.getString(R.string.hrs));
        binding.tvIgnitionStart.setText(item.getFirstIgnition());
        binding.tvIgnitionEnd.setText(item.getLastIgnition());
        binding.tvVehicleNumber.setText(item.getVehicleNo());
        binding.tvTripLabel.setText(context.getString(R.string.trips));
        binding.tvTripCount.setText(""+item.getNoTrip());
        binding.tvDistance.setText(item.getDistance()+" "+item.getDistanceUnit());
        binding.tvAlert.setText(item.getAlert()+" "+context.getString(R.string.alert_s));
        binding.tvAvgSpeed.setText(item.getAvgSpeed()+" "+item.getSpedUnit());
        binding.tvMaxSpeed.setText(item.getMaxSpeed()+" "+item.getSpedUnit());
        binding.tvUsageLabel.setText(item.getFuelUsage()+" "+item.getFuelUnit());
        binding.tvCostLabel.setText(item.getFuelCost()+" "+item.getCurrencyUnit());
        // Every bind replaces the listener, so a tap reports the item most recently bound to this
        // card.
        binding.ivPlayBack.setOnClickListener(view -> notifyTripClicked(this, item, view));
    }
}
