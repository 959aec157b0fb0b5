/*
 * Binds inactive-vehicle summary items into cards showing the vehicle number, the count of
 * inactive periods, and the total and maximum inactive time, each time followed by the localised
 * hours word. Cards come from InactiveSummaryInflater, and VehicleNoMapper keys each item by
 * vehicle number.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.InactiveSummaryCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.models.InactiveSummaryItem;

public final class InactiveSummaryAdapter extends BaseBindingAdapter<InactiveSummaryItem, InactiveSummaryCardItemBinding> {
    private final Context context;

    public InactiveSummaryAdapter(Context mContext) {
        super(InactiveSummaryInflater.INSTANCE);
        this.context = mContext;
        setItemKeyExtractor(new VehicleNoMapper());
    }

    @Override
    public void bindItem(InactiveSummaryCardItemBinding binding, InactiveSummaryItem item, int pos) {
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // The count is converted to text first, because setText with an int argument would look up
        // a string resource instead.
        binding.tvTotalInactive.setText((String.valueOf(item.getTotalNoOfInactive())));
        binding.tvTotalInactiveTime.setText(item.getTotalInactiveTime() + " " + context.getString(R.string.hrs));
        binding.tvMaxInactiveTime.setText(item.getMaxInactiveTime() + " " + context.getString(R.string.hrs));
    }
}
