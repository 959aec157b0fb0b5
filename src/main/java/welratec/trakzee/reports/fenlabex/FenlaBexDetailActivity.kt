/*
 * Shows event-wise fuel rows for one vehicle in a sortable table and exports them to PDF or Excel.
 * init reads the vehicle and range from the "FenlaBex" extra, builds the ReportTableAdapter,
 * starts loadData and installs a column sort listener. loadData runs the request on an io thread
 * and sets the rows on the main thread. The export menu writes the rows the adapter holds at that
 * moment. The date-range text, chart and date filter are hidden, so the range cannot be changed on
 * this screen.
 */
package welratec.trakzee.reports.fenlabex

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import welratec.trakzee.network.ApiResponse
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityMasterReportDetailBinding
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map2.BaseObserver
import table.ReportTableAdapter
import welratec.trakzee.models.FenlaBexDetailModel
import welratec.trakzee.models.FenlaBexSummaryModel
import app.map.DateFormatter

class FenlaBexDetailActivity : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {
    /**
     * Kept as text because the request takes vehicle_id as a string. It is "0" until init reads
     * the extra.
     */
    private var vehicleId: String = "0"
    private var datePosition: Int = 1
    private var objectNumber: String = ""
    /**
     * Sent as the action on every request and never reassigned in this class.
     */
    private var status: String = "Open"
    private var tableAdapter: ReportTableAdapter<FenlaBexDetailModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.dateRangeText.visibility = View.GONE
        binding.chartPanel.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        init()
    }

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        // The summary extra is cast with no null check, so the launching screen must always pass
        // "FenlaBex". A missing "from" or "to" falls back to 0 ms.
        intent?.let { intent ->
            val data = intent.getSerializableExtra("FenlaBex") as FenlaBexSummaryModel
            vehicleId = data.vehicleId.toString();
            objectNumber = data.objectNumber
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
        }
        // datePosition is never read from the intent here, so the header is built with its default
        // of 1.
        binding.dateRangeText.text = getHeaderText(datePosition, calendarFrom, calendarTo)
        setActionBarTitle(objectNumber)
        // The corner cell shows the event label and the bottom row list is empty.
        tableAdapter = ReportTableAdapter<FenlaBexDetailModel>(
            binding.panelTableView.fixTableLayout, FenlaBexDetailModel.getTitleItems(this),
            ArrayList(), getString(R.string.event)
        )
        loadData()

        tableAdapter?.setColumnSortListener { columnIndex, _, _ ->
            tableAdapter?.sortColumn(columnIndex) { a, b ->
                when (columnIndex) {
                    // Each index here must match the position of that column in
                    // FenlaBexDetailModel.getTitleItems.
                    0 -> a.event.compareTo(b.event, true)
                    1 -> a.eventTime.compareTo(b.eventTime, true)
                    2 -> a.location.compareTo(b.location, true)
                    3 -> a.startFuel.toDouble().compareTo(b.startFuel.toDouble())
                    4 -> a.refillVolume.toDouble().compareTo(b.refillVolume.toDouble())
                    5 -> a.pilfrageVolume.toDouble().compareTo(b.pilfrageVolume.toDouble())
                    6 -> a.endingFuel.toDouble().compareTo(b.endingFuel.toDouble())
                    7 -> a.fuelUsage.toDouble().compareTo(b.fuelUsage.toDouble())
                    8 -> a.distanceCovered.toDouble().compareTo(b.distanceCovered.toDouble())
                    else -> 0
                }
            }
        }

    }

    private fun loadData() {
        // With location off, the request is skipped and only enableLocation runs, leaving the
        // table as it was.
        if (isLocationEnabled()) {
            // Both clears run before the request, so old rows disappear while new ones load.
            tableAdapter?.clear()
            tableAdapter?.clearItems()
            apiService.getFenlaBexDetail(
                user_id = sessionManager.getUserId(),
                from_date = DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy HH:mm:ss"),
                to_date = DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy HH:mm:ss"),
                vehicle_id = vehicleId.toString(),
                action = status,
                subAction = sessionManager.getSubAction()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<FenlaBexDetailModel>>>(this@FenlaBexDetailActivity) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<FenlaBexDetailModel>>) {
                        // An exception while setting rows is printed and dropped, leaving the
                        // table cleared.
                        try {
                            // A null data field leaves the table empty.
                            response.data?.let { data ->
                                tableAdapter?.setData(data)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { menu1 ->
            updateMenuVisibility(menu1)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The name reads as object number, the "from" label, start day, the "to" label, end day,
        // with days in dd-MM-yyyy form.
        val reportName = "$objectNumber ${getString(R.string.from)} ${DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy")} ${getString(R.string.to)} ${
            DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy")
        }"

        when (item.itemId) {
            R.id.menu_pdf -> {
                // Uses the same title items as the table. If the adapter is missing, null is
                // passed as the rows.
                PdfReportExporter<FenlaBexDetailModel>(this@FenlaBexDetailActivity)
                    .exportReport(
                        getString(R.string.event_wise_fuel_usage_detail),
                        reportName,
                        "event_wise_fuel_usage_detail",
                        FenlaBexDetailModel.getTitleItems(this),
                        tableAdapter?.items
                    )
            }

            R.id.menu_excel -> {
                ExcelExporter<FenlaBexDetailModel>(this)
                    .exportReport(
                        getString(R.string.event_wise_fuel_usage_detail),
                        reportName,
                        "event_wise_fuel_usage_detail",
                        FenlaBexDetailModel.getTitleItems(this),
                        tableAdapter?.items
                    )
            }
        }
        // Both export branches still fall through to the base class handler.
        return super.onOptionsItemSelected(item)
    }

}
