/*
 * Alternator voltage summary screen that builds its table and starts its one request in setupView.
 * The request sends the user id, the from and to dates formatted as dd-MM-yyyy HH:mm:ss, an empty
 * value, the mode "Open" and the session's subAction. It runs on the io scheduler and answers on
 * the main thread, where the rows are appended to the table. A tapped row opens the detail screen
 * with the same date range.
 */
package report2680

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.filter.BaseBindingFragment
import app.map.DateFormatter
import app.map2.BaseObserver
import app.obd.graph.EngineTemperatureBindingInflater
import app.ui.binding.MasterReportMainBinding
import com.rmadeindia.rvms.bike.R
import table.ReportTableAdapter
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageDetailActivity

/**
 * Alternator voltage summary (drawer 2680): the objects the engine temperature summary's method
 * answers for this screen (call_from "battery"); a row opens the object's alternator voltage detail.
 */
class Report2680Fragment : BaseBindingFragment<MasterReportMainBinding>(EngineTemperatureBindingInflater) {

    private var adapter: ReportTableAdapter<AlternatorVoltageSummaryModel>? = null

    override fun getReportKey() = "alternator_voltage_summary"

    override fun setupView(view: View, bundle: Bundle?) {
        setActionBarTitle(getString(R.string.drawer_2680))
        // Date position 1 labels the header from fromDate and toDate; the same 1 goes to the
        // detail screen as "datePosition".
        binding.tvDateFilterTitle.text = getHeaderText(1, fromDate, toDate)
        adapter = ReportTableAdapter(
            binding.panelTableView.fixTableLayout,
            AlternatorVoltageSummaryModel.getTitleItems(requireActivity()),
            arrayListOf(),
            getString(R.string.master_object),
        )
        // The detail screen receives the row under "EngineTemperatureDetailData" and both dates as
        // epoch milliseconds, so it opens on the summary's range.
        adapter?.setOnItemClick { _, item ->
            startActivity(
                Intent(requireActivity(), AlternatorVoltageDetailActivity::class.java)
                    .putExtra("EngineTemperatureDetailData", item)
                    .putExtra("from", fromDate.timeInMillis)
                    .putExtra("to", toDate.timeInMillis)
                    .putExtra("datePosition", 1)
            )
        }
        remote.getEngineBrareRiaReport(
            sessionManager.userId,
            DateFormatter.format("dd-MM-yyyy HH:mm:ss", fromDate.time),
            DateFormatter.format("dd-MM-yyyy HH:mm:ss", toDate.time),
            "",
            "Open",
            sessionManager.subAction,
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>>(this) {
                override fun handleSuccess(value: ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>) {
                    // addData appends to the rows already shown, and a null data field leaves the
                    // table unchanged.
                    value.data?.let { adapter?.addData(it) }
                }
            })
    }
}
