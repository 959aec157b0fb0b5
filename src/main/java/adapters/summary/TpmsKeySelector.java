/*
 * Gives BaseBindingAdapter the vehicle number of each TPMSItem as its item key; TpmsAdapter
 * creates it through the package-private constructor.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TPMSItem;

public final class TpmsKeySelector implements BaseBindingAdapter.ItemKeyExtractor<TPMSItem> {
    TpmsKeySelector() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(TPMSItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
