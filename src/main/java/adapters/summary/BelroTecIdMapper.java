/*
 * Keys each driver score row by driver name, so rows with the same name get equal keys; a null
 * item throws.
 */
package adapters.summary;

import app.filter.BaseBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.BelroTecItem;

public final class BelroTecIdMapper implements BaseBindingAdapter.ItemKeyExtractor<BelroTecItem> {
    BelroTecIdMapper() {}

    @Override
    public String apply(BelroTecItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDriverName();
    }
}
