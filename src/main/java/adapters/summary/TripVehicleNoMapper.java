package adapters.summary;

import dd.l_2;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.TripSummaryItem;

/**
 * Supplies the vehicle number as the item key for TripSummaryAdapter.
 */
public final class TripVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<TripSummaryItem> {

    TripVehicleNoMapper() {}

    @Override
    public String apply(TripSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNo();
    }
}
