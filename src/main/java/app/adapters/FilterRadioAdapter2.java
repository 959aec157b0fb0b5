/*
 * Binds a list of strings as radio rows. A row shows checked only when its item matches
 * selectedItem, ignoring case. Checking a radio or calling setSelected updates that field and
 * rebinds every row.
 */
package app.adapters;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;

import app.ui.binding.FilterRadioBinding;

import app.extensions.ClickExtensionsKt;

public final class FilterRadioAdapter2 extends BaseBindingAdapter<String, FilterRadioBinding> {
    public FilterRadioAdapter2() {
        super(FilterRadioInflater.INSTANCE);
    }

    private String selectedItem = "";

    @Override
    public void bindItem(@NonNull FilterRadioBinding b, @NonNull String item, int position) {
        b.nameText.setText(item);
        // The old listener is cleared before setChecked, so restoring a recycled row's state
        // cannot fire a listener and change the selection.
        b.mainRadioButton.setOnCheckedChangeListener(null);
        b.mainRadioButton.setChecked(selectedItem.equalsIgnoreCase(item));
        // The new checked state is ignored. Any change, even an uncheck, makes this item the
        // selection, and the rebind then shows it checked.
        b.mainRadioButton.setOnCheckedChangeListener((v, checkId) -> {
            selectedItem = item;
            notifyDataSetChanged();
        });

        // tapping anywhere on the row toggles the radio button
        ClickExtensionsKt.onClick(b.getRoot(), new RowClickListener(b));
    }

    public void setSelected(@NonNull String sSelected) {
        selectedItem = sSelected;
        notifyDataSetChanged();
    }

    /**
     * Returns the list entry in its stored case when it matches the selection, and the first entry
     * when none does.
     */
    public String findSelectedItem() {
        for (int i = 0, n = getCopyAll().size(); i < n; i++)
            if (selectedItem.equalsIgnoreCase(getCopyAll().get(i)))
                return getCopyAll().get(i);

        return getCopyAll().get(0);
    }

    /**
     * Returns the index of that same match, or 0 when none matches.
     */
    public int findSelectedIndex() {
        for (int i = 0, n = getCopyAll().size(); i < n; i++)
            if (selectedItem.equalsIgnoreCase(getCopyAll().get(i)))
                return i;

        return 0;
    }
}
