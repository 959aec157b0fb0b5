/*
 * Keeps the saved logins and the subset currently offered; on each keystroke the Filter rebuilds
 * the subset by user-name prefix and publishes it. Rows show only the user name, and
 * convertResultToString writes that name into the field.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Suggestions of the login screen's user-name field: the remembered logins whose user name starts
 * with the typed text. getItem returns the Credentials, so a pick fills user name and password.
 */
class AutoCorrectAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var allItems: List<Credentials> = emptyList()
    private var shownItems: List<Credentials> = emptyList()

    fun setItems(items: List<Credentials>) {
        allItems = ArrayList(items)
        // Both fields point to the same list until a filter result replaces shownItems; neither
        // list is changed in place.
        shownItems = allItems
        notifyDataSetChanged()
    }

    override fun getCount(): Int = shownItems.size

    override fun getItem(position: Int): Credentials = shownItems[position]

    /**
     * The position is the id, so a login's id changes when filtering moves it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = shownItems[position].userName
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The prefix is trimmed, and "ad" matches "Admin". An empty prefix matches every login
            // with a user name; a null user name never matches.
            val prefix = constraint?.toString()?.trim().orEmpty()
            val matches = allItems.filter { it.userName?.startsWith(prefix, ignoreCase = true) == true }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shownItems = (results?.values as? List<Credentials>) ?: emptyList()
            // An empty result is reported as invalidated, and any other result as changed.
            if (shownItems.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Credentials)?.userName ?: ""
    }
}
