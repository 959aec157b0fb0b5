/*
 * Binds one fuel consumption card per vehicle: consumption by distance and duration mileage,
 * distance, working hours, and both mileage figures in brackets. The constructor registers the
 * vehicle number as the key, and the stored context supplies the mileage and hours words.
 */
package adapters.summary;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import app.ui.binding.FuelConsumptionCardBinding;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelConsumptionItem;

public final class FuelConsumptionAdapter extends BaseBindingAdapter<FuelConsumptionItem, FuelConsumptionCardBinding> {
    private final Context context;

    public FuelConsumptionAdapter(Context mContext) {
        super(FuelConsumptionBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new FuelConsumptionVehicleNoExtractor());
    }

    @Override
    public void bind(FuelConsumptionCardBinding binding, FuelConsumptionItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNumber.setText(item.getVehicleNumber());
        binding.consumptionDistance.setText(String.valueOf(item.getConsumptionBasedOnDistanceMileage()));
        binding.consumptionDuration.setText(String.valueOf(item.getConsumptionBasedOnDurationMileage()));
        // Builds the bracketed form with char and string concatenation, e.g. a mileage word of
        // "Mileage" and a value of 14 give "(Mileage 14)".
        binding.distanceMileage.setText('(' + this.context.getString(R.string.mileage) + ' ' + item.getDistanceBasedMileage() + ')');
        binding.workingDuration.setText(item.getWorkingDuration() + " " + this.context.getString(R.string.hrs));
        binding.distance.setText(String.valueOf(item.getDistance()));
        binding.hourMileage.setText('(' + this.context.getString(R.string.mileage) + ' ' + item.getHourBasedMileage() + ')');
    }
}
