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
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.EngineTemperatureDetailModel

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
}
