/*
 * Shows one vehicle's expense summary split into unavoidable and avoidable costs, each with its
 * own list and total, and opens ExpenseDetailSummaryActivity when a category row is tapped. The
 * summary item and date range come from the launch intent and are passed on unchanged. The tapped
 * category travels through ApplicationPrefs rather than the intent, because the detail screen
 * reads it from there.
 */
package welratec.trakzee.reports.expense

import android.content.Intent
import android.os.Bundle
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ExpenseWiseCardBinding
import app.util.UtilsKt.getCurrencySymbol
import adapters.summary.ExpenseCostAdapter
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.ExpenseSummaryItem

class ExpenseWiseDetail: BaseActivity<ExpenseWiseCardBinding>(ExpenseWiseCardBinding::inflate) {

    private var unavoidableAdapter: ExpenseCostAdapter? = null
    private var avoidableAdapter: ExpenseCostAdapter? = null
    /**
     * Holds the summary from the intent, which is forwarded whole to the detail screen on any row
     * tap.
     */
    private var summaryItem: ExpenseSummaryItem? = null
    private var vehicleInfo: String = ""
    /**
     * Defaults to 1, the same default the detail screen uses.
     */
    private var datePosition: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        intent?.let { intent ->
            summaryItem = getIntent().getSerializableExtra("expenseSummaryData") as ExpenseSummaryItem
            vehicleInfo = summaryItem!!.vehicleInfo.toString()
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }

        unavoidableAdapter = ExpenseCostAdapter(this)
        avoidableAdapter = ExpenseCostAdapter(this)
        setActionBarTitle(vehicleInfo)

        summaryItem?.let { summary ->
            binding.tvTotalAmt.text = "${summary.totalExpense}"
            binding.tvUnavoidableTotal.text = "${getCurrencySymbol(summary.currencyUnit)} ${summary.unavoidableCost}"
            binding.tvAvoidableTotal.text = "${getCurrencySymbol(summary.currencyUnit)} ${summary.avoidableCost}"
            // Items are set before the adapters are attached to their RecyclerViews.
            unavoidableAdapter!!.setItems(summary.unavoidableCosts)
            avoidableAdapter!!.setItems(summary.avoidableCosts)
        }

        binding.rvUnavoidable.adapter = unavoidableAdapter
        binding.rvAvoidable.adapter = avoidableAdapter

        // Only rows whose value is above 0.0 open the detail screen. A row at 0.0 or below shows
        // the no_data toast instead.
        unavoidableAdapter?.setOnItemClickListener { position, it ->
            if (it.value > 0.0) {
                // This must run before startActivity, because the detail screen's reload reads the
                // category from ApplicationPrefs.
                ApplicationPrefs.setExpenseCategory(it.expenseCategory)
                startActivity(
                    Intent(
                        applicationContext,
                        ExpenseDetailSummaryActivity::class.java
                    )
                        .putExtra("expenseSummaryData", summaryItem)
                        .putExtra("from", calendarFrom.time.time)
                        .putExtra("to", calendarTo.time.time)
                        .putExtra("datePosition", datePosition)
                )
            } else {
                showErrorToast(getString(R.string.no_data))
            }
        }

        // Mirrors the unavoidable handler for the avoidable list.
        avoidableAdapter?.setOnItemClickListener { position, it ->
            if (it.value > 0.0) {
                ApplicationPrefs.setExpenseCategory(it.expenseCategory)
                startActivity(
                    Intent(
                        applicationContext,
                        ExpenseDetailSummaryActivity::class.java
                    )
                        .putExtra("expenseSummaryData", summaryItem)
                        .putExtra("from", calendarFrom.time.time)
                        .putExtra("to", calendarTo.time.time)
                        .putExtra("datePosition", datePosition)
                )
            } else {
                showErrorToast(getString(R.string.no_data))
            }
        }

    }

}
