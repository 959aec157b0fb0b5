/*
 * Shows an ADAS event summary report as a sortable table, with exports, search, filters and a
 * detail screen per row. setupViews builds the filter dialog, asks the view model for column
 * headers and observes them. When headers arrive, the table adapter is built and the filter
 * options and driver list are loaded into the dialog. Both the date picker result and the filter
 * dialog's apply callback update the shared date, id, datePosition and filterMode fields and then
 * call loadSummary, which clears the table and refills it from the remote service. Rows only
 * appear after one of these two actions.
 */
package adas.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.CustomizedReportViewModel
import app.filter.BaseBindingFragment
import app.filter3.AdasFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import app.map2.ViewResult
import table.ReportTableAdapter
import table.setColumnSortListener
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AdasEventFilterModel
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.Header
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.adas.ADASDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class AdasEventSummaryFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate) {

    private lateinit var customizedReportViewModel: CustomizedReportViewModel

    /**
     * Stays null until bindTableHeaders runs, so every use goes through a safe call. Exports or
     * search set up before the headers arrive get null items or a null adapter.
     */
    private var summaryAdapter: ReportTableAdapter<ADASSummaryModel.AdasEventSummary>? = null

    private var filterDialog: AdasFilterDialog? = null
    /**
     * These four id lists stay null until the filter dialog applies, and they are passed to
     * getAdasEventSummary exactly as they are.
     */
    private var companyIds: String? = null
    private var branchIds: String? = null
    private var driverIds: String? = null
    private var vehicleIds: String? = null

    /**
     * Sent to the date dialog on launch, replaced by its result, and used to build the header
     * text.
     */
    private var datePosition = 1
    /**
     * Starts as "Open" and becomes "Filter" after any date or filter change. It is sent with each
     * summary request.
     */
    private var filterMode = "Open"
    /**
     * Assigned only in onCreateOptionsMenu, but the row click handler reads it.
     */
    private lateinit var searchView: MySearchView

    override fun getReportKey(): String = "adas_event_wise_summary"

    /**
     * Registered as a field initializer so that registration happens before the fragment starts,
     * as the Activity Result API requires.
     */
    private val dateRangeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If an extra is missing, the value falls back to the current time, so a result
                // without "from" makes the range start now.
                result.data?.let { data ->
                    fromDate.timeInMillis =
                        data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    toDate.timeInMillis =
                        data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)
                    // Rebuilding the menu runs onCreateOptionsMenu again, which rebinds the search
                    // view to the current adapter.
                    requireActivity().invalidateOptionsMenu()
                    binding.tvDateFilterTitle.text =
                        getHeaderText(datePosition, fromDate, toDate)
                    filterMode = "Filter"
                    loadSummary()
                }
            }
        }

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.adas_event))
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // Called again on each invalidateOptionsMenu, so the search view always gets the adapter
        // that exists at that moment.
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView.setAdapter(summaryAdapter)
        // "2831" is the same report id used by loadCustomizedReport, loadSummary and
        // openScheduleReport.
        this.updateScheduleMenu(menu, "2831")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built for every menu selection, though only the two export branches use it. Dates are
        // shown as day-month-year.
        val fromTo = requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " +
                DateFormatter.formatDate("dd-MM-yyyy", fromDate.time) + " " + requireActivity().getString(R.string.to) + " " +
                DateFormatter.formatDate("dd-MM-yyyy", toDate.time)
        when (item.itemId) {
            // The export only receives the rows currently held by the adapter, so whatever rows
            // are currently shown are what gets exported.
            R.id.menu_excel -> ExcelExporter<ADASSummaryModel.AdasEventSummary>(requireActivity()).exportReport(
                requireActivity().getString(R.string.adas_summary),
                fromTo,
                "adas_event_wise_summary",
                ADASSummaryModel.AdasEventSummary.alTitleItem,
                summaryAdapter?.items
            )

            R.id.menu_pdf -> PdfReportExporter<ADASSummaryModel.AdasEventSummary>(requireActivity()).exportReport(
                requireActivity().getString(R.string.adas_summary),
                fromTo,
                "adas_event_wise_summary",
                ADASSummaryModel.AdasEventSummary.alTitleItem,
                summaryAdapter?.items
            )

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.menu_schedule -> {
                openScheduleReport("2831", "2833")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        dateRangeLauncher.unregister()
        super.onDestroy()
    }

    private fun observeReportState() {
        // The loader is hidden as soon as observation starts, not when the headers arrive.
        hideLoading()
        // Bound to viewLifecycleOwner, so header updates stop when the view is destroyed.
        customizedReportViewModel.headers.observe(viewLifecycleOwner, ::handleReportState)
    }

    private fun handleReportState(state: ViewResult<ArrayList<Header>>) {
        when (state) {
            is ViewResult.Success -> {
                // The adapter must exist before the filter and driver data arrive, because later
                // row loads and searches target it.
                bindTableHeaders(state.data)
                // When online this loads the filter options a second time, after the call in
                // setupViews. When offline it opens the dialog instead.
                if (AppUtils.isOnline()) {
                    loadFilterOptions()
                } else {
                    filterDialog?.show()
                }
                // Runs whether or not the device is online, because loadDriverData does its own
                // connectivity check.
                loadDriverData()
            }

            is ViewResult.Failure -> showError2(state, requireActivity())
        }
    }

    private fun setupViews() {
        binding.tvDateFilterTitle.text =
            getHeaderText(datePosition, fromDate, toDate)
        // The apply callback receives the four id selections, stores them and triggers a filtered
        // reload.
        filterDialog = AdasFilterDialog(requireActivity()).apply {
            setApplyCallback { companies, branches, drivers, vehicles ->
                companyIds = companies
                branchIds = branches
                driverIds = drivers
                vehicleIds = vehicles
                requireActivity().invalidateOptionsMenu()
                filterMode = "Filter"
                loadSummary()
                trackFeature("report_filter", getReportKey())
            }
        }
        customizedReportViewModel =
            ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        // Starts the header request that observeReportState later listens for.
        customizedReportViewModel.loadCustomizedReport("2831", "Overview")
        reloadScreen()
        loadFilterOptions()
        observeReportState()
        // Opens the date range picker through dateRangeLauncher.
        binding.btnDateFilter.setOnClickListener(::onDateClick)
    }

    private fun loadDriverData() {
        if (isInternetAvailable()) {
            reloadScreen()
            // Drivers are requested for the user with both optional arguments left null. The
            // results are added to the filter dialog, not to the table.
            remote.getDriverData(sessionManager.userId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DriverItem>?>(this) {
                    override fun handleSuccess(response: ApiResponse<DriverItem>?) {
                        response?.data?.let { data ->
                            filterDialog?.addDrivers(data.driverData)
                        }
                    }
                })
        }
    }

    /**
     * Sends the current range as epoch milliseconds together with datePosition, so the picker
     * opens on the current selection.
     */
    private fun onDateClick(view: View) {
        dateRangeLauncher.launch(
            Intent(
                requireActivity(),
                ReportDateDialogFilter::class.java
            ).also {
                it.putExtra("from", fromDate.time.time)
                it.putExtra("to", toDate.time.time)
                it.putExtra("datePosition", datePosition)
            })
    }

    private fun bindTableHeaders(headers: ArrayList<Header>) {

        // Only headers marked showable are kept, ordered by index. For example, headers with
        // indexes 3, 1 and 2 become 1, 2, 3.
        val headerList = headers.filter { it.showable }.sortedWith(SummaryHeaderComparator())
        val tableLayout = binding.panelTableView.fixTableLayout
        // The adapter starts with an empty row list. Rows arrive later through setData in
        // loadSummary.
        summaryAdapter = ReportTableAdapter(
            tableLayout,
            ADASSummaryModel.AdasEventSummary.getTitleItems(
                requireActivity(),
                headerList
            ),
            ArrayList(),
            requireActivity().getString(R.string.company)
        )
        // Rebuilds the menu so the search view picks up the new adapter.
        requireActivity().invalidateOptionsMenu()

        setupItemListener()
        setupColumnSort()
        setupRowClickListener()
    }

    private fun setupItemListener() {
        summaryAdapter?.setAdapterListener(DefaultItemListener())
    }

    private fun setupColumnSort() {
        // The sort key comes from the clicked column. Text columns compare without regard to case,
        // and total_count uses its natural order. Any other key returns 0, so all rows compare as
        // equal.
        summaryAdapter?.setColumnSortListener { columnIndex, _, keyItem, _ ->
            summaryAdapter?.sortColumn(columnIndex, Comparator { o1, o2 ->
                return@Comparator when (keyItem) {
                    "company" -> o1.company.compareTo(o2.company, true)
                    "branch" -> o1.branch.compareTo(o2.branch, true)
                    "driver_name" -> o1.driver.compareTo(o2.driver, true)
                    "event_duration" -> o1.eventDuration.compareTo(
                        o2.eventDuration,
                        true
                    )

                    "adas_event_1" -> o1.adasEvent.compareTo(
                        o2.adasEvent,
                        true
                    )

                    "total_count" -> o1.totalCount.compareTo(o2.totalCount)
                    else -> 0
                }
            })
        }
    }

    private fun setupRowClickListener() {
        // When offline, the location dialog is shown instead of the detail screen.
        summaryAdapter?.setOnItemClick { _, item ->
            if (isInternetAvailable()) {
                startActivity(
                    Intent(
                        requireActivity(),
                        ADASDetailActivity::class.java
                    )
                        .putExtra("adasSummaryData", item)
                        .putExtra("from", fromDate.time.time)
                        .putExtra("to", toDate.time.time)
                )
                // The search query is reset and search focus is cleared before leaving for the
                // detail screen.
                sessionManager.searchQuery = ""
                AppUtils.hideKeyboard(activity, binding.root)
                searchView.clearFocus()
            } else
                showLocationDialog()
        }
    }

    private fun loadFilterOptions() {
        if (isInternetAvailable()) {
            // The ADAS event types returned here fill the filter dialog's event list.
            remote.getAdasEventFilterData(sessionManager.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<AdasEventFilterModel>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<AdasEventFilterModel>>) {
                        response.data?.let { data -> filterDialog?.setAdasEvents(data) }
                    }
                })
        } else
            showLocationDialog()
    }

    private fun loadSummary() {
        if (isInternetAvailable()) {
            reloadScreen()
            // The table is cleared before the request, so old rows disappear even if the request
            // fails.
            summaryAdapter?.clear()
            remote.getAdasEventSummary(
                sessionManager.userId,
                companyIds,
                branchIds,
                driverIds,
                vehicleIds,
                DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", fromDate.time),
                DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", toDate.time),
                filterMode,
                "2831", "Overview", sessionManager.subAction, 0
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ADASSummaryModel>>(this) {
                    override fun handleSuccess(response: ApiResponse<ADASSummaryModel>) {
                        // Any exception raised while applying the response is only printed, so the
                        // table stays empty.
                        try {
                            // The search query is reset before new rows are shown.
                            sessionManager.searchQuery = ""
                            response.data?.let { data ->
                                summaryAdapter?.setData(data.adasEventSummary)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else
            showLocationDialog()
    }

    /**
     * Has no body, so it relies entirely on the interface's default members.
     */
    class DefaultItemListener :
        ReportTableAdapter.AdapterListener<ADASSummaryModel.AdasEventSummary>

    class SummaryHeaderComparator : Comparator<Header> {
        override fun compare(o1: Header, o2: Header): Int {
            // compareValues orders headers by index in ascending order, and it places null values
            // before non-null ones.
            return compareValues(o1.index, o2.index)
        }
    }

}
