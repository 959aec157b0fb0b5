/*
 * Shows a single summary card: a value with its unit, up to three extra texts, and an optional tap
 * that opens a table detail. The progress panel is visible from construction until setData hides
 * it. Its retry button swaps the error layout for the progress bar and calls onRetryClick.
 */
package app.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.map.AppUtils;

import welratec.trakzee.models.WidgetBean;

import app.ui.binding.AverageDrivingTimeBinding;

class SummaryWidgetView  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {
    companion object

    private val binding = AverageDrivingTimeBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        binding.averageDriveProgress.root.visibility = View.VISIBLE
        binding.averageDriveProgress.retryButton.setOnClickListener {
            binding.averageDriveProgress.errorLayout.visibility = View.GONE
            binding.averageDriveProgress.progressBar.visibility = View.VISIBLE
            // widget type of this view, passed to the retry handler
            onRetryClick?.invoke(11)
        }
    }

    var onRetryClick: ((Int) -> Unit)? = null
    fun hideContent() {
        binding.averageDriveProgress.root.visibility = View.GONE
    }

    var widgetData: WidgetBean? = null

    fun setData(widgetBean: WidgetBean) {
        hideContent()
        widgetData = widgetBean
        // Clearing the listener first means a bind with no clickable entry keeps no listener from
        // an earlier bind.
        binding.panelAverageDrive.setOnClickListener(null)
        binding.tvTitle.text = widgetBean.widgetHeader
        for (index in 0 until widgetBean.widgetData.size) {
            val currentWidgetData = widgetBean.widgetData[index]
            // Every entry writes to the same text views, so with several entries the last entry's
            // value and unit are the ones shown.
            binding.tvAverageHrs.text = currentWidgetData.value
            binding.tvAverageHrsUnit.text = currentWidgetData.unit
            for (i in 0 until currentWidgetData.extraValue.size) {
                // Extra values at positions 0, 1 and 2 go to tvBy, tvVehicles and tvDrivers.
                // Further values are ignored, and missing ones leave that view's earlier text.
                when (i) {
                    0 -> {
                        binding.tvBy.text = currentWidgetData.extraValue[i]
                    }
                    1 -> {
                        binding.tvVehicles.text = currentWidgetData.extraValue[i]
                    }
                    2 -> {
                        binding.tvDrivers.text = currentWidgetData.extraValue[i]
                    }
                }
            }
            // Within a bind a listener is only ever set, never cleared. A later non-clickable entry
            // keeps the previous entry's listener and its table.
            if (currentWidgetData.isClickable) {
                binding.panelAverageDrive.setOnClickListener {
                    AppUtils.openTableDetail(context, currentWidgetData.table, currentWidgetData.value)
                }
            }

        }
    }
}
