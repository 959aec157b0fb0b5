/*
 * Binds spinner items as checkable rows in one of two modes set by setSingleSelect. In
 * single-select mode, the default, the row whose numeric id equals selectedId shows checked, and a
 * click or a checkbox change moves selectedId to that row. In multi-select mode, each item's
 * isChecked is toggled, and an id-0 entry prepended by loadItems acts as a select-all switch. In
 * both modes the ChildCheckListener receives the row's id and position. selectedIds, selectedCount
 * and firstSelectedIndex report the selection from the full list.
 */
package app.adapters

import android.content.Context
import android.util.Log
import app.ui.binding.LayFilterBinding
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingAdapter
import welratec.trakzee.models.SpinnerItem
import app.util.ViewUtils

class SpinnerItemAdapter(private val mContext: Context) :
    BaseBindingAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var selectedId = 0
    private var singleSelect = true
    private var childCheckListener: ChildCheckListener? = null

    // Id 0 is the "All" entry: toggling it toggles every item, toggling any other item unchecks it.
    private fun updateChecked(
        isChecked: Boolean,
        item: SpinnerItem,
        filterItems: ArrayList<SpinnerItem>
    ) {
        // Because of this branch, checking the last unchecked regular item leaves id 0 off.
        if (item.spinnerId.toInt() != 0) {
            for (i in filterItems) {
                if (i.spinnerId.toInt() == 0) {
                    i.isChecked = false
                    break
                }
            }
        } else {
            for (i in filterItems) {
                i.isChecked = isChecked
            }
        }
    }

    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.spinnerText
        binding.checkBox.isChecked =
            if (singleSelect) item.spinnerId.toInt() == selectedId else item.isChecked
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (singleSelect) {
                // Any change, unchecking included, moves the selection to this row's id. The
                // rebind then unchecks the row that held it before.
                selectedId = item.spinnerId.toInt()
                notifyDataSetChanged()
            } else {
                Log.e("TAG", "populateItem: check all")
                item.isChecked = isChecked
                updateChecked(isChecked, item, filteredItems())
                notifyDataSetChanged()
                updateChecked(isChecked, item, allItems())
            }
            if (childCheckListener != null) {
                // The position counts rows of the filtered list, since getItemCount returns that
                // list's size.
                childCheckListener!!.onChildCheckChanged(isChecked, item.spinnerId.toInt(), position)
            } else {
                Log.e("TAG", "populateItem: onChildCheckChange null")
            }
        }
        ViewUtils.setOnSafeClickListener(binding.root) {
            // A row click in single-select mode bypasses the checkbox and always reports isChecked
            // as true.
            if (singleSelect) {
                selectedId = item.spinnerId.toInt()
                notifyDataSetChanged()
                if (childCheckListener != null) {
                    childCheckListener!!.onChildCheckChanged(
                        true,
                        item.spinnerId.toInt(),
                        position
                    )
                }
            } else {
                binding.checkBox.isChecked = !item.isChecked
            }
        }
    }

    interface ChildCheckListener {
        fun onChildCheckChanged(isChecked: Boolean, itemId: Int, position: Int)
    }

    fun loadItems(filterItems: ArrayList<SpinnerItem>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.spinnerText }
        }
        setList(filterItems)
        // This is computed before the id-0 entry is added, so it compares against the real items
        // only: three checked out of three gives true. An empty list gives 0 == 0, and the entry
        // is still added.
        val checked = selectedCount == allItems().size
        addItem(
            0,
            SpinnerItem("0", mContext.getString(R.string.all), checked)
        )
        notifyDataSetChanged()
    }

    val selectedIds: String
        get() {
            val stringBuilder = StringBuilder()
            if (singleSelect) {
                // Single-select returns selectedId even when it is 0, so selectedCount is then
                // always 1.
                return selectedId.toString()
            } else {
                for (i in allItems()) {
                    if (i.spinnerId.toInt() != 0 && i.isChecked) {
                        if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                        // Every spinnerId must parse as an Int; otherwise toInt throws
                        // NumberFormatException.
                        stringBuilder.append(i.spinnerId.toInt())
                    }
                }
            }
            return stringBuilder.toString()
        }

    val selectedCount: Int
        get() {
            val ids = Regex(",").split(selectedIds, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            return if (!selectedIds.equals("", ignoreCase = true)) ids.size else 0
        }

    val firstSelectedIndex: Int
        get() {
            for (i in allItems().indices) {
                // This reads isChecked, so in single-select mode it follows the item flags rather
                // than selectedId.
                if (allItems()[i].spinnerId.toInt() != 0 && allItems()[i].isChecked) {
                    return i
                }
            }
            return 0
        }

    fun resetFilter() {
        filter.filter("")
    }

    fun setSingleSelect(singleSelect: Boolean) {
        this.singleSelect = singleSelect
    }

    fun setSelectedId(id: Int) {
        // This does not rebind: rows already shown keep their old check mark until their next
        // bind. setSelectedIdAndRefresh also calls notifyDataSetChanged.
        selectedId = id
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setChildCheckListener(onChildCheckChange: ChildCheckListener) {
        childCheckListener = onChildCheckChange
    }

    override fun getItemCount(): Int {
        return filteredItems().size
    }

    // The list names this adapter uses.
    private fun filteredItems(): ArrayList<SpinnerItem> = getFilteredItems()

    private fun allItems(): ArrayList<SpinnerItem> = getAllItems()
}
