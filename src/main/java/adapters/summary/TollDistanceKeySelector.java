/*
 * Gives BaseBindingAdapter the vehicle number of each TollDistanceItem as its item key;
 * TollDistanceAdapter creates it through the package-private constructor.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.TollDistanceItem;

public final class TollDistanceKeySelector implements BaseBindingAdapter.ItemKeyExtractor<TollDistanceItem> {
    TollDistanceKeySelector() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(TollDistanceItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
