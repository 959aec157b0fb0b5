/*
 * Lists the fuel events of one vehicle over a fixed range in a sortable table, with Excel and PDF
 * export. init reads the summary row and the range from the intent, sends the report request, and
 * then builds the table and its column sort rules. Rows delivered on the main thread replace the
 * table contents. Tapping a row's pin opens FuelEventMapActivity for that event.
 */
package welratec.trakzee.reports.fuelevent

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import table.TitleItem
import com.rmadeindia.rvms.bike.R
import app.map2.BaseObserver
import app.map.DateFormatter
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import welratec.trakzee.network.ApiResponse
import ui.report.table.FuelEventDetailTable
import app.filter.BaseActivity
import app.ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem

class FuelEventDetail : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate), FuelEventDetailTable.Callback {
    /**
     * Sent as the status argument of every report request, and nothing here changes it.
     */
    private var status: String = "Open"
    /**
     * Holds the summary item's vehicleId as a string. init sets it before loadReport uses it.
     */
    private var vehicleId: String = ""
    private var tableAdapter: FuelEventDetailTable? = null
    /**
     * Set in init from the intent and read again by onPinClick.
     */
    lateinit var itemSummary: FuelEventSummaryItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Footer, header and date filter are hidden because the range comes fixed from the intent.
        binding.layoutFooter.visibility = View.GONE
        binding.layoutHeader.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        init()
    }

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        intent?.let {
            // A cast with as to a non-null type throws if the extra is missing or holds another
            // type.
            itemSummary =
                it.getSerializableExtra("fuelEventSummaryData") as FuelEventSummaryItem
            // A missing from or to extra leaves the calendar at 0.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0)
            vehicleId = itemSummary.vehicleId.toString()
            setActionBarTitle(itemSummary.vehicleNo)
        }
        // loadReport runs before tableAdapter is built, so its clearItems does nothing on this
        // first call. The result still reaches the table: observeOn posts it to the main thread,
        // which cannot run it until init and onCreate have returned and tableAdapter is set.
        loadReport()
        // The table gets no bottom text items, and its corner cell shows the action string. This
        // activity is passed as the Callback that receives pin taps.
        tableAdapter = FuelEventDetailTable(
            binding.panelTableView.fixTableLayout,
            FuelEventDetailItem.getTitleItems(this),
            ArrayList<TitleItem>(),
            getString(R.string.action),
            this
        )
        // Columns 0 to 2 hold text and are compared ignoring case. Columns 3 to 8 use their own
        // natural ordering, and any other column index treats every pair as equal.
        tableAdapter?.setColumnSortListener { column, _, header ->
            tableAdapter?.sortColumn(column) { source, destination ->
                when (column) {
                    0 -> source.action.compareTo(
                        destination.action,
                        true
                    )
                    1 -> source.dateTime.compareTo(
                        destination.dateTime,
                        true
                    )
                    2 -> source.location.compareTo(
                        destination.location,
                        true
                    )
                    3 -> source.startPercentage.compareTo(
                        destination.startPercentage
                    )
                    4 -> source.endPercentage.compareTo(
                        destination.endPercentage
                    )
                    5 -> source.diffPercentage.compareTo(
                        destination.diffPercentage
                    )
                    6 -> source.startVal.compareTo(
                        destination.startVal
                    )
                    7 -> source.endVal.compareTo(
                        destination.endVal
                    )
                    8 -> source.difference.compareTo(
                        destination.difference
                    )
                    else -> 0
                }
            }
        }
    }

    private fun loadReport() {
        // With location off, no request is sent. enableLocation is called instead, and the table
        // keeps whatever it already had.
        if (isLocationEnabled()) {
            tableAdapter?.clearItems()
            hideLoading()
            // Both dates are formatted as dd-MM-yyyy HH:mm:ss. The call runs on the io scheduler,
            // and its result is observed on the main thread so that the table can be updated
            // there.
            apiService.getFuelEventDetailReport(
                sessionManager.getUserId(), vehicleId,
                DateFormatter.formatDate(calendarFrom.getTime(), "dd-MM-yyyy HH:mm:ss"),
                DateFormatter.formatDate(calendarTo.getTime(), "dd-MM-yyyy HH:mm:ss"),
                status, "1448", "Detail", sessionManager.getSubAction(), 0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<FuelEventDetailItem>>>(
                        this
                    ) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<FuelEventDetailItem>>) {
                        try {
                            // A null data field leaves the table unchanged. An exception while
                            // setting items is only printed, so the table can stay empty with no
                            // error shown to the user.
                            response.data?.let { list ->
                                tableAdapter?.setItems(list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        // updateMenuVisibility adjusts the export items before the menu is shown.
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    /**
     * Passes the whole item along with the summary's vehicle id and number.
     */
    override fun onPinClick(item: FuelEventDetailItem) {
        startActivity(
            Intent(this, FuelEventMapActivity::class.java)
                .putExtra("fuelEventDetailData", item)
                .putExtra("vehicleId", itemSummary.vehicleId)
                .putExtra("vehicleNo", itemSummary.vehicleNo)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both exports use the same title items as the on-screen table and whatever rows
            // tableAdapter currently holds.
            R.id.menu_excel -> {
                ExcelExporter<FuelEventDetailItem>(this).exportToExcel(
                    getString(R.string.fuel_event_detail),
                    "",
                    "fuel_event_detail",
                    FuelEventDetailItem.getTitleItems(this),
                    tableAdapter?.getItems()
                )
            }
            R.id.menu_pdf -> {
                PdfReportExporter<FuelEventDetailItem>(this).exportReport(
                    getString(R.string.fuel_event_detail),
                    "",
                    "fuel_event_detail",
                    FuelEventDetailItem.getTitleItems(this),
                    tableAdapter?.getItems()
                )
            }
        }
        // Every selection, exports included, is also passed to the base implementation, and its
        // return value is what this method returns.
        return super.onOptionsItemSelected(item)
    }
}
