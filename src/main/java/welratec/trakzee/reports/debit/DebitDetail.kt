/*
 * Shows the debit details behind one debit summary row as a table. onCreate reads the row and the
 * from/to millis from the intent into the inherited calendars, then shows the range header and
 * builds an empty table. loadData then asks the API for the user's debit details in that range and
 * fills the table when they arrive. The calendars must be set before loadData runs, since both the
 * header and the request read them.
 */
package welratec.trakzee.reports.debit

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.os.Bundle
import app.filter.BaseActivity
import app.map.DateFormatter
import app.map2.BaseObserver
import app.ui.binding.ActivityMasterReportDetailBinding
import com.rmadeindia.rvms.bike.R
import table.ReportTableAdapter
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.network.ApiResponse

/**
 * The debit entries of the period a debit summary row (2450) was shown for; the row and the range
 * come from the launching intent.
 */
class DebitDetail : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {
    /**
     * Null until onCreate builds it; the response handler reaches it through the safe call.
     */
    private var tableAdapter: ReportTableAdapter<DebitDetailItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // The extra must be present and must be a DebitSummaryItem, since the cast is not
        // nullable; here the row is used only for the title.
        val data = intent.getSerializableExtra("DebitSummaryData") as DebitSummaryItem
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
        setActionBarTitle(data.applicationsName)
        // datePosition goes to getHeaderText, with 1 when the extra is absent.
        binding.dateRangeText.text = getHeaderText(intent.getIntExtra("datePosition", 1), calendarFrom, calendarTo)
        // The range comes from the debit list, so this screen has no date choice of its own.
        binding.btnDateFilter.visibility = android.view.View.GONE
        tableAdapter = ReportTableAdapter<DebitDetailItem>(
            binding.panelTableView.fixTableLayout, DebitDetailItem.getTitleItems(this),
            ArrayList(), getString(R.string.master_date)
        )
        loadData()
    }

    private fun loadData() {
        if (isLocationEnabled()) {
            // Both ends are sent as dd-MM-yyyy HH:mm:ss; the call runs on the io scheduler and the
            // result is handled on the main thread.
            apiService.getDebitDetailReport(
                sessionManager.getUserId(),
                DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy HH:mm:ss"),
                DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy HH:mm:ss")
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<DebitDetailItem>>>(this@DebitDetail) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<DebitDetailItem>>) {
                        // A response without data leaves the table as it was.
                        response.data?.let { tableAdapter?.setItems(it) }
                    }
                })
        } else {
            enableLocation()
        }
    }
}
