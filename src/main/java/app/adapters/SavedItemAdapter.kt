/*
 * Binds saved filter items as checkable rows under an id-0 entry that stays checked only while
 * every other row is. Loading sorts the items by name and inserts that entry, which starts checked
 * when every loaded item is checked. Each checkbox change updates the item, reconciles the id-0
 * entry in the filtered list and then in the full list, calls notifyDataSetChanged and calls the
 * change listener. savedIds, savedCount and getFirstSavedIndex read the full list.
 */
package app.adapters

import android.content.Context
import app.ui.binding.LayFilterBinding
import com.rmadeindia.rvms.bike.R
import app.filter.BaseBindingAdapter
import app.model.FilterItem
import app.util.ViewUtils

class SavedItemAdapter(private val mContext: Context) :
    BaseBindingAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {
    private var childCheckListener: SavedItemChangeListener? = null

    // Id 0 is the "All" entry: it stays checked only while every other item is checked.
    private fun updateChecked(
        isChecked: Boolean,
        item: FilterItem,
        filterItems: ArrayList<FilterItem>
    ) {
        if (item.id != 0) {
            // This value is recomputed from the full list after the item's own state has changed.
            // With five rows, id 0 turns checked once four are checked, and it turns unchecked as
            // soon as any of them is cleared.
            val isChecked = savedCount == allItems().size - 1
            for (i in filterItems) {
                if (i.id == 0) {
                    i.isChecked = isChecked
                    break
                }
            }
        } else {
            for (i in filterItems) {
                i.isChecked = isChecked
            }
        }
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItem, position: Int) {
        // The listener is cleared before isChecked is set so that binding a recycled row cannot
        // run the previous item's callback.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.name
        binding.checkBox.isChecked = item.isChecked
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            updateChecked(isChecked, item, filteredItems())
            notifyDataSetChanged()
            updateChecked(isChecked, item, allItems())
            childCheckListener?.onChanged()
        }
        ViewUtils.setOnSafeClickListener(binding.root) {
            // A row click flips the checkbox, so it goes through the same change listener.
            binding.checkBox.isChecked = !item.isChecked
        }
    }

    fun setItems(items: ArrayList<FilterItem>) {
        // Sorting is case-insensitive and runs before the id-0 entry is added. Every name must be
        // non-null, since !! throws otherwise.
        items.sortWith { a: FilterItem, b: FilterItem -> a.name!!.compareTo(b.name!!, true) }
        if (items.size > 0) {
            if (items[0].id != 0) {
                items.add(
                    0,
                    FilterItem(id = 0, name = mContext.getString(R.string.all), isChecked = items.all { it.isChecked })
                )
            }
        }
        setList(items)
        notifyDataSetChanged()
    }

    val savedIds: String
        get() {
            val stringBuilder = StringBuilder()
            for (i in allItems()) {
                if (i.id != 0 && i.isChecked) {
                    if (stringBuilder.isNotEmpty()) stringBuilder.append(",")
                    stringBuilder.append(i.id)
                }
            }
            return stringBuilder.toString()
        }

    val savedCount: Int
        get() {
            val ids = Regex(",").split(savedIds, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            return if (!savedIds.equals("", ignoreCase = true)) ids.size else 0
        }

    fun getFirstSavedIndex(): Int {
        for (i in allItems().indices) {
            // Returns an index into the full list, where the id-0 entry sits at 0. With [All, A,
            // B] and only B checked, the result is 2; with nothing checked, it falls back to 0.
            if (allItems()[i].id != 0 && allItems()[i].isChecked) {
                return i
            }
        }
        return 0
    }

    fun resetFilter() {
        filter.filter("")
    }

    // Names the filter dialog calls.
    private fun allItems(): ArrayList<FilterItem> = getAllItems()

    private fun filteredItems(): ArrayList<FilterItem> = getFilteredItems()

    fun getSelectedCount(): Int = savedCount

    fun getFirstSelectedIndex(): Int = getFirstSavedIndex()

    /**
     * Forwards to resetFilter, which runs the filter with an empty query.
     */
    fun onTabSelected() = resetFilter()

    fun setChildCheckListener(onChildCheckChange: SavedItemChangeListener) {
        childCheckListener = onChildCheckChange
    }

    interface SavedItemChangeListener {
        fun onChanged()
    }
}
