/*
 * Shows a rent detail report table for one vehicle, with a date range filter and Excel or PDF
 * export. init reads the summary, vehicle and range from the intent, builds the table adapter and
 * calls fetchRentDetails. fetchRentDetails queries the API on an IO thread and fills the table on
 * the main thread. Picking a new range on the date filter screen updates the shared calendars and
 * datePosition, switches filterType to "Filter" and fetches again. The export menu writes whatever
 * rows the adapter holds, under a header built from the vehicle record and the range.
 */
package welratec.trakzee.vor.reports.veldetec

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseActivity
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map2.BaseObserver
import app.rent.model.VeldeTecItem
import app.rent.model.VeldeTecItem2
import app.ui.binding.ActivityMasterReportDetailBinding
import io.reactivex.schedulers.Schedulers
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar
import table.ReportTableAdapter

class RentDetailActivity : BaseActivity<ActivityMasterReportDetailBinding>(BindingInflater) {

    private lateinit var veldeTecItem: VeldeTecItem2
    /**
     * Created in init, and every use goes through a safe call.
     */
    private var tableAdapter: ReportTableAdapter<VeldeTecItem>? = null
    /**
     * Copied from the launching item in init and sent with every detail report request.
     */
    private var summaryId = 0
    private var vehicleId = 0
    private var vehicleNumber: String = ""
    /**
     * The range preset index passed to the filter screen and read back from it. It also feeds the
     * header text and is 1 when no extra is given.
     */
    private var datePosition = 1
    // "Open" on first load, "Filter" once a date range has been picked
    private var filterType = "Open"

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A cancelled or data-less result changes nothing, and missing "from" or "to"
                // extras fall back to the current time.
                data?.let { data ->
                    getCalendarFrom().timeInMillis =
                        data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    getCalendarTo().timeInMillis =
                        data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition =
                        data.getIntExtra("datePosition", 1)
                    // Makes the menu get rebuilt so onCreateOptionsMenu runs again for the new
                    // state.
                    invalidateOptionsMenu()
                    binding.dateRangeText.text = getHeaderText(
                        datePosition,
                        getCalendarFrom(),
                        getCalendarTo()
                    )
                    // Set before the fetch so the request carries "Filter" instead of "Open".
                    filterType = "Filter"
                    fetchRentDetails()
                }
            }
        }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        init()
    }

    /**
     * Fetches only while location is enabled and otherwise asks for it to be enabled. The table is
     * cleared first so old rows are gone while the request runs.
     */
    private fun fetchRentDetails() {
        if (isLocationEnabled()) {
            tableAdapter?.clear()
            val from = DateFormatter.format("yyyy-MM-dd HH:mm:ss", getCalendarFrom().time)
            val to = DateFormatter.format("yyyy-MM-dd HH:mm:ss", getCalendarTo().time)
            hideLoading()
            // Runs on the IO scheduler and delivers on the main thread, because handleSuccess
            // writes to the table adapter.
            getApiService().getVehicleOnRentDetailReport(getSessionManager().getUserId(),
                vehicleId, 0, from, to, filterType, getSessionManager().getSubAction(), "2738", "Detail", summaryId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<ApiResponse<VeldeTecItem>>(this) {
                    override fun handleSuccess(response: ApiResponse<VeldeTecItem>) {
                        // A null data payload leaves the table empty, since it was cleared before
                        // the request.
                        response.data?.let {
                            tableAdapter?.setItems(it.rentDetails)
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Opens the filter screen with the current range and preset, and its result comes back through
     * dateFilterLauncher.
     */
    private fun openDateFilter(view: View) {
        val intent = Intent(
            this,
            ReportDateDialogFilter::class.java
        ).putExtra("from", getCalendarFrom().time.time)
            .putExtra("to", getCalendarTo().time.time)
            .putExtra("datePosition", datePosition)
        dateFilterLauncher.launch(intent)
    }

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        val intent = intent
        if (intent != null) {
            // The cast throws if "veldeTecData" is missing. veldeTecItem is lateinit and is
            // also read by onOptionsItemSelected.
            veldeTecItem = intent.getSerializableExtra("veldeTecData") as VeldeTecItem2
            summaryId = veldeTecItem.summaryId 
            vehicleId = veldeTecItem.vehicleId
            vehicleNumber = veldeTecItem.vehicleNo
            // Missing range extras give 0L, which is the epoch, as the bound.
            getCalendarFrom().timeInMillis = intent.getLongExtra("from", 0L)
            getCalendarTo().timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.dateRangeText.text =
            getHeaderText(datePosition, getCalendarFrom(), getCalendarTo())
        setActionBarTitle(vehicleNumber)

        val panelTableView = binding.panelTableView

        var fixTableLayout = panelTableView.fixTableLayout

        // The table starts with an empty list, and rows arrive later from fetchRentDetails.
        tableAdapter = ReportTableAdapter(
            fixTableLayout,
            VeldeTecItem.getColumns(this),
            ArrayList(),
            getString(R.string.invoice_no)
        )
        // The fetch runs only after the adapter exists, because the success handler fills it.
        fetchRentDetails()
        binding.btnDateFilter.setOnClickListener {
            openDateFilter(it)
        }
        tableAdapter?.setAdapterListener(TableListener())
        // Sorts the current rows by the tapped column, and an unknown index leaves the order
        // unchanged. Contact numbers that do not parse become null, and compareValues orders them
        // before numeric ones.
        tableAdapter?.setColumnSortListener { columnIndex, _, _ ->
            tableAdapter?.sortColumn(columnIndex) { it1, it2 ->
                when (columnIndex) {
                    0 -> it1.invoiceNo.compareTo(it2.invoiceNo)
                    1 -> it1.rentDateTime.compareTo(it2.rentDateTime, true)
                    2 -> it1.rentDuration.compareTo(it2.rentDuration, true)
                    3 -> it1.actualDuration.compareTo(it2.actualDuration, true)
                    4 -> it1.distance.compareTo(it2.distance)
                    5 -> it1.name.compareTo(it2.name, true)
                    6 -> it1.email.compareTo(it2.email, true)
                    // Phone numbers can exceed the Int range
                    7 -> compareValues(it1.contactNo.toLongOrNull(), it2.contactNo.toLongOrNull())
                    else -> 0
                }
            }
        }
    }


    /**
     * Returning true shows the export menu after updateMenuVisibility has adjusted it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let(this::updateMenuVisibility)
        return true
    }

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }


    /**
     * The header is built for every selected item, home included. It reads veldeTecItem, so init
     * must have set it or the lateinit access throws.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val headerText =
            veldeTecItem.vehicleName + " - " +
                    veldeTecItem.groupName + " -- " +
                    veldeTecItem.driverName + " - " +
                    vehicleNumber + " - " + getString(
                R.string.from
            ) + ' ' + DateFormatter.format(
                "dd-MM-yyyy", getCalendarFrom().time
            ) + ' ' + getString(
                R.string.to
            ) + ' ' + DateFormatter.format("dd-MM-yyyy", getCalendarTo().time)
        when (item.itemId) {
            R.id.menu_excel -> {
                // Both exporters receive the rows the adapter holds at this moment, or null if the
                // adapter was never built.
                ExcelExporter<VeldeTecItem>(this).exportReport(
                    getString(R.string.rent_detail),
                    headerText,
                    "rent_detail",
                    VeldeTecItem.getColumns(this),
                    tableAdapter?.getItems()
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<VeldeTecItem>(this).exportReport(
                    getString(R.string.rent_detail),
                    headerText,
                    "rent_detail",
                    VeldeTecItem.getColumns(this),
                    tableAdapter?.getItems()
                )
            }
        }
        // Export items still fall through to the base handler, which also receives home-as-up.
        return super.onOptionsItemSelected(item)
    }

}
