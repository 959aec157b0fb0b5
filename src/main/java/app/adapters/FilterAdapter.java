/*
 * Lists filter items with checkboxes in one of two modes: single-select, which tracks one
 * selectedId, or multi-select, which tracks each item's checked flag. setItems sorts by name and
 * puts an "All" entry with id 0 at the front. In multi-select mode id 0 acts as a select-all row.
 * Checkbox changes and row clicks update the selection, refresh the rows and report to an optional
 * FilterCheckListener. getSelectedIds turns the current selection into a string.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import app.ui.binding.LayFilterBinding;

import app.model.FilterItem;

import app.util.ViewUtils;

/**
 * Filter Adapter.
 *
 * <p>Typical usage:
 * <pre>{@code
 * FilterAdapter adapter = new FilterAdapter(context);
 * adapter.setItems(items);
 * }</pre>
 */
public final class FilterAdapter extends BaseBindingAdapter<FilterItem, LayFilterBinding> {
    private final Context context;
    /**
     * Id of the chosen item in single-select mode; the value 0 matches the "All" entry.
     */
    private int selectedId;
    private boolean selectAllMode; // true for single select mode, false for multi select mode
    private FilterCheckListener listener;

    public FilterAdapter(Context mContext) {
        super(FilterInflater.INSTANCE);
        this.context = mContext;
        selectAllMode = true;
    }

    public void setItems(ArrayList<FilterItem> filterItems) {
        // Sorts the caller's list in place with FilterItemComparator before handing it to setData.
        if (filterItems.size() > 1)
            kotlin.collections.CollectionsKt.sortWith(filterItems, new FilterItemComparator<>());

        replaceItems(filterItems);
        // Only the first item is checked after sorting, so a list that already starts with id 0
        // gets no second "All" entry. An empty list gets no "All" entry at all.
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            addItem(0, new FilterItem(context.getString(R.string.all), 0, 0, 0, null, false));
        }
        notifyDataSetChanged();
    }

    private void replaceItems(ArrayList<FilterItem> items) {
        setData(items);
    }

    /** The selected id, as VehicleFilterDialog4 names it. */
    public String getSelectedId() {
        return getSelectedIds();
    }

    /**
     * For example, single-select with selectedId 5 returns "5". Multi-select with items 3 and 7
     * checked, plus "All", returns "3,7" because id 0 is skipped, and nothing checked returns "".
     * Multi-select reads getAllItems, not the displayed getItems list.
     */
    public String getSelectedIds() {
        StringBuilder selectedIds = new StringBuilder();
        if (selectAllMode) {
            return String.valueOf(selectedId);
        } else {
            for (FilterItem item : getAllItems()) {
                if (item.getId() != 0 && item.isChecked()) {
                    boolean hasOneCharacter = selectedIds.length() > 0;
                    selectedIds.append(hasOneCharacter ? "," + item.getId() : String.valueOf(item.getId()));
                }
            }
            return selectedIds.toString();
        }
    }

    /**
     * Checking or unchecking a normal item clears the first id-0 entry, so "All" does not stay
     * checked after a single change. Toggling the id-0 entry sets every item in the list to the
     * same state.
     */
    private void applyCheckToItems(boolean isChecked, FilterItem item, ArrayList<FilterItem> items) {
        if (item.getId() != 0) {
            for (FilterItem value : items) {
                if (value.getId() == 0) {
                    value.setChecked(false);
                    break;
                }
            }
        } else {
            for (FilterItem value : items) {
                value.setChecked(isChecked);
            }
        }
    }

    @Override
    public void bind(@NonNull LayFilterBinding binding, @NonNull FilterItem item, int position) {
        // The old listener is removed before setChecked, so restoring a recycled checkbox's state
        // does not fire the previous row's handler.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.nameText.setText(item.getName());
        if (selectAllMode) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (selectAllMode) {
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                Log.e("TAG", "populateItem: check all");
                item.setChecked(isChecked);
                // The displayed list is updated and the rows refreshed; then the full list gets
                // the same change, so the selection read by getSelectedIds matches.
                applyCheckToItems(isChecked, item, getItems());
                notifyDataSetChanged();
                applyCheckToItems(isChecked, item, getAllItems());
            }

            if (listener != null) {
                listener.onChildChecked(isChecked, item.getId(), position);
            } else {
                Log.e("TAG", "populateItem: onChildCheckChange null");
            }
        });

        // Set on Root Layout Click Listener for All The Select Mode Logic
        ViewUtils.setClickListener(binding.getRoot(), it -> {
            if (selectAllMode) {
                selectedId = item.getId();
                notifyDataSetChanged();

                if (listener != null) {
                    // This always reports true, because selectedId was just set to this item's id.
                    listener.onChildChecked(item.getId() == selectedId, item.getId(), position);
                }
            } else {
                // In multi-select mode a row click flips the checkbox, which runs the
                // checked-change handler above.
                binding.checkBox.setChecked(!item.isChecked());
            }

            return kotlin.Unit.INSTANCE;
        });
    }

    public void clearFilter(){
        // Runs the base adapter's filter with an empty query, whatever list that yields.
        getFilter().filter("");
    }

    /**
     * Unlike updateSelectedId, this does not refresh the rows, so visible checkboxes change only
     * on the next bind.
     */
    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    public void updateSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so filtering changes how many rows appear.
        return getItems().size();
    }

    public interface FilterCheckListener {
        void onChildChecked(boolean isChecked, int id, int position);
    }
}
