package app.map

import android.content.Context
import app.models.DateRangeItem
import com.rmadeindia.rvms.bike.R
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
    fun formatDate(pattern: String, date: Date): String = formatDate(date, pattern)

    /** The instant in millis written with the pattern. */
    fun formatMillis(pattern: String, millis: Long): String = formatDate(Date(millis), pattern)

    /** The user's time pattern: 24-hour when the server's time format says so, else 12-hour. */
    fun getTimeFormat(settings: MapSettings): String =
        if (settings.serverTimeFormat == "24 hour") "HH:mm" else "hh:mm a"

    @JvmStatic
    fun format(calendar: Calendar, pattern: String): String = formatDate(calendar.time, pattern)

    /** A date in the given pattern, in UTC (the server's time zone). */
    @JvmStatic
    fun utcDate(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(date)

    /** A Date or epoch milliseconds in the given pattern. */
    @JvmStatic
    fun format(pattern: String, value: Any): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(value)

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
            "thisWeekSunToday" -> from.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - from.get(Calendar.DAY_OF_WEEK))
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

    /** Rows of the date filter: position, label, range key (getCalendarRange); 0 is the custom range. */
    private fun rangeItems(context: Context, vararg indexes: Int): ArrayList<DateRangeItem> {
        val all = listOf(
            DateRangeItem(0, context.getString(R.string.custom), "custom"),
            DateRangeItem(1, context.getString(R.string.today), "today"),
            DateRangeItem(2, context.getString(R.string.yestrd), "yesterday"),
            DateRangeItem(3, context.getString(R.string.this_week_sun_today), "thisWeekSunToday"),
            DateRangeItem(4, context.getString(R.string.last_week_mon_sunday), "lastWeekMonSun"),
            DateRangeItem(5, context.getString(R.string.this_month), "thisMonth"),
            DateRangeItem(6, context.getString(R.string.last_month), "lastMonth"),
            DateRangeItem(7, context.getString(R.string.last_7_days), "lastSevenDays"),
        )
        return ArrayList(all.filter { indexes.isEmpty() || it.index in indexes })
    }

    @JvmStatic fun getDefaultRange(context: Context) = rangeItems(context)
    @JvmStatic fun getTireChartRange(context: Context) = rangeItems(context)
    @JvmStatic fun getScheduleRange(context: Context) = rangeItems(context)
    @JvmStatic fun getPlaybackRange(context: Context) = rangeItems(context, 0, 1, 2)
    @JvmStatic fun getDashboardRange(context: Context, indexes: ArrayList<Int>) = rangeItems(context, *indexes.toIntArray())

    @JvmStatic fun getDateRange(key: String) = getCalendarRange(key)
    @JvmStatic fun getWeeklyRange(key: String) = getCalendarRange(key)
    @JvmStatic fun getMonthlyRange(key: String) = getCalendarRange(key)
    @JvmStatic fun getQuarterlyRange(key: String) = getCalendarRange(key)
    @JvmStatic fun getYearlyRange(key: String) = getCalendarRange(key)
}
