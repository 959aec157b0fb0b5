package welratec.trakzee.reports.vehicletireallocation

import welratec.trakzee.models.EventModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class ColumnComparator(private val column: Int) : Comparator<EventModel> {
    // The date column as the table shows it, e.g. "17-12-2026 07:10:00".
    private val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)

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
        // Dates compare by time; a date that does not read sorts first.
        if (column == 1) return compareValues(dateFormat.parse(v1, ParsePosition(0)), dateFormat.parse(v2, ParsePosition(0)))
        // The other columns are compared as text without case.
        return v1.compareTo(v2, ignoreCase = true)
    }
}
