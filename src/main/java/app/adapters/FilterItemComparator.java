package app.adapters;

import java.util.Comparator;

import app.model.FilterItem;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders filter items by name for the sort in FilterAdapter.setItems. compareValues puts a null
 * name before any non-null name; otherwise it uses String's natural order, which is
 * case-sensitive.
 */
public final class FilterItemComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((FilterItem) first).getName(), ((FilterItem) second).getName());
    }
}
