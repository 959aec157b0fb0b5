package report2743

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.filter.BaseActivity
import app.filter.BaseBindingFragment
import app.filter.CompanyBranchFilterDialog
import app.map.AppUtils
import app.map2.BaseObserver
import app.rent.model.RentStatusItem
import app.ui.binding.MasterReportMainBinding
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import table.ReportTableAdapter
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.vor.reports.rentstatus.RentStatusDetailMapActivity
import welratec.trakzee.widget.MySearchView

/**
 * Rent status report (2743, getVehicleOnRentVehicleStatusReport) for the companies, branches and
 * rent status picked in the filter; the served item is one row, and a row opens its map.
 */
class Report2743Fragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    CompanyBranchFilterDialog.FilterIntegration {

    private var filterDialog: CompanyBranchFilterDialog? = null
    private var adapter: ReportTableAdapter<RentStatusItem>? = null
    private var companyIds = ""
    private var branchIds = ""
    private var rentStatus = 0
    private var filterType = "Open"

    override fun getReportKey(): String = "rent_status"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.drawer_2743))
        binding.panelDateFilter.visibility = View.GONE
        binding.tvDateFilterTitle.visibility = View.GONE
        filterDialog = CompanyBranchFilterDialog(requireActivity(), R.style.FullScreenDialogFilter)
        filterDialog!!.setIntegration(this)

        adapter = ReportTableAdapter<RentStatusItem>(
            binding.panelTableView.fixTableLayout,
            RentStatusItem.getColumnArray(requireActivity()),
            arrayListOf(), requireActivity().getString(R.string.invoice_no)
        )
        adapter?.setOnItemClick { _, item ->
            startActivity(Intent(requireActivity(), RentStatusDetailMapActivity::class.java).putExtra("dataItem", item))
        }

        if (isInternetAvailable()) {
            loadReport()
        } else {
            filterDialog?.show()
        }
    }

    private fun loadReport() {
        if (!isInternetAvailable()) {
            showLocationDialog()
            return
        }
        reloadScreen()
        adapter?.clearItems()
        remote.getVehicleOnRentVehicleStatusReport(
            sessionManager.userId, companyIds, branchIds, rentStatus.toString(),
            filterType, "2743", "Overview", sessionManager.subAction, 0
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<RentStatusItem>>(this) {
                override fun handleSuccess(response: ApiResponse<RentStatusItem>) {
                    (requireActivity() as? BaseActivity<*>)?.setToolbarSubtitle("")
                    // The method answers one item, shown as the table's one row.
                    response.data?.let { adapter?.setItems(arrayListOf(it)) }
                }
            })
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, rentStatusIndex: Int) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        rentStatus = rentStatusIndex
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        loadReport()
        trackFeature("report_filter", getReportKey())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        (menu.findItem(R.id.menu_search)?.actionView as MySearchView).setAdapter(adapter)
        updateScheduleMenu(menu, "2743")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            AppUtils.hideKeyboard(requireActivity(), binding.root)
            filterDialog?.show()
        }
        return super.onOptionsItemSelected(item)
    }
}
