package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter over a view-binding inflate function. It keeps the full item list and the
 * list shown; the filter keeps the items whose key (from the ItemKeyExtractor) contains the query,
 * ignoring case. Subclasses fill a row in bind (or bindItem / onBindViewHolder with the binding).
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : RecyclerView.Adapter<BaseBindingAdapter.BaseViewHolder<VB>>(), Filterable {

    /** Gives the text an item is searched by. */
    fun interface ItemKeyExtractor<T> {
        fun apply(item: T): String?
    }

    open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var allItems = ArrayList<T>()
    private var items = ArrayList<T>()
    private var keyExtractor: ItemKeyExtractor<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> =
        BaseViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        bind(holder.binding, items[position], position)
        onItemClick?.let { click -> holder.binding.root.setOnClickListener { click(position, items[position]) } }
    }

    private var onItemClick: ((Int, T) -> Unit)? = null

    /** A tap on a row gives its position and item. */
    open fun setOnItemClick(listener: @JvmSuppressWildcards ((Int, T) -> Unit)?) {
        onItemClick = listener
    }

    /** The row-tap listener, for subclasses that bind the tap to a child view. */
    fun getItemClickListener(): ((Int, T) -> Unit)? = onItemClick

    override fun getItemCount(): Int = items.size

    open fun bind(binding: VB, item: T, position: Int) {
        bindItem(binding, item, position)
    }

    open fun bindItem(binding: VB, item: T, position: Int) {
        onBindViewHolder(binding, item, position)
    }

    open fun onBindViewHolder(binding: VB, item: T, position: Int) {
    }

    fun setItemKeyExtractor(extractor: ItemKeyExtractor<T>?) {
        keyExtractor = extractor
    }

    fun setKeyExtractor(extractor: ItemKeyExtractor<T>?) = setItemKeyExtractor(extractor)

    /** Replaces the list (full and shown) and refreshes. */
    fun setData(list: List<T>?) {
        allItems = ArrayList(list ?: emptyList())
        items = ArrayList(allItems)
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>?) = setData(list)

    fun setList(list: List<T>?) = setData(list)

    fun addItem(index: Int, item: T) {
        allItems.add(index, item)
        items.add(index, item)
        notifyDataSetChanged()
    }

    /** Appends one item (the RAG score detail adds its rows one by one). */
    fun addItem(item: T) {
        allItems.add(item)
        items.add(item)
        notifyDataSetChanged()
    }

    fun addItems(list: List<T>) {
        allItems.addAll(list)
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        allItems.clear()
        items.clear()
        notifyDataSetChanged()
    }

    fun clearItems() = clear()

    /** The rows shown (after the filter). */
    fun getItems(): ArrayList<T> = items

    fun getFilteredItems(): ArrayList<T> = items

    fun getFilteredList(): ArrayList<T> = items

    /** Every row, whatever the filter shows. */
    fun getAllItems(): ArrayList<T> = allItems

    fun getCopyAll(): ArrayList<T> = allItems

    fun getOriginalList(): ArrayList<T> = allItems

    fun getListWithAll(): ArrayList<T> = allItems

    fun getItem(position: Int): T = items[position]

    fun itemAt(position: Int): T = items[position]

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val extractor = keyExtractor
            val result = if (query.isEmpty() || extractor == null) ArrayList(allItems)
            else ArrayList(allItems.filter { extractor.apply(it)?.contains(query, ignoreCase = true) == true })
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items = (results?.values as? ArrayList<T>) ?: ArrayList(allItems)
            notifyDataSetChanged()
        }
    }
}
