/*
 * Uses the date string as the key of each efficiency detail item; the efficiency adapter installs
 * it, and a null item fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.ObjectEfficiencyDetailItem;

public final class ObjectEfficiencyDateExtractor implements BaseBindingAdapter.ItemKeyExtractor<ObjectEfficiencyDetailItem> {
    ObjectEfficiencyDateExtractor() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(ObjectEfficiencyDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDate();
    }
}
