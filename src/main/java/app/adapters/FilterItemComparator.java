package app.adapters;

import java.util.Comparator;

import app.model.FilterItem;

public final class FilterItemComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        String firstName = ((FilterItem) first).getName();
        String secondName = ((FilterItem) second).getName();
        // Compares the names only; other fields do not affect the order.
        return tc.a_2.a(firstName, secondName);
    }
}
