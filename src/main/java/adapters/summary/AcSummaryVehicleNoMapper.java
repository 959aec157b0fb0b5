package adapters.summary;

import dd.l_2;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.AcSummaryItem;

/**
 * Supplies the vehicle number as the item key for AcSummaryAdapter.
 */
public final class AcSummaryVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<AcSummaryItem> {

    AcSummaryVehicleNoMapper() {}

    @Override
    public String apply(AcSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNo();
    }
}
