/*
 * Hosts a report detail screen that shows one report as either a table or a card list, and can
 * also show a trip chart and a tire chart. At creation it restores the saved view mode and the
 * stored report columns from the local database, falling back to a view model load when none are
 * stored. Whichever path supplies the columns ends in a Success on reportViewModel.headers, which
 * builds the table and reloads data. Shimmer placeholder rows show while loading. The tire chart's
 * three series toggle through checkboxes whose state lives in the view model, and the menu exports
 * the current rows to PDF or Excel.
 */
package app.reports

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import table.ReportTableAdapter
import app.chart.format.IntegerAxisFormatter
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseActivity
import app.filter.BaseBindingAdapter
import app.filter.ChartMarkerView
import app.filter.MixedChartRenderer
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map.MapSettings
import app.map2.ViewResult
import report.ReportItem
import app.ui.binding.ActivityBaseReportDetailBinding
import app.util.setVisible
import app.util.showError2
import app.viewmode.ReportViewMode
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.rmadeindia.rvms.bike.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.models.Header
import welratec.trakzee.models.TireData

/**
 * Generic over the row type T, so subclasses supply the adapters, title and data loading while
 * this class owns loading state, view mode, charts and export. It also listens to the tire chart
 * checkboxes.
 */
abstract class BaseReportDetailActivity<T : ReportItem> :
    BaseActivity<ActivityBaseReportDetailBinding>(ActivityBaseReportDetailBinding::inflate),
    ReportView<T> , CompoundButton.OnCheckedChangeListener {

    /**
     * Registered as a field initializer, so it is created before the activity starts, which the
     * result API requires. Results are routed to onFilterResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFilterResult)

    /**
     * Set by setupTireChart to the rounded maximum speed, for example 79.6 becomes 80.
     */
    var selectedIndex       = 0
    /**
     * Starts as "Open" and becomes "Filter" once a date filter result is applied.
     */
    var lastAction         = "Open"
    var headerText         = ""
    var vehicleNumber      = ""
    var startLabel         = ""
    var endLabel           = ""

    /**
     * Date range selector passed to getHeaderText. It defaults to 1 here and when a filter result
     * omits the extra.
     */
    var datePosition       = 1

    /**
     * These two flags are applied to the chart detail and tire panels each time populateTable
     * runs.
     */
    var chartDetailVisible = false
    var tireDetailVisible  = false

    /**
     * Used as the first part of the export subtitle in onOptionsItemSelected.
     */
    abstract fun getReportTitle(): String

    /** The card shimmer row layout and count; the detail screens name it getRowRange. */
    open fun getRowRange(): Pair<Int, Int> = shimmerConfig

    /**
     * The visible columns in display order, set by populateTable and reused to rebuild the export
     * column titles.
     */
    private var headers: List<Header> = listOf()
    /**
     * Null until the first Success reaches populateTable, so an export before then passes null
     * items.
     */
    var tableAdapter: ReportTableAdapter<T>? = null
        private set

    /**
     * Adapter for the card list, created once in onCreate. In onCreate, a null value makes the
     * default view mode 0, the table.
     */
    var detailAdapter: BaseBindingAdapter<T, *>? = null
        private set
    /**
     * Replaced wholesale by the stored row when one exists for this screen; otherwise only its
     * screenId and reportMode are filled in.
     */
    var tableState          = ReportViewMode()

    /**
     * Assigned in onCreate before observeState and before any chart or checkbox code reads it.
     */
    lateinit var reportViewModel: BaseReportViewModel

    /**
     * Kept as fields so updateChartToggles can show or hide each series without rebuilding the
     * chart. rawDataSet holds temperature and algorithmDataSet holds pressure.
     */
    private var rawDataSet: LineDataSet? = null
    private var algorithmDataSet: LineDataSet? = null
    private var speedDataSet: LineDataSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        setActionBarTitle(toolbarTitle)
        // Scoped to this activity, so the checkbox flags it holds survive configuration changes.
        reportViewModel = ViewModelProvider(this)[BaseReportViewModel::class.java]

        detailAdapter = createTableAdapter()
        binding.cardPanel.recyclerView.adapter = detailAdapter

        // Restore the saved view mode for this screen, then load the report columns
        lifecycleScope.launch {
            tableState.screenId = reportCode.toInt()

            withContext(Dispatchers.IO) {
                val data = database.reportViewModeDao().getReportViewMode(tableState.screenId)
                if (data != null) {
                    tableState = data
                } else {
                    // No stored mode: use 0 (table) when there is no card adapter, otherwise the
                    // session's default view.
                    tableState.reportMode = if (detailAdapter == null) 0 else sessionManager.defaultReportView
                }
                withContext(Dispatchers.IO) {
                    val report = database.reportRepository().fetchReports(reportId.toInt())
                    withContext(Dispatchers.Main) {
                        // Shimmer starts on the main thread in both branches. It stops only when
                        // hideLoading calls setLoading(false).
                        setLoading(true)
                        // Stored headers are posted straight to headers as a Success, so
                        // observeState renders it without a fresh load. An empty or null result
                        // triggers the view model load instead.
                        if (report.isNullOrEmpty().not()) {
                            // Unchecked cast; the repository result is assumed to be an ArrayList
                            // of Header.
                            reportViewModel.headers.value = ViewResult.Success(report as ArrayList<Header>)
                        } else {
                            reportViewModel.loadCustomizedReportData(reportId, categoryName)
                            // Calling setLoading twice does not double the placeholders, because
                            // showLoadingRows clears the panel first.
                            setLoading(true)
                        }
                    }
                }
            }
        }

        // Only Success and Failure states are handled; handleState ignores any other state.
        observeState()
    }

    /**
     * Fills the shimmer panel with placeholders that match the current mode. Table mode (0) gets
     * 30 table rows. Any other mode uses getRowRange, so a pair of (layout, 8) inflates that
     * layout 8 times. Exceptions are logged rather than thrown.
     */
    private fun showLoadingRows() {
        try {

            // Clearing first keeps repeated setLoading(true) calls from stacking rows.
            binding.shimmerPanel.removeAllViews()

            if (tableState.reportMode == 0) {
                repeat(30) {
                    val row = LayoutInflater.from(this)
                        .inflate(R.layout.lay_report_table_shimmer_item, null)
                    binding.shimmerPanel.addView(row)
                }
            } else {
                val (layoutId, rows) = getRowRange()
                repeat(rows) {
                    val row = LayoutInflater.from(this)
                        .inflate(layoutId, null)
                    binding.shimmerPanel.addView(row)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the column list into the table and triggers the data load. Columns with showable false
     * are dropped and the rest sorted by index. For example, indexes 3, 1, 2 with index 2 hidden
     * become 1, 3.
     */
    private fun populateTable(items: ArrayList<Header>) {

        headers = items
            .filter { it.showable }
            .sortedBy { it.index }

        val titleItems = buildTitleItems(headers)

        // Starts with an empty row list; rows arrive through checkAndLoad and reloadData.
        tableAdapter = createSummaryAdapter(
            binding.tablePanel.fixTableLayout,
            titleItems,
            arrayListOf(),
            masterObjectName
        )

        checkAndLoad()
        reloadData()
        setActionBarTitle(toolbarTitle)

        binding.chartDetailPanel.setVisible(chartDetailVisible)
        binding.chartTirePanel.setVisible(tireDetailVisible)

        // Both the date label and the toolbar subtitle get the same text. The last argument is
        // true only for reportId "3510".
        binding.dateFilterPanel.tvDateRange.text = getHeaderText(datePosition, calendarFrom, calendarTo, reportId == "3510")
        setToolbarSubtitle(getHeaderText(datePosition, calendarFrom, calendarTo, reportId == "3510"))

        // Both adapters route clicks to the same onItemClick, so a row behaves the same in table
        // and card mode.
        tableAdapter?.setOnItemClick { _, item ->
            onItemClick(item)
        }

        detailAdapter?.setOnItemClick { _, item ->
            onItemClick(item)
        }
    }

    /**
     * Applies the range chosen on the filter screen. Nothing changes unless the result is
     * RESULT_OK with data. Missing "from" or "to" extras fall back to the current time, and a
     * missing datePosition falls back to 1. The label is updated before reloadData, and lastAction
     * is set to "Filter".
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                calendarFrom.timeInMillis = it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis = it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = it.getIntExtra("datePosition", 1)
                binding.dateFilterPanel.tvDateRange.text = getHeaderText(datePosition, calendarFrom, calendarTo, reportId == "3510")
                lastAction = "Filter"
                reloadData()
            }
        }
    }

    /**
     * true hides both content panels behind a running shimmer. false stops the shimmer and lets
     * updateVisibility choose the panel from the current mode.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingRows()
            binding.cardPanel.root.setVisible(false)
            binding.tablePanel.root.setVisible(false)
            binding.shimmerLayout.setVisibility(View.VISIBLE)
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.setVisibility(View.GONE)
            updateVisibility()
        }
    }

    /**
     * Changes only which panel shows; no data is reloaded.
     */
    fun setTableMode(mode: Int) {
        tableState.reportMode = mode
        updateVisibility()
    }

    private fun observeState() {
        reportViewModel.headers.observe(this) { handleState(it) }
    }

    private fun handleState(state: ViewResult<*>) {
        when (state) {
            is ViewResult.Success<*> -> {
                // Unchecked cast; both the database path and the view model load post an ArrayList
                // of Header.
                populateTable(state.data as ArrayList<Header>)
            }

            is ViewResult.Failure -> {
                showError2(state, this)
            }
        }
    }

    /**
     * Applies the shared line style to one series. Null sets are skipped through the safe calls.
     * Circles and value labels are off, so only the line and marker tooltip show values.
     */
    private fun styleLineSet(dataSet: LineDataSet?, color: Int) {
        dataSet?.color = ContextCompat.getColor(this, color)
        dataSet?.lineWidth = 8f
        dataSet?.setDrawFilled(false)
        dataSet?.lineWidth = 1f
        dataSet?.valueTextColor = R.color.colorPrimary
        dataSet?.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet?.isHighlightEnabled = true
        dataSet?.mode = LineDataSet.Mode.LINEAR
        dataSet?.setDrawCircles(false)
        dataSet?.setDrawValues(false)
    }

    /**
     * reportMode 0 shows the table panel and hides the card panel; any other value does the
     * reverse. The date filter panel is hidden in every mode.
     */
    private fun updateVisibility() {
        val shouldShowShimmer = tableState.reportMode == 0
        binding.cardPanel.root.setVisible(!shouldShowShimmer)
        binding.tablePanel.root.setVisible(shouldShowShimmer)
        binding.dateFilterPanel.root.setVisible(false)
    }

    /**
     * The label array is set on the chart before the data, and errors are only logged.
     */
    fun drawTravelChart(alChartLabel: ArrayList<String>, alChartData: ArrayList<Float>) {
        try {
            binding.tripChart.legend.isWordWrapEnabled = true
            binding.tripChart.formatterArray = alChartLabel.toTypedArray()
            binding.tripChart.setChartData(alChartData, ContextCompat.getColor(this, R.color.report_count_color), null, true, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prepares and draws the tire chart. Checkbox states come from the view model before the
     * listeners are attached, so restoring them does not fire onCheckedChanged.
     */
    fun setupTireChart(alChartData: ArrayList<TireData>, speedUnit: String, maxSpeed: Float, temperatureUnit: String) {
        try {

            binding.tireChart.chkPressure.isChecked = reportViewModel.isInitialized()
            binding.tireChart.chkTemperature.isChecked = reportViewModel.adasLoading
            binding.tireChart.chkSpeed.isChecked = reportViewModel.dmsLoading

            binding.tireChart.chkPressure.setOnCheckedChangeListener(this)
            binding.tireChart.chkTemperature.setOnCheckedChangeListener(this)
            binding.tireChart.chkSpeed.setOnCheckedChangeListener(this)

            // Axis styling is applied before the first draw.
            setupChart()
            binding.tireChart.labelPressure.text = getString(R.string.pressure_psi)
            binding.tireChart.labelTemperature.text = getString(R.string.temperature) + " (${temperatureUnit})"
            binding.tireChart.labelSpeed.text = getString(R.string.speed) + " (${speedUnit})"
            binding.tireChart.labelTime.text = getString(R.string.time)
            selectedIndex = maxSpeed.roundToInt()

            drawTireChart(alChartData)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the tire chart from scratch. Each reading i becomes x = i in all three series and
     * in four parallel tooltip lists, so points are evenly spaced regardless of time gaps. The
     * marker and axis formatter map an x value back to list position i.
     */
    fun drawTireChart(alData: ArrayList<TireData>) {
        try {
            binding.tireChart.lineChartTire.clear()

            val dateList = ArrayList<String>()
            val entriesPressure = ArrayList<Entry>()
            val entriesTemperature = ArrayList<Entry>()
            val entriesSpeed = ArrayList<Entry>()

            val tooltipTimes = ArrayList<String>()
            val tooltipPressures = ArrayList<String>()
            val tooltipTemperatures = ArrayList<String>()
            val tooltipSpeeds = ArrayList<String>()

            for (i in alData.indices) {
                val data = alData[i]

                tooltipTimes.add(": ${DateFormatter.formatMillis("${sessionManager.userDateFormat} ${DateFormatter.getTimeFormat(sessionManager)}", data.militime)}")
                tooltipPressures.add(": ${data.pressure}")
                tooltipTemperatures.add(": ${data.temperarture}")
                tooltipSpeeds.add(": ${data.speed.roundToInt()} ${data.unit}")

                // Stored as raw milliseconds text; AxisDateFormatter parses it back with toLong.
                dateList.add(data.militime.toString())
                entriesPressure.add(Entry(i.toFloat(), data.pressure.toFloat()))
                entriesTemperature.add(Entry(i.toFloat(), data.temperarture.toFloat()))
                entriesSpeed.add(Entry(i.toFloat(), data.speed.toFloat()))
            }

            binding.tireChart.lineChartTire.xAxis.valueFormatter = AxisDateFormatter(dateList, sessionManager)
            binding.tireChart.lineChartTire.renderer = MixedChartRenderer(binding.tireChart.lineChartTire, binding.tireChart.lineChartTire.animator, binding.tireChart.lineChartTire.viewPortHandler)
            val combinedData = CombinedData()
            val lineDataSets = ArrayList<ILineDataSet>()

            // Each series gets an empty label; the legend is disabled in setupChart.
            rawDataSet = LineDataSet(entriesTemperature, "")
            styleLineSet(rawDataSet, R.color.colorFuelRawData)
            rawDataSet?.let { lineDataSets.add(it) }


            algorithmDataSet = LineDataSet(entriesPressure, "")
            styleLineSet(algorithmDataSet, R.color.colorFuelAlgorithm)
            algorithmDataSet?.let { lineDataSets.add(it) }

            speedDataSet = LineDataSet(entriesSpeed, "")
            styleLineSet(speedDataSet, R.color.colorSpeed)
            speedDataSet?.let { lineDataSets.add(it) }

            combinedData.setData(LineData(lineDataSets))
            // The marker arrow is rasterised at its intrinsic size for the marker view. If the
            // drawable is null, no marker is set and taps show no tooltip.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_chart_marker_arrow)
            val canvas = Canvas()

              if (drawable != null) {
                  val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                  canvas.setBitmap(bitmap)
                  drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                  drawable.draw(canvas)

                  val customMarkerView = TireMarkerView(this, R.layout.lay_chart_tire_marker_view, tooltipTimes, tooltipPressures, tooltipTemperatures, tooltipSpeeds, bitmap)
                  customMarkerView.chartView = binding.tireChart.lineChartTire
                  binding.tireChart.lineChartTire.marker = customMarkerView
              }

            // Visibility and axis flags are applied before the data is attached, then one
            // invalidate draws the result.
            updateChartToggles()

            binding.tireChart.lineChartTire.data = combinedData
            binding.tireChart.lineChartTire.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles the axes of the tire chart. Granularity 1 keeps the x labels on whole indexes that
     * AxisDateFormatter can resolve. The right axis starts disabled here; updateChartToggles
     * enables it when speed is checked. Horizontal zoom is capped at 10x.
     */
    private fun setupChart() {
        binding.tireChart.lineChartTire.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            setAvoidFirstLastClipping(true)
            yOffset = 5f
            granularity = 1f
        }
        binding.tireChart.lineChartTire.axisLeft.apply {
            setDrawGridLines(true)

            xOffset = 5f
            granularity = 1f
            valueFormatter = IntegerAxisFormatter()
        }
        binding.tireChart.lineChartTire.axisRight.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            valueFormatter = IntegerAxisFormatter()
        }
        binding.tireChart.lineChartTire.description.isEnabled = false
        binding.tireChart.lineChartTire.axisRight.isEnabled = false
        binding.tireChart.lineChartTire.axisLeft.axisMinimum = 0f
        binding.tireChart.lineChartTire.axisRight.axisMinimum = 0f
        binding.tireChart.lineChartTire.legend.isEnabled = false
        binding.tireChart.lineChartTire.viewPortHandler.setMaximumScaleX(10f)

        binding.tireChart.lineChartTire.axisLeft.gridColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.xAxis.textColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.axisLeft.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.axisLeft.textColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.axisRight.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.axisRight.textColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)


        binding.tireChart.lineChartTire.xAxis.gridColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.axisLeft.gridColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)
        binding.tireChart.lineChartTire.axisRight.gridColor = ResourcesCompat.getColor(resources, R.color.colorChartAxixLineColor, null)

        binding.tireChart.lineChartTire.xAxis.enableGridDashedLine(12f, 12f, 0f);
        binding.tireChart.lineChartTire.axisLeft.enableGridDashedLine(12f, 12f, 0f);
        binding.tireChart.lineChartTire.axisRight.enableGridDashedLine(12f, 12f, 0f);
        binding.tireChart.lineChartTire.setNoDataText("");
        // Called with the current configuration once styling is done.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Each checkbox writes its own view model flag: pressure to initialized, temperature to
     * adasLoading, speed to dmsLoading. The chart is then re-toggled.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(buttonView?.id) {
            R.id.chkPressure -> {
                reportViewModel.initialized = isChecked
            }
            R.id.chkTemperature -> {
                reportViewModel.adasLoading = isChecked
            }
            R.id.chkSpeed -> {
                reportViewModel.dmsLoading = isChecked
            }
        }
        updateChartToggles()

    }

    /**
     * Syncs the chart with the three flags. The left axis serves pressure and temperature and the
     * right axis serves speed. When at least one series is on, touch and zoom are enabled. When
     * all are off, touch is disabled and any highlight is cleared so no marker remains.
     */
    private fun updateChartToggles() {
        algorithmDataSet?.setVisible(reportViewModel.isInitialized())
        rawDataSet?.setVisible(reportViewModel.adasLoading)
        speedDataSet?.setVisible(reportViewModel.dmsLoading)

        binding.tireChart.lineChartTire.axisRight.isEnabled = binding.tireChart.chkSpeed.isChecked
        binding.tireChart.lineChartTire.axisLeft.isEnabled = binding.tireChart.chkPressure.isChecked || binding.tireChart.chkTemperature.isChecked

        binding.tireChart.labelSpeed.visibility = if (binding.tireChart.chkSpeed.isChecked) View.VISIBLE else View.GONE
        binding.tireChart.labelTime.visibility = if (binding.tireChart.lineChartTire.axisLeft.isEnabled) View.VISIBLE else View.GONE

        val isForcefullyLocked = reportViewModel.adasLoading || reportViewModel.isInitialized() || reportViewModel.dmsLoading

        binding.tireChart.lineChartTire.isDoubleTapToZoomEnabled = isForcefullyLocked
        binding.tireChart.lineChartTire.setPinchZoom(isForcefullyLocked)
        binding.tireChart.lineChartTire.setTouchEnabled(isForcefullyLocked)

        if (isForcefullyLocked.not()) {
            binding.tireChart.lineChartTire.highlightValue(null)
        }

        binding.tireChart.lineChartTire.invalidate()
    }

    /**
     * Labels x positions from the millisecond strings collected in drawTireChart. Index 0 shows
     * "dd-MMM". A later index shows the time in the session's format, unless its day differs from
     * the previous label's day, in which case it shows the date. Out-of-range indexes give an
     * empty label.
     */
    class AxisDateFormatter(
        private val labels: ArrayList<String>,
        private val helper: MapSettings
    ) : IndexAxisValueFormatter() {

        /**
         * Holds the date of the most recently requested label. Index 0 returns before updating
         * it.
         */
        private var lastDate = ""

        // The first label shows the date; later labels show the time unless the date changed
        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.roundToInt()

            if (index < 0 || index >= labels.size || index != value.roundToInt()) return ""

            val datePart = SimpleDateFormat("dd-MMM").format(Date(labels[index].toLong()))
            val timeFormat = DateFormatter.getTimeFormat(helper)
            val timeRaw = SimpleDateFormat(timeFormat).format(Date(labels[index].toLong()))

            if (index == 0) return datePart

            val dateChanged = SimpleDateFormat("dd-MMM").format(Date(labels[index - 1].toLong())) != datePart

            lastDate = datePart

            return if (dateChanged) datePart else timeRaw
        }
    }

    /**
     * Inner class so it can read the view model flags that decide which tooltip rows are shown.
     */
    inner class TireMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipTimes: ArrayList<String>,
        private val tooltipPressures: ArrayList<String>,
        private val tooltipTemperatures: ArrayList<String>,
        private val tooltipSpeeds: ArrayList<String>,
        bitmap: Bitmap
    ) : ChartMarkerView(context, layoutResource, bitmap) {


        /**
         * Centres the marker horizontally and places it above the point. A 200 by 80 view gets an
         * offset of (-100, -80).
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        override fun refreshContent(e: Entry, highlight: Highlight) {
            // With no readings there is nothing to index, so the content is left unchanged.
            if (tooltipTimes.size > 0) {
                val panelPressure = findViewById<LinearLayout>(R.id.panelPressure)
                val panelTemperature = findViewById<LinearLayout>(R.id.panelTemperature)
                val panelSpeed = findViewById<LinearLayout>(R.id.panelSpeed)
                val panelIgnition = findViewById<LinearLayout>(R.id.panelIgnition)

                val tvPressure = findViewById<AppCompatTextView>(R.id.tvPressure)
                val tvTime = findViewById<AppCompatTextView>(R.id.tvTime)
                val tvTemperature = findViewById<AppCompatTextView>(R.id.tvTemperature)
                val tvSpeed = findViewById<AppCompatTextView>(R.id.tvSpeed)


                panelPressure.visibility = if (reportViewModel.isInitialized()) View.VISIBLE else View.GONE
                panelTemperature.visibility = if (reportViewModel.adasLoading) View.VISIBLE else View.GONE
                panelSpeed.visibility = if (reportViewModel.dmsLoading) View.VISIBLE else View.GONE

                // Entries were created with x = i, so the x value is the index into the tooltip
                // lists.
                val idx = e.x.toInt()
                tvPressure.text = tooltipPressures[idx]
                tvTime.text = tooltipTimes[idx]
                tvTemperature.text = tooltipTemperatures[idx]
                tvSpeed.text = tooltipSpeeds[idx]
                super.refreshContent(e, highlight);
            }

        }

    }

    /**
     * The export menu's items are adjusted by updateMenuVisibility before the menu is returned.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateMenuVisibility(it) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val from    = getString(R.string.from)
        val to      = getString(R.string.to)
        val fromStr = DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy")
        val toStr   = DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy")

        // The subtitle is the report title, the From label and start date, then the To label and
        // end date, with both dates formatted as dd-MM-yyyy.
        val subtitle = "${getReportTitle()} $from $fromStr $to $toStr"

        when (item.itemId) {

            R.id.menu_pdf -> {
                val pdfExporter = PdfReportExporter<T>(this)
                // Column titles are rebuilt from the current headers; rows come from the table
                // adapter in both export formats.
                pdfExporter.exportReport(titleText, subtitle, reportKey, buildTitleItems(headers), tableAdapter?.items)
            }

            R.id.menu_excel -> {
                val excelExporter = ExcelExporter<T>(this)
                excelExporter.exportReport(titleText, subtitle, reportKey, buildTitleItems(headers), tableAdapter?.items)
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregisters the filter result launcher before the base class tears down.
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * After the base class hides its loading UI, the shimmer is replaced by the panel for the
     * current mode.
     */
    override fun hideLoading() {
        super.hideLoading()
        setLoading(false)
    }
}
