/*
 * Returns a tire allocation summary's vehicle name, which TireAllocationAdapter gives to its base
 * class as the key for each card.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;

public final class VehicleNameMapper implements BaseBindingAdapter.ItemKeyExtractor<VehicleTireAllocationTireSummaryModel> {
    VehicleNameMapper() {
    }

    @Override
    public String apply(VehicleTireAllocationTireSummaryModel item) {
        return item.getVehicle();
    }
}
