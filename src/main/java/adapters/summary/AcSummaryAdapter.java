/*
 * Fills one AC summary card per item. Each duration is joined with the hrs string, each count with
 * the time_s string and each distance with the item's own distance unit. Cards come from
 * AcSummaryInflater, and items are keyed by vehicle number through AcSummaryVehicleNoMapper.
 */
package adapters.summary;

import android.content.Context;

import app.ui.binding.AcSummaryCardBinding;
import com.rmadeindia.rvms.bike.R;
import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.AcSummaryItem;

public final class AcSummaryAdapter extends BaseBindingAdapter<AcSummaryItem, AcSummaryCardBinding> {

    /**
     * Used only to look up localized unit strings during bind.
     */
    private final Context context;

    public AcSummaryAdapter(Context mContext) {
        super(AcSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        setItemKeyExtractor(new AcSummaryVehicleNoMapper());
    }

    @Override
    public void bind(AcSummaryCardBinding binding, AcSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvOnDuration.setText(item.getOnDuration() + " " + context.getString(R.string.hrs));
        binding.tvOffDuration.setText(item.getOffDuration() + " " + context.getString(R.string.hrs));
        binding.tvOnTimes.setText(item.getOnTimes() + " " + context.getString(R.string.time_s));
        binding.tvOffTimes.setText(item.getOffTimes() + " " + context.getString(R.string.time_s));
        // Distances take their unit from the item rather than from a resource, so 12.5 and "km"
        // give "12.5 km".
        binding.tvOnDistance.setText(item.getOnDistance() + " " + item.getDistanceUnit());
        binding.tvOffDistance.setText(item.getOffDistance() + " " + item.getDistanceUnit());
        binding.tvRunning.setText(item.getRunning() + " " + context.getString(R.string.hrs));
        binding.tvIdle.setText(item.getIdle() + " " + context.getString(R.string.hrs));
        binding.tvDriver.setText(item.getDriver());
    }
}
