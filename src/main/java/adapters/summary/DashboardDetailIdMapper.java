/*
 * Keys each dashboard status card by vehicle number, so cards with the same number get equal keys;
 * a null item throws.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DashboardDetailItem;

public final class DashboardDetailIdMapper implements BaseBindingAdapter.ItemKeyExtractor<DashboardDetailItem> {
    DashboardDetailIdMapper() {}

    @Override
    public String apply(DashboardDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
