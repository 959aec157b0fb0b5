/*
 * Shows a filterable checkbox list of FilterItem rows and reports the selection as a
 * comma-separated id string. All state changes start in bindItem. In multi-select mode a tap flips
 * the row's isChecked, and applyCheck keeps the id-0 All row in step on both the filtered and the
 * full list. In single-select mode a tap only moves selectedId and redraws. submitFilterItems
 * sorts and stores the rows and may prepend the All row, while the getters read getAllItems(); the
 * one-line functions at the end forward to these members.
 */
package app.filter4

import android.content.Context
import android.util.Log
import app.filter.BaseBindingAdapter
import app.model.FilterItem
import app.ui.binding.LayFilterBinding
import app.extensions.onClick
import com.rmadeindia.rvms.bike.R

/**
 * Checkbox list of FilterItem rows with an optional single-select mode. In multi-select mode,
 * a row with id 0 acts as "All".
 */
class CheckFilterAdapter(private val mContext: Context) :
    BaseBindingAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var changeListener: CheckChangeListener? = null
    /**
     * Chooses the source of truth for checks: selectedId in single-select mode, each item's
     * isChecked otherwise.
     */
    private var singleSelect = false
    /**
     * Starts at 0, so single-select mode marks the id-0 row until a click or selectId changes it.
     */
    private var selectedId = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItem, position: Int) {
        // The old listener is cleared first because the view may be reused from another row, and
        // setting isChecked below would otherwise fire that row's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.name
        binding.checkBox.isChecked = when {
            singleSelect -> item.id == selectedId
            else -> item.isChecked
        }
        binding.checkBox.setOnCheckedChangeListener { button, check ->
            when {
                singleSelect -> {
                    selectedId = item.id
                    notifyDataSetChanged()
                }

                else -> {
                    Log.e("TAG", "populateItem: check all")
                    item.isChecked = check
                    // The tapped item's isChecked is already set, so the count that applyCheck
                    // takes includes it. The filtered pass runs before the redraw, and the
                    // full-list pass after it updates the list that getSelectedIds reads.
                    applyCheck(check, item, getFilteredItems())
                    notifyDataSetChanged()
                    applyCheck(check, item, getAllItems())

                }
            }
            // In single-select mode, tapping the already checked box passes false here, yet the
            // row stays selected: selectedId keeps its id and the rebind checks it again.
            changeListener?.onCheckChanged(check)

        }
        binding.root.onClick {
            when {
                singleSelect -> {
                    selectedId = item.id
                    notifyDataSetChanged()
                    changeListener?.onCheckChanged(item.id == selectedId)
                }

                else -> {
                    // Flipping the box fires the check listener set above, which does the update
                    // and notifies changeListener.
                    binding.checkBox.isChecked = !item.isChecked
                }
            }

        }
    }

    /**
     * Example in multi-select mode: rows All(0), 3 checked, 5 unchecked and 7 checked give "3,7";
     * the All row is never listed.
     */
    fun getSelectedIds(): String {
        val builder = StringBuilder()
        return when {
            singleSelect -> {
                selectedId.toString()
            }

            else -> {
                for (item in getAllItems()) {
                    if (item.id != 0 && item.isChecked) {
                        builder.append(if (builder.isNotEmpty()) "," + item.id else item.id.toString())
                    }
                }
                builder.toString()
            }
        }

    }

    fun getSelectedCount(): Int {
        val linkValue = getSelectedIds()
        // An empty string gives 0; otherwise the parts are counted, so "3,7" gives 2. In
        // single-select mode the id string is never empty, so the count is 1.
        return if (linkValue.equals("", true)) {
            0
        } else {
            linkValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().count()
        }
    }

    /**
     * Index into getAllItems() of the first checked row other than id 0. With nothing checked it
     * also returns 0, the same as a match at the first row.
     */
    fun getFirstSelectedIndex(): Int {
        var index = 0
        for (i in 0 until getAllItems().count()) {
            if (getAllItems()[i].id != 0 && getAllItems()[i].isChecked) {
                index = i
                break
            }
        }
        return index

    }

    fun selectId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    private fun applyCheck(
        check: Boolean,
        checkedItem: FilterItem,
        list: ArrayList<FilterItem>
    ) {
        // The entry with id 0 is the "All" entry
        if (checkedItem.id != 0) {
            // True when every row except All is checked: with 4 rows (All plus three) and selected
            // ids "2,5,9", 3 == 4 - 1.
            val isAllCheck = getSelectedCount() == getAllItems().count().minus(1)
            list.firstOrNull { it.id == 0 }?.isChecked = isAllCheck
        } else {
            // Ticking or unticking All sets every row in the given list the same way.
            list.forEach { it.isChecked = check }
        }
    }

    fun submitFilterItems(filterItems: ArrayList<FilterItem>) {
        if (filterItems.size > 1) {
            // Sorts the caller's list in place by name before it is stored.
            filterItems.sortWith(compareBy { it.name })
        }

        setItems(filterItems)

        // All is added only when the first row after sorting is not id 0. Its check is computed
        // before the insert, so getAllItems().count() is the number of real rows.
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val name = mContext.getString(R.string.all)
            addItem(
                0, FilterItem(
                    name, id = 0, isChecked = getSelectedCount() == getAllItems().count()
                )
            )
        }
        notifyDataSetChanged()
    }

    fun clearFilter() {
        // Runs the adapter's filter with an empty query.
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: CheckChangeListener) {
        this.changeListener = onChildCheckChange
    }

    fun setSingleSelect(w: Boolean) {
        this.singleSelect = w
    }

    override fun getItemCount(): Int {
        // Reports the number of filtered rows, not getAllItems().
        return getFilteredItems().size
    }

    // Names the filter dialogs call for the members above.
    fun setSingleMode(single: Boolean) = setSingleSelect(single)

    fun setSingleSelection(single: Boolean) = setSingleSelect(single)

    /**
     * Inverts its argument: setMultiSelect(true) turns single-select off.
     */
    fun setMultiSelect(multi: Boolean) = setSingleSelect(!multi)

    fun setCheckListener(listener: CheckChangeListener) = setChangeListener(listener)

    fun getSelectedCompanyIds(): String = getSelectedIds()

    fun getSelectedText(): String = getSelectedIds()

    fun getCheckedIds(): String = getSelectedIds()

    fun getCheckedCount(): Int = getSelectedCount()

    fun setSelectedIdAndNotify(id: Int) = selectId(id)

    fun restoreSelection(id: Int) = selectId(id)

    fun getFirstCheckedPosition(): Int = getFirstSelectedIndex()

    fun getFirstSelectedPosition(): Int = getFirstSelectedIndex()

    fun getSelectedPosition(): Int = getFirstSelectedIndex()

    fun getCheckedPosition(): Int = getFirstSelectedIndex()

    fun reset() = clearFilter()

    fun resetSearch() = clearFilter()

    fun resetFilter() = clearFilter()

    fun sortBySelection() = clearFilter()

    interface CheckChangeListener {
        fun onCheckChanged(check: Boolean)
    }
}
