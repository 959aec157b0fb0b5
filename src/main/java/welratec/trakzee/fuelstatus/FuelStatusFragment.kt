/*
 * Shows a fuel status report for the chosen vehicles and date range in a sortable table, which can
 * be searched or exported to PDF or Excel. setupView hides the date filter controls and calls
 * setupViews, which builds the adapter and either loads at once, when vehicle ids are already set,
 * or opens the vehicle filter dialog. Picking vehicles in that dialog calls onSelected, and a
 * result from the date filter activity calls onDateFilterResult; both set reportType to "Filter"
 * and reload through loadFuelStatus. onSelected depends on the search view that
 * onCreateOptionsMenu assigns, and handleSuccess fills the adapter that the search view and the
 * exporters read.
 */
package welratec.trakzee.fuelstatus

import app.adapters.FuelStatusTableAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.filter.BaseBindingFragment
import com.rmadeindia.rvms.bike.R
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import java.util.Calendar
import java.util.Comparator
import welratec.trakzee.network.ApiResponse
import app.map2.BaseObserver
import table.ReportTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.map.AppUtils
import app.filter3.VehicleFilterDialog

class FuelStatusFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    VehicleFilterDialog.SelectionListener {

    private var adapter: FuelStatusTableAdapter? = null
    private var searchView: MySearchView? = null
    private var vehicleIds: String? = null
    private var filterDialog: VehicleFilterDialog? = null
    /**
     * Sent as the request's action. It starts as "Open" and becomes "Filter" once the user applies
     * a vehicle or date filter.
     */
    private var reportType = "Open"
    /**
     * Sent to the date filter activity and read back from it. A result without this extra falls
     * back to 1.
     */
    private var datePosition = 1

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDateFilterResult(result)
    }

    override fun getReportKey() = "fuel_status"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.FUEL_STATUS))
        // Both date filter controls start hidden, but setupViews still sets the title and wires
        // the button.
        binding.tvDateFilterTitle.isVisible = false
        binding.btnDateFilter.isVisible = false
        setupViews()
    }

    private class SortCallback :
        ReportTableAdapter.AdapterListener<FuelStatusItem>

    /**
     * With no connection, only the dialog is shown and no request is made. Otherwise the dates go
     * out as "dd-MM-yyyy HH:mm:ss" text, the call runs on the io scheduler, and handleSuccess runs
     * on the main thread, where touching the adapter is allowed.
     */
    private fun loadFuelStatus(vehicleIds: String?) {
        if (!isInternetAvailable()) {
            showLocationDialog()
            return
        }
        reloadScreen()
        remote.getFuelStatusReport(
            userId = sessionManager.userId,
            fromDate = DateFormatter.format("dd-MM-yyyy HH:mm:ss", fromDate.time),
            toDate = DateFormatter.format("dd-MM-yyyy HH:mm:ss", toDate.time),
            vehicleId = vehicleIds,
            action = reportType,
            subAction = sessionManager.subAction,
            screenId = "1443",
            screenType = "Overview",
            entityId = 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<FuelStatusItem>>>(this) {
                override fun handleSuccess(response: ApiResponse<ArrayList<FuelStatusItem>>) {
                    // Clearing first means a response with null data leaves an empty table rather
                    // than the previous rows.
                    adapter?.clear()
                    // After every successful load, the stored report sub-action is reset to an
                    // empty string.
                    sessionManager.setSubAction("")
                    response.data?.let {
                        adapter?.setItems(it)
                    }
                }
            })
    }

    override fun onDestroy() {
        // The launcher is unregistered before super.onDestroy, so no result is delivered to a
        // destroyed fragment.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        // Clears and collapses the search box before the reload, so the new rows start with no
        // search text.
        searchView!!.apply {
            setQuery("", false)
            clearFocus()
            if (!isIconified) isIconified = true
        }
        this.vehicleIds = vehicleIds
        // Rebuilds the options menu, which runs onCreateOptionsMenu again and binds a fresh search
        // view to the adapter.
        requireActivity().invalidateOptionsMenu()
        reportType = "Filter"

        // Only the vehicle ids are used here; companyIds and branchIds are ignored.
        loadFuelStatus(this.vehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    private fun setupViews() {
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        filterDialog = VehicleFilterDialog(requireActivity(), this)
        val fixTable = binding.panelTableView.fixTableLayout
        adapter = FuelStatusTableAdapter(
            fixTable,
            FuelStatusItem.getTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.master_object)
        ).apply {
            setAdapterListener(SortCallback())
        }
        // Columns 0 to 8 each compare one field. Text fields ignore case, so for example "abc" vs
        // "ABD" in column 0 gives a negative result. Any other column index makes every pair
        // compare equal.
        adapter?.setColumnSortListener { column, _, _ ->
            // Sort by the tapped column; text columns compare ignoring case
            adapter?.sortColumn(column, Comparator<FuelStatusItem> { item, other ->
                when (column) {
                    0 -> item.vehicleNumber.compareTo(other.vehicleNumber, ignoreCase = true)
                    1 -> item.status.compareTo(other.status, ignoreCase = true)
                    2 -> item.location.compareTo(other.location, ignoreCase = true)
                    3 -> item.port.compareTo(other.port, ignoreCase = true)
                    4 -> item.tankNumber.compareTo(other.tankNumber)
                    5 -> item.tankCapacity.compareTo(other.tankCapacity)
                    // lastDataTime is compared as text, so rows end up in time order only if that
                    // text sorts in time order.
                    6 -> item.lastDataTime.compareTo(other.lastDataTime, ignoreCase = true)
                    7 -> item.fuelLevel.compareTo(other.fuelLevel)
                    8 -> item.approxFuel.compareTo(other.approxFuel)
                    else -> 0
                }
            })
        }
        binding.btnDateFilter.setOnClickListener { v -> openDateFilter(v) }
        // On first display, rows load at once if vehicle ids are already known. Otherwise the
        // filter dialog is shown, and its selection reaches onSelected.
        if (!vehicleIds.isNullOrEmpty()) {
            loadFuelStatus(vehicleIds)
        } else {
            filterDialog?.show()
        }
    }

    private fun openDateFilter(v: View) {
        // Dates travel as epoch milliseconds, together with the current datePosition.
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java)
            .putExtra("from", fromDate.time.time)
            .putExtra("to", toDate.time.time)
            .putExtra("datePosition", datePosition)
        dateFilterLauncher.launch(intent)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled result, or one without data, leaves the dates, filters and table unchanged.
        // A missing date extra falls back to the current time.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                fromDate.timeInMillis =
                    intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toDate.timeInMillis = intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                requireActivity().invalidateOptionsMenu()
                binding.tvDateFilterTitle.text =
                    getHeaderText(datePosition, fromDate, toDate)
                reportType = "Filter"
                loadFuelStatus(vehicleIds)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // The search view is linked to the adapter so it can search the loaded rows.
        searchView = menu.findItem(R.id.menu_search).actionView as MySearchView
        searchView?.setAdapter(adapter)
        updateScheduleMenu(menu, "1443")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.root)
                (filterDialog ?: return super.onOptionsItemSelected(item)).show()
            }

            R.id.menu_pdf -> {
                // Exports whatever rows the adapter holds at this moment, with an empty user name.
                PdfReportExporter<FuelStatusItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.FUEL_STATUS),
                    "",
                    "fuel_status",
                    FuelStatusItem.getTitleItems(requireActivity()),
                    adapter?.getItems()
                )
            }

            R.id.menu_excel -> {
                ExcelExporter<FuelStatusItem>(requireActivity()).export(
                    title = requireActivity().getString(R.string.FUEL_STATUS),
                    userName = "",
                    reportFileName = "fuel_status",
                    titleItems = FuelStatusItem.getTitleItems(requireActivity()),
                    reportItems = adapter?.getItems()
                )
            }

            R.id.menu_schedule -> {
                openScheduleReport("1443")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Every branch, handled or not, returns the superclass's result.
        return super.onOptionsItemSelected(item)
    }
}
