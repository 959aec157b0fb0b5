package table

import android.widget.TextView

/**
 * Column sort listener that also gets the tapped column's key (the title's key), for the screens
 * that sort by key: (column, title, key, header view).
 */
fun <T : report.ReportItem> ReportTableAdapterUtil<T>.setColumnSortListener(listener: (Int, String?, String, TextView) -> Unit) =
    setColumnSortListener { column: Int, title: String?, view: TextView ->
        listener(column, title, titles[column].key.orEmpty(), view)
    }
