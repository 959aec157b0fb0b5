/*
 * Shows a per-trip fuel usage table for one vehicle, built from a summary item and a date range
 * carried in the launching intent. onCreate reads those extras, builds the table adapter with a
 * column-sort comparator, then calls loadData, which fetches detail rows on an IO thread and fills
 * the adapter on the main thread. A date filter result replaces the range, switches filterState to
 * "Filter" and reloads. The menu exports the adapter's rows to Excel or PDF, and tapping a row
 * opens a map for that trip's own time window.
 */
package welratec.trakzee.reports.fuelusage

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.adapters.FuelUsageTableAdapter
import app.filter.BaseActivity
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map2.BaseObserver
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class FuelUsageDetail :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    FuelUsageTableAdapter.OnDetailClickListener {
    private var adapter: FuelUsageTableAdapter? = null
    /**
     * Passed to the date filter and to getHeaderText; it defaults to 1 both here and when an
     * intent lacks the extra.
     */
    private var datePosition = 1
    private var summaryItem: FuelUsageSummaryItem? = null
    private var vehicleId: String? = null
    /**
     * Sent with every detail request; it stays "Open" until the user picks a range in the date
     * filter.
     */
    private var filterState = "Open"
    private var vehicleNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // Both date controls start hidden; the header text is still set below, so it is current if
        // they are shown.
        binding.btnDateFilter.visibility = View.GONE
        binding.dateRangeText.visibility = View.GONE
        intent?.let {
            // The launching intent must carry a FuelUsageSummaryItem under this key; the cast here
            // and every later summaryItem!! assume it.
            summaryItem = intent.getSerializableExtra("FuelUsageSummaryData") as FuelUsageSummaryItem
            vehicleId = summaryItem!!.vehicleId
            // A missing from or to extra leaves the calendar at 0L, the Unix epoch.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.dateRangeText.text = getHeaderText(datePosition, calendarFrom, calendarTo)

        vehicleNumber = summaryItem!!.vehicleNumber
        this.setActionBarTitle(vehicleNumber)
        Log.e("vehicle no", summaryItem!!.vehicleId)
        adapter = FuelUsageTableAdapter(
            binding.panelTableView.fixTableLayout,
            FuelUsageDetailItem.getTitleItems(this),
            ArrayList(),
            getString(R.string.master_start_time),
            this
        )
        // Text columns compare ignoring case, and numeric columns use natural order; any position
        // past 10 makes the comparator return -1 for every pair.
        adapter?.setColumnSortListener { position, _, _ ->
            adapter?.sortColumn(position, Comparator { first, second ->
                when (position) {
                    0 -> first.startTime.compareTo(second.startTime, true)
                    1 -> first.startLocation.compareTo(second.startLocation, true)
                    2 -> first.startFuel.compareTo(second.startFuel)
                    3 -> first.reachTime.compareTo(second.reachTime, true)
                    4 -> first.reachLocation.compareTo(second.reachLocation, true)
                    5 -> first.endingFuel.compareTo(second.endingFuel)
                    6 -> first.distance.compareTo(second.distance)
                    7 -> first.idle.compareTo(second.idle, true)
                    8 -> first.fuelUsed.compareTo(second.fuelUsed)
                    9 -> first.fuelMileage.compareTo(second.fuelMileage)
                    10 -> first.fuelHour.compareTo(second.fuelHour, true)
                    else -> -1
                }
            })
        }
        // Must run after the adapter is built, because loadData dereferences adapter!!.
        loadData()

        binding.btnDateFilter.setOnClickListener { openDateFilter(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let(::updateMenuVisibility)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built with the dd-MM-yyyy pattern, so it shows only the day part of each bound, not the
        // times sent in the request.
        val reportInfo =
            vehicleNumber + " " + getString(R.string.from) + " " + DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy") + " " + getString(R.string.to) + " " + DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy")
        when (item.itemId) {
            R.id.menu_excel -> {
                // Both exporters receive the same title, info line, file base name and columns;
                // only the output format differs, and the rows are whatever the adapter holds now.
                ExcelExporter<FuelUsageDetailItem>(this).exportReport(
                    getString(R.string.Fuel_usage_detail),
                    reportInfo,
                    "fuel_usage_detail",
                    FuelUsageDetailItem.getTitleItems(this),
                    adapter?.getAllItems()
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<FuelUsageDetailItem>(this)
                    .exportReport(
                        getString(R.string.Fuel_usage_detail),
                        reportInfo,
                        "fuel_usage_detail",
                        FuelUsageDetailItem.getTitleItems(this),
                        adapter?.getAllItems()
                    )
            }

        }
        // Passing every item on to super lets the base class handle items not matched here, such
        // as the home-as-up arrow.
        return super.onOptionsItemSelected(item)
    }

    private fun openDateFilter(view: View?) {
        filterLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", calendarFrom.time.time)
                .putExtra("to", calendarTo.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    private fun loadData() {
        // With location off, no request is made and the table keeps its previous contents.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }

        // Clears rows from the previous range, so a reload never mixes old rows with new ones.
        if (adapter!!.itemCount > 0) {
            adapter!!.clearItems()
        }
        hideLoading()
        // Both bounds are sent with the dd-MM-yyyy HH:mm:ss pattern, together with the current
        // filterState.
        apiService.getFuelUsageDetailReport(
            sessionManager.getUserId(),
            vehicleId,
            DateFormatter.formatDate(calendarFrom.time, "dd-MM-yyyy HH:mm:ss"),
            DateFormatter.formatDate(calendarTo.time, "dd-MM-yyyy HH:mm:ss"),
            filterState,
            "1971", "Detail", sessionManager.getSubAction(), 0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ApiResponse<ArrayList<FuelUsageDetailItem>>>(this) {
                override fun handleSuccess(response: ApiResponse<ArrayList<FuelUsageDetailItem>>) {
                    try {
                        // A null data field leaves the table empty, and any exception from
                        // setItems is printed and swallowed.
                        response.data?.let { adapter?.setItems(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    calendarFrom.timeInMillis =
                        data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis =
                        data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)
                    // Makes the menu rebuild through onCreateOptionsMenu, so updateMenuVisibility
                    // runs again for the new range.
                    invalidateOptionsMenu()

                    binding.dateRangeText.text = getHeaderText(datePosition, calendarFrom, calendarTo)

                    // Requests after a user-picked date range are sent as filtered
                    filterState = "Filter"
                    // Load data with new time range immediately after date selection
                    loadData()
                }
            }
        }

    /**
     * vehicleId is parsed with toInt, so a non-numeric id throws NumberFormatException; from and
     * to are the trip's start and reach times, not the report range.
     */
    override fun onDetailClick(item: FuelUsageDetailItem) {
        startActivity(
            Intent(this, FuelUsageDetailMapActivity::class.java)
                .putExtra("tripDetailData", item)
                .putExtra("vehicleId", summaryItem!!.vehicleId.toInt())
                .putExtra("vehicleNo", summaryItem!!.vehicleNumber)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.reachMillis)
        )
    }

    override fun onDestroy() {
        // Unregisters the launcher before super.onDestroy, so no result callback is kept past this
        // point.
        filterLauncher.unregister()
        super.onDestroy()
    }
}
