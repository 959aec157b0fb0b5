/*
 * Shows the engine temperature summary as a sortable, searchable table and reloads it when the
 * vehicle or date filter changes. Setup first asks CustomizedReportViewModel for the report's
 * headers. Only when those arrive is the table adapter built, and then rows are fetched from the
 * remote service on an IO thread and appended on the main thread. The chosen vehicles, date range,
 * date position and filter mode are fields shared by the filter dialog callback, the date result
 * handler and the export menu, so each reload and export uses their latest values.
 */
package app.obd.graph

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
import app.filter3.VehicleFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.map2.BaseObserver
import app.map2.ViewResult
import table.ReportTableAdapter
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import java.util.Calendar
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.Header
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.enginetemperature.EngineTemperatureDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class EngineBrareRiaFragment :
    BaseBindingFragment<MasterReportMainBinding>(EngineTemperatureBindingInflater),
    VehicleFilterDialog.SelectionListener {

    /**
     * Vehicle ids from the last filter dialog selection. It is null until then and is sent as an
     * empty string in that case.
     */
    private var selectedVehicleIds: String? = null
    private var filterDialog: VehicleFilterDialog? = null
    /**
     * Preset index of the date range. It is passed to and read back from ReportDateDialogFilter,
     * feeds the header text, and falls back to 1 when the result carries none.
     */
    private var datePosition = 1
    /**
     * Sent with every request. It starts as "Open" and becomes "Filter" once a vehicle or date
     * filter is applied, and nothing here sets it back.
     */
    private var filterMode = "Open"
    /**
     * Null until the headers arrive, so every adapter?. call made before then does nothing.
     */
    private var adapter: ReportTableAdapter<EngineTempretureSummaryModel>? = null
    /**
     * Assigned only in onCreateOptionsMenu.
     */
    private lateinit var searchView: MySearchView
    private lateinit var customizedReportViewModel: CustomizedReportViewModel

    override fun getReportKey() = "engine_temperature_summary"

    override fun setupView(view: View, bundle: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.ENGINE_TEMPERATURE))
        setupView()
    }

    /**
     * Company and branch ids are ignored. Invalidating the menu rebuilds it, which binds the
     * search view to the current adapter again.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        selectedVehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterMode = "Filter"
        loadData(selectedVehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    private fun formatDateRange(position: Int, from: Calendar, to: Calendar) =
        getHeaderText(position, from, to)

    private fun setupView() {
        binding.tvDateFilterTitle.text = formatDateRange(datePosition, fromDate, toDate)
        filterDialog = VehicleFilterDialog(
            requireActivity(),
            this
        )
        // Scoped to this fragment, so the headers request and its result belong to this screen.
        customizedReportViewModel =
            ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        customizedReportViewModel.loadCustomizedReport(
            "2678",
            "Overview"
        )
        reloadScreen()
        observeViewModel()
        // The chosen range comes back through dateFilterLauncher, not through this listener.
        binding.btnDateFilter.setOnClickListener {
            dateFilterLauncher.launch(
                Intent(
                    requireActivity(),
                    ReportDateDialogFilter::class.java
                ).putExtra(
                    "from", fromDate.time.time
                ).putExtra(
                    "to", toDate.time.time
                ).putExtra(
                    "datePosition", datePosition
                ))
        }
    }

    /**
     * Hidden headers are dropped and the rest are put in index order. The table starts with no
     * rows, and the menu is invalidated so the search view gets this new adapter. The listeners
     * are attached after the assignment because they reach the adapter through adapter?.
     */
    private fun setupTable(alHeader: ArrayList<Header>) {
        val header = alHeader.filter { it.showable }.sortedWith(HeaderIndexComparator)
        adapter = ReportTableAdapter(
            this.binding.panelTableView.fixTableLayout,
            EngineTempretureSummaryModel.getTitleItems(
                requireActivity(),
                header
            ),
            arrayListOf(),
            requireActivity().getString(R.string.master_object),
        )
        requireActivity().invalidateOptionsMenu()
        setupItemListener()
        setupColumnSort()
        setupRowClickListener()
    }

    private fun observeViewModel() {
        hideLoading()
        // Collect customized report state from ViewModel
        customizedReportViewModel.headers.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewResult.Success -> {
                    // The table is built before loading so that loadData has an adapter to fill.
                    // When offline, the vehicle filter dialog opens instead.
                    setupTable(result.data)
                    if (isInternetAvailable()) {
                        loadData(selectedVehicleIds)
                    } else {
                        filterDialog?.show()
                    }
                }
                is ViewResult.Failure -> showError2(result, requireActivity())
                else -> {}
            }
        }
    }

    private fun setupRowClickListener() {
        // Opens the detail screen with the tapped row and the current range and preset. It then
        // clears the saved search text, hides the keyboard and drops search focus.
        adapter?.setOnItemClick { _, item ->
            startActivity(
                Intent(
                    activity,
                    EngineTemperatureDetailActivity::class.java
                ).putExtra(
                    "EngineTemperatureData",
                    item
                ).putExtra(
                    "from",
                    fromDate.time.time
                ).putExtra(
                    "to",
                    toDate.time.time
                ).putExtra(
                    "datePosition",
                    datePosition
                )
            )
            sessionManager.setSearchText("")
            KeyboardHelper.hideKeyboard(activity, binding.root)
            searchView.clearFocus()
        }
    }

    private fun setupItemListener() {
        adapter?.setAdapterListener(EmptyItemListener)
    }

    private fun setupColumnSort() {
        adapter?.setColumnSortListener { column, _, _ ->
            val key = adapter?.titles?.get(column)?.key.orEmpty()
            adapter?.sortColumn(column, ColumnValueComparator(key))
        }
    }

    private fun loadData(vehicleIds: String?) {
        // When offline, only the location dialog is shown and the table keeps its rows.
        if (isInternetAvailable()) {
            reloadScreen()
            // Old rows are cleared before the request so that the new results are not appended to
            // them.
            adapter?.clearData()
            val sessionToken = sessionManager.userId
            // Both ends of the range are sent as "dd-MM-yyyy HH:mm:ss" text. The user id goes in
            // as the first argument.
            remote.getEngineBrareRiaReport(
                sessionToken,
                DateFormatter.format("dd-MM-yyyy HH:mm:ss", fromDate.time),
                DateFormatter.format("dd-MM-yyyy HH:mm:ss", toDate.time),
                vehicleIds.orEmpty(),
                filterMode,
                sessionManager.subAction,
                "2678",
                "Overview",
                0
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<EngineTempretureSummaryModel>>>(this) {
                    // Only success is handled here; other outcomes are left to BaseObserver. Null
                    // data leaves the table empty after the earlier clear.
                    override fun handleSuccess(value: ApiResponse<ArrayList<EngineTempretureSummaryModel>>) {
                        sessionManager.setSearchText("")
                        value.data?.let {
                            adapter?.addData(it)
                        }
                    }

                })
        } else {
            showLocationDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // The adapter may still be null on the first menu build. setupTable invalidates the menu
        // once the adapter exists, and the rebuild binds it.
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView.setAdapter(adapter)
        updateScheduleMenu(
            menu,
            "2678"
        )
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base teardown runs.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val duration = requireActivity().getString(R.string.duration)
        val from = requireActivity().getString(R.string.from)
        val fromText = DateFormatter.format("dd-MM-yyyy", fromDate.time)
        val to = requireActivity().getString(R.string.to)
        val toText = DateFormatter.format("dd-MM-yyyy", toDate.time)
        // One line of the form "<duration>: <from> <date> <to> <date>", with dates as dd-MM-yyyy.
        // Both exports share it.
        val date = "$duration: $from $fromText $to $toText"
        when (item.itemId) {
            R.id.menu_excel -> {
                val filename = "engine_temperature_summary"
                val title = requireActivity().getString(R.string.engine_temperature_summary)
                val exporter = ExcelExporter<EngineTempretureSummaryModel>(requireActivity())
                // Exports the rows from getAllData under the model's own title list, not the
                // filtered header list used by the table.
                exporter.exportReport(
                    title,
                    date,
                    filename,
                    EngineTempretureSummaryModel.getAlTitleItem(),
                    adapter?.getAllData()
                )
            }
            R.id.menu_pdf -> {
                val filename = "engine_temperature_summary"
                val title = requireActivity().getString(R.string.engine_temperature_summary)
                val exporter = PdfReportExporter<EngineTempretureSummaryModel>(requireActivity())
                exporter.exportReport(
                    title,
                    date,
                    filename,
                    EngineTempretureSummaryModel.getAlTitleItem(),
                    adapter?.getAllData(),
                )
            }
            R.id.menu_filter -> {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }
            R.id.menu_schedule -> {
                openScheduleReport(
                    "2678",
                    "2679"
                )
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Every item, handled or not, still reaches the base implementation, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A cancelled result changes nothing. Missing extras fall
     * back to the current time and preset 1, then the mode becomes "Filter" and the data reloads.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                fromDate.timeInMillis = getLongExtra(
                    "from",
                    Calendar.getInstance().timeInMillis
                )
                toDate.timeInMillis = getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = getIntExtra("datePosition", 1)
                requireActivity().invalidateOptionsMenu()
                binding.tvDateFilterTitle.text =
                    formatDateRange(datePosition, fromDate, toDate)
                filterMode = "Filter"
                loadData(selectedVehicleIds)
            }
        }
    }
}
