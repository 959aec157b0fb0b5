/*
 * Extension aliases for the expense drill-down screens, each forwarding to a member under another
 * name. Two helpers on AppUtils.Companion sit beside them: one turns an expense category code into
 * a colour int, the other opens a bill attachment address with ACTION_VIEW.
 */
package welratec.trakzee.reports.expense

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.filter.BaseBindingAdapter
import app.map.AppUtils
import app.map2.ViewResult
import app.reports.BaseReportViewModel
import app.ui.binding.ActivityBaseReportDetailBinding
import com.rmadeindia.rvms.bike.R
import report.ReportItem
import table.ReportTableAdapter
import welratec.trakzee.models.ExpenseDetailItem

/** The names the expense drill-down screens use for members declared under other names. */
fun <T, VB : ViewBinding> BaseBindingAdapter<T, VB>.setOnItemClickListener(listener: (Int, T) -> Unit) =
    setOnItemClick(listener)

/**
 * The binder gets an Int plus the cell's TextView, ImageView and View, passed on unchanged to
 * setCellBinder.
 */
fun <T : ReportItem> ReportTableAdapter<T>.setOnCellBound(binder: (Int, TextView, ImageView, View) -> Unit) =
    setCellBinder(binder)

val ActivityBaseReportDetailBinding.totalAmountText: TextView
    get() = totalAmountLabel

/**
 * Calls getExpenseDetail each time the property is read.
 */
val BaseReportViewModel.resultLiveData: LiveData<ViewResult<ExpenseDetailItem>>
    get() = getExpenseDetail()

/**
 * The arguments go to fetchExpenseDetail in the same order.
 */
fun BaseReportViewModel.fetchDetail(vehicleId: Int, labelId: Int, from: Long, to: Long) =
    fetchExpenseDetail(vehicleId, labelId, from, to)

/** The colour of an expense category's amount (the same colours as the expense cost rows). */
fun AppUtils.Companion.getCategoryColor(category: Int, context: Context): Int {
    // Each listed code has its own colour resource; any other code, 0 included, falls back to
    // report_text_color.
    val resId = when (category) {
        4472 -> R.color.colorFuel
        4474 -> R.color.colorMaintenance
        4475 -> R.color.colorBreakdownExpense
        4476 -> R.color.colorAccident
        4477 -> R.color.colorFine
        4478 -> R.color.colorToll
        4479 -> R.color.colorSubstance
        4480 -> R.color.colorBonuses
        4481 -> R.color.colorDepreciation
        4482 -> R.color.colorFinancing
        4483 -> R.color.colorDriver
        4484 -> R.color.colorInsurance
        4485 -> R.color.colorTaxes
        else -> R.color.report_text_color
    }
    // Turns the resource id into a colour int for the given context.
    return ContextCompat.getColor(context, resId)
}

/** Opens an expense's bill attachment (its address) in the app that views it. */
fun AppUtils.Companion.openAttachment(activity: Activity, attachment: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment)))
    } catch (e: ActivityNotFoundException) {
        // When no app can view the address, the trace is printed and nothing opens or is shown to
        // the user.
        e.printStackTrace()
    }
}

/**
 * Redraws the whole list, not single rows.
 */
fun BaseBindingAdapter<*, *>.refresh() = notifyDataSetChanged()
