/*
 * Shows a rent summary report in a sortable, searchable table, fetched for a date range plus
 * optional vehicle, branch and model filters. FilterDialog reports its selections through
 * onFiltersApplied, and ReportDateDialogFilter returns a date range through an activity-result
 * launcher. Both paths store their values in fields, set reportState to "Filter" and call
 * loadReport. loadReport clears the table, sends the request on an IO thread and adds the returned
 * items to the adapter on the main thread. The options menu exports the loaded rows to Excel or
 * PDF, reopens the filter dialog or opens report scheduling.
 */
package app.veldetec

import app.filter.BaseActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.FilterDialog
import app.filter.BaseBindingFragment
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.rent.model.VeldeTecItem2
import app.map2.BaseObserver
import table.ReportTableAdapter
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.vor.reports.veldetec.RentDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar
import java.util.Comparator

class VeldeTecFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    FilterDialog.SelectionListener {

    /**
     * Created in setupViews, which also shows it once on entry; menu_filter reopens it and
     * onDestroy dismisses it.
     */
    private var filterDialog: FilterDialog? = null
    /**
     * Shared by the sort listener, the search view and both exporters, which read its rows through
     * getAllData.
     */
    private var tableAdapter: ReportTableAdapter<VeldeTecItem2>? = null

    /**
     * These three stay null until the first onFiltersApplied and are sent to the report request
     * unchanged.
     */
    private var vehicleFilter: String? = null
    private var branchIds: String? = null
    private var vehicleModelIds: String? = null

    /**
     * Sent to the date dialog and the detail screen, and replaced by the dialog's result; 1 is
     * also the fallback when the result lacks the extra.
     */
    private var datePosition = 1
    /**
     * Starts as "Open" and becomes "Filter" after any date or filter change; nothing here sets it
     * back.
     */
    private var reportState = "Open"

    override fun getReportKey() = "rent_summary"

    // Applies the date range picked in ReportDateDialogFilter and reloads the report
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra falls back to the current time, so a result without "from" starts
            // the range now.
            fromDate.timeInMillis =
                result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            toDate.timeInMillis =
                result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Rebuilds the options menu so it reflects the new filter state.
            requireActivity().invalidateOptionsMenu()
            binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
            reportState = "Filter"
            loadReport()
        }
    }

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.RENT_SUMMARY))
        setupViews()
    }

    /**
     * Ends by showing the filter dialog, so no report loads until the user applies filters or
     * picks a date range.
     */
    private fun setupViews() {
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        filterDialog = FilterDialog(requireActivity(), R.style.FullScreenDialogFilter)
        filterDialog!!.setIntegration(this)

        tableAdapter = ReportTableAdapter<VeldeTecItem2>(
            binding.panelTableView.fixTableLayout,
            VeldeTecItem2.getColumnArray(requireActivity()),
            arrayListOf(), requireActivity().getString(R.string.company)
        )
        tableAdapter?.setAdapterListener(RowClickListener())

        // Header click sorts the table by the clicked column
        tableAdapter?.setColumnSortListener { column, _, _ ->
            tableAdapter?.sortColumn(column, ColumnComparator(column))
        }
        // The detail screen receives the tapped row plus the current range and datePosition, so it
        // covers the same period.
        tableAdapter?.setOnItemClick { _, item ->
            startActivity(Intent(activity, RentDetailActivity::class.java).putExtra("veldeTecData", item)
                .putExtra("from", fromDate.timeInMillis)
                .putExtra("to", toDate.timeInMillis)
                .putExtra("datePosition", datePosition))
            (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
        }

        binding.btnDateFilter.setOnClickListener { view ->
            launchDateFilter(view)
        }
        filterDialog?.show()
    }

    /**
     * Passes the current range so the dialog opens on it; the answer arrives in
     * dateFilterLauncher.
     */
    private fun launchDateFilter(view: View) {
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java).apply {
            putExtra("from", fromDate.timeInMillis)
            putExtra("to", toDate.timeInMillis)
            putExtra("datePosition", datePosition)
        }
        dateFilterLauncher.launch(intent)
    }

    /**
     * FilterDialog calls this because setupViews registered the fragment through setIntegration;
     * fromAuto may be null.
     */
    override fun onFiltersApplied(
        fromAuto: String?, sBranchIds: String, sVehicleModelIds: String
    ) {
        vehicleFilter = fromAuto
        branchIds = sBranchIds
        vehicleModelIds = sVehicleModelIds

        requireActivity().invalidateOptionsMenu()
        reportState = "Filter"
        loadReport()
        trackFeature("report_filter", getReportKey())
    }

    /**
     * Without a network it only shows a dialog and returns, leaving the previous rows in place.
     */
    private fun loadReport() {
        if (!isInternetAvailable()) {
            showLocationDialog()
            return
        }
        reloadScreen()
        // Clearing before the request means rows reappear only when handleSuccess runs.
        tableAdapter?.clearData()
        // Both dates are sent in the "yyyy-MM-dd HH:mm:ss" pattern, with seconds included.
        remote.getVehicleOnVeldeTecReport(
            sessionManager.userId, DateFormatter.formatDate(fromDate.time, "yyyy-MM-dd HH:mm:ss"),
            DateFormatter.formatDate(toDate.time, "yyyy-MM-dd HH:mm:ss"), vehicleFilter, branchIds, vehicleModelIds,
            reportState, "2738", "Overview", sessionManager.subAction, 0
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<VeldeTecItem2>>(this) {
                override fun handleSuccess(response: ApiResponse<VeldeTecItem2>) {
                    (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                    // A null data field leaves the table empty after the earlier clear.
                    response.data?.let { result ->
                        tableAdapter?.addData(result.items)
                    }
                }
            })
    }

    /**
     * Columns 0 to 3 compare text ignoring case, so "pune" and "Pune" are equal, and column 4
     * compares rentCount numerically. Any other index returns 0 and treats every pair as equal.
     */
    private class ColumnComparator(private val sortColumn: Int) : Comparator<VeldeTecItem2> {
        override fun compare(o1: VeldeTecItem2, o2: VeldeTecItem2): Int {
            return when (sortColumn) {
                0 -> o1.companyName.compareTo(o2.companyName, true)
                1 -> o1.branchName.compareTo(o2.branchName, true)
                2 -> o1.vehicleModel.compareTo(o2.vehicleModel, true)
                3 -> o1.vehicleNo.compareTo(o2.vehicleNo, true)
                4 -> o1.rentCount.compareTo(o2.rentCount)
                else -> 0
            }
        }
    }

    private class RowClickListener : ReportTableAdapter.AdapterListener<VeldeTecItem2>

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        (menu.findItem(R.id.menu_search)?.actionView as MySearchView).setAdapter(tableAdapter)
        updateScheduleMenu(menu, "2738")
    }

    /**
     * Dismisses the dialog before the fragment is torn down, then unregisters the date launcher.
     */
    override fun onDestroy() {
        filterDialog?.dismiss()
        super.onDestroy()
        dateFilterLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every menu selection from the duration, from and to labels with both dates in
        // "dd-MM-yyyy". Only the two exporters use it.
        val dateRangeTitle =
            "${requireActivity().getString(R.string.duration)}: ${requireActivity().getString(R.string.from)} ${DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy")} ${
                requireActivity().getString(R.string.to)
            } ${DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")}"
        when (item.itemId) {
            R.id.menu_excel -> {
                // Exports whatever rows the adapter holds at this moment, including an empty or
                // null list.
                ExcelExporter<VeldeTecItem2>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.rent_summary),
                    dateRangeTitle,
                    "rent_summary",
                    VeldeTecItem2.getColumnArray(requireActivity()),
                    tableAdapter?.getAllData()
                )
            }

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.menu_pdf -> {
                PdfReportExporter<VeldeTecItem2>(requireActivity()).exportReport(
                    getString(R.string.rent_summary),
                    dateRangeTitle,
                    "rent_summary",
                    VeldeTecItem2.getColumnArray(requireActivity()),
                    tableAdapter?.getAllData()
                )
            }

            R.id.menu_schedule -> {
                openScheduleReport("2741", "2742")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Every item, handled or not, is passed to super, so the return value is always super's.
        return super.onOptionsItemSelected(item)
    }
}
