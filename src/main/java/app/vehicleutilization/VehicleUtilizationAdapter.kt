package app.vehicleutilization

import app.rent.model.VehicleUtilizationRecord
import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import table.TitleItem

/** The vehicle utilization detail's table: a tapped trip goes to the listener (its playback). */
class VehicleUtilizationAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    listener: VehicleListener,
) : ReportTableAdapter<VehicleUtilizationRecord>(fixTableLayout, titles, bottomText, cornerText) {

    interface VehicleListener {
        fun onRecordClick(record: VehicleUtilizationRecord)
    }

    init {
        setItemClickListener { _, record -> listener.onRecordClick(record) }
    }
}
