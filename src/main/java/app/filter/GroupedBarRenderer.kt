package app.filter

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Bar renderer of the grouped bar charts (fuel vs distance), with the space between groups. */
class GroupedBarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {
    var groupSpace = 0
        private set

    fun setGroupSpace(space: Int) {
        groupSpace = space
    }
}
