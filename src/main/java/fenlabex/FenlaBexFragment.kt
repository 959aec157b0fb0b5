/*
 * Shows a per-vehicle fuel summary table for a chosen date range and vehicle selection, with
 * sorting, search, a detail screen, a schedule entry and Excel or PDF export. initViews builds the
 * table adapter, then either loads at once or opens the vehicle filter dialog. Date results and
 * vehicle selections update the shared state (fromDate, toDate, datePosition, vehicleIds,
 * filterMode) and call loadReport again. loadReport clears the table, runs the request on an IO
 * thread and fills the adapter on the main thread. The menu's search view is bound to that same
 * adapter.
 */
package fenlabex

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
import app.filter.BaseBindingFragment
import app.filter3.VehicleFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import table.ReportTableAdapter
import com.rmadeindia.rvms.bike.R
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Calendar
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.FenlaBexSummaryModel
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.fenlabex.FenlaBexDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Implements VehicleFilterDialog.SelectionListener so that the dialog created in initViews with
 * this fragment reports its choices through onSelected.
 */
class  FenlaBexFragment  : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    VehicleFilterDialog.SelectionListener {

    /**
     * Assigned only in onCreateOptionsMenu; the row click listener calls clearFocus on it.
     */
    private lateinit var searchView: MySearchView

    private var adapter: ReportTableAdapter<FenlaBexSummaryModel>? = null

    /**
     * Stays null until onSelected runs, so a load before any vehicle selection sends null.
     */
    private var vehicleIds: String? = null

    override fun getReportKey() = "event_wise_fuel_usage_summary"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.EVENT_WISE_FUEL_USAGE))
        initViews()
    }

    /**
     * Starts at 1 and is both sent to and read back from ReportDateDialogFilter; the header text
     * and the detail screen also receive it.
     */
    private var datePosition = 1

    private
    var filterDialog: VehicleFilterDialog? = null

    private fun initViews() = binding.run {
        tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        filterDialog = VehicleFilterDialog(requireActivity(), this@FenlaBexFragment)
        adapter = ReportTableAdapter<FenlaBexSummaryModel>(
            panelTableView.fixTableLayout,
            FenlaBexSummaryModel.getTitleItems(requireActivity()),
            arrayListOf(),
            requireActivity().getString(R.string.master_object)
        ).apply {
            setAdapterListener(EmptySortCallback())
            // The title and current order are ignored; each click passes a comparator for the
            // clicked column index to the adapter.
            setColumnSortListener { position, title, currentOrder ->
                this@FenlaBexFragment.adapter?.sortColumn(position, FuelSortComparator(position))
            }
            // The detail screen receives the clicked row together with the current range in epoch
            // millis and datePosition, so it can show the same period.
            setItemClickListener { position, item ->
                startActivity(Intent(activity, FenlaBexDetailActivity::class.java)
                    .putExtra("FenlaBex", item)
                    .putExtra("from", fromDate.timeInMillis)
                    .putExtra("to", toDate.timeInMillis)
                    .putExtra("datePosition", datePosition))
                (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                searchView.clearFocus()
            }
        }

        btnDateFilter.setOnClickListener { openDateFilter(it) }

        // The first load runs only when NetworkUtil.isNetworkAvailable(requireActivity()) is true; otherwise the
        // vehicle filter opens, and choosing vehicles triggers the load through onSelected.
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            loadReport(vehicleIds)
        }else{
            filterDialog?.show()
        }
    }
    /**
     * Sent with every request: "Open" until the first date or vehicle change, then "Filter" from
     * then on.
     */
    private var filterMode = "Open"

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it starts.
     */
    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // A missing extra falls back to the current time, which gives an empty-length
                    // range on that side.
                    fromDate.timeInMillis =
                        it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    toDate.timeInMillis =
                        it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = it.getIntExtra("datePosition", 1)
                    // Rebuilds the options menu so onCreateOptionsMenu runs again with the new
                    // state.
                    requireActivity().invalidateOptionsMenu()
                    binding.tvDateFilterTitle.text =
                        getHeaderText(datePosition, fromDate, toDate)
                    filterMode = "Filter"
                    loadReport(vehicleIds)
                }
            }
        }

    private fun openDateFilter(view: View) {
        dateFilterLauncher.launch(
            Intent(requireActivity(), ReportDateDialogFilter::class.java)
                .putExtra("from", fromDate.timeInMillis)
                .putExtra("to", toDate.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Only vehicleIds is kept; companyIds and branchIds are not used here.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterMode = "Filter"
        loadReport(vehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    /**
     * If isInternetAvailable is false, no request is made and showLocationDialog is shown instead.
     * Otherwise the table is emptied first so rows from the previous range never stay under a new
     * header.
     */
    private fun loadReport(vehicleIds: String?) {
        if (isInternetAvailable()) {
            (requireActivity() as BaseActivity<*>).showLoading()
            adapter?.clearData()
            remote
                .getFenlaBexSummaryReport(
                    sessionManager.userId,
                    DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(toDate.time, "dd-MM-yyyy HH:mm:ss"),
                     vehicleIds,
                    filterMode,
                    sessionManager.subAction, "2576", "Overview", 0
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<FenlaBexSummaryModel>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<FenlaBexSummaryModel>>) {
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        // A null data field leaves the table empty, because it was cleared before
                        // the request.
                        response.data?.let { adapter?.setData(it) }
                    }
                })
        }else
                showLocationDialog()
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // Handing the adapter to the search view lets typed text act on the same rows that sorting
        // and export use.
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView.setAdapter(adapter)
        updateScheduleMenu(menu, "2576")
    }

    override fun onDestroy() {
        // Pairs with the registration in the property initializer above.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Builds the subtitle for both exports from localized strings, shaped as "<duration>:
        // <from> dd-MM-yyyy <to> dd-MM-yyyy".
        val str = requireActivity().getString(R.string.duration) + ": " +
                requireActivity().getString(R.string.from) + " " +
                DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy") + " " +
                requireActivity().getString(R.string.to) + " " +
                DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")
        when (item.itemId) {
            // Exports whatever rows the adapter currently returns, so an export before any load
            // gets an empty or null list.
            R.id.menu_excel ->
                ExcelExporter<FenlaBexSummaryModel>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.event_wise_fuel_usage_summary),
                    str,
                    getReportKey(),
                    FenlaBexSummaryModel.getTitleItems(requireActivity()),
                    adapter?.getItems()
                )

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                // Reopening the dialog lets the user change the selection; confirming it triggers
                // onSelected and a new load.
                filterDialog?.show()
            }

            R.id.menu_pdf -> PdfReportExporter<FenlaBexSummaryModel>(requireActivity()).exportReport(
                requireActivity().getString(R.string.event_wise_fuel_usage_summary),
                str,
                getReportKey(),
                FenlaBexSummaryModel.getTitleItems(requireActivity()),
                adapter?.getItems()
            )

            R.id.menu_schedule -> {
                openScheduleReport("2576", "2580")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // The result of the superclass call is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }
    /**
     * Adds no members of its own, so it provides only the interface's default behaviour.
     */
    class  EmptySortCallback internal constructor() : ReportTableAdapter.AdapterListener<FenlaBexSummaryModel>
    /**
     * Maps column indexes to model fields in table order: 0 is the object number, and 1 through 7
     * run from start fuel to fuel mileage. Any other index compares as equal.
     */
    private class  FuelSortComparator(private val column: Int) :
        Comparator<FenlaBexSummaryModel> {
        override fun compare(
            o1: FenlaBexSummaryModel,
            o2: FenlaBexSummaryModel
        ): Int = when (column) {
            // The second argument true makes this comparison case-insensitive, so "abc" and "ABC"
            // sort as equal.
            0 -> o1.objectNumber.compareTo(o2.objectNumber, true)
            1 -> o1.startFuel.compareTo(o2.startFuel)
            2 -> o1.refillVolume.compareTo(o2.refillVolume)
            3 -> o1.pilfrageVolume.compareTo(o2.pilfrageVolume)
            4 -> o1.endingVolume.compareTo(o2.endingVolume)
            5 -> o1.fuelUsage.compareTo(o2.fuelUsage)
            6 -> o1.distanceCovered.compareTo(o2.distanceCovered)
            7 -> o1.fuelMileage.compareTo(o2.fuelMileage)
            else -> 0
        }
    }

}
