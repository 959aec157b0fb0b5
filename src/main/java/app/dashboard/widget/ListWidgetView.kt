/*
 * Draws one dashboard card in code and lets subclasses fill it. Subclasses turn their response
 * into label, value and optional table triples and pass them to showRows, which hides the loading
 * bar and replaces every row. resetWidget empties the rows and shows the bar again. setFilterValue
 * stores the filter id that a tap on the date label hands to filterCallback.
 */
package app.dashboard.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.map.AppUtils
import app.map2.BaseRetryView
import callback.FilterSelectionCallback
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.Table

/**
 * A dashboard card of labelled values: title, date-filter label (tapping it asks the host to open
 * the widget's date filter), one row per value and a loading bar until data arrives. A row that
 * carries a table opens it.
 */
open class ListWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseRetryView(context, attrs) {

    /**
     * Read only when the date label is tapped, so it can be set after construction, as the
     * two-argument constructor does after init has run.
     */
    var filterCallback: FilterSelectionCallback? = null
    private var selectedFilterId = 0
    /**
     * 8dp in pixels, for example 16 at density 2.0. Rows use half of it above and below.
     */
    private val padding = (8 * resources.displayMetrics.density).toInt()
    protected val titleView = TextView(context)
    private val dateFilterView = TextView(context)
    private val rowsView = LinearLayout(context)
    private val progressView = ProgressBar(context)

    init {
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.setPadding(padding, padding, padding, padding)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        dateFilterView.visibility = View.GONE
        dateFilterView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // Sends the id last given to setFilterValue, or 0 if none has been given.
        dateFilterView.setOnClickListener { filterCallback?.openFilterSelection(selectedFilterId) }
        rowsView.orientation = LinearLayout.VERTICAL
        card.addView(titleView)
        card.addView(dateFilterView)
        card.addView(progressView)
        card.addView(rowsView)
        addView(card)
        resetWidget()
    }

    /**
     * Delegates to the one-argument constructor first, so init and resetWidget have already run
     * when the callback is stored.
     */
    constructor(context: Context, openFilterSelectionCallback: FilterSelectionCallback?) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }

    override fun resetWidget() {
        rowsView.removeAllViews()
        showProgress()
    }

    /**
     * When visible is false the label is hidden, but its text and the stored id are still updated.
     */
    override fun setFilterValue(filterId: Int, selectedFilterValue: String?, visible: Boolean) {
        selectedFilterId = filterId
        dateFilterView.visibility = if (visible) View.VISIBLE else View.GONE
        dateFilterView.text = selectedFilterValue
    }

    /** Shows the title and the rows (label, value, table opened on tap). */
    protected fun showRows(title: String?, rows: List<Triple<String, String, Table?>>) {
        hideProgress()
        titleView.text = AppUtils.translate("3015", title)
        // Clearing before adding means each call shows only its own rows. An empty list leaves
        // just the title.
        rowsView.removeAllViews()
        for ((label, value, table) in rows) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.setPadding(0, padding / 2, 0, padding / 2)
            val labelView = TextView(context)
            // Labels go through the same translate call as the title. Values are shown as given.
            labelView.text = AppUtils.translate("3015", label)
            // Width 0 with weight 1 gives the label the space the value does not need, pushing the
            // value to the row's end.
            labelView.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            val valueView = TextView(context)
            valueView.text = value
            valueView.gravity = Gravity.END
            row.addView(labelView)
            row.addView(valueView)
            if (table != null) {
                // Only rows with a table get a click listener. It passes the table together with
                // the row's shown value text.
                row.setOnClickListener { AppUtils.openTableDetail(context, table, value) }
            }
            rowsView.addView(row)
        }
    }
}
