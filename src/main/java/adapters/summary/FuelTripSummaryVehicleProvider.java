package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.FuelTripSummaryItem;

import dd.l_2;

/**
 * Supplies the vehicle number as each item's key.
 */
public final class FuelTripSummaryVehicleProvider implements BaseBindingAdapter.ItemKeyExtractor<FuelTripSummaryItem> {
    FuelTripSummaryVehicleProvider() {}

    @Override
    public String apply(FuelTripSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNo();
    }
}
