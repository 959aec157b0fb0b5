/*
 * Shows the detail rows behind one expense summary entry, which can be sorted by column and
 * exported to Excel or PDF. The entry, the time range and the vehicle come in through the intent,
 * and init copies the filter ids out of the entry. Loading runs in two stages. First the header
 * list from CustomizedReportViewModel is filtered and ordered into table columns. Only then are
 * the detail rows requested from ExpenseViewModel, and each answer replaces the table contents.
 * Export and sorting both work on the adapter's current data.
 */
package welratec.trakzee.reports.subtype

import app.adapters.ExpenseSubTypeSummaryTable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.map2.ViewResult
import com.rmadeindia.rvms.bike.R
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import reminder.showError2
import welratec.trakzee.reports.schedule.hideProgressDialog
import app.map.DateFormatter
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.Header
import app.filter.BaseActivity
import app.dashboard2.CustomizedReportViewModel
import app.dashboard2.ExpenseViewModel

class CategoryWiseExpenseDetailActivity : BaseActivity<MasterReportMainBinding>(
    CategoryWiseExpenseBindingInflater), ExpenseSubTypeSummaryTable.ExpenseItemClickListener {
    private lateinit var viewModel: ExpenseViewModel
    /**
     * The range start and end in epoch milliseconds are used both for the detail request and for
     * the export header text.
     */
    private var fromTime = 0L
    private var toTime: Long = 0
    /**
     * These filter ids are copied from the summary entry in init and passed unchanged to the
     * detail request.
     */
    private var expenseCategoryId: Int = 0
    private var expenseTypeId: Int = 0
    private var subTypeId: Int = 0
    private var locationId: Int = 0
    private var companyId:Int =0
    private lateinit var customizedReportViewModel: CustomizedReportViewModel
    private lateinit var detailAdapter: ExpenseSubTypeSummaryTable
    private var vehicleId: String = ""
    /**
     * It is only read to build the date filter title.
     */
    private var periodType = 1
    /**
     * It forms the start of the export header text built in onOptionsItemSelected.
     */
    private var reportHeader = ""
    private var summaryItem: ExpenseSubtypeSummaryItem = ExpenseSubtypeSummaryItem()

    object CategoryWiseExpenseBindingInflater : (LayoutInflater) -> MasterReportMainBinding {
        override fun invoke(p1: LayoutInflater) = MasterReportMainBinding.inflate(p1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.panelDateFilter.setVisibility(View.GONE)
        setupToolbar()
        enableHomeAsUp()
        init()
        setActionBarTitleText(getString(R.string.category_wise_expense))
    }

    private fun init() {
        viewModel = ViewModelProvider(this).get(ExpenseViewModel::class.java)
        // When the caller passed no range, the base class calendars are used instead.
        fromTime = intent.getLongExtra("from", calendarFrom.timeInMillis)
        toTime = intent.getLongExtra("to", calendarTo.timeInMillis)
        // A missing or wrongly typed extra throws here, so the activity fails during onCreate.
        summaryItem = intent.getSerializableExtra("serialObject") as ExpenseSubtypeSummaryItem
        expenseCategoryId = summaryItem.expenseCategoryId
        expenseTypeId = summaryItem.expenseTypeId
        subTypeId = summaryItem.subTypeId
        locationId = summaryItem.locationId
        companyId = summaryItem.companyId
        // The !! throws if the caller left out the vehicle id.
        vehicleId = intent.getStringExtra("vehicle_id")!!

        // Rows are only added once buildTable has created detailAdapter; refreshDetails then
        // loads them.
        viewModel.subTypeSummaryDetails.observe(this) { result -> handleSummaryResult(result) }
        customizedReportViewModel = ViewModelProvider(this).get(CustomizedReportViewModel::class.java)
        customizedReportViewModel.fetchHeaders("3215", "Detail")
        hideProgressDialog()
        observeCustomizedReport()

        // The title is built from the base class calendars and periodType, not from fromTime and
        // toTime.
        binding.tvDateFilterTitle.text = getDateRangeText(
            periodType,
            calendarFrom, calendarTo
        )
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This joins with single spaces: the header text, the localized "from" word, the start as
        // dd-MM-yyyy, the localized "to" word, and the end in the same format.
        val headerInfo = reportHeader + " " + getString(R.string.from) + " " + DateFormatter.formatDate(
            "dd-MM-yyyy",
            fromTime
        ) + " " + getString(R.string.to) + " " + DateFormatter.formatDate(
            "dd-MM-yyyy",
            toTime
        )
        // Until headers have built the table there is nothing to export, so both items do nothing
        // then.
        if (::detailAdapter.isInitialized) when (item.itemId) {
            R.id.menu_excel -> {
                ExcelExporter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(this).exportReport(
                    getString(R.string.category_wise_expense),
                    headerInfo,
                    "category_wise_expense_detail",
                    ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getAlTitleItem(),
                    detailAdapter.getAllData()
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(this).exportReport(
                    getString(R.string.category_wise_expense),
                    headerInfo,
                    "category_wise_expense_detail",
                    ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getAlTitleItem(),
                    detailAdapter.getAllData()
                )
            }
        }
        // This is always forwarded, even after an export, so other items still reach the base
        // implementation.
        return super.onOptionsItemSelected(item)
    }


    override fun onItemClick(item: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem) {
    }

    private fun observeCustomizedReport() {
        dismissLoader()
        customizedReportViewModel.headers.observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    // buildTable must run first, because refreshDetails clears detailAdapter and a
                    // lateinit read before assignment throws. Each header emission builds a fresh
                    // table and requests the rows again.
                    buildTable(result.data)
                    refreshDetails()
                }

                is ViewResult.Failure -> result.showError2(this)
            }
        }
    }

    private fun refreshDetails() {
        // Without location enabled, no request is made. enableLocation is called instead and the
        // table stays as built.
        if (isLocationEnabled()) {
            viewModel.loadExpenseSubTypeDetailSummary(companyId,locationId,expenseTypeId,subTypeId,expenseCategoryId,vehicleId,fromTime,toTime)
            hideProgressDialog()
            // The table empties while the request runs.
            detailAdapter.clearData()
        } else {
            enableLocation()
        }
    }

    // Orders detail rows by the column key that was clicked
    class SortKeyComparator(private val key: String) : Comparator<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem> {
        /**
         * Keys that are not listed rank every pair as equal. Four text keys ignore case, and the
         * others use their natural order. Amounts are compared as numbers, so 9 sorts before 12.5
         * even though the text "12.5" sorts before "9". A value that is not a number becomes null,
         * and compareValues puts it before every number.
         */
        override fun compare(
            o1: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem,
            o2: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem
        ): Int {
            return when (key) {
                "expense_date" -> o1.expenseDate.compareTo(o2.expenseDate)
                "vehicle" -> o1.vehicle.compareTo(
                o2.vehicle,
                true
            )
                "expense_from" -> o1.expenseFrom.compareTo(o2.expenseFrom)
                "to_date" -> o1.expenseTo.compareTo(
                o2.expenseTo,
                true
            )
                "bill_attachement" -> o1.billAttachement.compareTo(
                o2.billAttachement,
                true
            )
                "reference_number" -> o1.referenceNumber.compareTo(
                o2.referenceNumber,
                true
            )
                "expense_by" -> o1.expenseBy.compareTo(o2.expenseBy)
                "amount" -> compareValues(
                o1.amount.toDoubleOrNull(),
                o2.amount.toDoubleOrNull()
            )
                else -> 0
            }
        }
    }

    private fun handleSummaryResult(result: ViewResult<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem >>) {
        // The loader is closed for both outcomes.
        dismissLoader()
        when (result) {
            // Each answer is the whole list. After a rotation the retained and the new headers both
            // load it, so an answer replaces the rows rather than adding to them.
            is ViewResult.Success -> if (::detailAdapter.isInitialized) detailAdapter.run { clearData(); addData(result.data) }
            is ViewResult.Failure -> Toast.makeText(this, result.exception.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sorting is ascending by index, which gives the column order used in buildTable.
     */
    class HeaderIndexComparator : Comparator<Header> {
        override fun compare(o1: Header, o2: Header) = compareValues(o1.index, o2.index)
    }


    private fun buildTable(expenseHeader: ArrayList<Header>) {
        // Hidden headers are dropped before sorting, so they never get a column.
        val showableHeaders = ArrayList<Header>().apply {
            expenseHeader.forEach {
                if (it.showable) add(it)
            }
        }



        val sortedHeaders = showableHeaders.sortedWith(CategoryWiseExpenseDetailActivity.HeaderIndexComparator())


        val table = binding.panelTableView.fixTableLayout
        val columns =   ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getTitleItems(this, sortedHeaders)
        // The adapter starts empty. Each call replaces any earlier adapter, so the header colour
        // and sort handler below are attached again to the new one.
        detailAdapter = ExpenseSubTypeSummaryTable(table, columns, ArrayList(), getString(R.string.vehicle), this)
        detailAdapter.setHeaderCellListener { _, textView, _, _ -> textView.setTextColor(ContextCompat.getColor(
            this,R.color.colorThemeFont)) }


        setRowClickListener()
    }

    /**
     * This installs the header sort handler: tapping a column re-sorts the adapter's rows with the
     * key that the table reports for that column.
     */
    private fun setRowClickListener() {
        detailAdapter.setSortListener { column, _, keyItem, _ ->
            detailAdapter.sortData(column, CategoryWiseExpenseDetailActivity.SortKeyComparator(keyItem))
        }
    }
}
