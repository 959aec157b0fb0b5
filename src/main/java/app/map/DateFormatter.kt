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
}
