/*
 * Keeps the full vehicle list and the list the drop-down shows, and the Filter rebuilds the shown
 * list from the full list on each query. performFiltering only reads allItems and returns a new
 * list. publishResults then swaps that list into shownItems and notifies, so getCount, getItem and
 * getView read the last published result.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import welratec.trakzee.models.LiveTrackingModel
import java.util.Locale

/** Drop-down of the live map's search: the listed vehicles whose number contains the typed text. */
class SearchAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var allItems = ArrayList<LiveTrackingModel>()
    private var shownItems = ArrayList<LiveTrackingModel>()

    fun setItems(items: ArrayList<LiveTrackingModel>) {
        // Both fields get their own copies, so later changes to the caller's list do not reach the
        // adapter.
        allItems = ArrayList(items)
        shownItems = ArrayList(items)
    }

    override fun getCount(): Int = shownItems.size

    override fun getItem(position: Int): Any = shownItems[position]

    /**
     * The vehicle id serves as the row id, so a row keeps its id while filtering moves it.
     */
    override fun getItemId(position: Int): Long = shownItems[position].vehicleId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = shownItems[position].vehicleNumber
        view.setBackgroundColor(android.graphics.Color.WHITE)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes an empty query; trimming and English lower-casing let "
            // MH12" match "mh12ab".
            val query = constraint?.toString()?.trim()?.lowercase(Locale.ENGLISH) ?: ""
            // An empty query shows every item. A null vehicle number counts as "", so it can only
            // match the empty query.
            val result = if (query.isEmpty()) ArrayList(allItems)
            else ArrayList(allItems.filter { (it.vehicleNumber ?: "").lowercase(Locale.ENGLISH).contains(query) })
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or wrongly typed result empties the list rather than keeping the previous
            // one.
            shownItems = (results?.values as? ArrayList<LiveTrackingModel>) ?: ArrayList()
            notifyDataSetChanged()
        }

        // Picking a row writes its vehicle number into the field, or "" when it has none.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? LiveTrackingModel)?.vehicleNumber ?: ""
    }
}
