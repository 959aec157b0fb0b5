/*
 * Chart marker for engine-temperature points. On highlight it fills the x value with a "(%)"
 * suffix, the y value, and the time from the entry's attached ReportGraphData, then lets
 * ChartMarkerView finish and redraws. getOffset centres the marker above the touched point.
 */
package app.filter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import app.ui.binding.MarkerEngineTempBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.models.EngineTemperatureDetailModel

@SuppressLint("ViewConstructor")
class EngineTempMarkerView(
    context: Context,
    i: Int,
    bitmap: Bitmap,
    maxWidth: Int,
    maxHeight: Int
) : ChartMarkerView(context, i, bitmap) {

    // MarkerView has already inflated the marker layout into this view; bind to that copy.
    private val markerBinding = MarkerEngineTempBinding.bind(getChildAt(0))

    override fun getOffset(): MPPointF {
        // With width 120 and height 80, the offset is (-60, -80), which centres the marker
        // horizontally and places it fully above the point.
        val i = width / 2
        return MPPointF(-i.toFloat(), (-height).toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // If the entry's data isn't ReportGraphData, the cast throws. The exception is caught and
        // printed, and the marker keeps its previous text.
        try {
            val data1 = e.data as EngineTemperatureDetailModel.ReportGraphData
            markerBinding.tvXValue.text = "${e.x} (%)"
            markerBinding.tvYValue.text = e.y.toString()
            markerBinding.tvTime.text = data1.time

            super.refreshContent(e, highlight)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
