/*
 * Returns a summary row's tire brand as its key for the base adapter, after a null check on the
 * item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.VelraTroSummaryItem;

public final class VelraTroSummaryBrandSelector implements BaseBindingAdapter.ItemKeyExtractor<VelraTroSummaryItem> {
    VelraTroSummaryBrandSelector() {
    }

    @Override
    public String apply(VelraTroSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getTireBrand();
    }
}
