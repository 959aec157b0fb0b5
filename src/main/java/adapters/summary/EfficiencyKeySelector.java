/*
 * Gives BaseBindingAdapter the vehicle number of each EfficiencySummaryItem as its item key;
 * EfficiencyAdapter creates it through the package-private constructor.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.EfficiencySummaryItem;

public final class EfficiencyKeySelector implements BaseBindingAdapter.ItemKeyExtractor<EfficiencySummaryItem> {
    EfficiencyKeySelector() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(EfficiencySummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
