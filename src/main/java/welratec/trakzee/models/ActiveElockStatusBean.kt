/*
 * Gson model for one dashboard widget; absent strings become empty, absent chart data null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class ActiveElockStatusBean(
    @SerializedName("chart_data") val chartData: ChartDataActiveElockStatus? = null,
    @SerializedName("widget_header") val widgetHeader: String = "",
    @SerializedName("widget_type") val widgetType: String = ""
)
