package adapters.summary;

import dd.l_2;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.AcMisusedSummaryItem;

/**
 * Supplies the vehicle number as the item key for AcMisusedSummaryAdapter.
 */
public final class AcMisusedVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<AcMisusedSummaryItem> {

    AcMisusedVehicleNoMapper() {}

    @Override
    public String apply(AcMisusedSummaryItem item) {
        l_2.f(item, "item");
        return item.getVehicleNo();
    }
}
