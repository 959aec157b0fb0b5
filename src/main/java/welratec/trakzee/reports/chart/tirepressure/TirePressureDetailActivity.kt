/*
 * Fills a detail screen for one tire from state the base activity holds: checkAndLoad copies the
 * intent extras into that state, then reloadData parses the wheel's samples from ApplicationPrefs
 * and passes them to both the chart and the table adapter. buildTitleItems decides which of the
 * four columns the table shows, and createSummaryAdapter builds the table adapter over those
 * columns.
 */
package welratec.trakzee.reports.chart.tirepressure

import app.reports.BaseReportDetailActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import table.TitleItem
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.Header
import welratec.trakzee.models.TireData

/**
 * One tire's pressure, temperature and speed over the chosen range, as a chart and a table. The
 * samples come from the wheel the user tapped in TirePressureFragment (ApplicationPrefs
 * tireGraphData); extras: vehicle_id, vehicle_number (the wheel's vehicle), tire_id, from, to,
 * datePosition.
 */
class TirePressureDetailActivity : BaseReportDetailActivity<TireData>() {

    /**
     * An init block runs at construction, so the flag is already set before any lifecycle method
     * of the base activity runs.
     */
    init {
        tireDetailVisible = true
    }

    override fun checkAndLoad() {
        selectedIndex = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number").orEmpty()
        headerText = intent.getStringExtra("tire_id").orEmpty()
        // A missing "from" or "to" extra leaves that calendar at time 0.
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        // Defaults to 1 when the caller sends no datePosition.
        datePosition = intent.getIntExtra("datePosition", 1)
    }

    /** Parses the wheel's samples; missing or malformed data shows an empty chart and table. */
    override fun reloadData() {
        val samples: ArrayList<TireData> = try {
            Gson().fromJson<ArrayList<TireData>>(
                ApplicationPrefs.tireGraphData,
                object : TypeToken<ArrayList<TireData>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        // The unit comes from the first sample only; with no samples it is empty.
        val speedUnit = samples.firstOrNull()?.unit.orEmpty()
        // The largest speed of all samples, or 0f when there are none; for speeds 40, 72 and 55
        // this gives 72f.
        val maxSpeed = samples.maxOfOrNull { it.speed }?.toFloat() ?: 0f
        setupTireChart(samples, speedUnit, maxSpeed, "°C")
        tableAdapter?.setData(samples)
        hideLoading()
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Columns are matched by their key against the header names and keep the order of the list
        // below, not the header order; for example, headers naming only the SPEED and TIME keys
        // give the columns time, then speed.
        val names = headers.map { it.name }
        val all = arrayListOf(
            TitleItem(getString(R.string.time), 120, true, 0, TireData.TIME),
            TitleItem(getString(R.string.pressure_psi), 120, true, 0, TireData.PRESSURE),
            TitleItem(getString(R.string.temperature), 120, true, 0, TireData.TEMPERATURE),
            TitleItem(getString(R.string.speed), 120, true, 0, TireData.SPEED)
        )
        // Without customized headers every column shows.
        return if (names.isEmpty()) all else all.filterTo(ArrayList()) { it.key in names }
    }

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<TireData> = ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTableAdapter() = null

    override fun onItemClick(item: TireData?) {
    }

    override fun getReportKey() = "tire_pressure_detail"

    override fun getReportCode() = "3513"

    override fun getReportId() = "3514"

    override fun getReportTitle() = vehicleNumber

    override fun getMasterObjectName() = getString(R.string.time)

    override fun getCategoryName() = "Detail"

    override fun getToolbarTitle() = getString(R.string.tire_pressure)

    override fun getTitleText() = getString(R.string.tire_pressure)
}
