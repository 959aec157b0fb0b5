package welratec.trakzee.reports.subtype

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dashboard2.CustomizedReportViewModel
import app.filter.BaseActivity
import app.map.DateFormatter
import report.ReportItem
import table.ReportTableAdapter
import table.setOnSortListener
import java.util.Calendar

/** The names the category-wise expense detail uses for members declared under other names. */
fun CustomizedReportViewModel.fetchHeaders(screenId: String, screenType: String) = loadCustomizedReport(screenId, screenType)

fun BaseActivity<*>.getDateRangeText(type: Int, calFrom: Calendar, calTo: Calendar): String = getHeaderText(type, calFrom, calTo)

fun BaseActivity<*>.dismissLoader() = hideLoading()

fun DateFormatter.formatDate(pattern: String, millis: Long): String = formatMillis(pattern, millis)

fun <T : ReportItem> ReportTableAdapter<T>.setHeaderCellListener(binder: (Int, TextView, ImageView, View) -> Unit) =
    setCellBinder(binder)

fun <T : ReportItem> ReportTableAdapter<T>.setSortListener(listener: (Int, String?, String, TextView) -> Unit) =
    setOnSortListener(listener)

fun <T : ReportItem> ReportTableAdapter<T>.sortData(column: Int, comparator: Comparator<T>) = sortColumn(column, comparator)
