/*
 * Lists filter choices with a checkbox each, on BaseBindingAdapter with rows inflated by
 * FilterBindingInflater. submitFilterItems sorts the items and puts an "all" entry with id 0 in
 * front. Selection then works in one of two modes. In single mode, which is the starting mode, one
 * selectedId decides which box is checked. Otherwise each item's own selected flag decides:
 * checking the id 0 entry sets every item, and changing any other item unchecks the id 0 entry.
 * Changes go to an optional OnChildCheckListener, and getSelectedIds reports the result as a
 * string.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.filter.BaseBindingAdapter;
import app.model.FilterItem;
import app.ui.binding.LayFilterBinding;
import app.util.ViewUtils;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterAdapter2 extends BaseBindingAdapter<FilterItem, LayFilterBinding> {

    private final Context context;
    private OnChildCheckListener listener;
    /**
     * The id of the checked row in single mode; it starts at 0, the id of the "all" entry.
     */
    private int selectedId;
    private boolean singleSelectMode = true;

    public FilterAdapter2(Context mContext) {
        super(FilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * Unlike updateSelectedId, this does not redraw, so visible rows change only after a later
     * notifyDataSetChanged.
     */
    public final void setSelectedId(int id) {
        this.selectedId = id;
    }

    public final void updateSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    // Told of every check change and, in single mode, of every row tap.
    public final void setOnChildCheckListener(OnChildCheckListener listener) {
        this.listener = listener;
    }

    public final void submitFilterItems(ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // Sorts in place, so the caller's list is reordered too.
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new FilterItemComparator<>());
        }
        setItems(filterItems);
        // An "all" entry is added only when the sorted list is non-empty and does not already
        // start with id 0. For ids sorted as 3, 7 it becomes 0, 3, 7; an empty list gets no entry.
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            String string = this.context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            addItem(0, new FilterItem(string, 0, 0, 0, null, false));
        }
        notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        if (this.singleSelectMode) {
            // Single mode ignores the items and returns the one id, for example "0" when "all" is
            // chosen.
            return String.valueOf(this.selectedId);
        }

        // Multi mode joins selected non-zero ids with commas in list order: selected ids 4 and 9
        // give "4,9", and none gives an empty result. The "all" entry is never listed.
        for (FilterItem filterItem : getAllItems()) {
            if (filterItem.getId() != 0 && filterItem.isSelected()) {
                boolean isAdd = sb.length() > 0;
                int id = filterItem.getId();
                String value = isAdd ? Intrinsics.stringPlus(",", Integer.valueOf(id)) : String.valueOf(id);
                sb.append(value);
            }
        }
        String strSB = sb.toString();
        Intrinsics.checkNotNullExpressionValue(strSB, "{\n            for (item \u2026tems.toString()\n        }");
        return strSB;
    }

    @Override
    public void bindItem(LayFilterBinding binding, FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Removed before setChecked so that setting a recycled checkbox does not fire
        // onItemCheckChanged for the item it last showed.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.nameText.setText(item.getName());
        if (this.singleSelectMode) {
            binding.checkBox.setChecked(item.getId() == this.selectedId);
        } else {
            binding.checkBox.setChecked(item.isSelected());
        }
        // Attached only after the state is set, so only later changes reach onItemCheckChanged.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(this, item, position, buttonView, isChecked));

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            ItemClickHandler() {
                super(1);
            }

            void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Single mode: a row tap selects the item, redraws, and reports it as checked.
                if (singleSelectMode) {
                    setSelectedId(item.getId());
                    notifyDataSetChanged();
                    if (FilterAdapter2.this.listener != null) {
                        OnChildCheckListener onChildCheckListener = FilterAdapter2.this.listener;
                        Intrinsics.checkNotNull(onChildCheckListener);
                        onChildCheckListener.onChildCheckChanged(item.getId() == FilterAdapter2.this.selectedId, item.getId(), position);
                    }
                } else {
                    // Multi mode toggles the box, which fires the check listener and so goes
                    // through onItemCheckChanged.
                    binding.checkBox.setChecked(!item.isSelected());
                }
            }

            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setClickListener(root, new ItemClickHandler());
    }

    /**
     * Runs the adapter's filter with an empty query.
     */
    public final void resetFilter() {
        getFilter().filter("");
    }

    /**
     * Changes only the selected flags of items already in the given list, never the list itself.
     */
    private final void propagateCheck(boolean selected, FilterItem item, ArrayList<FilterItem> list) {
        FilterItem nullFilterItem;
        int id = item.getId();
        Intrinsics.checkNotNull(list);
        if (id != 0) {
            // Only the first item with id 0 (the "all" entry) is unchecked
            Iterator<FilterItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                FilterItem next = iterator.next();
                if (next.getId() == 0) {
                    nullFilterItem = next;
                    nullFilterItem.setSelected(false);
                    return;
                }
            }
        } else {
            // Checking or unchecking the id 0 entry sets the same state on every item, itself
            // included.
            Iterator<FilterItem> it2 = list.iterator();
            while (it2.hasNext()) {
                it2.next().setSelected(selected);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    static final void onItemCheckChanged(FilterAdapter2 filterAdapter2,
                                         FilterItem filterItem,
                                         int position,
                                         CompoundButton compoundButton,
                                         boolean isChecked) {
        Intrinsics.checkNotNullParameter(filterAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(filterItem, "$item");
        // Single mode moves the selection to this item whatever isChecked is, then redraws. The
        // box therefore ends up checked even if the user unchecked it.
        if (filterAdapter2.singleSelectMode) {
            filterAdapter2.selectedId = filterItem.getId();
            filterAdapter2.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            // The change is applied to the shown items first, then to the full list from
            // getAllItems, so items hidden by the filter follow the "all" entry too.
            filterItem.setSelected(isChecked);
            filterAdapter2.propagateCheck(isChecked, filterItem, filterAdapter2.getItems());
            filterAdapter2.notifyDataSetChanged();
            filterAdapter2.propagateCheck(isChecked, filterItem, filterAdapter2.getAllItems());
        }
        // In both modes the listener gets the raw isChecked plus the item id and position; without
        // a listener, only a log line is written.
        OnChildCheckListener onChildCheckListener = filterAdapter2.listener;
        if (onChildCheckListener != null) {
            if (onChildCheckListener != null) {
                onChildCheckListener.onChildCheckChanged(isChecked, filterItem.getId(), position);
            }
        } else {
            Log.e("TAG", "populateItem: onChildCheckChange null");
        }
    }

    /**
     * Told of a check change with the new state, the item id and the row position.
     */
    public interface OnChildCheckListener {
        void onChildCheckChanged(boolean isChecked, int id, int position);
    }
}
