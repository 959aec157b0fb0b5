/*
 * Draws one line of values for the engine temperature and alternator voltage graphs. Callers set
 * the x labels with setFormatterArray before either data method, because setChartData builds the
 * axis formatter from the array held at that moment. Both data methods pass into setChartData,
 * which clears the chart, shows or hides the no-data text, and builds one data set whose entry i
 * has x = i, value i and report row i as its attached data.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.EngineTemperatureDetailModel

/**
 * Line chart of the OBD detail graphs (engine temperature, alternator voltage): one value per
 * report row, labelled by the formatter array, with the row attached to its entry.
 */
class EngineTemperatureLineChart(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs) {
    /** The x labels, one per value; set before the data. */
    private var formatterArray: Array<String> = arrayOf()
    /** The texts of the values' tooltips, index-aligned with the values. */
    private var tooltipValueArray: ArrayList<String> = ArrayList()

    /**
     * The array is read only when setChartData next runs, so replacing it after data is drawn
     * leaves the current formatter with the old labels.
     */
    fun setFormatterArray(labels: Array<String>) {
        formatterArray = labels
    }

    fun setTooltipValueArray(tooltips: ArrayList<String>) {
        tooltipValueArray = tooltips
    }

    init {
        description.isEnabled = false
        legend.isEnabled = false
        axisRight.isEnabled = false
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps axis labels on whole x positions, which are the entry indices
        // the formatter maps to labels.
        xAxis.granularity = 1f
    }

    /** Grid and label colours of both axes. */
    fun setColors(gridColor: Int, textColor: Int) {
        xAxis.gridColor = gridColor
        xAxis.textColor = textColor
        axisLeft.gridColor = gridColor
        axisLeft.textColor = textColor
    }

    /**
     * The typed row list is passed on as List<Any>; the rows only ride along as entry data.
     */
    fun setTemperatureData(
        values: ArrayList<Float>,
        colorRes: Int,
        fillColorRes: Int,
        tvNoData: TextView?,
        listData: ArrayList<EngineTemperatureDetailModel.ReportGraphData>
    ) = setChartData(values, colorRes, fillColorRes, tvNoData, listData)

    fun setVoltageData(
        values: ArrayList<Float>,
        colorRes: Int,
        fillColorRes: Int,
        tvNoData: TextView?,
        listData: ArrayList<AlternateVoltageDetailModel.ReportGraphData>
    ) = setChartData(values, colorRes, fillColorRes, tvNoData, listData)

    private fun setChartData(
        values: ArrayList<Float>,
        colorRes: Int,
        fillColorRes: Int,
        tvNoData: TextView?,
        rows: List<Any>
    ) {
        // Clearing first makes each call replace the previous line rather than add to it.
        clear()
        // No values: the no-data text shows and the chart stays empty.
        tvNoData?.visibility = if (values.isEmpty()) VISIBLE else GONE
        if (values.isEmpty()) {
            // Redraw before returning so the cleared chart shows empty.
            invalidate()
            return
        }
        xAxis.valueFormatter = IndexAxisValueFormatter(formatterArray)
        val entries = ArrayList<Entry>()
        for (i in values.indices) {
            // getOrNull leaves the entry without a row when rows are shorter than values, e.g. 5
            // values and 3 rows give entries 3 and 4 null data instead of throwing.
            entries.add(Entry(i.toFloat(), values[i], rows.getOrNull(i)))
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.color = ContextCompat.getColor(context, colorRes)
        dataSet.setCircleColor(ContextCompat.getColor(context, colorRes))
        // The resource id is compared, not the resolved colour, so only
        // android.R.color.transparent turns filling off.
        dataSet.setDrawFilled(fillColorRes != android.R.color.transparent)
        if (fillColorRes != android.R.color.transparent) {
            dataSet.fillColor = ContextCompat.getColor(context, fillColorRes)
        }
        dataSet.setDrawValues(false)
        dataSet.lineWidth = 1.5f
        dataSet.circleRadius = 2f
        data = LineData(dataSet)
        invalidate()
    }
}
