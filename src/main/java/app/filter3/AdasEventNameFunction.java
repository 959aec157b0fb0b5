/*
 * Supplies each ADAS event's name as its search key, so searching the ADAS event list matches on
 * event names.
 */
package app.filter3;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AdasEventFilterModel;

public final class AdasEventNameFunction implements BaseBindingAdapter.ItemKeyExtractor<AdasEventFilterModel> {
    AdasEventNameFunction() {
    }

    @Override
    public String apply(AdasEventFilterModel item) {
        return item.getAdasEvent();
    }
}
