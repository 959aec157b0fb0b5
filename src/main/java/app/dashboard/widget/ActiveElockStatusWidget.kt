package app.dashboard.widget

import android.content.Context
import welratec.trakzee.models.ActiveElockStatusBean

/** The active e-lock status widget: locked and unlocked e-locks. */
class ActiveElockStatusWidget(context: Context) : ListWidgetView(context) {
    fun setData(data: ActiveElockStatusBean) {
        showRows(data.widgetHeader, data.chartData?.chartValue?.map { Triple(it.x ?: "", it.y1.toString(), null) } ?: emptyList())
    }
}
