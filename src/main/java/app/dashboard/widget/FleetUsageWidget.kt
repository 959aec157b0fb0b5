/*
 * Builds the fleet usage card's rows in a fixed order: the three figures present as value-and-unit
 * text, then, if the chart has points, a heading row from its axis labels and one row per point,
 * all passed to showRows.
 */
package app.dashboard.widget

import android.content.Context
import callback.FilterSelectionCallback
import welratec.trakzee.models.DashboardFleetUsageBean

/** The fleet usage widget: average driving time, average and total distance, distance per vehicle. */
class FleetUsageWidget(context: Context, callback: FilterSelectionCallback? = null) : ListWidgetView(context, callback) {
    constructor(context: Context) : this(context, null)

    fun setData(data: DashboardFleetUsageBean) {
        val rows = ArrayList<Triple<String, String, welratec.trakzee.models.Table?>>()
        // Value and unit are joined by a space and trimmed, so a value of 42 with an empty unit
        // shows as 42.
        data.avgDrivingTime?.let { rows.add(Triple(it.label, "${it.value} ${it.unit}".trim(), null)) }
        data.avgDistance?.let { rows.add(Triple(it.label, "${it.value} ${it.unit}".trim(), null)) }
        data.totalDistance?.let { rows.add(Triple(it.label, "${it.value} ${it.unit}".trim(), null)) }
        // The axis-label heading is added only when there are points, so an empty chart adds no
        // heading on its own.
        data.chartData?.takeIf { !it.chartValue.isNullOrEmpty() }?.let { rows.add(Triple(it.xLabel ?: "", it.y1Label ?: "", null)) }
        data.chartData?.chartValue?.forEach { rows.add(Triple(it.x ?: "", it.y1.toString(), null)) }
        showRows(data.widgetHeader, rows)
    }
}
