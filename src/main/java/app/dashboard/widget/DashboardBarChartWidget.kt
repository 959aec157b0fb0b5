/*
 * Renders a dashboard bar chart card with MPAndroidChart from an ObjectModeBean, one bar per chart
 * value. Construction attaches the layout, applies fixed styling in setupChart and shows the
 * loading overlay. bindChartData then hides the overlay and fills the labels, bars, tooltip texts
 * and marker. Bar x positions are list indices, and the same index picks both the x-axis label and
 * the tooltip string, so all three lists must keep the same order.
 */
package app.dashboard.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.rmadeindia.rvms.bike.R
import app.filter.ChartMarkerView
import app.filter.RoundedBarRenderer
import app.chart.format.IntegerAxisFormatter
import app.map.AppUtils
import app.map2.BaseRetryView
import app.ui.binding.WidgetDashboardChartBinding
import callback.FilterSelectionCallback
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.widget.DashboardLabelTextView
import kotlin.math.roundToInt

class DashboardBarChartWidget(
    context: Context, attrs: AttributeSet? = null
) : BaseRetryView(context, attrs) {

    /**
     * Index of the current filter choice, set by setFilterValue and handed back to the callback
     * when the filter text is tapped; starts at 0.
     */
    private var selectedFilterIndex = 0

    /**
     * Only set by the secondary constructor; with the primary one it stays null and filter taps do
     * nothing.
     */
    private var filterCallback: FilterSelectionCallback? = null
    private val binding = WidgetDashboardChartBinding.inflate(LayoutInflater.from(context))
    var widgetData: ObjectModeBean? = null

    init {
        addView(binding.root)
        setupChart()
        // Leaves the loading overlay visible until bindChartData calls hideLoading.
        resetWidget()

        // Retry swaps the error panel for the progress indicator before calling the inherited
        // onRetryClick, so the user sees loading while the reload runs.
        binding.layLoading.btnRetry.setOnClickListener {
            binding.layLoading.layError.visibility = View.GONE
            binding.layLoading.progressLoading.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        binding.tvFilter.setOnClickListener {
            filterCallback?.openFilterSelection(selectedFilterIndex)
        }
    }

    /**
     * Runs after init, but the tvFilter listener reads filterCallback at click time, so it picks
     * up the value set here.
     */
    constructor(
        context: Context, openFilterSelectionCallback: FilterSelectionCallback
    ) : this(context) {
        this.filterCallback = openFilterSelectionCallback
    }

    fun hideLoading() {
        binding.layLoading.root.visibility = View.GONE
    }

    /**
     * isPercent adds a % sign to tooltip texts and left-axis labels, and widgetType picks the bar
     * color and tooltip background. The header, icon tint and hidden overlay are applied first;
     * when chartData is null nothing else changes, and an exception while building the chart is
     * caught and printed, leaving the chart partly set up.
     */
    fun bindChartData(
        objectModeBean: ObjectModeBean,
        isPercent: Boolean = false,
        widgetType: Int = 34
    ) {
        hideLoading()
        widgetData = objectModeBean
        binding.tvWidgetHeader.text = objectModeBean.widgetHeader
        val chartColor = AppUtils.getWidgetColor(context, widgetType)
        binding.ivWidgetIcon.setColorFilter(chartColor)

        try {
            objectModeBean.chartData?.let { cd ->

                binding.tvYAxisLabel.text = cd.y1Label
                binding.tvXAxisLabel.text = cd.xLabel

                binding.barChart.setNoDataText("")
                binding.barChart.setExtraOffsets(0f, 0f, 0f, 4f)
                binding.barChart.clear()

                val values = cd.chartValue
                val labels = ArrayList<String>()
                // One x-axis label per value, in list order, so label i sits under bar i.
                for (v in values) {
                    val formatted = AppUtils.translate("3015", v.x)
                    labels.add(formatted)
                }
                binding.barChart.axisRight.isEnabled = false
                val xAxis = binding.barChart.xAxis
                xAxis.valueFormatter = IndexAxisValueFormatter(labels.toTypedArray())

                // Build yVals
                val entries = ArrayList<BarEntry>()
                var info = ArrayList<String>()

                // Bar x is the list index, and info gets the rounded y1 at the same index for the
                // tooltip; e.g. y1 = 42.6 with isPercent gives a bar of height 42.6 and the
                // tooltip text 43%.
                for (i in values.indices) {
                    val v = values[i]
                    entries.add(BarEntry(i.toFloat(), v.y1.toFloat()))
                    info.add(
                        if (isPercent) "${v.y1.roundToInt()}%" else v.y1.roundToInt().toString()
                    )
                }

                // Only a positive y1 counts as data; all-zero or negative values show the no-data
                // text and disable touch, so no tooltip can open.
                val hasNonZeroY1 = values.any { it.y1 > 0 }
                binding.tvNoData.visibility = if (hasNonZeroY1) View.GONE else View.VISIBLE

                // Chart behavior
                binding.barChart.isDoubleTapToZoomEnabled = false
                binding.barChart.setPinchZoom(false)
                binding.barChart.isScaleYEnabled = false
                binding.barChart.isScaleXEnabled = false
                binding.barChart.isTouchEnabled = hasNonZeroY1

                val set = BarDataSet(entries, "")
                set.highLightColor = chartColor
                set.highLightAlpha = 255
                set.barShadowColor = ContextCompat.getColor(context, R.color.colorBarUnFill)

                val barData = BarData(set)
                // Bar width is in x-axis units, so each bar fills a quarter of the one-unit gap
                // between indices.
                barData.barWidth = 0.25f

                set.color = chartColor
                set.valueTextColor = R.color.colorPrimary
                set.isHighlightEnabled = true

                if (isPercent) {
                    binding.barChart.axisLeft.valueFormatter = PercentValueFormatter()
                }

                // Marker
                val d = ContextCompat.getDrawable(
                    context, R.drawable.ic_dashboard_chart_marker_arrow_blank
                )
                val c = Canvas()
                // The marker is only installed when the drawable resolves; it is first drawn at
                // its intrinsic size into a bitmap that TooltipMarkerView hands to
                // ChartMarkerView.
                if (d != null) {

                    val newbit = Bitmap.createBitmap(
                        d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                    c.setBitmap(newbit)
                    d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                    d.draw(c)

                    val markerView = TooltipMarkerView(
                        context,
                        R.layout.lay_dashboard_log_widget_chart_marker_view,
                        info,
                        newbit,
                        getMarkerDrawableRes(widgetType)
                    )

                    markerView.chartView = binding.barChart
                    binding.barChart.marker = markerView
                }

                set.setDrawValues(false)
                binding.barChart.data = barData
                binding.barChart.animateXY(2000, 2000)
                binding.barChart.invalidate()

            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }


    override fun resetWidget() {
        binding.layLoading.root.visibility = View.VISIBLE
    }

    // Tooltip background for the given widget type
    private fun getMarkerDrawableRes(type: Int): Int {
        return when (type) {
            15 -> R.drawable.bg_fleet_work_load
            36 -> R.drawable.bg_data_frequency
            34 -> R.drawable.bg_violation_log
            31 -> R.drawable.bg_faulty_device
            32 -> R.drawable.bg_sms_log
            33 -> R.drawable.bg_email_log
            else -> R.drawable.bg_data_verticle_default_chart
        }
    }

    /**
     * Applies styling that does not depend on the data; it is called once from init, before any
     * bind.
     */
    private fun setupChart() {
        val renderer = RoundedBarRenderer(
            binding.barChart, binding.barChart.animator, binding.barChart.viewPortHandler, 8
        )

        binding.barChart.setDrawBarShadow(true)
        binding.barChart.renderer = renderer

        val xAxis = binding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 5f
        // Granularity 1 keeps x steps on whole indices, so IndexAxisValueFormatter maps each step
        // to exactly one label instead of repeating or skipping.
        xAxis.granularity = 1f

        val yAxis = binding.barChart.axisLeft
        yAxis.setDrawGridLines(false)
        yAxis.xOffset = 5f
        yAxis.granularity = 1f
        yAxis.valueFormatter = IntegerAxisFormatter()

        binding.barChart.description.isEnabled = false
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.axisLeft.axisMinimum = 0f
        binding.barChart.axisRight.axisMinimum = 0f

        binding.barChart.legend.isEnabled = false
        binding.barChart.viewPortHandler.setMaximumScaleX(10f)

        binding.barChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.barChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.barChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.barChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.barChart.axisLeft.minWidth = 40f
        binding.barChart.invalidate()
    }

    /**
     * Stores the index for the next filter tap; the filter text is hidden first and only shown
     * with the given value when visible is true.
     */
    override fun setFilterValue(selectedFilterIndex: Int, selectedFilterValue: String, visible: Boolean) {
        this.selectedFilterIndex = selectedFilterIndex
        binding.tvFilter.visibility = View.GONE
        if (visible) {
            binding.tvFilter.visibility = View.VISIBLE
            binding.tvFilter.text = selectedFilterValue
        }
    }

    /**
     * Rounds the axis value and appends %, e.g. 12.5 becomes 13%.
     */
    class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = "${value.roundToInt()}%"
    }

    class TooltipMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipValues: ArrayList<String>,
        bitmap: Bitmap,
        private val backgroundRes: Int
    ) : ChartMarkerView(context, layoutResource, bitmap) {

        /**
         * Shifts the marker left by half its width and up by its full height, so it sits centred
         * above the touched point.
         */
        override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -(height).toFloat())

        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val valueTv: DashboardLabelTextView = findViewById(R.id.tvValue)
            if (tooltipValues.size > 0) {
                valueTv.text = "${this.tooltipValues[e.x.toInt()]}"
                valueTv.background = ContextCompat.getDrawable(context, backgroundRes)
                super.refreshContent(e, highlight)
            }
        }
    }
}
