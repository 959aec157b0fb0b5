/*
 * Binds one efficiency detail card per date, showing the date, the efficiency text, and working,
 * travel, idle and stop times, each followed by the localized hours word. The date serves as the
 * item key, unlike the vehicle-keyed adapters.
 */
package adapters.summary;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ObjectEfficiencyDetailCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ObjectEfficiencyDetailItem;

public final class ObjectEfficiencyDetailAdapter extends BaseBindingAdapter<ObjectEfficiencyDetailItem, ObjectEfficiencyDetailCardItemBinding> {
    private final Context context;

    public ObjectEfficiencyDetailAdapter(Context mContext) {
        super(ObjectEfficiencyBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Rows are keyed by date, not by vehicle.
        setItemKeyExtractor(new ObjectEfficiencyDateExtractor());
    }

    @Override
    public void bind(ObjectEfficiencyDetailCardItemBinding binding, ObjectEfficiencyDetailItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.date.setText(item.getDate());
        // Each time is joined with a space and the hours string, e.g. 6 becomes "6 hrs" when the
        // resource reads "hrs".
        binding.workingTime.setText(item.getWorkingTime() + " " + this.context.getString(R.string.hrs));
        binding.efficiency.setText(item.getEfficiency());
        binding.travelTime.setText(item.getTravelTime() + " " + this.context.getString(R.string.hrs));
        binding.idleTime.setText(item.getIdleTime() + " " + this.context.getString(R.string.hrs));
        binding.stopTime.setText(item.getStopTime() + " " + this.context.getString(R.string.hrs));
    }
}
