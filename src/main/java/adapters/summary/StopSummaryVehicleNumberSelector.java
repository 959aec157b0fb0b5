package adapters.summary;

import app.filter.BaseBindingAdapter;

import dd.l_2;

import welratec.trakzee.models.StopSummaryItem;

/**
 * The key is the vehicle number. Only this package can construct it.
 */
public final class StopSummaryVehicleNumberSelector implements BaseBindingAdapter.ItemKeyExtractor<StopSummaryItem> {
    StopSummaryVehicleNumberSelector() {
    }

    @Override
    public String apply(StopSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNumber();
    }
}
