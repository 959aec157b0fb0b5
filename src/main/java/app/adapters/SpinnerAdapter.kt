/*
 * Shows a checkbox list of SpinnerItem rows in one of two modes. In single-choice mode one
 * selectedSpinnerId is tracked; in multi-choice mode each item's isChecked flag is used, and
 * spinnerId 0 acts as an "All" row. bind wires each row's checkbox and row click so they update
 * the selection, refresh the list and call OnSpinnerCheckListener. Callers read the choice back
 * through getSavedItems as an id string, or through getSelectedCount as a number. Ids are compared
 * after toInt, so every check works on the integer form.
 */
package app.adapters

import android.content.Context
import app.filter.BaseBindingAdapter
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import app.extensions.onClick

class SpinnerAdapter(mContext: Context) : BaseBindingAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {
    /**
     * This starts in multi mode. setSingleSelection changes it, and the change only shows once the
     * rows are bound again.
     */
    private var singleSelection = false
    private var selectedSpinnerId: Int = 0
    private var spinnerListener: OnSpinnerCheckListener? = null

    // Spinner id 0 is the "All" entry: toggling it sets every item, toggling any other item re-syncs it.
    private fun updateChildrenChecked(checked: Boolean, parentItem: SpinnerItem, list: ArrayList<SpinnerItem>) {
        if(parentItem.spinnerId.toInt() == 0) {
            list.forEach {
                it.isChecked = checked
            }
        } else {
            val isAllChecked: Int = getSelectedCount()
            val parentItem = list.find { it.spinnerId.toInt() == 0 }
            // The original list is compared here, excluding the "All" entry.
            val isChecked: Int = getOriginalList().count { it.spinnerId.toInt() != 0 }
            if(isAllChecked == isChecked) {
                parentItem?.isChecked = true
            } else {
                parentItem?.isChecked = false
            }
        }
    }

    fun setItems(alData: ArrayList<SpinnerItem>) {
        // Items are appended and the list is not cleared first, so calling this twice keeps both
        // batches.
        addItems(alData)
        notifyDataSetChanged()
    }

    /**
     * In multi mode this gives the ids of checked non-zero items in original-list order, for
     * example "2,5", or an empty string when none are checked. In single mode it gives the
     * selected id even when that id is 0.
     */
    fun getSavedItems(): String {
        val list = StringBuilder()
        if (singleSelection) {
            return selectedSpinnerId.toString()
        }
        else {
            getOriginalList().forEach {
                val item: SpinnerItem = it
                if (item.spinnerId.toInt() != 0 && item.isChecked) {
                    val itemId = item.spinnerId.toInt()
                    if (list.isNotEmpty()) {
                        list.append(",$itemId")
                    } else {
                        list.append(itemId)
                    }
                }
            }
            return list.toString()
        }
    }

    /**
     * An empty string gives 0 and "2,5" gives 2. Single mode always gives 1.
     */
    fun getSelectedCount(): Int {
        val size = getSavedItems().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        val setCount = getSavedItems().equals("", ignoreCase = true)
        return if (setCount) 0 else size
    }

    /**
     * This returns an index into the original list, not the filtered one. It returns 0 when
     * nothing besides "All" is checked.
     */
    fun getFirstCheckedPosition(): Int {
        for (i in getOriginalList().indices) {
            val item: SpinnerItem = getOriginalList()[i]
            if (item.spinnerId.toInt() != 0 && item.isChecked) {
                return i
            }
        }
        return 0
    }

    override fun bind(holder: LayFilterBinding, item: SpinnerItem, position: Int) {
        // The listener is removed first so that restoring the checkbox state on a recycled row
        // does not trigger a selection change.
        holder.checkBox.setOnCheckedChangeListener(null)

        holder.nameText.text = item.spinnerText

        if (singleSelection) {
            holder.checkBox.isChecked = item.spinnerId.toInt() == selectedSpinnerId
        } else {
            holder.checkBox.isChecked = item.isChecked
        }

        holder.checkBox.setOnCheckedChangeListener { buttonView, checked ->
            if (singleSelection) {
                selectedSpinnerId = item.spinnerId.toInt()
                notifyDataSetChanged()
            } else {
                item.isChecked = checked
                // The filtered list is synced before the redraw and the original list after it, so
                // the "All" row matches in both lists.
                updateChildrenChecked(checked, item, getFilteredList())
                notifyDataSetChanged()
                updateChildrenChecked(checked, item, getOriginalList())
            }
            spinnerListener?.onSelectionChanged()
        }

        holder.root.onClick {
            if (singleSelection) {
                selectedSpinnerId = item.spinnerId.toInt()
                notifyDataSetChanged()
                // This call requires that setSpinnerListener was called first. The checkbox path
                // above uses a null-safe call instead.
                spinnerListener!!.onSelectionChanged()
            } else {
                // In multi mode the row click only flips the checkbox, and its change listener
                // does the real update.
                holder.checkBox.isChecked = !item.isChecked
            }
        }
    }

    /**
     * This re-runs the adapter's filter with an empty constraint.
     */
    fun applyFilter() {
        filter.filter("")
    }

    fun setSpinnerListener(onChildCheckChange: OnSpinnerCheckListener) {
        spinnerListener = onChildCheckChange
    }

    interface OnSpinnerCheckListener {
        fun onSelectionChanged()
    }

    fun setSelectedSpinnerId(spinnerId: Int) {
        // The refresh redraws every row so the checkbox of the old selection is cleared and the
        // new one is checked.
        selectedSpinnerId = spinnerId
        notifyDataSetChanged()
    }

    fun setSingleSelection(singleSelection: Boolean) {
        this.singleSelection = singleSelection
    }
}
