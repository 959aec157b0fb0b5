package app.dashboard.widget

import android.content.Context
import callback.FilterSelectionCallback
import welratec.trakzee.models.WidgetBean

/** A widget shown as a list of rows (object mode, object and driver with more alerts, object type, model-wise devices). */
class TableWidget(context: Context, callback: FilterSelectionCallback? = null) : ListWidgetView(context, callback) {
    constructor(context: Context) : this(context, null)

    var widgetData: WidgetBean? = null
    var widgetType = 0

    fun bindWidget(widgetBean: WidgetBean, widgetType: Int) {
        this.widgetData = widgetBean
        this.widgetType = widgetType
        showRows(widgetBean.widgetHeader, widgetBean.widgetData.map {
            Triple(it.labels.joinToString(" "), "${it.value ?: ""} ${it.unit}".trim(), if (it.isClickable) it.table else null)
        })
    }
}
