/*
 * Shows one vehicle's per-day travel report as a table, a detail list and a distance chart.
 * checkAndLoad reads the summary row passed in the intent into the base class's shared fields
 * (vehicle id, type, number, speed unit and date range), then subscribes observeData to the view
 * model's travel-detail result. reloadData later asks the view model for data using those same
 * fields. Each result fills both adapters and, when graph days exist, the chart. Tapping a row
 * opens playback for that row's whole calendar day.
 */
package welratec.trakzee.reports.travelsummary

import adapters.summary.TravelSummaryDetailAdapter
import android.content.Intent
import com.rmadeindia.rvms.bike.R
import app.map2.ViewResult
import app.reports.BaseReportDetailActivity
import util.showError2
import table.TitleItem
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.Header
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import table.ReportTableAdapter

class TravelDetailActivity : BaseReportDetailActivity<TravelDetailItem>() {

    override fun createTableAdapter() = TravelSummaryDetailAdapter(this)
    /**
     * Each emission hides the loader first, so a failure also clears it. On success, each chart x
     * label is the two-digit day of month: rdate is parsed with the dd-MM-yyyy pattern and
     * reformatted as dd. Each y value is that day's distance. If an rdate fails to parse, that day
     * gets no label, but its distance is still added.
     */
    fun observeData() {
        reportViewModel.getTravelDetailWithGraph().observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    val graphValueX = ArrayList<String>()
                    val graphValueY = ArrayList<Float>()

                    if (result.data.graphData.size > 0) {
                        for (day in result.data.graphData) {

                            try {
                                val date = SimpleDateFormat(reportDateFormat().pattern(), Locale.ENGLISH)
                                    .parse(day.rdate)
                                date?.let {
                                    graphValueX.add(
                                        SimpleDateFormat(
                                            "dd",
                                            Locale.getDefault()
                                        ).format(it)
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            graphValueY.add(day.distance.toFloat())
                        }

                        // The chart is drawn only when graph days exist, while the table and the
                        // detail list are filled with reportData on every success.
                        drawTravelChart(graphValueX, graphValueY)
                    }
                    tableAdapter?.setItems(result.data.reportData)
                    detailAdapter?.setItems(result.data.reportData)
                }

                is ViewResult.Failure -> showError2(result, this)
                else -> {}
            }
        }
    }


    /**
     * A null item does nothing. The row's timestamp is widened to its calendar day in the device
     * time zone, from 00:00:00.000 through 23:59:59.999. That span goes to playback with the
     * vehicle id, speed unit and vehicle type set in checkAndLoad. If location is off,
     * enableLocation runs instead and no playback starts.
     */
    override fun onItemClick(item: TravelDetailItem?) {
        item?.let {
            val fromCal = Calendar.getInstance().apply {
                time = Date(it.millisecond)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val toCal = Calendar.getInstance().apply {
                time = Date(it.millisecond)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }

            if (isLocationEnabled()) {
                if (fromCal.timeInMillis > 0 && toCal.timeInMillis > 0) {
                    startActivity(
                        Intent(applicationContext, PlaybackActivity::class.java).putExtra(
                            "vehicleId",
                            selectedIndex
                        ).putExtra("speedUnit", startLabel)
                            .putExtra(
                                "vehicleType",
                                headerText
                            ).putExtra(
                                "fromTripDetail", true
                            ).putExtra(
                                "from", fromCal.timeInMillis
                            ).putExtra(
                                "to", toCal.timeInMillis
                            )
                    )

                }
            } else {
                enableLocation()
            }
        }
    }



    override fun getReportKey() = "travel_detail"

    override fun buildTitleItems(headers: List<Header>) = TravelDetailItem.getTitleItems(this, headers)

    /**
     * The request uses the vehicle and date range set in checkAndLoad. Both adapters are emptied
     * right after, so old rows stay hidden until the observer delivers the new result.
     */
    override fun reloadData() {
        reportViewModel.getTravelDetailData(
            selectedIndex,
            calendarFrom, calendarTo,
            lastAction
        )
        tableAdapter?.clear()
        detailAdapter?.clear()
    }

    override fun getMasterObjectName() = getString(R.string.master_date)

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = ReportTableAdapter<TravelDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getReportId() = "1229"

    override fun getRowRange() = Pair(R.layout.lay_travel_detail_card_shimmer_item, 4)

    override fun getReportTitle() = vehicleNumber

    override fun checkAndLoad() {
        intent.getSerializableExtra("travelSummaryData")?.let { data ->
            val item = (data as TravelAndStopSummaryItem)
            selectedIndex = item.vehicleID
            headerText = item.vehicleType
            vehicleNumber = item.vehicleNumber
            startLabel = item.speedunit
            // endLabel keeps the text before the first slash, so a speed unit of km/h gives km,
            // and a unit with no slash gives an empty string.
            endLabel = if (startLabel.contains("/"))
                startLabel.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] else ""
            // Missing from and to extras default to 0, and a missing datePosition defaults to 1.
            // observeData is subscribed even when the summary extra is absent.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)

        }
        chartDetailVisible = true
        observeData()
    }
    override fun getReportCode() = "1228"

    override fun getCategoryName() = "Detail"

    override fun getTitleText() = getString(R.string.travel_daily_summary)

    override fun getToolbarTitle() = vehicleNumber

}

/** The date pattern of the travel detail's graph days (rdate), as the report rows write dates. */
private fun reportDateFormat() = ReportDateFormat

private object ReportDateFormat {
    fun pattern() = "dd-MM-yyyy"
}
