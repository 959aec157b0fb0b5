package table

import android.widget.TextView

/** Header-tap listener under the name the detail summary screens call: (column, title, header view). */
fun <T : report.ReportItem> ReportTableAdapterUtil<T>.setOnHeaderClick(listener: (Int, String?, TextView) -> Unit) =
    setColumnSortListener(listener)

/** Sorts by one column under the name the detail summary screens call. */
fun <T : report.ReportItem> ReportTableAdapterUtil<T>.sortByColumn(column: Int, comparator: (T, T) -> Int) =
    sortColumn(column, Comparator(comparator))

/** Column sort listener with the column's key, under the name the OBD detail screens call. */
fun <T : report.ReportItem> ReportTableAdapterUtil<T>.setOnSortListener(listener: (Int, String?, String, TextView) -> Unit) =
    setColumnSortListener(listener)

/** Replaces the rows, under the name the OBD detail screens call. */
fun <T : report.ReportItem> ReportTableAdapterUtil<T>.updateData(data: List<T>) = setData(data)

/** Every row (unfiltered), for the exporters. */
fun <T : report.ReportItem> ReportTableAdapterUtil<T>.getExportData(): ArrayList<T> = allData
