/*
 * Drives a checkbox list of spinner entries whose string ids must parse as integers. It switches
 * between single choice, the default, tracked by selectedId, and multi choice, tracked by each
 * item's isChecked. setSpinnerItems sorts the rows by text, hands them to the base adapter and
 * always puts an "All" row with id "0" in front. Row taps and checkbox changes go through
 * onItemCheckChanged, which updates the state and reports the checked value, the numeric id and
 * the row position to the listener.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.widget.CompoundButton
import app.filter.BaseBindingAdapter
import app.util.ViewUtils
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem

class SpinnerFilterAdapter(private val context: Context) : BaseBindingAdapter<SpinnerItem, LayFilterBinding>(
    {inflater, parent, attachToRoot -> LayFilterBinding.inflate(inflater, parent, attachToRoot)})  {

    private var childCheckListener: SpinnerCheckListener? = null
    private var selectedId = 0
    // Starts true, unlike the driver list, so this adapter is single-choice until
    // setSingleMode(false) is called.
    private var singleMode = true
    // Changes the id without refreshing the list; setSelectedIdAndNotify also redraws the rows.
    fun setSelectedId(v: Int) { selectedId = v }

    interface SpinnerCheckListener {
        fun onChildChecked(checked: Boolean, spinnerId: Int, position: Int)
    }
    fun setSelectedIdAndNotify(v: Int) { selectedId = v; notifyDataSetChanged() }

    fun setSingleMode(w: Boolean) {
        singleMode = w
    }
    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        binding.apply {
            // Cleared first so that setting isChecked while rebinding a recycled row does not call
            // onItemCheckChanged.
            binding.checkBox.setOnCheckedChangeListener(null)
            nameText.text = item.spinnerText
            checkBox.isChecked = if (singleMode) item.spinnerId.toInt() == selectedId else item.isChecked
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                onItemCheckChanged(item, position,  button, isChecked)
            }
            ViewUtils.setClickListener(root) {
                if (singleMode){
                    // Integer.parseInt throws NumberFormatException when spinnerId is not numeric,
                    // so every id must be an integer string.
                    setSelectedId(Integer.parseInt(item.spinnerId))
                    notifyDataSetChanged()
                    // A tap in single mode always reports checked = true, and the call is skipped
                    // when no listener is set.
                    childCheckListener?.onChildChecked(true, item.spinnerId.toInt(), position)
                } else {  binding.checkBox.isChecked = !item.isChecked }
            }
        }
    }

    private fun onItemCheckChanged(item: SpinnerItem, position: Int,   buttonView: CompoundButton,
                           isChecked: Boolean) {

        if (singleMode){
            setSelectedId(Integer.parseInt(item.spinnerId))
            notifyDataSetChanged()
        } else {

            Log.e("TAG", "populateItem: check all")

            item.isChecked = isChecked
            // With a non-zero id the All row is unchecked in both lists, even when the item itself
            // is being checked. With id 0, every row takes the new state.
            setChildrenChecked(isChecked, item, originalList)
            notifyDataSetChanged()
            setChildrenChecked(isChecked, item, currentList)

        }

        // Unlike a single-mode tap, a checkbox change reports the checkbox's own isChecked value.
        if (childCheckListener != null){
            childCheckListener?.onChildChecked(isChecked, item.spinnerId.toInt(), position)
        } else {
            Log.e("TAG", "populateItem: onChildCheckChange null")
        }
    }

    // Id 0 is the "All" entry: toggling it toggles every item, toggling any other item unchecks it
    private fun setChildrenChecked(
        isChecked: Boolean,
        item: SpinnerItem,
        arrayList: ArrayList<SpinnerItem>
    ) {
        if (item.spinnerId.toInt() != 0) {
            arrayList.firstOrNull { it.spinnerId.toInt() == 0 }?.isChecked = false
        } else {
            arrayList.forEach { it.isChecked = isChecked }
        }
    }


    fun setSpinnerItems(filterItems: ArrayList<SpinnerItem>) {
        if (filterItems.size > 1) {
            filterItems.sortWith { o1, o2 ->
                compareValues(
                    o1.spinnerText, o2.spinnerText
                )
            }
        }
        submitList(filterItems)

        // The All row is added even to an empty list. Its starting state compares the selected
        // count with the list size: in multi mode, 2 of 2 rows flagged gives checked, while in
        // single mode the count is always 1.
        val item = SpinnerItem("0", context.getString(R.string.all), getSelectedCount() == currentList.size)
        insertItem(0, item)

        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val selectedIds = StringBuilder()

        // Single mode returns selectedId alone, "0" included.
        if (singleMode){ selectedIds.append(selectedId) }
        else
            currentList.filter { Integer.parseInt(it.spinnerId) != 0 && it.isChecked}.forEach{ spinnerItem  ->
                Integer.parseInt(spinnerItem.spinnerId).let { deviceId ->
                        if (selectedIds.isNotEmpty()) {
                            selectedIds.append(",$deviceId")
                        } else {
                            selectedIds.append("$deviceId")
                        }
                    }
                }

        return selectedIds.toString()
    }

    fun getSelectedCount(): Int {
        val ids = getSelectedIds()
        val mIdsArr = ids.split(Regex(",")).dropLastWhile { s -> s.isEmpty() }.toTypedArray()
        // Example: "3,5,8" splits into three parts and gives 3, while "" gives 0.
        return if (getSelectedIds().equals("", true)) 0 else mIdsArr.size
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setCheckListener(listener: SpinnerCheckListener) = setChildCheckListener(listener)

    fun setChildCheckListener(onChildCheckChange: SpinnerCheckListener) {
        childCheckListener = onChildCheckChange
    }

    // The row count comes from originalList, which is getFilteredItems(), not from currentList.
    override fun getItemCount(): Int {
        return originalList.size
    }

    fun getFirstCheckedPosition(): Int {
        for (i in 0 until currentList.size) {
            if (currentList[i].spinnerId.toInt() != 0 && currentList[i].isChecked) {
                return i
            }
        }
        // A result of 0 means no non-zero row is checked, and 0 is also the All row's index.
        return 0
    }

    // The list names this adapter uses: currentList holds every row, originalList the rows shown.
    private val currentList: ArrayList<SpinnerItem> get() = getAllItems()

    @get:JvmName("shownRows")
    private val originalList: ArrayList<SpinnerItem> get() = getFilteredItems()

    private fun submitList(list: List<SpinnerItem>) = setData(list)

    private fun insertItem(index: Int, item: SpinnerItem) = addItem(index, item)
}
