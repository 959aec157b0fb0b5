package welratec.trakzee.models

import a8.c_2

import android.content.Context

import reports.ReportItem

import tables.ReportRowValue

import tables.TitleItem

import com.rmadeindia.rvms.bike.R

import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike the tooltip, most fields here are non-null, so an explicit JSON null for them may not fit
 * the declared Kotlin type.
 */
data class Widgets(
    @c_2("unit")
    val unit: String = "",
    @c_2("widget_id")
    val widgetId: Int = 0,
    @c_2("key_item")
    val keyItem: String = "",
    @c_2("percentage")
    val percentage: Int = 0,
    @c_2("label")
    val label: String = "",
    @c_2("value")
    val value: String = "",
    @c_2("label_color")
    val labelColor: String = "",
    @c_2("value_color")
    val valueColor: String = "",
    @c_2("value_id")
    val valueId: Int = 0,
    @c_2("is_clickable")
    val isClickable: Boolean = false,
    @c_2("description")
    val description: String = "",
    @c_2("fuel_price")
    val fuelPrice: FuelPrice? = null,
) : Serializable , ReportItem {

    /**
     * Always returns an empty list, so a Widgets item contributes no row cells to a report table.
     */
    override fun getTableRowData(): ArrayList<ReportRowValue> = arrayListOf()

    companion object {
        // Column order is port, then value.
        fun getTemperatureTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.port), 200, false, 17),
            TitleItem(context.getString(R.string.value), 200, false, 17),
        )
    }
}
