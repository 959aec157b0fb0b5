/*
 * Shows an engine-temperature detail report for one vehicle as a sortable table plus two graph
 * tabs, with Excel and PDF export. init reads the vehicle and date range from the launching
 * intent, resets the shared fragment registry, attaches the pager and asks the view model for
 * column headers. When headers arrive, buildTable creates the table adapter and loadReport fetches
 * the rows. When the request completes, the listener redraws the current tab's graph from
 * reportModel. Graph fragments are filed by position in a companion-object list kept by the pager
 * adapter and read by the page listener.
 */
package welratec.trakzee.reports.enginetemperature

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.dashboard2.CustomizedReportViewModel
import app.filter.BaseActivity
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map2.BaseObserver
import app.map2.ViewResult
import app.obd.graph.ObdGraphFragment
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import table.ReportTableAdapter
import app.ui.binding.MasterReportObdDetailBinding
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.Header
import welratec.trakzee.network.ApiResponse

class EngineTemperatureDetailActivity :
    BaseActivity<MasterReportObdDetailBinding>(EngineTemperatureBindingInflater) {

    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * Index of the last selected tab, replayed after loading so the visible graph is drawn with
     * the new data.
     */
    private var currentPage = 0
    private val pageChangeListener = PageChangeListener()
    private var objectNumber: String? = null
    private var vehicleId = 0
    /**
     * Null until the first successful response, so a graph drawn before then receives null.
     */
    private var reportModel: EngineTemperatureDetailModel? = null
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    /**
     * Assigned only in buildTable, which must run before loadReport, attachSorter or either export
     * item uses it.
     */
    private lateinit var adapter: ReportTableAdapter<EngineTemperatureDetailModel.ReportGraphData>
    private var redirectScreenId = ""
    private var status = "Open"

    /**
     * Shared by every instance of the activity, so the static pager adapter can reach both the
     * fragment list and the tab titles.
     */
    companion object FragmentRegistry {
        private val alFragment = arrayListOf<ObdGraphFragment>()

        fun getFragments(): ArrayList<ObdGraphFragment> {
            return alFragment
        }

        /**
         * Assigned in init; the pager adapter's getCount reads it, so it must be set before the
         * adapter is attached.
         */
        private lateinit var tabTitleGraph: Array<String>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateMenuVisibility(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every item click, exports or not: the object number followed by the from and to
        // labels, with both ends of the range in dd-MM-yyyy.
        var filterDate = "$objectNumber ${getString(R.string.from)} ${
            DateFormatter.format(
                "dd-MM-yyyy",
                getCalendarFrom().time
            )
        } ${getString(R.string.to)} ${DateFormatter.format("dd-MM-yyyy", getCalendarTo().time)}"

        when (item.itemId) {
            R.id.menu_excel -> {
                // Both exporters receive the same title, file base name and column titles, and the
                // adapter's allData as rows.
                ExcelExporter<EngineTemperatureDetailModel.ReportGraphData>(this)
                    .exportReport(
                        getString(R.string.engine_temperature_detail),
                        filterDate,
                        "engine_temperature_detail",
                        EngineTemperatureDetailModel.ReportGraphData.getAlTitleItem(),
                        adapter.getRows()
                    )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<EngineTemperatureDetailModel.ReportGraphData>(this)
                    .exportReport(
                        getString(R.string.engine_temperature_detail),
                        filterDate,
                        "engine_temperature_detail",
                        EngineTemperatureDetailModel.ReportGraphData.getAlTitleItem(),
                        adapter.getRows()
                    )
            }
        }

        // Export items are not consumed here; every item returns the base handler's result.
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        mCustomizedReportViewModel = ViewModelProvider(this).get(CustomizedReportViewModel::class.java)
        // Report id "2679" with "Detail" is the same pair sent with the row request, so the
        // columns and the rows refer to the same report.
        mCustomizedReportViewModel.loadCustomizedReport("2679", "Detail")
        hideProgressDialog()
        observeViewModel()
        setupToolbar()
        enableHomeAsUp()
        intent?.let {
            val alParcelableExtra =
                it.getSerializableExtra("EngineTemperatureData") as EngineTempretureSummaryModel
            vehicleId = alParcelableExtra.vehicleId
            objectNumber = alParcelableExtra.objectNumber
            redirectScreenId = alParcelableExtra.redirectScreenId
            // A missing from or to extra sets that calendar to epoch zero.
            getCalendarFrom().timeInMillis = it.getLongExtra("from", 0)
            getCalendarTo().timeInMillis = it.getLongExtra("to", 0)
            val datePosition = it.getIntExtra("datePosition", 1)
            // objectNumber!! throws if the summary model has no object number.
            setActionBarTitleText(objectNumber!!)
        }
        tabTitleGraph = arrayOf(
            getString(R.string.temperature_vs_load),
            getString(R.string.temperature_vs_time)
        )
        // The registry is shared by all instances: a new screen starts with an empty one.
        getFragments().clear()
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        binding.graphPager.adapter = pagerAdapter
        // With two tabs, a limit of 4 keeps both fragments attached, so both stay filed in the
        // registry.
        binding.graphPager.offscreenPageLimit = 4
        binding.graphPager.addOnPageChangeListener(pageChangeListener)
    }

    private fun loadReport() {
        // Without location enabled, no request is sent; enableLocation is called instead and
        // nothing retries the load here.
        if (isLocationEnabled()) {
            // Clears the old rows first, so a reload never mixes them with the new result.
            adapter.clear()
            hideProgressDialog()
            getApiService().getEngineTemperatureDetailReport(
                getSessionManager().userId,
                DateFormatter.format("dd-MM-yyyy HH:mm:ss", getCalendarFrom().time),
                DateFormatter.format("dd-MM-yyyy HH:mm:ss", getCalendarTo().time),
                vehicleId.toString(),
                redirectScreenId,
                status,
                getSessionManager().subAction,
                "2679",
                "Detail",
                0
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<EngineTemperatureDetailModel>>(this) {
                    // Posting to the pager delays the redraw until its queued work, such as
                    // creating fragments, has run, before the registry is indexed by currentPage.
                    override fun onComplete() {
                        super.onComplete()
                        binding.graphPager.post { pageChangeListener.onPageSelected(currentPage) }
                    }

                    override fun handleSuccess(response: ApiResponse<EngineTemperatureDetailModel>) {
                        // A success that has no data or no graph rows throws here through the
                        // non-null assertions.
                        reportModel = response.data!!
                        adapter.setData(response.data?.reportGraphData!!)
                    }
                })
        } else
            enableLocation()
    }

    private fun buildTable(activeHeaders: ArrayList<Header>) {
        // Keeps only showable headers and orders them by index; for example, indices 3, 1 and 2
        // with 2 hidden give columns 1 then 3.
        val active = activeHeaders.filter { it.showable }
        val sorted = active.sortedBy { it.index }
        adapter = ReportTableAdapter(
            binding.panelTable.fixTableLayout,
            EngineTemperatureDetailModel.ReportGraphData.getTitleItems(
                this,
                sorted
            ),
            arrayListOf(),
            getString(R.string.time)
        )
        // Rebuilds the options menu now that the table exists for export.
        invalidateOptionsMenu()
        attachSorter()
    }

    private fun observeViewModel() {
        hideLoading()
        mCustomizedReportViewModel.headers.observe(this) { data ->
            when (data) {
                is ViewResult.Success -> {
                    buildTable(data.data)
                    loadReport()
                }
                is ViewResult.Failure -> showError2(data, this)
            }
        }
    }

    private fun attachSorter() {
        // The clicked column's header key chooses what is compared: time uses timeMilli,
        // engine_temperature uses temperature and engine_load uses load. Any other key treats
        // every pair as equal.
        adapter.setColumnSortListener { columnIndex, _, _ ->
            val keyItem = adapter.titles[columnIndex].key
            val comparator =
                Comparator<EngineTemperatureDetailModel.ReportGraphData> { o1, o2 ->
                    when (keyItem) {
                        "time" -> o1.timeMilli.compareTo(
                            o2.timeMilli
                        )
                        "engine_temperature" -> {
                            o1.temperature.compareTo(o2.temperature)
                        }
                        "engine_load" -> o1.load.compareTo(o2.load)
                        else -> 0
                    }
                }
            adapter.sortColumn(columnIndex, comparator)
        }
    }

    private fun hideProgressDialog() = hideLoading()

    private fun <T : report.ReportItem> ReportTableAdapter<T>.getRows() = allData

    inner class PageChangeListener(

    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        /**
         * Indexes the registry directly, so selecting a position whose fragment has not been filed
         * yet throws.
         */
        override fun onPageSelected(position: Int) {
            currentPage = position
            getFragments()[position].showEngineTemperatureGraph(
                reportModel,
                tabTitleGraph[position],
                position
            )
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
     * resumed state; the others stop at started.
     */
    class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // This determines the number of tabs
        override fun getCount(): Int {
            // Two titles are set in init, so the pager has two tabs.
            return tabTitleGraph.size
        }

        /**
         * Records the fragment the manager actually holds, which can be a restored one rather than
         * the one getItem made. A position the list does not reach yet is appended.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val createdTabFragment =
                super.instantiateItem(container, position) as ObdGraphFragment
            if (position < getFragments().size) getFragments()[position] = createdTabFragment
            else getFragments().add(createdTabFragment)
            return createdTabFragment
        }

        // instantiateItem files the new fragment.
        override fun getItem(position: Int): Fragment = ObdGraphFragment()
    }
}
