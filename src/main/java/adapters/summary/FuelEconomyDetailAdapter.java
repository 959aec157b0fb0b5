/*
 * Fills one card for each fuel economy detail entry. bind writes the date and the start and end
 * locations, and writes numeric fields followed by a space and a unit string carried by the item,
 * so each entry supplies its own units. Rows come from FuelEconomyDetailInflater.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LayFuelEconomyDetailCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelEconomyDetailsItem;

public final class FuelEconomyDetailAdapter extends BaseBindingAdapter<FuelEconomyDetailsItem, LayFuelEconomyDetailCardItemBinding> {
    public FuelEconomyDetailAdapter(Context context) {
        super(FuelEconomyDetailInflater.INSTANCE);
        // Throws NullPointerException when context is null.
        Intrinsics.checkNotNullParameter(context, "mContext");
    }

    @Override
    public void bind(LayFuelEconomyDetailCardItemBinding binding, FuelEconomyDetailsItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.dateText.setText(item.getDate());
        // Concatenation joins the value and the unit with one space, so 40 with unit "L" shows "40
        // L".
        binding.startLevelText.setText(item.getStartLevel() + " " + item.getFuelUnit());
        binding.endLevelText.setText(item.getEndLevel() + " " + item.getFuelUnit());
        binding.startLocationText.setText(item.getStartLocation());
        binding.endLocationText.setText(item.getEndLocation());
        binding.distanceText.setText(item.getDistance() + " " + item.getDistanceUnit());
        // Work hours get a fixed " hrs" suffix instead of a unit from the item, so "5.2" shows
        // "5.2 hrs".
        binding.workHoursText.setText(Intrinsics.stringPlus(item.getWorkHours(), " hrs"));
        binding.mileageDistanceText.setText(item.getMileageDistance() + " " + item.getFuelUnit());
        binding.mileageDurationText.setText(item.getMileageDuration() + " " + item.getFuelUnit());
        binding.consumptionText.setText(item.getConsumption() + " " + item.getFuelUnit());
    }
}
