/*
 * Shows one tire's event history for a vehicle as a sortable table and lets the user export it.
 * onCreate runs init, which reads the TireEventsModel passed in the intent, hides the unused
 * header, info and date-filter panels, builds the table adapter and then calls loadEvents.
 * loadEvents posts the project, user, tire and vehicle ids to the report endpoint on an IO thread
 * and fills the adapter on the main thread. Tapping a header re-sorts the rows with
 * ColumnComparator, and the export menu writes whatever rows the adapter holds to Excel or PDF.
 */
package welratec.trakzee.reports.vehicletireallocation

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.filter.BaseActivity
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.ui.binding.ActivityMasterReportDetailBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.network.ApiResponse
import table.ReportTableAdapter

class VelraTro : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {
    /**
     * Set from the launching intent in init; while it is null, loadEvents sends no request.
     */
    private var dataItem: TireEventsModel? = null
    /**
     * Built in init before loadEvents runs, because loadEvents calls clear on it straight away.
     */
    private lateinit var adapter: ReportTableAdapter<EventModel>

    private fun loadEvents() {
        // With location off, the user is asked to turn it on and no request is made; nothing in
        // this method retries afterwards.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }

        // Rows from an earlier load are dropped first, so a response with null data leaves the
        // table empty.
        adapter.clear()
        hideLoading()

        dataItem?.let { item ->
            apiService.fetchVelraTroReport(
                ParkingRequestFactory.toFormBody(
                    "project_id" to sessionManager.selectedProjectId,
                    "user_id" to sessionManager.userId,
                    "tire_id" to item.tireId,
                    "vehicle_id" to item.vehicleId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<EventModel>>>(this@VelraTro) {
                    override fun handleSuccess(t: ApiResponse<ArrayList<EventModel>>) {
                        t.data?.let { adapter.setItems(it) }
                    }
                })
        }
    }


    private fun init() {
        setupToolbar();
        enableHomeAsUp()
        intent?.let {
            val item = it?.getSerializableExtra("dataItem") as TireEventsModel
            dataItem = item
            item.tireSerialNo?.let { it1 -> setActionBarTitleText(it1) }
        }
        binding.headerPanel.visibility = View.GONE
        binding.infoPanel.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        val tableLayout = binding.panelTableView.fixTableLayout

        adapter = ReportTableAdapter(
            tableLayout,
            EventModel.getTitleItems(this),
            ArrayList(),
            getString(R.string.event)
        )

        // Sorts the table by the tapped column header
        adapter.setColumnSortListener { column, _, _ -> adapter.sortColumn(column, ColumnComparator(column)) }

        loadEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Both exports use the same title, file name and headers as the table, pass an empty
            // string as the second argument, and take the rows from adapter.getItems at the moment
            // of the tap.
            R.id.menu_excel -> {
                val title = getString(R.string.event_detail)
                val fileName = "vehicle_tire_event_detail"
                val titleItems = EventModel.getTitleItems(this)
                val itemList = adapter.getItems()
                ExcelExporter<EventModel>(this).exportReport(title, "", fileName, titleItems, itemList)
            }

            R.id.menu_pdf -> {
                val title = getString(R.string.event_detail)
                val fileName = "vehicle_tire_event_detail"
                val titleItems = EventModel.getTitleItems(this)
                val itemList = adapter.getItems()
                PdfReportExporter<EventModel>(this).exportReport(title, "", fileName, titleItems, itemList)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
