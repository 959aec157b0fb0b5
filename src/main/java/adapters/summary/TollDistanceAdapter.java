/*
 * Binds each TollDistanceItem to a toll card with the vehicle number, the driver, the count of
 * toll stations visited, and the total toll distance and cost, each followed by a unit that the
 * item itself carries. TollDistanceInflater builds the binding and TollDistanceKeySelector keys
 * items by vehicle number.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LayTollSummaryCardItemBinding;
import welratec.trakzee.models.TollDistanceItem;

public final class TollDistanceAdapter extends BaseBindingAdapter<TollDistanceItem, LayTollSummaryCardItemBinding> {

    public TollDistanceAdapter(Context mContext) {
        super(TollDistanceInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        setItemKeyExtractor(new TollDistanceKeySelector());
    }

    @Override
    public void bindItem(LayTollSummaryCardItemBinding binding, TollDistanceItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The toll suffix is fixed text rather than a resource, so 3 visits show "3 toll(s)";
        // distance and cost take their units from the item, so 120 with km gives "120 km".
        String visitedTimeStr = item.getTollStationVisited() + " toll(s)";
        String distanceStr = item.getTollTotalDistance() + " " + item.getDistanceUnit();
        String costStr = item.getTollTotalCost() + " " + item.getCostUnit();
        binding.vehicleNoView.setText(item.getVehicleNo());
        binding.tollCountView.setText(visitedTimeStr);
        binding.distanceView.setText(distanceStr);
        binding.costView.setText(costStr);
        binding.driverView.setText(item.getDriver());
    }
}
