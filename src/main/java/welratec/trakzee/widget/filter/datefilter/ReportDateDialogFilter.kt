/*
 * Activity that lets the user choose a report date range and returns it to its caller through
 * setResult. init reads the launch extras and picks one preset list, in the order tire chart,
 * playback, schedule, dashboard, default. It shows that list through DateRangeAdapter, which calls
 * back into this activity. onRangeCleared configures and opens DateTimePickerDialog, whose
 * confirmed choice arrives in onDateTimeSelected, while a preset row arrives in
 * onDateRangeSelected. Both results carry from and to in milliseconds plus datePosition, with 0
 * marking a range chosen in the picker.
 */
package welratec.trakzee.widget.filter.datefilter

import app.adapters.DateRangeAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ReportDateFilterBinding
import app.map.DateFormatter
import java.util.Calendar

class ReportDateDialogFilter :
    BaseActivity<ReportDateFilterBinding>(ReportDateFilterBinding::inflate),
    DateRangeAdapter.DateRangeListener,
    DateTimePickerDialog.BackPressListener {

    /**
     * Created in init; while it is null, onDateTimeSelected does nothing.
     */
    private var presenter: DateTimePickerDialog? = null
    private var dateAdapter: DateRangeAdapter? = null
    private var playbackDateRange: Boolean = false
    private var tireChartDateRange: Boolean = false
    private var hasDashboardRange: Boolean = false
    /**
     * Serialized list from the caller; only a non-empty list switches to the dashboard presets.
     */
    private var dashboardDateRange: ArrayList<Int>? = null
    /**
     * Selected row, default 1. 0 stands for a range chosen in the picker and makes init restore
     * the passed from and to.
     */
    private var datePosition: Int = 1
    private var showTime: Boolean = true
    private var showInterval: Boolean = true
    private var calFrom = Calendar.getInstance()
    private var calTo = Calendar.getInstance()

    private fun init() {
        datePosition = intent.getIntExtra("datePosition", 1)
        showTime = intent.getBooleanExtra("showTime", true)
        playbackDateRange = intent.getBooleanExtra("playbackDateRange", false)
        tireChartDateRange = intent.getBooleanExtra("tireChartDateRange", false)
        if (intent.getSerializableExtra("dashboardDateRange") != null) {
            dashboardDateRange =
                intent.getSerializableExtra("dashboardDateRange") as ArrayList<Int>
            hasDashboardRange = dashboardDateRange!!.isNotEmpty()
        }
        val isFromSingleVehicle =
            intent.getBooleanExtra("isFromSingleVehicle", false)
        val isScheduleReport = intent.getBooleanExtra("isScheduleReport", false)
        showInterval = intent.getBooleanExtra("showInterval", true)

        // Starts the range at midnight today, while calTo keeps the current time. Both are
        // overwritten below when datePosition is 0.
        calFrom[Calendar.HOUR_OF_DAY] = 0
        calFrom[Calendar.MINUTE] = 0
        calFrom[Calendar.SECOND] = 0
        dateAdapter = DateRangeAdapter(this)
        // Only one preset list is used: tire chart beats playback, which beats schedule report,
        // which beats a non-empty dashboard range, which beats the default list. For example,
        // playbackDateRange and isScheduleReport both true gives the playback list.
        if (tireChartDateRange) {
            dateAdapter!!.setDateRange(
                DateFormatter.getTireChartRange(this),
                datePosition
            )
        } else if (playbackDateRange) {
            dateAdapter!!.setDateRange(
                DateFormatter.getPlaybackRange(this),
                datePosition,
                playbackDateRange
            )
        } else {
            if (isScheduleReport) {
                dateAdapter!!.setDateRange(
                    DateFormatter.getScheduleRange(this),
                    datePosition,
                    playbackDateRange,
                    isScheduleReport
                )
            } else {
                if (hasDashboardRange) {
                    dateAdapter!!.setDateRange(
                        DateFormatter.getDashboardRange(this, dashboardDateRange!!),
                        datePosition,
                        playbackDateRange,
                        isScheduleReport,
                        hasDashboardRange
                    )
                } else {
                    dateAdapter!!.setDateRange(
                        DateFormatter.getDefaultRange(this),
                        datePosition,
                        playbackDateRange
                    )
                }
            }
        }
        binding.dateRangeList.layoutManager = LinearLayoutManager(this)
        // With datePosition 0 the previous custom range is restored, where a missing extra gives 0
        // ms (the epoch), and the adapter marks row 0 as selected.
        if (datePosition == 0) {
            calFrom.timeInMillis = intent.getLongExtra("from", 0)
            calTo.timeInMillis = intent.getLongExtra("to", 0)
            dateAdapter?.setSelectedPosition(datePosition)
        }
        binding.dateRangeList.adapter = dateAdapter
        presenter = DateTimePickerDialog(this, isFromSingleVehicle)
        presenter!!.setListener(this, 31)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setHomeIconResource(R.drawable.ic_close_new)

        init()
    }

    /**
     * Configures the picker before showing it. The day, hour, minute and AM/PM columns follow
     * showTime. With showInterval, the earliest date comes from sessionManager.dataStorageDays and
     * the span is capped at one month. The picker opens on the current calFrom to calTo range in
     * two-date mode.
     */
    override fun onRangeCleared() {
        presenter?.setDisplayDays(showTime)
        presenter?.setDisplayHours(showTime)
        presenter?.setDisplayMinutes(showTime)
        presenter?.setDisplayAmPm(showTime)
        if (showInterval) {
            val minuteCal = Calendar.getInstance()
            val field =
                if (sessionManager.dataStorageDays > 0) Calendar.DAY_OF_MONTH else Calendar.MONTH
            // Counts today as day one. With dataStorageDays = 7 the amount is -6, so the earliest day
            // is six days back at 00:00. With dataStorageDays 0 or less it goes back three months
            // instead.
            val amount =
                if (sessionManager.dataStorageDays > 0) -(sessionManager.dataStorageDays - 1) else -3
            minuteCal.add(field, amount)
            minuteCal[Calendar.HOUR_OF_DAY] = 0
            minuteCal[Calendar.MINUTE] = 0
            presenter?.setMinDate(minuteCal.time)
            presenter?.setMaxRangeMonths(1)
        }
        presenter?.setSelectedRange(calFrom, calTo)
        presenter?.setSingleDateMode(false)
        presenter?.showDialog()
    }

    /**
     * Stores the chosen range, closes the dialog and returns it with datePosition 0, so passing
     * these extras back on the next launch restores this custom range.
     */
    override fun onDateTimeSelected(calFrom: Calendar, calTo: Calendar) {
        if (presenter != null) {
            this.calFrom = calFrom
            this.calTo = calTo
            presenter?.dismissDialog()
            datePosition = 0
            val intent = Intent()
            intent.putExtra("from", this.calFrom.timeInMillis)
            intent.putExtra("to", this.calTo.timeInMillis)
            intent.putExtra("datePosition", datePosition)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Only closes the dialog; the activity stays open with its earlier range.
     */
    override fun onCancel() {
        presenter?.dismissDialog()
    }

    override fun onPickerClosed() {}
    /**
     * Handles a preset row: returns that row's range with the adapter's selected position, which
     * the caller can pass back as datePosition on the next launch.
     */
    override fun onDateRangeSelected(fromCalendar: Calendar, toCalendar: Calendar) {
        calFrom = fromCalendar
        calTo = toCalendar
        val intent = Intent()
        intent.putExtra("from", calFrom.timeInMillis)
        intent.putExtra("to", calTo.timeInMillis)
        intent.putExtra("datePosition", dateAdapter?.getSelectedPosition())
        setResult(RESULT_OK, intent)
        finish()
    }
}
