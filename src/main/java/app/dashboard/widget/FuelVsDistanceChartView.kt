/*
 * Shows a dashboard widget that plots two series from a WidgetBean as grouped bars, one pair per x
 * label. y1 is drawn against the right axis and y2 against the left. Construction inflates the
 * layout, styles the chart once through initChart and shows the loading overlay through
 * resetWidget; setData later hides that overlay and rebuilds the chart data. The retry button
 * swaps the error layout for the progress bar and invokes the inherited onRetryClick. The date
 * filter button hands the stored filterIndex to the callback, so setFilterValue must run first for
 * that index to be anything but 0.
 */
package app.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import callback.FilterSelectionCallback
import app.chart.format.IntegerAxisFormatter
import app.filter.GroupedBarRenderer
import app.map.AppUtils
import app.map2.BaseRetryView
import app.ui.binding.FuelVsDistanceWidgetBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.WidgetBean

class FuelVsDistanceChartView(context: Context, attrs: AttributeSet? = null) :
    BaseRetryView(context, attrs) {

    /**
     * Last bean passed to setData; null until then.
     */
    var widgetData: WidgetBean? = null
    /**
     * Set only by the secondary constructor; with the primary constructor, filter clicks do
     * nothing.
     */
    private var filterCallback: FilterSelectionCallback? = null
    /**
     * Filter type last given to setFilterValue, reported back on each filter click; starts at 0.
     */
    private var filterIndex = 0
    /**
     * Inflated without a parent and attached in init with addView.
     */
    val binding: FuelVsDistanceWidgetBinding =
        FuelVsDistanceWidgetBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context, openFilterSelectionCallback: FilterSelectionCallback) : this(
        context
    ) {
        this.filterCallback = openFilterSelectionCallback
    }

    /**
     * initChart styles the chart before any setData call can run, and resetWidget leaves the
     * loader visible until data arrives.
     */
    init {
        addView(binding.root)
        initChart()
        resetWidget()
        binding.usageProgress.btnRetry.setOnClickListener {
            handleRetryClick(
                it
            )
        }
        binding.btnDateFilter.setOnClickListener {
            handleFilterClick(
                it
            )
        }
    }

    /**
     * Returns the widget from error state to loading state before asking the owner to fetch again;
     * setData removes the whole overlay later through hideLoader.
     */
    private fun handleRetryClick(v: View) {
        binding.usageProgress.layoutError.visibility = GONE
        binding.usageProgress.progressBar.visibility = VISIBLE
        onRetryClick?.invoke()
    }

    private fun handleFilterClick(v: View) {
        filterCallback?.openFilterSelection(filterIndex)
    }

    /**
     * Installs GroupedBarRenderer with group space 8 and fixed axis styling. It runs once from
     * init, so setData only swaps data and the x formatter. Both y axes start at 0, only the left
     * axis draws grid lines, axis lines are transparent and x zoom is capped at 10x.
     */
    private fun initChart() {
        val groupedBarRenderer = GroupedBarRenderer(
            binding.chart, binding.chart.animator, binding.chart.viewPortHandler
        )
        groupedBarRenderer.setGroupSpace(8)

        binding.chart.renderer = groupedBarRenderer
        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 5F
        // Granularity 1 keeps x labels on whole indices, which matches the IndexAxisValueFormatter
        // set in setData.
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1F
        xAxis.setLabelCount(1, false)

        val yAxisLeft = this.binding.chart.axisLeft
        yAxisLeft.setDrawGridLines(false)
        val yAxisRight = this.binding.chart.axisRight
        yAxisRight.setDrawGridLines(false)
        yAxisRight.xOffset = 5F
        yAxisRight.granularity = 1F
        // Right axis labels go through IntegerAxisFormatter; setData binds the y1 set to this
        // axis.
        yAxisRight.valueFormatter = IntegerAxisFormatter()

        this.binding.chart.description.isEnabled = false
        this.binding.chart.axisLeft.axisMinimum = 0F
        this.binding.chart.axisRight.axisMinimum = 0F
        binding.chart.legend.isEnabled = false

        this.binding.chart.viewPortHandler.setMaximumScaleX(10f)

        this.binding.chart.axisLeft.setDrawGridLines(true)
        this.binding.chart.axisLeft.gridColor =
            ContextCompat.getColor(context, R.color.colorBarUnFill)
        this.binding.chart.axisRight.setDrawGridLines(false)
        this.binding.chart.axisRight.gridColor =
            ContextCompat.getColor(context, R.color.colorBarUnFill)

        this.binding.chart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        this.binding.chart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        this.binding.chart.xAxis.textSize = 11F

        this.binding.chart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        this.binding.chart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        this.binding.chart.axisLeft.textSize = 11F

        this.binding.chart.axisRight.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        this.binding.chart.axisRight.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        this.binding.chart.axisRight.textSize = 11F
        this.binding.chart.axisLeft.minWidth = 40F
        this.binding.chart.axisRight.minWidth = 30F
        this.binding.chart.invalidate()
    }

    fun hideLoader() {
        binding.usageProgress.root.visibility = GONE
    }

    override fun resetWidget() {
        binding.usageProgress.root.visibility = VISIBLE
    }

    /**
     * Stores the filter type for the next filter click. The button is hidden first and shown
     * again, with selectedFilterValue as its text, only when showFilterButton is true.
     */
    override fun setFilterValue(
        dtFilterType: Int, selectedFilterValue: String, showFilterButton: Boolean
    ) {
        this.filterIndex = dtFilterType
        binding.btnDateFilter.visibility = GONE
        if (showFilterButton) {
            binding.btnDateFilter.visibility = VISIBLE
            binding.btnDateFilter.text = selectedFilterValue
        }
    }

    /**
     * The loader and title are updated before the null check, so a bean without chartData removes
     * the loader but leaves the previous chart in place. Any exception inside the try is printed
     * and swallowed, which can leave the chart partly rebuilt.
     */
    fun setData(widgetBean: WidgetBean) {
        hideLoader()
        this.widgetData = widgetBean
        this.binding.tvTitle.text = widgetBean.widgetHeader

        try {
            val chartDataBeans = widgetBean.chartData
            if (chartDataBeans != null) {
                this.binding.tvLabelOne.text = chartDataBeans.y1Label
                this.binding.tvLabelTwo.text = chartDataBeans.y2Label
                this.binding.chart.setNoDataText("")
                this.binding.chart.setExtraOffsets(0F, 0F, 0F, 4F)
                // clear drops the old data before the new sets are added; the empty no-data text
                // keeps the cleared chart blank meanwhile.
                this.binding.chart.clear()


                // x labels follow chartValue order, and the list index is each bar's x, so the
                // formatter maps x 2 to the third label.
                val sortedItems = ArrayList<String>()
                for (chartDataBean in chartDataBeans.chartValue) {
                    sortedItems.add(AppUtils.translate("3015", chartDataBean.x))
                }

                this.binding.chart.axisRight.isEnabled = true
                val xAxis = this.binding.chart.xAxis
                xAxis.valueFormatter = IndexAxisValueFormatter(sortedItems.toTypedArray<String>())

                // yValue holds y1 and yValue2 holds y2, both at x equal to the index, so entries
                // with the same index end up side by side in one group.
                val yValue = ArrayList<BarEntry>()
                val yValue2 = ArrayList<BarEntry>()
                for (i in chartDataBeans.chartValue.indices) {
                    yValue.add(
                        BarEntry(
                            i.toFloat(), chartDataBeans.chartValue[i].y1.toFloat()
                        )
                    )
                    yValue2.add(
                        BarEntry(
                            i.toFloat(), chartDataBeans.chartValue[i].y2.toFloat()
                        )
                    )
                }

                // Touch is enabled only if some y1 is above 0. For example, y1 values 0, 0, 3
                // enable it and all zeros disable it; y2 is not checked. Zoom is off in both
                // cases.
                var isValueChecked = false
                for (value in chartDataBeans.chartValue) {
                    if (value.y1 > 0) {
                        isValueChecked = true
                        break
                    }
                }
                this.binding.chart.isDoubleTapToZoomEnabled = false
                this.binding.chart.setPinchZoom(false)
                this.binding.chart.isScaleYEnabled = false
                this.binding.chart.isScaleXEnabled = false
                this.binding.chart.setTouchEnabled(isValueChecked)

                // entry (y1) is bound to the right axis, while entry2 keeps the library's default
                // left axis, so the two series are scaled separately.
                val entry = BarDataSet(yValue, "")
                val entry2 = BarDataSet(yValue2, "")
                entry.axisDependency = YAxis.AxisDependency.RIGHT

                val dataSets: ArrayList<IBarDataSet> = ArrayList()
                dataSets.add(entry)
                dataSets.add(entry2)

                val data = BarData(*dataSets.toTypedArray<IBarDataSet>())
                // Width 0.25 feeds the group layout below. Each group spans (0.25 + 0.02) * 2 +
                // 0.46 = 1 x unit.
                data.barWidth = 0.25f

                // Colors come from resource arrays, and the library cycles each list across the
                // bars of its set.
                val colorArr = resources.getIntArray(R.array.fuelVsDistanceGraphColor)
                entry.colors = colorArr.toList()
                entry.valueTextColor = ContextCompat.getColor(context, R.color.colorPrimary)
                entry.isHighlightEnabled = true
                entry.setDrawValues(true)

                val colorArr2 = resources.getIntArray(R.array.fuelVsDistanceGraphTwo)
                entry2.colors = colorArr2.toList()
                entry2.valueTextColor = ContextCompat.getColor(context, R.color.colorPrimary)
                entry2.isHighlightEnabled = true
                entry2.setDrawValues(true)

                this.binding.chart.data = data
                // groupBars needs the data assigned above with at least two bar sets. It
                // repositions the bars from x -0.5 with group space 0.46 and bar space 0.02, so
                // each group is centred on its whole-x label.
                this.binding.chart.groupBars(-0.5f, 0.46f, 0.02f)
                // Animates both axes over 2000 ms before the redraw.
                this.binding.chart.animateXY(2000, 2000)
                this.binding.chart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
