/*
 * Shows a temperature summary report as a sortable, searchable table with Excel and PDF export.
 * setupViews asks the view model for the column headers. When they arrive, the header observer
 * builds the table adapter and, if the network is up, calls loadReport. loadReport fetches rows on
 * an IO thread and hands them to the adapter on the main thread. The date dialog result and the
 * vehicle selection both update shared state (fromDate, toDate, datePosition, vehicleIds,
 * filterState) and reload the report. The adapter and the search view can be created in either
 * order, so each side checks whether the other exists before linking them.
 */
package app.brareria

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.CustomizedReportViewModel
import app.filter.BaseBindingFragment
import app.filter3.VehicleFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import app.map2.ViewResult
import table.ReportTableAdapter
import app.ui.binding.MasterReportMainBinding
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.Header
import welratec.trakzee.models.MasterBrareRiaItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.temperature.TemperatureDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class BrareRiaFragment : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
        VehicleFilterDialog.SelectionListener {
    override fun getReportKey(): String = "temperature_summary"

    /**
     * Sent with every report request. It starts as "Open" and becomes "Filter" once a date range
     * or a vehicle selection is applied, and nothing in this class sets it back.
     */
    private var filterState: String = "Open"
    /**
     * Stays empty until onSelected runs. It is then passed as the query of every loadReport call.
     */
    private var vehicleIds: String = ""
    /**
     * Passed to the date dialog and the detail screen, and read back from the dialog's result, so
     * the chosen range preset stays the same across screens.
     */
    private var datePosition: Int = 1
    /**
     * Created only when the headers arrive, which is why the menu handlers and loadReport check
     * isInitialized before touching it.
     */
    private lateinit var adapter: ReportTableAdapter<MasterBrareRiaItem>
    private lateinit var searchView: MySearchView
    private lateinit var filterDialog: VehicleFilterDialog
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment starts. If an extra is missing, the date falls back to the
     * current time and the position falls back to 1. The report is then reloaded with the vehicles
     * already selected.
     */
    private val dateFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                fromDate.timeInMillis = intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toDate.timeInMillis = intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                filterState = "Filter"
                requireActivity().invalidateOptionsMenu()
                binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
                loadReport(vehicleIds)
            }
        }
    }

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.TEMPERATURE_REPORT))
        setupViews()
    }

    private fun setupViews() {
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        filterDialog = VehicleFilterDialog(requireActivity(), this)
        mCustomizedReportViewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        // Uses the same report id and view name that loadReport and the schedule menu use. The
        // result reaches the observer set up in observeViewModel.
        mCustomizedReportViewModel.loadCustomizedReport("1611", "Overview")
        reloadScreen()
        observeViewModel()
        binding.btnDateFilter.setOnClickListener {
            val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java).apply {
                putExtra("from", fromDate.time.time)
                putExtra("to", toDate.time.time)
                putExtra("datePosition", datePosition)
            }
            dateFilterLauncher.launch(intent)
        }
    }

    /**
     * companyIds and branchIds are ignored. Only the vehicle ids reach the report request.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        loadReport(this.vehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        val menuSearch = menu.findItem(R.id.menu_search)
        // The cast is non-nullable, so a menu without a search item throws here instead of leaving
        // searchView unset.
        searchView = menuSearch?.actionView as MySearchView
        // Covers the case where the headers arrived before the menu was built.
        if (::adapter.isInitialized) searchView.setAdapter(adapter)
        updateScheduleMenu(menu, "1611")
    }

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every menu click, including filter and schedule, although only the two export
        // branches use it.
        val duration = requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " + DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy") + " " + requireActivity().getString(R.string.to) + " " + DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")
        when (item.itemId) {
            // Before the headers load, an export click does nothing. Afterwards it exports
            // whatever rows the adapter currently holds.
            R.id.menu_excel -> if (::adapter.isInitialized) {
                val fileName = "temperature_summary"
                ExcelExporter<MasterBrareRiaItem>(requireActivity())
                        .exportReport(requireActivity().getString(R.string.temperature_summary), duration, fileName, MasterBrareRiaItem.getAlTitleItem(), adapter.getItems())
            }
            R.id.menu_pdf -> if (::adapter.isInitialized) {
                val fileName = "temperature_summary"
                PdfReportExporter<MasterBrareRiaItem>(requireActivity())
                        .exportReport(requireActivity().getString(R.string.temperature_summary), duration, fileName, MasterBrareRiaItem.getAlTitleItem(), adapter.getItems())
            }
            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }
            R.id.menu_schedule -> {
                openScheduleReport("1611", "1612")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Every branch falls through to here, so the value returned always comes from the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps only showable headers and orders them by index. For example, showable headers with
     * indexes 3 and 1 plus a hidden header with index 2 give the columns in the order 1, 3.
     */
    private fun setupAdapter(headers: ArrayList<Header>) {
        val showHeaders = arrayListOf<Header>()
        for (item in headers) {
            if (item.showable) showHeaders.add(item)
        }
        val sortedHeaders = showHeaders.sortedWith(HeaderIndexComparator())
        adapter = ReportTableAdapter(binding.panelTableView.fixTableLayout, MasterBrareRiaItem.getTitleItems(requireActivity(), sortedHeaders),
                arrayListOf(), requireActivity().getString(R.string.master_object))
        // Rebuilds the options menu, which runs onCreateOptionsMenu again with a new search view.
        requireActivity().invalidateOptionsMenu()
        // The headers may arrive before onCreateOptionsMenu; the menu then hands the adapter over.
        if (::searchView.isInitialized) searchView.setAdapter(adapter)
        setupAdapterCallback()
        setupSorting()
        setupItemClick()
    }

    private fun setupAdapterCallback() {
        adapter.setAdapterListener(AdapterCallback())
    }

    /**
     * It overrides nothing, so every listener callback uses the interface's default behaviour.
     */
    private class AdapterCallback : ReportTableAdapter.AdapterListener<MasterBrareRiaItem>

    private fun setupItemClick() {
        adapter.setOnItemClick { position, _ ->
            val item = adapter.getItem(position) as MasterBrareRiaItem
            startActivity(Intent(activity, TemperatureDetailActivity::class.java)
                    .putExtra("brareRiaData", item)
                    .putExtra("from", fromDate.time.time)
                    .putExtra("to", toDate.time.time)
                    .putExtra("datePosition", datePosition)
            )
            (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
            AppUtils.hideKeyboard(requireActivity(), binding.root)
            searchView.clearFocus()
        }
    }

    private fun setupSorting() {
        adapter.setColumnSortListener { columnIndex, columnName, _ ->
            val sortKey = adapter.getTitles()[columnIndex].key
            adapter.sortColumn(columnIndex) { o1, o2 ->
                sortData(sortKey, o1, o2)
            }
        }
    }

    /**
     * Text columns compare without regard to case, and numeric columns use natural order. An
     * unknown key returns 0, which leaves the rows in their current order.
     */
    private fun sortData(columnName: String, o1: MasterBrareRiaItem, o2: MasterBrareRiaItem): Int {
        return when (columnName) {
            "vehicle_info" -> o1.objectName.compareTo(o2.objectName, ignoreCase = true)
            "min_temprature" -> o1.minTemp.compareTo(o2.minTemp)
            "max_temprature" -> o1.maxTemp.compareTo(o2.maxTemp)
            "average_temperature" -> o1.avgTemp.compareTo(o2.avgTemp)
            "start_location" -> o1.startLocation.compareTo(o2.startLocation, ignoreCase = true)
            "end_location" -> o1.endLocation.compareTo(o2.endLocation, ignoreCase = true)
            "distance" -> o1.distance.compareTo(o2.distance)
            else -> 0
        }
    }

    private fun observeViewModel() {
        // Any result ends the loading state, whether it is a success or a failure.
        mCustomizedReportViewModel.headers.observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result is ViewResult.Success<*>) {
                // The cast is unchecked. A success payload of another list type would fail only
                // later, when the elements are read.
                setupAdapter(result.data as ArrayList<Header>)
                // Load right away when possible, otherwise ask for a vehicle selection first
                if (NetworkUtil.isNetworkAvailable(requireActivity())) {
                    loadReport(vehicleIds)
                } else {
                    filterDialog.show()
                }
            } else if (result is ViewResult.Failure) {
                showError2(result, requireActivity())
            }
        }
    }

    /**
     * The query is the comma-free vehicle id string as received. Existing rows are cleared before
     * the request, so the table stays empty if the call fails.
     */
    private fun loadReport(query: String) {
        if (isInternetAvailable()) {
            reloadScreen()
            if (::adapter.isInitialized && adapter.itemCount > 0) adapter.clearItems()
            binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
            // Both bounds are formatted down to the second. The report id, view name and trailing
            // 0 are sent unchanged on every call.
            remote.getMobileBrareRia(sessionManager.userId,
                    DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(toDate.time, "dd-MM-yyyy HH:mm:ss"),
                    query, filterState, sessionManager.subAction, "1611", "Overview", 0
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<MasterBrareRiaItem>>>(this) {
                        override fun handleSuccess(apiData: ApiResponse<ArrayList<MasterBrareRiaItem>>) {
                            // Any exception while applying the rows is printed and swallowed,
                            // which leaves the already-cleared table empty.
                            try {
                                (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                                apiData.data?.let { adapter.setItems(it) }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    })
        } else {
            // This path is reached when isInternetAvailable reports no connection.
            showLocationDialog()
        }
    }

    /**
     * Sorts in ascending index order, and compareValues also handles null indexes by placing them
     * first.
     */
    private class HeaderIndexComparator : Comparator<Header> {
        override fun compare(o1: Header, o2: Header): Int {
            return compareValues(o1.index, o2.index)
        }
    }

}
