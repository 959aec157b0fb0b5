/*
 * Binds abnormal-fuel summary cards per vehicle: distance, work hours, consumption, predefined and
 * actual mileage by distance and duration, and three variation figures. The constructor registers
 * the vehicle number as the item key. The context is only null-checked, and every unit is literal
 * text or comes from the item.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;

import app.ui.binding.FuelAbnormalSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelAbnormalSummaryItem;

public final class FuelAbnormalSummaryAdapter extends BaseBindingAdapter<FuelAbnormalSummaryItem, FuelAbnormalSummaryCardItemBinding> {
    public FuelAbnormalSummaryAdapter(Context mContext) {
        super(FuelAbnormalSummaryBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        setItemKeyExtractor(new FuelAbnormalSummaryVehicleNoExtractor());
    }

    @Override
    public void bind(FuelAbnormalSummaryCardItemBinding binding, FuelAbnormalSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNo.setText(item.getVehicleNo());
        // Each measure is followed by a space and its unit from the item, e.g. 40 and "km" give
        // "40 km".
        binding.distance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.workHours.setText(item.getWorkHours() + " hrs");
        binding.consumption.setText(item.getConsumption() + " " + item.getFuelUnit());
        binding.predefinedMileageDistance.setText(item.getPredefineMileageDistance() + " " + item.getFuelUnit());
        binding.predefinedMileageDuration.setText(item.getPredefineMileageDuration() + " " + item.getFuelUnit());
        binding.actualDistanceMileage.setText(item.getActualDistanceMileage() + " " + item.getFuelUnit());
        binding.actualDurationMileage.setText(item.getActualDurationMileage() + " " + item.getFuelUnit());
        // The three variation values are converted with String.valueOf before being shown.
        binding.noVariation.setText(String.valueOf(item.getNoVariation()));
        binding.distanceVariationPercentage.setText(String.valueOf(item.getDistanceVariationPercentage()));
        binding.durationVariationPercentage.setText(String.valueOf(item.getDurationVariationPercentage()));
    }
}
