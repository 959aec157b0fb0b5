/*
 * Shows scheduled commands in a sortable, searchable table and reloads them from the server
 * whenever the filter changes or the detail screen reports success. setupViews builds the filter
 * dialog and table adapter, then calls loadCommands. loadCommands empties the table, runs the
 * summary request on the io scheduler, and fills the adapter on the main thread. Every request
 * sends the shared fields companyIds, deviceTypeIds and status, which the filter callback rewrites
 * before reloading. Menu actions add a command, export the adapter's current items to Excel or
 * PDF, or open the filter dialog.
 */
package app.sendcommand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.adapters.ScheduleCommandTable
import app.filter.BaseBindingFragment
import app.filter3.DeviceTypeFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import app.util.setVisible
import com.rmadeindia.rvms.bike.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity
import welratec.trakzee.widget.MySearchView
import table.ReportTableAdapter

class SendCommandFragment : BaseBindingFragment<MasterReportMainBinding>(BindingInflater),  
    ScheduleCommandTable.ScheduleCommandListener {

    /**
     * Both are assigned in setupViews, so anything that reads them before setupView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ScheduleCommandTable
    private lateinit var filterDialog: DeviceTypeFilterDialog
    /**
     * These values are sent unchanged on the first load; after the filter dialog is used, status
     * becomes "Filter" and no shown code changes it back.
     */
    private var companyIds = "0"
    private var deviceTypeIds = "-1"
    private var status = "Open"
    private var searchText = ""

    /**
     * This is registered in a field initializer because the result API needs registration before
     * the fragment is created; its callback reloads the table only on RESULT_OK.
     */
    private val scheduleDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            onScheduleDetailResult(result)
        }

    override fun getReportKey(): String = "send_command"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        
        binding.panelDateFilter.setVisible(false)

        // The callback stores the new ids first, so the loadCommands call below sends them.
        filterDialog = DeviceTypeFilterDialog(requireActivity()).apply {
            setSelectionCallback { newCompanyIds, newDeviceTypeIds ->
                companyIds = newCompanyIds
                deviceTypeIds = newDeviceTypeIds
                // This rebuilds the options menu, so onCreateOptionsMenu runs again and binds the
                // search view to the adapter once more.
                requireActivity().invalidateOptionsMenu()
                status = "Filter"
                loadCommands()
                trackFeature("report_filter", getReportKey())
            }
        }

        setActionBarTitle(getString(R.string.send_command))

        adapter = ScheduleCommandTable(
            binding.panelTableView.fixTableLayout,
            ScheduleCommandItem.getTitleItems(requireActivity()),
            ArrayList(),
            getString(R.string.company),
            this
        )
        // Sort rows by the tapped header column, ignoring case
        adapter.setOnHeaderClick { column, _, _ ->
            adapter.sortByColumn(column) { first, second ->
                when (column) {
                    // Indices 0 to 4 each compare one field with ignoreCase set, so "abc" and
                    // "ABC" compare as 0; every other index returns 0 for all pairs, which leaves
                    // the order unchanged.
                    0 -> first.company.compareTo(second.company, true)
                    1 -> first.type.compareTo(second.type, true)
                    2 -> first.deviceType.compareTo(second.deviceType, true)
                    3 -> first.command.compareTo(second.command, true)
                    4 -> first.scheduleFor.compareTo(second.scheduleFor, true)
                    else -> 0
                }
            }
        }
        // Rows open the detail screen in edit mode through the launcher, so a RESULT_OK return
        // triggers loadCommands.
        adapter.setOnItemClick { _, item ->
            scheduleDetailLauncher.launch(
                Intent(requireActivity(), ScheduleCommandDetailActivity::class.java)
                    .putExtra("scheduleCommandId", item.scheduleId)
                    .putExtra("isEditMode", true)
            )
            (requireActivity() as? app.filter.BaseActivity<*>)?.setToolbarSubtitle("")
        }
        // The adapter gets a listener that adds no behaviour of its own.
        adapter.setAdapterListener(NoOpItemCallback())
        loadCommands()
    }

    private fun loadCommands() {
        // The table is cleared before the request, so old rows are gone while the new data loads;
        // if data is null, the table stays empty.
        adapter.clear()
        reloadScreen()
        remote.getScheduleCommandSummaryData(
            sessionManager.userId,
            companyIds,
            deviceTypeIds,
            status,
            sessionManager.timeZone
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ScheduleCommandItem>>>(this) {
                override fun handleSuccess(response: ApiResponse<ArrayList<ScheduleCommandItem>>) {
                    (requireActivity() as? app.filter.BaseActivity<*>)?.setToolbarSubtitle("")
                    response.data?.let(adapter::setItems)
                    // A non-empty searchText is applied again to the new rows; an empty one leaves
                    // every row visible.
                    if (!searchText.equals("", true)) {
                        adapter.filter.filter(searchText)
                    }
                }
            })
    }

    override fun onCommandClick(item: ScheduleCommandItem) {
        // History opens only when a connection is available; otherwise showLocationDialog is shown
        // and nothing launches.
        if (isInternetAvailable()) {
            startActivity(
                Intent(requireActivity(), ScheduleCommandHistoryActivity::class.java)
                    .putExtra("scheduleCommandId", item.scheduleId)
            )
            (requireActivity() as? app.filter.BaseActivity<*>)?.setToolbarSubtitle("")
        } else {
            showLocationDialog()
        }
    }

    private fun onScheduleDetailResult(result: ActivityResult) {
        // A cancelled result or any other code leaves the table as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            loadCommands()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_fliter_add_and_download, menu)
        val searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        // The search view filters the same adapter whose rows the table shows.
        searchView.setAdapter(adapter)
        menu.findItem(R.id.menu_add).title = resources.getString(R.string.add_command)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This string is built on every menu selection, not just exports, from fromDate and toDate
        // in day-month-year form.
        val duration = "${getString(R.string.duration)}: ${getString(R.string.from)} " +
            DateFormatter.format("dd-MM-yyyy", fromDate.time) + " " +
            getString(R.string.to) + " " +
            DateFormatter.format("dd-MM-yyyy", toDate.time)

        when (item.itemId) {
            R.id.menu_add -> {
                // Adding launches without the scheduleCommandId or isEditMode extras, but a
                // RESULT_OK return still reloads the table the same way.
                scheduleDetailLauncher.launch(Intent(requireActivity(), ScheduleCommandDetailActivity::class.java))
            }
            // The export takes adapter.items as they are at this moment, with the same title row
            // the table uses for its headers.
            R.id.menu_excel -> ExcelExporter<ScheduleCommandItem>(requireActivity()).exportReport(
                getString(R.string.send_command),
                duration,
                "send_command",
                ScheduleCommandItem.getTitleItems(requireActivity()),
                adapter.items
            )
            R.id.menu_pdf -> PdfReportExporter<ScheduleCommandItem>(requireActivity()).exportReport(
                getString(R.string.send_command),
                duration,
                "send_command",
                ScheduleCommandItem.getTitleItems(requireActivity()),
                adapter.items
            )
            // The keyboard is hidden before the dialog appears so it does not cover the dialog.
            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base teardown runs.
        scheduleDetailLauncher.unregister()
        super.onDestroy()
    }

    /**
     * This supplies the binding factory to the base class constructor; as an object, it keeps no
     * per-fragment state.
     */
    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MasterReportMainBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MasterReportMainBinding =
            MasterReportMainBinding.inflate(inflater, parent, attach)
    }

    /**
     * It declares no members of its own and is handed to setAdapterListener in setupViews.
     */
    private class NoOpItemCallback : ReportTableAdapter.AdapterListener<ScheduleCommandItem>
}
