/*
 * Fills a plain list of sensor rows from SensorData, using the shared temperature row layout.
 * setSensorData replaces the whole list and redraws it at once.
 */
package app.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TemperatureItemBinding
import welratec.trakzee.models.SensorData

/** The tooltip's sensor rows (label and value), no clicks. */
class SensorAdapter(private val context: Context) : RecyclerView.Adapter<SensorAdapter.Holder>() {

    private var sensorData: List<SensorData> = emptyList()

    class Holder(val binding: TemperatureItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setSensorData(list: List<SensorData>?) {
        // A null list is shown as an empty one, so getItemCount and onBindViewHolder never see
        // null.
        sensorData = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TemperatureItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = sensorData.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = sensorData[position]
        holder.binding.tvLabel.text = item.label
        holder.binding.tvValue.text = ""
    }
}
