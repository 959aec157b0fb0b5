/*
 * Backs a multiple-choice list of SpinnerItem rows, where the item with id "0" acts as a
 * select-all entry. A tap flips the row's checkbox and item state. Tapping the "0" entry copies
 * its state to every item, while tapping any other row resets an "All" or everyday row to whether
 * all the others are checked. setSelectedIds and setSelectedIdsWithAll load checked states from a
 * comma-separated id string, and joinSelectedIds, selectedIds and selectedTexts read them back in
 * getAllItems order.
 */
package app.adapters

import android.content.Context
import android.view.View
import app.extensions.onClick
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.LayMultiselectionDialogItemBinding
import welratec.trakzee.models.SpinnerItem
import java.util.Arrays

class MultiSelectionAdapter : BaseBindingAdapter<SpinnerItem, LayMultiselectionDialogItemBinding> {
    private val context: Context

    constructor(mContext: Context) : super(LayMultiselectionDialogItemBinding::inflate) {
        this.context = mContext
    }


    override fun bind(binding: LayMultiselectionDialogItemBinding, item: SpinnerItem, i: Int) {
        binding.tvName.text = item.spinnerText
        binding.checkBox.isChecked = item.isChecked
        // imageId 0 hides the icon and removes its space, -1 hides it but keeps its space, and any
        // other value is shown as a drawable resource.
        if (item.imageId == 0) {
            binding.ivIcon.visibility = View.GONE
            binding.ivIcon.setImageResource(0)
        } else {
            if (item.imageId == -1) {
                binding.ivIcon.visibility = View.INVISIBLE
            } else {
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIcon.setImageResource(item.imageId)
            }
        }
        binding.root.onClick {
            // The checkbox and the item are both set from the item's old state, so the two stay
            // equal after every tap.
            binding.checkBox.isChecked = !item.isChecked
            item.isChecked = !item.isChecked
            for (d in getAllItems()) {
                if (item.spinnerId.equals("0", true))
                    d.isChecked = binding.checkBox.isChecked
                else {
                    if (d.spinnerText.equals("All", true) || d.spinnerText == context.getString(R.string.everyday)) { // if user checks/unchecks "All" at other position, alter it accordingly at "all" position
                        d.isChecked = allSelected() // if all are checked, mark "All" to checked and vice versa
                    }
                }
                notifyDataSetChanged()
            }
        }

    }

    fun joinSelectedIds(addSpaceAfterSeparator: Boolean): String {
        val sb = StringBuilder()
        // With false, a checked "0" entry is appended and ends the loop, so [0 checked, 5, 7]
        // gives "0", while ids checked before it stay, as in "5,0". With true, every checked id is
        // joined, "0" included. Both paths use a bare comma.
        if (!addSpaceAfterSeparator) {
            for (d in getAllItems()) {
                if (d.spinnerId.equals("0", true) && d.isChecked) {
                    sb.append(if (sb.length <= 0) d.spinnerId else ",${d.spinnerId}")
                    break
                } else {
                    if (d.isChecked) {
                        sb.append(if (sb.length <= 0) d.spinnerId else ",${d.spinnerId}")
                    }
                }

            }
        } else {
            for (d in getAllItems()) {
                if (d.isChecked) {
                    sb.append(if (sb.length <= 0) d.spinnerId else ",${d.spinnerId}")
                }
            }
        }
        return sb.toString()
    }

    /**
     * Both this list and selectedTexts include the "0" entry when it is checked.
     */
    val selectedIds: ArrayList<String>
        get() {
            val list: ArrayList<String> = ArrayList()
            for (i in getAllItems()) {
                if (i.isChecked) {
                    list.add(i.spinnerId)
                }
            }
            return list
        }

    val selectedTexts: ArrayList<String>
        get() {
            val list: ArrayList<String> = ArrayList()
            for (i in getAllItems()) {
                if (i.isChecked) {
                    list.add(i.spinnerText)
                }
            }
            return list
        }

    /**
     * The "0" entry's own state is ignored, and an empty list returns true.
     */
    private fun allSelected(): Boolean {
        for (d in getAllItems()) {
            if (!(d.spinnerId.equals(
                    "0",
                    true
                ) || d.isChecked)
            ) {    // every item other than the "0" entry must be checked; return false if one is missing
                return false
            }

        }
        return true
    }

    fun setSelectedIds(commaSeparatedIds: String?) {
        commaSeparatedIds?.let {
            // dropLastWhile removes trailing empty parts, so "3,4," gives [3, 4] and an empty
            // string gives no ids, which unchecks every item. A null argument leaves states
            // unchanged but still refreshes.
            val selectedPositions = it.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val selectedPositionsId: List<String> = listOf(*selectedPositions)
            for (i in getAllItems()) {
                // Only a string that is exactly "0" checks everything here. "0,5" is matched id by
                // id.
                if (it.equals("0", true)) {
                    i.isChecked = true
                } else {
                    i.isChecked = selectedPositionsId.contains(i.spinnerId)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setSelectedIdsWithAll(commaSeparatedIds: String?) {
        commaSeparatedIds?.let {
            val selectedPositions = it.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            val selectedPositionsId: List<String> = Arrays.asList(*selectedPositions)
            for (i in getAllItems()) {
                // Here a "0" anywhere in the list checks every item, so "5,0" selects all.
                if (selectedPositionsId.contains("0")) {
                    i.isChecked = true
                    continue
                }
                i.isChecked = selectedPositionsId.contains(i.spinnerId)
            }
        }
        notifyDataSetChanged()
    }

    fun updateItems(list: ArrayList<SpinnerItem>, checkId: String) {
        // Replaces the rows and redraws them without changing any checked state.
        setItems(list)
        notifyDataSetChanged()
    }
}
