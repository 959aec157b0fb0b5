/*
 * Shows an alert summary report as a table and as cards through the hooks of BaseReportFragment.
 * checkAndLoad reads the notification flag, requests alert types for the filter dialog, then
 * either loads the summary or opens the filter dialog when offline, and starts observing the view
 * model's result. Each successful result replaces alFilter, the unfiltered list, and applyFilter
 * narrows it by the chosen alert type ids before giving it to both adapters. Filter dialog results
 * store vehicle and type ids. A change of vehicles starts a new server load, while the same
 * vehicles only re-filter the list already held.
 */
package ui.alertsummary

import adapters.summary.AlertSummaryAdapter
import app.filter3.AlertTypeFilterDialog
import android.content.Intent
import welratec.trakzee.network.ApiResponse
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import app.util.ErrorHandlingKt
import app.ui.base.FilterDialog
import app.reports.BaseReportFragment
import table.ReportTableAdapter
import app.map2.BaseObserver
import app.map2.ViewResult
import table.TitleItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.Header
import welratec.trakzee.reports.alert.AlertDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import app.map.NetworkUtil
import io.reactivex.schedulers.Schedulers

class AlertSummaryFragment : BaseReportFragment<AlertSummaryCardItem>(),
    AlertTypeFilterDialog.FilterResultListener {

    private var fromNotification: Boolean = false

    private var adapter: AlertSummaryAdapter? = null
    private var vehicleIds: String? = null
    private var alertTypeDialog: AlertTypeFilterDialog? = null
    /**
     * Last full server result; type filtering always starts from it, so widening or narrowing the
     * type selection needs no reload.
     */
    lateinit var alFilter: ArrayList<AlertSummaryCardItem>
    /**
     * Null until the first onFilterSelected, so the first dialog result always triggers a reload.
     */
    private var lastVehicleIds: String? = null
    /**
     * Comma-separated alert type ids; an empty string means no type filtering.
     */
    private var selectedTypeIds: String = ""

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.ALERT)
    override fun getTitleText(): String = requireActivity().getString(R.string.alert)
    override fun getCategoryName(): String {
        return "Overview"
    }

    override fun getReportKey(): String = "alert_summary"
    override fun getReportId(): String = "2327"
    override fun getReportCode(): String = "2326"
    override fun getMasterObjectName(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getShimmerConfig(): Pair<Int, Int> {
        return Pair(R.layout.lay_object_alert_summary_card_shimmer_item, 4)
    }

    override fun createFilterDialog(): FilterDialog {
        // Kept so that loadAlertTypes can fill the dialog later and checkAndLoad can call
        // setPendingLoad on it.
        alertTypeDialog = AlertTypeFilterDialog(requireActivity(), this)
        return alertTypeDialog!!
    }

    override fun checkAndLoad() {
        // Missing arguments or a missing key both give false.
        fromNotification = arguments?.getBoolean("isFromNotification", false) ?: false
        alFilter = ArrayList()
        // The type request is asynchronous, so the dialog may get its type list after the summary
        // load has started.
        loadAlertTypes()
        // Passes false to setPendingLoad when opened from a notification without network; the
        // summary load below still runs in that case.
        if (fromNotification && !NetworkUtil.isNetworkAvailable(requireActivity())) {
            alertTypeDialog?.setPendingLoad(false)
        }
        // Offline and not from a notification, no load is made and the filter dialog is opened
        // instead.
        if (fromNotification || NetworkUtil.isNetworkAvailable(requireActivity())) {
            reloadData()
        } else {
            filterDialog?.show()
        }
        observeResults()
    }

    override fun createTableAdapter(): AlertSummaryAdapter {
        return AlertSummaryAdapter(requireActivity())
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlertSummaryCardItem.getTitleItems(requireActivity(), headers)
    }

    override fun createSummaryAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ): ReportTableAdapter<AlertSummaryCardItem> {
        return ReportTableAdapter<AlertSummaryCardItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun reloadData() {
        super.reloadData()
        // vehicleIds is null until a filter is chosen, so the first load passes null.
        viewModel.loadAlertSummary(fromDate, toDate, vehicleIds, statusFilter)
        // The old rows are cleared right after the request, so they are not shown while new data
        // loads.
        tableAdapter?.clearData()
        cardAdapter?.clearItems()
    }

    private fun loadAlertTypes() {
        if (isInternetAvailable()) {
            remote.getAlertTypes(sessionManager.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertTypeBean>>>(this@AlertSummaryFragment) {
                        override fun handleSuccess(data: ApiResponse<ArrayList<AlertTypeBean>>) {
                            try {
                                data.data?.let {
                                    // Every fetched type is marked as checked, so the dialog
                                    // starts with all types selected.
                                    it.forEach { b -> b.isCheck = true }
                                    alertTypeDialog?.setAlertTypes(it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
        }
    }

    private fun applyFilter() {
        // Ids are compared as strings; e.g. "3,7" keeps items whose alertTypeId is 3 or 7, and
        // spaces around ids are not trimmed.
        val filteredList: ArrayList<AlertSummaryCardItem> = if (selectedTypeIds.equals("", ignoreCase = true)) {
            ArrayList(alFilter)
        } else {
            val selectedIds = selectedTypeIds.split(",").toTypedArray()

            alFilter.filter { selectedIds.contains(it.alertTypeId.toString()) }
                .toCollection(ArrayList())
        }

        // The table and the cards get the same filtered list.
        tableAdapter?.setData(filteredList)
        cardAdapter?.setData(filteredList)
    }

    fun observeResults() {
        viewModel.getAlertSummaryResult().observe(viewLifecycleOwner) { result -> onFilterResult(result) }
    }

    private fun onFilterResult(result: ViewResult<ArrayList<AlertSummaryCardItem>>) {
        // Loading is hidden for both success and failure.
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                // A new list is built for each result, so the one from the previous load is not
                // changed.
                alFilter = ArrayList()
                alFilter.addAll(result.data)
                applyFilter()
                sessionManager.setSubAction("")
            }

            is ViewResult.Failure -> ErrorHandlingKt.showError2(result, requireActivity())
        }
    }

    override fun onItemClick(item: AlertSummaryCardItem?) {
        item?.let {
            // The detail screen gets the tapped item, the current date range, its vehicle id and
            // datePosition.
            startActivity(
                Intent(activity, AlertDetailActivity::class.java)
                    .putExtra("alertData", item)
                    .putExtra("from", fromDate.time.time)
                    .putExtra("to", toDate.time.time)
                    .putExtra("vehicleId", item.vehicleId)
                    .putExtra("datePosition", datePosition)
            )
            sessionManager.setSubAction("")

        }
    }

    override fun onFilterSelected(companyIds: String, branchIds: String, vehicleIds: String, typeIds: String) {
        this.vehicleIds = vehicleIds
        selectedTypeIds = typeIds
        // Makes the activity rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()

        adapter?.clearItems()
        // Same vehicles as the last load: only re-filter by alert type
        if (lastVehicleIds != null && lastVehicleIds == vehicleIds) {
            applyFilter()
        } else {
            // lastVehicleIds is only updated when a reload is made.
            lastVehicleIds = vehicleIds
            reloadData()
        }
        // Filter use is tracked on both paths, whether the list is reloaded or only re-filtered.
        trackFeature("report_filter", getReportKey())
    }

}
