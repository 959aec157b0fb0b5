/*
 * Shows a debit summary table loaded from remote.getZalvaDex for the session user and a chosen
 * date range. The range comes from the ReportDateDialogFilter activity through a result launcher,
 * and the vehicle selection comes from VehicleFilterDialog. Either change sets filterStatus to
 * "Filter" and reloads the list. Column headers sort rows through compareItems. A row tap opens
 * DebitDetail with that item and the current range.
 */
package zalvadex

import app.map.NetworkUtil

import app.filter.BaseActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseBindingFragment
import app.filter3.VehicleFilterDialog
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import io.reactivex.schedulers.Schedulers
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.debit.DebitDetail
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import table.ReportTableAdapter

class ZalvaDexFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    VehicleFilterDialog.SelectionListener {

    /**
     * searchView is assigned only in onCreateOptionsMenu. onSelected and onOptionsItemSelected
     * dereference it with !!, so they assume the menu has already been created.
     */
    private var searchView: MySearchView? = null
    private var filterDialog: VehicleFilterDialog? = null

    /**
     * vehicleIds stays null until onSelected stores the dialog's selection.
     */
    private var vehicleIds: String? = null
    private var adapter: ReportTableAdapter<DebitSummaryItem>? = null

    /**
     * When the result omits "datePosition", it falls back to 1, which matches this default.
     * filterStatus stays "Open" until a filter or a date range is applied.
     */
    private var datePosition = 1
    private var filterStatus = "Open"
    /**
     * The launcher is registered as a field initializer, so it exists before the fragment is
     * started, as the Activity Result API requires. A cancelled result or a null intent leaves the
     * range and the status unchanged.
     */
    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data != null) {
                    // If "from" or "to" is missing, that bound falls back to the current time.
                    fromDate.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    toDate.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)

                    requireActivity().invalidateOptionsMenu()
                    binding.tvDateFilterTitle.text =
                        getHeaderText(datePosition, fromDate, toDate)

                    filterStatus = "Filter"
                    loadDebitSummary(vehicleIds)
                }
            }
        }

    override fun getReportKey(): String {
        return "debit_report"
    }

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.DEBIT_REPORT))
        setupViews()
    }

    private fun setupViews() {
        binding.tvDateFilterTitle.text =
            getHeaderText(datePosition, fromDate, toDate)

        // One dialog instance is created here and reused by the offline path and by the filter
        // menu item.
        filterDialog = VehicleFilterDialog(requireActivity(), this)

        // The table starts with no bottom row items and uses the master_date string as its corner
        // label.
        adapter = ReportTableAdapter<DebitSummaryItem>(
            binding.panelTableView.fixTableLayout,
            DebitSummaryItem.getTitleItems(requireActivity()),
            arrayListOf(),
            requireActivity().getString(R.string.master_date),
        )
        // A header tap sorts by that column, using compareItems for the ordering.
        adapter?.setColumnSortListener { position, _, _ ->
            adapter?.sortColumn(position) { o1, o2 ->
                compareItems(position, o1, o2)
            }
        }
        // Offline taps open showLocationDialog instead of the detail screen. Online taps pass the
        // item and the range as epoch millis; any exception while building or starting the intent
        // is only printed.
        adapter?.setOnItemClick { position, _ ->
            if (isInternetAvailable()) {
                try {
                    val debtorSumItem = adapter!!.getItem(position)
                    startActivity(
                        Intent(activity, DebitDetail::class.java)
                            .putExtra("DebitSummaryData", (debtorSumItem as DebitSummaryItem))
                            .putExtra("from", fromDate.time.time)
                            .putExtra("to", toDate.time.time)
                            .putExtra("datePosition", datePosition)
                    )
                    (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showLocationDialog()
            }
        }

        binding.btnDateFilter.setOnClickListener {
            // The filter activity is opened with the current range and position, and its answer
            // returns through dateFilterLauncher.
            dateFilterLauncher.launch(
                Intent(requireActivity(), ReportDateDialogFilter::class.java)
                    .putExtra("from", fromDate.time.time)
                    .putExtra("to", toDate.time.time)
                    .putExtra("datePosition", datePosition)
            )
        }

        // The first load checks NetworkUtil, while loadDebitSummary itself checks
        // isInternetAvailable.
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            loadDebitSummary(vehicleIds)

        } else {
            filterDialog?.show()
        }
    }

    /**
     * Columns 0 and 4 compare strings ignoring case, so "ab" and "AB" give 0. Columns 1 to 3 use
     * the natural order of the balance values. Any other index returns -1.
     */
    private fun compareItems(
        columnIndex: Int,
        o1: DebitSummaryItem,
        o2: DebitSummaryItem
    ): Int {
        when (columnIndex) {
            0 -> return o1.debitDate.compareTo(o2.debitDate, true)
            1 -> return o1.openingBalance.compareTo(o2.openingBalance)
            2 -> return o1.debitAmount.compareTo(o2.debitAmount)
            3 -> return o1.closingBalance.compareTo(o2.closingBalance)
            4 -> return o1.applicationsName.compareTo(o2.applicationsName, true)
            else -> return -1
        }
    }

    private fun loadDebitSummary(vehicleIds: String?) {
        if (isInternetAvailable()) {
            reloadScreen()
            // adapter is dereferenced with !!, so this needs setupViews to have created it. The
            // table is cleared only when it already has rows.
            if (adapter?.itemCount!! > 0) {
                adapter?.clear()
            }
            // Both bounds are formatted as "dd-MM-yyyy HH:mm:ss". The request runs on the io
            // scheduler and its result is delivered on the main thread.
            remote.getZalvaDex(
                sessionManager.userId,
                DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy HH:mm:ss"),
                DateFormatter.formatDate(toDate.time, "dd-MM-yyyy HH:mm:ss"),
                filterStatus,
                sessionManager.subAction, "2450", "Overview", 0
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<DebitSummaryItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<DebitSummaryItem>>) {
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        // A response with null data leaves the table empty, since it was cleared
                        // before the request.
                        response.data?.let {
                            adapter?.setItems(it)
                        }
                    }
                })

        } else {
            showLocationDialog()
        }
    }

    override fun onSelected(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        // The search query is cleared and the search view is collapsed before reloading, so the
        // new list is not shown through an old search.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()

        filterStatus = "Filter"
        loadDebitSummary(this@ZalvaDexFragment.vehicleIds)

        trackFeature("report_filter", getReportKey())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The search view is given the table adapter that setupViews created.
        inflater.inflate(R.menu.menu_search_and_filter, menu)

        val searchItem = menu.findItem(R.id.menu_search)
        searchView = (searchItem.actionView as MySearchView)
        searchView?.setAdapter(adapter)
    }

    override fun onDestroy() {
        // The launcher is unregistered before super.onDestroy runs.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item hides the keyboard and shows the dialog. Every item, including the
        // filter item, is still passed on to super.
        if (item.itemId == R.id.menu_filter) {
            AppUtils.hideKeyboard(requireActivity(), searchView!!)
            filterDialog!!.show()
        }

        return super.onOptionsItemSelected(item)
    }
}
