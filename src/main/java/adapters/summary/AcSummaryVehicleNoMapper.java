/*
 * Supplies each AC summary item's vehicle number as the key that AcSummaryAdapter registers with
 * its base class; a null item is rejected first.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.AcSummaryItem;

public final class AcSummaryVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<AcSummaryItem> {

    AcSummaryVehicleNoMapper() {}

    @Override
    public String apply(AcSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
