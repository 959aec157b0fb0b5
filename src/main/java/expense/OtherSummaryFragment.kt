/*
 * Shows per-vehicle cost figures for report 3031 in both a table and a card list, using the hooks
 * of BaseReportFragment. checkAndLoad either reloads, when a network is available, or opens the
 * filter dialog, and then starts observing the view model's vehicle cost summary. Every result
 * hides the loading indicator and then either fills both adapters or shows the error. The filter
 * callback stores the vehicle ids and the duration, which feed the load request and also the
 * detail screen that a card click opens.
 */
package expense

import android.content.Intent
import android.os.Bundle
import android.view.View
import adapters.summary.VehicleCostAdapter
import app.filter3.ReportFilterDialog
import app.map.NetworkUtil
import app.map2.ViewResult
import app.reports.BaseReportFragment
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import table.TitleItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.reports.expense.VehicleCostCardDetail

/**
 * Other expense (3031): per vehicle cost per distance, day and hour, as cards. The filter picks the
 * vehicles and the duration (weekly or monthly); a card opens its three charts.
 */
class OtherSummaryFragment : BaseReportFragment<VehicleCostSummaryItem>(),
    ReportFilterDialog.VehicleFilterCallback {

    /**
     * Stays null until the filter is applied, and is passed to loadVehicleCostData unchanged.
     */
    private var vehicleIds: String? = null

    /** The filter's duration list starts on the monthly item. */
    private var durationType: String = ""

    override val initialViewMode: Int = 1

    override fun setupView(rootView: View, bundle: Bundle?) {
        // Assigned before super.setupView runs, so the monthly id is already in place for any call
        // the base setup makes into this class.
        durationType = requireActivity().getString(R.string.monthly_id)
        super.setupView(rootView, bundle)
    }

    private fun observeViewModel() {
        // Observing on viewLifecycleOwner ties the updates to the fragment's view, so they stop
        // when the view is destroyed.
        viewModel.getVehicleCostSummary().observe(viewLifecycleOwner) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    tableAdapter?.setData(result.data)
                    cardAdapter?.setItems(result.data)
                }
                is ViewResult.Failure -> showError2(result, requireActivity())
            }
        }
    }

    override fun getReportKey(): String = "other_expense_summary"

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        VehicleCostSummaryItem.getTitleItems(requireActivity())

    override fun getMasterObjectName(): String = requireActivity().getString(R.string.master_object)

    override fun getReportId(): String = "3031"

    override fun createTableAdapter(): VehicleCostAdapter = VehicleCostAdapter(requireActivity())

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<VehicleCostSummaryItem> =
        ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog(): ReportFilterDialog = ReportFilterDialog(requireActivity(), this)

    override fun reloadData() {
        super.reloadData()
        // The request carries the date range as epoch millis, together with the status filter, the
        // session's sub action and the chosen duration.
        viewModel.loadVehicleCostData(vehicleIds, fromDate.timeInMillis, toDate.timeInMillis,
            statusFilter, sessionManager.subAction, durationType)
        // Both adapters are emptied right after the request starts; the observer in
        // observeViewModel fills them again when the result arrives.
        tableAdapter?.clear()
        cardAdapter?.setItems(ArrayList())
    }

    override fun onVehicleFilterApplied(companyIds: String, branchIds: String, objectIds: String, durationId: String) {
        vehicleIds = objectIds
        durationType = durationId
        requireActivity().invalidateOptionsMenu()
        // Setting statusFilter to "Filter" marks the next load as a filtered one before reloadData
        // sends it.
        statusFilter = "Filter"
        reloadData()
        trackFeature("report_filter", getReportKey())
    }

    override fun onItemClick(item: VehicleCostSummaryItem) {
        val intent = Intent(requireActivity(), VehicleCostCardDetail::class.java)
        intent.putExtra("vehicleCostDetails", item)
        // fromDate.time.time turns the Calendar into a Date and then into epoch millis.
        intent.putExtra("from", fromDate.time.time)
        intent.putExtra("to", toDate.time.time)
        // The detail screen gets the same duration that the summary was loaded with.
        intent.putExtra("duration_type", durationType)
        startActivity(intent)
    }

    override fun checkAndLoad() {
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            reloadData()
        } else {
            filterDialog?.show()
        }
        observeViewModel()
    }

    override fun getCategoryName(): String = "Overview"

    override fun getTitleText(): String = requireActivity().getString(R.string.drawer_3031)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.drawer_3031)

    override fun getReportCode(): String = "3031"
}
