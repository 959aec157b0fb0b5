/*
 * Keys each alert summary item by its vehicle number string; an instance is registered by the
 * summary adapter's constructor, and a null item fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AlertSummaryCardItem;

public final class AlertSummaryVehicleNoExtractor implements BaseBindingAdapter.ItemKeyExtractor<AlertSummaryCardItem> {
    AlertSummaryVehicleNoExtractor() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(AlertSummaryCardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }

}
