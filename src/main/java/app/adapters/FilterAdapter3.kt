/*
 * Shows a list of DefaultItem rows, each with a checkbox and a name, sorted by name, with an "All"
 * row of id 0 put first. Each bind sets the row's check state from the current mode. In
 * single-selection mode it uses one selectedId; otherwise it uses each item's isCheck flag, and
 * the "All" row is kept in step with the other rows. Checkbox changes and row clicks update that
 * state, refresh the list and report to an OnChildCheckChangeListener. Callers read the result as
 * a comma-joined id string or as a count.
 */
package app.adapters

import android.content.Context
import android.util.Log
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingAdapter
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.DefaultItem
import app.extensions.onClick

class FilterAdapter3(
    private val mContext: Context
): BaseBindingAdapter<DefaultItem, LayFilterBinding>(LayFilterBinding::inflate){
    /**
     * Nothing shown here sets this to false, so binding starts in single-selection mode.
     */
    private var singleSelection = true
    private var selectedId: Int = 0
    private var onChildCheckChange: OnChildCheckChangeListener? = null

    // Id 0 is the "All" entry: toggling it sets every item, toggling any other item re-syncs it.
    private fun updateChildrenChecked(checked: Boolean, parentItem: DefaultItem, list: ArrayList<DefaultItem>) {
        if(parentItem.id == 0) {
            list.forEach {
                it.isCheck = checked
            }
        } else {
            val isAllChecked: Int = getSelectedCount()
            val parentItem = list.find { it.id == 0 } // Select all
            val isChecked: Int = getOriginalList().size - 1
            if(isAllChecked == isChecked) {
                parentItem?.isCheck = true
            } else {
                parentItem?.isCheck = false
            }
        }
    }

    fun setItems(filterItems: ArrayList<DefaultItem>) {
        clearItems()
        // This sorts the caller's list in place. The sort runs before the "All" row is added, so
        // that row stays first and is not sorted by name.
        if (filterItems.size > 1) filterItems.sortWith(compareBy { it.name })

        addItems(filterItems)

        // An empty list gets no "All" row, so the adapter stays empty.
        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            val selectAllItem = DefaultItem(0, mContext.getString(R.string.all))
            addItem(0, selectAllItem)
        }
        notifyDataSetChanged()
    }

    fun showAllOnly() {
        clearItems()
        val selectAllItem = DefaultItem(0, mContext.getString(R.string.all))
        addItem(0, selectAllItem)
        notifyDataSetChanged()
    }

    fun clearSelectedId() {
        selectedId = 0
    }

    /**
     * In multi mode this gives the ids of checked rows in original-list order, skipping id 0, for
     * example "3,7". If nothing is checked it gives an empty string.
     */
    fun getSelectedIds(): String {
        val list = StringBuilder()
        if (singleSelection) {
            return selectedId.toString()
        }
        else {
            getOriginalList().forEach {
                val item: DefaultItem = it
                if (item.id != 0 && item.isCheck) {
                    val itemId = item.id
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
     * An empty id string counts as 0 and "3,7" counts as 2. In single mode the id string is never
     * empty, so the count is 1 even when selectedId is 0.
     */
    fun getSelectedCount(): Int {
        val size = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        val setCount = getSelectedIds().equals("", ignoreCase = true)
        return if (setCount) 0 else size
    }

    /**
     * This gives an index into the original list. When no row is checked it falls back to 0, which
     * is where the "All" row sits after setItems.
     */
    fun getFirstCheckedPosition(): Int {
        for (i in getOriginalList().indices) {
            val item: DefaultItem = getOriginalList()[i]
            if (item.id != 0 && item.isCheck) {
                return i
            }
        }
        return 0
    }

    override fun bindItem(holder: LayFilterBinding, item: DefaultItem, position: Int) {
        // The listener is removed first so that setting isChecked on a recycled view does not fire
        // the previous row's callback.
        holder.checkBox.setOnCheckedChangeListener(null)

        holder.nameText.text = item.name

        if (singleSelection) {
            holder.checkBox.isChecked = item.id == selectedId
        } else {
            holder.checkBox.isChecked = item.isCheck
        }

        holder.checkBox.setOnCheckedChangeListener { buttonView, checked ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                Log.e("TAG","populateItem: check all")
                item.isCheck = checked
                // The filtered list is synced and redrawn first, and the original list afterwards.
                // Both may hold the same item objects, but each needs its own "All" row updated.
                updateChildrenChecked(checked, item, getFilteredList())
                notifyDataSetChanged()
                updateChildrenChecked(checked, item, getOriginalList())
            }
            // position is the index in the filtered list, because getItemCount counts that list.
            onChildCheckChange?.onChildChecked(checked, position, item.id)
        }

        holder.root.onClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                // selectedId was just set to item.id, so this always reports true.
                onChildCheckChange?.onChildChecked(item.id == selectedId, position, item.id)
            } else {
                // Toggling the checkbox fires its change listener above, which does the update and
                // the callback.
                holder.checkBox.isChecked = !item.isCheck
            }
        }
    }

    fun applyFilter() {
        filter.filter("")
    }

    fun setChildCheckChangeListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.onChildCheckChange = onChildCheckChange
    }

    interface OnChildCheckChangeListener {
        fun onChildChecked(isChecked: Boolean, position: Int, id: Int)
    }

    override fun getItemCount(): Int {
        return getFilteredList().size
    }
}
