/*
 * Gives BaseBindingAdapter the driver name of each DormeRaSummaryModel as its item key; only
 * DormeRaAdapter, in this package, constructs it.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DormeRaSummaryModel;

public final class DormeRaKeySelector implements BaseBindingAdapter.ItemKeyExtractor<DormeRaSummaryModel> {
    DormeRaKeySelector() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(DormeRaSummaryModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDriver();
    }
}
