/*
 * Binds each EfficiencySummaryItem to an efficiency card showing the vehicle with its 1-based list
 * rank, the efficiency value, the vehicle category, and six time figures that each end in the
 * localized hours word. EfficiencyInflater builds the card binding and EfficiencyKeySelector keys
 * items by vehicle number; the constructor passes both to BaseBindingAdapter.
 */
package adapters.summary;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LayEfficiencySummaryCardItemBinding;
import welratec.trakzee.models.EfficiencySummaryItem;

public final class EfficiencyAdapter extends BaseBindingAdapter<EfficiencySummaryItem, LayEfficiencySummaryCardItemBinding> {
    /**
     * Kept only to look up the hours string used by the time fields.
     */
    private final Context context;

    public EfficiencyAdapter(Context mContext) {
        super(EfficiencyInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new EfficiencyKeySelector());
    }

    @Override
    public void bindItem(LayEfficiencySummaryCardItemBinding binding, EfficiencySummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The rank comes from the adapter position: position 0 with vehicle number AB12 shows "1
        // AB12".
        binding.vehicleLabelView.setText((position + 1) + " " + item.getVehicleNo());
        // Each duration is the item's value, a space, then the localized hours string, so 7.5
        // shows as "7.5" followed by the hrs text.
        binding.workingTimeView.setText(item.getWorking_time() + " " + this.context.getString(R.string.hrs));
        binding.efficiencyView.setText(item.getEfficiency());
        binding.avgWorkingTimeView.setText(item.getAvgWorkingTime() + " " + this.context.getString(R.string.hrs));
        binding.minWorkingHoursView.setText(item.getMim_working_hrs() + " " + this.context.getString(R.string.hrs));
        binding.runningDurationView.setText(item.getRunning_duration() + " " + this.context.getString(R.string.hrs));
        binding.idleTimeView.setText(item.getIdleTime() + " " + this.context.getString(R.string.hrs));
        binding.stopDurationView.setText(item.getStop_duration() + " " + this.context.getString(R.string.hrs));
        binding.vehicleCategoryView.setText(item.getVehicle_category());
    }
}
