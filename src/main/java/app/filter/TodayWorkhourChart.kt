package app.filter

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import welratec.trakzee.models.Widgets

/**
 * Today's activity in the tooltip's work-hour card: one bar each for the running, idle, stop and
 * inactive entries, in arrival order, at its numeric value (a value that is no number counts as 0).
 */
class TodayWorkhourChart(private val context: Context, private val chart: BarChart) {

    fun render(values: List<Widgets>) {
        val entries = values.mapIndexed { i, it -> BarEntry(i.toFloat(), it.value.trim().replace(",", ".").toFloatOrNull() ?: 0f) }
        val dataSet = BarDataSet(entries, "")
        dataSet.colors = values.map { colorOf(it.keyItem) }
        dataSet.setDrawValues(false)
        chart.data = BarData(dataSet)
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.invalidate()
    }

    private fun colorOf(keyItem: String?): Int = when (keyItem) {
        "running" -> Color.parseColor("#43A047")
        "idle" -> Color.parseColor("#FBC02D")
        "stop" -> Color.parseColor("#E53935")
        else -> Color.parseColor("#1E88E5")
    }
}
