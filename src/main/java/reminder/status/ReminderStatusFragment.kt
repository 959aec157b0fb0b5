/*
 * Shows a table of maintenance reminder statuses fetched from the remote service for the filters
 * the user picks. Setup builds the table adapter with sortable columns. It then either loads at
 * once when the saved-filter flag is set, or opens the reminder filter dialog first. The dialog
 * callback and the date filter result both store their choices in fields, switch mode to "Filter"
 * and reload. Each request runs on the IO scheduler and replaces the adapter rows on the main
 * thread, and the options menu attaches search to that adapter and exports its current rows.
 */
package reminder.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.adapters.ReminderStatusTable
import app.dashboard2.MainViewModel
import app.filter.BaseBindingFragment
import app.filter3.ReminderFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map.KeyboardHelper
import app.map2.BaseObserver
import app.ui.binding.MasterReportMainBinding
import table.TitleItem
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import table.ReportTableAdapter
import java.util.Calendar

class ReminderStatusFragment : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    ReminderFilterDialog.FilterCallback {

    /**
     * Obtained through activityViewModels, so the instance is scoped to the host activity rather
     * than to this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var adapter: ReminderStatusTable
    private var searchView: MySearchView? = null
    private lateinit var filterDialog: ReminderFilterDialog

    /**
     * These stay null until onFilterSelected runs, and are sent to getReminderStatus as they are.
     */
    private var vehicleIds: String? = null
    private var maintenanceIds: String? = null
    private var statusIds: String? = null
    /**
     * Passed to the date filter screen and read back from it; 1 is also the fallback when the
     * result lacks the extra.
     */
    private var datePosition = 1
    /**
     * Sent as the mode argument of every request; it starts as "Open" and becomes "Filter" once
     * either filter is applied, with no path back in this class.
     */
    private var mode = "Open"

    override fun getReportKey(): String = "reminder_status"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.REMINDER_STATUS))
        // The date title and button are hidden here, though setupViews still sets the title text
        // and click listener.
        binding.tvDateFilterTitle.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        setupViews();
    }

    private fun setupViews() {
        binding.tvDateFilterTitle.text = getDateRangeText(datePosition, fromDate, toDate)
        filterDialog = ReminderFilterDialog(requireActivity(), this)
        val columns = ReminderStatusItem.getTitleItems(requireActivity())
        // Passed to the adapter empty.
        val mainColumns = ArrayList<TitleItem>()
        adapter = ReminderStatusTable(
            binding.panelTableView.fixTableLayout,
            columns,
            mainColumns,
            getString(R.string.master_object)
        )
        binding.panelTableView.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorThemeFont
            )
        )
        adapter.setAdapterListener(SortListener())

        // The column index picks the field to compare; text fields compare ignoring case through
        // compareTo with true, while column 5 uses plain compareTo, so tapping column 0 orders
        // "ab12" before "AB13" whatever the case.
        adapter.setColumnSorter { columnIndex: Int, _: String, _: TextView? ->
            adapter.sortBy(columnIndex) { o1, o2 ->
                when (columnIndex) {
                    0 -> o1.vehicleNumber.compareTo(o2.vehicleNumber, true) // Vehicle Number
                    1 -> o1.maintenanceType.compareTo(o2.maintenanceType, true) // Maintenance Type
                    2 -> o1.statusName.compareTo(o2.statusName, true) // Status
                    3 -> o1.description.compareTo(o2.description, true) // Description
                    4 -> o1.lastMaintenanceDate.compareTo(o2.lastMaintenanceDate, true) // Last Maintenance Date
                    5 -> o1.lastMaintenanceMileage.compareTo(o2.lastMaintenanceMileage) // Last Maintenance Mileage
                    6 -> o1.lastMaintenanceWorkHour.compareTo(o2.lastMaintenanceWorkHour, true) // Last Maintenance Work Hour
                    7 -> o1.remainingMileage.compareTo(o2.remainingMileage, true) // Remaining Mileage
                    8 -> o1.remainingDays.compareTo(o2.remainingDays, true) // Remaining Days
                    9 -> o1.remainingWorkHour.compareTo(o2.remainingWorkHour, true) // Remaining Work Hour
                    10 -> o1.notification.compareTo(o2.notification, true) // Notification
                    else -> -1
                }
            }
        }

        binding.btnDateFilter.setOnClickListener { v: View -> openDateFilter(v) }
        // With the flag set, it loads using the current vehicleIds, which is null on a fresh
        // fragment. Otherwise nothing loads until the dialog calls onFilterSelected.
        if (KeyboardHelper.isFilterSaved) {
            loadReminders(vehicleIds)
        } else {
            filterDialog.show()
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onDateFilterResult(result) }

    private fun openDateFilter(v: View) {
        // The current range is sent as epoch milliseconds so the filter screen opens with it
        // preset.
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java)
            .putExtra("from", fromDate.time.time)
            .putExtra("to", toDate.time.time)
            .putExtra("datePosition", datePosition)

        dateFilterLauncher.launch(intent)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled or other non-OK result leaves the dates, mode and table unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra falls back to the current time, so that end of the range becomes
            // now.
            fromDate.timeInMillis =
                result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            toDate.timeInMillis =
                result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)

            // Rebuilds the options menu after the filter changes.
            requireActivity().invalidateOptionsMenu()
            binding.tvDateFilterTitle.text = getDateRangeText(datePosition, fromDate, toDate)
            mode = "Filter"
            loadReminders(vehicleIds)
        }
    }

    /**
     * Called by ReminderFilterDialog. companyIds and branchIds are received but neither stored nor
     * sent with the request.
     */
    override fun onFilterSelected(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        maintenanceIds: String,
        statusIds: String
    ) {
        // Clears and collapses the search view so an old query is not applied to the newly loaded
        // rows.
        searchView?.setQuery("", false)
        searchView?.clearFocus()
        if (!searchView!!.isIconified) {
            searchView?.isIconified = true
        }
        this.vehicleIds = vehicleIds
        this.maintenanceIds = maintenanceIds
        this.statusIds = statusIds
        requireActivity().invalidateOptionsMenu()
        mode = "Filter"
        loadReminders(this.vehicleIds)
    }

    /**
     * The parameter shadows the field of the same name; both callers pass that field.
     */
    private fun loadReminders(vehicleIds: String?) {
        // Without connectivity it shows the dialog and returns before reloadScreen or any request.
        if (!isInternetAvailable()) {
            showLocationDialog()
            return
        }

        reloadScreen()
        remote.getReminderStatus(
            sessionManager.getUserId(),
            statusIds,
            maintenanceIds,
            DateFormatter.format("dd-MM-yyyy HH:mm:ss", fromDate.time),
            DateFormatter.format("dd-MM-yyyy HH:mm:ss", toDate.time),
            vehicleIds,
            mode,
            sessionManager.timeZone
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ReminderStatusItem>>>(this) {
                override fun handleSuccess(response: ApiResponse<ArrayList<ReminderStatusItem>>) {
                    // Clearing first drops rows from the previous filter; if the response data is
                    // null the table stays empty.
                    adapter.clear()
                    (requireActivity() as? app.filter.BaseActivity<*>)?.setToolbarSubtitle("")
                    response.data?.let { adapter.setItems(it) }
                }
            })
    }
    

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        searchView = menu.findItem(R.id.menu_search).actionView as MySearchView
        // Giving the search view the adapter lets typed queries act on the rows shown in the
        // table.
        searchView!!.setAdapter(adapter)
        // Uses the same feature code that menu_schedule passes to openFeatureScreen.
        updateScheduleMenu(menu, "2055")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_excel -> {
                // Exports adapter.tableRows, the rows the adapter currently holds, under the same
                // column titles built for the table.
                val excelReportGenerator = ExcelExporter<ReminderStatusItem>(requireActivity())
                excelReportGenerator.exportReport(
                    getString(R.string.REMINDER_STATUS),
                    "",
                    "reminder_status",
                    ReminderStatusItem.getTitleItems(requireActivity()),
                    adapter.tableRows
                )

            }

            R.id.menu_filter -> {
                // Hides the keyboard so it does not stay over the dialog.
                KeyboardHelper.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }

            R.id.menu_pdf -> {
                val pdfReportGenerator = PdfReportExporter<ReminderStatusItem>(requireActivity())
                pdfReportGenerator.exportReport(
                    getString(R.string.REMINDER_STATUS),
                    "",
                    "reminder_status",
                    ReminderStatusItem.getTitleItems(requireActivity()),
                    adapter.tableRows
                )

            }

            R.id.menu_schedule -> {
                openFeatureScreen("2055", null, true)
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Every item falls through to the superclass result, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty implementation of the adapter listener, passed to setAdapterListener in setupViews.
     */
    class SortListener : ReportTableAdapter.AdapterListener<ReminderStatusItem>

 
}
