/*
 * Returns each ADAS/DMS summary item's vehicle number as its string key; the summary adapter
 * registers an instance in its constructor, and a null item fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;

public final class AdasDmsVehicleNoExtractor implements BaseBindingAdapter.ItemKeyExtractor<AdasDmsObjectSummaryItem> {
    AdasDmsVehicleNoExtractor() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(AdasDmsObjectSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }

}
