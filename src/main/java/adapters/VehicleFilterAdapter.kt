package adapters

import android.content.Context
import android.widget.Filter
import app.filter.BaseBindingAdapter
import app.model.FilterItem
import app.ui.binding.LayFilterBinding
import welratec.trakzee.models.FilterLiveTrackingCheck
import java.util.Hashtable

/**
 * Check list of the objects (vehicles) in the live map's filter dialog. The rows shown are the
 * items whose live status matches the status filter ("all" shows every item) and whose name
 * contains the search text; the selection is the checked items of the whole list.
 */
class VehicleFilterAdapter(private val context: Context) :
    BaseBindingAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {

    interface OnSelectionChangeListener {
        fun onSelectionChanged()
    }

    private var selectionChangeListener: OnSelectionChangeListener? = null
    private var liveChecks: Hashtable<Int, FilterLiveTrackingCheck>? = null
    private var status = "all"
    private var query = ""
    private var shownItems = ArrayList<FilterItem>()
    private var committedIds = HashSet<Int>()

    fun setSelectionChangeListener(listener: OnSelectionChangeListener?) {
        selectionChangeListener = listener
    }

    /** Keeps the live checks and status, and shows the items they and the search text leave. */
    fun updateData(checks: Hashtable<Int, FilterLiveTrackingCheck>?, searchText: String?, selectedStatus: String?) {
        liveChecks = checks
        query = searchText.orEmpty()
        status = selectedStatus ?: "all"
        showMatching()
    }

    /** Checks the items as the live checks hold them (a vehicle the live map has not listed keeps its check). */
    fun updateSelection() {
        val checks = liveChecks ?: return
        for (item in getAllItems()) {
            checks[item.id]?.let { item.isChecked = it.isChecked }
        }
        showMatching()
    }

    /** Keeps the applied selection. */
    fun commitSelection() {
        committedIds = HashSet(getAllItems().filter { it.isChecked }.map { it.id })
    }

    /** Shows every item of the status again, without the search text. */
    fun clearFilter() {
        query = ""
        showMatching()
    }

    /** The checked ids, comma-separated ("" when none). */
    fun getSelectedIds(): String = getAllItems().filter { it.isChecked }.joinToString(",") { it.id.toString() }

    fun getSelectedCount(): Int = getAllItems().count { it.isChecked }

    private fun matchesStatus(item: FilterItem): Boolean {
        if (status.equals("all", ignoreCase = true)) return true
        return liveChecks?.get(item.id)?.vehicleStatus.equals(status, ignoreCase = true)
    }

    private fun matching(text: String): ArrayList<FilterItem> = ArrayList(getAllItems().filter {
        matchesStatus(it) && (text.isEmpty() || it.name?.contains(text, ignoreCase = true) == true)
    })

    private fun showMatching() {
        shownItems = matching(query.trim())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownItems.size

    override fun onBindViewHolder(holder: BaseViewHolder<LayFilterBinding>, position: Int) {
        bind(holder.binding, shownItems[position], position)
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.nameText.text = item.name
        binding.checkBox.isChecked = item.isChecked
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            selectionChangeListener?.onSelectionChanged()
        }
        binding.root.setOnClickListener { binding.checkBox.isChecked = !item.isChecked }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = matching(constraint?.toString()?.trim().orEmpty())
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            query = constraint?.toString().orEmpty()
            shownItems = (results?.values as? ArrayList<FilterItem>) ?: ArrayList()
            notifyDataSetChanged()
        }
    }
}
