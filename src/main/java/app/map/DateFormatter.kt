package app.map

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date ranges and date texts the screens share. */
object DateFormatter {
    const val DISPLAY_FORMAT = "dd-MM-yyyy HH:mm"

    /** Start of the default range: today at 00:00:00. */
    @JvmStatic
    fun getStartCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** End of the default range: now. */
    @JvmStatic
    fun getEndCalendar(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun getDefaultFromDate(): Calendar = getStartCalendar()

    @JvmStatic
    fun getDefaultToDate(): Calendar = getEndCalendar()

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    @JvmStatic
    fun format(calendar: Calendar, pattern: String): String = formatDate(calendar.time, pattern)

    /**
     * [from, to] of a named range: today, yesterday, thisWeekSunToday, lastWeekMonSun, thisMonth,
     * lastSevenDays, lastMonth (any other name). "to" is now for ranges that end today, else the
     * last millisecond of the range.
     */
    @JvmStatic
    fun getCalendarRange(rangeKey: String): ArrayList<Calendar> {
        val from = getStartCalendar()
        val to = getEndCalendar()
        when (rangeKey) {
            "today" -> {}
            "yesterday" -> {
                from.add(Calendar.DAY_OF_MONTH, -1)
                to.timeInMillis = getStartCalendar().timeInMillis - 1
            }
            "thisWeekSunToday" -> from.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            "lastWeekMonSun" -> {
                // Monday to Sunday of the week before the current Monday-based week.
                val daysSinceMonday = (from.get(Calendar.DAY_OF_WEEK) + 5) % 7
                from.add(Calendar.DAY_OF_MONTH, -daysSinceMonday - 7)
                to.timeInMillis = from.timeInMillis
                to.add(Calendar.DAY_OF_MONTH, 7)
                to.add(Calendar.MILLISECOND, -1)
            }
            "thisMonth" -> from.set(Calendar.DAY_OF_MONTH, 1)
            "lastSevenDays" -> from.add(Calendar.DAY_OF_MONTH, -6)
            else -> {
                from.set(Calendar.DAY_OF_MONTH, 1)
                from.add(Calendar.MONTH, -1)
                to.timeInMillis = getStartCalendar().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis - 1
            }
        }
        return arrayListOf(from, to)
    }
}
