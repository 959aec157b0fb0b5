/*
 * Returns a vehicle model's name as the model adapter's key extractor, throwing
 * NullPointerException through checkNotNull when the name is null.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import app.model.FilterItem;

public final class ModelNameMapper implements BaseBindingAdapter.ItemKeyExtractor<FilterItem> {
    ModelNameMapper() {
    }

    @Override
    public String apply(FilterItem item) {
        String name = item.getName();
        Intrinsics.checkNotNull(name);
        return name;
    }
}
