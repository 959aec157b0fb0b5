/*
 * Key extractor that labels a FilterItem by its name; FilterDialog uses it for its vehicle list.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import app.model.FilterItem;

public final class FilterDialogLabelA implements BaseBindingAdapter.ItemKeyExtractor<FilterItem> {

    FilterDialogLabelA() {
    }

    @Override
    public String apply(FilterItem it) {
        // Throws on a null item.
        Intrinsics.checkNotNullParameter(it, "item");
        return it.getName();
    }
}
