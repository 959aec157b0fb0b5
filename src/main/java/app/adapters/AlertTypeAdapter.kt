/*
 * Binds alert-type rows, each a name and a checkbox, under an alertId 0 entry whose check mark
 * follows the others. A checkbox change writes the new state into the bean, reconciles the id-0
 * entry in the filtered list and then in the full list, calls notifyDataSetChanged and notifies
 * the registered listener. selectedIds and selectedCount read the full list, not the filtered one,
 * so hidden rows still count.
 */
package app.adapters

import android.content.Context
import app.ui.binding.LayFilterBinding
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingAdapter
import welratec.trakzee.models.AlertTypeBean
import app.extensions.onClick

class AlertTypeAdapter(private val mContext: Context) :
    BaseBindingAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate) {
    private var childCheckListener: AlertTypeChangeListener? = null

    // Alert id 0 is the "All" entry: it stays checked only while every other item is checked.
    private fun updateChecked(
        isChecked: Boolean,
        item: AlertTypeBean,
        filterItems: ArrayList<AlertTypeBean>
    ) {
        if (item.alertId != 0) {
            // This local shadows the parameter: for a regular item, the id-0 state is recomputed
            // from the full list. With four rows (the id-0 entry plus three), it becomes checked
            // only once selectedCount reaches 3.
            val isChecked = selectedCount == getAllItems().size - 1
            for (i in filterItems) {
                if (i.alertId == 0) {
                    i.isCheck = isChecked
                    break
                }
            }
        } else {
            for (i in filterItems) {
                i.isCheck = isChecked
            }
        }
    }

    override fun bindItem(binding: LayFilterBinding, item: AlertTypeBean, position: Int) {
        // The listener is detached first so that setting isChecked for a recycled row does not
        // fire the previous item's callback.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.typeName
        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isCheck = isChecked
            updateChecked(isChecked, item, getFilteredItems())
            notifyDataSetChanged()
            updateChecked(isChecked, item, getAllItems())
            childCheckListener?.onSelectionChanged()
        }
        binding.root.onClick {
            // Clicking the row flips the checkbox, which then runs the change listener above.
            binding.checkBox.isChecked = !item.isCheck
        }
    }

    fun setItems(filterItems: ArrayList<AlertTypeBean>) {
        // An empty list gets no id-0 entry. The caller's list is itself modified: it gains the
        // entry at index 0 unless its first item already has alertId 0.
        if (filterItems.size > 0) {
            if (filterItems[0].alertId != 0) {
                filterItems.add(
                    0,
                    AlertTypeBean(0, mContext.getString(R.string.all))
                )
            }
        }
        setList(filterItems)
        notifyDataSetChanged()
    }

    val selectedIds: String
        get() {
            val builder = StringBuilder()
            for (i in getAllItems()) {
                if (i.alertId != 0 && i.isCheck) {
                    if (builder.isNotEmpty()) builder.append(",")
                    builder.append(i.alertId)
                }
            }
            return builder.toString()
        }


    val selectedCount: Int
        get() {
            val ids = Regex(",").split(selectedIds, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            // An empty id string splits to one empty element, so it is mapped to 0 explicitly;
            // "3,7,12" gives 3.
            return if (!selectedIds.equals("", ignoreCase = true)) ids.size else 0
        }

    /** The search key of a row (its type name), as AlertTypeFilterDialog3 names it. */
    fun setLabelProvider(provider: ItemKeyExtractor<AlertTypeBean>) = setKeyExtractor(provider)

    fun setChildCheckListener(onChildCheckChange: AlertTypeChangeListener) {
        childCheckListener = onChildCheckChange
    }

    interface AlertTypeChangeListener {
        fun onSelectionChanged()
    }

    fun resetFilter() {
        filter.filter("")
    }

}
