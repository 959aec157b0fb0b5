/*
 * Shows engine-temperature and alternator-voltage detail graphs in one fragment that has a scatter
 * chart and a line chart, and each show call leaves at most one of them visible. setupView must
 * run first: it styles both charts and stores the root view. Each show method copies the model's
 * rows into a new list, then picks a chart by graphType. Type 0 passes max, min and the rows to
 * the scatter chart. Any other type builds x-axis strings and y values through a series helper,
 * which also sets the line chart's tooltips, and hands them to the line chart.
 */
package app.obd.graph

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.filter.BaseBindingFragment
import app.map.AppUtils
import com.rmadeindia.rvms.bike.R
import app.ui.binding.FragmentObdGraphBinding
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.EngineTemperatureDetailModel

@Suppress("UNCHECKED_CAST")
class ObdGraphFragment : BaseBindingFragment<FragmentObdGraphBinding>(FragmentObdGraphBinding::inflate) {
    /**
     * Set only in setupView and used by showAlternateVoltageGraph; reading it before setupView
     * throws UninitializedPropertyAccessException, which that method's catch absorbs.
     */
    private lateinit var rootViews: View

    override fun getReportKey() = "engine_temperature_graph_detail"

    override fun setupView(rootView: View, bundle: Bundle?) {
        rootViews = rootView
        binding.scatterChart.setColors(
            ContextCompat.getColor(requireContext(), R.color.chart_gray),
            ContextCompat.getColor(requireContext(), R.color.chart_gray),
        )
        // The chart's own no-data text is blanked; the show methods pass tvNoData to the charts
        // separately.
        binding.scatterChart.setNoDataText("")

        // Default x-axis strings from resources; they stay until a show method with a non-zero
        // graphType replaces them.
        binding.lineChart.setFormatterArray(resources.getStringArray(R.array.LineGraphXAxis))
        binding.lineChart.setColors(
            ContextCompat.getColor(requireContext(), R.color.chart_gray),
            ContextCompat.getColor(requireContext(), R.color.chart_gray),
        )
        binding.lineChart.setNoDataText("")
    }

    fun showEngineTemperatureGraph(
        graphData: EngineTemperatureDetailModel?,
        title: String,
        graphType: Int,
    ) {
        // Any exception here is only printed, and both charts keep whatever they showed before.
        try {
            binding.tvGraphLabel.text = title
            // A null model or a null row list leaves this list empty, and an empty list is still
            // passed to whichever chart is chosen.
            val listData: ArrayList<EngineTemperatureDetailModel.ReportGraphData> = ArrayList()

            val reportGraph = graphData?.reportGraphData
            if (reportGraph != null) {
                listData.addAll(reportGraph)
            }
            // Every value other than 0 takes the line-chart branch. For a value such as 2 the
            // series helper matches neither case and returns two empty lists.
            when (graphType) {
                0 -> {
                    // Type 0 needs a non-null `graphData` with a non-null `max`; without them both
                    // charts are hidden and `tvNoData` is shown. A null `min` is passed through as is.
                    if (graphData?.max == null) {
                        showNoGraph()
                    } else {
                        binding.scatterChart.setTemperatureData(
                            graphData.max!!,
                            graphData.min,
                            binding.tvNoData,
                            listData
                        )
                        binding.scatterChart.visibility = View.VISIBLE
                        binding.lineChart.visibility = View.GONE
                    }

                }
                else -> {
                    // The helper runs twice with the same input: once here for the x strings and
                    // again below for the y values. Each run rebuilds both lists and resets the
                    // tooltips, so the chart gets matching data from the two calls.
                    binding.lineChart.setFormatterArray(
                        buildEngineTemperatureSeries(
                            graphType,
                            listData
                        ).first.toTypedArray()
                    )
                    // These colours are passed as resource IDs, while setupView resolves its
                    // colours through ContextCompat.
                    binding.lineChart.setTemperatureData(
                        buildEngineTemperatureSeries(graphType, listData).second,
                        R.color.idle,
                        android.R.color.transparent,
                        binding.tvNoData,
                        listData
                    )
                    binding.lineChart.visibility = View.VISIBLE
                    binding.scatterChart.visibility = View.GONE
                }
            }
            binding.root.requestLayout()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /** Hides both charts and shows `tvNoData`, for a graph without its maximum. */
    private fun showNoGraph() {
        binding.scatterChart.visibility = View.GONE
        binding.lineChart.visibility = View.GONE
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Works like showEngineTemperatureGraph but with the voltage model and the chart's voltage
     * setters. The same rule holds: type 0 without max hides both charts.
     */
    fun showAlternateVoltageGraph(
        graphData: AlternateVoltageDetailModel?,
        title: String,
        graphType: Int,
    ) {
        try {
            binding.tvGraphLabel.text = title
            val listData: ArrayList<AlternateVoltageDetailModel.ReportGraphData> = ArrayList()

            val reportGraph = graphData?.reportGraphData
            if (reportGraph != null) {
                listData.addAll(reportGraph)
            }
            when (graphType) {
                0 -> {
                    if (graphData?.max == null) {
                        showNoGraph()
                    } else {
                        binding.scatterChart.setVoltageData(
                            graphData.max!!,
                            graphData.min,
                            binding.tvNoData,
                            listData
                        )
                        binding.scatterChart.visibility = View.VISIBLE
                        binding.lineChart.visibility = View.GONE
                    }

                }
                else -> {
                    binding.lineChart.setFormatterArray(
                        buildVoltageSeries(
                            graphType,
                            listData
                        ).first.toTypedArray()
                    )
                    binding.lineChart.setVoltageData(
                        buildVoltageSeries(graphType, listData).second,
                        R.color.idle,
                        android.R.color.transparent,
                        binding.tvNoData,
                        listData
                    )
                    binding.lineChart.visibility = View.VISIBLE
                    binding.scatterChart.visibility = View.GONE
                }
            }
            // Uses the stored setupView root instead of binding.root, so it depends on setupView
            // having run.
            rootViews.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds three lists from the same index i, so x label, y value and tooltip i all describe row
     * i. For type 0 the x label is the row's rpm and for type 1 it is its formatted timeMilli. In
     * both cases y is the voltage and the tooltip is the row's time string. Any other type leaves
     * all three lists empty.
     */
    private fun buildVoltageSeries(
        graphType: Int,
        listData: ArrayList<AlternateVoltageDetailModel.ReportGraphData>
    ): Pair<ArrayList<String>, ArrayList<Float>> {
        val xAxisValue = ArrayList<String>()
        val yAxis = ArrayList<Float>()
        val tooltipValue = ArrayList<String>()
        when (graphType) {
            0 -> {
                if (listData.size > 0) {
                    for (i in listData.indices) {
                        xAxisValue.add(listData[i].rpm.toString())
                        yAxis.add(listData[i].voltage)
                        tooltipValue.add(listData[i].time)
                    }
                }
            }

            1 -> {
                if (listData.size > 0) {
                    for (i in listData.indices) {
                        xAxisValue.add(AppUtils.formatTime(listData[i].timeMilli).toString())
                        yAxis.add(listData[i].voltage)
                        tooltipValue.add(listData[i].time)

                    }
                }

            }
        }
        // Tooltips go straight to the line chart as a side effect, not through the returned pair.
        binding.lineChart.setTooltipValueArray(tooltipValue)

        return Pair(xAxisValue, yAxis)
    }

    /**
     * Same layout as buildVoltageSeries, except that for type 0 the x label is the row's load and
     * the tooltip is the temperature itself as text, not the row's time. For example, a
     * temperature of 92.5f gives the tooltip "92.5". For type 1 the tooltip is the row's time
     * string.
     */
    private fun buildEngineTemperatureSeries(
        graphType: Int,
        listData: ArrayList<EngineTemperatureDetailModel.ReportGraphData>
    ): Pair<ArrayList<String>, ArrayList<Float>> {
        val xAxisValue = ArrayList<String>()
        val yAxis = ArrayList<Float>()
        val tooltipValue = ArrayList<String>()
        when (graphType) {
            0 -> {
                if (listData.size > 0) {
                    for (i in listData.indices) {
                        xAxisValue.add(listData[i].load.toString())
                        yAxis.add(listData[i].temperature)
                        tooltipValue.add(listData[i].temperature.toString())
                    }
                }
            }
            1 -> {
                if (listData.size > 0) {
                    for (i in listData.indices) {
                        xAxisValue.add(AppUtils.formatTime(listData[i].timeMilli).toString())
                        yAxis.add(listData[i].temperature)
                        tooltipValue.add(listData[i].time)

                    }
                }
            }
        }
        // These tooltips replace any that were set before, including an empty list when graphType
        // matched neither case.
        binding.lineChart.setTooltipValueArray(tooltipValue)

        return Pair(xAxisValue, yAxis)
    }
}

/** Axis label of a row's time, in the user's time format. */
private fun AppUtils.Companion.formatTime(millis: Long) =
    app.map.DateFormatter.formatMillis(getTimePattern(getTimeFormat()), millis)
