/*
 * Binds analog data summary cards. It picks an icon from the item's image code, then fills the
 * vehicle number, max, min and current values, last data time and port. A tap on the IMEI area
 * builds a one-row info list holding the IMEI. That list goes, with the vehicle number, to a new
 * VehicleInfoBottomSheet. Items are keyed by vehicle number.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import app.map.VehicleInfoBottomSheet;
import app.filter.BaseBindingAdapter;
import app.ui.binding.AnalogDataSummaryCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.VehicleInfoItem;

import kotlin.jvm.internal.Intrinsics;

public final class AnalogDataSummaryAdapter extends BaseBindingAdapter<AnalogDataSummaryItem, AnalogDataSummaryCardItemBinding> {
    private final Context context;

    public AnalogDataSummaryAdapter(Context mContext) {
        super(AnalogDataSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new AnalogDataSummaryVehicleProvider());
    }

    /**
     * Target of the IMEI click listener. It is static and takes the adapter as a parameter, so it
     * reads the adapter's context to get the localized label.
     */
    private static final void showImeiInfo(AnalogDataSummaryAdapter adapter, AnalogDataSummaryItem item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        ArrayList<VehicleInfoItem> data = new ArrayList<>();
        String string = adapter.context.getString(R.string.imei_number);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.imei_number)");
        data.add(new VehicleInfoItem(string, item.getImeiNo(), R.drawable.ic_report_imei));
        Context context = adapter.context;
        String vehicleNo = item.getVehicleNo();
        // The sheet is only constructed; nothing else is done with the reference here.
        new VehicleInfoBottomSheet(context, vehicleNo, data);
    }

    @Override
    public void bindItem(AnalogDataSummaryCardItemBinding binding, AnalogDataSummaryItem item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // A switch on a String throws NullPointerException when getImage() returns null. Codes
        // other than "3", "5", "10" and "107" leave ivIcon holding whatever image it already had.
        switch (item.getImage()) {
            case "3":
                binding.ivIcon.setImageResource(R.drawable.ic_analog_fuel);
                break;
            case "5":
                binding.ivIcon.setImageResource(R.drawable.ic_analog_temperature);
                break;
            case "10":
                binding.ivIcon.setImageResource(R.drawable.ic_digital_report_ignition);
                break;
            case "107":
                binding.ivIcon.setImageResource(R.drawable.ic_analog_rpm);
                break;
        }
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvMaxVal.setText(item.getMaxVal());
        binding.tvMinVal.setText(item.getMinVal());
        binding.tvCurrentVal.setText(item.getCurrentVal());
        binding.tvLastDataTime.setText(item.getLastDataTime());
        binding.tvAiPortNo.setText(item.getAiPortNo());
        // Every bind sets a new listener that replaces the old one, so a tap uses the item most
        // recently bound to this card.
        binding.llImeiInfo.setOnClickListener(view -> showImeiInfo(this, item, view));
    }
}
