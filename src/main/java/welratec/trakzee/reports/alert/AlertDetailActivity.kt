/*
 * Shows the alert occurrences of one alert type for one vehicle over a date range, both as a table
 * and as a detail list. checkAndLoad reads the summary item and the date range from the launching
 * intent, then subscribes to the view model's alert-detail results. reloadData asks the view model
 * for those details using the stored range, vehicle and alert type, and empties both adapters.
 * Each successful result fills both adapters with the same list. Tapping a row opens the map
 * preview for that row.
 */
package welratec.trakzee.reports.alert

import android.content.Intent
import adapters.summary.AlertDetailAdapter
import androidx.lifecycle.Observer
import com.rmadeindia.rvms.bike.R
import app.map2.ViewResult
import app.reports.BaseReportDetailActivity
import app.util.ErrorHandlingKt
import table.TitleItem
import com.welratec.report.overview.FixTableLayout
import java.util.ArrayList
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.Header
import table.ReportTableAdapter

class AlertDetailActivity : BaseReportDetailActivity<AlertDetailCardItem>() {

    private var alertTypeId = 0

    override fun getReportCode() = "2326"
    override fun getReportTitle() = vehicleNumber
    override fun getReportKey() = "alert_detail"
    override fun getCategoryName() = "Detail"
    override fun getToolbarTitle() = vehicleNumber
    override fun getTitleText() = getString(R.string.alert)
    override fun getReportId() = "2327"
    override fun getMasterObjectName(): String = getString(R.string.alert_generation_time)
    override fun getRowRange() = Pair(R.layout.lay_object_alert_detail_card_shimmer_item, 6)

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: java.util.ArrayList<TitleItem>,
        bottomTextItems: java.util.ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<AlertDetailCardItem> {
        return ReportTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun buildTitleItems(headers: List<Header>): java.util.ArrayList<TitleItem> {
        return AlertDetailCardItem.getTitleItems(this, headers)
    }

    override fun checkAndLoad() {
        intent?.apply {
            // If the extra is missing or of another type, this non-null cast throws.
            val alertItem = getSerializableExtra("alertData") as AlertSummaryCardItem
            vehicleNumber = alertItem.vehicleNo
            // A missing "from" or "to" extra falls back to 0L, which is the epoch.
            getCalendarFrom().timeInMillis = getLongExtra("from", 0L)
            getCalendarTo().timeInMillis = getLongExtra("to", 0L)
            // When the extra is absent, the position defaults to 1.
            datePosition = getIntExtra("datePosition", 1)
            alertTypeId = alertItem.alertTypeId

            // selectedIndex holds the vehicle id here, not a list position, and reloadData passes
            // it to loadAlertDetails.
            selectedIndex = alertItem.vehicleId
        }
        // The observer is registered only after every field above is set.
        observeResults()
    }

    override fun reloadData() {
        reportViewModel.loadAlertDetails(
            getCalendarFrom(), getCalendarTo(), selectedIndex, alertTypeId, lastAction
        )
        // Both views are emptied so that rows from an earlier range do not remain alongside the
        // new request.
        tableAdapter?.clearData()
        detailAdapter?.clear()
    }

    fun observeResults() {
        reportViewModel.getAlertDetailCards().observe(this, Observer {
            // The loading state is cleared for a success and for a failure alike.
            hideLoading()
            when (it) {
                is ViewResult.Success -> {
                    tableAdapter?.setData(it.data)
                    detailAdapter?.setData(it.data)
                }
                is ViewResult.Failure -> ErrorHandlingKt.showError2(it, this@AlertDetailActivity)
            }
        })
    }

    override fun createTableAdapter() = AlertDetailAdapter(this)

    /**
     * A null item is ignored. Otherwise the whole item is sent as "alertData", the key
     * AlertDetailMapActivity reads back.
     */
    override fun onItemClick(detailItem: AlertDetailCardItem?) {
        detailItem?.apply {
            startActivity(
                Intent(this@AlertDetailActivity, AlertDetailMapActivity::class.java)
                    .putExtra("alertData", this)
            )
        }
    }
}
