package adapters.summary;

import dd.l_2;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.IgnitionSummaryItem;

/**
 * Supplies the vehicle number as the item key for IgnitionSummaryAdapter.
 */
public final class IgnitionVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<IgnitionSummaryItem> {

    IgnitionVehicleNoMapper() {}

    @Override
    public String apply(IgnitionSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNo();
    }
}
