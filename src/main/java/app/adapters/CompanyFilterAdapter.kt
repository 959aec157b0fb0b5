/*
 * Backs a checkbox list of companies for a filter screen, with an "All" row of id 0 at the top.
 * Each tick goes through the checked-change listener, which updates the company flags, keeps the
 * All row in step with how many companies are ticked, and then tells the listeners. Rows come from
 * the filtered list, while counts and ids come from the full list, so a ticked company that the
 * filter hides still counts. Single-select mode tracks one chosen id instead of the per-item
 * flags.
 */
package app.adapters

import android.content.Context
import android.widget.CompoundButton
import app.filter.BaseBindingAdapter
import app.extensions.onClick
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.VehicleData

class CompanyFilterAdapter(private val context: Context) :
    BaseBindingAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: OnChildCheckListener? = null
    private var vehicleListListener: OnVehicleListChangeListener? = null

    // ✅ Single selection mode support
    private var singleSelect = false
    /**
     * Id of the chosen company in single-select mode; 0 is the All row's id, so the default
     * matches All.
     */
    private var selectedCompanyId: Int = 0

    fun setFilterItems(filterItems: ArrayList<FilterItems>) {
        // The All row is added only when the first entry is not already id 0, so passing the same
        // list again does not add a second one, and an empty list gets no All row; the caller's
        // list is changed in place.
        if (filterItems.size > 0 && filterItems[0].companyId != 0) {
            filterItems.add(0, FilterItems(context.getString(R.string.all), 0, true, arrayListOf()))
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    override fun bind(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detach the old listener first, because setting isChecked on a recycled view would
        // otherwise fire the previous row's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.companyName

        // ✅ Single select: company id match
        // Multi select: isCompany flag
        binding.checkBox.isChecked =
            if (singleSelect) item.companyId == selectedCompanyId
            else item.isCompany

        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            onCompanyCheckChanged(item, button, isChecked)
        }

        binding.root.onClick {
            if (singleSelect) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
                childCheckListener?.onChildChecked(true)
            } else {
                // In multi-select, a row tap only flips the box, and the checked-change listener
                // set above does the updating.
                binding.checkBox.isChecked = !item.isCompany
            }
        }
    }

    private fun onCompanyCheckChanged(item: FilterItems, button: CompoundButton, isChecked: Boolean) {
        if (singleSelect) {
            selectedCompanyId = item.companyId
            notifyDataSetChanged()
        } else {
            item.isCompany = isChecked
            // Runs twice: first on the filtered list so the visible All row is right before the
            // redraw, then on the full list with isParent true, which is the only call that
            // notifies the child-check listener.
            updateCompanyChecks(isChecked, item, getFilteredItems(), false)
            notifyDataSetChanged()
            updateCompanyChecks(isChecked, item, getAllItems(), true)
        }
    }

    private fun updateCompanyChecks(isChecked: Boolean, item: FilterItems, companyList: ArrayList<FilterItems>, isParent: Boolean) {
        if (item.companyId != 0) {
            var isAllSelected = false
            for (data in getAllItems()) {
                if (data.companyId == item.companyId) {
                    data.isCompany = isChecked
                    for (vehicleData in data.vehicleData) {
                        vehicleData.isVehicle = vehicleData.isVehicle
                    }
                    break
                }
            }

            // The "All" entry (company id 0) is checked only when every other company is selected
            if (getSelectedCount() == getAllItems().size - 1) {
                // Example: All plus three companies gives four items; with three ticked, 3 == 4 -
                // 1 and All is ticked, while with two ticked it is cleared.
                isAllSelected = true
            }
            for (data in companyList) {
                if (data.companyId == 0) {
                    data.isCompany = isAllSelected
                    break
                }
            }

            // Ticking a company ticks all its vehicles; unticking leaves their flags as they are.
            if (isChecked) {
                for (vehicleData in item.vehicleData) {
                    vehicleData.isVehicle = true
                }
            }
        } else {
            // Ticking or unticking All sets every company and every vehicle in the given list to
            // the same state.
            for (data in companyList) {
                data.isCompany = isChecked
                for (vehicleData in data.vehicleData) {
                    vehicleData.isVehicle = isChecked
                }
            }
        }

        vehicleListListener?.onVehicleListChanged(item.vehicleData)
        if (isParent) childCheckListener?.onChildChecked(isChecked)
    }

    /**
     * Get selected company ids string (single / multiple)
     */
    fun getSelectedCompanyIds(): String {
        if (singleSelect) {
            return selectedCompanyId.toString()
        }

        // Ids of ticked companies in the full list, comma-joined, for example "3,7"; All is
        // skipped, and nothing ticked gives an empty string.
        val result = StringBuilder()
        for (data in getAllItems()) {
            if (data.companyId != 0 && data.isCompany) {
                if (result.isNotEmpty()) result.append(",")
                result.append(data.companyId)
            }
        }
        return result.toString()
    }

    fun getSelectedCount(): Int {
        // Counts by splitting the id string, so "3,7" gives 2 and an empty string gives 0.
        return if (!getSelectedCompanyIds().equals("", ignoreCase = true)) {
            getSelectedCompanyIds().split(",").toTypedArray().size
        } else 0
    }

    /**
     * Index in the full list of the first ticked company, skipping All; with none ticked it
     * returns 0, which is the All row's place when that row was added.
     */
    fun getFirstSelectedIndex(): Int {
        for (i in getAllItems().indices) {
            if (getAllItems()[i].companyId != 0 && getAllItems()[i].isCompany) {
                return i
            }
        }
        return 0
    }

    fun resetFilter() {
        // Runs the adapter's filter with an empty query.
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckListener) {
        this.childCheckListener = onChildCheckChange
    }

    interface OnChildCheckListener {
        fun onChildChecked(isChecked: Boolean)
    }

    /**
     * The row count follows the filtered list, not the full one.
     */
    override fun getItemCount(): Int = getFilteredItems().size

    // Names the filter dialogs call.
    fun onTabSelected() = resetFilter()

    fun setOnChildCheckListener(listener: OnChildCheckListener) = setChildCheckListener(listener)

    fun getSelectedPosition(): Int = getFirstSelectedIndex()

    fun clearData() = clear()

    interface OnVehicleListChangeListener {
        fun onVehicleListChanged(vehicleData: List<VehicleData>)
    }
}
