/*
 * Shows the expense entries of one category for one vehicle over a date range, with a running
 * total above the table. The launching screen passes the summary item, range and date position as
 * intent extras, and checkAndLoad copies them into the base class's selection fields, starts
 * observing the view model, and wires attachment clicks and cell colouring on the table adapter.
 * reloadData asks the view model for the detail using the category held in ApplicationPrefs, not
 * one from the intent, and handleResult later fills the total label and both adapters from the
 * same list.
 */
package welratec.trakzee.reports.expense

import app.adapters.ExpenseTableAdapter as ExpenseDetailAdapter
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import ui.report.table.AcMisusedDetailTable
import app.util.showError2 as showError
import adapters.summary.ExpenseDetailAdapter as ExpenseDetailListAdapter
import app.map2.ViewResult
import app.reports.BaseReportDetailActivity
import table.ReportTableAdapter
import table.TitleItem
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.acmisused.AcMisusedMapActivity
import app.map.AppUtils
import java.math.BigDecimal

class ExpenseDetailSummaryActivity : BaseReportDetailActivity<ExpenseDetail>(),
    AcMisusedDetailTable.Callback {

    /**
     * Every result hides the loading state first. Success feeds one entry list to both the table
     * and the list adapter, Failure shows the error, and any other result is ignored.
     */
    private fun handleResult(result: ViewResult<ExpenseDetailItem>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                // The total label shows the sum of all entries' amounts. An empty result shows zero.
                val total = result.data.expenseDetail.sumOf {
                    // Each amount is parsed through its text form, so an unparsable value counts
                    // as zero instead of throwing. For example, amounts printing as "120.50",
                    // "n/a" and "30" sum to 150.50.
                    it.amount.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                }
                // toPlainString keeps very large or very small totals out of exponent notation.
                binding.totalAmountText.text = total.toPlainString()
                tableAdapter?.setData(result.data.expenseDetail)
                detailAdapter?.setItems(result.data.expenseDetail)
            }

            is ViewResult.Failure -> {
                showError(result, this)
            }

            else -> {}
        }
    }

    override fun checkAndLoad() {
        // Without this extra, the selection fields keep their defaults and the total panel stays
        // as laid out, but observation and the adapter hooks below are still set up.
        intent.getSerializableExtra("expenseSummaryData")?.let { data ->
            val summaryData = data as ExpenseSummaryItem
            selectedIndex = summaryData.vehicleId
            vehicleNumber = summaryData.vehicleInfo.orEmpty()
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
            binding.totalAmountText.setTextColor(
                AppUtils.getCategoryColor(ApplicationPrefs.getExpenseCategory(), applicationContext)
            )
            binding.totalPanel.visibility = View.VISIBLE
        }
        observeResult()
        (tableAdapter as ExpenseDetailAdapter).setAttachmentClickListener {
            AppUtils.openAttachment(this, it)
        }
        // Recolours each cell with the theme font colour as it is bound.
        tableAdapter?.setOnCellBound { _, cell, _, _ ->
            cell.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorThemeFont))
        }
    }

    fun observeResult() {
        // The activity is the lifecycle owner, so results reach handleResult only while the screen
        // is active, and observation ends when it is destroyed.
        reportViewModel.resultLiveData.observe(this) { result ->
            handleResult(result)
        }
    }

    /**
     * The category comes from ApplicationPrefs, which the launching screen sets before starting
     * this one.
     */
    override fun reloadData() {
        reportViewModel.fetchDetail(
            vehicleId = selectedIndex,
            labelId = ApplicationPrefs.getExpenseCategory(),
            from = calendarFrom.time.time,
            to = calendarTo.time.time
        )
        // The table is cleared and the list refreshed right after the request is made. New rows
        // arrive only through handleResult.
        tableAdapter?.clearItems()
        detailAdapter?.refresh()
    }

    override fun onItemClick(item: ExpenseDetail) {

    }

    override fun getRowRange() = Pair(
        R.layout.lay_expense_detail_report_shimmer_item,
        4
    )

    override fun getReportId(): String = "3190"
    override fun getReportKey(): String = "expense_detail"
    override fun getReportCode() = "3030"
    override fun getTitleText(): String = getString(R.string.expense_detail)
    /**
     * vehicleNumber is filled in checkAndLoad from the summary extra and stays at its base default
     * if that extra is absent.
     */
    override fun getReportTitle(): String = vehicleNumber
    override fun getToolbarTitle(): String = vehicleNumber
    override fun getMasterObjectName(): String = getString(R.string.master_expense_category)
    override fun getCategoryName(): String = "Detail"

    override fun createTableAdapter(): ExpenseDetailListAdapter {
        return ExpenseDetailListAdapter(this)
    }

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<ExpenseDetail> {
        // ExpenseDetailAdapter is the import alias of ExpenseTableAdapter, the type that the cast
        // in checkAndLoad expects.
        return ExpenseDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Column titles are built from the headers the base class supplies.
        return ExpenseDetail.getTitleItems(this, headers)
    }

    override fun onPreviewClick(item: AcMisusedDetailItem) {
        startActivity(Intent(this, AcMisusedMapActivity::class.java)
            .putExtra("AcMisusedDetailData", item)
            .putExtra("vehicleId", selectedIndex)
            .putExtra("vehicleNo", vehicleNumber)
            .putExtra("from", item.lat)
            .putExtra("to", item.lng))
    }

    /**
     * Back closes the screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }

}
