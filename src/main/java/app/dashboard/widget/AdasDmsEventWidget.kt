package app.dashboard.widget

import android.content.Context
import welratec.trakzee.models.AdasDmsEventItem

/** The ADAS (121) or DMS (122) events widget: the count of each event type. */
class AdasDmsEventWidget(context: Context) : ListWidgetView(context) {
    var widgetType = 0

    fun bindWidget(data: AdasDmsEventItem, widgetType: Int) {
        this.widgetType = widgetType
        showRows(data.widgetHeader, data.widgetData.map {
            Triple(it.labels.joinToString(" "), it.value ?: "", if (it.isClickable) it.table else null)
        })
    }
}
