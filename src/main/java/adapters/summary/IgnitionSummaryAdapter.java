/*
 * Fills one ignition summary card per item. On and off durations and running and idle times get
 * the hrs string, and on and off counts get time_s. The driver and vehicle number are shown as
 * given. Cards are inflated through IgnitionInflater, and items are keyed by vehicle number via
 * IgnitionVehicleNoMapper.
 */
package adapters.summary;

import android.content.Context;

import app.ui.binding.IgnitionCardBinding;
import com.rmadeindia.rvms.bike.R;
import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.IgnitionSummaryItem;

public final class IgnitionSummaryAdapter extends BaseBindingAdapter<IgnitionSummaryItem, IgnitionCardBinding> {

    private final Context context;

    public IgnitionSummaryAdapter(Context mContext) {
        super(IgnitionInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        setItemKeyExtractor(new IgnitionVehicleNoMapper());
    }

    @Override
    public void bind(IgnitionCardBinding binding, IgnitionSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());

        // Each value is concatenated, so a duration of 2.5 shows as "2.5 " followed by the hrs
        // string.
        binding.tvOnDuration.setText(item.getOnDuration() + " " + context.getString(R.string.hrs));
        binding.tvOffDuration.setText(item.getOffDuration() + " " + context.getString(R.string.hrs));
        binding.tvOnTimes.setText(item.getOnTimes() + " " + context.getString(R.string.time_s));
        binding.tvOffTimes.setText(item.getOffTimes() + " " + context.getString(R.string.time_s));
        binding.tvRunning.setText(item.getRunning() + " " + context.getString(R.string.hrs));
        binding.tvIdle.setText(item.getIdle() + " " + context.getString(R.string.hrs));
        binding.tvDriver.setText(item.getDriver());
    }
}
