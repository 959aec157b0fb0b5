/*
 * Shows a fuel event summary report as a sortable, searchable table for a date range and an
 * optional vehicle selection. setupTable builds the adapter and then either starts the first load
 * or opens the vehicle filter. Every later load goes through loadData, which uses the shared
 * fromDate, toDate, vehicleIds and reportMode. Date changes come back through dateFilterLauncher
 * and vehicle choices through onSelected; both update that state, set reportMode to "Filter" and
 * reload. The options menu connects search to the adapter, and it exports or schedules the loaded
 * rows.
 */
package app.talvebex

import app.map.NetworkUtil

import app.filter.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseBindingFragment
import app.filter3.VehicleFilterDialog
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.ui.binding.MasterReportMainBinding
import com.rmadeindia.rvms.bike.R
import table.ReportTableAdapter
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.fuelevent.FuelEventDetail
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.ArrayList
import java.util.Calendar

class FuelEventSummaryFragment : BaseBindingFragment<MasterReportMainBinding>(BindingInflater.instance),
    VehicleFilterDialog.SelectionListener {
    private lateinit var adapter: ReportTableAdapter<FuelEventSummaryItem>

    /**
     * Index of the chosen date preset. It starts at 1 and is replaced from the date filter result,
     * falling back to 1. It is sent both to the date dialog and to the detail screen.
     */
    private var datePosition: Int = 1
    private var filterDialog: VehicleFilterDialog? = null

    /**
     * Null until the vehicle filter returns. It is kept so that date changes reload with the same
     * vehicle selection.
     */
    private var vehicleIds: String? = null
    /**
     * Starts as "Open" and is set to "Filter" by onSelected or by a date result. Nothing sets it
     * back, so every load after the first filter change uses "Filter".
     */
    private var reportMode: String? = "Open"
    private lateinit var searchView: MySearchView
    /**
     * Registered in a field initializer so that registration happens while the fragment is being
     * created, as the Activity Result API requires. Results go to onDateFilterResult.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onDateFilterResult(it) }

    /**
     * Clears the table before the request, so stale rows are not shown during a reload. The
     * request runs on the IO scheduler, and the result is delivered on the main thread because it
     * updates the adapter's views. A response with null data leaves the table empty.
     */
    private fun loadData(vehicleIds: String?) {
        if (isInternetAvailable()) {
            reloadScreen()
            adapter.clearItems()
            // Both range bounds are sent with time down to the second. The same "1447" value also
            // goes to updateScheduleMenu and openScheduleReport.
            remote.getFuelEventSummaryReport(
                sessionManager.userId,
                DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy HH:mm:ss"),
                DateFormatter.formatDate(toDate.time, "dd-MM-yyyy HH:mm:ss"),
                vehicleIds, reportMode
                , sessionManager.subAction, "1447", "Overview", 0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<FuelEventSummaryItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<FuelEventSummaryItem>>) {
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        response.data?.let {
                            adapter.setItems(it)
                        }
                    }
                })
        } else {
            // Without a connection nothing is cleared or requested, so the previous rows stay on
            // screen.
            showLocationDialog()
        }
    }

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.FUEL_EVENT_SUMMARY))
        setupTable()
    }

    /**
     * Runs with the binding as receiver. It assigns the lateinit adapter, which loadData, the
     * click handler and onCreateOptionsMenu all read, so they depend on this running first.
     */
    private fun setupTable() = binding.run {
        tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)

        filterDialog = VehicleFilterDialog(
            requireActivity(),
            this@FuelEventSummaryFragment
        )
        adapter = ReportTableAdapter<FuelEventSummaryItem>(
            binding.panelTableView.fixTableLayout,
            FuelEventSummaryItem.getTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.`object`)
        )
        adapter.setAdapterListener(FuelEventAdapterListener())
        // Column indices map to item fields in table order; an unknown index returns 0 and keeps
        // the current order. String fields compare ignoring case, so "ab" and "AB" sort as equal.
        adapter.setColumnSortListener { column, _, _ ->
            adapter.sortColumn(column) { item1, item2 ->
                when (column) {
                    0 -> item1.vehicleNo.compareTo(item2.vehicleNo, ignoreCase = true)
                    1 -> item1.endingFuel.compareTo(item2.endingFuel)
                    2 -> item1.refill.compareTo(item2.refill, ignoreCase = true)
                    3 -> item1.pilfrage.compareTo(item2.pilfrage, ignoreCase = true)
                    4 -> item1.distance.compareTo(item2.distance)
                    5 -> item1.fuelMileage.compareTo(item2.fuelMileage)
                    6 -> item1.running.compareTo(item2.running, ignoreCase = true)
                    7 -> item1.idle.compareTo(item2.idle, ignoreCase = true)
                    else -> 0
                }
            }
        }
        // Opens the detail screen with the tapped item and the same from, to and datePosition, so
        // the detail covers the range shown here.
        adapter.setOnItemClick { _, item ->
            if (isInternetAvailable()) {
                startActivity(
                    Intent(activity, FuelEventDetail::class.java)
                        .putExtra("fuelEventSummaryData", item)
                        .putExtra("from", fromDate.timeInMillis)
                        .putExtra("to", toDate.timeInMillis)
                        .putExtra("datePosition", datePosition)
                )
                (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                // Hides the keyboard and drops search focus so the search field does not stay
                // active behind the detail screen.
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                searchView.clearFocus()
            } else {
                showLocationDialog()
            }
        }

        // Passes the current range and preset so the dialog opens on them. Its reply arrives in
        // onDateFilterResult.
        binding.btnDateFilter.setOnClickListener { view ->
            dateFilterLauncher.launch(
                    Intent(requireActivity(), ReportDateDialogFilter::class.java)
                        .putExtra("from", fromDate.timeInMillis)
                        .putExtra("to", toDate.timeInMillis)
                        .putExtra("datePosition", datePosition)
                )
        }

        // If NetworkUtil.isNetworkAvailable(requireActivity()) is false, the vehicle filter is shown first and the first load
        // waits for onSelected.
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            loadData(vehicleIds)
        } else {
            filterDialog?.show()
        }
    }

    /**
     * Only vehicleIds is kept; the company and branch ids are not used here. Invalidating the menu
     * makes onCreateOptionsMenu run again, which attaches the new search view to the adapter.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        reportMode = "Filter"
        loadData(this.vehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    /**
     * Key passed to trackFeature for filter and schedule events.
     */
    override fun getReportKey(): String {
        return "fuel_event_summary"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // Binds the menu's search view to the adapter built in setupTable.
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView.setAdapter(adapter)
        updateScheduleMenu(menu, "1447")
    }


    override fun onDestroy() {
        // Unregisters the date filter launcher before the base class tears down.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Header line for exports, built from localized labels and the range formatted as
        // dd-MM-yyyy, without the time part used in the request.
        val text =
            "${
                requireActivity().getString(R.string.duration)
            }: ${
                requireActivity().getString(R.string.from)
            } ${
                DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy")
            } ${
                requireActivity().getString(R.string.to)
            } ${
                DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")
            }"
        when (item.itemId) {
            // Both exporters receive the same title, file name, column titles and the adapter's
            // current items; they differ only in output format.
            R.id.menu_excel -> {
                ExcelExporter<FuelEventSummaryItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.fuel_event_summary),
                    text,
                    "fuel_event_summary",
                    FuelEventSummaryItem.getTitleItems(requireActivity()),
                    adapter.items
                )
            }

            R.id.menu_pdf -> {
                val pdfReportExporter = PdfReportExporter<FuelEventSummaryItem>(requireActivity())
                pdfReportExporter.exportReport(
                    requireActivity().getString(R.string.fuel_event_summary),
                    text,
                    "fuel_event_summary",
                    FuelEventSummaryItem.getTitleItems(requireActivity()),
                    adapter.items
                )
            }

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                // Same vehicle dialog that is shown at start-up when the network check fails.
                filterDialog?.show()
            }

            R.id.menu_schedule -> {
                openScheduleReport("1447", "1448")
                trackFeature("report_schedule", getReportKey())
            }

        }
        // The base class result is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only an OK result that carries data changes anything. A missing from or to extra falls back
     * to the current time, and a missing datePosition falls back to 1. After updating the range
     * and header, it switches to "Filter" mode and reloads with the kept vehicle selection.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                fromDate.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toDate.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                requireActivity().invalidateOptionsMenu()
                binding.tvDateFilterTitle.text =
                    getHeaderText(
                        datePosition,
                        fromDate,
                        toDate
                    )
                reportMode = "Filter"
                loadData(vehicleIds)
            }
        }
    }

}
