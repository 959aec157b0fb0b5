/*
 * Orders TollInfo items by arrivalMillis, so earlier tolls sort before later ones, via a compareBy
 * comparator built per call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TollArrivalComparator : Comparator<TripWisePlaybackItem.TollInfo> {
    override fun compare(toll1: TripWisePlaybackItem.TollInfo, toll2: TripWisePlaybackItem.TollInfo): Int {
        return compareBy<TripWisePlaybackItem.TollInfo> {
            it.arrivalMillis
        }.compare(toll1, toll2)
    }
}
