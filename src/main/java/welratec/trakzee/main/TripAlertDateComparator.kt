/*
 * Orders trip Alert items by alertDate ascending, using a compareBy comparator built anew on each
 * call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripAlertDateComparator : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(alert1: TripWisePlaybackItem.Trip.Alert, alert2: TripWisePlaybackItem.Trip.Alert): Int {
        return compareBy<TripWisePlaybackItem.Trip.Alert> {
            it.alertDate
        }.compare(alert1, alert2)
    }
}
