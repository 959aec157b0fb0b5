/*
 * Returns an inactive summary item's vehicle number, the key that InactiveSummaryAdapter's base
 * class uses for each item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.InactiveSummaryItem;

public final class VehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<InactiveSummaryItem> {
    VehicleNoMapper() {
    }

    @Override
    public String apply(InactiveSummaryItem item) {
        return item.getVehicleNo();
    }
}
