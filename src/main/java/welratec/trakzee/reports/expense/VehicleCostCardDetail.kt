/*
 * Shows one vehicle's cost figures as three bar charts, cost per distance, per day and per hour,
 * each over three periods. onCreate reads the serialized summary item, the date range and the
 * duration type from the intent. It then copies up to three numbered values per metric into the
 * matching list. Each list is reversed and passed with the same three period labels to setupChart,
 * which picks the chart by its title string. The duration type decides whether the labels name
 * months or weeks.
 */
package welratec.trakzee.reports.expense

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.filter.BaseActivity
import app.ui.binding.VehicleCostCardDetailsBinding
import com.github.mikephil.charting.components.Legend
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.widget.chart.BaseBarHorizontalChart

class VehicleCostCardDetail : BaseActivity<VehicleCostCardDetailsBinding>(
    VehicleCostCardDetailsBinding::inflate) {


    // chart values per distance, day and hour
    private val distanceCosts: ArrayList<Float> = ArrayList()
    private val dayCosts: ArrayList<Float> = ArrayList()
    private val hourCosts: ArrayList<Float> = ArrayList()
    /**
     * Set from the "vehicleCostDetails" extra; the three cost lists are filled from its numbered
     * fields.
     */
    private var vehicleCostItem: VehicleCostSummaryItem? = null
    private var vehicleInfo: String =""
    private var durationType: String =""

    // helper to build dynamic labels based on duration type
    private fun buildPeriodLabels(durationType: String): ArrayList<String> {
        // Only an exact match with the monthly_id resource gives month labels; any other value,
        // including a missing extra, gives week labels.
        val periodName = if (durationType == getString(R.string.monthly_id)) getString(R.string.month) else getString(R.string.week)
        val labels = ArrayList<String>()
        // Labels run oldest first: period minus one, last period, this period, one per bar.
        labels.add(getString(R.string.last_label) + " " + periodName + " - 1")
        labels.add(getString(R.string.last_label) + " " + periodName)
        labels.add(getString(R.string.this_label) + " " + periodName)
        return labels
    }

    private fun setupChart(
        months: ArrayList<String>,
        costs: ArrayList<Float>,
        title: String
    ) {
        try {
            // The title selects which chart to fill, and an unknown title returns without touching
            // any chart; each branch yields that chart's legend so word wrap is set once below.
            val chart: Legend = when (title) {
                "Distance" -> {
                    binding.barChartDistanceDetail.setFormatterArray(
                        months.toTypedArray()
                    )
                    binding.barChartDistanceDetail.setBarData(
                        costs,
                        ContextCompat.getColor(this, R.color.color_vehicle_per_distance_chart),
                        showValues = true,
                        animate = true
                    )
                    binding.barChartDistanceDetail.legend

                }

                "Days" -> {
                    binding.barChartPerDayDetail.setFormatterArray(
                        months.toTypedArray()
                    )
                    binding.barChartPerDayDetail.setBarData(
                        costs,
                        ContextCompat.getColor(this, R.color.color_vehicle_chart_per_day),
                        showValues = true,
                        animate = true
                    )
                    binding.barChartPerDayDetail.legend

                }

                "Hours" -> {
                    binding.barChartPerHoursDetail.setFormatterArray(
                        months.toTypedArray()
                    )
                    binding.barChartPerHoursDetail.setBarData(
                        costs,
                        ContextCompat.getColor(this, R.color.color_vehicle_hour),
                        showValues = true,
                        animate = true
                    )
                    binding.barChartPerHoursDetail.legend
                }

                else -> return
            }
            chart.setWordWrapEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        var item = intent
        if (item != null) {
            // The extra must be present and of this type, since the non-null cast throws
            // otherwise.
            vehicleCostItem = item.getSerializableExtra("vehicleCostDetails") as VehicleCostSummaryItem
            vehicleInfo = vehicleCostItem!!.vehicleInfo.toString()
            // Missing from and to extras leave both calendars at 0 millis.
            calendarFrom.timeInMillis = item.getLongExtra("from",0)
            calendarTo.timeInMillis = item.getLongExtra("to",0)
            durationType = item.getStringExtra("duration_type").orEmpty()
        }
        setActionBarTitle(vehicleInfo)

        // Null fields are skipped, so a list may hold fewer than three values.
        vehicleCostItem?.costPerDistance1?.let { distanceCosts.add(it.toFloat()) }
        vehicleCostItem?.costPerDistance2?.let { distanceCosts.add(it.toFloat()) }
        vehicleCostItem?.costPerDistance3?.let { distanceCosts.add(it.toFloat()) }

        vehicleCostItem?.costPerDay1?.let { dayCosts.add(it.toFloat()) }
        vehicleCostItem?.costPerDay2?.let { dayCosts.add(it.toFloat()) }
        vehicleCostItem?.costPerDay3?.let { dayCosts.add(it.toFloat()) }

        vehicleCostItem?.costPerHour1?.let { hourCosts.add(it.toFloat()) }
        vehicleCostItem?.costPerHour2?.let { hourCosts.add(it.toFloat()) }
        vehicleCostItem?.costPerHour3?.let { hourCosts.add(it.toFloat()) }

        val period = durationType
        // Reversal pairs the third field with the oldest label: costPerDistance1..3 of 10, 20, 30
        // become bars 30, 20, 10 under last period minus one, last period and this period.
        setupChart(buildPeriodLabels(period), ArrayList(distanceCosts.reversed()), "Distance")
        setupChart(buildPeriodLabels(period), ArrayList(dayCosts.reversed()), "Days")
        setupChart(buildPeriodLabels(period), ArrayList(hourCosts.reversed()), "Hours")

    }
}
