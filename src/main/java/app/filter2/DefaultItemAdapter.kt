/*
 * Shows DefaultItem rows as a single-choice list in a RecyclerView, where the first row of each
 * run of equal typeId is drawn with a header layout that also shows the typeName. setData keeps
 * the given list as the visible rows and a copy as the full set. NameFilter rebuilds the visible
 * rows from that full set by a case-insensitive substring match on name. Selection is held as
 * selectedId. Binding checks the radio of the matching row and records its name, and a tap sets
 * both, redraws every row and passes the id to the listener.
 */
package app.filter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DefaultItemBinding
import app.ui.binding.SingleSelectionHeaderItemBinding
import java.util.Locale
import welratec.trakzee.models.DefaultItem

class DefaultItemAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * items is the list currently displayed and may be a filtered subset; allItems is the
     * unfiltered set that every filter pass starts from.
     */
    private var items: ArrayList<DefaultItem> = ArrayList()
    private var allItems: ArrayList<DefaultItem> = ArrayList()
    private var selectedId: Int = 0
    /**
     * Stays empty until a row whose id equals selectedId is bound or tapped, or until
     * setSelectedName is called.
     */
    private var selectedName:String = ""
    private var onItemClickListener: OnItemClickListener? = null

    fun setData(alData: ArrayList<DefaultItem>, selectedId: Int) {
        // items refers to the caller's list while allItems is a separate copy, so filtering
        // replaces items without losing rows of the full set.
        items = alData
        allItems = ArrayList(alData)
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return NameFilter()
    }

    override fun getItemCount(): Int = items.size

    // The first row of each type group shows the type header
    override fun getItemViewType(position: Int): Int {
        // A row is a header when its typeId differs from the row above; e.g. typeIds [1, 1, 2]
        // give HEADER, ITEM, HEADER. The check works on the visible list, so after filtering, the
        // first surviving row of each group gets the header.
        return if (position == 0 || items[position].typeId != items[position - 1].typeId) TYPE_HEADER
        else TYPE_ITEM

    }

     fun getSelectedId():Int{
        return selectedId
    }
    fun getSelectedName():String{
        return selectedName
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(selectedId: Int)
    }

    fun setSelectedIdAndNotify(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }
    /**
     * Unlike setSelectedIdAndNotify, this does not redraw, so rows already on screen keep their
     * old radio state until they are bound again.
     */
    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    fun setSelectedName(selectedName: String) {
        this.selectedName = selectedName
    }
    inner class NameFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // Starting from a full copy means a null or empty constraint returns every item
            // unchanged.
            val filterList: ArrayList<DefaultItem> = ArrayList(allItems)

            if (constraint != null && constraint.isNotEmpty()) {
                filterList.clear()
                // Both sides are lowercased with Locale.ENGLISH before the match, so "van" matches
                // "Delivery Van".
                val filterName = constraint.toString().lowercase(Locale.ENGLISH)
                for (temp in allItems) {
                    if (temp.name.lowercase(Locale.ENGLISH).contains(filterName))
                        filterList.add(temp)
                }
            }

            results.count = filterList.size
            results.values = filterList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only the visible list is replaced; allItems is kept so a later, broader query can
            // bring rows back.
            items = results?.values as ArrayList<DefaultItem>
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class is chosen from itemViewType, the same type onCreateViewHolder used when
        // it was created.
        if (holder.itemViewType == TYPE_HEADER) {
            (holder as TypedItemHolder).bind()
        }else{
            (holder as DefaultItemHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {

            val binding = SingleSelectionHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            TypedItemHolder(binding)
        } else {

            val binding = DefaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DefaultItemHolder(binding)
        }
    }

    inner class TypedItemHolder(private val binding: SingleSelectionHeaderItemBinding) :RecyclerView.ViewHolder(binding.root){
        fun bind(){


            // A header row is also a selectable item, with the group's typeName above the item's
            // own name and radio.
            val item = items[adapterPosition]
            binding.headerText.text = item.typeName

            binding.nameText.text = item.name
            if (selectedId == item.id) {
                binding.radioButton.isChecked = true
                // Recording the name while binding lets getSelectedName report the selection once
                // that row has been shown.
                setSelectedName(item.name)
            } else {
                binding.radioButton.isChecked = false
            }
            binding.root.setOnClickListener { v ->
                selectedId = item.id
                selectedName = item.name
                // A full redraw is needed so the previously checked row loses its check mark.
                notifyDataSetChanged()
                if (onItemClickListener != null)
                    onItemClickListener!!.onItemClick(selectedId)
            }
        }
    }

    inner class DefaultItemHolder(private val binding: DefaultItemBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind(){
            val item = items[adapterPosition]
            binding.nameText.text = item.name
            if (selectedId == item.id) {
                binding.radioButton.isChecked = true
                setSelectedName(item.name)
            } else {
                binding.radioButton.isChecked = false
            }
            binding.root.setOnClickListener { v ->
                selectedId = item.id
                selectedName = item.name
                notifyDataSetChanged()
                onItemClickListener?.onItemClick(selectedId)
            }
        }
    }
}
