/*
 * Fills RFID summary cards by copying the vehicle number, step in or out value, tag, time,
 * allocated person and location unchanged into the row's text views. Rows come from
 * RfidSummaryInflater and are keyed by vehicle number through RfidSummaryIdMapper.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.RfidSummaryCardBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.RFIDDataItem;

public final class RfidSummaryAdapter extends BaseBindingAdapter<RFIDDataItem, RfidSummaryCardBinding> {
    public RfidSummaryAdapter(Context context) {
        super(RfidSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        // The key extractor is set once here, before the base adapter binds any row.
        setKeyExtractor(new RfidSummaryIdMapper());
    }

    @Override
    public void bind(RfidSummaryCardBinding binding, RFIDDataItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNumber.setText(item.getVehicleNumber());
        binding.tvStepIn.setText(item.getStepInOut());
        binding.tvBarCode.setText(item.getRfidTag());
        binding.tvDateTime.setText(item.getTime());
        binding.tvDriver.setText(item.getAllocatedTo());
        binding.tvLocation.setText(item.getLocation());
    }
}
