/*
 * Shows fuel abnormal detail rows for one vehicle, on top of a base report activity that supplies
 * the table and card adapters, the view model and the date range. checkAndLoad takes the vehicle,
 * speed unit, dates and date position from the summary item in the intent, then subscribes to the
 * view model's detail results. reloadData asks for new results and empties both adapters. Row
 * clicks open playback for that row's time window, while the button opens either playback or the
 * fuel fill and drain graph.
 */
package welratec.trakzee.reports.fuelabnormal

import android.content.Intent
import adapters.summary.FuelAbnormalDetailsAdapter
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import table.TitleItem
import app.reports.BaseReportDetailActivity
import app.map2.ViewResult
import ui.report.table.FuelAbnormalDetailTable
import app.util.showError2
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity

class FuelAbnormalDetailActivity : BaseReportDetailActivity<FuelAbnormalDetailsItem>(), FuelAbnormalDetailTable.Callback {

    override fun getReportId() = "3462"
    override fun getReportCode() = "3459"
    override fun getCategoryName() = "Detail"
    /**
     * Both titles come from vehicleNumber, which checkAndLoad sets from the intent.
     */
    override fun getReportTitle() = vehicleNumber
    override fun getMasterObjectName() = getString(R.string.master_start_time)
    override fun getTitleText() = getString(R.string.fuel_abnormal_detail_summary)
    override fun getToolbarTitle() = vehicleNumber
    override fun getReportKey() = "fuel_abnormal_detail"
    override fun getRowRange() =
        Pair(R.layout.lay_fuel_abnormal_details_card_shimmer_item, 2)

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        FuelAbnormalDetailsItem.getTitleItems(this, headers)

    override fun createTableAdapter() = FuelAbnormalDetailsAdapter(this, this)

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ) = FuelAbnormalDetailTable(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
        this
    )

    override fun reloadData() {
        reportViewModel.getFuelAbnormalDetail(
            selectedIndex, calendarFrom, calendarTo, lastAction
        )
        // Both adapters are emptied so rows from the previous request do not stay next to the new
        // results.
        tableAdapter?.clearData()
        detailAdapter?.clearItems()
    }

    override fun checkAndLoad() {
        // Without this extra no field is set from it, yet observeData still runs; an extra of
        // another type makes the cast throw.
        intent.getSerializableExtra("fuelTripSummaryData")?.let {
            it as FuelAbnormalSummaryItem
            selectedIndex = it.vehicleId
            headerText = it.vehicleType
            vehicleNumber = it.vehicleNo
            // startLabel keeps the full speed unit for playback; for example "km/h" gives endLabel
            // "km", and a unit without "/" gives an empty endLabel.
            startLabel = it.spedUnit.toString()
            // the distance unit is the part of the speed unit before "/"
            endLabel = if (startLabel.contains("/")) startLabel.split("/".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()[0] else ""

            calendarFrom.timeInMillis = intent.getLongExtra("from",0)
            calendarTo.timeInMillis = intent.getLongExtra("to",0)
            // datePosition defaults to 1 when absent.
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        observeData()
    }

    fun observeData() {
        // Every result hides loading; a success hands the same list to both adapters and a failure
        // goes to showError2.
        reportViewModel.getFuelAbnormalDetails().observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    tableAdapter?.addData(result.data)
                    detailAdapter?.setItems(result.data)
                }
                is ViewResult.Failure -> showError2(result, this)
            }
        }
    }

    /**
     * A null item is ignored. With location enabled, the row's window replaces the activity's
     * range, so a later reloadData uses that narrower range; otherwise only enableLocation is
     * called.
     */
    override fun onItemClick(item: FuelAbnormalDetailsItem?) {
        item?.let {
            if (isLocationEnabled) {
                calendarFrom.timeInMillis = it.fromMillis
                calendarTo.timeInMillis = it.toMillis
                Intent(applicationContext, PlaybackActivity::class.java)
                    .putExtra("vehicleId", selectedIndex)
                    .putExtra("speedUnit", startLabel)
                    .putExtra("vehicleType", headerText)
                    .putExtra("fromTripDetail", true)
                    .putExtra("from", calendarFrom.timeInMillis)
                    .putExtra("to", calendarTo.timeInMillis)
                    .let(::startActivity)
            } else enableLocation()
        }
    }

    override fun onBackPressed() { finish() }

    /**
     * The range is overwritten before the branch, even when location is off and nothing starts.
     */
    override fun onButtonClick(item: FuelAbnormalDetailsItem, showGraph: Boolean) {
        calendarFrom.timeInMillis = item.fromMillis
        calendarTo.timeInMillis = item.toMillis
        (if (!showGraph) {
            if (isLocationEnabled) {
                Intent(applicationContext, PlaybackActivity::class.java)
                    .putExtra("vehicleId", selectedIndex)
                    .putExtra("speedUnit", startLabel)
                    .putExtra("vehicleType", headerText)
                    .putExtra("fromTripDetail", true)
            } else {
                enableLocation()
                // Returns so no activity starts when location is off.
                return
            }
        } else Intent(this, FuelFillDrainGraphActivity::class.java)
            .putExtra("vehicleId", selectedIndex)
            .putExtra("vehicleNumber", vehicleNumber)
            .putExtra("trip_id", item.tripId))
            .putExtra("from", calendarFrom.timeInMillis)
            .putExtra("to", calendarTo.timeInMillis)
            .let(::startActivity)
    }
}
