/*
 * Shows reminder statuses as a single-choice radio list. selectedStatus, which starts as "All", is
 * the only selection state. Each bind sets a row's radio from it, and any check change overwrites
 * it and redraws every row, so only the matching row stays checked. Items arrive through
 * submitItems, and callers can set or read the selection directly.
 */
package app.adapters;

import app.filter.BaseBindingAdapter;

import app.ui.binding.FilterRadioBinding;

import app.extensions.ClickExtensionsKt;

import java.util.ArrayList;

import welratec.trakzee.models.ReminderStatusItem;

public final class ReminderStatusAdapter extends BaseBindingAdapter<ReminderStatusItem, FilterRadioBinding> {

    private OnChildCheckChangeListener childCheckChangeListener;
    private String selectedStatus = "All";

    public ReminderStatusAdapter() {
        super(RadioBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(FilterRadioBinding binding, ReminderStatusItem item, int position) {
        binding.nameText.setText(item.getStatusTitle());
        // Removing the old listener first stops setChecked on a recycled button from firing the
        // previous item's listener and overwriting selectedStatus.
        binding.mainRadioButton.setOnCheckedChangeListener(null);
        // case-insensitive match, two nulls count as equal
        binding.mainRadioButton.setChecked(selectedStatus != null
                ? selectedStatus.equalsIgnoreCase(item.getStatusValue())
                : item.getStatusValue() == null);
        // This fires on both check and uncheck; either way the selection becomes this item's
        // value, and a full redraw re-checks only the rows that match it.
        binding.mainRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            selectedStatus = item.getStatusValue();
            notifyDataSetChanged();
        });
        // A tap anywhere on the row is handled by RadioRowClickListener with this row's binding.
        ClickExtensionsKt.onClick(binding.getRoot(), new RadioRowClickListener(binding));
    }

    public final void clearFilter() {
        // Runs the base filter with an empty query.
        getFilter().filter("");
    }

    public final void setChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        childCheckChangeListener = onChildCheckChange;
    }

    /**
     * Null is accepted; then only items whose status value is null are shown as checked.
     */
    public final void setSelectedStatus(String sSelected) {
        selectedStatus = sSelected;
        notifyDataSetChanged();
    }

    public final void submitItems(ArrayList<ReminderStatusItem> reminderStatusItems) {
        setData(reminderStatusItems);
        notifyDataSetChanged();
    }

    public final String getSelectedStatus() {
        return selectedStatus;
    }

    public interface OnChildCheckChangeListener {}
}
