/*
 * Orders trip alerts ascending by alertDate, the same as TripAlertDateComparator, so the two give
 * identical results.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripAlertSortComparator : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(alert1: TripWisePlaybackItem.Trip.Alert, alert2: TripWisePlaybackItem.Trip.Alert): Int {
        return compareBy<TripWisePlaybackItem.Trip.Alert> {
            it.alertDate
        }.compare(alert1, alert2)
    }
}
