/*
 * Shows geofence summary rows in a sortable, searchable table that can be filtered by company,
 * branch and geofence type, edited, added to and exported. setupViews builds the table adapter,
 * filter dialog and view model, observes the summary data and starts the first fetch. Each
 * successful result goes through handleSummaryResult, which fills in type names, keeps an
 * unfiltered copy in allItems, then reapplies the type filter and any saved search text. Adding or
 * editing opens AddGeofenceActivity through a result launcher, and an OK result fetches the
 * summary again. isInitialLoad makes the first request carry extra fixed arguments that later
 * requests send as null.
 */
package app.geofence.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.filter.BaseBindingFragment
import com.rmadeindia.rvms.bike.R
import app.ui.binding.MasterReportMainBinding
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.filter3.CompanyBranchFilterDialog2 as CompanyBranchFilterDialog
import app.map2.ViewResult
import table.ReportTableAdapter
import app.util.UtilsKt.setVisible
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.widget.MySearchView
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.dashboard2.MainViewModel

/**
 * Acts as its own filter dialog listener, so the dialog's choices come back through
 * onFilterApplied.
 */
class GeofenceSummaryFragment :
    BaseBindingFragment<MasterReportMainBinding>(BindingInflater),
    CompanyBranchFilterDialog.FilterResultListener {
    /**
     * Returned by getReportKey and sent with the filter tracking event.
     */
    private val reportKey = "geofence_summary"
    override fun getReportKey() = reportKey
    /**
     * 0 shows every type; any other value keeps only rows whose geofenceTypeId equals it.
     */
    private var typeFilter = 0
    private lateinit var searchView: MySearchView

    private lateinit var adapter: ReportTableAdapter<GeofenceSummaryItem>
    /**
     * Both ids are sent as "0" until the filter dialog supplies others.
     */
    private var branchIds = "0"
    private var companyIds = "0"
    /**
     * Saved before leaving for the add or edit screen and reapplied after the next successful
     * load; cleared when a filter is applied.
     */
    private var searchQuery = ""
    private var isInitialLoad = true  // To track first load

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setupViews()

    }

    private lateinit var mainViewModel: MainViewModel
    /**
     * Unfiltered rows from the last successful load; filterByType always draws from this list, not
     * from the adapter.
     */
    private var allItems = ArrayList<GeofenceSummaryItem>()
    private lateinit var filterDialog: CompanyBranchFilterDialog

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started; a cancelled screen leaves the table unchanged.
     */
    private val addGeofenceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Geofence saved, refresh the summary
                fetchGeofenceSummary()
            }
        }

    private fun setupViews() {
        setActionBarTitle(getString(R.string.geofence_summary))
        setVisible(binding.panelDateFilter, false)
        adapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout,
            GeofenceSummaryItem.getTitleItems(requireActivity()), ArrayList(),
            getString(R.string.master_name))
        filterDialog = CompanyBranchFilterDialog(requireActivity(), this)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        mainViewModel.geofenceSummaryData.observe(viewLifecycleOwner) { result ->
            run {
                handleSummaryResult(result)

            }
        }

        adapter.setAdapterListener(object :
            ReportTableAdapter.AdapterListener<GeofenceSummaryItem> {

        })
        // Columns 0 to 3 compare text ignoring case; any other column makes the comparator return
        // 0 for every pair.
        adapter.setColumnSortListener { colIndex, _, _ ->
            adapter.sortColumn(
                colIndex,
                Comparator { itemA, itemB -> // Compare based on the column index
                    when (colIndex) {
                        0 -> itemA.name.compareTo(itemB.name, true)
                        1 -> itemA.geofenceCategory.compareTo(itemB.geofenceCategory, true)
                        2 -> itemA.geofenceType.compareTo(itemB.geofenceType, true)
                        3 -> itemA.description.compareTo(itemB.description, true)
                        else -> 0
                    }
                })
        }
        // Rows with geofenceTypeId 4 open nothing; other rows open the editor with the row passed
        // as the "geofenceItem" extra.
        adapter.setItemClickListener { _, item ->
            if (item.geofenceTypeId != 4) {
                // Save current search state
                searchQuery = searchView.query.toString()

                // Launch edit activity with geofence data
                val intent = Intent(requireActivity(), AddGeofenceActivity::class.java).apply {
                    putExtra("geofenceItem", item)
                    putExtra("isEditMode", true)
                }
                addGeofenceLauncher.launch(intent)
                // The session search text is cleared, and the keyboard and search focus dropped,
                // once the editor has been launched.
                sessionManager.setSearchQuery("")  //reset search
                KeyboardHelper.hideKeyboard(activity, binding.root)
                searchView.clearFocus()
            }
        }

        fetchGeofenceSummary()
    }

    /**
     * Without internet no request is made and showLocationDialog is shown instead; after the first
     * success the last five arguments are null.
     */
    private fun fetchGeofenceSummary() {
        if (isInternetAvailable()) {
            reloadScreen()
            // Call API with initial parameters only on first load
            mainViewModel.loadGeofenceSummary(
                branchIds, companyIds,
                if (isInitialLoad) "Open" else null,
                if (isInitialLoad) "1206" else null,
                if (isInitialLoad) "Overview" else null,
                if (isInitialLoad) sessionManager.subAction else null,
                if (isInitialLoad) "0" else null
            )
        } else {
            showLocationDialog()
        }
    }

    private fun handleSummaryResult(result: ViewResult<ArrayList<GeofenceSummaryItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                isInitialLoad = false  // Mark that initial load is complete
                sessionManager.setSearchQuery("") //search reset
                val list = result.data
                // geofenceTypeId is used as an index into the name array, so id 2 gets the third
                // name.
                val geofenceTypes = resources.getStringArray(R.array.geofence_type_name)
                list.forEach {
                    it.geofenceType = geofenceTypes[it.geofenceTypeId]
                }
                // The full list is shown first, then filterByType replaces it with the rows
                // matching typeFilter.
                adapter.setItems(list)
                // A fresh list is built so allItems does not share the result list the adapter
                // holds.
                allItems = ArrayList()
                allItems.addAll(list)
                filterByType(typeFilter)

                // Reapply search if there was a previous query
                if (!searchQuery.equals("", true)) {
                    adapter.filter.filter(searchQuery)
                }
            }
            is ViewResult.Failure -> showToast(result.message.toString())
            else -> {}
        }
    }

    override fun onFilterApplied(filterType: Int, companyIds: String, branchIds: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        // Rebuilding the options menu creates a new, empty search view in onCreateOptionsMenu.
        requireActivity().invalidateOptionsMenu()
        // The rebuilt search view starts empty, so no earlier query is applied to the new result.
        this.searchQuery = ""
        this.typeFilter = filterType
        // The type filter is applied only when the new result arrives in handleSummaryResult.
        fetchGeofenceSummary()
        trackFeature("report_filter", reportKey)
    }

    /**
     * For example, type 2 with rows of ids 1, 2 and 2 keeps the two rows with id 2; type 0 keeps
     * all three.
     */
    fun filterByType(type: Int) {
        val filteredItems = ArrayList<GeofenceSummaryItem>()
        if (type == 0) {
            filteredItems.addAll(allItems)
        } else {
            allItems.forEach {
                if (it.geofenceTypeId == type) {
                    filteredItems.add(it)
                }
            }
        }
        // Clears then refills, so the shown rows always come only from allItems.
        adapter.clearItems()
        adapter.setItems(filteredItems)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_fliter_add_and_download, menu)
        val searchMenuItem = menu.findItem(R.id.menu_search)
        // A new search view is made on each menu build and bound to the same adapter, so search
        // filters the table rows.
        searchView = searchMenuItem?.actionView as MySearchView
        searchView.setAdapter(adapter)
        val addMenu = menu.findItem(R.id.menu_add)
        addMenu.title = resources.getString(R.string.add_geofence)
    }

    override fun onDestroy() {
        // Unregistered before the base onDestroy runs.
        addGeofenceLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Duration text written into the exported reports
        val duration =
            requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " + DateFormatter.formatDate(
                "dd-MM-yyyy", fromDate.time
            ) + " " + requireActivity().getString(R.string.to) + " " + DateFormatter.formatDate(
                "dd-MM-yyyy", toDate.time
            )
        when (item.itemId) {
            R.id.menu_filter -> {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }

            // Opens AddGeofenceActivity with no extras, unlike a row click, which passes the row
            // and the edit flag.
            R.id.menu_add -> {
                if (isInternetAvailable()) {
                    // Save current search state
                    searchQuery = searchView.query.toString()
                    addGeofenceLauncher.launch(
                        Intent(
                            requireActivity(), AddGeofenceActivity::class.java
                        )
                    )
                } else {
                    showLocationDialog()
                }
            }

            R.id.menu_excel -> {
                // Exports adapter.items, the rows the adapter currently holds after type
                // filtering, under the same title row as the table.
                ExcelExporter<GeofenceSummaryItem>(requireActivity()).exportReport(
                    getString(R.string.geofence_summary),
                    duration,
                    "geofence_summary",
                    GeofenceSummaryItem.getTitleItems(requireActivity()),
                    adapter.items
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<GeofenceSummaryItem>(requireActivity()).exportReport(
                    getString(R.string.geofence_summary),
                    duration,
                    "geofence_summary",
                    GeofenceSummaryItem.getTitleItems(requireActivity()),
                    adapter.items
                )
            }
        }
        // Every item, handled here or not, returns the base class result.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Handed to the base class constructor so it can inflate the report layout binding.
         */
        private val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MasterReportMainBinding =
            { layoutInflater, viewGroup, b ->
                MasterReportMainBinding.inflate(layoutInflater, viewGroup, b)
            }
    }
}
