/*
 * Shows fuel usage summary rows for a date range and a vehicle selection in a sortable table, with
 * data fetched from the remote service. setupView calls initViews, which builds the table adapter
 * and wires column sorting, row taps and the date button. It then loads the report, or opens the
 * vehicle filter dialog when there is no network. Date results arrive through dateFilterLauncher
 * and vehicle choices through onSelected; both switch filterType to "Filter" and call loadReport,
 * which replaces the table rows. The options menu binds the search view to the adapter and exports
 * the current rows to Excel or PDF under a date range heading.
 */
package fuelusage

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
import app.filter.BaseBindingFragment
import com.rmadeindia.rvms.bike.R
import app.ui.binding.MasterReportMainBinding
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.filter3.VehicleFilterDialog
import java.util.Calendar
import welratec.trakzee.network.ApiResponse
import app.map2.BaseObserver
import table.ReportTableAdapter
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.reports.fuelusage.FuelUsageDetail
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.map.AppUtils
import app.map.DateFormatter

class FuelUsageSummaryFragment : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    VehicleFilterDialog.SelectionListener {

    override fun getReportKey() = "fuel_usage_summary"

    /**
     * Stays null until onSelected stores the chosen vehicles, and is sent as vehicleId on every
     * request.
     */
    private var vehicleIds: String? = null
    private var adapter: ReportTableAdapter<FuelUsageSummaryItem>? = null
    private var searchView: MySearchView? = null
    private var filterDialog: VehicleFilterDialog? = null
    /**
     * Sent to the date dialog and the detail screen, and replaced by the value the date dialog
     * returns.
     */
    private var datePosition = 1
    /**
     * Sent as the request action. It starts as "Open" and becomes "Filter" once the user changes
     * the dates or vehicles; nothing sets it back.
     */
    private var filterType = "Open"

    // Applies the date range picked in ReportDateDialogFilter and reloads the report
    private val dateFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                fromDate.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toDate.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                // Rebuilding the menu runs onCreateOptionsMenu again, which creates a new
                // searchView and binds it to the adapter.
                requireActivity().invalidateOptionsMenu()
                binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
                filterType = "Filter"
                // Reloads with the last vehicle selection, so changing the dates keeps the chosen
                // vehicles.
                loadReport(vehicleIds)
            }
        }
    }

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.FUEL_USAGE))
        initViews()
    }

    private fun initViews() {
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        filterDialog = VehicleFilterDialog(requireActivity(), this)
        val tableView = binding.panelTableView.fixTableLayout
        val titleList = FuelUsageSummaryItem.getTitleItems(requireActivity())
        val items = ArrayList<FuelUsageSummaryItem>()
        // The table starts with no rows; loadReport fills it.
        adapter = ReportTableAdapter<FuelUsageSummaryItem>(
            tableView,
            titleList,
            arrayListOf(),
            requireActivity().getString(R.string.master_object)
        )
        adapter?.let { adapter ->
            adapter.setAdapterListener(SummaryItemListener())
            adapter.setColumnSortListener { column, _, _ ->
                // Sorts the rows by the tapped column
                this.adapter?.sortColumn(column) { o1, o2 ->
                    when (column) {
                        // Vehicle number and idle are compared ignoring case; the other columns
                        // use the natural compareTo of their values.
                        0 -> return@sortColumn o1.vehicleNumber.compareTo(o2.vehicleNumber, true)
                        1 -> return@sortColumn o1.startFuel.compareTo(o2.startFuel)
                        2 -> return@sortColumn o1.endingFuel.compareTo(o2.endingFuel)
                        3 -> return@sortColumn o1.fuelUsed.compareTo(o2.fuelUsed)
                        4 -> return@sortColumn o1.distance.compareTo(o2.distance)
                        5 -> return@sortColumn o1.idle.compareTo(o2.idle, true)
                        6 -> return@sortColumn o1.fuelMileage.compareTo(o2.fuelMileage)
                        7 -> return@sortColumn o1.fuelHour.compareTo(o2.fuelHour)
                    }
                    return@sortColumn -1
                }
            }
            // Row taps open the detail screen only when internet is available, and pass the same
            // dates and datePosition so the detail screen opens on the same period.
            adapter.setOnItemClick { position, _ ->
                if (isInternetAvailable()) {
                    try {
                        val item = this.adapter!!.getItem(position)
                        val intent = Intent(activity, FuelUsageDetail::class.java)
                            .putExtra("FuelUsageSummaryData", item)
                            .putExtra("from", fromDate.timeInMillis)
                            .putExtra("to", toDate.timeInMillis)
                            .putExtra("datePosition", datePosition)
                        startActivity(intent)
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        // Hides the keyboard and clears the search focus before leaving the
                        // screen.
                        AppUtils.hideKeyboard(requireActivity(), binding.root)
                        searchView?.clearFocus()
                    } catch (e: Exception) {
                        // Any exception while building or starting the intent is printed and the
                        // tap has no effect.
                        e.printStackTrace()
                    }
                } else {
                    showLocationDialog()
                }
            }
        }

        binding.btnDateFilter.setOnClickListener {
            dateFilterLauncher.launch(
                Intent(requireActivity(), ReportDateDialogFilter::class.java)
                    .putExtra("from", fromDate.timeInMillis)
                    .putExtra("to", toDate.timeInMillis)
                    .putExtra("datePosition", datePosition)
            )
        }
        // Without network the first load is skipped and the filter dialog opens; a selection then
        // goes through onSelected to loadReport, which checks connectivity again.
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            loadReport(vehicleIds)
        } else {
            filterDialog?.show()
        }
    }


    private fun loadReport(vehicleIds: String?) {
        if (isInternetAvailable()) {
            // reloadScreen runs first. Both dates are sent to second precision as "dd-MM-yyyy
            // HH:mm:ss".
            reloadScreen()
            remote.getFuelUsageSummaryReport(
                userId = sessionManager.userId,
                fromDate = DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy HH:mm:ss"),
                toDate = DateFormatter.formatDate(toDate.time, "dd-MM-yyyy HH:mm:ss"),
                vehicleId = vehicleIds,
                action = filterType,
                subAction = sessionManager.subAction, screenId = "1970", screenType = "Overview", entityId = 0
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<FuelUsageSummaryItem>>>(this@FuelUsageSummaryFragment) {
                    override fun handleSuccess(t: ApiResponse<ArrayList<FuelUsageSummaryItem>>) {
                        // Existing rows are cleared before the new ones are set; if t.data is
                        // null, the table stays empty.
                        adapter!!.clearItems()
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        t.data?.let { adapter?.setItems(it) }
                    }
                })
        } else {
            showLocationDialog()
        }
    }

    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        // searchView must already be set by onCreateOptionsMenu, or these !! calls throw. Clearing
        // the query and collapsing the view stops an old search text from applying to the new
        // rows.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }
        // Only vehicleIds is kept; the company and branch ids are not used here.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        loadReport(this.vehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // A new search view is taken from the inflated menu each time the menu is created, and is
        // linked to the current adapter.
        searchView = menu.findItem(R.id.menu_search).actionView as MySearchView
        searchView!!.setAdapter(adapter)
        val scheduledReport = "1970"
        // Uses the same "1970" screen id that loadReport sends.
        updateScheduleMenu(menu, scheduledReport)
    }

    /**
     * Declares no members of its own, so it relies on what the AdapterListener interface provides.
     */
    class SummaryItemListener : ReportTableAdapter.AdapterListener<FuelUsageSummaryItem>

    override fun onDestroy() {
        /**
         * Releases the result launcher when the fragment is destroyed.
         */
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built for every menu item, even those that do not use it. Dates are shown at day level
        // only ("dd-MM-yyyy"), so the times sent in the request do not appear in export headings.
        val toolbarTitle = requireActivity().getString(R.string.duration) + ": " +
                requireActivity().getString(R.string.from) + " " +
                DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy") + " " +
                requireActivity().getString(R.string.to) + " " +
                DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")

        when (item.itemId) {
            R.id.menu_excel -> {
                val exporter = ExcelExporter<FuelUsageSummaryItem>(requireActivity())
                val fileName = "fuel_usage_summary"
                exporter.exportReport(
                    requireActivity().getString(R.string.fuel_usage_summary),
                    toolbarTitle,
                    fileName,
                    FuelUsageSummaryItem.getTitleItems(requireActivity()),
                    this@FuelUsageSummaryFragment.adapter?.getAllItems()
                )
            }

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.menu_pdf -> {
                val pdfExporter = PdfReportExporter<FuelUsageSummaryItem>(requireActivity())
                pdfExporter.exportReport(
                    requireActivity().getString(R.string.fuel_usage_summary),
                    toolbarTitle,
                    "fuel_usage_summary",
                    FuelUsageSummaryItem.getTitleItems(requireActivity()),
                    this@FuelUsageSummaryFragment.adapter?.getAllItems()
                )
            }

            R.id.menu_schedule -> {
                val reportName = "1970"
                val query = "1971"
                // Opens scheduling for this report with the same "1970" screen id, then records
                // the feature use.
                openScheduleReport(reportName, query)
                trackFeature("report_schedule", getReportKey())
            }
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }
}
