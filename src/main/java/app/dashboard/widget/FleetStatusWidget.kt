package app.dashboard.widget

import android.content.Context
import welratec.trakzee.models.DashboardStatusBean

/** The fleet status widget: the count of vehicles per status (reloaded by the dashboard's timer). */
class FleetStatusWidget(context: Context) : ListWidgetView(context) {

    /** Shown while the timer's reload runs, so the widget keeps its last counts. */
    fun showContent() {
        hideProgress()
    }

    fun setData(data: DashboardStatusBean) {
        showRows(data.widgetHeader, data.widgetData.map { Triple(it.label, it.value, null) })
    }
}
