package welratec.trakzee.models

import a8.c_2

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default, so a payload missing any key still builds an instance. Because it is
 * Serializable, the Widgets it holds must be Serializable too.
 */
data class WidgetTooltipData(
    @c_2("refreshable")
    var refreshable: Boolean = false,
    @c_2("refresh_interval")
    var refreshInterval: Long = 0,
    @c_2("category_id")
    var categoryId: Int = 0,
    @c_2("label")
    var label: String = "",
    @c_2("image")
    val image: String? = "",
    @c_2("widgets")
    var widgets: ArrayList<Widgets>? = arrayListOf(),
    @c_2("mobile_widget_type_id")
    val mobileWidgetTypeId: Int = 0,
    @c_2("widget_header")
    val widgetHeader: String? = "",
    @c_2("widget_id")
    val widgetId: Int = 0,
    @c_2("widget_type")
    val widgetType: String? = "",
    @c_2("widget_type_id")
    val widgetTypeId: Int = 0,
    // Not mapped from the JSON payload
    var widgetStatusValue: Boolean = false,
    var vehicleName: String? = "",
) : Serializable
