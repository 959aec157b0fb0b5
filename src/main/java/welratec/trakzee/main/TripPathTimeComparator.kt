/*
 * Orders trip Path entries by time ascending, delegating to a compareBy comparator built on each
 * compare call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.TripWisePlaybackItem

class TripPathTimeComparator : Comparator<TripWisePlaybackItem.Trip.Path> {
    override fun compare(path1: TripWisePlaybackItem.Trip.Path, path2: TripWisePlaybackItem.Trip.Path): Int {
        return compareBy<TripWisePlaybackItem.Trip.Path> {
            it.time
        }.compare(path1, path2)
    }
}
