/*
 * Shows a vehicle utilization summary as a sortable table, filled from a remote report request for
 * a date range plus optional group, branch and vehicle model filters. The date range is picked in
 * a separate activity and returned through filterLauncher, while the other filters arrive from
 * FilterDialog through onFiltersApplied. Both paths set filterStatus to "Filter" and call
 * loadData, which clears the table and refills it from the response on the main thread. The search
 * view, the PDF and Excel exports and column sorting all work on the one adapter built in
 * setupViews, and tapping a row opens a detail screen with the current range.
 */
package vehicle.utilization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseBindingFragment
import app.filter.FilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.map2.BaseObserver
import app.rent.model.VehicleUtilizationItem
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import table.ReportTableAdapter
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class VehicleUtilizationFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    FilterDialog.SelectionListener {

    private var filterDialog: FilterDialog? = null
    private var adapter: ReportTableAdapter<VehicleUtilizationItem>? = null
    /**
     * Null until onFiltersApplied runs; loadData sends an empty string for a null value, as it
     * does for the two fields below.
     */
    private var groupIds: String? = null
    private var branchIds: String? = null
    private var vehicleModelIds: String? = null
    /**
     * Date preset position, shared with the date filter, the header text and the detail screen; 1
     * is also the fallback when a result carries no position.
     */
    private var datePosition = 1
    /**
     * Sent to the server with each request; it starts as "Open" and changes to "Filter" after the
     * first date or filter change, with no path back to "Open".
     */
    private var filterStatus = "Open"

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onDateFilterResult(result)
    }

    override fun getReportKey(): String = "vehicle_utilization_summary"

    override fun setupView(rootView: View, bundle: Bundle?) {
        setActionBarTitle(getString(R.string.VEHICLE_UTILIZATION))
        setupViews()
    }

    private fun setupViews() = with(binding) {
        // The header is built from the inherited fromDate and toDate, so it shows the range before
        // any filter is chosen.
        tvDateFilterTitle.text = this@VehicleUtilizationFragment.getHeaderText(datePosition, fromDate, toDate)

        // The dialog reports the user's choice back through onFiltersApplied on this fragment.
        filterDialog = FilterDialog(requireActivity(), R.style.FullScreenDialogFilter).apply {
            setIntegration(this@VehicleUtilizationFragment)
        }

        adapter = ReportTableAdapter<VehicleUtilizationItem>(
            panelTableView.fixTableLayout,
            VehicleUtilizationItem.getColumns(requireActivity()),
            arrayListOf(),
            requireActivity().getString(R.string.vehicle_group)
        ).apply {
            setAdapterListener(ColumnClickListener())
            // The lambda reads the adapter field only when a header is clicked, which is after the
            // assignment above has completed.
            setColumnSortListener { column, _, _ ->
                adapter?.sortColumn(column, ColumnComparator(column))
            }
            setOnItemClick { _, item ->
                startActivity(
                    Intent(activity, VehicleUtilizationDetailActivity::class.java)
                        .putExtra("vehicleUtilizationData", item)
                        .putExtra("from", fromDate.timeInMillis)
                        .putExtra("to", toDate.timeInMillis)
                        .putExtra("datePosition", datePosition)
                )
                // Cleared so that the next loadData sends an empty sub-action instead of one left
                // over from before the row was opened.
                sessionManager.setSubAction("")
            }
        }

        btnDateFilter.setOnClickListener { openDateFilter() }
        // The dialog opens at once because loadData runs only from onFiltersApplied or
        // onDateFilterResult, so the table stays empty until the user applies a filter or picks
        // dates.
        filterDialog?.show()
    }

    private fun openDateFilter() {
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java)
        intent.putExtra("from", fromDate.timeInMillis)
        intent.putExtra("to", toDate.timeInMillis)
        intent.putExtra("datePosition", datePosition)
        filterLauncher.launch(intent)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If an extra is missing, the date falls back to the current time; a RESULT_OK result
            // is assumed to carry data.
            fromDate.timeInMillis = result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            toDate.timeInMillis = result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)

            // Asks for the menu to be rebuilt, so onCreateOptionsMenu runs again against the
            // current adapter.
            requireActivity().invalidateOptionsMenu()
            binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)

            filterStatus = "Filter"
            loadData()
        }
    }

    override fun onFiltersApplied(groupIds: String?, branchIds: String, vehicleModelIds: String) {
        this.groupIds = groupIds
        this.branchIds = branchIds
        this.vehicleModelIds = vehicleModelIds
        requireActivity().invalidateOptionsMenu()
        filterStatus = "Filter"
        loadData()
        trackFeature("report_filter", getReportKey())
    }

    private fun loadData() {
        if (isInternetAvailable()) {
            reloadScreen()
            // Old rows are removed before the request; if the response has no data, the table
            // stays empty.
            adapter?.clearItems()
            remote.getVehicleOnRentVehicleUtilizationSummaryReport(
                sessionManager.userId,
                DateFormatter.formatDate(fromDate.time, "yyyy-MM-dd HH:mm:ss"),
                DateFormatter.formatDate(toDate.time, "yyyy-MM-dd HH:mm:ss"),
                groupIds ?: "",
                branchIds ?: "",
                vehicleModelIds ?: "",
                filterStatus, "2741", "Overview", sessionManager.subAction, 0
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<VehicleUtilizationItem>>(this) {
                    override fun handleSuccess(response: ApiResponse<VehicleUtilizationItem>) {
                        // The sub-action is used for one successful load only and then reset.
                        sessionManager.setSubAction("")
                        response.data?.let { adapter?.setItems(it.itemList) }
                    }
                })
        } else {
            // When offline, no request is made and the table keeps whatever it showed before.
            showLocationDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        (menu.findItem(R.id.menu_search)?.actionView as MySearchView).setAdapter(adapter)
        // The same report code, "2741", is sent with each request and passed to
        // openScheduleReport.
        updateScheduleMenu(menu, "2741")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The label reads "Duration: From dd-MM-yyyy To dd-MM-yyyy" in the localized words; it is
        // built for every menu item but used only by the two exports.
        val duration = "${requireActivity().getString(R.string.duration)}: ${
            requireActivity().getString(R.string.from)
        } ${DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy")} ${
            requireActivity().getString(R.string.to)
        } ${DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")}"

        when (item.itemId) {
            R.id.menu_filter -> {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }
            R.id.menu_pdf -> {
                // Exports the adapter's full data set with the same column definitions the table
                // uses.
                PdfReportExporter<VehicleUtilizationItem>(requireActivity()).exportReport(
                    getString(R.string.vehicle_utilization),
                    duration,
                    getReportKey(),
                    VehicleUtilizationItem.getColumns(requireActivity()),
                    adapter?.allData
                )
            }
            R.id.menu_excel -> {
                ExcelExporter<VehicleUtilizationItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.vehicle_utilization),
                    duration,
                    getReportKey(),
                    VehicleUtilizationItem.getColumns(requireActivity()),
                    adapter?.allData
                )
            }
            R.id.menu_schedule -> {
                openScheduleReport("2741", "2742")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Handled items still return the superclass result, so other handlers can also see the
        // selection.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher's registration when the fragment is destroyed.
        filterLauncher.unregister()
    }

    class ColumnClickListener : ReportTableAdapter.AdapterListener<VehicleUtilizationItem>

    /**
     * Text columns 0, 1, 2, 5 and 6 compare ignoring case, so "alpha" sorts before "Beta"; columns
     * 3, 4, 7 and 8 use the natural order of their values; any other index treats every pair as
     * equal.
     */
    class ColumnComparator(private val column: Int) : Comparator<VehicleUtilizationItem> {
        override fun compare(o1: VehicleUtilizationItem, o2: VehicleUtilizationItem): Int {
            return when (column) {
                0 -> o1.firstColumnText.compareTo(o2.firstColumnText, true)
                1 -> o1.secondColumnText.compareTo(o2.secondColumnText, true)
                2 -> o1.thirdColumnText.compareTo(o2.thirdColumnText, true)
                3 -> o1.fourthColumnCount.compareTo(o2.fourthColumnCount)
                4 -> o1.fifthColumnCount.compareTo(o2.fifthColumnCount)
                5 -> o1.sixthColumnText.compareTo(o2.sixthColumnText, true)
                6 -> o1.seventhColumnText.compareTo(o2.seventhColumnText, true)
                7 -> o1.eighthColumnValue.compareTo(o2.eighthColumnValue)
                8 -> o1.ninthColumnValue.compareTo(o2.ninthColumnValue)
                else -> 0
            }
        }
    }
}
