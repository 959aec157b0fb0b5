/*
 * Provides the alert location string as the key for each alert detail card; the detail adapter
 * installs it in its constructor, and a null item fails the parameter check.
 */
package adapters.summary;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AlertDetailCardItem;

public final class AlertDetailLocationExtractor implements BaseBindingAdapter.ItemKeyExtractor<AlertDetailCardItem> {
    AlertDetailLocationExtractor() {
    }

    @Override // app.filter.BaseBindingAdapter.ItemKeyExtractor
    public String apply(AlertDetailCardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getLocation();
    }
}
