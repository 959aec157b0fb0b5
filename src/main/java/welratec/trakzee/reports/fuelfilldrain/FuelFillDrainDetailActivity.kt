/*
 * Shows the same fill and drain rows as a server-configured table that can be exported to PDF or
 * Excel. onCreate hides the unused panels, reads the summary item and range from the Intent,
 * requests column headers for screen "2904"/"Detail" from CustomizedReportViewModel and then
 * observes them. Each successful headers result builds the table from showable columns sorted by
 * index and then fetches the rows; a failed result shows an error instead. The rows fill the table
 * adapter, whose items the menu exports. The chart item opens the graph screen for the same
 * vehicle and range.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.CustomizedReportViewModel
import app.filter.BaseActivity
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.ui.binding.ActivityMasterReportDetailBinding
import app.util.showError2
import table.ReportTableAdapter
import welratec.trakzee.network.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.FuelFillDrainDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.Header

class FuelFillDrainDetailActivity : BaseActivity<ActivityMasterReportDetailBinding>(
    ActivityMasterReportDetailBinding::inflate
) {
    /**
     * Assigned in onCreate before observeViewModel uses it.
     */
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    /**
     * Null until the first successful headers result. Until then, loadData and the export calls
     * pass null through their safe calls.
     */
    private var tableAdapter: ReportTableAdapter<FuelFillDrainDetailItem>? = null

    private var vehicleId = 0
    private var vehicleNumber = ""
    private lateinit var itemSummary: FuelFillDrainSummaryItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These views stay hidden on this screen; rows appear only in panelTableView.
        binding.reportList.visibility = View.GONE
        binding.panel.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        setupToolbar()
        enableHomeAsUp()
        intent?.run {
            // The launcher must place a FuelFillDrainSummaryItem under this key, because any other
            // value makes the cast throw. A missing "from" or "to" extra below falls back to
            // millisecond 0.
            itemSummary =
                intent.getSerializableExtra("FuelFillDrainSummaryData") as FuelFillDrainSummaryItem
            vehicleId = itemSummary.vehicleId
            calendarFrom.timeInMillis = getLongExtra("from", 0)
            calendarTo.timeInMillis = getLongExtra("to", 0)
            vehicleNumber = itemSummary.vehicleNumber
        }
        mCustomizedReportViewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        // The load is started before the observer is registered; the result still arrives if
        // headers keeps its latest value for new observers, as LiveData does.
        mCustomizedReportViewModel.loadCustomizedReport(screenId = "2904", screenType = "Detail")
        hideLoading()
        observeViewModel()
        setActionBarTitle("$vehicleNumber")
    }

    private fun observeViewModel() {
        hideLoading()
        // Every emission rebuilds the table and then fetches the rows again.
        mCustomizedReportViewModel.headers.observe(this) { result ->
            handleResult(this, result)
        }
    }

    private fun handleResult(
        activity: FuelFillDrainDetailActivity,
        result: ViewResult<ArrayList<Header>>
    ) {
        when (result) {
            is ViewResult.Success -> {
                val headers = result.data
                activity.setupTable(headers)
                // setupTable must run first so that tableAdapter exists by the time loadData's
                // response calls setItems on it.
                activity.loadData()
            }

            is ViewResult.Failure -> {
                showError2(result, activity)
            }
        }
    }

    private fun setupTable(list: ArrayList<Header>) {
        // Hidden columns are dropped and the rest are sorted by ascending index; for example,
        // showable indexes 3 and 1 plus a hidden 2 give the columns [1, 3].
        val reportTitleList = list.filter { it.showable }.sortedWith(IndexComparator())
        // Each call creates a new adapter with an empty item list; loadData fills it afterwards.
        tableAdapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout, FuelFillDrainDetailItem.getTitleItems(
                this@FuelFillDrainDetailActivity,
                reportTitleList
            ), arrayListOf(), getString(R.string.port_name)
        )
    }

    private fun loadData() {
        // The same location gate as the card screen: with location off, only enableLocation runs
        // and nothing is fetched.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }
        showLoading()
        tableAdapter?.clear()
        // The request is identical to the card screen's, including is_graph_data, but only
        // reportData is used here.
        apiService.getFillDrainDetail(
            ParkingRequestFactory.toFormBody(
                Pair(
                    "user_id",
                    sessionManager.userId
                ),
                Pair("project_id", sessionManager.selectedProjectId),
                Pair("vehicle_id", vehicleId),
                Pair("is_graph_data", true),
                Pair("from_date", DateFormatter.formatMillis("dd-MM-yyyy", calendarFrom.timeInMillis)),
                Pair("to_date", DateFormatter.formatMillis("dd-MM-yyyy", calendarTo.timeInMillis)),
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<FuelFillDrainWithGraphItem>>(this@FuelFillDrainDetailActivity) {
                override fun handleSuccess(response: ApiResponse<FuelFillDrainWithGraphItem>) {
                    setToolbarSubtitle("")
                    response.data?.run {
                        tableAdapter?.setItems(reportData)
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.findItem(R.id.menu_chart)?.isVisible = true
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Builds the export subtitle as the vehicle number followed by the localized "from" and
        // "to" words and both dates in dd-MM-yyyy.
        val strDateRange = "$vehicleNumber ${getString(R.string.from)} ${
            DateFormatter.formatDate(
                "dd-MM-yyyy",
                calendarFrom.time
            )
        } ${getString(R.string.to)} ${DateFormatter.formatDate("dd-MM-yyyy", calendarTo.time)}"
        when (item.itemId) {
            R.id.menu_pdf -> {
                // The PDF and Excel branches pass identical arguments and differ only in the
                // exporter class.
                PdfReportExporter<FuelFillDrainDetailItem>(this).exportReport(
                    header = getString(R.string.fill_drain_detail),
                    dateRange = strDateRange,
                    type = "fuel_fill_drain_detail",
                    titles = FuelFillDrainDetailItem.alTitleItem,
                    items = tableAdapter?.getItems()
                )
            }

            R.id.menu_excel -> {
                ExcelExporter<FuelFillDrainDetailItem>(this).exportReport(
                    header = getString(R.string.fill_drain_detail),
                    dateRange = strDateRange,
                    type = "fuel_fill_drain_detail",
                    titles = FuelFillDrainDetailItem.alTitleItem,
                    items = tableAdapter?.getItems()
                )
            }

            R.id.menu_chart -> {
                startActivity(Intent(this, FuelFillDrainGraphActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNumber", vehicleNumber)
                    .putExtra("from", calendarFrom.timeInMillis)
                    .putExtra("to", calendarTo.timeInMillis)
                )
            }
        }
        // Every item still reaches the base handler after any export or navigation.
        return super.onOptionsItemSelected(item)
    }
}
