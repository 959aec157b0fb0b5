/*
 * Backs a checkbox list of branches sorted by name, where the branch with id "0" stands for "All",
 * working in one of two modes chosen by singleMode. In multi mode each check change updates the
 * branch, keeps "All" and the other branches in step and reports through onChanged2. In single
 * mode only selectedBranchId is kept, and the one matching row shows as checked.
 * getSelectedIdsString is the read-out of the choice, and countSelectedBranches and the "All"
 * logic are counted from it.
 */
package app.adapters

import android.content.Context
import android.widget.CompoundButton
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.BranchItem
import app.util.clickWithDebounce

class BranchFilterAdapter(private val mContext: Context) : BaseBindingAdapter<BranchItem, LayFilterBinding>(LayFilterBinding::inflate) {
    private var changeListener: BranchChangeListener? = null

    private var singleMode: Boolean = false      // single vs multi
    /**
     * Used in single mode only; "0" starts the selection on the "All" entry.
     */
    private var selectedBranchId: String = "0"


    fun setChangeListener(onChildCheckChange: BranchChangeListener) {
        changeListener = onChildCheckChange
    }

    fun setBranches(TestModels: ArrayList<BranchItem>) {
        // Sorts the caller's list in place ignoring case, so "apple" comes before "Banner".
        TestModels.sortWith { a, b -> a.branchName.compareTo(b.branchName, true) }
        this.setItems(TestModels)
        notifyDataSetChanged()
        if (TestModels.size > 0 && TestModels[0].branchId != "0") {
            val items = BranchItem().apply {
                branchId = "0"
                branchName = mContext.getString(R.string.all)
            }
            // The new "All" entry starts checked when the selected count equals the size of the
            // list from getListWithAll, measured before this entry is inserted.
            items.isBranch = countSelectedBranches() == getListWithAll().size
            TestModels.add(0, items)
        }
    }

    override fun bind(binding: LayFilterBinding, item: BranchItem, i: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.branchName

        binding.checkBox.isChecked = item.isBranch

        // initial check state
        binding.checkBox.isChecked = if (singleMode) {
            item.branchId == selectedBranchId
        } else {
            item.isBranch
        }

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onBranchChecked(item, buttonView, isChecked)
        }

        binding.root.clickWithDebounce {
            // In single mode a row click selects this branch
            if (singleMode) {
                selectedBranchId = item.branchId
                notifyDataSetChanged()
                changeListener?.onChanged2()
            } else {
                // multi mode: toggle the checkbox
                binding.checkBox.isChecked = !item.isBranch
            }
        }
    }

    fun getSelectedIdsString(): String {
        // Single mode returns the one selected id as is, which can be "0"; multi mode joins the
        // checked ids other than "0", e.g. "2,5".
        return if (singleMode) {
            selectedBranchId
        } else {
            val idsBuilder = StringBuilder()
            getListWithAll().forEach { item ->
                if (item.branchId != "0") {
                    if (item.isBranch) {
                        val delimiterAppend = if (idsBuilder.isNotEmpty()) "," else ""
                        idsBuilder.append("$delimiterAppend${item.branchId}")
                    }
                }
            }
            idsBuilder.toString()
        }
    }

    private fun onBranchChecked(item: BranchItem, buttonView: CompoundButton, isChecked: Boolean) {
        if (singleMode) {
            // single mode -> set only this item as selected
            selectedBranchId = item.branchId
            notifyDataSetChanged()
            changeListener?.onChanged2()
        } else {
            // Updates the item and syncs "All" in the list from getListWithoutAll, then redraws,
            // then syncs the full list before telling the listener.
            item.isBranch = isChecked
            applyCheckToBranches(isChecked, item, getListWithoutAll())
            notifyDataSetChanged()
            applyCheckToBranches(isChecked, item, getListWithAll())
            changeListener?.onChanged2()
        }
    }

    // The branch with id "0" is "All": it follows the other branches, and checking it checks them all
    private fun applyCheckToBranches(isChecked: Boolean, branchItem: BranchItem, list: ArrayList<BranchItem>?) {
        if (branchItem.branchId != "0") {
            // Compares against the branches other than "0", so with four real branches "All" is
            // checked exactly when all four are checked; list must not be null.
            val checkAll = (countSelectedBranches() == getListWithAll().count { it.branchId != "0" })
            for (branch in list!!) {
                if (branch.branchId == "0") {
                    branch.isBranch = checkAll
                    break
                }
            }
        } else {
            for (branch in list!!) {
                branch.isBranch = isChecked
            }
        }
    }

    fun countSelectedBranches(): Int {
        var count = 0
        val idsList = getSelectedIdsString().split(",".toRegex())
        idsList.dropLastWhile {
            it.isEmpty()
        }.toTypedArray().also {
            // In single mode the id string holds one id, so the count is 1 even when "0" is
            // selected; in multi mode "2,5" gives 2 and "" gives 0.
            count = if (!getSelectedIdsString().equals("", true)) it.size else 0
        }
        return count
    }

    fun getFirstCheckedBranchIndex(): Int {
        for (i in 0 until getListWithAll().size) {
            if (getListWithAll()[i].branchId != "0" && getListWithAll()[i].isBranch) {
                return i
            }
        }
        // 0 means no branch other than "0" is checked, and 0 is also the index of "All" when it is
        // present.
        return 0
    }

    interface BranchChangeListener {
        fun onChanged2()
    }

    fun clearFilter() {
        filter.filter("")
    }

    // Names the filter dialogs call.
    private fun getListWithoutAll(): ArrayList<BranchItem> = getFilteredItems()

    fun setBranchChangeListener(listener: BranchChangeListener) = setChangeListener(listener)

    fun getSelectedCount(): Int = countSelectedBranches()

    /**
     * getFirstSelectedIndex and getSelectedPosition both return the same index as
     * getFirstCheckedBranchIndex.
     */
    fun getFirstSelectedIndex(): Int = getFirstCheckedBranchIndex()

    fun getSelectedPosition(): Int = getFirstCheckedBranchIndex()

    fun onTabSelected() = clearFilter()

    fun resetFilter() = clearFilter()

    fun clearData() = clear()

}
