package app.filter

import android.content.Context
import app.dashboard.widget.ListWidgetView
import welratec.trakzee.models.WidgetBean

/** The work efficiency widget: working hours and their share of the range. */
class ProgressWidget(context: Context) : ListWidgetView(context) {
    var widgetType = 0

    fun bindData(widgetBean: WidgetBean, widgetType: Int) {
        this.widgetType = widgetType
        showRows(widgetBean.widgetHeader, widgetBean.widgetData.map {
            Triple(it.labels.joinToString(" "), "${it.value ?: ""} ${it.unit}".trim(), if (it.isClickable) it.table else null)
        })
    }
}
