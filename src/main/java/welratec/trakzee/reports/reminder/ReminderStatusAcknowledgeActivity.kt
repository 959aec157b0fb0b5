/*
 * Lets the user acknowledge one reminder on a chosen date. The reminder arrives as an intent
 * extra, and onCreate asks ReminderViewModel for its figures at today's date. Each later date pick
 * is checked against the last acknowledgement date and triggers a new fetch. Two LiveData streams
 * drive the screen: reminderAckState fills the odometer, engine-hour and days rows, and
 * acknowledgeState closes the screen with RESULT_OK after the save menu item's acknowledgement
 * succeeds. The shared calendar holds the selected date and is the value both the fetch and the
 * acknowledgement use.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.map2.ViewResult
import app.ui.binding.ActivityReminderStatusAcknowledgeBinding
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusReportItem
import app.map.DateFormatter
import app.dashboard2.ReminderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReminderStatusAcknowledgeActivity :
    BaseActivity<ActivityReminderStatusAcknowledgeBinding>(ActivityReminderStatusAcknowledgeBinding::inflate),
    DatePickerDialog.OnDateSetListener {

    private lateinit var viewModel: ReminderViewModel
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Selected acknowledgement date. It starts at the current moment and changes only in
     * onDateSet, which puts the previous value back when a pick is rejected.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Reminder handed in by the caller. handleDetailResult also writes the fetched distance and
     * hour into it, and this same object is later passed to acknowledgeReminder.
     */
    private var reportItem: ReminderStatusReportItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        viewModel = ViewModelProvider(this)[ReminderViewModel::class.java]
        // The cast has no null handling, so the caller must put a ReminderStatusReportItem under
        // "reminderData"; a missing extra makes this cast throw.
        this.reportItem = intent.getSerializableExtra("reminderData") as ReminderStatusReportItem
        setActionBarTitleText(reportItem?.objectName)
        // Built from calendar before any pick has been made, so the dialog first opens on today.
        setupDatePicker()
        viewModel.reminderAckState.observe(this) { result ->

            handleDetailResult(result)
        }
        viewModel.acknowledgeState.observe(this) { result ->

            handleSaveResult(result)
        }
        binding.dateView.setOnValueTextViewClick {
            datePickerDialog.show()
        }
        // The first fetch uses today's date in the user's date format, the same format onDateSet
        // uses for later fetches.
        reportItem?.let {
            viewModel.fetchReminderData(
                it,
                DateFormatter.format(calendar, sessionManager.userDateFormat)
            )
            toggleProgress(false)
        }
    }

    /**
     * Shows only the rows the reminder tracks. All three rows are hidden first, then each is shown
     * again by its own flag, so a reminder with only isHour set shows just the hour row. The
     * fetched odometer and engine hour are copied into reportItem before the labels are filled.
     */
    private fun handleDetailResult(result: ViewResult<ReminderStatusAckItem>?) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                reportItem?.let {
                    binding.distanceView.visibility = View.GONE
                    binding.hourView.visibility = View.GONE
                    binding.daysView.visibility = View.GONE
                    if (it.isDistance) {
                        binding.distanceView.visibility = View.VISIBLE
                    }
                    if (it.isHour) {
                        binding.hourView.visibility = View.VISIBLE
                    }
                    if (it.isDate) {
                        binding.daysView.visibility = View.VISIBLE
                    }
                    it.distance = result.data.odometer
                    it.hour = result.data.engineHour
                }
                // The date label follows calendar, which onDateSet has already moved to the new
                // day before it asks for this fetch.
                binding.dateView.setValueText(
                    DateFormatter.format(
                        calendar,
                        sessionManager.userDateFormat
                    )
                )
                binding.distanceView.setValueText(result.data.odometer.toString())
                binding.hourView.setValueText(result.data.engineHour.toString())
                binding.daysView.setValueText(result.data.days.toString())
            }
            is ViewResult.Failure -> showError(result.message)
            else -> Unit
        }
    }

    /**
     * A successful acknowledgement returns RESULT_OK to the caller and finishes the screen. A
     * failure keeps the screen open and shows the message.
     */
    private fun handleSaveResult(result: ViewResult<*>?) {
        hideLoading()
        when (result) {
            is ViewResult.Success<*> -> {
                showErrorToast(getString(R.string.acknowledged_successfully))
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ViewResult.Failure -> showError(result.message)
            else -> Unit
        }
    }

    private fun setupDatePicker() {
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        datePickerDialog = DatePickerDialog(this, this, year, month, day)
        // Caps the picker at the current instant, so no future day can be chosen.
        datePickerDialog.datePicker.maxDate = Date().time
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sends the reminder together with the selected calendar. The outcome arrives later through
     * acknowledgeState and handleSaveResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            reportItem?.let {
                viewModel.acknowledgeReminder(it, calendar)
                toggleProgress(false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Accepts a day only when it is strictly after the last acknowledgement date. The picked day,
     * month and year go into calendar first, but calendar's time of day is unchanged, so a
     * midnight copy is used for the comparison. Example: if the last acknowledgement is day D, it
     * parses to midnight of D. Picking D gives an equal midnight, before() is false, and the pick
     * is rejected. Picking D+1 passes and a new fetch starts.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Snapshot taken before calendar changes, so a rejected pick can restore the last accepted
        // day.
        val previous = calendar.clone() as Calendar
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        reportItem?.let { reportItem ->
            try {
                val simpleDateFormat = SimpleDateFormat(sessionManager.userDateFormat, Locale.ENGLISH)
                // lastAcknowledgeDate is read with the same user format used for display. Text
                // that format cannot parse throws, and the catch below ends the handler without a
                // new fetch.
                val date = simpleDateFormat.parse(reportItem.lastAcknowledgeDate)
                if (date != null) {
                    val pickedDay = calendar.clone() as Calendar
                    pickedDay[Calendar.HOUR_OF_DAY] = 0
                    pickedDay[Calendar.MINUTE] = 0
                    pickedDay[Calendar.SECOND] = 0
                    pickedDay[Calendar.MILLISECOND] = 0
                    if (date.before(pickedDay.time)) {
                        viewModel.fetchReminderData(
                            reportItem,
                            DateFormatter.format(calendar, sessionManager.userDateFormat)
                        )
                        toggleProgress(false)
                    } else {
                        // Puts the snapshot back, so the selection stays on the last accepted day.
                        calendar = previous
                        showErrorToast(getString(R.string.acknowledge_date_validation_message) + " " + reportItem.lastAcknowledgeDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
