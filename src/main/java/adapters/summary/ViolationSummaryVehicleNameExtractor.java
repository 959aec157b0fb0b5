/*
 * Returns the vehicle name as each violation summary item's key; the violation adapter registers
 * it, and a null item fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.ViolationSummaryItem;

public final class ViolationSummaryVehicleNameExtractor implements BaseBindingAdapter.ItemKeyExtractor<ViolationSummaryItem> {
    ViolationSummaryVehicleNameExtractor() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(ViolationSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleName();
    }
}
