package app.dashboard.widget

import android.content.Context
import welratec.trakzee.models.ElockViolationBean

/** The e-lock violation widget (code 102): violations per type in the chosen range. */
class ElockViolationWidget(context: Context) : ListWidgetView(context) {
    var widgetType = 0

    fun bindData(data: ElockViolationBean, widgetType: Int) {
        this.widgetType = widgetType
        showRows(data.widgetHeader, data.widgetData.map {
            Triple(it.labels.joinToString(" "), it.value ?: "", if (it.isClickable) it.table else null)
        })
    }
}
