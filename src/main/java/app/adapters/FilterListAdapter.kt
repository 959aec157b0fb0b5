/*
 * Shows a checkbox list of named filter entries on top of the inherited binding adapter, with an
 * "All" entry (id 0) kept at the head of the list. In single-select mode the selection is the one
 * `selectedId` and each row's checkbox is drawn from it. In multi-select mode each item's
 * `isSelected` flag holds the state, and checking "All" sets every entry. Row clicks and checkbox
 * changes go through `bindItem`, update the state, rebind the list and report to the optional
 * listener. Callers read the result back as a comma-separated id string or a count.
 */
package app.adapters

import android.content.Context
import android.util.Log
import app.filter.BaseBindingAdapter
import app.ui.binding.LayFilterBinding
import com.rmadeindia.rvms.bike.R
import app.model.FilterItem
import app.util.ViewUtils

class FilterListAdapter(
    private val context: Context
) : BaseBindingAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate){
    private var selectedId: Int = 0
    private var childCheckListener: OnChildCheckChangeListener? = null

    private var singleSelectMode = true

    /**
     * Sorts the caller's list in place by name, then adds "All" at index 0 unless the first sorted
     * entry already has id 0. For example, [Car 5, Bike 3] becomes [All 0, Bike 3, Car 5]. An
     * empty list gets no "All" entry.
     */
    fun applyFilterItems(filterItems: ArrayList<FilterItem>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            addItem(0, FilterItem(context.getString(R.string.all), 0))
        }
        notifyDataSetChanged()

    }

    /**
     * In single mode this is just `selectedId`, such as "0" when "All" is chosen. Otherwise it
     * joins the ids of selected entries, skipping id 0, with commas: ids 3 and 7 give "3,7", and
     * none gives "".
     */
    val selectedIdsString: String
        get() {
            val result = StringBuilder()
            val selectedString: String
            if(singleSelectMode) {
                selectedString = selectedId.toString()
            } else {
                for (item in filteredItems) {
                    if (item.id != 0 && item.isSelected) {
                        result.append(if (result.isNotEmpty()) ",${item.id}" else item.id.toString())
                    }
                }
                selectedString = result.toString()
            }
            return selectedString
        }

    /**
     * Counts the comma-separated parts, and an empty string counts as 0. In single mode the string
     * is always a number, so the count is 1, even for "0".
     */
    val selectedCount: Int
        get() {
            val count = selectedIdsString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            return if (!selectedIdsString.equals("", ignoreCase = true)) count.size else 0
        }

    /**
     * Returns the index of the first selected entry other than "All". Otherwise it returns 0,
     * which is where "All" sits after `applyFilterItems`.
     */
    fun getFirstSelectedPosition():Int {
        var position = 0
        for (i in filteredItems.indices) {
            if (filteredItems[i].id != 0 && filteredItems[i].isSelected) {
                return i
            }
        }
        return position
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.childCheckListener = onChildCheckChange
    }

    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    /**
     * Toggling "All" (id 0) sets every entry in the list to the same state. Toggling any other
     * entry unchecks the first id-0 entry, so "All" never stays checked next to a partial
     * selection.
     */
    private fun setChildrenChecked(
        checked: Boolean,
        parent: FilterItem,
        objectArrayList: ArrayList<FilterItem>
    ) {
        if (parent.id == 0) {
            for (child in objectArrayList) {
                child.isSelected = checked
            }
        } else {
            for (m in objectArrayList) {
                if (m.id == 0) {
                    m.isSelected = false
                    break
                }
            }
        }
    }

    /**
     * The old listener is removed before `isChecked` is set, so binding a reused row does not fire
     * the previous item's callback.
     */
    override fun bindItem(
        binding: LayFilterBinding,
        item: FilterItem,
        position: Int
    ) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.name
        binding.checkBox.isChecked = if(singleSelectMode) item.id == selectedId else item.isSelected

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelectMode) {
                // Any change, even an uncheck, makes this item the single selection, and the
                // rebind clears every other row.
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                Log.e("TAG", "populateItem: check all")
                item.isSelected = isChecked
                // Both the full list and the shown list are updated, so the state holds whichever
                // list is bound.
                setChildrenChecked(isChecked, item, getAllItems())
                notifyDataSetChanged()
                setChildrenChecked(isChecked, item, filteredItems)
            }

            if (childCheckListener != null) {
                childCheckListener?.onChildChecked2(isChecked, item.id, position)
            } else {
                Log.e("TAG", "populateItem: onChildCheckChange null")
            }
        }
        // In single mode the listener always gets true, since `selectedId` was just set to this
        // id. In multi mode, flipping the checkbox runs the checked-change listener above.
        ViewUtils.setOnClick(binding.root) {
            if(singleSelectMode) {
                selectedId = item.id
                notifyDataSetChanged()
                if (childCheckListener != null) {
                    childCheckListener?.onChildChecked2(item.id == selectedId, item.id, position)
                }
            } else {
                binding.checkBox.isChecked = !item.isSelected
            }
        }
    }
    override fun getItemCount(): Int = items.size

    interface OnChildCheckChangeListener {
        fun onChildChecked2(isChecked: Boolean, id: Int, position: Int)
    }

    // The list names this adapter uses.
    @get:JvmName("shownRows")
    private val filteredItems: ArrayList<FilterItem> get() = getFilteredItems()

    /**
     * Both properties read the same `getFilteredItems()` list.
     */
    @get:JvmName("shownItems")
    private val items: ArrayList<FilterItem> get() = getFilteredItems()
}
