/*
 * Binds fuel summary cards, each showing a vehicle's fill, drain, distance, running and idle
 * hours, fuel consumed and last fuel level. Each card also draws a two-bar chart comparing drain
 * with fill. Items are keyed by vehicle number through the key extractor set at construction.
 */
package adapters.summary

import android.content.Context
import androidx.core.content.ContextCompat
import app.filter.BaseBindingAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.FuelRefillDrainCardBinding
import welratec.trakzee.models.FuelFillDrainSummaryItem

class TalveBexAdapter(
    private val mContext: Context,
) : BaseBindingAdapter<FuelFillDrainSummaryItem, FuelRefillDrainCardBinding>(FuelRefillDrainCardBinding::inflate) {

    /**
     * Registers vehicleNumber as the key the base adapter extracts for each item; a null vehicle
     * number yields a null key.
     */
    init {
        setItemKeyExtractor(object : BaseBindingAdapter.ItemKeyExtractor<FuelFillDrainSummaryItem> {
            override fun apply(item: FuelFillDrainSummaryItem): String? {
                return item.vehicleNumber
            }
        })
    }

    override fun bind(
        binding: FuelRefillDrainCardBinding,
        item: FuelFillDrainSummaryItem,
        i: Int
    ) {

        binding.apply {
            vehicleNumberText.text = item.vehicleNumber
            fillText.text = item.fill
            drainText.text = item.drain
            distanceText.text = item.distance.toString()
            // Hour and litre values get the localized unit after a space, e.g. running 3 shows "3
            // " followed by the hrs string.
            runningText.text = "${item.running} ${mContext.getString(R.string.hrs)}"
            idleText.text = "${item.idle} ${mContext.getString(R.string.hrs)}"
            fuelConsumedText.text = "${item.fuelConsumed} ${mContext.getString(R.string.ltr)}."
            lastFuelLevelText.text = "${item.lastFuelLevel} ${mContext.getString(R.string.ltr)}."
            // labels, colors and values are index-aligned: index 0 is drain and index 1 is fill.
            val labels =
                arrayListOf(mContext.getString(R.string.drain), mContext.getString(R.string.fill))
            val colors = arrayListOf(
                ContextCompat.getColor(mContext, R.color.report_stoppage_count),
                ContextCompat.getColor(mContext, R.color.report_start_text_color)
            )
            // The fill and drain values shown as text above are converted to floats for the two
            // bars.
            val values = arrayListOf(item.drain.toFloat(), item.fill.toFloat())
            inactiveChart.setSingleCurve(true)
            inactiveChart.setFormatterArray(labels.toTypedArray())
            inactiveChart.setBarData(
                values,
                colors,
                isFreeXAxis = true,
                isEnable = true
            )
            inactiveChart.legend.isWordWrapEnabled = true
        }


    }
}
