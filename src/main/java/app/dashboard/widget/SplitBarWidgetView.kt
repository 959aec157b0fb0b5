/*
 * Shows a widget that splits one horizontal bar between chartValue items in proportion to their y1
 * values, with labels and integer values beside each segment. Construction attaches the layout and
 * shows the loading overlay. bindChartData hides the overlay, colours the tiles from chartColors
 * and the report id, and sets the weights of the bar segments. Retry swaps the error layout for
 * the progress bar and invokes onRetryClick, and a filter click passes the stored filterIndex to
 * the callback.
 */
package app.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import callback.FilterSelectionCallback
import app.map.AppUtils
import app.map2.BaseRetryView
import com.rmadeindia.rvms.bike.R
import app.ui.binding.WidgetUsageBinding
import welratec.trakzee.models.ObjectModeBean

class SplitBarWidgetView(context: Context, attrs: AttributeSet? = null) :
    BaseRetryView(context, attrs) {

    /**
     * Inflated without a parent and attached in init with addView.
     */
    val binding: WidgetUsageBinding =
        WidgetUsageBinding.inflate(LayoutInflater.from(context))
    var widgetData: ObjectModeBean? = null
    /**
     * Set only by the secondary constructor; without it, filter clicks do nothing.
     */
    private var filterCallback: FilterSelectionCallback? = null
    private var filterIndex = 0

    constructor(context: Context, openFilterSelectionCallback: FilterSelectionCallback) : this(
        context
    ) {
        this.filterCallback = openFilterSelectionCallback
    }

    init {
        addView(binding.root)
        resetWidget()
        binding.usageProgress.btnRetry.setOnClickListener {
            handleRetryClick(
                it
            )
        }
        binding.btnDateFilter.setOnClickListener {
            handleFilterClick(
                it
            )
        }
    }

    private fun handleRetryClick(v: View) {
        binding.usageProgress.layoutError.visibility = GONE
        binding.usageProgress.progressBar.visibility = VISIBLE
        onRetryClick?.invoke()
    }

    private fun handleFilterClick(v: View) {
        filterCallback?.openFilterSelection(filterIndex)
    }

    fun hideLoader() {
        binding.usageProgress.root.visibility = GONE
    }

    /**
     * chartColors supplies the two tile colors at indexes 0 and 1. reportIdDashboard picks the
     * side tile color through AppUtils.getWidgetColor and the two segment backgrounds through
     * getBackgroundResIds. A null chartData or an empty chartValue shows tvNoData instead of the
     * panel.
     */
    fun bindChartData(widgetBean: ObjectModeBean, chartColors: IntArray, reportIdDashboard: Int) {
        hideLoader()
        this.widgetData = widgetBean
        this.binding.tvTitle.text = widgetBean.widgetHeader
        this.binding.viewTileSide.setColorFilter(
            AppUtils.getWidgetColor(
                context,
                reportIdDashboard
            )
        )
        this.binding.viewTileSlideOne.setColorFilter(chartColors[0])
        this.binding.viewTileSlideTwo.setColorFilter(chartColors[1])

        this.binding.viewLabelOne.background =
            ContextCompat.getDrawable(context, getBackgroundResIds(reportIdDashboard)[0])
        this.binding.viewLabelTwo.background =
            ContextCompat.getDrawable(context, getBackgroundResIds(reportIdDashboard)[1])

        val chartData = widgetBean.chartData
        if (chartData == null) {
            binding.panelData.visibility = INVISIBLE
            binding.tvNoData.visibility = VISIBLE
        } else {
            try {
                if (chartData.chartValue.size == 0) {
                    binding.panelData.visibility = INVISIBLE
                    binding.tvNoData.visibility = VISIBLE
                } else {
                    binding.panelData.visibility = VISIBLE
                    binding.tvNoData.visibility = INVISIBLE
                }
                // dataMax is the sum of all y1 values, not the largest, so each segment weight is
                // that item's share of the total. For example, y1 values 30 and 10 give dataMax 40
                // and weights 0.75 and 0.25.
                var dataMax = 0f
                for (value in chartData.chartValue) {
                    dataMax += value.y1.toFloat()
                }

                // Index 0 fills label, value and segment one; every later index writes label,
                // value and segment two.
                for (i in chartData.chartValue.indices) {
                    val percentage =
                        if (dataMax == 0f) 0f else chartData.chartValue[i].y1.toFloat() / dataMax * 100
                    if (i == 0) {
                        binding.tvLabelOne.text =
                            AppUtils.translate("3015", chartData.chartValue[i].x)
                        binding.tvValueOne.text = chartData.chartValue[i].y1.toInt().toString()
                        val params = binding.viewLabelOne.layoutParams as LinearLayout.LayoutParams
                        params.weight = percentage / 100
                        binding.viewLabelOne.layoutParams = params
                    } else {
                        binding.tvLabelTwo.text =
                            AppUtils.translate("3015", chartData.chartValue[i].x)
                        binding.tvValueTwo.text = chartData.chartValue[i].y1.toInt().toString()
                        val params = binding.viewLabelTwo.layoutParams as LinearLayout.LayoutParams
                        params.weight = percentage / 100
                        binding.viewLabelTwo.layoutParams = params
                    }
                    // viewLabelThree fills the whole bar with weight 1 only when the y1 values sum
                    // to 0, which is also the case where the other segments get weight 0;
                    // otherwise its weight is 0.
                    run {
                        val params =
                            binding.viewLabelThree.layoutParams as LinearLayout.LayoutParams
                        params.weight = if (dataMax == 0f) 1f else 0f
                        binding.viewLabelThree.layoutParams = params
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    // Maps the dashboard report id to the two label backgrounds
    private fun getBackgroundResIds(reportIdDashboard: Int): Array<Int> {

        // Report ids 41, 40, 38, 35 and 37 each get their own pair; any other id falls back to the
        // same pair as 37.
        val backGroundResId: Array<Int>
        when (reportIdDashboard) {
            41 -> backGroundResId = arrayOf(
                R.drawable.bg_fixed_expense_one, R.drawable.bg_fixed_expense_two
            )

            40 -> backGroundResId = arrayOf(
                R.drawable.bg_variable_expense_one, R.drawable.bg_variable_expense_two
            )

            38 -> backGroundResId = arrayOf(
                R.drawable.bg_application_usage_one, R.drawable.bg_application_usage_two
            )

            35 -> backGroundResId = arrayOf(
                R.drawable.bg_schedule_report_status_one,
                R.drawable.bg_schedule_report_status_two
            )

            37 -> backGroundResId = arrayOf(
                R.drawable.bg_widget_web_vs_mobile_one, R.drawable.bg_widget_web_vs_mobile_two
            )

            else -> backGroundResId = arrayOf(
                R.drawable.bg_widget_web_vs_mobile_one, R.drawable.bg_widget_web_vs_mobile_two
            )
        }
        return backGroundResId


    }

    /**
     * Shows the loading overlay; init calls it so the widget starts in loading state until
     * bindChartData hides it.
     */
    override fun resetWidget() {
        binding.usageProgress.root.visibility = VISIBLE
    }


    /**
     * Stores the filter type for the next filter click. The button is hidden first and shown, with
     * selectedFilterValue as its text, only when showFilterButton is true.
     */
    override fun setFilterValue(
        dtFilterType: Int, selectedFilterValue: String, showFilterButton: Boolean
    ) {
        this.filterIndex = dtFilterType
        binding.btnDateFilter.visibility = GONE
        if (showFilterButton) {
            binding.btnDateFilter.visibility = VISIBLE
            binding.btnDateFilter.text = selectedFilterValue
        }
    }
}
