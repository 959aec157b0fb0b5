/*
 * Shows a credit report in a sortable table for a date range and a vehicle selection. setupViews
 * builds the table and the filter dialog, then loads at once or, without a network, opens the
 * dialog. A date picked through dateFilterLauncher or a vehicle picked through onSelected updates
 * the shared state, switches filterLabel to "Filter" and calls loadReport again. loadReport
 * empties the table, fetches rows on an IO thread and fills the table on the main thread. The
 * search view in the options menu works on the same table adapter.
 */
package credit.report

import app.filter.BaseActivity

import app.map.NetworkUtil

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
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import table.ReportTableAdapter
import com.rmadeindia.rvms.bike.R
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.CreditItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class CreditReportFragment : BaseBindingFragment<MasterReportMainBinding>(
    MasterReportMainBinding::inflate
), VehicleFilterDialog.SelectionListener {

    private var creditItems: ReportTableAdapter<CreditItem>? = null
    private var vehicleIds: String? = null

    private var searchView: MySearchView? = null
    private var filterDialog: VehicleFilterDialog? = null

    /**
     * Preset index sent to and returned by the date dialog and used for the header text; it starts
     * at 1.
     */
    private var datePosition = 1

    override fun getReportKey(): String = "credit_report"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.CREDIT_REPORT))
        setupViews()
    }

    /**
     * Depends on onCreateOptionsMenu having set searchView; before that, the !! throws. The search
     * is cleared and collapsed so a stale query does not stay on the new rows.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (searchView!!.isIconified.not()) searchView!!.isIconified = true
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        filterLabel = "Filter"

        loadReport(this.vehicleIds)
        trackFeature("report_filter", getReportKey())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        searchView = menu.findItem(R.id.menu_search).actionView as MySearchView
        // Receives null if setupViews has not yet created the adapter.
        searchView!!.setAdapter(creditItems)
    }

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            AppUtils.hideKeyboard(requireActivity(), searchView!!)
            filterDialog!!.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sent with every request: it is "Open" on the first load and becomes "Filter" after any date
     * or vehicle selection.
     */
    private var filterLabel = "Open";

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only an OK result that carries data is applied; a missing from or
     * to extra falls back to the current time, and a missing position falls back to 1.
     */
    private val dateFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                fromDate.timeInMillis =
                    intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toDate.timeInMillis =
                    intent.getLongExtra("to", Calendar.getInstance().timeInMillis)

                datePosition = intent.getIntExtra("datePosition", 1)

                requireActivity().invalidateOptionsMenu()

                binding.tvDateFilterTitle.text =
                    getHeaderText(datePosition, fromDate, toDate)
                filterLabel = "Filter"

                loadReport(vehicleIds)
            }
        }
    }

    private fun setupViews() {
        binding.tvDateFilterTitle.text =
            getHeaderText(datePosition, fromDate, toDate)

        filterDialog = VehicleFilterDialog(requireActivity(), this)
        // The table starts empty, and rows arrive through setItems after a successful load.
        creditItems =
            ReportTableAdapter<CreditItem>(
                binding.panelTableView.fixTableLayout,
                CreditItem.getTitleItems(requireActivity()),
                ArrayList(),
                requireActivity().getString(R.string.master_credit_date)
            )
        // Clicking a column header sorts the rows with compareByColumn for that column.
        creditItems?.setColumnSortListener { columnIndex, _, _ ->
            creditItems?.sortColumn(columnIndex, Comparator { o1, o2 ->
                compareByColumn(columnIndex, o1, o2)
            })
        }
        binding.btnDateFilter.setOnClickListener {
            // Sends the current range in milliseconds and the preset, so the dialog opens on the
            // present selection.
            dateFilterLauncher.launch(
                Intent(
                    requireActivity(),
                    ReportDateDialogFilter::class.java
                )
                    .putExtra("from", fromDate.time.time)
                    .putExtra("to", toDate.time.time)
                    .putExtra("datePosition", datePosition)
            )
        }
        // Either load right away or ask for a selection first
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            loadReport(vehicleIds)
        } else {
            filterDialog?.show()
        }
    }

    private fun loadReport(vehicleIds: String?) {
        if (isInternetAvailable()) {
            reloadScreen()
            // The !! throws if the adapter has not been created, so setupViews has to run before
            // any load.
            if (creditItems?.itemCount!! > 0) {
                creditItems?.clearItems()
            }
            // Both dates are sent as text in the dd-MM-yyyy HH:mm:ss pattern. The call is
            // subscribed on the IO scheduler and observed on the main thread, so handleSuccess can
            // update views.
            remote.getCreditReport(
                sessionManager.getUserId(),
                DateFormatter.formatDate(fromDate.time, "dd-MM-yyyy HH:mm:ss"),
                DateFormatter.formatDate(toDate.time, "dd-MM-yyyy HH:mm:ss"),
                filterLabel,
                sessionManager.subAction, "2459", "Overview", 0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CreditItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<CreditItem>>) {
                        (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                        // Null data leaves the table empty, because it was cleared before the
                        // request.
                        response.data?.let { creditItems?.setItems(it) }

                    }
                })
        } else {
            showLocationDialog()
        }
    }

    /**
     * Maps a column index to the field it sorts by. Text fields compare ignoring case, so
     * creditDate and extendedDate sort by their text rather than as dates, and the three amount
     * columns use their natural order.
     */
    private fun compareByColumn(columnIndex: Int, o1: CreditItem, o2: CreditItem): Int {
        return when (columnIndex) {
            0 -> o1.creditDate.compareTo(o2.creditDate, true)
            1 -> o1.creditedAmount.compareTo(o2.creditedAmount)
            2 -> o1.walletAmount.compareTo(o2.walletAmount)
            3 -> o1.taxDeducted.compareTo(o2.taxDeducted)
            4 -> o1.name.compareTo(o2.name, true)
            5 -> o1.email.compareTo(o2.email, true)
            6 -> o1.phoneNumber.compareTo(o2.phoneNumber, true)
            7 -> o1.paymentMode.compareTo(o2.paymentMode, true)
            8 -> o1.paymentType.compareTo(o2.paymentType, true)
            9 -> o1.extendedDate.compareTo(o2.extendedDate, true)
            else -> -1
        }
    }
}
