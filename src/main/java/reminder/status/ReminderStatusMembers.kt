package reminder.status

import android.widget.TextView
import app.filter.BaseBindingFragment
import app.map.KeyboardHelper
import report.ReportItem
import table.ReportTableAdapter
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.network.MobileServiceApi
import java.util.Calendar

/** The names the reminder status screen uses for members declared under other names. */
fun BaseBindingFragment<*>.getDateRangeText(datePosition: Int, from: Calendar, to: Calendar): String =
    getHeaderText(datePosition, from, to)

/** The schedule action of a report: its scheduled-report list. */
fun BaseBindingFragment<*>.openFeatureScreen(screenId: String, detailScreenId: String?, hideReportType: Boolean) =
    openScheduleReport(screenId, detailScreenId ?: "0", hideReportType)

fun <T : ReportItem> ReportTableAdapter<T>.setColumnSorter(listener: (Int, String, TextView?) -> Unit) =
    setColumnSortListener { column, name, view -> listener(column, name, view) }

fun <T : ReportItem> ReportTableAdapter<T>.sortBy(column: Int, comparator: (T, T) -> Int) =
    sortColumn(column, Comparator(comparator))

val <T : ReportItem> ReportTableAdapter<T>.tableRows: ArrayList<T>
    get() = items

/** A filter was applied before (the filter dialogs keep their picks in the application's filter data). */
val KeyboardHelper.isFilterSaved: Boolean
    get() = VTSApplication.getInstance().getFilterData().isNotEmpty()

/** The status report of the reminders; the time zone is the server's session setting and not a field of the call. */
fun MobileServiceApi.getReminderStatus(
    userId: Int, statusIds: String?, maintenanceIds: String?, fromDate: String?, toDate: String?,
    vehicleIds: String?, mode: String?, @Suppress("UNUSED_PARAMETER") timeZone: String?
) = getReminderStatusReport(userId, statusIds, maintenanceIds, fromDate, toDate, vehicleIds, mode, null, "2055", "Summary", 0)
