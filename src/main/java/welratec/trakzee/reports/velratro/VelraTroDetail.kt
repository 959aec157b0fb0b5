/*
 * Shows the detail rows for one summary item passed in the intent. checkAndLoad must run first: it
 * stores that item, sets the date range from the extras, subscribes observeData and colours every
 * table cell with the theme font colour. reloadData then requests rows by the item's tireId and
 * lastAction and empties both adapters. Each successful result refills them.
 */
package welratec.trakzee.reports.velratro

import adapters.summary.VelraTroDetailAdapter
import androidx.core.content.ContextCompat
import com.rmadeindia.rvms.bike.R
import app.map2.ViewResult
import app.reports.BaseReportDetailActivity
import app.util.showError2
import com.welratec.report.overview.FixTableLayout
import table.TitleItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.VelraTroDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import table.ReportTableAdapter

class VelraTroDetail : BaseReportDetailActivity<VelraTroDetailItem>() {

    /**
     * Set only in checkAndLoad. reloadData reads its tireId, so calling reloadData before
     * checkAndLoad throws because the property is uninitialised.
     */
    lateinit var itemSummary: VelraTroSummaryItem

    override fun createTableAdapter() = VelraTroDetailAdapter(this)

    fun observeData() {
        reportViewModel.getVelraTroDetails().observe(this) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    tableAdapter?.setItems(result.data)
                    detailAdapter?.setItems(result.data)
                }
                is ViewResult.Failure -> showError2(result, this)
                else -> {}
            }
        }
    }

    /**
     * Tapping a row does nothing.
     */
    override fun onItemClick(item: VelraTroDetailItem?) {}

    override fun getReportKey() = "tire_event_detail"

    override fun buildTitleItems(headers: List<Header>) =
        VelraTroDetailItem.getTitleItems(this, headers)

    override fun reloadData() {
        reportViewModel.getVelraTroDetailData(
            itemSummary.tireId,
            lastAction
        )
        tableAdapter?.clear()
        detailAdapter?.clear()
    }

    override fun getMasterObjectName() = getString(R.string.event)

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = ReportTableAdapter<VelraTroDetailItem>(
        fixTableLayout, titleItems, bottomTextItems, cornerText
    )

    override fun getReportId() = "2672"

    override fun getRowRange() = Pair(R.layout.lay_tire_event_detail_card_shimmer_item, 5)

    override fun getReportTitle() = vehicleNumber

    override fun checkAndLoad() {
        // The cast throws if the velraTroData extra is missing or holds another type, so this
        // screen must be started with a summary item.
        itemSummary = intent.getSerializableExtra("velraTroData") as VelraTroSummaryItem
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        observeData()
        // The binder ignores the cell's position and item and sets the same colour on every cell.
        // If the table adapter does not exist yet, the safe call skips setting the binder.
        tableAdapter?.setCellBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorThemeFont))
        }
    }

    override fun getReportCode() = "2671"

    override fun getCategoryName() = "Detail"

    override fun getTitleText() = getString(R.string.TIRE_EVENT_DETAIL)

    override fun getToolbarTitle() = getString(R.string.tier_event_detail)

}
