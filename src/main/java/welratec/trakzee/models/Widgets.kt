/*
 * Describes one value shown inside a widget, parsed by Gson with an optional nested FuelPrice. It
 * also acts as a ReportItem for tables, and its companion builds the two-column title row for such
 * a table.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import android.content.Context
import android.view.Gravity

import report.ReportItem

import table.ReportRowValue

import table.TitleItem

import com.rmadeindia.rvms.bike.R

import java.io.Serializable
import java.util.ArrayList

data class Widgets(
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("widget_id")
    val widgetId: Int = 0,
    @SerializedName("key_item")
    val keyItem: String = "",
    @SerializedName("percentage")
    val percentage: Int = 0,
    @SerializedName("label")
    val label: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("label_color")
    val labelColor: String = "",
    @SerializedName("value_color")
    val valueColor: String = "",
    @SerializedName("value_id")
    val valueId: Int = 0,
    @SerializedName("is_clickable")
    val isClickable: Boolean = false,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("fuel_price")
    val fuelPrice: FuelPrice? = null,
) : Serializable , ReportItem {

    /**
     * Returns a new empty list on each call, so a table built from these items gets no row cells
     * from this method.
     */
    override fun getTableRowData(): ArrayList<ReportRowValue> = arrayListOf()

    companion object {
        // A Context is needed to resolve the port and value string resources. Both titles get the
        // same 200 argument, false flag and centered gravity.
        fun getTemperatureTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.port), 200, false, Gravity.CENTER),
            TitleItem(context.getString(R.string.value), 200, false, Gravity.CENTER),
        )
    }
}
