/*
 * Binds vehicle cost summaries into cards showing the vehicle info and its cost per distance, per
 * day and per hour. Each cost is prefixed with the currency symbol for the item's unit and a
 * space. VehicleCostInflater creates the cards, and VehicleInfoMapper keys each item by its
 * vehicle info.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.VehicleCostCardDetailsItemBinding;
import app.util.UtilsKt;

import welratec.trakzee.models.VehicleCostSummaryItem;

public final class VehicleCostAdapter extends BaseBindingAdapter<VehicleCostSummaryItem, VehicleCostCardDetailsItemBinding> {
    public VehicleCostAdapter(Context mContext) {
        super(VehicleCostInflater.INSTANCE);
        setItemKeyExtractor(new VehicleInfoMapper());
    }

    @Override
    public void bindItem(VehicleCostCardDetailsItemBinding binding, VehicleCostSummaryItem item, int pos) {
        binding.tvVehicleInfo.setText(item.getVehicleInfo());
        binding.tvCostPerDistance.setText(UtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + " " +item.getCostPerDistance1() );
        binding.tvCostPerDay.setText(UtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + " " +item.getCostPerDay1());
        binding.tvCostPerHour.setText(UtilsKt.getCurrencySymbol(item.getCurrencyUnit()) + " " + item.getCostPerHour1());
    }
}
