/*
 * Shows the readings for one day taken from a row of TemperatureDetailActivity, as a sortable
 * table. The row item, vehicle id and display strings come from the launch intent. A BrareRiaTable
 * is built with fixed columns, and the day's readings are requested by adding 00:00:00 and
 * 23:59:00 to the row's date. Header clicks sort by column position, and the export menu writes
 * the loaded rows to Excel or PDF under a header made from the vehicle number and the parent's
 * range strings.
 */
package welratec.trakzee.reports.temperature

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import table.setOnHeaderClick
import table.sortByColumn
import android.view.Menu
import android.view.MenuItem
import app.adapters.BrareRiaTable
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.map2.BaseObserver
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import welratec.trakzee.network.ApiResponse
import app.ui.binding.MasterReportDetailSummaryBinding
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem

class TemperatureDetailSummaryActivity :
    BaseActivity<MasterReportDetailSummaryBinding>(MasterReportDetailSummaryBinding::inflate) {
    private var vehicleId: String = ""
    private var portId = 0
    /**
     * The action sent to the API is always "Open"; this screen has no filter that changes it.
     */
    private val status = "Open"
    /**
     * Holds the same row date as temperatureDate; this copy is used to build the query range.
     */
    private var date: String = ""
    private lateinit var adapter: BrareRiaTable
    private lateinit var temperatureDate: String
    private var vehicleNo = ""
    private var fromDate = ""
    private var toDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        intent?.let {
            // Requires the "temperatureDetailData" extra, and the cast throws if it is absent or
            // of another type.
            val temperatureDetailData = it.getSerializableExtra("temperatureDetailData") as MasterTemperatureDetailItem
            temperatureDate = temperatureDetailData.date
            portId = temperatureDetailData.portId
            vehicleId = it.getStringExtra("vehicleId") ?: ""
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
            // These strings arrive already formatted as dd-MM-yyyy and are used only in the export
            // header, not in the query.
            fromDate = it.getStringExtra("from") ?: ""
            toDate = it.getStringExtra("to") ?: ""
            date = temperatureDetailData.date
        }
        setActionBarTitle(temperatureDate)

        adapter = BrareRiaTable(
            binding.panelTableView.fixTableLayout,
            MasterTemperatureDetailSummaryItem.getTitleItems(this),
            ArrayList(),
            getString(R.string.master_time)
        )
        fetchSummary(vehicleId, portId)
        adapter.setOnHeaderClick { columnIndex, _, _ ->
            adapter.sortByColumn(columnIndex) { o1, o2 ->
                when (columnIndex) {
                    0 -> o1.time.compareTo(o2.time, ignoreCase = true)
                    1 -> o1.temperatureValue.compareTo(o2.temperatureValue)
                    2 -> o1.acStatus.compareTo(o2.acStatus, ignoreCase = true)
                    3 -> o1.ignitionStatus.compareTo(o2.ignitionStatus, ignoreCase = true)
                    4 -> o1.speed.compareTo(o2.speed)
                    5 -> o1.location.compareTo(o2.location, ignoreCase = true)
                    else -> 0
                }
            }
        }
    }

    private fun fetchSummary(vehicleId: String, portId: Int) {
        if (!isLocationEnabled()) return

        // Clears only when rows are present.
        if (adapter.itemCount > 0) {
            adapter.clear()
        }
        showLoading()

        apiService.getMobileTemperatureDetailSummary(
            user_id = sessionManager.getUserId(),
            fromDate = "${date} 00:00:00",
            toDate = "${date} 23:59:00",
            vehicleId = vehicleId,
            PortId = portId,
            Action = status,
            SubAction = sessionManager.getSubAction(), ScreenId = "1612", ScreenType = "Detail", EntityId = 0,
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<MasterTemperatureDetailSummaryItem>>>(this) {
                override fun handleSuccess(response: ApiResponse<ArrayList<MasterTemperatureDetailSummaryItem>>) {
                    // A failure while filling the table is only printed, and the table keeps
                    // whatever state it reached.
                    try {
                        response.data
                            ?.let(adapter::setItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The header shows the parent's overall range strings, not the single day this table
        // covers.
        val header = "$vehicleNo ${getString(R.string.from)} $fromDate ${
            getString(R.string.to)
        } $toDate"

        when (item.itemId) {
            R.id.menu_excel -> exportExcel(header)
            R.id.menu_pdf -> exportPdf(header)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun exportExcel(header: String) {
        ExcelExporter<MasterTemperatureDetailSummaryItem>(this).exportReport(
            getString(R.string.temperature_detail),
            header,
            "temperature_summary_detail",
            MasterTemperatureDetailSummaryItem.getTitleItems(this),
            adapter.getItems()
        )
    }

    private fun exportPdf(header: String) {
        PdfReportExporter<MasterTemperatureDetailSummaryItem>(this).exportReport(
            getString(R.string.temperature_detail),
            header,
            "temperature_summary_detail",
            MasterTemperatureDetailSummaryItem.getTitleItems(this),
            adapter.getItems()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateMenuVisibility(it) }
        return true
    }
}
