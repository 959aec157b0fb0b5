package welratec.trakzee.widget.chart

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Bar chart of the vehicle cost detail screen (VehicleCostCardDetailsBinding): one bar per period,
 * labelled from formatterArray.
 */
class BaseBarHorizontalChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {
    /** Labels of the bars, one per value; set before setBarData. */
    private var formatterArray: Array<String> = arrayOf()

    fun setFormatterArray(labels: Array<String>) {
        formatterArray = labels
    }

    fun setBarData(values: ArrayList<Float>, color: Int, showValues: Boolean, animate: Boolean) {
        clear()
        xAxis.valueFormatter = IndexAxisValueFormatter(formatterArray)
        val entries = ArrayList<BarEntry>()
        for (i in values.indices) {
            // The x value is the index, so bar i lines up with label i.
            entries.add(BarEntry(i.toFloat(), values[i]))
        }
        val dataSet = BarDataSet(entries, "")
        dataSet.color = color
        dataSet.setDrawValues(showValues)
        data = BarData(dataSet)
        if (animate) animateXY(2000, 2000)
        invalidate()
    }

    /** One data set for all bars (the fuel fill/drain card passes true); this chart always draws one. */
    fun setSingleCurve(single: Boolean) {
    }

    /** Bars coloured one by one (colors[i] for values[i]), as the fuel fill/drain card draws drain and fill. */
    fun setBarData(values: ArrayList<Float>, colors: ArrayList<Int>, isFreeXAxis: Boolean, isEnable: Boolean) {
        setBarData(values, colors.firstOrNull() ?: 0, isEnable, false)
        (data?.getDataSetByIndex(0) as? BarDataSet)?.setColors(colors)
        xAxis.setDrawGridLines(!isFreeXAxis)
        invalidate()
    }

    init {
        description.isEnabled = false
        axisRight.isEnabled = false
        axisLeft.axisMinimum = 0f
        xAxis.granularity = 1f
    }
}
