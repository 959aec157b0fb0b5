/*
 * Shows a numbered per-trip report for one vehicle over a date range, built on the base report
 * detail activity. checkAndLoad reads the vehicle, speed unit and range from the launching intent
 * into inherited fields, then registers the trips observer. reloadData asks the view model to
 * fetch and clears both adapters. On success the day-grouped result is flattened into one list for
 * the table and detail adapters, and tapping a trip opens the map screen with the same stored
 * fields.
 */
package welratec.trakzee.reports.tripsummary

import adapters.summary.TripListAdapter
import android.content.Intent
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import app.reports.BaseReportDetailActivity
import app.map2.ViewResult
import table.ReportTableAdapter
import table.TitleItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.TripListItem.TripData
import welratec.trakzee.models.TripSummaryItem
import util.showError2

class TripDetailActivity : BaseReportDetailActivity<TripData>() {
    fun observeTrips() {
        // hideLoading runs before the result is inspected, so loading ends on failure as well as
        // success.
        reportViewModel.trips.observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    val responses = ArrayList<TripData>()
                    // Trips are numbered consecutively across all days
                    var k = 1

                    // Example: two days with 2 and 3 trips give tripNo 1 to 5, and each trip is
                    // stamped with its day's date because the flat list loses the grouping.
                    result.data.forEach { show ->
                        for (i in show.tripData.indices) {
                            show.tripData[i].tripNo = k
                            show.tripData[i].tripDate = show.date
                            responses.add(show.tripData[i])
                            k++
                        }
                    }

                    // Both adapters receive the same list instance.
                    tableAdapter?.setItems(responses)
                    detailAdapter?.setItems(responses)
                }
                is ViewResult.Failure -> {
                    showError2(result, this)
                }
            }
        }
    }

    override fun onItemClick(data: TripData?) {
        data?.let {
            // With location off, enableLocation is called and no screen opens; a trip whose start
            // or end time is not positive is ignored.
            if (isLocationEnabled())
                if (it.startMillis > 0 && it.endMillis > 0) {
                    // speedUnit carries the full unit string and speedUnitFirst its part before
                    // "/", both set in checkAndLoad.
                    startActivity(
                        Intent(applicationContext, TripDetailMapActivity::class.java)
                            .putExtra("tripDetailData", it)
                            .putExtra("vehicleId", selectedIndex)
                            .putExtra("vehicleNo", vehicleNumber)
                            .putExtra("vehicleType", headerText)
                            .putExtra("speedUnit", startLabel)
                            .putExtra("speedUnitFirst", endLabel)
                    )
                }else
                {}
            else
                enableLocation()
        }
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> = TripData.getTitleItems(this, headers)

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<TripData> = ReportTableAdapter(fixTableLayout, titleItems,bottomTextItems, cornerText)

    override fun createTableAdapter() = TripListAdapter(this)

    override fun getReportKey() = "trip_detail"

    override fun getReportCode() = "1374"

    override fun getReportId() = "1362"

    override fun getReportTitle() = vehicleNumber

    override fun getMasterObjectName() = getString(R.string.master_no)

    override fun getCategoryName() = "Detail"

    override fun reloadData() {
        // Results arrive later through the trips observer, not from this call.
        reportViewModel.loadTripDetail(selectedIndex, calendarFrom, calendarTo,lastAction)
        tableAdapter?.clearItems()
        detailAdapter?.clear()
    }

    override fun getToolbarTitle() = vehicleNumber

    override fun getTitleText() = getString(R.string.trip_detail_summary)

    override fun getRowRange() = Pair(R.layout.lay_trip_detail_card_shimmer_item, 4)

    override fun checkAndLoad() {
        // Without the tripSummaryData extra the fields keep their values, but the observer is
        // still registered; the cast throws if the extra is another type.
        intent.getSerializableExtra("tripSummaryData")?.let { data ->
            data as TripSummaryItem
            selectedIndex = data.vehicleId
            headerText = data.vehicleType
            vehicleNumber = data.vehicleNo
            startLabel = data.spedUnit.toString()
            // Part of the speed unit before the "/"
            endLabel = if (startLabel.contains("/"))
                // For example "km/h" gives "km"; a unit without "/" gives an empty string.
                startLabel.split("/").dropLastWhile { it.isEmpty() }[0] else ""
            // Missing from or to extras default to 0 ms.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition",1)
        }
        observeTrips()
    }

    override fun onBackPressed() {
        // Back closes the activity directly with finish.
        finish()
    }
}
