/*
 * Copies the given names into its own list (null clears it) and redraws every row, each a platform
 * one-line list item. getData returns that internal list itself, so changes made through it show
 * only after a refresh.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The names listed in a dialog (allocated vehicles, receivers): one text row each. */
class ReceiverListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val names = ArrayList<String>()

    fun setData(list: List<String>?) {
        names.clear()
        if (list != null) names.addAll(list)
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<String> = names

    /**
     * An anonymous holder is enough, since the row is the TextView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = names[position]
    }

    override fun getItemCount(): Int = names.size
}
