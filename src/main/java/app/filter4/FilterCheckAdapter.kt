/*
 * Shows FilterItem rows as a checkbox list in which the item with id 0 acts as an "All" row. In
 * multi-select mode each item keeps its own isChecked flag; in single-select mode only selectedId
 * counts. setItems sorts the rows and puts the All row in front. Taps in bindItem update the
 * state, keep the All row in step through propagateCheck, redraw the list and notify the
 * ChildCheckListener. Callers read the result back as comma-joined ids, a count or a first checked
 * position, and the one-line aliases at the end forward to these methods.
 */
package app.filter4

import android.content.Context
import app.extensions.onClick
import app.filter.BaseBindingAdapter
import app.model.FilterItem
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding

class FilterCheckAdapter(private val context: Context) : BaseBindingAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {
   /**
    * Gets the checked value after a multi-select change has reached all items, and true after a
    * row tap in single-select mode; ticking the checkbox itself in single-select mode does not
    * call it.
    */
   interface ChildCheckListener {
        fun onChildCheckChanged(checked: Boolean)
    }

    /**
     * Used only in single-select mode; it starts at 0, the same id the All row uses.
     */
    private var selectedId = 0
    private var childCheckListener: ChildCheckListener? = null

    private var singleSelect = false
    /**
     * Changing the All row copies its state to every item in list. Changing any other row sets the
     * All row to checked only when the checked non-All items are one fewer than all items; with
     * All plus three items, two checked gives 2 != 3 and three checked gives 3 == 3.
     */
    private fun propagateCheck(checked: Boolean, item: FilterItem, list: ArrayList<FilterItem>?, notifyParent: Boolean) {
        if (item.id == 0) {
            for (filterItem in list!!) {
                filterItem.isChecked = checked
            }
        } else {
            val allChecked = getSelectedCount() == getAllItems().size - 1 // Adjust ignoring "All" item
            for (filterItem in list!!) {
                if (filterItem.id == 0) {
                    filterItem.isChecked = allChecked
                    break
                }
            }
        }
        if (notifyParent) {
            childCheckListener?.onChildCheckChanged(checked)
        }
    }

    /**
     * Sorting runs before the All row is added, so that row always ends up at index 0. It starts
     * checked only when every item is checked, for example three of three.
     */
    fun setItems(filterItems: ArrayList<FilterItem>) {
        // Sort items
        if (filterItems.size > 1) {
            filterItems.sortWith(ItemNameComparator())
        }
        setData(filterItems)

        // Add "All" option if the first item isn't one
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val allItem = FilterItem(
                name = context.getString(R.string.all),
                id = 0,
                isChecked = getSelectedCount() == getAllItems().size // Check if all are checked
            )
            addItem(0, allItem)
        }

        notifyDataSetChanged()
    }

    /**
     * In multi-select mode a checked All row at index 0 makes the result just "0"; otherwise the
     * checked ids are joined, so items 4 and 9 give "4,9". Single-select mode returns selectedId,
     * which is "0" until an id is chosen.
     */
    fun getSelectedIds(): String {
        val sb = java.lang.StringBuilder()
        if (isSingleSelectMode().not()) {
            for (filterItem in getAllItems()) {
                if (filterItem.id == 0) {
                    if (filterItem.isChecked) {
                        sb.append(filterItem.id.toString())
                        break
                    }
                } else if (filterItem.isChecked) {
                    val id = filterItem.id
                    if (sb.isNotEmpty()) {
                        sb.append(",$id")
                    } else {
                        sb.append(id.toString())
                    }
                }
            }
            return sb.toString()
        } else {
            return selectedId.toString()
        }
    }


    /**
     * Builds the string like getSelectedIds but always skips the All row, so a fully ticked list
     * lists every real id.
     */
    fun getSelectedIdString(): String {
        if (isSingleSelectMode()) {
            return selectedId.toString()
        } else {
            val sb = java.lang.StringBuilder()
            for (filterItem in getAllItems()) {
                if (filterItem.id != 0 && filterItem.isChecked) {
                    val id = filterItem.id
                    if (sb.isNotEmpty()) {
                        sb.append(",$id")
                    } else {
                        sb.append(id.toString())
                    }
                }
            }
            return sb.toString()
        }
    }

    /**
     * Splits the id string on commas, so "4,9" counts 2; in single-select mode the count is 1 even
     * when selectedId is still 0.
     */
    fun getSelectedCount(): Int {
        val list = Regex(",").split(getSelectedIdString(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        var selected = 0
        if (!getSelectedIdString().equals("", true)) selected = list.size
        return selected
    }

    fun setChildCheckListener(onChildCheckChange: ChildCheckListener) {
        childCheckListener = onChildCheckChange
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /**
     * Searches all items, not the filtered rows, and falls back to 0, which is also the All row's
     * position.
     */
    fun findFirstCheckedIndex(): Int {
        for (i in 0 until getAllItems().size) {
            if (getAllItems()[i].id != 0 && getAllItems()[i].isChecked) {
                return i
            }
        }
        return 0 // Default position if no item is selected
    }

    fun isSingleSelect(): Boolean = singleSelect
    fun setSingleSelect(isSingleSelect: Boolean) {
        singleSelect = isSingleSelect
    }

    override fun getItemCount(): Int = getFilteredItems().size

    override fun bindItem(mBinding: LayFilterBinding, item: FilterItem, position: Int) {
        // The listener is detached while the recycled row's state is restored, so setting
        // isChecked does not run the previous row's handler.
        mBinding.checkBox.setOnCheckedChangeListener(null)
        mBinding.nameText.text = item.name
        mBinding.checkBox.isChecked = if (isSingleSelectMode()) {
            item.id == selectedId
        } else {
            item.isChecked
        }
        mBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isSingleSelectMode()) {
                setSelectedId(item.id)
                notifyDataSetChanged()
            } else {
                // The filtered rows are updated and redrawn first without notifying; the second
                // pass also reaches hidden items and is the only one that calls the listener.
                item.isChecked = isChecked
                propagateCheck(isChecked, item, getFilteredItems(), false)
                notifyDataSetChanged()
                propagateCheck(isChecked, item, getAllItems(), true)
            }
        }
        mBinding.root.onClick {
            //handle row click
            if (isSingleSelectMode()) {
                setSelectedId(item.id)
                notifyDataSetChanged()
                childCheckListener?.onChildCheckChanged(true)
            } else {
                // Flipping the checkbox fires its change listener, so a row tap takes the same
                // multi-select path as a tick.
                mBinding.checkBox.isChecked = item.isChecked.not()
            }
        }
    }

    private fun isSingleSelectMode() = singleSelect
    fun setSelectedId(id: Int) {
        selectedId = id
    }
     fun clearFilter() {
        filter.filter("")
    }

    // Names the filter dialogs call for the members above.
    fun setSingleSelection(single: Boolean) = setSingleSelect(single)

    fun setSingleSelect() = setSingleSelect(true)

    /**
     * Stores the inverse of multi as the single-select flag.
     */
    fun setMultiSelect(multi: Boolean) = setSingleSelect(!multi)

    fun setCheckListener(listener: ChildCheckListener) = setChildCheckListener(listener)

    fun getSelectedBranchIds(): String = getSelectedIds()

    fun getCheckedBranchIds(): String = getSelectedIds()

    fun getBranchFilterValue(): String = getSelectedIds()

    fun getSelectedText(): String = getSelectedIds()

    fun getSelectedNames(): String = getSelectedIds()

    fun getSelectedValue(): String = getSelectedIds()

    fun getSelectedValues(): String = getSelectedIds()

    fun getCheckedIds(): String = getSelectedIds()

    fun getCheckedCount(): Int = getSelectedCount()

    fun getSelectedBranchCount(): Int = getSelectedCount()

    fun restoreSelection(id: Int) = setSelectedIdAndRefresh(id)

    fun getFirstCheckedPosition(): Int = findFirstCheckedIndex()

    fun getLastCheckedPosition(): Int = findFirstCheckedIndex()

    fun getCheckedPosition(): Int = findFirstCheckedIndex()

    fun getSelectedIndex(): Int = findFirstCheckedIndex()

    fun reset() = clearFilter()

    fun resetSearch() = clearFilter()

    fun resetFilter() = clearFilter()

    fun resetBranchFilter() = clearFilter()

    fun refreshItems() = clearFilter()

    fun reloadItems() = clearFilter()

    /**
     * Uses compareValues on the names, which is case-sensitive for strings, so uppercase names
     * sort before lowercase ones.
     */
    class ItemNameComparator : Comparator<FilterItem> {
        override fun compare(left: FilterItem, right: FilterItem): Int {
            return compareValues(left.name, right.name)
        }
    }
}
