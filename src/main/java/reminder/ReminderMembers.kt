package reminder

import android.view.Menu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.filter.BaseBindingFragment
import app.map2.ViewResult
import report.ReportItem
import table.ReportTableAdapter

/** The names the reminder screens use for members declared under other names. */
/** The add action per the session's screen rights; rights not stored yet (an empty text) leave the menu as it is. */
fun BaseBindingFragment<*>.setupMenu(menu: Menu, screenId: String) {
    if (app.map.MapSettings.factory.from(requireContext()).getRestrictScreenRights().isNotEmpty()) showHideAddDelete(menu, screenId)
}

fun <T : ReportItem> ReportTableAdapter<T>.setOnSortColumnListener(listener: (Int, String, TextView) -> Unit) =
    setColumnSortListener(listener)

fun <T : ReportItem> ReportTableAdapter<T>.sortByColumn(column: Int, comparator: (T, T) -> Int) =
    sortColumn(column, Comparator(comparator))

/** A tap on a rule's row opens it for editing. */
fun <T : ReportItem> ReportTableAdapter<T>.setOnEditRequestListener(listener: (Int, T) -> Unit) = setOnItemClick(listener)

fun <T : ReportItem> ReportTableAdapter<T>.getData(): ArrayList<T> = items

fun ViewResult.Failure.showError2(activity: FragmentActivity) = app.util.showError2(this, activity)

fun <T : ReportItem> ReportTableAdapter<T>.setListener(listener: ReportTableAdapter.AdapterListener<T>) = setAdapterListener(listener)
