/*
 * Returns a vehicle cost item's vehicle info, which VehicleCostAdapter's base class uses as that
 * item's key.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.VehicleCostSummaryItem;

public final class VehicleInfoMapper implements BaseBindingAdapter.ItemKeyExtractor<VehicleCostSummaryItem> {
    VehicleInfoMapper() {
    }

    @Override
    public String apply(VehicleCostSummaryItem item) {
        return item.getVehicleInfo();
    }
}
