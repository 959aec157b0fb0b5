/*
 * Maps each trip summary item to its vehicle number, the key that TripSummaryAdapter registers
 * with its base class; a null item is rejected.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.TripSummaryItem;

public final class TripVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<TripSummaryItem> {

    TripVehicleNoMapper() {}

    @Override
    public String apply(TripSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
