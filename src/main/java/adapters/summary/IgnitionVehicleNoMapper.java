/*
 * Returns an ignition summary item's vehicle number as the key that IgnitionSummaryAdapter
 * registers with its base class, after rejecting a null item.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.IgnitionSummaryItem;

public final class IgnitionVehicleNoMapper implements BaseBindingAdapter.ItemKeyExtractor<IgnitionSummaryItem> {

    IgnitionVehicleNoMapper() {}

    @Override
    public String apply(IgnitionSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
