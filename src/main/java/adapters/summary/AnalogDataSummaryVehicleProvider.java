package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AnalogDataSummaryItem;

import dd.l_2;

/**
 * Supplies the vehicle number as each item's key.
 */
public final class AnalogDataSummaryVehicleProvider implements BaseBindingAdapter.ItemKeyExtractor<AnalogDataSummaryItem> {
    AnalogDataSummaryVehicleProvider() {}

    @Override
    public String apply(AnalogDataSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNo();
    }
}
