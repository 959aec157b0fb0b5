/*
 * Sorts playback marker details ascending by date; it compares exactly as
 * MarkerDetailDateComparator does, so both give the same order.
 */
package welratec.trakzee.main

import welratec.trakzee.models.PlayBackMarkerDetail

class MarkerDetailDateSortComparator : Comparator<PlayBackMarkerDetail<*>> {
    override fun compare(
        playBackMarkerDetail1: PlayBackMarkerDetail<*>,
        playBackMarkerDetail2: PlayBackMarkerDetail<*>
    ): Int {
        return compareBy<PlayBackMarkerDetail<*>> {
            it.date
        }.compare(playBackMarkerDetail1, playBackMarkerDetail2)
    }
}
