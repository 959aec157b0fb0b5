/*
 * Key extractor that labels a FilterItem by its name; FilterDialog uses it for its group list.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import app.model.FilterItem;

public final class FilterDialogLabelB implements BaseBindingAdapter.ItemKeyExtractor<FilterItem> {

    FilterDialogLabelB() {
    }

    @Override
    public String apply(FilterItem it) {
        // Throws on a null item.
        Intrinsics.checkNotNullParameter(it, "item");
        return it.getName();
    }
}
