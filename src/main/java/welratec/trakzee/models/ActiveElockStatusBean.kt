package welratec.trakzee.models

import a8.c_2

/**
 * chartData defaults to null, so callers must null-check it. Header and type default to empty
 * strings instead.
 */
data class ActiveElockStatusBean(
    @c_2("chart_data") val chartData: ChartDataActiveElockStatus? = null,
    @c_2("widget_header") val widgetHeader: String = "",
    @c_2("widget_type") val widgetType: String = ""
)
