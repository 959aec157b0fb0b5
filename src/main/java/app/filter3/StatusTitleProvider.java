/*
 * Gives each reminder status item's title as its key, for use by the status adapter of the
 * reminder filter dialog.
 */
package app.filter3;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.ReminderStatusItem;

public final class StatusTitleProvider implements BaseBindingAdapter.ItemKeyExtractor<ReminderStatusItem> {
    StatusTitleProvider() {}

    @Override
    public String apply(ReminderStatusItem reminderStatusItem) {
        return reminderStatusItem.getStatusTitle();
    }
}
