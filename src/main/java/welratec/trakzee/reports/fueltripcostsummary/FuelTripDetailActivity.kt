/*
 * Shows one vehicle's fuel trip cost report as a list of single trips, built on a shared report
 * detail screen. checkAndLoad reads the chosen summary row and the date range from the launching
 * intent, then subscribes to the trip list. reloadData asks the view model for that vehicle's
 * trips and empties both adapters until the observer fills them again. Tapping a trip that has a
 * start and end time opens a map screen, but only once location is enabled.
 */
package welratec.trakzee.reports.fueltripcostsummary

import android.content.Intent
import app.map2.ViewResult
import app.reports.BaseReportDetailActivity
import app.util.showError2
import table.TitleItem
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import adapters.summary.FuelTripAdapter
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.Header

class FuelTripDetailActivity : BaseReportDetailActivity<FuelTripListItem.TripData>() {
    override fun getReportKey(): String = "fuel_trip_cost_detail"
    override fun getTitleText(): String = getString(R.string.fuel_trip_cost_detail_summary)
    override fun getReportId(): String = "3288"
    override fun getReportCode(): String = "3287"
    override fun getCategoryName(): String = "Detail"
    override fun getReportTitle(): String = vehicleNumber
    override fun getToolbarTitle(): String = vehicleNumber
    override fun getMasterObjectName(): String = getString(R.string.master_no)

    override fun createTableAdapter(): FuelTripAdapter = FuelTripAdapter(this)

    override fun getRowRange(): Pair<Int, Int> = Pair(R.layout.lay_fuel_trip_detail_card_shimmer_item, 3)
    override fun reloadData() {
        // The request goes out first and both adapters are cleared straight after. New rows appear
        // only when observeTripData's observer receives the result.
        reportViewModel.loadFuelTripDetail(selectedIndex, calendarFrom, calendarTo, lastAction)
        tableAdapter?.clearItems()
        detailAdapter?.clear()
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelTripListItem.TripData.getTitleItems(this, headers)

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<FuelTripListItem.TripData> =
        ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun checkAndLoad() {
        // If this extra is absent, no vehicle or date fields are set and only the observer is
        // registered.
        intent.getSerializableExtra("fuelTripSummaryData")
            ?.let { data ->
                data as FuelTripSummaryItem
                selectedIndex = data.vehicleId
                headerText = data.vehicleType
                vehicleNumber = data.vehicleNo
                startLabel = data.spedUnit.toString()
                // endLabel is the text before the first slash, so "km/h" gives "km". Without a
                // slash it stays empty.
                endLabel = if (startLabel.contains("/"))
                    startLabel
                        .split("/".toRegex())
                        .dropLastWhile(String::isEmpty)
                        .toTypedArray()[0]
                else ""
                // Missing dates fall back to 0 millis, and a missing datePosition falls back to 1.
                calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
                calendarTo.timeInMillis = intent.getLongExtra("to", 0)
                datePosition = intent.getIntExtra("datePosition", 1)
            }
        observeTripData()
    }

    fun observeTripData() {
        reportViewModel.getFuelTripList().observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    // Flattens the day-wise trips into one list, numbering the trips consecutively
                    val tripDataList = mutableListOf<FuelTripListItem.TripData>()
                    // The counter runs across all days. Two days with 2 and 3 trips number them 1
                    // to 5, not 1–2 and 1–3.
                    var count = 1
                    result.data.forEach { item ->
                        for (index in item.tripData.indices) {
                            // Trip items are changed in place, each taking a sequential number and
                            // its day's date.
                            item.tripData[index].tripNo = (count++).toString()
                            item.tripData[index].tripDate = item.date
                            tripDataList.add(item.tripData[index])
                        }
                    }
                    tableAdapter?.setItems(tripDataList)
                    detailAdapter?.setItems(tripDataList)
                }

                is ViewResult.Failure -> showError2(result, this)
            }
        }
    }

    override fun onItemClick(data: FuelTripListItem.TripData?) {
        data?.let {
            if (isLocationEnabled()) {
                // A trip missing either timestamp gets no response when tapped.
                if (data.startMillis > 0L && data.endMillis > 0L) {
                    startActivity(
                        Intent(
                            applicationContext,
                            FuelTripDetailMapActivity::class.java
                        ).putExtra("fuelTripDetailData", data)
                            .putExtra("vehicleId", selectedIndex)
                            .putExtra("vehicleNo", vehicleNumber)
                            .putExtra("vehicleType", headerText)
                            .putExtra("speedUnit", startLabel)
                            .putExtra("speedUnitFirst", endLabel)
                    )
                }
            } else {
                // With location off, the tap only asks for location, so the user has to tap again
                // afterwards.
                enableLocation()
            }
        }
    }

    override fun onBackPressed() {
        // Ends this screen right away instead of using the default back handling.
        finish()
    }

}
