/*
 * Shows the sub-widgets of one tooltip widget in a list, with that widget's label and icon above
 * it. When a clickable sub-widget of category 96 or 97 is tapped, the screen opens the ADAS/DMS
 * event detail. onCreate reads every intent extra and stores the vehicle values in fields. The
 * click listener reads those fields later, so onCreate must fill them before any tap can happen.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import app.filter.BaseActivity
import app.map.AppUtils
import app.ui.binding.TooltipWidgetDetailBinding
import app.widgets.WidgetAdapter
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.reports.adas.AdasDmsObjectDetail

class TooltipWidgetDetailActivity : BaseActivity<TooltipWidgetDetailBinding>(TooltipWidgetDetailBinding::inflate) {
    private lateinit var mTooltipWidgetDetailAdapter: WidgetAdapter
    /**
     * These are set from intent extras in onCreate. A missing extra leaves 0 or an empty string,
     * and that value is then passed on as the filter.
     */
    private var vehicleId: Int = 0
    private var vehicleNumber: String = ""
    private var imeiNo: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTooltipWidgetDetailAdapter = WidgetAdapter(this)
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""
        imeiNo = intent.getLongExtra("imeiNo", 0)
        // The caller must pass a WidgetTooltipData under this key. If the extra is absent or has
        // another type, this non-null cast throws.
        val widgetTooltipData = intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipData
        binding.widgetName.text = widgetTooltipData.label
        binding.subWidgetList.adapter = mTooltipWidgetDetailAdapter
        // A null widget list leaves the adapter unfilled, so the list stays empty.
        widgetTooltipData.widgets?.let { mTooltipWidgetDetailAdapter.setWidgets(it) }
        binding.widgetIcon.setImageResource(
            AppUtils.getWidgetIconWidgetId(
                widgetTooltipData.categoryId,
                widgetTooltipData.widgetStatusValue
            )
        )
        binding.backButton.setOnClickListener { onBackPressed() }
        // Taps on non-clickable widgets do nothing. Taps under any category other than 96 or 97
        // also do nothing.
        mTooltipWidgetDetailAdapter.setClickListener { _, data: Widgets ->
            if (data.isClickable) {
                // Category 96 opens ADAS events, 97 opens DMS events
                if (widgetTooltipData.categoryId == 96 || widgetTooltipData.categoryId == 97) {
                    // For example, categoryId 97 fails the first test and gives "DMS".
                    val eventTypeKey = if (widgetTooltipData.categoryId == 96) {
                        "ADAS"
                    } else {
                        "DMS"
                    }
                    // The filter takes its ids as strings, so a missing IMEI becomes "0".
                    val filterObj = AdasDmsObjectSummaryItem().apply {
                        setVehicleID(vehicleId.toString())
                        setVehicleNo(vehicleNumber)
                        setEntityId(imeiNo.toString())
                    }

                    // "from" and "to" are the calendar times in epoch milliseconds. datePosition
                    // is always 1 on this path.
                    startActivity(
                        // By class name: the ADAS/DMS detail screen belongs to the reports part.
                        Intent(this, AdasDmsObjectDetail::class.java)
                            .putExtra("adas_dms_object_summary_data", filterObj)
                            .putExtra("from_tooltip", true)
                            .putExtra("event_type", eventTypeKey)
                            .putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time)
                            .putExtra("datePosition", 1)
                    )
                }
            }
        }
    }

}
