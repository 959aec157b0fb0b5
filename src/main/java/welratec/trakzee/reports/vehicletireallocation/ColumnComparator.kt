package welratec.trakzee.reports.vehicletireallocation

import welratec.trakzee.models.EventModel

class ColumnComparator(private val column: Int) : Comparator<EventModel> {
    override fun compare(o1: EventModel, o2: EventModel): Int {
        // Columns 0 to 3 are event, date, by and description; any other column makes every pair
        // compare as equal.
        val v1: String = when (column) {
            0 -> o1.event
            1 -> o1.eventDate
            2 -> o1.eventBy
            3 -> o1.description
            else -> return 0
        }
        val v2: String = when (column) {
            0 -> o2.event
            1 -> o2.eventDate
            2 -> o2.eventBy
            3 -> o2.description
            else -> return 0
        }
        // Dates are compared as text without case, so "10/01" sorts before "9/01".
        return v1.compareTo(v2, ignoreCase = true)
    }
}
