/*
 * Gives AcMisusedSummaryAdapter the vehicle number of each AC misuse item as its item key; a null
 * item is rejected before the lookup.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.AcMisusedSummaryItem;

public final class AcMisusedVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<AcMisusedSummaryItem> {

    AcMisusedVehicleNoMapper() {}

    @Override
    public String apply(AcMisusedSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
