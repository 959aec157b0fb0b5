/*
 * Shows one vehicle's temperature report as a sortable table whose columns come from a
 * server-supplied header layout. On creation it reads the vehicle and date range from the launch
 * intent and asks CustomizedReportViewModel for the headers. Only when those arrive does it build
 * the ReportTableAdapter and request the rows, so the table exists before any data is loaded. A
 * date-filter dialog, launched for a result, replaces the shared calendarFrom/calendarTo range,
 * switches status to "Filter" and reloads. Tapping a row opens TemperatureDetailSummaryActivity
 * for that row, and the export menu writes the adapter's rows to Excel or PDF.
 */
package welratec.trakzee.reports.temperature

import table.setColumnSortListener
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.map2.BaseObserver
import app.map2.ViewResult
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import java.util.Calendar
import welratec.trakzee.network.ApiResponse
import table.ReportTableAdapter
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.Header
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterBrareRiaItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.util.showError2
import app.dashboard2.CustomizedReportViewModel

class TemperatureDetailActivity : BaseActivity<MasterReportMainBinding>(MasterReportMainBinding::inflate) {
    /**
     * Holds objectId as text; it is sent to the API and forwarded to the summary screen on row
     * click.
     */
    private var vehicleId: String = ""
    /**
     * Used as the action bar title, as the prefix of the export header and as "vehicleNo" for the
     * summary screen.
     */
    var objectName: String = ""
        private set
    /**
     * Preset index of the date filter, defaulting to 1; it is sent to the dialog and back and
     * feeds getHeaderText.
     */
    private var datePosition = 1
    /**
     * Sent as the API action: "Open" for the first load, then "Filter" once a date filter has been
     * applied, and it is never set back.
     */
    private var status = "Open"
    /**
     * Assigned only in setupTable, after the header layout has loaded.
     */
    private lateinit var adapter: ReportTableAdapter<MasterTemperatureDetailItem>
    private var portId = 0
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        intent?.let {
            // Requires the "brareRiaData" extra. The cast throws if that extra is absent
            // or of another type.
            val brareRiaItem = intent.getSerializableExtra("brareRiaData") as MasterBrareRiaItem
            vehicleId = brareRiaItem.objectId.toString()
            objectName = brareRiaItem.objectName
            portId = brareRiaItem.portId
            val temperatureUnit = brareRiaItem.temperatureUnit
            val distanceUnit = brareRiaItem.distanceUnit
            // If the "from" or "to" extra is missing, the calendar is set to epoch millisecond 0.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, calendarFrom, calendarTo)
        setActionBarTitle(objectName)

        mCustomizedReportViewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        // The result arrives through the headers LiveData observed in observeViewModel, not as a
        // return value.
        mCustomizedReportViewModel.loadCustomizedReport("2669", "Detail")
        // The observer hides this spinner on both success and failure.
        showLoading()
        observeViewModel()
        binding.btnDateFilter.setOnClickListener {
            // The dialog receives the current range and preset so it can open pre-filled; its
            // answer is handled by dateFilterLauncher.
            dateFilterLauncher.launch(
                Intent(this, ReportDateDialogFilter::class.java)
                    .putExtra("from", calendarFrom.time.time)
                    .putExtra("to", calendarTo.time.time)
                    .putExtra("datePosition", datePosition)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The header reads as objectName followed by the localized "from" and "to" words, each
        // with a dd-MM-yyyy date.
        val header = "$objectName ${getString(R.string.from)} ${
            DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy")
        } ${getString(R.string.to)} ${DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy")}"
        when (item.itemId) {
            R.id.menu_excel -> exportExcel(header)
            R.id.menu_pdf -> exportPdf(header)
        }
        // The super call still runs after an export so that base handling, such as home-as-up,
        // applies.
        return super.onOptionsItemSelected(item)
    }

    private fun exportExcel(header: String) {
        // The columns come from getAlTitleItem, not from the filtered, header-ordered list built
        // in setupTable, so the export need not match the visible columns.
        ExcelExporter<MasterTemperatureDetailItem>(this).exportReport(
            getString(R.string.temperature_detail),
            header,
            "temperature_detail",
            MasterTemperatureDetailItem.getAlTitleItem(),
            adapter.getItems()
        )
    }

    private fun exportPdf(header: String) {
        PdfReportExporter<MasterTemperatureDetailItem>(this).exportReport(
            getString(R.string.temperature_detail),
            header,
            "temperature_detail",
            MasterTemperatureDetailItem.getAlTitleItem(),
            adapter.getItems()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        // This runs again after every invalidateOptionsMenu, so updateMenuVisibility can react to
        // a new adapter or date range.
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    private fun setupTable(headers: ArrayList<Header>) {
        // Hidden headers are dropped and the rest are ordered by index; for example, indexes 3
        // (shown), 1 (hidden) and 2 (shown) become the columns for 2, then 3.
        val filteredHeaders = ArrayList(headers).filter { it.showable }
        val sortedHeader: List<Header?>? = filteredHeaders.sortedBy { it.index }
        val columns = MasterTemperatureDetailItem.getTitleItems(this, sortedHeader)
        adapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout,
            columns,
            ArrayList(),
            getString(R.string.master_date)
        )
        // Rebuilds the options menu now that an adapter exists for the export items to read.
        invalidateOptionsMenu()
        // The sort and click listeners attach to the adapter instance just created, so they must
        // be registered after each rebuild.
        setupSorting()
        setupRowClick()
    }

    private fun fetchDetails(vehicleId: String, portId: Int) {
        // Returns silently, with no spinner or message, when location is disabled.
        if (!isLocationEnabled()) return
        // A date filter applied before the headers have loaded finds no adapter and does nothing.
        if (!::adapter.isInitialized) return

        // Clears the old rows first so rows from a previous range are never shown under a new
        // header.
        adapter.clear()
        showLoading()

        // The range is sent with seconds, and the result is delivered on the main thread so the
        // adapter is updated on the UI thread.
        apiService.getMobileTemperatureDetail(
            userId = sessionManager.getUserId(),
            fromDate = DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy HH:mm:ss"),
            toDate = DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy HH:mm:ss"),
            objectId = vehicleId,
            portId = portId,
            action = status,
            subAction = sessionManager.getSubAction(), screenId = "1612", screenType = "Detail", entityId = 0,
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<MasterTemperatureDetailItem>>>(this) {
                override fun handleSuccess(response: ApiResponse<ArrayList<MasterTemperatureDetailItem>>) {
                    // Null data leaves the table empty, because it was cleared before the request.
                    response.data?.let(adapter::setItems)
                }
            })
    }

    private fun observeViewModel() {
        // Each success rebuilds the table and fetches again. On failure the adapter stays unset,
        // so later filter results are ignored by the guard in fetchDetails.
        mCustomizedReportViewModel.headers.observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success<*> -> {
                    val headers: ArrayList<Header> = result.data as ArrayList<Header>
                    setupTable(headers)
                    fetchDetails(vehicleId, portId)
                }

                is ViewResult.Failure ->
                    showError2(result, this)
            }
        }
    }

    private fun setupRowClick() {
        adapter.setOnItemClick { position, _ ->
            val item = adapter.getItem(position)
            startActivity(
                Intent(this, TemperatureDetailSummaryActivity::class.java)
                    .putExtra("temperatureDetailData", item)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNo", objectName)
                    .putExtra("from", DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy"))
                    .putExtra("to", DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy"))
            )
            setToolbarSubtitle("")
        }
    }

    private fun setupSorting() {
        // Only the column key is used; compareBy turns it into a field comparison.
        adapter.setColumnSortListener { columnIndex, _, key1: String, _ ->
            adapter.sortColumn(columnIndex) { o1, o2 -> compareBy(key1, o1, o2) }
        }
    }

    private fun compareBy(
        key: String,
        o1: MasterTemperatureDetailItem,
        o2: MasterTemperatureDetailItem
    ): Int {
        // Text fields compare without regard to case and numeric fields in natural order. An
        // unknown key makes every pair compare equal.
        return when (key) {
            "min_temperature" -> o1.minTemp.compareTo(o2.minTemp)
            "max_temperature" -> o1.maxTemp.compareTo(o2.maxTemp)
            "average_temperature" -> o1.avgTemp.compareTo(o2.avgTemp)
            "date" -> o1.date.compareTo(o2.date, ignoreCase = true)
            "distance" -> o1.distance.compareTo(o2.distance)
            "start_location" -> o1.startLocation.compareTo(o2.startLocation, ignoreCase = true)
            "end_location" -> o1.endLocation.compareTo(o2.endLocation, ignoreCase = true)
            else -> 0
        }
    }

    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)
                    invalidateOptionsMenu()
                    binding.tvDateFilterTitle.text = getHeaderText(datePosition, calendarFrom, calendarTo)
                    // From now on every reload, including later filter changes, sends "Filter" as
                    // the action.
                    this.status = "Filter"
                    fetchDetails(vehicleId, portId)
                }
            }
        }

    override fun onDestroy() {
        // Drops the launcher's callback so that it no longer refers to the finished activity.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }
}
