/*
 * Gives the search key for each score row: its filter title, used when adBelroTec filters by
 * query.
 */
package app.filter3;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.BelroTecItem;

public final class BelroTecTitleProvider implements BaseBindingAdapter.ItemKeyExtractor<BelroTecItem> {
    BelroTecTitleProvider() {
    }

    @Override
    public String apply(BelroTecItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String filterTitle = item.getFilterTitle();
        return filterTitle;
    }
}
