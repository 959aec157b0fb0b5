/*
 * Supplies each driver's name as its search key, so searching the driver list matches on names.
 */
package app.filter3;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.DriverItem;

public final class DriverNameFunction implements BaseBindingAdapter.ItemKeyExtractor<DriverItem.Driver> {
    DriverNameFunction() {
    }

    @Override
    public String apply(DriverItem.Driver item) {
        return item.getDriverName();
    }
}
