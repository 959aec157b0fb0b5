/*
 * Builds an AlertDialog with one or two tappable date labels tied to the calFrom and calTo
 * calendars. Tapping a label opens the platform DatePickerDialog and, when hours are shown, a
 * TimePickerDialog after it. The pickers change that calendar in place and then redraw its label.
 * Most setters only store options that showDialog, pick and apply read later. OK calls apply,
 * which checks order and the allowed span before handing clones of both calendars to the listener.
 * Cancel calls onCancel, and any dismissal calls onPickerClosed.
 */
package app.filter

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The custom range picker of the date filters: a dialog with the "from" and "to" date-times, each
 * chosen with the platform date picker (then the time picker when hours are shown); Apply gives
 * the range to the BackPressListener.
 */
class DateTimePickerDialog(
    private val activity: Activity,
    private val isFromSingleVehicle: Boolean = false,
    private val singleDate: Boolean = false,
) {

    interface BackPressListener {
        fun onDateTimeSelected(calFrom: Calendar, calTo: Calendar)
        fun onCancel()
        fun onPickerClosed()
    }

    private var listener: BackPressListener? = null
    /**
     * Span allowed by apply when maxRangeMonths is 0; setListener sets it, and the default is 31
     * days.
     */
    private var maxRangeDays = 31
    private var displayDays = true
    private var displayHours = true
    private var displayMinutes = true
    private var displayAmPm = true
    private var minDate: Date? = null
    /**
     * Zero means the day limit applies; a positive value uses a month limit instead.
     */
    private var maxRangeMonths = 0
    /**
     * Starts from the constructor's singleDate. In this mode only the from label is shown, and
     * apply copies from into to.
     */
    private var singleDateMode = singleDate
    /**
     * Both start at the current time and the pickers change them in place; the listener gets
     * clones, so later picks do not alter a range it already holds.
     */
    private val calFrom = Calendar.getInstance()
    private val calTo = Calendar.getInstance()
    private var dialog: AlertDialog? = null

    fun setListener(listener: BackPressListener, maxRangeDays: Int) {
        this.listener = listener
        this.maxRangeDays = maxRangeDays
    }

    fun setDisplayDays(show: Boolean) { displayDays = show }
    fun setDisplayHours(show: Boolean) { displayHours = show }
    fun setDisplayMinutes(show: Boolean) { displayMinutes = show }
    fun setDisplayAmPm(show: Boolean) { displayAmPm = show }
    fun setMinDate(date: Date) { minDate = date }
    fun setMaxRangeMonths(months: Int) { maxRangeMonths = months }
    fun setSingleDateMode(single: Boolean) { singleDateMode = single }

    /**
     * Copies only the millis, so the caller's calendars are neither shared nor changed by later
     * picks.
     */
    fun setSelectedRange(from: Calendar, to: Calendar) {
        calFrom.timeInMillis = from.timeInMillis
        calTo.timeInMillis = to.timeInMillis
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    private var title: CharSequence? = null
    private var maxDate: Date? = null

    fun setTitle(title: CharSequence?) { this.title = title }

    /** The latest date the picker offers (by default now). */
    fun setMaxDate(date: Date) { maxDate = date }

    /** The date (and time) the picker starts at. */
    fun setDefaultDate(date: Date) {
        // Both ends get the same instant, which apply accepts as a zero-length range.
        calFrom.time = date
        calTo.time = date
    }

    fun showDialog() {
        // Minutes appear only with hours; Locale.ENGLISH keeps the label format the same on every
        // device locale.
        val pattern = if (displayHours) "dd-MM-yyyy HH:mm" else "dd-MM-yyyy"
        val fmt = SimpleDateFormat(pattern, Locale.ENGLISH)
        val tvFrom = TextView(activity).apply { text = fmt.format(calFrom.time); setPadding(40, 30, 40, 30) }
        val tvTo = TextView(activity).apply { text = fmt.format(calTo.time); setPadding(40, 30, 40, 30) }
        // Each label's picker writes into its own calendar, then redraws only that label.
        tvFrom.setOnClickListener { pick(calFrom) { tvFrom.text = fmt.format(calFrom.time) } }
        tvTo.setOnClickListener { pick(calTo) { tvTo.text = fmt.format(calTo.time) } }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tvFrom)
            // In single-date mode the to label is left out.
            if (!singleDateMode) addView(tvTo)
        }
        // AlertDialog buttons also dismiss the dialog, so OK closes it even when apply refuses the
        // range. Both buttons therefore reach onPickerClosed through the dismiss listener.
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> apply() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
            .setOnDismissListener { listener?.onPickerClosed() }
            .create()
        // The two flags are read only here, so their setters take effect on the next showDialog.
        dialog?.apply { setCancelable(cancelable); setCanceledOnTouchOutside(cancelOnTouchOutside) }
        dialog?.show()
    }

    private fun pick(cal: Calendar, done: () -> Unit) {
        // cal.set(y, m, d) keeps the earlier time of day; m is zero-based, as Calendar expects.
        val picker = DatePickerDialog(activity, { _, y, m, d ->
            cal.set(y, m, d)
            if (displayHours) {
                // The last argument asks for a 24-hour clock when AM/PM is not shown.
                TimePickerDialog(activity, { _, h, min ->
                    cal.set(Calendar.HOUR_OF_DAY, h)
                    // With minutes hidden the minute becomes 0, so 14:37 turns into 14:00; seconds
                    // stay as they were.
                    cal.set(Calendar.MINUTE, if (displayMinutes) min else 0)
                    done()
                }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), !displayAmPm).show()
            } else done()
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        // minDate limits only the date. maxDate defaults to the time the picker opens, so later
        // days cannot be chosen.
        minDate?.let { picker.datePicker.minDate = it.time }
        picker.datePicker.maxDate = maxDate?.time ?: System.currentTimeMillis()
        picker.show()
    }

    /** Gives the chosen range to the listener; "to" before "from", or a range longer than allowed, is not taken. */
    fun apply() {
        // A range is taken only if to is not before from and not after from plus the limit.
        if (singleDateMode) calTo.timeInMillis = calFrom.timeInMillis
        // Equal from and to pass this check.
        if (calTo.before(calFrom)) return
        // Example: from 1 March 10:00 with maxRangeDays 31 gives a limit of 1 April 10:00, so to
        // at 10:00 passes and 10:01 is refused. With maxRangeMonths 1, from 31 January gives a
        // limit on the last day of February, since Calendar clamps the day.
        val limit = (calFrom.clone() as Calendar).apply {
            if (maxRangeMonths > 0) add(Calendar.MONTH, maxRangeMonths) else add(Calendar.DAY_OF_MONTH, maxRangeDays)
        }
        // A refused range returns silently and the listener hears nothing.
        if (calTo.after(limit)) return
        listener?.onDateTimeSelected(calFrom.clone() as Calendar, calTo.clone() as Calendar)
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    private var cancelable = true
    private var cancelOnTouchOutside = true

    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
    fun setCanceledOnTouchOutside(cancel: Boolean) { cancelOnTouchOutside = cancel }

    /** Closes the picker once a range is taken; the next showDialog starts from the selected range. */
    fun refresh() = dismissDialog()
}
