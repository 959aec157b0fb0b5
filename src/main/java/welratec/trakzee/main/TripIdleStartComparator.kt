/*
 * Orders trip Idle entries by startDateTime, earliest start first, via a compareBy comparator
 * created on each compare call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripIdleStartComparator : Comparator<TripWisePlaybackItem.Trip.Idle> {
    override fun compare(tripIdle1: TripWisePlaybackItem.Trip.Idle, tripIdle2: TripWisePlaybackItem.Trip.Idle): Int {
        return compareBy<TripWisePlaybackItem.Trip.Idle> {
            it.startDateTime
        }.compare(tripIdle1, tripIdle2)
    }
}
