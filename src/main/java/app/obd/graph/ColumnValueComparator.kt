/*
 * Orders engine temperature summary rows by the one column named by the key it is built with. The
 * fragment builds a new one for each sort request from the tapped column's key.
 */
package app.obd.graph

import welratec.trakzee.models.EngineTempretureSummaryModel

class ColumnValueComparator(val key: String) :
    Comparator<EngineTempretureSummaryModel> {
    override fun compare(
        left: EngineTempretureSummaryModel,
        right: EngineTempretureSummaryModel
    ): Int {
        // Object, running and idle are compared as text, ignoring case, and the other columns by
        // their own natural order. An unknown or empty key makes every pair equal, so that sort
        // has nothing to order by.
        return when (key) {
            "object" -> left.objectNumber.compareTo(
                right.objectNumber,
                true
            )
            "distance" -> left.distance.compareTo(right.distance)
            "running" -> left.running.compareTo(
                right.running,
                true
            )
            "idle" -> left.idle.compareTo(
                right.idle,
                true
            )
            "min_temperature" -> left.minTemperature.compareTo(right.minTemperature)
            "max_temperature" -> left.maxTemperature.compareTo(right.maxTemperature)
            "no_of_times_below_ideal" -> left.noBelowIdeal.compareTo(right.noBelowIdeal)
            "no_of_times_above_ideal" -> left.noAboveIdeal.compareTo(right.noAboveIdeal)
            else -> 0
        }
    }
}
