/*
 * Shows a distance-classification card: up to four rows, each with a label, a value with a smaller
 * unit, a click action and a bar whose width is its share of the total, plus a total-distance
 * figure. Construction attaches the layout and shows the loading overlay, and setData fills the
 * views and ends by hiding it. The filter text and retry button forward clicks to the callback
 * from the secondary constructor and to the inherited onRetryClick.
 */
package app.dashboard.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.map.AppUtils
import app.map2.BaseRetryView
import app.ui.binding.DistanceClassificationBinding
import callback.FilterSelectionCallback
import welratec.trakzee.models.DistanceClassificationBean

class DistanceWidget(
    context: Context, attrs: AttributeSet? = null
) : BaseRetryView(context, attrs) {

    /**
     * Filter index handed back on filter taps; updated by setFilterValue.
     */
    private var selectedFilterIndex = 0

    /**
     * Null unless the secondary constructor is used, in which case filter taps do nothing.
     */
    private var filterCallback: FilterSelectionCallback? = null
    private val binding = DistanceClassificationBinding.inflate(LayoutInflater.from(context))
    var widgetData: DistanceClassificationBean? = null

    init {
        addView(binding.root)

        // Hides the error panel and shows progress before asking the inherited onRetryClick to
        // reload.
        binding.layLoading.btnRetry.setOnClickListener {
            binding.layLoading.layError.visibility = View.GONE
            binding.layLoading.progressLoading.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        binding.tvFilter.setOnClickListener {
            filterCallback?.openFilterSelection(selectedFilterIndex)
        }
        resetWidget()
    }

    /**
     * Runs after init, but the filter listener reads filterCallback when tapped, so the value set
     * here still applies.
     */
    constructor(
        context: Context, openFilterSelectionCallback: FilterSelectionCallback
    ) : this(context) {
        this.filterCallback = openFilterSelectionCallback
    }

    fun hideLoading() {
        binding.layLoading.root.visibility = View.GONE
    }

    override fun resetWidget() {
        binding.layLoading.root.visibility = View.VISIBLE
    }

    /**
     * Hidden first, then shown with the new text only when visible is true.
     */
    override fun setFilterValue(selectedFilterIndex: Int, selectedFilterValue: String, visible: Boolean) {
        this.selectedFilterIndex = selectedFilterIndex
        binding.tvFilter.visibility = View.GONE
        if (visible) {
            binding.tvFilter.visibility = View.VISIBLE
            binding.tvFilter.text = selectedFilterValue
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: DistanceClassificationBean) {
        this.widgetData = data
        binding.tvWidgetHeader.text = data.widgetHeader

        val labels = ArrayList<String>()
        data.widgetData?.let {
            // Sum of all values; if it is 0 it becomes 1, so the weights below avoid division by
            // zero and all come out 0.
            var totalValue = 0f
            for (item in it) {
                totalValue += item.value.toFloat()
            }
            if (totalValue == 0f) totalValue = 1f

            for (i in it.indices) {
                val obj = it[i]

                // The span starts right after the number, so only the space and unit shrink to
                // 75%; e.g. value "12" and unit "km" give "12 km" with " km" smaller.
                val value = "${obj.value} ${obj.unit}"
                // The number alone is what openTableDetail receives when a clickable row is
                // tapped.
                val actionValue = "${obj.value}"
                val sizeSpan = RelativeSizeSpan(0.75f)

                val spannableString = SpannableString(value)
                spannableString.setSpan(
                    sizeSpan, obj.value.length, value.length, 0
                )
                if (obj.labels.isNotEmpty()) labels.add(obj.labels[0])

                // Only indices 0 to 3 have views, and any further items are ignored. Each bar
                // weight is the item's share of the total, e.g. values 30, 10, 0, 0 give weights
                // 0.75, 0.25, 0 and 0.
                when (i) {
                    0 -> {
                        if (obj.labels.isNotEmpty()) binding.tvLabel1.text = obj.labels[0]
                        binding.tvValue1.text = spannableString
                        // The listener is set for every row, but it only acts when the row is
                        // clickable.
                        binding.layItem1.setOnClickListener {
                            if (obj.isClickable) {
                                AppUtils.openTableDetail(context, obj.table, actionValue)
                            }
                        }

                        val params = binding.viewBar1.layoutParams as LinearLayout.LayoutParams
                        params.weight = (obj.value.toFloat() / totalValue)
                        binding.viewBar1.layoutParams = params
                    }

                    1 -> {
                        if (obj.labels.isNotEmpty()) binding.tvLabel2.text = obj.labels[0]
                        binding.tvValue2.text = spannableString
                        binding.layItem2.setOnClickListener {
                            if (obj.isClickable) {
                                AppUtils.openTableDetail(context, obj.table, actionValue)
                            }
                        }

                        val params = binding.viewBar2.layoutParams as LinearLayout.LayoutParams
                        params.weight = (obj.value.toFloat() / totalValue)
                        binding.viewBar2.layoutParams = params
                    }

                    2 -> {
                        if (obj.labels.isNotEmpty()) binding.tvLabel3.text = obj.labels[0]
                        binding.tvValue3.text = spannableString
                        binding.layItem3.setOnClickListener {
                            if (obj.isClickable) {
                                AppUtils.openTableDetail(context, obj.table, actionValue)
                            }
                        }

                        val params = binding.viewBar3.layoutParams as LinearLayout.LayoutParams
                        params.weight = (obj.value.toFloat() / totalValue)
                        binding.viewBar3.layoutParams = params
                    }

                    3 -> {
                        if (obj.labels.isNotEmpty()) binding.tvLabel4.text = obj.labels[0]
                        binding.tvValue4.text = spannableString
                        binding.layItem4.setOnClickListener {
                            if (obj.isClickable) {
                                AppUtils.openTableDetail(context, obj.table, actionValue)
                            }
                        }

                        val params = binding.viewBar4.layoutParams as LinearLayout.LayoutParams
                        params.weight = (obj.value.toFloat() / totalValue)
                        binding.viewBar4.layoutParams = params
                    }
                }
            }
        }

        // The no-data text depends only on totalDistance, and only when chartData is present; a
        // missing totalDistance counts as 0 and shows it.
        if (data.chartData != null) {
            try {

                // If the value fails to convert, the exception is caught and printed before the
                // total or its unit is shown.
                val totalDistanceInMetres = data.totalDistance?.let {
                    val distance = it.value.toLong()
                    binding.tvTotalDistanceUnit.text = it.unit
                    binding.tvTotalDistance.text = "${it.value}"
                    distance
                } ?: 0L

                if (totalDistanceInMetres == 0L) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }

            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
        // Runs after both blocks, so the overlay goes away whatever chartData holds.
        hideLoading()
    }
}
