/*
 * Provides the same checkbox filter list as CheckFilterAdapter, but keeps the single-select id as
 * text and tells its listener only that the selection changed. In multi-select mode a tap updates
 * isChecked, and applyCheckAndNotify keeps the id-0 All row in step on the filtered and the full
 * list. submitFilterItems adds the All row only in multi-select mode, so setSingleSelect has to be
 * called before it. getSelectedText builds the id string that the count and the forwarding getters
 * read.
 */
package app.filter4

import android.content.Context
import app.filter.BaseBindingAdapter
import app.model.FilterItem
import app.ui.binding.LayFilterBinding
import app.extensions.onClick
import com.rmadeindia.rvms.bike.R

class IdFilterAdapter(private val mContext: Context) :
    BaseBindingAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var changeListener: SelectionListener? = null
    private var singleSelect = false
    /**
     * Holds the single-select id as text. It stays empty until a row is picked and is assigned
     * only from item ids in this class.
     */
    private var selectedText = ""

    override fun bindItem(binding: LayFilterBinding, item: FilterItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.name
        when {
            singleSelect -> {
                // Without a selection the check state is left as it is
                if (selectedText != "") {
                    // toInt() parses here because selectedText holds only an item id once it is
                    // non-empty.
                    binding.checkBox.isChecked = item.id == selectedText.toInt()
                }
            }

            else -> binding.checkBox.isChecked = item.isChecked
        }
        binding.checkBox.setOnCheckedChangeListener { _, check ->
            when {
                singleSelect -> {
                    selectedText = item.id.toString()
                    notifyDataSetChanged()
                }

                else -> {
                    item.isChecked = check
                    // The tapped item's isChecked is set first, so the selected count that decides
                    // the All row includes it.
                    applyCheckAndNotify(check, item, getFilteredItems())
                    notifyDataSetChanged()
                    // This second pass applies the same update over the full list.
                    applyCheckAndNotify(check, item, getAllItems())

                }
            }
            // Fires for taps in both modes; the listener gets no check state.
            changeListener?.onSelectionChanged()

        }
        binding.root.onClick {
            when {
                singleSelect -> {
                    selectedText = item.id.toString()
                    notifyDataSetChanged()
                    changeListener?.onSelectionChanged()
                }

                else -> {
                    // Flipping the box fires the check listener above, which applies the change.
                    binding.checkBox.isChecked = !item.isChecked
                }
            }

        }
    }

    /**
     * In single-select mode returns selectedText as is, possibly empty. Otherwise it joins the
     * checked ids without All, e.g. "4,8".
     */
    fun getSelectedText(): String {
        val builder = StringBuilder()
        when {
            singleSelect -> {
                builder.append(selectedText)
            }

            else -> {
                for (item in getAllItems()) {
                    if (item.id != 0 && item.isChecked) {
                        builder.append(if (builder.isNotEmpty()) "," + item.id else item.id.toString())
                    }
                }
            }
        }

        return builder.toString()
    }

    fun getSelectedCount(): Int {
        val linkValue = getSelectedText()
        // A single-select pick of id 0 counts as none. An empty string also gives 0, because split
        // yields one empty part, which dropLastWhile removes.
        return if (linkValue.equals("0", true)) {
            0
        } else {
            linkValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().count()
        }
    }

    /**
     * Returns 0 both when the first checked non-All row is at index 0 and when nothing is checked.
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

    private fun applyCheckAndNotify(
        check: Boolean,
        checkedItem: FilterItem,
        list: ArrayList<FilterItem>,
        notify: Boolean = false
    ) {
        // The entry with id 0 is the "All" entry
        if (checkedItem.id != 0) {
            val isAllCheck = getSelectedCount() == getAllItems().count().minus(1)
            list.firstOrNull { it.id == 0 }?.isChecked = isAllCheck
        } else {
            list.forEach { it.isChecked = check }
        }
        // Both calls in bindItem leave notify false, so the listener is fired from the check
        // listener instead.
        if (notify) {
            changeListener?.onSelectionChanged()
        }

    }

    fun submitFilterItems(TestModels: ArrayList<FilterItem>) {
        if (TestModels.size > 1) {
            TestModels.sortWith(compareBy { it.name })
        }

        // The sort above changes the caller's list; the adapter is given a copy of it.
        setItems(ArrayList(TestModels))

        // Skips All in single-select mode. Example: three rows all checked give count 3 == 3, so
        // All starts checked.
        if (!singleSelect && TestModels.size > 0 && TestModels[0].id != 0) {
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

    fun setChangeListener(onChildCheckChange: SelectionListener) {
        this.changeListener = onChildCheckChange
    }

    fun setSingleSelect(w: Boolean) {
        this.singleSelect = w
    }

    // Names the filter dialogs call for the members above.
    fun setSelectionListener(listener: SelectionListener) = setChangeListener(listener)

    fun getSelectedIds(): String = getSelectedText()

    fun getSelectedPosition(): Int = getFirstSelectedIndex()

    fun resetSearch() = clearFilter()

    fun resetFilter() = clearFilter()

    fun sortBySelection() = clearFilter()

    interface SelectionListener {
        fun onSelectionChanged()
    }
}
