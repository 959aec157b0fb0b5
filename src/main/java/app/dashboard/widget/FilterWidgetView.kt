/*
 * Shows a two-entry fuel summary, refill and drain. Each entry has a translated title, a value
 * with its unit, a counter, and a tap that opens its table detail and logs an analytics event. A
 * progress panel is visible from construction until setData hides it, and its retry button swaps
 * the error layout for the progress bar before calling onRetryClick. The date filter button hands
 * the stored filter id to the FilterSelectionCallback, which only the secondary constructor sets.
 * setFilterValue updates both that id and the button.
 */
package app.dashboard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.map.AnalyticsTracker;
import app.map.AppUtils;

import java.util.ArrayList;

import app.map2.BaseWidgetView;

import welratec.trakzee.models.WidgetBean;

import app.ui.binding.FleetFuelWidgetBinding;
import callback.FilterSelectionCallback;

class FilterWidgetView  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): BaseWidgetView(context, attributeSet) {
    private val binding = FleetFuelWidgetBinding.inflate(LayoutInflater.from(context))
    companion object {
        // These are positions in widgetBean.widgetData, not ids: entry 0 fills the refill panel
        // and entry 1 fills the drain panel.
        const val ITEM_TYPE_TOTAL_REFILL = 0
        const val ITEM_TYPE_TOTAL_DRAIN = 1
    }

    init {
        addView(binding.root)
        showFilterBar()
        binding.fuelProgressPanel.retryButton.setOnClickListener {
            binding.fuelProgressPanel.errorLayout.visibility = GONE
            binding.fuelProgressPanel.progressBar.visibility = VISIBLE
            // widget type of this view, passed to the retry handler
            onRetryClick?.invoke(13)
        }
        binding.dateFilterButton.setOnClickListener {
            // The id is read when the tap happens, so it comes from the latest setFilterValue
            // call, or is 0 before any call.
            openFilterSelectionCallback?.openFilterSelection(selectedFilterId)
        }
    }

    private var openFilterSelectionCallback: FilterSelectionCallback? = null
    private var selectedFilterId: Int = 0

    /**
     * The primary constructor, including the null initializer of the callback field, runs before
     * this body, so the assignment here is not overwritten.
     */
    constructor(context: Context, openFilterSelectionCallback: FilterSelectionCallback): this(context) {
        this.openFilterSelectionCallback = openFilterSelectionCallback
    }

    /**
     * Both filter-bar overrides toggle the progress panel, not the date filter button.
     */
    override fun hideFilterBar() {
        binding.fuelProgressPanel.root.visibility = GONE
    }

    override fun showFilterBar() {
        binding.fuelProgressPanel.root.visibility = VISIBLE
    }

    override fun setFilterValue(
        filterId: Int,
        selectedFilterValue: String,
        showFilterSelection: Boolean
    ) {
        selectedFilterId = filterId
        // The button is hidden first, so a call with showFilterSelection false also removes a
        // button shown earlier. The id is stored either way.
        binding.dateFilterButton.visibility = GONE
        if (showFilterSelection) {
            binding.dateFilterButton.visibility = VISIBLE
            binding.dateFilterButton.text = selectedFilterValue
        }
    }

    override fun setData(widgetBean: WidgetBean) {
        widgetData = widgetBean
        hideFilterBar()
        binding.titleText.text = widgetBean.widgetHeader
        // Entries beyond index 1 match no branch and are ignored. A list with a single entry fills
        // only the refill panel.
        widgetBean.widgetData.forEachIndexed { index, widgetData ->
            when (index) {
                ITEM_TYPE_TOTAL_DRAIN -> {
                    if (widgetData.labels.isNotEmpty()) {
                        val label = ArrayList<String>()
                        widgetData.labels.forEach {
                            // Each label is translated on its own and the results are joined with
                            // single spaces. An empty label list leaves the title as it was.
                            val labelName = AppUtils.translate("3015",it)
                            label.add(labelName)
                        }
                        binding.totalFuelDrainTitle.text = TextUtils.join(" ", label)
                    }
                    binding.totalFuelDrainValue.text = "${widgetData.value} ${widgetData.unit}"
                    // Only the first extra value is shown. When there is none, the counter keeps
                    // its earlier text.
                    if (widgetData.extraValue.size > 0) {
                        binding.totalFuelDrainCounter.text = widgetData.extraValue[0]
                    }
                    binding.totalFuelDrainPanel.setOnClickListener {
                        AppUtils.openTableDetail(context, widgetData.table, widgetData.value)
                        AnalyticsTracker.logEvent(context, "dashboard_fleet_fuel", "dashboard_widget_detail")
                    }
                }
                ITEM_TYPE_TOTAL_REFILL -> {
                    if (widgetData.labels.isNotEmpty()) {

                        val label = ArrayList<String>()
                        widgetData.labels.forEach {
                            val labelName = AppUtils.translate("3015",it)
                            label.add(labelName)
                        }
                        binding.totalFuelRefillTitle.text = TextUtils.join(" ", label)
                    }
                    binding.totalFuelRefillValue.text = "${widgetData.value} ${widgetData.unit}"
                    if (widgetData.extraValue.size > 0) {
                        binding.totalFuelRefillCounter.text = widgetData.extraValue[0]
                    }
                    binding.totalFuelRefillPanel.setOnClickListener {
                        AppUtils.openTableDetail(context, widgetData.table, widgetData.value)
                        AnalyticsTracker.logEvent(context, "dashboard_fleet_fuel", "dashboard_widget_detail")
                    }
                }
            }
        }
    }
}
