/*
 * Shows SpinnerItem rows with checkboxes in either single-select or multi-select mode;
 * single-select is the default. setItemsWithAll sorts the rows by text and, unless the first row
 * already has id 0, inserts an "All" row there. bindItem draws each box from selectedId or from
 * the item's isChecked, depending on the mode. Changes go through onItemCheckedChanged, which
 * updates state, redraws and reports the new state, the id and the position to the listener. Ids
 * are strings in the model and are parsed with toInt wherever they are compared or exported, so a
 * non-numeric id throws NumberFormatException.
 */
package app.adapters

import android.content.Context
import android.util.Log
import app.extensions.onClick
import app.filter.BaseBindingAdapter
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import com.rmadeindia.rvms.bike.R

class SpinnerCheckboxAdapter(private val context: Context) :
    BaseBindingAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var changeListener: OnChildCheckChangeListener? = null
    /**
     * Used only in single-select mode; 0 is the All row's id.
     */
    private var selectedId = 0
    private var singleSelectMode = true
    fun setItemsWithAll(filterItems: ArrayList<SpinnerItem>) {
        val size = filterItems.size
        // Lists of zero or one row are left unsorted. compareValues on the text is case-sensitive,
        // so "Zone" sorts before "alpha".
        if (size > 1) {

            filterItems.sortWith { o1, o2 ->
                compareValues(o1.spinnerText, o2.spinnerText)
            }

        }
        setItems(filterItems)

        // The id check stops a second All row from being added when the list already starts with
        // one. Because it runs after setItems, the count below is taken over the rows just set.
        if (filterItems.size > 0 && filterItems[0].spinnerId.toInt() != 0) {

            val buttonLabel = context.getString(R.string.all)
            // With four rows, All starts checked only when getSelectedCount returns 4.
            val allChecked = getSelectedCount() == getItems().size
            addItem(
                0, SpinnerItem(
                    "0"
                    , buttonLabel
                   ,allChecked
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * In single-select mode only selectedId is returned. Otherwise the ids of checked rows are
     * parsed and joined, so ids "07" and "12" give "7,12".
     */
    fun getSelectedIdsCsv(): String {
        val mess = StringBuilder()
        if (singleSelectMode) {
            return selectedId.toString()

        }
        for (item in getItems()) {
            if (item.spinnerId.toInt() != 0 && item.isChecked) {
                val appendValue = "${if (mess.isNotEmpty()) "," else ""}${item.spinnerId.toInt()}"
                mess.append(appendValue)
            }
        }
        return mess.toString()
    }

    fun getSelectedCount(): Int {
        val result = getSelectedIdsCsv().split(",".toRegex()).dropLastWhile { it.isEmpty() }
        return if (!getSelectedIdsCsv()
                .equals("", true)
        ) result.size else 0
    }

    /**
     * Falls back to 0, the All row's index once it has been inserted.
     */
    fun getFirstCheckedIndex(): Int {
        for (i in 0 until getItems().size) {
            val item = getItems()[i]
            if (item.spinnerId.toInt() != 0 && item.isChecked) {
                return i
            }
        }
        return 0
    }

    /**
     * In single-select mode the id is recorded and all rows are redrawn, so the previous choice
     * unchecks. In multi-select mode the item and the All row are updated in both lists. In both
     * modes the listener receives the checkbox's new state.
     */
    private fun onItemCheckedChanged(item: SpinnerItem, isChecked: Boolean, pos: Int) {
        if (singleSelectMode) {

            selectedId = item.spinnerId.toInt()

            notifyDataSetChanged()
        } else {

            Log.e("TAG", "populateItem: check all")
            item.isChecked = isChecked
            applyCheckToList(isChecked, item, getFilteredItems())
            notifyDataSetChanged()
            applyCheckToList(isChecked, item, getItems())

        }

        if (changeListener != null) {
            // The position is the one captured when the row was last bound.
            changeListener!!.onChildChecked3(
                isChecked, item.spinnerId.toInt(), pos)
        } else {
            Log.e("TAG", "populateItem: onChildCheckChange null")
        }

    }
    private fun applyCheckToList(
        isChecked: Boolean,
        item: SpinnerItem,
        list: ArrayList<SpinnerItem>
    ) {

        val itemId = item.spinnerId.toInt()
        if (itemId != 0) {
            // Checking a single entry always unchecks the "All" entry (id 0)
            list.firstOrNull { it.spinnerId.toInt() == 0 }?.isChecked = false
        } else {
            list.forEach {
                it.isChecked = isChecked
            }
        }
    }

    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        // The old listener is cleared first, so setting isChecked on a recycled view does not fire
        // the previous item's handler.
        binding.checkBox.setOnCheckedChangeListener(null)

        binding.nameText.text  = item.spinnerText
        binding.checkBox.isChecked =
            if (singleSelectMode)
                item.spinnerId.toInt() == selectedId
            else
                item.isChecked
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckedChanged(item, isChecked, position)
        }
        binding.root.onClick {
            if (singleSelectMode) {
                // setSelectedId does not refresh, so the notify is explicit. The rebind happens
                // later, so the listener is told directly that the tapped item is checked.
                setSelectedId(item.spinnerId.toInt())
                notifyDataSetChanged()
                if (changeListener != null) {
                    changeListener!!.onChildChecked3(
                        true,
                        item.spinnerId.toInt(),
                        position
                    )
                }
            } else {
                // In multi-select mode, flipping the box sends the tap through
                // onItemCheckedChanged.
                binding.checkBox.isChecked = !item.isChecked
            }
        }
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.changeListener = onChildCheckChange
    }

    /**
     * Only stores the id. Rows redraw only after a later notify, such as the one in
     * selectAndRefresh.
     */
    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    fun selectAndRefresh(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    /**
     * The count follows getFilteredItems, while the selection helpers above scan getItems.
     */
    override fun getItemCount(): Int {
        return getFilteredItems().size
    }

    interface OnChildCheckChangeListener {
        fun onChildChecked3(isChecked: Boolean, id: Int, pos: Int)
    }

    /**
     * For single or multi select
     */
    fun setSingleSelectMode(isSingleSelect: Boolean) {
        // Switching modes does not redraw; rows pick up the new mode the next time they are bound.
        singleSelectMode = isSingleSelect
    }
}
