/*
 * Holds one widget's tooltip settings and its child Widgets rows, filled by Gson from the JSON
 * keys named in each SerializedName. Being Serializable, it can be written whole with Java
 * serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * image, widgets, widgetHeader and widgetType are nullable, so a JSON null can replace their
 * non-null defaults, and callers must null-check them before use.
 */
data class WidgetTooltipData(
    @SerializedName("refreshable")
    var refreshable: Boolean = false,
    @SerializedName("refresh_interval")
    var refreshInterval: Long = 0,
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName("label")
    var label: String = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("widgets")
    var widgets: ArrayList<Widgets>? = arrayListOf(),
    @SerializedName("mobile_widget_type_id")
    val mobileWidgetTypeId: Int = 0,
    @SerializedName("widget_header")
    val widgetHeader: String? = "",
    @SerializedName("widget_id")
    val widgetId: Int = 0,
    @SerializedName("widget_type")
    val widgetType: String? = "",
    @SerializedName("widget_type_id")
    val widgetTypeId: Int = 0,
    // Not mapped from the JSON payload
    var widgetStatusValue: Boolean = false,
    var vehicleName: String? = "",
) : Serializable
