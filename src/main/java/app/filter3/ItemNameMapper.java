/*
 * Gives each FilterItem's name as its key for a BaseBindingAdapter key extractor.
 */
package app.filter3;

import app.filter.BaseBindingAdapter;

import app.model.FilterItem;

// Key extractor returning the item's name.
public final class ItemNameMapper implements BaseBindingAdapter.ItemKeyExtractor<FilterItem> {
    ItemNameMapper() {
    }

    @Override
    public String apply(FilterItem item) {
        return item.getName();
    }
}
