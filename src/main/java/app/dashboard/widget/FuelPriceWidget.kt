/*
 * Shows fuel prices for a set of states in a dashboard tile, either as a petrol-and-diesel line
 * chart for one state or as a pager listing states two per page. setData stores the payload,
 * rebuilds the state list and pager pages, then draws the chart for the previously chosen state if
 * the new data still has it, otherwise for the first state. Picking a state in the selection
 * dialog redraws the chart through showStateChart, which also records the chosen state. The date
 * filter button only forwards the current filter index to the callback given at construction, and
 * a retry click asks the base view to reload.
 */
package app.dashboard.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.rmadeindia.rvms.bike.R
import app.adapters.FuelPriceAdapter
import callback.FilterSelectionCallback
import app.callbacks.ItemSelectListener
import app.chart.format.IntegerAxisFormatter
import app.filter.SelectionDialog
import app.map.AppUtils
import app.map.MapSettings
import app.map2.BaseRetryView
import app.ui.binding.FuelPriceWidgetBinding
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.FuelWidgetData
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.DashboardLabelTextView

/**
 * Hosts one inflated layout whose progress panel is shown from construction until setData or
 * hideProgress hides it.
 */
@SuppressLint("ViewConstructor")
class FuelPriceWidget(
    context: Context,
    attr: AttributeSet? = null
) : BaseRetryView(context, attr) {

    /**
     * Set only by the secondary constructor; while it is null, date filter clicks do nothing.
     */
    private var filterCallback: FilterSelectionCallback? = null
    /**
     * Index last passed to setFilterValue; it is sent back to the filter callback and picks the
     * tile side colour in setData, so a change recolours the tile only on the next setData.
     */
    private var selectedFilterIndex: Int = 0
    var datePosition: Int = 0

    /**
     * Inflated without a parent; init attaches its root as this view's child.
     */
    val binding = FuelPriceWidgetBinding.inflate(LayoutInflater.from(context))
    /**
     * Id and name of each state in the latest payload, rebuilt by setData and offered by the state
     * dialog.
     */
    private val states = arrayListOf<SpinnerItem>()
    var widgetData: FuelPriceItem? = null
    /**
     * Null until showStateChart first finds a state; while it is null the state dialog does not
     * open.
     */
    private var selectedState: SpinnerItem? = null
    /**
     * Assigned in init; its listener is the only path from a user's state pick to a chart redraw.
     */
    private val filterDialog: SelectionDialog

    init {
        addView(binding.root)
        setupChart()
        // The progress panel stays visible until setData calls hideProgress.
        showProgress()
        filterDialog = SelectionDialog(context, R.style.FullScreenDialogFilter)
        binding.panelUsageProgress.retryButton.setOnClickListener {
            it.handleRetryClick()
        }
        binding.btnDateFilter.setOnClickListener {
            it.handleFilterClick()
        }
        binding.btnStateFilter.setOnClickListener {
            openStateFilter(context, it)
        }
        filterDialog.setItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Re-picking the current state does nothing; otherwise the current item is updated
                // in place and the chart redrawn, and showStateChart then replaces selectedState
                // with a fresh item for the state it found.
                if (checkId != selectedState?.spinnerId) {
                    selectedState?.spinnerId = checkId
                    selectedState?.spinnerText = checkName
                    binding.btnStateFilter.text = checkName
                    applyStateCode(checkId)
                }
            }

        })
    }

    /**
     * Swaps the progress panel from its error view to its loading view before invoking the base
     * view's retry handler, if one is set.
     */
    private fun View.handleRetryClick() {
        binding.panelUsageProgress.errorView.visibility = GONE
        binding.panelUsageProgress.loadingView.visibility = VISIBLE
        onRetryClick?.invoke()
    }

    private fun View.handleFilterClick() {
        filterCallback?.openFilterSelection(selectedFilterIndex)
    }

    /**
     * Opens the dialog with the current state preselected; before any state has been charted the
     * click has no effect.
     */
    private fun openStateFilter(context: Context, view: View) {
        filterDialog.setTitle(context.getString(R.string.state))
        selectedState?.let {
            filterDialog.setItems(states, it.spinnerId)
            filterDialog.show()
        }
    }

    private fun applyStateCode(id: String) {
        showStateChart(id)
    }

    /**
     * Runs the primary constructor, and so init, first, then stores the callback that makes the
     * date filter button work.
     */
    constructor(context: Context, openFilterSelectionCallback: FilterSelectionCallback) : this(
        context
    ) {
        this.filterCallback = openFilterSelectionCallback
    }

    /**
     * Builds one smoothed line series: lineColor colours the line and its highlight, circleColor
     * the solid point dots, and each point shows its value as text in the theme font colour.
     */
    private fun createLineDataSet(
        values: ArrayList<Entry>,
        @ColorRes lineColor: Int,
        @ColorRes circleColor: Int,
    ): LineDataSet {
        val slice = LineDataSet(values, "")

        slice.apply {
            setHighLightColor(ContextCompat.getColor(context, lineColor))
            color = ContextCompat.getColor(context, lineColor)
            valueTextColor = ContextCompat.getColor(context, R.color.colorThemeFont)
            lineWidth = 4f
            circleRadius = 5f
            setCircleColor(ContextCompat.getColor(context, circleColor))
            setDrawCircleHole(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            isHighlightEnabled = true
            setDrawValues(true)
        }

        return slice
    }

    /**
     * Applies fixed chart styling once; the left axis minimum of 0 set here is replaced by
     * showStateChart's own range whenever a state is drawn, and x granularity 1 keeps one label
     * per date index.
     */
    private fun setupChart() {
        binding.fuelLineChart.apply {
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setCenterAxisLabels(false)
                setAvoidFirstLastClipping(true)
                yOffset = 5f
                granularity = 1f
                textSize = 10f
            }
            axisLeft.apply {
                setLabelCount(2, true)
                setDrawGridLines(false)
                xOffset = 10f
                granularity = 1f
                valueFormatter = IntegerAxisFormatter()
                textSize = 10f
            }
            description.isEnabled = false
            axisRight.isEnabled = false
            axisLeft.axisMinimum = 0f
            legend.isEnabled = false
            viewPortHandler.setMaximumScaleX(10.0f)
            xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
            xAxis.textColor = ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
            axisLeft.axisLineColor = ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
            axisLeft.textColor = ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        }
        binding.fuelLineChart.invalidate()
    }

    /**
     * Does nothing when no payload has been set. State codes match case-insensitively; an unknown
     * code empties the chart but leaves selectedState and the button text as they were.
     */
    private fun showStateChart(stateCode: String) {
        widgetData?.widgetData?.let { widgetData ->
            val selectedState = widgetData.find {
                it.stateCode.equals(stateCode, ignoreCase = true)
            }

            if (selectedState == null) {
                binding.fuelLineChart.data = null
            } else {
                this.selectedState = SpinnerItem(selectedState.stateCode, selectedState.state)
                binding.btnStateFilter.text = selectedState.state
                binding.fuelLineChart.clear()
                val petrolColor = R.color.colorPetrol
                val petrolFillColor = R.color.colorPetrolBackground
                val dieselColor = R.color.colorDiesel
                val dieselFillColor = R.color.colorDieselBackground
                val x = ArrayList<String>()
                val objectListPetrol = ArrayList<Entry>()
                val objectListDisel = ArrayList<Entry>()
                val yVals = ArrayList<String>()
                val yValue = ArrayList<Float>()
                // Each date becomes one x index shared by a petrol and a diesel point; the Pair
                // stored in each Entry tells the marker which fuel it is (true for petrol) and
                // which label to show.
                selectedState.dateWisePrice.forEachIndexed { i, priceItem ->
                    try {
                        // Dates are parsed in the user's configured format with English month
                        // names and shown as day plus short month in the device locale; a date
                        // that fails to parse gets an empty label so labels stay aligned with
                        // indices.
                        val sensorDate = SimpleDateFormat(
                            MapSettings.factory.from(context).userDateFormat, Locale.ENGLISH
                        ).parse(priceItem.date)
                        val date = sensorDate?.let {
                            SimpleDateFormat("dd MMM", Locale.getDefault()).format(it)
                        }
                        x.add(date ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        x.add("")
                    }
                    yVals.add(
                        priceItem.petrol.toFloat().toString()
                    )
                    objectListPetrol.add(
                        Entry(
                            i.toFloat(),
                            priceItem.petrol.toFloat(),
                            Pair(
                                true,
                                context.getString(R.string.petrol)
                            )
                        ),
                    )
                    yVals.add(
                        priceItem.diesel.toFloat().toString()
                    )
                    objectListDisel.add(
                        Entry(
                            i.toFloat(),
                            priceItem.diesel.toFloat(),
                            Pair(
                                false,
                                context.getString(R.string.diesel)
                            )
                        ),
                    )
                    yValue.add(priceItem.petrol.toFloat())
                    yValue.add(priceItem.diesel.toFloat())
                }
                var minValue = 0f
                var maxValue = 0f
                // Each date adds two values, so this holds whenever at least one date exists; the
                // range is padded by 5 on each side, e.g. prices 92.3 and 100.5 give an axis from
                // 87.3 to 105.5. With no dates both bounds stay 0.
                if (yValue.size >= 2) {
                    yValue.sort()
                    minValue = yValue[0] - 5
                    maxValue = yValue[yValue.size - 1] + 5
                }
                binding.fuelLineChart.axisLeft.axisMinimum = minValue
                binding.fuelLineChart.axisLeft.axisMaximum = maxValue
                // Maps each x index back to its formatted date label.
                val formatter: ValueFormatter =
                    IndexAxisValueFormatter(x.toTypedArray<String>())
                val xAxis = binding.fuelLineChart.xAxis
                xAxis.valueFormatter = formatter
                // Zooming and scaling are turned off so the user cannot zoom into the series.
                binding.fuelLineChart.setDoubleTapToZoomEnabled(false)
                binding.fuelLineChart.setPinchZoom(false)
                binding.fuelLineChart.isScaleYEnabled = false
                binding.fuelLineChart.isScaleXEnabled = false
                // A new marker is made on each redraw and linked to this chart so the library can
                // place it against the chart's bounds.
                val marker =
                    PriceMarkerView(
                        context,
                        R.layout.lay_dashboard_chart_marker_view
                    )
                marker.chartView = binding.fuelLineChart
                binding.fuelLineChart.marker = marker
                // Background colour resources are passed as the line colour and the main fuel
                // colours as the dot colour.
                val dataSets = arrayOf<ILineDataSet>(
                    createLineDataSet(objectListPetrol, petrolFillColor, petrolColor),
                    createLineDataSet(objectListDisel, dieselFillColor, dieselColor),
                )
                val chartData = LineData(*dataSets)
                binding.fuelLineChart.data = chartData
                // Animates both axes over 2000 ms each.
                binding.fuelLineChart.animateXY(
                    2000,
                    2000
                )
            }
            // Runs for both branches, so an emptied chart is redrawn too.
            binding.fuelLineChart.invalidate()
        }
    }

    override fun showProgress() {
        binding.panelUsageProgress.root.visibility = VISIBLE
    }

    override fun hideProgress() {
        binding.panelUsageProgress.root.visibility = GONE
    }

    /**
     * The index is stored either way; the date button is hidden unless dropShow is true, in which
     * case it shows the chosen value.
     */
    override fun setFilterValue(index: Int, selectedFilterValue: String, dropShow: Boolean) {
        selectedFilterIndex = index
        binding.btnDateFilter.visibility = GONE
        if (dropShow) {
            binding.btnDateFilter.visibility = VISIBLE
            binding.btnDateFilter.text = selectedFilterValue
        }
    }

    /**
     * Index 1 selects the pager, any other value the chart and its state button. setData sets the
     * state button visible whenever states exist, so calling this after setData is what keeps it
     * hidden in pager mode.
     */
    fun updateGroupVisibility(fuelDisplayIndex: Int) {
        binding.groupChart.isVisible = fuelDisplayIndex != 1
        binding.btnStateFilter.isVisible = fuelDisplayIndex != 1
        binding.groupViewpager.isVisible = fuelDisplayIndex == 1
    }

    @SuppressLint("SetTextI18n")
    fun setData(fuelPriceItem: FuelPriceItem) {
        hideProgress()
        widgetData = fuelPriceItem
        states.clear()
        fuelPriceItem.widgetData.forEach {
            states.add(SpinnerItem(it.stateCode, it.state))
        }
        binding.tvTitle.text = fuelPriceItem.widgetHeader
        binding.tvGraphXLabel.text = fuelPriceItem.xLabel
        binding.tvGraphYLabel.text = fuelPriceItem.yLabel
        binding.viewTileSide.setColorFilter(
            AppUtils.getWidgetColor(context, selectedFilterIndex)
        )
        val adapter = FuelPriceAdapter(context, fuelPriceItem.petrolLabel, fuelPriceItem.dieselLabel)
        binding.viewpagerFuelPrice.adapter = adapter
        binding.viewpagerIndicator.setViewPager(binding.viewpagerFuelPrice)

        // Pairs consecutive states for the pager; an odd last state gets an empty partner.
        val list = arrayListOf<Pair<FuelWidgetData, FuelWidgetData>>()
        // For example, 5 states give end 4, so the loop runs for i = 0 and 2, making pairs (0,1)
        // and (2,3), then (4, empty); 4 states give (0,1) and (2,3) only; 1 state skips the loop.
        if (fuelPriceItem.widgetData.size > 0) {
            val end = fuelPriceItem.widgetData.size - 1
            for (i in 0 until end step 2) {
                list.add(Pair(fuelPriceItem.widgetData[i], fuelPriceItem.widgetData[i + 1]))
            }
            if (fuelPriceItem.widgetData.size % 2 != 0) {
                val first = fuelPriceItem.widgetData[fuelPriceItem.widgetData.size - 1]
                list.add(Pair(first, FuelWidgetData()))
            }
            // The state button follows whether any state exists, regardless of the mode set by
            // updateGroupVisibility.
            binding.btnStateFilter.visibility = VISIBLE
        } else {
            binding.btnStateFilter.visibility = GONE
        }
        adapter.updateItems(list)
        // Called again once the adapter holds the new pages.
        binding.viewpagerIndicator.setViewPager(binding.viewpagerFuelPrice)
        // Keeps the user's state across refreshes when the new payload still contains it,
        // otherwise falls back to the first state; with no states the chart keeps whatever it last
        // showed. Exceptions while building the chart are printed and leave the rest of the update
        // in place.
        try {
            selectedState?.takeIf { state ->
                fuelPriceItem.widgetData.any { it.stateCode.equals(state.spinnerId, ignoreCase = true) }
            }?.let {
                showStateChart(it.spinnerId)
            } ?: run {
                if (fuelPriceItem.widgetData.size > 0) {
                    showStateChart(fuelPriceItem.widgetData[0].stateCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Popup for a highlighted point, coloured by fuel type.
     */
    class PriceMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        override fun getOffset(): MPPointF {
            // Centres the popup horizontally over the point with its bottom edge at the point,
            // e.g. a 120 by 60 view gets offset (-60, -60).
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val value = findViewById<DashboardLabelTextView>(R.id.tvValue)
            val content = findViewById<DashboardLabelTextView>(R.id.tvContent)
            val mainPanel = findViewById<ConstraintLayout>(R.id.panelMain)

            // Only entries carrying a Pair, as built in showStateChart, update the popup; other
            // entries leave the previous text and colours.
            val obj = if (e?.data as? Pair<*, *> != null) {
                e.data as Pair<*, *>
            } else {
                null
            }
            if (obj != null) {
                content.text = (obj.second ?: "").toString()
                // e cannot be null here, because obj was taken from e.data.
                value.text = e!!.y.toString()
                val colorDiesel = ContextCompat.getColor(context, R.color.colorDiesel)
                val colorPetrol = ContextCompat.getColor(context, R.color.colorPetrol)
                // The stroke is set only when the panel background is a GradientDrawable; width 4
                // is in pixels.
                val gradientDrawable = mainPanel.background as? GradientDrawable
                // Pair.first is true for petrol; any value whose text is not "true" counts as
                // diesel.
                if (obj.first.toString().toBoolean()) {
                    gradientDrawable?.setStroke(4, colorPetrol)
                    value.setTextColor(colorPetrol)
                } else {
                    gradientDrawable?.setStroke(4, colorDiesel)
                    value.setTextColor(colorDiesel)
                }
            }
            // Called last so the library measures and lays out the popup with the new text.
            super.refreshContent(e, highlight)
        }
    }
}
