/*
 * Shows the expense summary report on top of BaseReportFragment, supplying its keys, ids, titles,
 * adapters and vehicle filter dialog. reloadData asks the view model for data using the date
 * range, selected vehicle ids and status filter, then clears both adapters. handleResult refills
 * the adapters when the observed result arrives. checkAndLoad starts the load, or shows the filter
 * when offline, then attaches the observer and the cell-click handler. Clicks open the expense
 * detail screens with the same date range.
 */
package report.expense.summary

import android.content.Intent
import androidx.core.content.ContextCompat
import adapters.summary.ExpenseChartAdapter
import app.adapters.SummaryTableAdapter
import app.filter3.VehicleFilterDialog
import app.reports.BaseReportFragment
import app.map2.ViewResult
import table.TitleItem
import app.map.NetworkUtil
import app.filter.BaseActivity
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.expense.ExpenseWiseDetail
import welratec.trakzee.reports.expense.ExpenseDetailSummaryActivity

class ExpenseSummaryFragment : BaseReportFragment<ExpenseSummaryItem>(), VehicleFilterDialog.SelectionListener {

    /**
     * Stays null until the filter dialog reports a selection, and is passed to the fetch
     * unchanged.
     */
    private var vehicleIds: String? = null

    fun observeViewModel() {
        viewModel.getExpenseSummary().observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: ViewResult<ArrayList<ExpenseSummaryItem>>) {
        // Loading is hidden on both success and failure. A failure leaves the adapters as
        // reloadData cleared them.
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                tableAdapter?.setData(result.data)
                cardAdapter?.setItems(result.data)
            }
            is ViewResult.Failure -> {
                showError2(result, requireActivity())
            }
        }
    }

    override fun getReportKey(): String = "expense_summary"


    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ExpenseSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getMasterObjectName(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getReportId(): String {
        return "3030"
    }

    override fun createTableAdapter(): ExpenseChartAdapter {
        return ExpenseChartAdapter(requireActivity())
    }

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): SummaryTableAdapter {
        return SummaryTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createFilterDialog(): VehicleFilterDialog {
        return VehicleFilterDialog(requireActivity(), this)
    }

    /**
     * The fetch only starts here. Its result arrives later through the observed data, so clearing
     * right after the call empties the old rows before the new ones are set.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.fetchExpenseSummary(fromDate, toDate, vehicleIds, statusFilter)
        tableAdapter?.clear()
        cardAdapter?.setItems(ArrayList())
    }

    /**
     * Only the vehicle ids are kept; company and branch ids are ignored. statusFilter is set to
     * "Filter" before the reload reads it.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        statusFilter = "Filter"
        reloadData()
        trackFeature("report_filter", getReportKey())
    }

    private fun setupRowClick() {
        (tableAdapter as SummaryTableAdapter).setOnCellClick { value, item ->
            if (value.toDouble() > 0) {
                val intent = Intent(requireActivity(), ExpenseDetailSummaryActivity::class.java)
                intent.putExtra("expenseSummaryData", item)
                // The detail screen receives the same range and datePosition, so it covers the
                // period shown here.
                intent.putExtra("from", fromDate.time.time)
                intent.putExtra("to", toDate.time.time)
                intent.putExtra("datePosition", datePosition)
                startActivity(intent)
            } else {
                showMessage(requireActivity().getString(R.string.no_data))
            }
        }
    }

    override fun onItemClick(item: ExpenseSummaryItem) {
        // Item clicks open the expense-wise detail only in reportMode 1, and do nothing in any
        // other mode.
        if (viewMode.reportMode == 1) {
            val intent = Intent(requireActivity(), ExpenseWiseDetail::class.java)
            intent.putExtra("expenseSummaryData", item)
            intent.putExtra("from", fromDate.time.time)
            intent.putExtra("to", toDate.time.time)
            intent.putExtra("datePosition", datePosition)
            startActivity(intent)
        }
    }

    override fun checkAndLoad() {
        // Without a network the filter dialog opens instead of a load.
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            reloadData()
        } else {
            filterDialog?.show()
        }
        // The observer is attached after reloadData. It still gets the result, because LiveData
        // hands its latest value to a newly active observer.
        observeViewModel()
        setupRowClick()
        binding.panelTableView.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorThemeFont
            )
        )
    }

    override fun getCategoryName(): String {
        return "Overview"
    }

    override fun getTitleText(): String {
        return requireActivity().getString(R.string.expense)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.expense)
    }

    override fun getReportCode(): String = "3030"

    override fun getShimmerConfig(): Pair<Int, Int> = R.layout.lay_expense_summary_report_shimmer_item to 5




}
