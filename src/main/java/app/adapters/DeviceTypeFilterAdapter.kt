/*
 * Backs a checkbox list of device models for a filter screen, set up like the company list: an
 * "All" row of model id 0 at the top, ticks handled in the checked-change listener, rows drawn
 * from the filtered list, and ids and counts read from the full list. In multi-select, each tick
 * updates the flags and the All row, then calls the device-check listener; single-select mode
 * stores one model id instead.
 */
package app.adapters

import android.content.Context
import app.filter.BaseBindingAdapter
import app.extensions.onClick
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.DeviceTypeItem

class DeviceTypeFilterAdapter(private val context: Context) :
    BaseBindingAdapter<DeviceTypeItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: OnDeviceCheckListener? = null
    private var selectedDeviceModelId: Int = 0
    private var singleSelect = false

    fun setFilterItems(filterItems: ArrayList<DeviceTypeItem>) {
        // All is added only when the first entry's id is not 0; the caller's list is changed in
        // place.
        if (filterItems.size > 0 && filterItems[0].deviceModelId != 0)
            filterItems.add(0, DeviceTypeItem(0, context.getString(R.string.all), true))
        setItems(filterItems)
        notifyDataSetChanged()
    }

    override fun bind(binding: LayFilterBinding, item: DeviceTypeItem, position: Int) {
        // Clear the listener before setting isChecked so a recycled view does not fire the
        // previous row's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.deviceModel
        binding.checkBox.isChecked = if (singleSelect) item.deviceModelId == selectedDeviceModelId else item.isCheck
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelect) {
                selectedDeviceModelId = item.deviceModelId
                notifyDataSetChanged()
            } else {
                item.isCheck = isChecked
                // Updates the filtered list before the redraw and the full list after it, and
                // notifies the listener only once both are done.
                setCheckInList(isChecked, item, getFilteredItems())
                notifyDataSetChanged()
                setCheckInList(isChecked, item, getAllItems())
                childCheckListener?.onDeviceChecked()
            }
        }
        binding.root.onClick {
            if (singleSelect) {
                selectedDeviceModelId = item.deviceModelId
                notifyDataSetChanged()
                childCheckListener?.onDeviceChecked()
            } else {
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    private fun setCheckInList(checkStatus: Boolean, item: DeviceTypeItem, list: ArrayList<DeviceTypeItem>) {
        if (item.deviceModelId != 0) {
            // Keep the entry with model id 0 in sync with the individual selections
            val isCheck = getSelectedCount() == getAllItems().size - 1
            // Nothing more to update when this list lacks the All row.
            val allItem = list.firstOrNull { it.deviceModelId == 0 } ?: return
            allItem.isCheck = isCheck
        } else {
            // Ticking or unticking All applies the same state to every entry in the list.
            list.forEach { it.isCheck = checkStatus }
        }
    }

    fun getSelectedIds(): String {
        if (singleSelect) return selectedDeviceModelId.toString()
        // For example "2,5"; the result is empty when only All, or nothing, is ticked.
        return getAllItems()
            .filter { it.deviceModelId != 0 && it.isCheck }
            .joinToString(",") { it.deviceModelId.toString() }
    }

    fun getSelectedCount(): Int {
        val ids = getSelectedIds()
        return if (ids != "") ids.split(",").size else 0
    }

    fun getFirstSelectedIndex(): Int {
        for (i in getAllItems().indices) if (getAllItems()[i].deviceModelId != 0 && getAllItems()[i].isCheck) return i
        return 0
    }

    fun resetFilter() { filter.filter("") }

    fun setChildCheckListener(onChildCheckChange: OnDeviceCheckListener) { childCheckListener = onChildCheckChange }
    fun setSelectedDeviceModelIdAndRefresh(id: Int) {
        selectedDeviceModelId = id
        notifyDataSetChanged()
    }
    /**
     * Only changes the mode; rows show the change on their next bind.
     */
    fun setSingleSelect(v: Boolean) { singleSelect = v }

    interface OnDeviceCheckListener { fun onDeviceChecked() }
}
