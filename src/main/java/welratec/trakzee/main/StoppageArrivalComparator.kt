/*
 * Orders Stoppage items by arrivalMillis, earliest arrival first, through a compareBy comparator
 * created on every compare call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class StoppageArrivalComparator : Comparator<TripWisePlaybackItem.Stoppage> {
    override fun compare(stoppage1: TripWisePlaybackItem.Stoppage, stoppage2: TripWisePlaybackItem.Stoppage): Int {
        return compareBy<TripWisePlaybackItem.Stoppage> {
            it.arrivalMillis
        }.compare(stoppage1, stoppage2)
    }
}
