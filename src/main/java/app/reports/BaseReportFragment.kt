/*
 * Runs a report screen. Setup loads the view mode (0 table, 1 cards) and any saved report headers
 * on the IO dispatcher, then either posts the saved headers to the view model or asks it to load
 * them. Each header result goes to applyReportData, which builds the table adapter. If the
 * subclass needs vehicles that VTSApplication does not yet hold for this report code, it fetches
 * them first, and the vehicle result later rebuilds the filter dialog and calls checkAndLoad.
 * setLoading switches between a shimmer placeholder and the panel for the current mode. The date
 * dialog result, the menu actions (export, view switch, schedule) and search all act on these
 * shared fields.
 */
package app.reports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.filter.BaseBindingAdapter
import app.filter.BaseBindingFragment
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.map2.ViewResult
import app.model.FilterItem
import report.ReportItem
import table.ReportTableAdapter
import app.ui.base.FilterDialog
import app.ui.binding.ReportBaseBinding
import app.util.setVisible
import app.util.showError2
import app.viewmode.ReportViewMode
import com.rmadeindia.rvms.bike.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.Header
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

abstract class BaseReportFragment<T : ReportItem> :
    BaseBindingFragment<ReportBaseBinding>(ReportBaseBinding::inflate),
    ReportView<T> {
    /**
     * Passed to openScheduleReport when the schedule menu item is chosen.
     */
    var scheduled = false
    /**
     * Read by updateDateFilterPanel, which runs each time table visibility is refreshed.
     */
    var dateFilterVisible = true
    /**
     * Applied to the swipe layout in setupRefresh and again in onResume. onPause always disables
     * swiping, whatever this holds.
     */
    var refreshEnabled = false
    /**
     * Assigned in setupView. Reading it earlier throws because it is lateinit.
     */
    lateinit var mBaseReportViewModel: BaseReportViewModel
    val viewModel: BaseReportViewModel
        get() = mBaseReportViewModel
    /**
     * Stays null until onCreateOptionsMenu has run at least once.
     */
    var filterMenuItem: MenuItem? = null
        private set
    private var searchView: MySearchView? = null
    /**
     * Starts at zero, so the first pull-to-refresh always passes the 10-second check.
     */
    private var lastRefreshTime = 0L

    /**
     * Kept sorted by index. Showable headers become table columns, and printable ones become
     * export columns.
     */
    private var headers: List<Header> = ArrayList()

    /**
     * Registered as a property initializer so it runs while the fragment is constructed.
     * registerForActivityResult must be called before the fragment is created.
     */
    private val datePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this@BaseReportFragment.onDateFilterResult(result)
        }

    /**
     * Stays null until a header or vehicle result arrives. Until then the filter menu item does
     * nothing.
     */
    var filterDialog: FilterDialog? = null
        private set
    private var vehicleListRequired: Boolean = false
    /**
     * Replaced on every successful header result. While null, the download and view-as items are
     * hidden and table search has no filter.
     */
    var tableAdapter: ReportTableAdapter<T>? = null
        private set
    /**
     * Comes from createTableAdapter. When that returns null, no card view exists and a fresh view
     * mode defaults to table.
     */
    var cardAdapter: BaseBindingAdapter<T, *>? = null
        private set
    /**
     * Sent to the date dialog and read back from its result. It defaults to 1 when the result has
     * no value.
     */
    var datePosition = 1
    /**
     * Becomes "Filter" once a date range has been picked.
     */
    var statusFilter = "Open"
    /**
     * setupView sets screenId to the report code, then either loads the stored mode or sets
     * reportMode.
     */
    var viewMode = ReportViewMode()

    /**
     * Subclasses return true when their filter dialog needs the vehicle list fetched before
     * loading.
     */
    open fun usesVehicleList(): Boolean = false

    /** A subclass that forces a view mode (0 table, 1 cards) returns it; -1 uses the saved one. */
    open val initialViewMode: Int = -1

    /**
     * Runs for every successful header result, including cached ones. It rebuilds the table
     * adapter with an empty row list. Example: headers with index 2, 0, 1 become columns in order
     * 0, 1, 2, with any non-showable one skipped.
     */
    private fun applyReportData(list: ArrayList<Header>) {
        headers = list.sortedBy { it.index }
        tableAdapter = createSummaryAdapter(
            binding.panelTableView.fixTableLayout,
            buildTitleItems(headers.filter { it.showable }),
            arrayListOf(),
            masterObjectName
        )

        // Handle vehicle loading
        if (vehicleListRequired &&
            VTSApplication.instance.filterVehicleMap[reportCode.toInt()] == null
        ) {
            // Loading stays visible until handleVehicleResult builds the dialog and calls
            // checkAndLoad.
            mBaseReportViewModel.getFilterVehicle(reportCode)
            setLoading(true)
        } else {
            filterDialog = createFilterDialog()
            // Rebuilds the menu so the download, view-as and search items see the new table
            // adapter.
            requireActivity().invalidateOptionsMenu()
            checkAndLoad()
        }

        setupRefresh()
        // Listeners are set again each time because the table adapter was just replaced.
        tableAdapter?.setOnItemClick { _, item -> onItemClick(item) }
        cardAdapter?.setOnItemClick { _, item -> onItemClick(item) }
    }
    /**
     * A non-OK result leaves the dates unchanged. Missing extras fall back to the current time for
     * both dates and to 1 for the position.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let { data ->
            fromDate.timeInMillis =
                data.getLongExtra("from", Calendar.getInstance().timeInMillis)
            toDate.timeInMillis =
                data.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = data.getIntExtra("datePosition", 1)
            requireActivity().invalidateOptionsMenu()
            // The fourth argument is true only for report code "3513", matching the flag sent when
            // the dialog was opened.
            binding.panelDateFilter.tvDateRange.text =
                getHeaderText(datePosition, fromDate, toDate, reportCode == "3513")
            statusFilter ="Filter"
            reloadData()
            setLoading(true)
        }
    }

    private fun observeReportData() {
        mBaseReportViewModel.headers.observe(viewLifecycleOwner) { result ->
            handleReportResult(result)
        }
    }

    /**
     * A Success is cast to a header list without checking. Any result other than Success or
     * Failure is ignored.
     */
    private fun handleReportResult(result: ViewResult<*>) {
        when (result) {
            is ViewResult.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = result.data as ArrayList<Header>
                applyReportData(list)
            }

            is ViewResult.Failure -> {
                showError2(result, requireActivity())
            }

            else -> {}
        }
    }

    private fun observeVehicles() {
        mBaseReportViewModel.vehicles.observe(viewLifecycleOwner) { result ->
            handleVehicleResult(result)
        }
    }

    /**
     * The dialog is built before the result is inspected, so a Failure still leaves a dialog and
     * still reaches checkAndLoad. Any other result kind returns before loading.
     */
    private fun handleVehicleResult(result: ViewResult<*>) {
        filterDialog = createFilterDialog()
        when (result) {
            is ViewResult.Success<*> -> {

                @Suppress("UNCHECKED_CAST")
                val list = (result.data as ArrayList<VehicleItem>).map {
                    FilterItem(
                        name = it.vehicleNo,
                        id = it.vehicleId,
                        companyId = it.companyId,
                        branchId = it.branchId,
                        type = it.vehicleStatus,
                    )
                }.toCollection(ArrayList())

                // Caching the list under this report code lets applyReportData skip the vehicle
                // request next time.
                VTSApplication.instance.filterVehicleMap[reportCode.toInt()] = list

                // recreate filter dialog with new data
                filterDialog = createFilterDialog()
            }

            is ViewResult.Failure -> {
                showError2(result, requireActivity())
            }

            else -> return
        }
        checkAndLoad()
    }

    abstract fun createFilterDialog(): FilterDialog

    private fun launchDateFilter() {
        // Dates are sent as epoch milliseconds, and the dialog returns them under the same "from"
        // and "to" keys.
        datePickerLauncher.launch(
            Intent(requireActivity(), ReportDateDialogFilter::class.java)
                .putExtra("from", fromDate.time.time)
                .putExtra("to", toDate.time.time)
                .putExtra("tireChartDateRange", reportCode == "3513")
                .putExtra("datePosition", datePosition),
        )
    }

    private fun onFilterButtonClick(view: View) {
        launchDateFilter()
    }

    /**
     * Handles booleanResult. Only a Failure produces a message.
     */
    private fun handleErrorResult(result: ViewResult<*>) {
        if (result is ViewResult.Failure) {
            showError2(result, requireActivity())
        }
    }

    private fun updateTableVisibility() {
        // Any mode other than 0 shows the card layout.
        val isTableView = viewMode.reportMode == 0
        binding.viewCardReportDataLayout.root.setVisible(!isTableView)
        binding.panelTableView.root.setVisible(isTableView)
        updateDateFilterPanel()
    }

    private fun setupRefresh() {
        binding.swipeRefresh.isEnabled = refreshEnabled
        binding.swipeRefresh.setOnRefreshListener { refreshIfStale() }

    }

    // Ignores pull-to-refresh requests made within 10 seconds of the last one.
    private fun refreshIfStale() {
        // Example: last refresh at 1000 ms and now 9000 ms gives 8000, so the refresh is skipped.
        // At 12000 ms the gap is 11000, so it reloads.
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime > 10000L) {
            setLoading(true)
            reloadData()
            lastRefreshTime = System.currentTimeMillis()
        }
        // Cleared on both paths so the spinner never stays up after a skipped refresh.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Shows the loading shimmer.
     */
    override fun reloadData() {
        setLoading(true)
    }

    fun updateDateFilterPanel() {
        binding.panelDateFilter.root.setVisible(dateFilterVisible)
    }

    private fun showShimmerRows() {
        try {
            // Clearing first keeps repeated loading calls from stacking placeholder rows.
            binding.panelShimmer.removeAllViews()
            if (viewMode.reportMode == 0) {
                repeat(30) {
                    val shimmerView =
                        LayoutInflater.from(requireActivity()).inflate(R.layout.lay_report_table_shimmer_item, null)
                    binding.panelShimmer.addView(shimmerView)
                }
            } else {
                // The pair holds a layout resource and a row count for card mode, inflated that
                // many times.
                val shimmerConfig = getShimmerConfig()
                repeat(shimmerConfig.second) {
                    val shimmerView =
                        LayoutInflater.from(requireActivity()).inflate(shimmerConfig.first, null)
                    binding.panelShimmer.addView(shimmerView)
                }
            }
        } catch (e: Exception) {
            // An inflation failure is only printed, which leaves the shimmer panel with whatever
            // rows were added before it.
            e.printStackTrace()
        }
    }

    fun setLoading(isLoading: Boolean) {
        // While loading, both content panels are hidden. On finish, updateTableVisibility restores
        // the panel for the current mode and the date filter visibility.
        if (isLoading) {
            showShimmerRows() // Inflate shimmer layouts (all rows)
            binding.viewCardReportDataLayout.root.setVisible(false)
            binding.panelTableView.root.setVisible(false)
            binding.panelShimmerLayout.visibility = View.VISIBLE
            binding.panelShimmerLayout.startShimmer()

        } else {
            binding.panelShimmerLayout.stopShimmer()
            binding.panelShimmerLayout.visibility = View.GONE
            updateTableVisibility()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        setLoading(false)
    }

    /**
     * The view model must exist before the coroutine and the observers use it. LiveData keeps its
     * latest value, so headers posted before observeReportData registers are still delivered.
     */
    override fun setupView(rootView: View, bundle: Bundle?) {
        setActionBarTitle(toolbarTitle)
        binding.panelDateFilter.tvDateRange.text = getHeaderText(datePosition, fromDate, toDate)
        mBaseReportViewModel = ViewModelProvider(this).get(BaseReportViewModel::class.java)
        vehicleListRequired = usesVehicleList()
        cardAdapter = createTableAdapter()
        binding.viewCardReportDataLayout.rvCardReportData.setAdapter(cardAdapter)

        binding.panelDateFilter.root.setOnClickListener(::onFilterButtonClick)

        // Show the saved report if there is one, otherwise request it.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A report code that is not numeric throws here. The generic catch below then
                // falls back to loading through the view model.
                viewMode.screenId = reportCode.toInt()
                val cached = withContext(Dispatchers.IO) {
                    // A non-negative initialViewMode overrides the stored mode. Otherwise the
                    // stored row wins, and with none the mode is 0 when no card adapter exists, or
                    // the session default.
                    if (initialViewMode < 0) {
                        val existing = getDatabase().reportViewModeDao()
                            .getReportViewMode(viewMode.screenId)
                        if (existing == null) {
                            viewMode.reportMode =
                                if (createTableAdapter() == null) 0 else sessionManager.getDefaultReportView()
                        } else {
                            viewMode = existing
                        }
                    } else {
                        viewMode.reportMode = initialViewMode
                    }

                    // Fetch saved report data (if any)
                    getDatabase().reportRepository().fetchReports(reportCode.toInt())
                }
                withContext(Dispatchers.Main) {
                    setLoading(true)
                    // Display saved report immediately if available
                    if (cached != null && cached.isNotEmpty()) {
                        mBaseReportViewModel.headers.value = ViewResult.Success(cached as ArrayList<Header>)
                    } else {
                        mBaseReportViewModel.loadCustomizedReportData(reportCode, categoryName)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mBaseReportViewModel.loadCustomizedReportData(reportCode, categoryName)
            }
        }
        observeReportData()
        observeVehicles()
        mBaseReportViewModel.booleanResult.observe(viewLifecycleOwner) { result ->
            handleErrorResult(result)
        }
    }

    /**
     * Runs again after every invalidateOptionsMenu, so menu visibility and the search adapter
     * follow the current table adapter.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_base_report, menu)
        filterMenuItem = menu.findItem(R.id.menu_filter)
        menu.findItem(R.id.menu_view_as).isVisible = sessionManager.isReportViewOption()
        menu.findItem(R.id.menu_download).isVisible = tableAdapter != null
        // The view-as item ends up visible only when both a card adapter can be created and a
        // table adapter exists.
        menu.findItem(R.id.menu_view_as).isVisible =
            (createTableAdapter() != null) && (tableAdapter != null)
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView!!.setAdapter(tableAdapter)
        searchView?.setOnQueryTextListener(QueryTextListener())
        updateScheduleMenu(menu, reportCode)
    }


    override fun onDestroy() {
        // Unregisters the launcher so the result callback is not kept after the fragment is
        // destroyed.
        datePickerLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The duration label is built from resource strings with both dates in dd-MM-yyyy format,
        // and is used as the export subtitle.
        val dateRange =
            requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " +
                    DateFormatter.formatDate(
                        fromDate.time,
                        "dd-MM-yyyy",
                    ) + " " +
                    requireActivity().getString(R.string.to) + " " +
                    DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")
        // Stays -1 when nothing changes. Choosing the mode already in use leaves it unchanged.
        var switchTo = -1
        when (item.itemId) {
            R.id.menu_filter -> {
                KeyboardHelper.hideKeyboard(
                    requireActivity(),
                    binding.root,
                )
                filterDialog?.show()
            }

            R.id.menu_excel -> {
                // The Excel and PDF exports pass the printable headers and the table adapter's
                // items. The items are null when no table adapter exists.
                ExcelExporter<T>(requireActivity()).exportReport(
                    titleText,
                    dateRange,
                    reportKey,
                    buildTitleItems(
                        headers.filter { it.printable },
                    ),
                    tableAdapter?.getReportItems(),
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<T>(requireActivity()).exportReport(
                    titleText,
                    dateRange,
                    reportKey,
                    buildTitleItems(
                        headers.filter { it.printable },
                    ),
                    tableAdapter?.getReportItems(),
                )
            }

            // View As Mode selection
            R.id.menu_table -> {
                if (0 != viewMode.reportMode) {
                    switchTo = 0
                }
            }

            R.id.menu_card -> {
                if (1 != viewMode.reportMode) {
                    switchTo = 1
                }
            }

            R.id.menu_schedule -> {
                openScheduleReport(reportCode, reportId, scheduled)
                trackFeature("report_schedule", reportKey)
            }
        }

        // The new mode is saved through the view model, the menu is rebuilt and the panels are
        // swapped.
        if (switchTo >= 0) {
            viewMode.reportMode = switchTo
            mBaseReportViewModel.updateReportMode(viewMode)
            requireActivity().invalidateOptionsMenu()
            updateTableVisibility()
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class QueryTextListener : SearchView.OnQueryTextListener {
        /**
         * Submitting only drops focus, because filtering already happens on each text change.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            searchView?.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // The filter is taken from the adapter for the current mode. When that adapter is
            // null, the text is consumed without filtering.
            val filter = if (viewMode.reportMode == 0) {
                tableAdapter?.filter
            } else {
                cardAdapter?.filter
            } ?: return true
            filter.filter(newText)
            return true
        }
    }

    override fun onPause() {
        super.onPause()
        // Disabled while paused. onResume restores the refreshEnabled setting.
        binding.swipeRefresh.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        binding.swipeRefresh.isEnabled = refreshEnabled
    }
}
