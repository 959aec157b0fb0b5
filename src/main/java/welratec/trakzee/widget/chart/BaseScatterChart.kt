package welratec.trakzee.widget.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.filter.EngineTempMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.FuelFillDrainWithGraphItem

/**
 * Scatter graph of the OBD detail screens: each report row is a dot (engine load against
 * temperature, or RPM against voltage) between the report's min and max on the y axis.
 */
class BaseScatterChart(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs) {

    init {
        description.isEnabled = false
        legend.isEnabled = false
        axisRight.isEnabled = false
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
    }

    /** Grid and label colours of both axes. */
    fun setColors(gridColor: Int, textColor: Int) {
        xAxis.gridColor = gridColor
        xAxis.textColor = textColor
        axisLeft.gridColor = gridColor
        axisLeft.textColor = textColor
    }

    fun setTemperatureData(
        max: Float,
        min: Float?,
        tvNoData: TextView?,
        listData: ArrayList<EngineTemperatureDetailModel.ReportGraphData>
    ) {
        val entries = listData.map { Entry(it.load, it.temperature, it) }
        setPoints(max, min, tvNoData, entries)
        // The tooltip shows the load (%), the temperature and the row's time.
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        marker = EngineTempMarkerView(context, R.layout.marker_engine_temp, bitmap, width, height)
    }

    fun setVoltageData(
        max: Float,
        min: Float?,
        tvNoData: TextView?,
        listData: ArrayList<AlternateVoltageDetailModel.ReportGraphData>
    ) = setPoints(max, min, tvNoData, listData.map { Entry(it.rpm.toFloat(), it.voltage, it) })

    private fun setPoints(max: Float, min: Float?, tvNoData: TextView?, entries: List<Entry>) {
        clear()
        tvNoData?.visibility = if (entries.isEmpty()) VISIBLE else GONE
        if (entries.isEmpty()) {
            invalidate()
            return
        }
        axisLeft.axisMaximum = max
        if (min != null) axisLeft.axisMinimum = min
        val dataSet = LineDataSet(entries.sortedBy { it.x }, "")
        // Dots only: the joining line is transparent.
        dataSet.color = Color.TRANSPARENT
        dataSet.setCircleColor(ContextCompat.getColor(context, R.color.idle))
        dataSet.circleRadius = 3f
        dataSet.setDrawValues(false)
        data = LineData(dataSet)
        invalidate()
    }

    /** Background of the fuel fill/drain day chart, from startColor at the top to endColor at the bottom. */
    fun setGradientColors(startColor: Int, endColor: Int) {
        background = android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor)
        )
    }

    /**
     * The fuel fill/drain card screen's chart: a day a column (its rdate label, at most maxDays labels,
     * step days apart), the day's fill and drain (ltr) as dots tagged "Fill" and "Drain" for the marker.
     */
    fun setChartData(
        maxDays: Int,
        step: Int,
        tvNoData: TextView?,
        listData: ArrayList<FuelFillDrainWithGraphItem.FuelDetailGraphData>
    ) {
        clear()
        tvNoData?.visibility = if (listData.isEmpty()) VISIBLE else GONE
        if (listData.isEmpty()) {
            invalidate()
            return
        }
        xAxis.valueFormatter = IndexAxisValueFormatter(listData.map { it.rdate }.toTypedArray())
        xAxis.granularity = step.toFloat()
        xAxis.setLabelCount(minOf(listData.size, maxDays), false)
        val fill = LineDataSet(listData.mapIndexed { i, it -> Entry(i.toFloat(), it.fill?.toFloatOrNull() ?: 0f, "Fill") }, "Fill")
        val drain = LineDataSet(listData.mapIndexed { i, it -> Entry(i.toFloat(), it.drain?.toFloatOrNull() ?: 0f, "Drain") }, "Drain")
        for ((dataSet, color) in listOf(fill to R.color.running, drain to R.color.stop)) {
            dataSet.color = Color.TRANSPARENT
            dataSet.setCircleColor(ContextCompat.getColor(context, color))
            dataSet.circleRadius = 4f
            dataSet.setDrawValues(false)
        }
        data = LineData(fill, drain)
        invalidate()
    }
}
