/*
 * Returns an alert row's alert time text as its key for the base adapter, after rejecting a null
 * item.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DormeRaDetailModel;

public final class DormeRaTimeSelector implements BaseBindingAdapter.ItemKeyExtractor<DormeRaDetailModel> {
    DormeRaTimeSelector() {
    }

    @Override
    public String apply(DormeRaDetailModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAlertTime();
    }
}
