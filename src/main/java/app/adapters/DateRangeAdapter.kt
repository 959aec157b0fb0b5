/*
 * Shows a single-choice list of date ranges, marks the chosen row by enabling its image view, and
 * reports a tapped row as a calendar range to the hosting Context. setDateRange loads the items,
 * the starting selection and the period mode, and bind marks the row that matches
 * selectedPosition. A tap goes through onItemClick to selectDate, which moves the mark, picks a
 * DateFormatter method by mode and calls the listener. Binding and tapping share selectedPosition
 * and selectedView.
 */
package app.adapters

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.filter.BaseBindingAdapter
import app.map.DateFormatter
import app.map.MapSettings
import app.models.DateRangeItem
import app.ui.binding.LayReportDateRangeItemBinding
import java.util.ArrayList
import java.util.Calendar

class DateRangeAdapter(private val mContext: Context) : BaseBindingAdapter<DateRangeItem, LayReportDateRangeItemBinding>(LayReportDateRangeItemBinding::inflate) {
    private var selectedView: AppCompatImageView? = null
    private var listener: DateRangeListener? = null

    private var quarterly = false
    private var weekly = false
    private var monthly = false
    private var yearly = false
    /**
     * Starts at 1, so until setDateRange runs the second row is the marked one.
     */
    private var selectedPosition: Int = 1

    override fun bind(binding: LayReportDateRangeItemBinding, item: DateRangeItem, position: Int) {
        binding.tvDateRange.text= item.title
        binding.ivSelectedDate.tag = position
        binding.ivSelectedDate.isEnabled = false
        // In yearly mode selectedPosition holds an item's index value, so the match uses
        // item.index. In other modes it is the row position.
        if (!yearly) {
            if (selectedPosition == position) {
                binding.ivSelectedDate.isEnabled = true
                selectedView = binding.ivSelectedDate
                selectedPosition = position
            }
        } else {
            if (getItems()[position].index == selectedPosition) {
                binding.ivSelectedDate.isEnabled = true
                selectedView = binding.ivSelectedDate
                selectedPosition = getItems()[position].index
            }
        }
        binding.layoutDateRange.setOnClickListener { view -> onItemClick(binding, this, item,view) }
    }
    private fun onItemClick(binding: LayReportDateRangeItemBinding, dateAdapter: DateRangeAdapter, item: DateRangeItem, view: View?) {
        val ivTag = binding.ivSelectedDate.tag as Int
        // The tag set in bind supplies the row position. Yearly mode sends item.index instead,
        // which keeps selectedPosition in the units that bind compares against.
        dateAdapter.selectDate(binding.ivSelectedDate,  if (dateAdapter.yearly) item.index else ivTag,item)
    }
    private fun selectDate(view: AppCompatImageView, position: Int, item: DateRangeItem) {

        MapSettings(mContext)
        // A tap on an already enabled view clears the old mark only when that mark belongs to a
        // different, nonzero position. A disabled view is enabled, and the old mark cleared, only
        // when the position is not 0.
        if (view.isEnabled) {
            if (selectedView != null && selectedPosition != 0 && selectedPosition != position) {
                if (selectedView != null) selectedView!!.isEnabled = false
            }
        } else {
            if (selectedView == null) selectedView = view
            if (position != 0) {
                if (selectedView != null) selectedView!!.isEnabled = false
                view.isEnabled = true
            }
        }
        selectedView = view
        // The first true flag wins, checked in the order weekly, monthly, quarterly, yearly. With
        // no flag set, getDateRange is used. range[0] is the start and range[1] the end.
        val range = if (weekly) {
            DateFormatter.getWeeklyRange(item.value)
        } else if (monthly) {
            DateFormatter.getMonthlyRange(item.value)
        } else if (quarterly) {
            DateFormatter.getQuarterlyRange(item.value)
        } else if (yearly) {
            DateFormatter.getYearlyRange(item.value)
        } else {
            DateFormatter.getDateRange(item.value)
        }
        // The Context must implement DateRangeListener, or this cast throws ClassCastException.
        listener = mContext as DateRangeListener

        // Monthly and quarterly lists report a range for every position, 0 included. In other
        // modes position 0 calls onRangeCleared and keeps the previous selectedPosition.
        if (quarterly || monthly) {
            selectedPosition = position
            listener?.onDateRangeSelected(range[0], range[1])
            return
        } else {
            if (position == 0) {
                listener?.onRangeCleared()
                return
            }
        }
        selectedPosition = position
        listener?.onDateRangeSelected(range[0], range[1])
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * The flags and index are stored before the refresh so that rebound rows see them. index is a
     * row position, or an item index in yearly mode.
     */
    fun setDateRange(
        alDateRange: ArrayList<DateRangeItem>,
        index: Int,
        weekly: Boolean = false,
        quarterly: Boolean = false,
        yearly: Boolean = false,
        monthly: Boolean = false
    ) {
        this.weekly = weekly
        this.monthly = monthly
        this.selectedPosition = index
        this.quarterly = quarterly
        this.yearly = yearly
        setItems(alDateRange)
        notifyDataSetChanged()
    }

    interface DateRangeListener {
        fun onRangeCleared()
        fun onDateRangeSelected(calendarFrom: Calendar, calendarTo: Calendar)
    }
}
