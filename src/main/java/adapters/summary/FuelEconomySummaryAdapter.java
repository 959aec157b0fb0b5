/*
 * Fills one card for each vehicle in the fuel economy summary. bind writes the vehicle number and
 * fuel and distance figures, each followed by a space and a unit string from the item; work hours
 * use a fixed " hrs" suffix. Rows come from FuelEconomySummaryInflater and are keyed by vehicle
 * number through FuelEconomySummaryIdMapper.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LayFuelEconomySummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelEconomySummaryItem;

public final class FuelEconomySummaryAdapter extends BaseBindingAdapter<FuelEconomySummaryItem, LayFuelEconomySummaryCardItemBinding> {
    public FuelEconomySummaryAdapter(Context context) {
        super(FuelEconomySummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "mContext");
        // The key extractor is registered once here, before any row is bound.
        setKeyExtractor(new FuelEconomySummaryIdMapper());
    }

    @Override
    public void bind(LayFuelEconomySummaryCardItemBinding binding, FuelEconomySummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNoText.setText(item.getVehicleNo());
        // Each amount is joined to the item's fuel unit with one space, so 40 with "L" shows "40
        // L".
        binding.startLevelText.setText(item.getStartLevel() + " " + item.getFuelUnit());
        binding.consumptionText.setText(item.getConsumption() + " " + item.getFuelUnit());
        binding.endLevelText.setText(item.getEndLevel() + " " + item.getFuelUnit());
        binding.distanceText.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.workHoursText.setText(Intrinsics.stringPlus(item.getWorkHours(), " hrs"));
        binding.fillText.setText(item.getFill() + " " + item.getFuelUnit());
        // The getNoFill and getNoDrain values are shown in parentheses with no unit, so 3 becomes
        // "(3)".
        binding.noFillText.setText("(" + item.getNoFill() + ")");
        binding.drainText.setText(item.getDrain() + " " + item.getFuelUnit());
        binding.noDrainText.setText("(" + item.getNoDrain() + ")");
        binding.mileageDistanceText.setText(item.getMileageDistance() + " " + item.getFuelUnit());
        binding.mileageDurationText.setText(item.getMileageDuration() + " " + item.getFuelUnit());
    }
}
