package app.filter

import android.content.Context
import app.dashboard.widget.ListWidgetView
import welratec.trakzee.models.TollTaxWidgetBean

/** The toll tax widget (code 132): vehicles that paid toll and the total cost; the rows open the table. */
class TollTaxWidget(context: Context) : ListWidgetView(context) {
    fun setData(data: TollTaxWidgetBean) {
        showRows(
            data.widgetHeader,
            listOf(Triple("Vehicle", data.totalVehicle, data.table), Triple("Cost", data.totalCost, data.table))
        )
    }
}
