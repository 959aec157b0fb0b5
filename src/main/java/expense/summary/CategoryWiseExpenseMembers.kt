/*
 * Extension functions that give members of the report fragment base, the customized report view
 * model, the preferences companion and ReportTableAdapter the names that the category-wise expense
 * screens call. Each one forwards its arguments unchanged to the named member.
 */
package expense.summary

import android.widget.TextView
import app.dashboard2.CustomizedReportViewModel
import app.filter.BaseBindingFragment
import report.ReportItem
import table.ReportTableAdapter
import table.setOnSortListener
import welratec.trakzee.extra.ApplicationPrefs
import java.util.Calendar

/** The names the category-wise expense screens use for members declared under other names. */
fun BaseBindingFragment<*>.getFromDate(): Calendar = fromDate

fun BaseBindingFragment<*>.getToDate(): Calendar = toDate

fun BaseBindingFragment<*>.openReportSchedule(screenId: String) = openScheduleReport(screenId)

fun CustomizedReportViewModel.loadReportHeaders(screenId: String, screenType: String) =
    loadCustomizedReport(screenId, screenType)

/**
 * Sets the expenseCategoryId property of the ApplicationPrefs companion.
 */
fun ApplicationPrefs.Companion.setExpenseCategoryId(id: Int) {
    expenseCategoryId = id
}

fun <T : ReportItem> ReportTableAdapter<T>.setOnHeaderClickListener(listener: (Int, String?, TextView) -> Unit) =
    setColumnSortListener(listener)

/**
 * Differs from setOnHeaderClickListener in that the listener also gets a String key, and it goes
 * through the table package's setOnSortListener.
 */
fun <T : ReportItem> ReportTableAdapter<T>.setOnHeaderKeyClickListener(listener: (Int, String?, String, TextView) -> Unit) =
    setOnSortListener(listener)

fun <T : ReportItem> ReportTableAdapter<T>.sortItems(column: Int, comparator: Comparator<T>) = sortColumn(column, comparator)

fun <T : ReportItem> ReportTableAdapter<T>.setOnRowClickListener(listener: (Int, T) -> Unit) = setOnItemClick(listener)

fun <T : ReportItem> ReportTableAdapter<T>.addItems(rows: List<T>) = addData(rows)
