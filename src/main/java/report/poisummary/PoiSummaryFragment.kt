/*
 * Shows a sortable, searchable table of POI items and lets the user filter, export, add or edit
 * them. setupView calls setupList, which ties the MainViewModel LiveData to handlePoiListResult
 * and handlePoiTypesResult, builds the table adapter and filter dialog, then requests the filter
 * data and the summary. Confirmed filter choices arrive in onSelectionConfirmed, which stores the
 * ids, sets needsReload and loads again. Adds and edits go through addPoiLauncher, whose RESULT_OK
 * triggers another loadSummary, and searchText carries the query across that reload.
 */
package report.poisummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.MainViewModel
import app.filter.BaseBindingFragment
import app.filter3.PoiTypeFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.ViewResult
import table.ReportTableAdapter
import table.setOnHeaderClick
import table.sortByColumn
import app.util.setVisible
import com.rmadeindia.rvms.bike.R
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.widget.MySearchView

class PoiSummaryFragment : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate), PoiTypeFilterDialog.PoiSelectionListener {
    override fun getReportKey(): String = "address_summary"

    /**
     * These three id strings are passed unchanged to loadPoiSummary until onSelectionConfirmed
     * replaces them; branches start at "0" while companies and types start empty.
     */
    private var branchIds = "0"
    private var companyIds: String = ""
    private var typeIds: String = ""
    /**
     * Starts true so the first loadSummary sends the extra report parameters; a successful list
     * result clears it and a confirmed filter sets it again.
     */
    private var needsReload = true
    /**
     * Holds the search query saved just before AddPOIActivity opens, so the refreshed rows can be
     * filtered the same way.
     */
    private var searchText: String = ""
    private lateinit var adapter: ReportTableAdapter<POIItem>
    private lateinit var filterDialog: PoiTypeFilterDialog
    private lateinit var mainViewModel: MainViewModel
    private lateinit var searchView: MySearchView


    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setupList()
    }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; any result other than RESULT_OK leaves the table as it is.
     */
    private val addPoiLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadSummary()
            }
        }

    private fun setupList() {

        setActionBarTitle(requireActivity().getString(R.string.drawer_1200))
        binding.panelDateFilter.setVisible(false)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // Both observers use viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        mainViewModel.poiItemsData.observe(viewLifecycleOwner) { handlePoiListResult(it) }
        mainViewModel.poiTypeData.observe(viewLifecycleOwner) { handlePoiTypesResult(it) }

        adapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout,
            POIItem.getTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.master_name)
        )
        filterDialog = PoiTypeFilterDialog(requireActivity(), this)
        loadPoiList()
        adapter.setAdapterListener(PoiItemClickListener())
        // Column 0 sorts by place name and column 1 by POI type, both ignoring case; any other
        // column compares every pair as equal.
        adapter.setOnHeaderClick { position, _, _ ->
            adapter.sortByColumn(position) { o1, o2 ->
                when (position) {
                    0 -> o1.placeName.compareTo(o2.placeName, true)
                    1 -> o1.poiType.compareTo(o2.poiType, true)
                    else -> 0
                }
            }
        }
        adapter.setOnItemClick { position, _ ->
            //open update poi screen

            AppUtils.hideKeyboard(requireActivity(), binding.root)
            val item = adapter.getItem(position)
            if (isInternetAvailable()) {
                // Relies on onCreateOptionsMenu having already assigned searchView.
                searchText = searchView.query.toString()
                val intent = Intent(requireActivity(), AddPOIActivity::class.java)
                // The poi id together with the "update" mode tells AddPOIActivity which record to
                // edit.
                intent.putExtra("poiNumber", item.poiId)
                intent.putExtra("poiDataIU", "update")

                addPoiLauncher.launch(intent)
                sessionManager.setSearchText("")
                searchView.clearFocus()
            } else {
                showLocationDialog()
            }

        }
        loadSummary()
    }

    private fun loadSummary() {
        if (isInternetAvailable()) {
            // A trace of the ternaries: right after onSelectionConfirmed, needsReload is true, so
            // "Open", "1200", "Overview", the user id and "0" are sent; a later reload from
            // addPoiLauncher after a success passes null for all five.
            reloadScreen()
            // The report parameters are only sent on the first load after a filter change
            mainViewModel.loadPoiSummary(
                branchIds,
                companyIds,
                typeIds,
                if (needsReload) "Open" else null,
                if (needsReload) "1200" else null,
                if (needsReload) "Overview" else null,
                if (needsReload) sessionManager.getUserId().toString() else null,
                if (needsReload) "0" else null
            )
        } else {
            showLocationDialog()
        }
    }

    private fun loadPoiList() {
        if (isInternetAvailable()) {
            reloadScreen()
            // Fetches the POI types that fill the filter dialog.
            mainViewModel.loadPoiFilterData()
        } else {
            showLocationDialog()
        }
    }

    private fun handlePoiListResult(result: ViewResult<ArrayList<POIItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                // Only success clears the flag, so after a failure the next load sends the report
                // parameters again.
                needsReload = false
                sessionManager.setSearchText("")
                val poiList = result.data
                adapter.setItems(poiList)
                // Reapplies the saved query to the new rows only when it is non-empty.
                if (!searchText.equals("", true)) {
                    adapter.filter.filter(searchText)
                }
            }

            is ViewResult.Failure -> showToast(result.message.orEmpty())
        }
    }

    private fun handlePoiTypesResult(result: ViewResult<ArrayList<POITypeBean>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                try {
                    // Any exception here is printed and ignored, and the failure is not shown to
                    // the user.
                    filterDialog.setPoiTypes(result.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is ViewResult.Failure -> showToast(result.message.orEmpty())
        }
    }

    override fun onSelectionConfirmed(companyIds: String, branchIds: String, typeIds: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.typeIds = typeIds
        needsReload = true
        // Forces the options menu, and with it the search view, to be rebuilt.
        requireActivity().invalidateOptionsMenu()
        loadSummary()
        trackFeature("report_filter", getReportKey())
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_fliter_add_and_download, menu)
        val item = menu.findItem(R.id.menu_search)
        // The cast assumes the search item's action view is a MySearchView; setAdapter then ties
        // its query to the table's filter.
        searchView = item?.actionView as MySearchView
        searchView.setAdapter(adapter)
        val menuItem = menu.findItem(R.id.menu_add)
        // The shared menu layout is relabelled so its add item reads as adding a POI.
        menuItem.title = resources.getString(R.string.add_poi)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the result launcher when the fragment is destroyed.
        addPoiLauncher.unregister()
    }

    /**
     * Handles the add, export and filter menu items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The export subtitle is built from string resources plus fromDate and toDate, both
        // formatted as dd-MM-yyyy.
        val duration =
            requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " + DateFormatter.format(
                "dd-MM-yyyy",
                fromDate.time
            ) + " " + requireActivity().getString(R.string.to) + " " + DateFormatter.format(
                "dd-MM-yyyy",
                toDate.time
            )
        when (item.itemId) {
            // Excel and PDF exports both use the POI summary title, the "address_summary" key and
            // the rows returned by adapter.getItems().
            R.id.menu_excel ->
                ExcelExporter<POIItem>(requireActivity()).exportReport(
                    title = requireActivity().getString(R.string.poi_summary),
                    subtitle = duration,
                    reportKey = "address_summary",
                    titleItems = POIItem.getTitleItems(requireActivity()),
                    rows = adapter.getItems()
                )

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }

            R.id.menu_pdf -> PdfReportExporter<POIItem>(requireActivity()).exportReport(
                requireActivity().getString(R.string.poi_summary),
                duration,
                "address_summary",
                POIItem.getTitleItems(requireActivity()),
                adapter.getItems()
            )

            R.id.menu_add -> {
                if (isInternetAvailable()) {
                    searchText = searchView.query.toString()
                    val intent = Intent(requireActivity(), AddPOIActivity::class.java)
                    // The "insert" mode with no poiNumber opens AddPOIActivity for a new POI.
                    intent.putExtra("poiDataIU", "insert")
                    addPoiLauncher.launch(intent)
                } else {
                    showLocationDialog()
                }
            }

            else -> {}
        }
        // Each handled item still returns the superclass result instead of reporting itself as
        // consumed.
        return super.onOptionsItemSelected(item)
    }

    // The table needs a listener instance, but no callbacks are handled here
    class PoiItemClickListener :
        ReportTableAdapter.AdapterListener<POIItem>
}
