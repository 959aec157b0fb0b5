/*
 * Lists status widgets in the shared temperature row layout, with the label on one side and the
 * value plus unit on the other. setWidgets replaces the whole list and redraws it.
 */
package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TemperatureItemBinding
import welratec.trakzee.models.Widgets

/** The tooltip's status card rows: label, and value with its unit. */
class StatusAdapter(private val context: Context) : RecyclerView.Adapter<StatusAdapter.Holder>() {

    private var widgets: List<Widgets> = emptyList()

    class Holder(val binding: TemperatureItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setWidgets(list: List<Widgets>?) {
        // A null list is shown as an empty one.
        widgets = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TemperatureItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = widgets.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = widgets[position]
        holder.binding.tvLabel.text = item.label
        // Empty parts are dropped before joining. Value "42" with unit "km/h" shows "42 km/h",
        // value "42" with no unit shows "42", and two empty parts leave the field blank.
        holder.binding.tvValue.text = listOf(item.value, item.unit).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
