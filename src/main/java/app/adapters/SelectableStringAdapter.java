package app.adapters;

import android.view.View;

import app.filter.BaseBindingAdapter;
import app.ui.binding.LayAddActionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * SelectableStringAdapter is a RecyclerView adapter for displaying selectable and removable string items.
 * Each item in the list can be removed via a close button, and supports dynamic modification of the data set.
 */
public final class SelectableStringAdapter extends BaseBindingAdapter<String, LayAddActionBinding> {

    /**
     * Listener to notify when the close icon of an item is clicked.
     * Provides the index of the clicked item.
     */
    private Function1<? super Integer, Unit> onRemoveListener;

    public SelectableStringAdapter() {
        super(AddActionInflater.INSTANCE);
    }

    /**
     * Removes an item at the specified index from the list and notifies the adapter.
     *
     * @param position The position of the item to be removed.
     */
    public final void removeAt(int position) {
        // The items list and the display list must stay aligned: the index is removed from both,
        // and it throws if it is out of range in either.
        getItems().remove(position);
        getAllItems().remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their click handlers capture the new index.
        // For example, removing 1 of 4 rebinds positions 1 and 2 (count 3 minus 1).
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Replaces the entire data set with a new set of items.
     *
     * @param data New list of strings to be displayed.
     */
    public final void setItems(ArrayList<String> data) {
        // Clears and refills the lists, then refreshes every row in one notify.
        clearItems();
        for (String datum : data) {
            addItem(datum);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the listener for remove actions.
     *
     * @param listener A callback to be invoked with the index of the removed item.
     */
    public final void setOnRemoveListener(Function1<? super Integer, Unit> listener) {
        this.onRemoveListener = listener;
    }

    /**
     * Checks whether the adapter contains the given string.
     *
     * @param data The string value to check for presence.
     * @return true if the item exists in the adapter, false otherwise.
     */
    public final boolean contains2(String data) {
        // Checks the items list rather than the displayed one.
        return getItems().contains(data);
    }

    /**
     * Binds the data for each item in the list.
     * Sets the item title and configures the close button.
     *
     * @param binding The ViewBinding for each item.
     * @param item The string to display.
     * @param position The position of the item in the data set.
     */
    @Override
    public void bindItem(LayAddActionBinding binding,String item, int position) {
        binding.tvTitle.setText(item);
        // The position is captured at bind time and goes stale until the row is rebound, which is
        // why removeAt also refreshes the following rows.
        binding.ivClose.setOnClickListener(v -> onItemClick(SelectableStringAdapter.this, position, binding, v));
    }

    private static final void onItemClick(SelectableStringAdapter adapter, int position, LayAddActionBinding binding, View v) {
        Function1<? super Integer, Unit> listener = adapter.onRemoveListener;
        if (listener != null) {
            listener.invoke(position);
        }
        // The listener is removed after the first tap, so a quick second tap cannot report the
        // same index twice; the next bind reinstalls it.
        binding.ivClose.setOnClickListener(null);
    }

}
