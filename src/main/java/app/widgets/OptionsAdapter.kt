/*
 * Lists option rows, each with the item's name and an icon that MarkerIconHelper picks from the
 * item's image key. setOptions swaps in the whole list and redraws every row. A tap on a row hands
 * that item's id to the widget click listener.
 */
package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.map.MarkerIconHelper
import app.ui.binding.LayDrawerItemBinding
import welratec.trakzee.models.OptionMenuItem
import widgets.WidgetClickListener

/**
 * The tooltip's location options (find nearby, street view, add geofence, add address,
 * directions); a tap passes the option's id to the screen.
 */
class OptionsAdapter(
    private val context: Context,
    private val listener: WidgetClickListener.OnWidgetClickListener,
) : RecyclerView.Adapter<OptionsAdapter.Holder>() {

    private var options: List<OptionMenuItem> = emptyList()
    /**
     * One icon helper is built per adapter, from the same context used for inflating rows and
     * loading drawables.
     */
    private val icons = MarkerIconHelper(context)

    class Holder(val binding: LayDrawerItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOptions(list: List<OptionMenuItem>?) {
        // A null list shows as no rows instead of failing later in getItemCount.
        options = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayDrawerItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = options[position]
        holder.binding.tvMenuName.text = item.name
        // A null image becomes an empty key before the icon lookup, so the helper always receives
        // a string.
        holder.binding.ivMenuIcon.setImageDrawable(ContextCompat.getDrawable(context, icons.getOptionIconRes(item.image.orEmpty())))
        // The click lambda captures this bind's item, so a recycled holder reports the row it
        // currently shows.
        holder.binding.menuItemLayout.setOnClickListener { listener.onTooltipOptionSelected(item.id) }
    }
}
