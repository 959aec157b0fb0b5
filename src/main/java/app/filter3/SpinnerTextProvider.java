/*
 * Gives each maintenance-type item's display text as its key, for the maintenance adapter of the
 * reminder filter dialog.
 */
package app.filter3;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerTextProvider implements BaseBindingAdapter.ItemKeyExtractor<SpinnerItem> {
    SpinnerTextProvider() {}

    @Override
    public String apply(SpinnerItem spinnerItem) {
        return spinnerItem.getSpinnerText();
    }
}
