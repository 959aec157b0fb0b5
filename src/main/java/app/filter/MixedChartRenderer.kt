package app.filter

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Renderer of the fuel drain graph and the tire chart, combined charts that put bars (the fuel graph's
 * ignition) and lines of several kinds on one chart: the library's combined renderer draws both.
 */
class MixedChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : CombinedChartRenderer(chart, animator, viewPortHandler)
