/*
 * Shows a category-wise expense summary table that the user narrows by date range and by vehicle,
 * category, type and subtype filters, and can export or open row by row. The setup first requests
 * the column headers. When they arrive, it builds the table adapter, issues the first summary
 * request and opens the filter dialog. Each later change to the date range or the filters stores
 * the new values in the fragment's fields and calls loadReport again. Summary results arrive
 * through an observer and are appended to the freshly cleared table. Header clicks re-sort the
 * rows, and row clicks open a detail screen with the current range and vehicle ids.
 */
package expense.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.CustomizedReportViewModel
import app.dashboard2.ExpenseViewModel
import app.filter.BaseBindingFragment
import app.filter3.ExpenseFilterDialog
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.ViewResult
import app.ui.binding.MasterReportMainBinding
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import table.ReportTableAdapter
import app.map.KeyboardHelper
import reminder.status.getDateRangeText

class CategoryWiseExpenseSummaryFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    ExpenseFilterDialog.FilterListener {

    /**
     * Taken from the activity's ViewModelProvider, so this instance is shared with anything else
     * in the same activity that asks for ExpenseViewModel.
     */
    private lateinit var viewModel: ExpenseViewModel
    /**
     * Stays null until the header request succeeds and populateTable builds it; every use goes
     * through ?. so earlier calls do nothing.
     */
    private var adapter: ReportTableAdapter<ExpenseSubtypeSummaryItem>? = null
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel

    private var searchView: MySearchView? = null
    private var filterDialog: ExpenseFilterDialog? = null

    /**
     * Filter ids kept as strings, starting at "0" until the filter dialog reports a choice; all
     * but vehicleIds are parsed with toInt() when a load is issued.
     */
    private var vehicleIds = "0"
    private var expenseCategoryId = "0"
    private var expenseTypeId = "0"
    private var subTypeId = "0"

    /**
     * Passed to the date dialog and to getDateRangeText, and replaced by the dialog's own
     * datePosition extra, which defaults to 1.
     */
    private var datePosition = 1

    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the fragment is started.
     */
    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    // -----------------------------------------------------
    // BaseFragment / BaseBindingFragment API
    // -----------------------------------------------------

    override fun getReportKey(): String = "category_wise_expense_summary"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.category_wise_expense_summary))

        viewModel =
            ViewModelProvider(requireActivity()).get(ExpenseViewModel::class.java)

        setupViews()
    }

    // -----------------------------------------------------
    // Setup
    // -----------------------------------------------------

    private fun setupViews() =
      binding.apply {

        // The title reflects the initial range here and is rewritten in onDateFilterResult
        // whenever the user picks a new one.
        tvDateFilterTitle.text = getDateRangeText(datePosition, getFromDate(), getToDate())

        filterDialog = ExpenseFilterDialog(requireActivity(), this@CategoryWiseExpenseSummaryFragment)

        // Unlike viewModel, this one is scoped to the fragment, so the header list lives only as
        // long as this fragment.
        mCustomizedReportViewModel = ViewModelProvider(this@CategoryWiseExpenseSummaryFragment).get(CustomizedReportViewModel::class.java)

        mCustomizedReportViewModel.loadReportHeaders("3213", "Overview")

        reloadScreen()

        viewModel.subTypeSummaries.observe(viewLifecycleOwner) { result ->
            handleSummaryResult(result)
        }

        // Observing after loadReportHeaders has been called still receives the result, because
        // LiveData hands the latest value to a new observer.
        observeCustomizedReport()

        adapter?.setAdapterListener(object :
            ReportTableAdapter.AdapterListener<ExpenseSubtypeSummaryItem> {})

        adapter?.setOnHeaderClickListener { row, _, _ ->
            adapter?.sortItems(row, CategoryComparator(row))
        }

        adapter?.setOnRowClickListener { _, item ->

            ApplicationPrefs.setExpenseCategoryId(item?.expenseCategoryId!!)

            // from and to are sent as epoch milliseconds (Calendar.time.time), matching the keys
            // used for the date dialog.
            startActivity(
                Intent(activity, CategoryWiseExpenseDetailActivity::class.java)
                    .putExtra("from", getFromDate().time.time)
                    .putExtra("to", getToDate().time.time)
                    .putExtra("vehicle_id", vehicleIds)
                    .putExtra("serialObject", item)
            )
        }

        btnDateFilter.setOnClickListener {

            dateFilterLauncher.launch(
                Intent(requireActivity(), ReportDateDialogFilter::class.java)
                    .putExtra("from", getFromDate().time.time)
                    .putExtra("to", getToDate().time.time)
                    .putExtra("datePosition", datePosition))
        }
    }

      private fun handleSummaryResult(
          result: ViewResult<ArrayList<ExpenseSubtypeSummaryItem>>
      ) {

          // Called for both outcomes, so the loading indicator is dismissed even when the request
          // fails.
          hideLoading()

          when (result) {

              is ViewResult.Success -> {

                  // addItems appends rather than replaces; rows from a previous load are removed
                  // only because loadReport clears the adapter before each request.
                  adapter?.addItems(result.data)
              }

              is ViewResult.Failure -> {

                  // The message is the exception's toString(), so it includes the exception class
                  // name as well as its text.
                  Toast.makeText(
                      requireActivity(),
                      result.exception.toString(),
                      Toast.LENGTH_LONG
                  ).show()

              }
          }
      }


    /**
     * Columns come from headers whose showable flag is set, ordered by their index, so a header
     * list of indices 3, 1, 2 yields columns in the order 1, 2, 3.
     */
    private fun populateTable(list: ArrayList<Header>) {

        val filteredList =
            list.filter { it.showable }

        val headers =
            filteredList.sortedWith(
                HeaderIndexComparator()
            )

        adapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout,
            ExpenseSubtypeSummaryItem.getTitleItems(requireActivity(), headers),
            ArrayList(),
            requireActivity().getString(R.string.company)
        )

        // Rebuilding the menu makes onCreateOptionsMenu run again, which hands the new adapter to
        // the search view.
        requireActivity().invalidateOptionsMenu()

        setupSortListener()
        setupFilterListener()
        setupItemClick()
    }

    private fun observeCustomizedReport() {

        mCustomizedReportViewModel.headers.observe(
            viewLifecycleOwner) { result ->
            onCustomizedReportChanged(result)
        }
    }

    // -----------------------------------------------------
    // Data Loading
    // -----------------------------------------------------

    private fun loadReport() {

        // Without a connection, the request is not sent and the table keeps whatever rows it
        // already showed.
        if (!isInternetAvailable()) {
            showLocationDialog()
            return
        }

        adapter?.clearItems()
        // toInt() throws NumberFormatException if a filter id is not a plain integer string, while
        // vehicleIds goes through unchanged.
        viewModel.loadExpenseSubTypeSummary(
            vehicleIds,
            expenseCategoryId.toInt(),
            expenseTypeId.toInt(),
            subTypeId.toInt(),
            getFromDate().timeInMillis,
            getToDate().timeInMillis)
        reloadScreen()
    }

    // -----------------------------------------------------
    // Observers
    // -----------------------------------------------------

    private fun onCustomizedReportChanged(result: ViewResult<ArrayList<Header>>) {

        hideLoading()

        when (result) {

            is ViewResult.Success -> {

                // The order matters: the adapter must exist before loadReport clears it, and the
                // first load is issued before the filter dialog appears.
                populateTable(result.data)
                loadReport()
                filterDialog?.show()

            }

            is ViewResult.Failure -> {

                showError2(result, requireActivity())
            }
        }
    }

    // -----------------------------------------------------
    // Date Filter
    // -----------------------------------------------------

    private fun onDateFilterResult(result: ActivityResult) {

        // Any other result code, such as a cancelled dialog, leaves the range, title and table
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {

            val data = result.data ?: return

            // Mutates the Calendar objects returned by getFromDate() and getToDate(), which are
            // the same accessors that loadReport, the title and the exports read; a missing extra
            // falls back to the current time.
            getFromDate().timeInMillis =
                data.getLongExtra("from", Calendar.getInstance().timeInMillis)

            getToDate().timeInMillis =
                data.getLongExtra("to", Calendar.getInstance().timeInMillis)

            datePosition =
                data.getIntExtra("datePosition", 1)

            requireActivity().invalidateOptionsMenu()

            binding.tvDateFilterTitle.text = getDateRangeText(datePosition, getFromDate(), getToDate())

            loadReport()
        }
    }

    // -----------------------------------------------------
    // Filters
    // -----------------------------------------------------

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        expenseCategoryID: String,
        expenseTypeID: String,
        subTypeId: String
    ) {

        // The companyIds and branchIds arguments are not stored; only these four values feed the
        // next request.
        this.vehicleIds = vehicleIds
        this.expenseCategoryId = expenseCategoryID
        this.expenseTypeId = expenseTypeID
        this.subTypeId = subTypeId

        requireActivity().invalidateOptionsMenu()
        loadReport()

        trackFeature("report_filter", getReportKey())
    }

    // -----------------------------------------------------
    // Table
    // -----------------------------------------------------

    private fun setupSortListener() {

        adapter?.setAdapterListener(
            object : ReportTableAdapter.AdapterListener<ExpenseSubtypeSummaryItem> {})

    }

    private fun setupFilterListener() {

        // Unlike the column-index sort, this sort is chosen by the header's key string through
        // KeyComparator.
        adapter?.setOnHeaderKeyClickListener { row, _, keyItem, _ ->
            adapter?.sortItems(row, KeyComparator(keyItem))
        }
    }

    private fun setupItemClick() {

        // Stores the clicked row's category id in ApplicationPrefs before the detail activity
        // starts; the item is passed whole as the serialObject extra.
        adapter?.setOnRowClickListener { _, item ->

            ApplicationPrefs.setExpenseCategoryId(item?.expenseCategoryId!!)

            startActivity(
                Intent(activity, CategoryWiseExpenseDetailActivity::class.java)
                    .putExtra("from", getFromDate().time.time)
                    .putExtra("to", getToDate().time.time)
                    .putExtra("vehicle_id", vehicleIds)
                    .putExtra("serialObject", item)
            )
        }
    }

    // -----------------------------------------------------
    // Menu
    // -----------------------------------------------------

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_search_and_filter, menu)

        // Receives the same report number that is used when loading the headers and when opening
        // the schedule screen.
        updateScheduleMenu(menu, "3213")

        val actionView = menu.findItem(R.id.menu_search)?.actionView as MySearchView

        searchView = actionView

        // The search view gets whichever adapter exists at menu creation, which is null on the
        // first pass before the headers arrive.
        actionView.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The text is built for every menu item, not only exports, and renders the range as
        // "Duration: From dd-MM-yyyy To dd-MM-yyyy" using localized words.
        val dateTimeText = requireActivity().getString(R.string.duration) + ": " + (requireActivity().getString(R.string.from)) + " " + DateFormatter.formatDate("dd-MM-yyyy", getFromDate().time) + " " + (requireActivity().getString(R.string.to)) + " " + DateFormatter.formatDate("dd-MM-yyyy", getToDate().time)

        when (item.itemId) {

            // Exports use the full title list from getAlTitleItem(), not the filtered headers,
            // together with whatever rows the adapter currently holds.
            R.id.menu_excel ->
                ExcelExporter<ExpenseSubtypeSummaryItem>(requireActivity()).export(
                    requireActivity().getString(R.string.category_wise_expense_summary),
                    dateTimeText,
                    "category_wise_expense_summary",
                    ExpenseSubtypeSummaryItem.getAlTitleItem(),
                    adapter?.getItems()
                )

            R.id.menu_pdf ->

                PdfReportExporter<ExpenseSubtypeSummaryItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.category_wise_expense_summary),
                    dateTimeText,
                    "category_wise_expense_summary",
                    ExpenseSubtypeSummaryItem.getAlTitleItem(),
                    adapter?.getItems()
                )

            R.id.menu_filter -> {
                KeyboardHelper.hideKeyboard(requireActivity(), binding.root) // hide keyboard
                filterDialog?.show()
            }

            R.id.menu_schedule -> {
                openReportSchedule("3213")
                trackFeature("report_schedule", getReportKey())
            }
        }

        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item)
    }

    // -----------------------------------------------------
    // Cleanup
    // -----------------------------------------------------

    override fun onDestroy() {

        // Unregistering releases the launcher's callback so no result is delivered after the
        // fragment is gone.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    // -----------------------------------------------------
    // Comparators
    // -----------------------------------------------------

    private class CategoryComparator(private val column: Int)
        : Comparator<ExpenseSubtypeSummaryItem> {

        /**
         * Columns 0 to 3 map to category, type, subtype and total; any other index returns 0,
         * leaving the order as it was.
         */
        override fun compare(o1: ExpenseSubtypeSummaryItem, o2: ExpenseSubtypeSummaryItem): Int {

            return when (column) {

                0 -> o1.expenseCategory.compareTo(o2.expenseCategory)

                1 -> o1.expenseType.compareTo(o2.expenseType)

                2 -> o1.subType.compareTo(o2.subType)

                // This compares the total as text character by character, so "100" sorts before
                // "20" because '1' precedes '2'.
                3 -> o1.totalExpense.compareTo(o2.totalExpense, ignoreCase = true)

                else -> 0
            }
        }
    }

    private class KeyComparator(private val key: String)
        : Comparator<ExpenseSubtypeSummaryItem> {

        /**
         * An unknown key returns 0 for every pair, so the existing row order is kept.
         */
        override fun compare(o1: ExpenseSubtypeSummaryItem, o2: ExpenseSubtypeSummaryItem): Int {

            return when (key) {

                "company" -> o1.company.compareTo(o2.company)
                "branch" -> o1.branch.compareTo(o2.branch)
                "expense_category" -> o1.expenseCategory.compareTo(o2.expenseCategory)
                "expense_type" -> o1.expenseType.compareTo(o2.expenseType)
                "sub_type" -> o1.subType.compareTo(o2.subType)
                "total_expense" ->
                    compareValues(
                        o1.totalExpense.toString().toDoubleOrNull(),
                        o2.totalExpense.toString().toDoubleOrNull())

                else -> 0
            }
        }
    }

    /**
     * compareValues sorts headers by index in ascending order and places a null index first.
     */
    private class HeaderIndexComparator : Comparator<Header> {

        override fun compare(o: Header, o1: Header): Int {

            return compareValues(o.index, o1.index)
        }
    }
}
