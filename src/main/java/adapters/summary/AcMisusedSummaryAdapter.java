/*
 * Binds each AC misuse summary item to a card. bind fills the text views from the item with
 * localized unit strings and wires the vehicle-name row to a bottom sheet that shows the IMEI. The
 * constructor passes the shared AcMisusedInflater to the base class and registers
 * AcMisusedVehicleNoMapper, so items are keyed by vehicle number.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import app.ui.binding.LayAcMisusedSummaryCardItemBinding;
import com.rmadeindia.rvms.bike.R;
import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import app.map.VehicleInfoBottomSheet;

import java.util.ArrayList;

import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.VehicleInfoItem;

public final class AcMisusedSummaryAdapter extends BaseBindingAdapter<AcMisusedSummaryItem, LayAcMisusedSummaryCardItemBinding> {

    private final Context context;

    public AcMisusedSummaryAdapter(Context mContext) {
        super(AcMisusedInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        setItemKeyExtractor(new AcMisusedVehicleNoMapper());
    }

    /**
     * Builds a one-entry list holding the IMEI label, the IMEI as text and its icon. It then
     * constructs a VehicleInfoBottomSheet for the item's vehicle number and keeps no reference to
     * the sheet.
     */
    private static final void showImeiDialog(AcMisusedSummaryAdapter adapter, AcMisusedSummaryItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ArrayList<VehicleInfoItem> list = new ArrayList<>();
        list.add(new VehicleInfoItem(adapter.context.getString(R.string.imei_number), String.valueOf(item.getImeiNo()), R.drawable.ic_report_imei));
        Context context = adapter.context;
        String vehicleNo = item.getVehicleNo();
        new VehicleInfoBottomSheet(context, vehicleNo, list);
    }

    @Override
    public void bind(LayAcMisusedSummaryCardItemBinding binding, AcMisusedSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvMaxValue.setText(item.getVehicleNo());
        // With noOfTimes 3 this reads as the hrs string, then " (3 ", the times_report string and
        // ")".
        binding.tvAvgValue.setText(context.getString(R.string.hrs) + " (" + item.getNoOfTimes() + " " + context.getString(R.string.times_report) + ")");
        binding.tvMaxLabel.setText(item.getTotalDuration().toString());
        binding.tvCountLabel.setText(item.getDriver());
        binding.tvAvgLabel.setText(item.getAvgDuration() + " " + context.getString(R.string.hrs));
        binding.tvDriverName.setText(item.getLngDuration() + " " + context.getString(R.string.hrs));

        // The listener is set on every bind, so a recycled row replaces its old listener and opens
        // the sheet for the item it now shows.
        binding.layVehicleName.setOnClickListener(view -> showImeiDialog(this, item, view));
    }
}
