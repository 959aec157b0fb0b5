/*
 * Shows a sortable, searchable table of rent invoice rows for a chosen date range and company
 * selection, and offers Excel and PDF export, attachment downloads and report scheduling. On setup
 * the fragment builds the table adapter and the filter dialog, registers a download broadcast
 * receiver, and then either loads the report or, when offline, opens the filter dialog. The
 * date-filter result and the filter dialog's selection both update shared state (fromDate, toDate,
 * datePosition, companyIds), set filterType to "Filter" and reload through loadReport. Downloads
 * show a loading state that only the receiver's broadcast clears, and that receiver is registered
 * in setupViews and unregistered in onDestroyView.
 */
package brinolin

import app.filter.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import app.filter.BaseBindingFragment
import app.filter3.VehicleFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import app.rent.adapter.ReportTableAdapter
import app.rent.model.RentInvoiceItem
import table.ReportTableAdapterUtil as BaseTableAdapter
import com.rmadeindia.rvms.bike.R
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Calendar
import java.util.Comparator
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.util.DownloadService
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import dialog.AppStorageWrapper

class BrinoLinFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    VehicleFilterDialog.SelectionListener,
    ReportTableAdapter.DownloadListener {

    /**
     * Stays null until the filter dialog reports a selection, and loadReport sends it as an empty
     * string while it is null.
     */
    private var companyIds: String? = null
    /**
     * Sent as the report action: "Open" for the first load, switched to "Filter" after any date or
     * company selection and never set back.
     */
    private var filterType = "Open"
    /**
     * Passed to and returned from the date-filter screen, and used with fromDate and toDate to
     * build the header text; 1 is also the fallback when the result lacks this extra.
     */
    private var datePosition = 1
    private var adapter: ReportTableAdapter? = null
    private var filterDialog: VehicleFilterDialog? = null

    /**
     * Declares no members of its own; an instance is handed to the adapter in setupViews.
     */
    private class TableCallback : BaseTableAdapter.AdapterListener<RentInvoiceItem>
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created, not later in setupView.
     */
    private val dateFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onDateFilterResult(result)
    }

    // --- SETUP & LOAD ---
    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.RENT_OVERVIEW))
        setupViews()
    }

    private fun setupViews() {
        // The header shows the current range before any data arrives, so the title is correct even
        // when the first load is skipped offline.
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        // Passing this fragment as the listener routes the dialog's choices into onSelected.
        filterDialog = VehicleFilterDialog(requireActivity(), this).apply { hideObjectFilter() }

        adapter = ReportTableAdapter(
            tableView = binding.panelTableView.fixTableLayout,
            columnHeaders = RentInvoiceItem.createColumnHeaders(requireActivity()),
            downloadColumns = arrayListOf(),
            defaultColumn = requireActivity().getString(R.string.company),
            this@BrinoLinFragment
        ).apply {
            setAdapterListener(TableCallback())
            // Each header click builds a new ColumnComparator for the clicked column index, and
            // indexes outside 0 to 9 compare every pair as equal.
            setColumnClickListener { col, _, _ -> adapter?.sortColumn(col, ColumnComparator(col)) }
        }

        binding.btnDateFilter.setOnClickListener { openDateFilter(it) }
        // The receiver is registered on the activity, so it outlives the view unless onDestroyView
        // unregisters it, and running setupViews twice without that would register it twice.
        requireActivity().registerReceiver(
            downloadReceiver,
            IntentFilter("com.rmadeindia.rvms.bike.downloadAttachments")
        )

        // When offline the first load is skipped, and a selection made in the dialog calls
        // onSelected, which tries loadReport again.
        if (isInternetAvailable()) {
            loadReport(companyIds)
        } else {
            filterDialog?.show()
        }
    }

    /**
     * Checks connectivity again because the date and company filters call this directly, and
     * without a connection it only shows the location dialog. The table is cleared before the
     * request so earlier rows do not remain while a new range loads, and the request runs on the
     * IO scheduler with its result delivered on the main thread.
     */
    private fun loadReport(companyIds: String?) {
        if (isInternetAvailable()) {
            reloadScreen()
            adapter?.clear()

            remote.getVehicleOnBrinoLinReport(
                userId = sessionManager.userId,
                fromDate = DateFormatter.formatDate(fromDate.time, "yyyy-MM-dd HH:mm:ss"),
                toDate = DateFormatter.formatDate(toDate.time, "yyyy-MM-dd HH:mm:ss"),
                companyId = companyIds ?: "",
                action = filterType, screenId = "2737", screenType = "Overview", subAction = sessionManager.subAction, entityId = 0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<RentInvoiceItem>>(this) {
                    override fun handleSuccess(t: ApiResponse<RentInvoiceItem>) {
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        // If the response has no data, the table stays empty after the earlier
                        // clear.
                        t.data?.let { adapter?.setItems(it.brinoLinSummary) }
                    }
                })
        } else showLocationDialog()
    }

    // --- DATE FILTER ---
    private fun openDateFilter(view: View) {
        // The range travels as epoch milliseconds and comes back the same way in
        // onDateFilterResult.
        val intent = Intent(requireActivity(), ReportDateDialogFilter::class.java).apply {
            putExtra("from", fromDate.time.time)
            putExtra("to", toDate.time.time)
            putExtra("datePosition", datePosition)
        }
        dateFilterLauncher.launch(intent)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled screen leaves the dates, header and table as they were.
        if (result.resultCode != Activity.RESULT_OK) return

        // A missing extra falls back to the current time, and an OK result without an intent
        // throws at the force unwrap.
        fromDate.timeInMillis = result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
        toDate.timeInMillis = result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
        datePosition = result.data!!.getIntExtra("datePosition", 1)

        // Invalidating the menu makes onCreateOptionsMenu run again, which rebinds the search view
        // and the schedule item.
        requireActivity().invalidateOptionsMenu()
        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)

        filterType = "Filter"
        loadReport(companyIds)
    }

    // --- FILTER DIALOG ---
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        // Only company ids are kept; branchIds and vehicleIds are ignored.
        this.companyIds = companyIds
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        loadReport(this.companyIds)
        trackFeature("report_filter", getReportKey())
    }

    // --- DOWNLOAD ---
    override fun onDownloadItem(model: RentInvoiceItem) {
        // Shows the loading state, makes sure the app folder exists, then asks the download
        // service to fetch the invoice attachment into a folder named after the app;
        // downloadReceiver hides the loading state when the service broadcasts.
        reloadScreen()
        AppStorageWrapper.createAppFolder(context)
        requireContext().startService(
            DownloadService.getDownloadIntent(
                requireContext(),
                model.invoiceAttachmentPath,
                getString(R.string.app_name) + "/"
            )
        )
    }

    /**
     * Same flow as onDownloadItem, but for attachmentPath instead of invoiceAttachmentPath.
     */
    override fun onDownloadAttachment(model: RentInvoiceItem) {
        reloadScreen()
        AppStorageWrapper.createAppFolder(context)
        requireContext().startService(
            DownloadService.getDownloadIntent(
                requireContext(),
                model.attachmentPath,
                getString(R.string.app_name) + "/"
            )
        )
    }

    // --- DOWNLOAD RECEIVER ---
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.rmadeindia.rvms.bike.downloadAttachments" -> {
                    hideLoading()
                    // A broadcast without downloadStatus counts as a failure, and the
                    // force-unwrapped context throws if the fragment is detached when it arrives.
                    if (!intent!!.getBooleanExtra("downloadStatus", false)) {
                        showMessage(this@BrinoLinFragment.context!!.getString(R.string.oops_something_wrong_server))
                    }
                }
            }
        }
    }

    // --- MENU & ACTIONS ---
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        // The menu resource must have menu_search with a MySearchView action view, since this cast
        // is not nullable.
        val searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView.setAdapter(adapter)
        updateScheduleMenu(menu, "2737")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every item selection from the current range in dd-MM-yyyy, for example
        // "Duration: From 01-03-2024 To 31-03-2024" with English strings.
        val periodText =
            "${requireActivity().getString(R.string.duration)}: ${requireActivity().getString(R.string.from)} ${DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy")} ${requireActivity().getString(R.string.to)} ${DateFormatter.formatDate(toDate.time, "dd-MM-yyyy")}"

        when (item.itemId) {
            // Exports only the rows the adapter reports as selected, and rows is null if the
            // adapter was never built.
            R.id.menu_excel -> ExcelExporter<RentInvoiceItem>(requireActivity()).apply {
                exportReport(
                    reportTitle = requireActivity().getString(R.string.rent_overview),
                    duration = periodText,
                    getReportKey(),
                    headers = RentInvoiceItem.createColumnHeaders(requireActivity()),
                    rows = adapter?.getSelectedItems()
                )
            }
            R.id.menu_pdf -> PdfReportExporter<RentInvoiceItem>(requireActivity()).apply {
                exportReport(
                    reportTitle = requireActivity().getString(R.string.rent_overview),
                    duration = periodText,
                    getReportKey(),
                    headers = RentInvoiceItem.createColumnHeaders(requireActivity()),
                    rows = adapter?.getSelectedItems()
                )
            }

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog?.show()
            }

            R.id.menu_schedule -> {
                openScheduleReport("2738", "2739")
                trackFeature("report_schedule", getReportKey())
            }
        }
        // Super is always called, so even handled items return its result.
        return super.onOptionsItemSelected(item)
    }

    // --- MISC ---
    override fun getReportKey(): String = "rent_overview"

    override fun onDestroyView() {
        // Pairs with the registerReceiver call in setupViews.
        requireActivity().unregisterReceiver(downloadReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dateFilterLauncher.unregister()
    }

    /**
     * m is the clicked column index from the header listener. Text columns compare ignoring case,
     * so "acme" and "ACME" are equal, while invoiceNo, totalPayment and initialPayment use their
     * own compareTo. rentDateTime and rentDuration are compared as text, so their order is
     * character by character rather than by time.
     */
    private class ColumnComparator(private val m: Int) : Comparator<RentInvoiceItem> {
        override fun compare(o1: RentInvoiceItem, o2: RentInvoiceItem): Int = when (m) {
            0 -> o1.companyName.compareTo(o2.companyName, ignoreCase = true)
            1 -> o1.invoiceNo.compareTo(o2.invoiceNo)
            2 -> o1.vehicle.compareTo(o2.vehicle, ignoreCase = true)
            3 -> o1.rentDateTime.compareTo(o2.rentDateTime, ignoreCase = true)
            4 -> o1.rentDuration.compareTo(o2.rentDuration, ignoreCase = true)
            5 -> o1.totalPayment.compareTo(o2.totalPayment)
            6 -> o1.initialPayment.compareTo(o2.initialPayment)
            7 -> o1.name.compareTo(o2.name, ignoreCase = true)
            8 -> o1.email.compareTo(o2.email, ignoreCase = true)
            9 -> o1.contactNo.compareTo(o2.contactNo, ignoreCase = true)
            else -> 0
        }
    }
}
