/*
 * Drives a checkbox list of drivers in one of two modes. In single-choice mode, selectedId decides
 * which row is checked; in multi-choice mode, each Driver's isCheck flag holds the state.
 * setDriverItems sorts the rows by name, hands them to the base adapter and puts an "All" row with
 * id 0 in front. Taps and checkbox changes go through onItemCheckChanged, which updates the flags,
 * keeps the All row in step through setChildrenChecked and notifies the listener. getSelectedIds
 * and getSelectedCount read the result back as a comma-separated id string.
 */
package app.adapters

import android.content.Context
import android.widget.CompoundButton
import app.filter.BaseBindingAdapter
import app.util.ViewUtils
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.DriverItem.Driver

class DriverFilterAdapter(private val context: Context) : BaseBindingAdapter<Driver, LayFilterBinding>(
    {inflater, parent, attachToRoot -> LayFilterBinding.inflate(inflater, parent, attachToRoot)}) {

    private var childCheckListener: DriverCheckListener? = null
    private var selectedId = 0
    // Starts false, so the adapter is multi-choice until setSingleMode(true) or
    // setMultiSelect(false) is called.
    private var singleMode = false

    interface DriverCheckListener {
        fun onChildCheckChanged()
    }

    fun setSelectedIdAndNotify(v: Int) { selectedId = v; notifyDataSetChanged() }

    fun setSingleMode(w: Boolean) {
        singleMode = w
    }
    override fun bindItem(binding: LayFilterBinding, item: Driver, position: Int) {
        binding.apply {
            // The old listener is cleared before isChecked is set, so that binding a recycled row
            // does not fire onItemCheckChanged for the item it showed before.
            binding.checkBox.setOnCheckedChangeListener(null)
            nameText.text = item.driverName
            checkBox.isChecked = if (singleMode) item.driverId == selectedId else item.isCheck
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                onItemCheckChanged(item,  button, isChecked)
            }
            ViewUtils.setClickListener(root) {
                if (singleMode){
                    selectedId = item.driverId
                    notifyDataSetChanged()
                    // A tap in single mode needs a listener already set through
                    // setChildCheckListener, because !! throws when it is null.
                    childCheckListener!!.onChildCheckChanged()
                } else {
                    // In multi mode the tap only flips the checkbox, which fires the listener set
                    // above, so every state change still goes through onItemCheckChanged.
                    binding.checkBox.isChecked = !item.isCheck
                }
            }
        }
    }

    private fun onItemCheckChanged(item: Driver,   buttonView: CompoundButton,
                           isChecked: Boolean) {
        if (singleMode){
            selectedId = item.driverId
            notifyDataSetChanged()

        } else {
            item.isCheck = isChecked
            // The flags are fixed in originalList, the adapter is refreshed, and then the same fix
            // is made in currentList. For a non-zero id the All flag is recomputed in each list;
            // for id 0 every row takes the new state.
            setChildrenChecked(isChecked, item, originalList)
            notifyDataSetChanged()
            setChildrenChecked(isChecked, item, currentList)
        }

        childCheckListener?.onChildCheckChanged()
    }

    // Id 0 is the "All" entry: toggling it toggles every item, toggling any other item updates it
    private fun setChildrenChecked(
        isChecked: Boolean,
        item: Driver,
        arrayList: ArrayList<Driver>
    ) {
        if (item.driverId != 0) {
            // "All" is checked only when the count of selected non-zero ids equals
            // the number of non-zero rows in currentList.
            val isAllChecked = getSelectedCount() == currentList.count { it.driverId != 0 }
            arrayList.firstOrNull { it.driverId == 0 }?.isCheck = isAllChecked
        } else {
            // Checking or unchecking All sets every row in the given list, the All row included.
            arrayList.forEach { it.isCheck = isChecked }
        }
    }

    fun setDriverItems(driverList: ArrayList<Driver>) {
        if (driverList.size > 1) {
            // Sorting reorders the caller's ArrayList in place; the List overload below passes a
            // copy instead.
            driverList.sortWith { o1, o2 ->
                compareValues(o1.driverName, o2.driverName)
            }
        }
        submitList(driverList)

        val size = driverList.size
        // An empty list gets no All row, and a list whose first row already has id 0 is not given
        // a second one. Example: in multi mode with three drivers all flagged isCheck, the
        // selected count is 3; if currentList also has 3 rows, All starts checked.
        if (size > 0 && driverList[0].driverId != 0) {
            val item = Driver().apply {
                driverId = 0
                driverName = context.getString(R.string.all)
                isCheck = getSelectedCount() == currentList.size
            }
            insertItem(0, item)
        }

        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val selectedIds = StringBuilder()

        // Single mode always yields exactly one id, even while selectedId is still 0, so
        // getSelectedCount is then 1.
        if (singleMode){ selectedIds.append(selectedId) }
        else
            currentList.filter { it.driverId != 0 && it.isCheck }
                .forEach { item ->
                    item.driverId.let { deviceId ->
                        if (selectedIds.isNotEmpty()) {
                            // Example: checked rows with ids 4 and 9 produce "4,9"; the All row is
                            // skipped by the filter above.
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
        // An empty string counts as 0; otherwise the count is the number of comma-separated parts,
        // so "4,9" gives 2.
        return if (getSelectedIds().equals("", true)) 0 else mIdsArr.size
    }

    fun clearFilter() {
        filter.filter("")
    }

    // Names the filter dialogs call.
    fun setDriverCheckListener(listener: DriverCheckListener) = setChildCheckListener(listener)

    // Copies the list into a new ArrayList, so the in-place sort does not reorder the caller's
    // list.
    fun setDriverItems(driverList: List<Driver>) = setDriverItems(ArrayList(driverList))

    // multi = true turns single mode off.
    fun setMultiSelect(multi: Boolean) = setSingleMode(!multi)

    fun setCheckListener(listener: DriverCheckListener) = setChildCheckListener(listener)

    fun setSearchKeyExtractor(extractor: ItemKeyExtractor<Driver>) = setKeyExtractor(extractor)

    fun resetSearch() = clearFilter()

    fun getCheckedCount(): Int = getSelectedCount()

    fun getCheckedPosition(): Int = getFirstCheckedPosition()

    fun getCheckedIds(): String = getSelectedIds()

    fun restoreSelection(id: Int) = setSelectedIdAndNotify(id)

    fun setChildCheckListener(onChildCheckChange: DriverCheckListener) {
        childCheckListener = onChildCheckChange
    }

    fun getFirstCheckedPosition(): Int {
        for (i in 0 until currentList.size) {
            if (currentList[i].driverId != 0 && currentList[i].isCheck) {
                return i
            }
        }
        // Returns 0 when no non-zero row is checked, which is the same index the All row takes
        // after setDriverItems.
        return 0
    }

    // The list names this adapter uses: currentList holds every row, originalList the rows shown.
    private val currentList: ArrayList<Driver> get() = getAllItems()

    @get:JvmName("shownRows")
    private val originalList: ArrayList<Driver> get() = getFilteredItems()

    private fun submitList(list: List<Driver>) = setData(list)

    private fun insertItem(index: Int, item: Driver) = addItem(index, item)
}
