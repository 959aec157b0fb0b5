/*
 * Binds map types into single-choice rows. The check comes only from each item's isDefaultMap
 * flag, and a tap changes no flag. To move the check, the listener has to update the flags and
 * refresh the adapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.MapTypeBean

/**
 * The map types of the map settings screen: one checked row per type, the default map checked; a
 * tap reports the row's position and item to the listener.
 */
class MapTypeAdapter : RecyclerView.Adapter<MapTypeAdapter.ViewHolder>() {
    private var items: ArrayList<MapTypeBean> = ArrayList()
    private var listener: ((Int, MapTypeBean) -> Unit)? = null

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    /**
     * Returns the list the adapter reads, so the caller's changes show after the next notify.
     */
    fun getItems(): ArrayList<MapTypeBean> = items

    fun setItems(list: ArrayList<MapTypeBean>?) {
        // A null list becomes empty; any other list is kept by reference, not copied.
        items = list ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int, MapTypeBean) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.mapName
        holder.textView.isChecked = item.isDefaultMap
        holder.textView.setOnClickListener {
            // The position is read at tap time, and a tap on a row that is being removed
            // (NO_POSITION) is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.invoke(pos, items[pos])
        }
    }

    override fun getItemCount(): Int = items.size
}
