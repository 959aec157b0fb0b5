/*
 * Backs a checkbox list of ADAS event filters with a leading "All" row whose id is 0.
 * setItemsWithAll sorts the entries by name, puts that row first and hands the list to the base
 * adapter. bindItem then wires each row so that a check change updates the model, the All row and
 * the listener, in that order. Selections leave the adapter as a comma-separated id string, and
 * the count and first checked position are derived from it; the All row is skipped in each. The
 * alias methods forward to the same logic under other names.
 */
package app.adapters

import android.content.Context
import app.extensions.onClick
import app.filter.BaseBindingAdapter
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.AdasEventFilterModel
import com.rmadeindia.rvms.bike.R

class AdasEventFilterAdapter(private val context: Context) :
    BaseBindingAdapter<AdasEventFilterModel, LayFilterBinding>(LayFilterBinding::inflate) {


    /**
     * Called after each check change; while it is null, changes are simply not reported.
     */
    private var changeListener: OnChildCheckChangeListener? = null

    /**
     * Only read in single-select mode, where it replaces each item's isCheck when the boxes are
     * drawn.
     */
    private var selectedId = 0
    private var singleSelectMode = false
    fun setItemsWithAll(TestModels: ArrayList<AdasEventFilterModel>) {


        // The comparison ignores case, so "braking" sorts before "Lane".
        TestModels.sortWith { o1, o2 ->
            o1.adasEvent.compareTo(o2.adasEvent, true)
        }

        val item = AdasEventFilterModel()
        item.adasEventId=0
        item.adasEvent=context.getString(R.string.all)
        // Computed from the new items, before "All" is inserted among them.
        item.isCheck=TestModels.isNotEmpty() && TestModels.all { it.isCheck }

        // The caller's list is changed in place: it is sorted, gains the All row at index 0 and
        // then becomes the adapter's data.
        TestModels.add(0, item)
        setItems(TestModels)
        notifyDataSetChanged()
    }

    /**
     * In single-select mode only the chosen id is returned. Otherwise the ids of checked rows
     * other than All are joined in list order: checked ids 3 and 7 give "3,7", and nothing checked
     * gives an empty string.
     */
    fun getSelectedIdsCsv(): String {
        val mess = StringBuilder()
        if (singleSelectMode) {
            return "$selectedId"

        }
        for (item in getItems()) {
            if (item.adasEventId != 0 && item.isCheck) {
                val appendValue = "${if (mess.isNotEmpty()) "," else ""}${item.adasEventId}"
                mess.append(appendValue)
            }


        }
        return mess.toString()
    }

    fun getSelectedCount(): Int {
        // Counts the parts of the CSV, so "3,7" gives 2 and an empty string gives 0.
        val result = getSelectedIdsCsv().split(",".toRegex()).dropLastWhile { it.isEmpty() }
        return if (!getSelectedIdsCsv()
                .equals("", true)
        ) result.size else 0
    }

    /**
     * Falls back to 0, which is the All row's index once setItemsWithAll has run.
     */
    fun getFirstCheckedIndex(): Int {
        for (i in 0 until getItems().size) {
            val item = getItems()[i]
            if (item.adasEventId != 0 && item.isCheck) {
                return i
            }
        }
        return 0
    }

    override fun bindItem(binding: LayFilterBinding, item: AdasEventFilterModel, position: Int) {
        // The old listener is cleared before isChecked is set, so rebinding a recycled view cannot
        // fire the handler of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.adasEvent
        binding.checkBox.isChecked =
            if (singleSelectMode) item.adasEventId == selectedId
            else item.isCheck
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (singleSelectMode) {
                selectedId = item.adasEventId
                notifyDataSetChanged()
            } else {
                // The item and the All row are updated in the list from getFilteredItems, the
                // adapter redraws, and then the same rule is applied to the list from getItems.
                // Checking All copies its state onto every row of each list.
                item.isCheck = isChecked
                applyCheckToList(isChecked, item, getFilteredItems())
                notifyDataSetChanged()
                applyCheckToList(isChecked, item, getItems())
            }
            changeListener?.onChildChecked()
        }
        binding.root.onClick {
            if (singleSelectMode) {
                selectedId = item.adasEventId
                notifyDataSetChanged()
                changeListener?.onChildChecked()
            } else {
                // Flipping the box routes the tap through the check listener above.
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    private fun applyCheckToList(
        isChecked: Boolean,
        item: AdasEventFilterModel,
        list: ArrayList<AdasEventFilterModel>
    ) {
        if (item.adasEventId != 0) {

            // The "All" entry (id 0) is checked only when every other entry is checked
            val allChecked = getSelectedCount() == getItems().size - 1

            // getSelectedCount reads getItems, so with five rows (All plus four) All becomes
            // checked only once the count reaches 4.
            val allItem = list.firstOrNull { it.adasEventId == 0 }
            allItem?.isCheck = allChecked
        } else {
            list.forEach {
                it.isCheck = isChecked
            }
        }
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckChangeListener) {
        this.changeListener = onChildCheckChange
    }

    // Names AdasFilterDialog calls.
    fun setCheckListener(listener: OnChildCheckChangeListener) = setChangeListener(listener)

    /**
     * The extractor is passed to the base adapter to decide how rows are matched during a search.
     */
    fun setSearchKeyExtractor(extractor: ItemKeyExtractor<AdasEventFilterModel>) = setKeyExtractor(extractor)

    fun resetSearch() = resetFilter()

    fun getCheckedCount(): Int = getSelectedCount()

    fun getCheckedPosition(): Int = getFirstCheckedIndex()

    fun getCheckedIds(): String = getSelectedIdsCsv()

    fun getDataList(): ArrayList<AdasEventFilterModel> = getAllItems()

    interface OnChildCheckChangeListener {
        fun onChildChecked()

    }
}
