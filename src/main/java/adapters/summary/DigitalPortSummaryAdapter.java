/*
 * Binds one vehicle's digital port totals into a summary card. The card shows the port icon, open
 * and close durations and counts, driver name and port name. The constructor sets a shared
 * inflater and a selector that keys rows by vehicle number. bind, called by the base adapter for
 * each row, reads only the item and the stored context.
 */
package adapters.summary;

import android.content.Context;

import app.map.MarkerIconHelper;
import app.ui.binding.DigitalPortSummaryCardItemBinding;
import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DigitalPortSummaryItem;

public final class DigitalPortSummaryAdapter extends BaseBindingAdapter<DigitalPortSummaryItem.Ports, DigitalPortSummaryCardItemBinding> {

    private final Context context;

    public DigitalPortSummaryAdapter(Context mContext) {
        super(DigitalPortSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.setItemKeyExtractor(new DigitalPortSummaryVehicleNoSelector());
    }

    /**
     * Returns the context that the constructor stored; bind uses it to obtain the icon helper.
     */
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void bind(DigitalPortSummaryCardItemBinding binding, DigitalPortSummaryItem.Ports item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        String portText = item.getPort();
        // The icon resource comes from the marker icon helper instance for this context, chosen
        // from the port text of the item.
        int iconRes = MarkerIconHelper.Companion.getInstance(this.getContext()).getDigitalReportIconRes(portText);
        binding.portImage.setImageResource(iconRes);
        binding.vehicleNumberText.setText(item.getVehicleNo());
        // Durations get the hrs string and counts get the times_report string after a space, e.g.
        // a count of 3 reads "3 " followed by that resource text.
        binding.openDurationText.setText(item.getOpenDuration() + " " + this.context.getString(R.string.hrs));
        binding.openCountText.setText(item.getNoOfOpen() + " " + this.context.getString(R.string.times_report));
        binding.closeDurationText.setText(item.getCloseDuration() + " " + this.context.getString(R.string.hrs));
        binding.closeCountText.setText(item.getNoOfClose() + " " + this.context.getString(R.string.times_report));
        binding.driverNameText.setText(item.getDriverName());
        binding.portText.setText(item.getPort());
    }
}
