/*
 * Shows one vehicle's fuel fill and drain events over a date range as a list grouped by day, with
 * a chart above it. init reads the summary item and the millisecond range from the launching
 * Intent, builds the adapter and starts fetchGraphData. That request runs on an IO thread and is
 * handled on the main thread. On success, report rows are grouped by the date part of dateTime for
 * the adapter, graph point dates are rewritten for display, and showGraph attaches FuelMarkerView
 * to the chart. setLoading switches between a shimmer placeholder and the list and chart panels,
 * and the chart menu item opens FuelFillDrainGraphActivity for the same vehicle and range.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.filter.BaseActivity
import app.map.DateFormatter
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.ui.binding.FuelDetailCardBinding
import app.util.setVisible
import adapters.summary.FuelFillDrainAdapter
import welratec.trakzee.network.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.rmadeindia.rvms.bike.R
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.trakzee.models.FuelFillDrainDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.widget.DashboardLabelTextView

class FuelDetailCardActivity : BaseActivity<FuelDetailCardBinding>(
    FuelDetailCardBinding::inflate
) {
    /**
     * Null until init creates it; fetchGraphData and its callback reach it only through safe
     * calls.
     */
    private var adapter: FuelFillDrainAdapter? = null
    private var vehicleId = 0
    private var vehicleNumber = ""
    /**
     * Set only in init from the "FuelFillDrainSummaryData" extra; the launcher must supply a
     * FuelFillDrainSummaryItem there, since any other value makes the cast throw.
     */
    private lateinit var itemSummary: FuelFillDrainSummaryItem

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        intent?.run {
            itemSummary =
                intent.getSerializableExtra("FuelFillDrainSummaryData") as FuelFillDrainSummaryItem
            vehicleId = itemSummary.vehicleId
            // A missing "from" or "to" extra falls back to 0, so the calendar is set to epoch
            // millisecond 0.
            calendarFrom.timeInMillis = getLongExtra("from", 0)
            calendarTo.timeInMillis = getLongExtra("to", 0)
            vehicleNumber = itemSummary.vehicleNumber
        }
        setActionBarTitle(vehicleNumber)
        adapter = FuelFillDrainAdapter(this)
        // The response is delivered on the main thread after init returns, so attaching the
        // adapter on the next line still happens before any rows reach it.
        fetchGraphData()
        binding.rvFuelList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        // The chart entry of the shared export menu is forced visible before the common
        // updateMenuVisibility pass runs.
        menu?.findItem(R.id.menu_chart)?.isVisible = true
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_chart -> {
                // Sends the range as raw milliseconds, so the graph screen covers exactly the same
                // period as this one.
                startActivity(Intent(this, FuelFillDrainGraphActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNumber", vehicleNumber)
                    .putExtra("from", calendarFrom.timeInMillis)
                    .putExtra("to", calendarTo.timeInMillis)
                )
            }
        }
        // Every item, including the home-as-up arrow, still goes on to the base handler.
        return super.onOptionsItemSelected(item)
    }

    private fun fetchGraphData() {
        // With location off, no request is made and the loading state is never entered, so the
        // screen keeps whatever it showed before.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }
        // Clearing first means a repeated fetch replaces the list instead of appending to it.
        adapter?.clear()
        setLoading(true)
        // Both dates are sent as dd-MM-yyyy; for example, the fifth day of the third month becomes
        // "05-03-" followed by the four-digit year.
        apiService.getFillDrainDetail(
            ParkingRequestFactory.toFormBody(
                Pair(
                    "user_id",
                    sessionManager.userId
                ),
                Pair("project_id", sessionManager.selectedProjectId),
                Pair("vehicle_id", vehicleId),
                Pair("is_graph_data", true),
                Pair("from_date", DateFormatter.formatMillis("dd-MM-yyyy", calendarFrom.timeInMillis)),
                Pair("to_date", DateFormatter.formatMillis("dd-MM-yyyy", calendarTo.timeInMillis)),
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<FuelFillDrainWithGraphItem>>(this@FuelDetailCardActivity) {
                // The shimmer is turned off here; failures go through the shared BaseObserver
                // handling instead.
                override fun handleSuccess(response: ApiResponse<FuelFillDrainWithGraphItem>) {
                    setLoading(false)
                    setToolbarSubtitle("")
                    response.data?.run {
                        // group report rows by the date part of dateTime
                        val map = linkedMapOf<String, ArrayList<FuelFillDrainDetailItem>>()
                        // The key is the text before the first space in dateTime, and a value with
                        // no space is keyed on the whole string. linkedMapOf keeps groups in
                        // first-seen order, so rows A(day1), B(day2), C(day1) become day1:[A, C]
                        // and day2:[B].
                        reportData.forEach {
                            val date = it.dateTime.split(" ")[0]
                            val list = map.getOrPut(date) { arrayListOf() }
                            list.add(it)
                        }
                        // The groups are appended to the response's own dateWiseData list, which
                        // is then handed to the adapter as a whole.
                        map.forEach {
                            dateWiseData.add(
                                FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem(
                                    it.key,
                                    it.value
                                )
                            )
                        }
                        adapter?.setItems(dateWiseData)
                        // This local graphData shadows the response property; an empty response
                        // list is replaced by a fresh empty list, so showGraph always receives a
                        // list.
                        val graphData = if (graphData.size > 0) {
                            graphData.forEach {
                                try {
                                    // Each point's rdate is rewritten in place from the user's
                                    // configured date format to "dd MMM" in the device locale. A
                                    // point that fails to parse keeps its original text, and the
                                    // loop moves on to the next point.
                                    val parsedDate =
                                        SimpleDateFormat(sessionManager.userDateFormat, Locale.ENGLISH)
                                            .parse(it.rdate)
                                    parsedDate?.let { date ->
                                        it.rdate = SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            graphData
                        } else arrayListOf()
                        showGraph(graphData)
                    }
                }
            })
    }

    /**
     * true hides the list and chart panel and runs the shimmer; false reverses both and removes
     * the shimmer from layout with GONE.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.rvFuelList.setVisible(false)
            binding.panelBarChartTravelDetail.setVisible(false)
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.rvFuelList.setVisible(true)
            binding.panelBarChartTravelDetail.setVisible(true)
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * Any exception while configuring the chart is printed and swallowed, so a chart failure
     * leaves the list usable.
     */
    fun showGraph(graphData: ArrayList<FuelFillDrainWithGraphItem.FuelDetailGraphData>) {
        try {
            val mv = FuelMarkerView(this, R.layout.lay_dashboard_chart_marker_view)
            mv.chartView = binding.fuelChart // For bounds control
            binding.fuelChart.marker = mv
            binding.fuelChart.legend.isWordWrapEnabled = true
            // Both gradient ends use the same gray, so the fill has a single colour.
            binding.fuelChart.setGradientColors(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.chart_gray
                ),
                ContextCompat.getColor(
                    applicationContext,
                    R.color.chart_gray
                )
            )
            binding.fuelChart.setChartData(31, 1, binding.noDataText, graphData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An MPAndroidChart marker whose label and colours depend on the entry's data tag. An entry
     * whose data is not a String leaves the views exactly as the previous highlight set them. A
     * tag containing "Fill", in any case, gets the running colour; every other tag gets the stop
     * colour.
     */
    class FuelMarkerView(context: Context, layoutResource: Int) : MarkerView(context,layoutResource) {

        override fun refreshContent(entry: Entry?, highlight: Highlight?) {
            val tvValue = findViewById<DashboardLabelTextView>(R.id.tvValue)
            val label = findViewById<DashboardLabelTextView>(R.id.tvContent)
            val gradient = findViewById<ConstraintLayout>(R.id.panelMain)

            entry?.data?.let {
                val tag = it as? String
                tag?.let { type ->
                    label.text = type
                    // The value is shown as the entry's y with a litre suffix, e.g. 12.5 becomes
                    // "12.5 ltr".
                    tvValue.text = "${entry.y} ltr"

                    val gradientFill = ContextCompat.getColor(context, R.color.running)
                    val gradientStop = ContextCompat.getColor(context, R.color.stop)
                    val gradientDrawable = gradient.background as? GradientDrawable

                    if (type.contains("Fill", ignoreCase = true)) {
                        // The stroke is 4 pixels wide, and it only applies when the panel
                        // background is a GradientDrawable.
                        gradientDrawable?.setStroke(4, gradientFill) // Set custom border
                        tvValue.setTextColor(gradientFill)
                    } else {
                        gradientDrawable?.setStroke(4, gradientStop) // Set custom border
                        tvValue.setTextColor(gradientStop)
                    }
                }
            }
            // The base call comes after the views are updated, so the marker is measured and laid
            // out with the new text.
            super.refreshContent(entry, highlight)
        }

        /**
         * Centres the marker horizontally on the point and places it fully above it; for example,
         * width 120 and height 60 give an offset of (-60, -60).
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }
}
