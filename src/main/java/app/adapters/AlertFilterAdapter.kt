/*
 * Backs a checkbox list of alert types for a filter screen, where the entry with alertId 0 stands
 * for "All". A check change on any row runs onItemChecked. That updates the item, keeps "All" and
 * the other entries in step in both the filtered and full lists, redraws the rows and then calls
 * the AlertChangeListener. getSelectedIds and getSelectedCount read the choice back from the full
 * list, leaving out the "All" entry.
 */
package app.adapters

import android.content.Context
import android.widget.CompoundButton
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.AlertTypeBean
import app.extensions.onClick

class AlertFilterAdapter(private val mContext: Context) : BaseBindingAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate){
    private var changeListener: AlertChangeListener? = null

    fun setChangeListener(onChildCheckChange: AlertChangeListener) {
        changeListener = onChildCheckChange
    }

    fun setFilterItems(filterItems: ArrayList<AlertTypeBean>) {
        // Adds "All" to the caller's own list, and only when that list is non-empty and does not
        // already start with id 0, so a second call adds no duplicate.
        if (filterItems.size > 0 && filterItems[0].alertId != 0) {
            filterItems.add(0, AlertTypeBean(0, mContext.getString(R.string.all), true))
        }
        this.setItems(filterItems)
        notifyDataSetChanged()
    }

    override fun bind(binding: LayFilterBinding, item: AlertTypeBean, i: Int) {
        // Detaching the listener first keeps the isChecked set below from firing onItemChecked on
        // a recycled row.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.typeName
        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, buttonView, isChecked)
        }
        binding.root.onClick {
            // A row tap flips the checkbox, which then runs the listener set above.
            binding.checkBox.isChecked = !item.isCheck
        }
    }

    fun getSelectedIds(): String {
        val savedItems = StringBuilder()
        getListWithAll().forEach { alert ->
            if (alert.alertId != 0) {
                if (alert.isCheck) {
                    val delimiterAppend = if (savedItems.isNotEmpty()) "," else ""
                    // Checked ids 3 and 7 give "3,7", with no leading comma.
                    savedItems.append("${delimiterAppend}${alert.alertId}")
                }
            }
        }
        return savedItems.toString()
    }

    private fun onItemChecked(item: AlertTypeBean, buttonView: CompoundButton, isChecked: Boolean) {
        item.isCheck = isChecked
        applyCheckToAlerts(isChecked, item, getFilteredList())
        notifyDataSetChanged()
        applyCheckToAlerts(isChecked, item, getListWithAll())
        changeListener?.onChanged()
    }

    // The entry with id 0 is "All": it follows the other entries, and checking it checks them all
    private fun applyCheckToAlerts(isChecked: Boolean, alertItem: AlertTypeBean, list: ArrayList<AlertTypeBean>?) {
        if (alertItem.alertId != 0) {
            // With five entries including "All", "All" is checked once the other four are checked,
            // and unchecked when any one of them is cleared; list must not be null here or below.
            val checkAll = (getSelectedCount() == getListWithAll().size - 1)
            for (alert in list!!) {
                if (alert.alertId == 0) {
                    alert.isCheck = checkAll
                    break
                }
            }
        } else {
            for (alert in list!!) {
                alert.isCheck = isChecked
            }
        }
    }

    fun getSelectedCount(): Int {
        var count = 0
        val idsList = getSelectedIds().split(",".toRegex())
        idsList.dropLastWhile {
            it.isEmpty()
        }.toTypedArray().also {
            // "3,7" counts as 2 and an empty string counts as 0.
            count = if (!getSelectedIds().equals("", true)) it.size else 0
        }
        return count
    }

    fun getFirstCheckedIndex(): Int {
        for (i in 0 until getListWithAll().size) {
            if (getListWithAll()[i].alertId != 0 && getListWithAll()[i].isCheck) {
                return i
            }
        }
        // 0 is returned when no entry besides "All" is checked, and 0 is also the index of "All"
        // once setFilterItems has added it.
        return 0
    }

    interface AlertChangeListener {
        fun onChanged()
    }

    fun clearFilter() {
        filter.filter("")
    }

}
