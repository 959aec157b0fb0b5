/*
 * Orders Inactive playback items by inactiveDateTime, earliest first, using a compareBy comparator
 * that is built on each compare call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class InactiveDateComparator : Comparator<TripWisePlaybackItem.Inactive> {
    override fun compare(
        inactive1: TripWisePlaybackItem.Inactive,
        inactive2: TripWisePlaybackItem.Inactive
    ): Int {
        return compareBy<TripWisePlaybackItem.Inactive> {
            it.inactiveDateTime
        }.compare(inactive1, inactive2)
    }
}
