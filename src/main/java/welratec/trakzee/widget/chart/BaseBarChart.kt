/*
 * A bar chart view whose fixed look (rounded bars, bottom labels, integer left axis, no legend,
 * right axis or description) is set once in init. Callers set formatterArray and then call
 * setChartData. setChartData clears the chart and builds one bar per value at x = index, labelling
 * the x axis from formatterArray. When no value is positive it shows a no-data label and disables
 * touch, and it attaches a tooltip marker built from the values. Any exception in that path is
 * printed and swallowed, leaving the chart as far as it got.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.rmadeindia.rvms.bike.R

import app.filter.RoundedBarRenderer
import app.dashboard.widget.DashboardBarChartWidget
import app.chart.format.IntegerAxisFormatter

class BaseBarChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {
    /**
     * Holds one label per bar index. It is read on each setChartData call, so it must be assigned
     * beforehand.
     */
    var formatterArray: Array<String> = arrayOf()
    fun setChartData(
        chartData: ArrayList<Float>,
        color: Int,
        tvNoDataAvailable: TextView? = null,
        dynamicX: Boolean,
        isNeedAnimate: Boolean
    ) {
        try {
            clear()
            val xAxisValues = ArrayList<String>()
            if ("trakzee".equals("vor", ignoreCase = true)) {
                xAxisValues.addAll(formatterArray)
            } else {
                // With dynamicX false the labels are just positions: for [Mon, Tue, Wed] they
                // become 1, 2 and 3. If chartData is longer than this array, the index formatter
                // gives empty labels for the extra bars.
                for (i in formatterArray.indices) {
                    xAxisValues.add(
                        if (dynamicX) formatterArray[i] else (i + 1).toString()
                    )
                }
            }

            axisRight.isEnabled = false
            xAxis.valueFormatter = IndexAxisValueFormatter(xAxisValues.toTypedArray())
            val barEntries = ArrayList<BarEntry>()
            val markerValues = ArrayList<String>()
            for (i in chartData.indices) {
                val value = chartData[i]
                barEntries.add(BarEntry(i.toFloat(), value))
                markerValues.add(chartData[i].toString())
            }
            // Zeros or negatives only, or an empty list, count as no data: [0, 0] shows the label
            // and turns touch off, while [0, 5] hides it and allows touch.
            val isDataAvailable = chartData.any { it > 0 }
            tvNoDataAvailable?.visibility = if (isDataAvailable) GONE else VISIBLE
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            setTouchEnabled(isDataAvailable)

            val barDataSet = BarDataSet(barEntries, "")
            barDataSet.highLightColor = color
            barDataSet.highLightAlpha = 255
            barDataSet.barShadowColor = ContextCompat.getColor(context, R.color.colorBarUnFill)
            val barData = BarData(barDataSet)
            // Each bar is a quarter of the one-unit spacing between x positions.
            barData.barWidth = 0.25f
            barDataSet.color = color
            barDataSet.valueTextColor = R.color.colorPrimary
            barDataSet.isHighlightEnabled = true

            // The drawable is rendered into a bitmap at its intrinsic size for the marker. A null
            // drawable leaves any earlier marker in place, and a drawable without intrinsic size
            // makes createBitmap throw into the catch below.
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_dashboard_chart_marker_arrow_blank)
            val canvas = Canvas()
            if (drawable != null) {
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
                val mv = DashboardBarChartWidget.TooltipMarkerView(
                    context,
                    R.layout.lay_dashboard_log_widget_chart_marker_view,
                    markerValues,
                    bitmap,
                    R.drawable.bg_sms_log
                )
                mv.chartView = this
                marker = mv
            }
            barDataSet.setDrawValues(false)
            data = barData
            if (isNeedAnimate) animateXY(2000, 2000)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        val mRoundedBarChartRenderer = RoundedBarRenderer(this, animator, viewPortHandler, 8)
        // Together with the barShadowColor set in setChartData, each bar gets a full-height
        // background bar in the unfilled colour.
        setDrawBarShadow(true)
        renderer = mRoundedBarChartRenderer
        val xAxis = xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 5f
        xAxis.granularity = 1f
        val leftAxis = axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.xOffset = 5f
        leftAxis.granularity = 1f
        // Granularity 1 together with the integer formatter keeps the left-axis labels on whole
        // numbers.
        leftAxis.valueFormatter = IntegerAxisFormatter()
        description.isEnabled = false
        axisRight.isEnabled = false
        axisLeft.axisMinimum = 0f
        axisRight.axisMinimum = 0f
        legend.isEnabled = false
        viewPortHandler.setMaximumScaleX(10f)
        xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        xAxis.textColor = ResourcesCompat.getColor(resources, R.color.colorDashboardSubText,null)
        leftAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        leftAxis.textColor = ResourcesCompat.getColor(resources, R.color.colorDashboardSubText,null)

        // A fixed minimum width keeps the plot area from shifting as the left labels change width.
        axisLeft.minWidth = 50f
        invalidate()
    }
}
