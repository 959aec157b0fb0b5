/*
 * Shows the trip-level utilization detail for one vehicle over a date range, taking the vehicle,
 * client, company and dates from the launching intent. On create, init reads those extras, writes
 * the range header, requests the report and builds a sortable table adapter, and the API result
 * then fills that adapter with trips. Picking a new range in the date dialog replaces the shared
 * calendarFrom, calendarTo and datePosition, sets filterLabel and fetches again. Tapping a row
 * opens playback for that trip, and the export menu writes the adapter's rows to Excel or PDF
 * under a header built from the item and range.
 */
package welratec.trakzee.vor.reports.vehicleutilization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseActivity
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map2.BaseObserver
import app.rent.model.VehicleUtilizationItem
import app.rent.model.VehicleUtilizationRecord
import table.ReportTableAdapter
import app.vehicleutilization.VehicleUtilizationAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class VehicleUtilizationDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    VehicleUtilizationAdapter.VehicleListener {
    /**
     * Copied from the intent's item in init and sent with every fetch.
     */
    private var vehicleId = 0
    private var clientId = 0
    private var companyId = 0
    /**
     * Falls back to 1 when the intent or dialog result carries no datePosition extra, and is
     * passed on to the date dialog and to playback.
     */
    private var datePosition = 0
    /**
     * Empty on the first load and set to "Filter" once a range has been picked in the dialog.
     */
    private var filterLabel = ""
    /**
     * Assigned only inside init and read again when exporting. The non-null cast fails if the
     * intent lacks "vehicleUtilizationData".
     */
    private lateinit var vehicleUtilizationItem: VehicleUtilizationItem

    private var adapter: VehicleUtilizationAdapter? = null
    private var vehicleGroup = ""

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        intent?.let {
            vehicleUtilizationItem =
                intent.getSerializableExtra("vehicleUtilizationData") as VehicleUtilizationItem
            vehicleId = vehicleUtilizationItem.vehicleId
            clientId = vehicleUtilizationItem.clientId
            companyId = vehicleUtilizationItem.companyId
            vehicleGroup = vehicleUtilizationItem.vehicleGroup
            // A missing "from" or "to" extra gives 0, the epoch, as the range bound.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.dateRangeText.text = getHeaderText(datePosition, calendarFrom, calendarTo)
        setActionBarTitle(vehicleGroup)
        fetchVehicleUtilization()

        // The activity is passed as the listener, so row taps reach onRecordClick.
        adapter = VehicleUtilizationAdapter(
            binding.panelTableView.fixTableLayout,
            VehicleUtilizationRecord.headers(this),
            ArrayList(),
            getString(R.string.vehicle),
            this
        )
        binding.btnDateFilter.setOnClickListener {
            val intent = Intent(this@VehicleUtilizationDetailActivity, ReportDateDialogFilter::class.java)
            intent.putExtra("from", calendarFrom.time.time)
            intent.putExtra("to", calendarTo.time.time)
            intent.putExtra("datePosition", datePosition)
            dateRangeLauncher.launch(intent)
        }
        adapter?.setAdapterListener(object : ReportTableAdapter.AdapterListener<VehicleUtilizationRecord> {
        })
        // Sorting is chosen by column index: 0, 2, 3 and 4 compare text ignoring case, and 1, 5
        // and 6 use their own natural order. For example, "ab12" and "AB12" compare equal under
        // column 0. Any index above 6 makes every pair compare equal.
        adapter?.setColumnSortListener { index, _, _ ->
            adapter?.sortColumn(index, Comparator { o1, o2 ->
                when (index) {
                    0 -> o1.vehicleNo.compareTo(o2.vehicleNo, ignoreCase = true)
                    1 -> o1.serialNo.compareTo(o2.serialNo)
                    2 -> o1.startLocation.compareTo(o2.startLocation, ignoreCase = true)
                    3 -> o1.endLocation.compareTo(o2.endLocation, ignoreCase = true)
                    4 -> o1.duration.compareTo(o2.duration, ignoreCase = true)
                    5 -> o1.startDateTime.compareTo(o2.startDateTime)
                    6 -> o1.distance.compareTo(o2.distance)
                    else -> 0
                }
            })
        }
    }

    /**
     * The playback range comes from the tapped record's fromTime and toTime, not from the screen's
     * calendars. Only datePosition is taken from the screen.
     */
    override fun onRecordClick(record: VehicleUtilizationRecord) {
        // Playback opens only when location is on. Otherwise the user is asked to enable it and
        // nothing is started.
        if (isLocationEnabled()) {
            val intent = Intent(this, PlaybackActivity::class.java)
            intent.putExtra("vehicleId", record.vehicleId)
            intent.putExtra("speedUnit", record.speedUnit)
            intent.putExtra("vehicleType", record.vehicleType)
            intent.putExtra("from", record.fromTime)
            intent.putExtra("to", record.toTime)
            intent.putExtra("datePosition", datePosition)
            intent.putExtra("fromTripDetail", true)
            startActivity(intent)
        } else enableLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        // Which export items show is left to updateMenuVisibility, and it runs again on each
        // invalidateOptionsMenu.
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    // Fetch vehicle utilization detail from API
    private fun fetchVehicleUtilization() {
        // With location off the method returns before clearing the table or calling the API, so
        // the previous rows stay.
        if (isLocationEnabled().not()) {
            enableLocation()
            return
        } else {
            adapter?.clear()
            hideLoading()
            // The range is sent as "yyyy-MM-dd HH:mm:ss" strings built from the shared calendars,
            // together with the fixed "2741" and "Detail" arguments and this screen's vehicleId.
            apiService.fetchRentalUtilizationReport(
                sessionManager.userId,
                companyId,
                clientId,
                0,
                DateFormatter.format("yyyy-MM-dd HH:mm:ss", calendarFrom.time),
                DateFormatter.format("yyyy-MM-dd HH:mm:ss", calendarTo.time),
                filterLabel,
                sessionManager.subAction, "2741", "Detail", vehicleId
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<VehicleUtilizationRecord>>(this) {
                    // Runs on the main thread because of observeOn, so the adapter can be touched
                    // directly. A null data field leaves the already cleared table empty.
                    override fun handleSuccess(paramBaseModel: ApiResponse<VehicleUtilizationRecord>) {
                        paramBaseModel.data?.let {
                            adapter?.setData(it.trips)
                        }
                    }
                })

        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val dateRangeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the dialog result lacks "from" or "to", that bound becomes the current time.
                calendarFrom.timeInMillis =
                    result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis =
                    result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = result.data!!.getIntExtra("datePosition", 1)
                // Rebuilds the menu so its visibility is recomputed for the new range before the
                // data is reloaded.
                invalidateOptionsMenu()
                binding.dateRangeText.text = getHeaderText(datePosition, calendarFrom, calendarTo)
                filterLabel = "Filter"
                fetchVehicleUtilization()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the launcher's callback so no result is delivered to this destroyed activity.
        dateRangeLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every menu selection, in the form "vehicleNo - vehicleName -- vehicleGroup -
        // <from> dd-MM-yyyy <to> dd-MM-yyyy", where <from> and <to> are string resources.
        val header =
            "${vehicleUtilizationItem.vehicleNo} - ${vehicleUtilizationItem.vehicleName} -- ${vehicleUtilizationItem.vehicleGroup} - ${getString(
                R.string.from
            )} ${
                DateFormatter.format(
                    "dd-MM-yyyy",
                    calendarFrom.time
                )
            } ${getString(R.string.to)} ${
                DateFormatter.format(
                    "dd-MM-yyyy",
                    calendarTo.time
                )
            }"
        // Both exports share the title, file name and column headers, and differ only in the
        // exporter class. Any other item id exports nothing.
        when (item.itemId) {
            R.id.menu_excel -> {
                ExcelExporter<VehicleUtilizationRecord>(this).exportReport(
                    getString(R.string.vehicle_utilization_detail),
                    header,
                    "vehicle_utilization_detail",
                    VehicleUtilizationRecord.headers(this),
                    adapter?.getItems(),
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<VehicleUtilizationRecord>(this).exportReport(
                    getString(R.string.vehicle_utilization_detail),
                    header,
                    "vehicle_utilization_detail",
                    VehicleUtilizationRecord.headers(this),
                    adapter?.getItems()
                )
            }
        }
        // The base class always receives the item too, even after an export, and its result is
        // what is returned.
        return super.onOptionsItemSelected(item)
    }
}
