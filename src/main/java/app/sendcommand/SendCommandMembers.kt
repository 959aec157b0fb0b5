package app.sendcommand

import android.widget.TextView
import report.ReportItem
import table.ReportTableAdapter
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.network.MobileServiceApi
import io.reactivex.Observable
import welratec.trakzee.network.ApiResponse

/** The names the send-command list uses for members declared under other names. */
fun <T : ReportItem> ReportTableAdapter<T>.setOnHeaderClick(listener: (Int, String, TextView) -> Unit) =
    setColumnSortListener(listener)

fun <T : ReportItem> ReportTableAdapter<T>.sortByColumn(column: Int, comparator: (T, T) -> Int) =
    sortColumn(column, Comparator(comparator))

/** The scheduled commands of the picked companies and device types (screen 2745). */
fun MobileServiceApi.getScheduleCommandSummaryData(
    userId: Int, companyIds: String, deviceTypeIds: String, status: String, timeZone: String
): Observable<ApiResponse<ArrayList<ScheduleCommandItem>>> =
    getOverviewData(userId, companyIds, deviceTypeIds, status, timeZone, "2745", "Summary", 0)
