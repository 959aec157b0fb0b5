/*
 * Shows a sortable, searchable table of expenses for a date range and a company, branch and
 * vehicle selection, and opens a detail screen to add or edit one. The filter is held in fields,
 * and the date range in the inherited fromDate and toDate. A change from the date dialog, a change
 * from the vehicle filter dialog or a successful return from the detail screen calls
 * requestExpenses. That method clears the table and asks ExpenseDetailViewModel for the list. The
 * answer comes back through expenseOverViewLiveData into handleOverviewState, which fills the
 * adapter and keeps the date format for the detail screen.
 */
package app.expense

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.adapters.ExpenseTableAdapter2
import app.adapters.ExpenseTableAdapter2.ExpenseClickListener
import app.map2.ViewResult
import app.map.AppUtils
import welratec.trakzee.reports.expense.openAttachment
import app.filter.BaseBindingFragment
import com.rmadeindia.rvms.bike.R
import app.dashboard2.MainViewModel
import app.filter3.VehicleFilterDialog
import app.filter3.VehicleFilterDialog.SelectionListener
import table.ReportTableAdapter.AdapterListener
import table.setOnHeaderClick
import table.sortByColumn
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.ExpenseOverViewItem.Expense
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import util.showError2
import java.util.ArrayList
import java.util.Calendar

class ExpenseOverviewFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    SelectionListener, ExpenseClickListener {

    override fun getReportKey(): String {
        return "expense_overview"
    }

    private lateinit var mExpenseDetailModel: ExpenseDetailViewModel
    private lateinit var filterDialog: VehicleFilterDialog
    lateinit var adapter: ExpenseTableAdapter2
    /**
     * These ids are kept as strings and sent unchanged in each request; they hold "0" until
     * onSelected replaces them.
     */
    private var companyIds = "0"
    private var branchIds = "0"
    private var vehicleIds = "0"
    /**
     * Sent to the date dialog and read back from it, and used by getHeaderText; it falls back to 1
     * when the dialog returns no value.
     */
    private var datePosition = 1
    /**
     * Set only in handleOverviewState from a successful response, then passed to the detail screen
     * with each tapped row.
     */
    private lateinit var dateFormat: String

    /**
     * If the dialog returns no "from" or "to" extra, that end of the range becomes the current
     * time. The header is then rebuilt and the list reloaded with the new range.
     */
    private val dateFilterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                fromDate.timeInMillis = data.getLongExtra(
                    "from",
                    Calendar.getInstance().timeInMillis
                )
                toDate.timeInMillis = data.getLongExtra(
                    "to",
                    Calendar.getInstance().timeInMillis
                )
                datePosition = data.getIntExtra("datePosition", 1)
                requireActivity().invalidateOptionsMenu()
                binding.tvDateFilterTitle.text =
                    getHeaderText(datePosition, fromDate, toDate)
                requestExpenses()
            }
        }
    }

    /**
     * Only RESULT_OK from the detail screen reloads the list; a cancelled screen leaves the table
     * as it was.
     */
    private val expenseDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            requestExpenses()
        }
    }

    override fun onDestroy() {
        dateFilterLauncher.unregister()
        expenseDetailLauncher.unregister()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu)
        // The search view is bound to the same adapter that draws the table, so searching works on
        // the loaded rows. The adapter is lateinit, so setupView must have run before the menu is
        // built.
        val mySearchView = menu.findItem(R.id.menu_search).actionView as MySearchView
        mySearchView.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> filterDialog.show()
            R.id.menu_add -> {
                expenseDetailLauncher.launch(
                    Intent(
                        requireActivity(), ExpenseDetailActivity::class.java
                    )
                )
            }
        }
        // The super result is returned even after a handled item, so this method does not itself
        // report the item as consumed.
        return super.onOptionsItemSelected(item)
    }

    /**
     * All three selections are stored before the reload, so the request sees them together.
     */
    override fun onSelected(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        this.companyIds = companyIds
        this.branchIds = branchIds
        requireActivity().invalidateOptionsMenu()
        requestExpenses()
    }

    /**
     * A click on the expense opens its attachment, while a row click (set in setupView) opens the
     * detail screen.
     */
    override fun onExpenseClick(item: Expense) {
        AppUtils.openAttachment(requireActivity(), item.attachment)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.expense)
        setActionBarTitle(title)

        binding.tvDateFilterTitle.text = getHeaderText(datePosition, fromDate, toDate)
        mExpenseDetailModel = ViewModelProvider(this)[ExpenseDetailViewModel::class.java]

        val tableLayout = binding.panelTableView.fixTableLayout
        val titleItems = Expense.getTitleItems(requireActivity())
        adapter = ExpenseTableAdapter2(
            tableLayout,
            titleItems,
            ArrayList(),
            requireActivity().getString(R.string.vehicle),
            this
        )
        ViewModelProvider(this)[MainViewModel::class.java].loadCompanyData()

        filterDialog = VehicleFilterDialog(requireActivity(), this)
        filterDialog.updateSelection(false)

        binding.btnDateFilter.setOnClickListener {
            openDateFilter()
        }

        adapter.setOnItemClick { _, data ->
            expenseDetailLauncher.launch(
                Intent(
                    requireActivity(), ExpenseDetailActivity::class.java
                ).putExtra("dataItem", data).putExtra(
                    "dateFormat", dateFormat
                )
            )
        }

        // The column index chooses the field to compare. Indices outside 0 to 8 compare equal,
        // which leaves the rows in their current order.
        adapter.setOnHeaderClick { columnIndex, _, _ ->
            adapter.sortByColumn(
                columnIndex
            ) { value1: Expense, value2: Expense ->
                when (columnIndex) {
                    0 -> value1.vehicleName.compareTo(value2.vehicleName)
                    1 -> value1.category.compareTo(value2.category)
                    2 -> value1.type.compareTo(value2.type)
                    3 -> value1.expenseFrom.compareTo(value2.expenseFrom)
                    4 -> value1.expenseTo.compareTo(value2.expenseTo)
                    5 -> value1.expenseAddedBy.compareTo(value2.expenseAddedBy)
                    6 -> value1.amount.compareTo(value2.amount)
                    7 -> value1.referenceNumber.compareTo(value2.referenceNumber)
                    8 -> value1.description.compareTo(value2.description)
                    else -> 0
                }
            }
        }

        // Because it is tied to viewLifecycleOwner, updates stop when the view is destroyed, even
        // if the fragment lives on.
        mExpenseDetailModel.expenseOverViewLiveData.observe(viewLifecycleOwner) {
            handleOverviewState(it)
        }

        adapter.setAdapterListener(ExpenseItemListener())

        requestExpenses()
    }

    class ExpenseItemListener : AdapterListener<Expense> {}

    private fun openDateFilter() {
        dateFilterLauncher.launch(
            Intent(requireActivity(), ReportDateDialogFilter::class.java).putExtra(
                "from", fromDate.time.time
            ).putExtra(
                "to", toDate.time.time
            ).putExtra(
                "datePosition", datePosition
            )
        )
    }


    /**
     * The loading indicator is hidden for every state. Success stores dateFormat and sets it on
     * the adapter before the rows are set, and any other state is ignored.
     */
    private fun handleOverviewState(state: ViewResult<ExpenseOverViewItem>) {
        hideLoading()
        when (state) {
            is ViewResult.Success -> {
                adapter.setText(state.data.dateFormat)
                dateFormat = state.data.dateFormat
                adapter.setData(state.data.expense)
            }

            is ViewResult.Failure -> {
                showError2(state, requireActivity())
            }

            else -> {

            }
        }
    }

    /**
     * The table is cleared first, so rows from the last filter are not shown while the new request
     * runs.
     */
    private fun requestExpenses() {
        adapter.clear()
        val params = AddExpenseItem().apply {
            userId = sessionManager.getUserId()
            companyId = companyIds
            branchId = branchIds
            objectId = vehicleIds
            // The qualified this is needed because AddExpenseItem has its own fromDate and toDate,
            // which would shadow the fragment's inside apply. Both ends are sent as epoch
            // milliseconds.
            fromDate = this@ExpenseOverviewFragment.fromDate.timeInMillis
            toDate = this@ExpenseOverviewFragment.toDate.timeInMillis
            projectId = sessionManager.selectedProjectId
        }
        mExpenseDetailModel.insertUpdateExpense(requireActivity(), 3, params)
        reloadScreen()
    }

    companion object

}
