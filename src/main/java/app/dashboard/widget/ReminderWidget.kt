package app.dashboard.widget

import android.content.Context
import callback.FilterSelectionCallback
import welratec.trakzee.models.WidgetBean

/**
 * The reminder widget: the maintenance and the renewal reminders (due, overdue) each add their
 * rows under their own header.
 */
class ReminderWidget(context: Context, callback: FilterSelectionCallback? = null) : ListWidgetView(context, callback) {
    constructor(context: Context) : this(context, null)

    private val beans = LinkedHashMap<Int, WidgetBean>()

    fun setData(widgetBean: WidgetBean) {
        beans[widgetBean.widgetId] = widgetBean
        val rows = beans.values.flatMap { bean ->
            bean.widgetData.map { Triple(bean.widgetHeader + " - " + it.labels.joinToString(" "), it.value ?: "", it.table) }
        }
        showRows(beans.values.first().widgetHeader, rows)
    }
}
