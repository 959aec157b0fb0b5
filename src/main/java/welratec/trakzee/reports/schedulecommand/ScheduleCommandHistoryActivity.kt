/*
 * Shows the send history of one scheduled command in a sortable, searchable table for a date
 * range. onCreate moves the range start to the start of the day, builds ScheduleHistoryTable and
 * loads the rows. The date filter screen returns new from and to millis and a preset position,
 * which update the range label and trigger a reload. The range lives in calendarFrom and
 * calendarTo and is formatted as UTC for the request. The search box filters the loaded rows
 * through the adapter's filter.
 */
package welratec.trakzee.reports.schedulecommand

import app.adapters.ScheduleHistoryTable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import welratec.trakzee.network.ApiResponse
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.map2.BaseObserver
import table.ReportTableAdapter
import app.ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.map.DateFormatter
import app.map.AppUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator

class ScheduleCommandHistoryActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    private lateinit var adapter: ScheduleHistoryTable
    private lateinit var searchView: SearchView

    /**
     * Read from the intent, with 0 when the extra is absent.
     */
    private var scheduleCommandId = 0
    /**
     * Index of the chosen preset in date_range_array, starting at 1. Position 0 is the custom
     * range, and the label then shows explicit dates.
     */
    private var datePosition = 1

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the activity
     * result API requires.
     */
    private val dateRangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onDateRangeResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // Only hour, minute and second are zeroed, so the start keeps the current millisecond
        // value.
        calendarFrom[Calendar.HOUR_OF_DAY] = 0
        calendarFrom[Calendar.MINUTE] = 0
        calendarFrom[Calendar.SECOND] = 0

        if (intent != null) {
            scheduleCommandId = intent.getIntExtra("scheduleCommandId", 0)
        }

        setActionBarTitle(getString(R.string.history))
        updateDateRangeText()
        val panelTableView: FixTableLayout = binding.panelTableView.fixTableLayout
        val titleItems = ScheduleCommandHistoryItem.getTitleItems(this)
        val reportViewItems = ArrayList<table.TitleItem>()
        val string = getString(R.string.`object`)
        this.adapter = ScheduleHistoryTable(
            panelTableView,
            titleItems,
            reportViewItems,
            string
        )
        binding.btnDateFilter.setOnClickListener { view -> this.openDateFilter(view) }

        adapter.setAdapterListener(HistoryAdapterCallback())
        // Header taps sort the rows with compareByColumn for the tapped column.
        adapter.setColumnSortListener { column: Int, columnName: String, textView: TextView? ->
            this.sortByColumn(
                column,
                columnName,
                textView
            )
        }

        loadHistory()
    }

    /**
     * Clears the table and asks for this command's history between the two calendar times, both
     * sent in UTC as yyyy-MM-dd HH:mm:ss. On success the stored search text is reset and the
     * returned rows fill the table. A null data field leaves the table empty.
     */
    private fun loadHistory() {
        adapter.clear()
        showLoading()
        apiService.getScheduleHistoryData(
            sessionManager.userId,
            scheduleCommandId,
            DateFormatter.utcDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time),
            DateFormatter.utcDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:  BaseObserver<ApiResponse<ArrayList<ScheduleCommandHistoryItem>>>(this) {
                override fun handleSuccess(apiResponse: ApiResponse<ArrayList<ScheduleCommandHistoryItem>>) {
                    hideLoading()
                    try {
                        sessionManager.setSearchText("")
                        apiResponse.data?.let {
                            adapter.setData(it)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Only an OK result that carries data changes anything. Missing extras fall back to now for
     * both times and to 1 for the preset. The menu is rebuilt, then the label and table refresh
     * for the new range.
     */
    private fun onDateRangeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                invalidateOptionsMenu()
                updateDateRangeText()
                loadHistory()
            }
        }
    }

    /**
     * Passes the current range and preset, so the filter screen opens on them. Its answer comes
     * back through dateRangeLauncher.
     */
    private fun openDateFilter(view: View?) {
        dateRangeLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", calendarFrom.time.time)
                .putExtra("to", calendarTo.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Shows the preset's name. For position 0 it shows the range as [from - to] instead, each end
     * written as dd-MM-yyyy followed by the device's time pattern.
     */
    private fun updateDateRangeText() {
        // Position 0 is the custom range, shown as explicit dates
        val isRangeEnabled = datePosition == 0
        val localizedPattern = AppUtils.getTimePattern(AppUtils.getTimeFormat())
        val dateRangeStr = """[${DateFormatter.format("dd-MM-yyyy  $localizedPattern", calendarFrom.timeInMillis)} - ${DateFormatter.format("dd-MM-yyyy  $localizedPattern", calendarTo.timeInMillis)}]"""
        var dateRangeText = resources.getStringArray(R.array.date_range_array)[datePosition]
        if (isRangeEnabled) {
            dateRangeText = dateRangeStr
        }
        binding.dateRangeText.text = dateRangeText
    }

    private fun sortByColumn(column: Int, columnName: String, textView: TextView?) {
        adapter.sortColumn(column,
            Comparator { first: ScheduleCommandHistoryItem, second: ScheduleCommandHistoryItem ->
                this.compareByColumn(column, first, second)
            })
    }

    /**
     * Column 0 compares object names, 1 sent times and 2 reasons, all as text ignoring case. Any
     * other column returns 0, so every pair compares equal. Sent times sort by their text, not as
     * instants.
     */
    private fun compareByColumn(column: Int, first: ScheduleCommandHistoryItem, second: ScheduleCommandHistoryItem): Int {
        val firstText: String
        val secondText: String
        when (column) {
            0 -> {
                firstText = first.objectName
                secondText = second.objectName
            }
            1 -> {
                firstText = first.sentTime
                secondText = second.sentTime
            }
            2 -> {
                firstText = first.reason
                secondText = second.reason
            }
            else -> return 0
        }
        return firstText.compareTo(secondText, true)
    }

    override fun onDestroy() {
        // Ends the launcher's registration when the screen is destroyed.
        dateRangeLauncher.unregister()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val actionView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView = actionView
        actionView.setOnQueryTextListener(SearchQueryListener())
        // Clears the search plate's background when the view has one.
        val findViewById = searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        findViewById?.background = null
        return true
    }

    /**
     * Every keystroke and every submit filter the table through the adapter's filter. Submit also
     * takes focus away from the search view.
     */
    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            adapter.filter.filter(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            adapter.filter.filter(query)
            searchView.clearFocus()
            return true
        }
    }

    /**
     * Declares no members of its own and is given to the table adapter as its listener.
     */
    internal class HistoryAdapterCallback : ReportTableAdapter.AdapterListener<ScheduleCommandHistoryItem>
}
