/*
 * Orders playback marker details of any type argument by date, earliest first, using a compareBy
 * comparator built on each call.
 */
package welratec.trakzee.main

import welratec.trakzee.models.PlayBackMarkerDetail

class MarkerDetailDateComparator : Comparator<PlayBackMarkerDetail<*>> {
    override fun compare(
        markerDetail1: PlayBackMarkerDetail<*>,
        markerDetail2: PlayBackMarkerDetail<*>
    ): Int {
        return compareBy<PlayBackMarkerDetail<*>> {
            it.date
        }.compare(markerDetail1, markerDetail2)
    }
}
