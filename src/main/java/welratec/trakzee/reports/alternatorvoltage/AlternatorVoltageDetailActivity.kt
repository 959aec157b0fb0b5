/*
 * Shows one vehicle's alternator voltage detail report as a sortable table, two graph pages in a
 * ViewPager, and PDF or Excel export of the table rows. onCreate calls init, which asks the view
 * model for column headers, reads the summary model and date range from the intent, and wires up
 * the pager. When the headers arrive, setupTable builds the table adapter and loadReport fetches
 * the rows; once the fetch completes, the selected graph page is redrawn through the page
 * listener. The fragments list and tabTitles sit in the companion object and are shared by the
 * pager adapter and the listener; adapter must exist before loadReport or the export handlers run.
 */
package welratec.trakzee.reports.alternatorvoltage

import android.os.Bundle
import table.setOnSortListener
import table.sortByColumn
import table.updateData
import table.getExportData
import welratec.trakzee.main.livecamera.hideProgressDialog
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.map2.BaseObserver
import app.map2.ViewResult
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.obd.graph.ObdGraphFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.network.ApiResponse
import table.ReportTableAdapter
import app.ui.binding.MasterReportObdDetailBinding
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.Header
import util.showError2
import app.dashboard2.CustomizedReportViewModel

class AlternatorVoltageDetailActivity :
    BaseActivity<MasterReportObdDetailBinding>(MasterReportObdDetailBinding::inflate) {

    private var objectNumber: String? = null
    private var vehicleId: Int = 0
    /**
     * Index of the selected graph page; loadReport resets it to 0, and the post-fetch redraw uses
     * it.
     */
    private var currentPosition = 0
    private lateinit var adapter: ReportTableAdapter<AlternateVoltageDetailModel.ReportGraphData>
    /**
     * Stays null until the first successful fetch; a page selected before that is drawn with a
     * null model.
     */
    private var reportModel: AlternateVoltageDetailModel? = null
    private lateinit var viewModel: CustomizedReportViewModel
    private lateinit var graphPagerAdapter: GraphPagerAdapter
    private val pageChangeListener = PageChangeListener()
    /**
     * Taken from the summary model in init and forwarded unchanged as the request's
     * redirectScreenId.
     */
    private var redirectScreenId: String = ""
    private var status: String = "Open"

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Indexes fragments directly, so instantiateItem must already have filed a fragment at
         * this position.
         */
        override fun onPageSelected(position: Int) {
            currentPosition = position
            fragments[position].showAlternateVoltageGraph(reportModel, tabTitles[position], position)
        }
    }

    /**
     * Fetches only when location is enabled and otherwise calls enableLocation. Clearing the table
     * first keeps old rows from staying on screen while the request runs.
     */
    private fun loadReport() {
        if (isLocationEnabled()) {
            adapter.clearData()
            hideProgressDialog()
            currentPosition = 0
            apiService.fetchEngineTemperatureReport(
                userId = sessionManager.getUserId(),
                fromDate = DateFormatter.format(
                    "dd-MM-yyyy HH:mm:ss",
                    calendarFrom.time
                ),
                toDate = DateFormatter.format(
                    "dd-MM-yyyy HH:mm:ss",
                    calendarTo.time
                ),
                vehicleId = vehicleId.toString(),
                redirectScreenId = redirectScreenId,
                action = status,
                subAction = sessionManager.getSubAction()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<AlternateVoltageDetailModel>>(this@AlternatorVoltageDetailActivity) {
                    // The redraw is posted to the pager's queue, so it runs on a later main-thread
                    // pass, after the pager has handled its pending work.
                    override fun onComplete() {
                        super.onComplete()
                        binding.graphPager.post { pageChangeListener.onPageSelected(currentPosition) }
                    }

                    // The !! operators throw if the response has no data or no reportGraphData.
                    // The model is stored before the table is filled so the later redraw can read
                    // it.
                    override fun handleSuccess(response: ApiResponse<AlternateVoltageDetailModel>) {
                        reportModel = response.data!!
                        adapter.updateData(response.data?.reportGraphData!!)
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Hidden columns are dropped and the rest are ordered by index; for example, showable headers
     * with indexes 3 and 1 give columns 1, 3.
     */
    private fun setupTable(headers: ArrayList<Header>) {
        val sortedHeaders = headers.filter { it.showable }.sortedBy { it.index }
        adapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout,
            AlternateVoltageDetailModel.ReportGraphData.getTitleItems(
                this,
                sortedHeaders
            ),
            arrayListOf(),
            getString(R.string.time)
        )
        // Rebuilds the options menu, so onCreateOptionsMenu runs again now that the adapter
        // exists.
        invalidateOptionsMenu()
        setupSorting()
    }


    private fun observeData() {
        hideLoading()
        // Each Success rebuilds the table and starts a new fetch, so every headers emission
        // triggers a reload.
        viewModel.headers.observe(this, Observer { result: ViewResult<*> ->
            when (result) {
                is ViewResult.Success<*> -> {
                    setupTable(result.data as ArrayList<Header>)
                    loadReport()
                }

                is ViewResult.Failure -> {
                    showError2(result, this@AlternatorVoltageDetailActivity)
                }

                else -> {}
            }
        })
    }

    /**
     * The comparator picks a field from the column name; any other name compares as 0 and leaves
     * the rows unordered by that column.
     */
    private fun setupSorting() {
        adapter.setOnSortListener { position, _, columnName, _ ->
            adapter.sortByColumn(position) { o1, o2 ->
                when (columnName) {
                    "time" -> o1.timeMilli.compareTo(o2.timeMilli)
                    "battery_voltage" -> o1.voltage.compareTo(o2.voltage)
                    "rpm" -> o1.rpm.compareTo(o2.rpm)
                    else -> 0
                }
            }
        }
    }

    /**
     * Static state outlives any one activity instance. tabTitles must be assigned before the pager
     * adapter is attached, because getCount reads it.
     */
    companion object {
        private lateinit var tabTitles: Array<String>
        val fragments = ArrayList<ObdGraphFragment>()
    }

    class GraphPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * There are two titles, so there are two pages.
         */
        override fun getCount() = tabTitles.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as ObdGraphFragment
            // super.instantiateItem can return a fragment the FragmentManager already holds
            // (after a re-creation) instead of a new one from getItem. Filing it here keeps
            // fragments[position] pointing at the fragment actually on screen.
            if (position < fragments.size) fragments[position] = fragment else fragments.add(fragment)
            return fragment
        }

        // instantiateItem files the new fragment.
        override fun getItem(position: Int): Fragment = ObdGraphFragment()
    }

    /**
     * The order matters. The view model is created before observeData subscribes to it, and
     * tabTitles is set before the pager adapter is attached.
     */
    private fun init() {
        viewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        viewModel.loadCustomizedReport("2681", "Detail")
        hideProgressDialog()
        observeData()
        setupToolbar()
        enableHomeAsUp()
        tabTitles =
            arrayOf(getString(R.string.voltage_vs_RPM), getString(R.string.voltage_vs_time))
        intent?.let {
            val voltageSummaryData =
                intent.getSerializableExtra("EngineTemperatureDetailData") as AlternatorVoltageSummaryModel
            vehicleId = voltageSummaryData.vehicleId
            objectNumber = voltageSummaryData.objectNumber
            redirectScreenId = voltageSummaryData.redirectScreenId
            // If an extra is missing, the calendar falls back to 0L.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0L)
            calendarTo.timeInMillis = it.getLongExtra("to", 0L)
            intent.getIntExtra("datePosition", 1)
            setActionBarTitleText(objectNumber!!)
        }
        graphPagerAdapter = GraphPagerAdapter(supportFragmentManager)
        binding.graphPager.adapter = graphPagerAdapter
        // The limit of 4 is larger than the two pages, so both graph fragments stay instantiated
        // while the activity runs.
        binding.graphPager.offscreenPageLimit = 4
        binding.graphPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Always shows the export menu; updateMenuVisibility decides which items are visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The title is objectNumber, the localized "from" word, the start date as dd-MM-yyyy, the
        // localized "to" word and the end date in the same format.
        val title =
            "$objectNumber ${getString(R.string.from)} ${
                DateFormatter.format(
                    "dd-MM-yyyy",
                    calendarFrom.time
                )
            } ${getString(R.string.to)} ${
                DateFormatter.format(
                    "dd-MM-yyyy",
                    calendarTo.time
                )
            }"

        when (item.itemId) {
            R.id.menu_pdf -> {
                // Exports the adapter's current export rows under the alTitleItem columns, with
                // "battery_voltage_detail" as the report's file identifier.
                PdfReportExporter<AlternateVoltageDetailModel.ReportGraphData>(this).exportReport(
                    getString(R.string.alternator_voltage_detail),
                    title,
                    "battery_voltage_detail",
                    AlternateVoltageDetailModel.ReportGraphData.alTitleItem,
                    adapter.getExportData()
                )
            }

            // Same inputs as the PDF branch, written as a spreadsheet instead.
            R.id.menu_excel -> {
                ExcelExporter<AlternateVoltageDetailModel.ReportGraphData>(this).exportReport(
                    getString(R.string.alternator_voltage_detail),
                    title,
                    "battery_voltage_detail",
                    AlternateVoltageDetailModel.ReportGraphData.alTitleItem,
                    adapter.getExportData()
                )
            }
        }
        // Returns the superclass result even after an export, so base-class handling such as the
        // home button still applies.
        return super.onOptionsItemSelected(item)
    }
}
