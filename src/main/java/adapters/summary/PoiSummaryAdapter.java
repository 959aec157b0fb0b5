/*
 * Fills point-of-interest summary cards by copying the vehicle number, point type, visited value,
 * point name and driver name unchanged into the row's text views. Rows come from
 * PoiSummaryInflater and are keyed by vehicle number through PoiSummaryIdMapper.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LayAddressSummaryCardBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.POISummaryItem;

public final class PoiSummaryAdapter extends BaseBindingAdapter<POISummaryItem, LayAddressSummaryCardBinding> {
    public PoiSummaryAdapter(Context context) {
        super(PoiSummaryInflater.INSTANCE);
        // Throws NullPointerException when context is null; otherwise context is not used.
        Intrinsics.checkNotNullParameter(context, "mContext");
        setKeyExtractor(new PoiSummaryIdMapper());
    }

    @Override
    public void bind(LayAddressSummaryCardBinding binding, POISummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumberText.setText(item.getVehicleNumber());
        binding.poiTypeText.setText(item.getPoiType());
        binding.visitedText.setText(item.getVisited());
        binding.poiNameText.setText(item.getPoiName());
        binding.driverNameText.setText(item.getDriverName());
    }
}
