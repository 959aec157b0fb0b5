package app.dashboard.widget

import android.content.Context
import welratec.trakzee.models.ElockBatteryStatusBean

/** The e-lock battery status widget: e-locks per battery level. */
class ElockBatteryStatusWidget(context: Context) : ListWidgetView(context) {
    fun setData(data: ElockBatteryStatusBean) {
        showRows(data.widgetHeader, data.widgetData.map {
            Triple(it.labels.joinToString(" "), it.value ?: "", if (it.isClickable) it.table else null)
        })
    }
}
