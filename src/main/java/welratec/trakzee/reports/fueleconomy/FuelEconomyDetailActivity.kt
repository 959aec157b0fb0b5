/*
 * Shows the fuel economy detail report for one vehicle by filling in the hooks that
 * BaseReportDetailActivity calls. checkAndLoad reads the vehicle, speed unit and date range from
 * the summary row passed in the intent, then subscribes to the view model's results. reloadData
 * asks the view model for rows, and each result is pushed into both the table adapter and the
 * detail adapter. Tapping a row opens PlaybackActivity for that row's time span, but only when
 * location is enabled.
 */
package welratec.trakzee.reports.fueleconomy

import adapters.summary.FuelEconomyDetailAdapter
import android.content.Intent
import table.TitleItem
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import app.map2.ViewResult
import app.reports.BaseReportDetailActivity
import table.ReportTableAdapter
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.Header
import util.showApiError

class FuelEconomyDetailActivity : BaseReportDetailActivity<FuelEconomyDetailsItem>() {

    // ---------------------------------------------------------------------
    // Screen identity (used by BaseReportDetailActivity)
    // ---------------------------------------------------------------------
    override fun getReportId(): String = "3037"
    override fun getReportCode(): String = "3036"
    override fun getReportKey(): String = "fuel_economy_detail"
    override fun getCategoryName(): String = "Detail"
    override fun getTitleText(): String = getString(R.string.fuel_economy_detail_summary)
    /**
     * Both the report title and the toolbar show vehicleNumber, which checkAndLoad takes from the
     * summary item.
     */
    override fun getReportTitle(): String = vehicleNumber
    override fun getToolbarTitle(): String = vehicleNumber

    fun observeResults() {
        // Each emission hides the loading state. A success fills the table adapter and the detail
        // adapter with the same list, while a failure goes to showApiError and leaves both
        // adapters as they were.
        reportViewModel.getFuelEconomyDetails().observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    tableAdapter?.setItems(result.data)
                    detailAdapter?.setData(result.data)
                }
                is ViewResult.Failure -> showApiError(result, this)
            }
        }
    }

    /**
     * The adapters are emptied right after the request is sent, so old rows disappear while it
     * runs. New rows arrive only through the observer that observeResults registers, so
     * checkAndLoad must have run first.
     */
    override fun reloadData() {
        reportViewModel.fetchFuelEconomyDetail(selectedIndex, calendarFrom, calendarTo, lastAction)
        tableAdapter?.clearItems()
        detailAdapter?.clearItems()
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelEconomyDetailsItem.getTitleItems(this, headers)

    override fun getMasterObjectName(): String = getString(R.string.master_date)
    override fun getRowRange(): Pair<Int, Int> = Pair(R.layout.lay_fuel_economy_detail_card_shimmer_item, 4)
    override fun createTableAdapter(): FuelEconomyDetailAdapter = FuelEconomyDetailAdapter(this)
    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = ReportTableAdapter<FuelEconomyDetailsItem>(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )

    override fun onItemClick(item: FuelEconomyDetailsItem?) {
        if (item != null) {
            val isLocationEnabled = isLocationEnabled()
            if (isLocationEnabled) {
                // The row's start and end are written into the activity's shared calendars, so
                // after playback returns, the screen's own range holds this row's span rather than
                // the range it was opened with.
                calendarFrom.timeInMillis = item.fromMillis
                calendarTo.timeInMillis = item.toMillis
                // vehicleType is sent from headerText and speedUnit from startLabel, and
                // checkAndLoad fills both.
                startActivity(
                    Intent(applicationContext, PlaybackActivity::class.java)
                        .putExtra("vehicleId", selectedIndex)
                        .putExtra("speedUnit", startLabel)
                        .putExtra("vehicleType", headerText)
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", calendarFrom.getTimeInMillis())
                        .putExtra("to", calendarTo.getTimeInMillis())
                )
            } else {
                // When location is off, the tap only prompts enableLocation, and the user must tap
                // the row again afterwards.
                enableLocation()
            }
        }
    }
    override fun checkAndLoad() {
        // Extract data from Intent
        intent.getSerializableExtra("fuelTripSummaryData")?.let {
            // The extra is cast straight to FuelEconomySummaryItem, so any other type stored under
            // that key throws here.
            val mSummaryItem: FuelEconomySummaryItem =
                it as FuelEconomySummaryItem
            selectedIndex = mSummaryItem.vehicleId
            headerText = mSummaryItem.vehicleType
            vehicleNumber = mSummaryItem.vehicleNo
            startLabel = mSummaryItem.spedUnit.toString()
            // endLabel keeps the part before the first slash. For example, a unit of "km/h" gives
            // "km", and a unit with no slash gives an empty label.
            endLabel = if (startLabel.contains("/")) {
                val values = startLabel.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                values[0]
            } else {
                ""
            }
            // A missing from or to extra leaves the calendar at 0, and a missing datePosition
            // falls back to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra(
                "datePosition",
                1
            )
        }
        // This runs even when the summary extra is absent, so the observer is always registered.
        observeResults()
    }


    /**
     * Closes the screen directly instead of running the base class back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
