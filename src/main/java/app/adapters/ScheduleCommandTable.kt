package app.adapters

import androidx.core.content.ContextCompat
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import table.TitleItem
import welratec.trakzee.models.ScheduleCommandItem

/**
 * The scheduled device commands table. The command column (3) is highlighted; a tap on it reports
 * the row's item (its execution history), a tap elsewhere on the row is the row click.
 */
class ScheduleCommandTable(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    private val listener: ScheduleCommandListener
) : ReportTableAdapter<ScheduleCommandItem>(fixTableLayout, titles, bottomText, cornerText) {

    interface ScheduleCommandListener {
        fun onCommandClick(item: ScheduleCommandItem)
    }

    init {
        val context = fixTableLayout.context
        setRowBinder { position, textViews, _ ->
            val item = getItem(position)
            if (textViews.size > 3) {
                val command = textViews[3]
                command.setTextColor(ContextCompat.getColor(context, R.color.color_highlight))
                command.setOnClickListener { listener.onCommandClick(item) }
            }
        }
    }
}
