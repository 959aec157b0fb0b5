package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseBindingAdapter;

import app.model.FilterItemModel;

/**
 * Vehicle list key: the item name, so items with equal names share a key.
 */
public final class FilterDialogLabelA implements BaseBindingAdapter.ItemKeyExtractor<FilterItemModel> {

    FilterDialogLabelA() {
    }

    @Override
    public String apply(FilterItemModel it) {
        Intrinsics.checkNotNullParameter(it, "item");
        return it.getName();
    }
}
