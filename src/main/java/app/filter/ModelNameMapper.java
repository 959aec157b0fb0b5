package app.filter;

import dd.l_2;

import app.rent.model.FilterItem;

/**
 * Gives the vehicle model adapter each item's name.
 */
public final class ModelNameMapper implements BaseBindingAdapter.ItemKeyExtractor<FilterItem> {
    ModelNameMapper() {
    }

    @Override
    public String apply(FilterItem item) {
        String name = item.getName();
        l_2.d(name);
        return name;
    }
}
