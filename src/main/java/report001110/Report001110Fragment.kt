package report001110

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.adapters.MaintenanceDetailTable
import app.filter.BaseActivity
import app.filter.BaseBindingFragment
import app.map.AppUtils
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.ui.binding.MasterReportMainBinding
import app.util.setVisible
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.widget.MySearchView

/**
 * The maintenance overview (screen 001110): the entries of getMaintenanceData in the maintenance
 * table with search. A row opens MaintenanceDetailActivity with the entry ("maintenanceDetail": edit,
 * delete), the add action opens it with no extra (a new entry with company and branch); the list
 * reloads when the form returns RESULT_OK.
 */
class Report001110Fragment : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate) {

    private var adapter: MaintenanceDetailTable? = null
    private var searchView: MySearchView? = null

    override fun getReportKey() = "maintenance_overview"

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.drawer_001110))
        binding.panelDateFilter.setVisible(false)
        adapter = MaintenanceDetailTable(
            binding.panelTableView.fixTableLayout,
            MaintenanceDetailItem.getTitleItems(requireActivity()),
            arrayListOf(),
            getString(R.string.company)
        ).apply {
            setItemClickListener { _, item ->
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                searchView?.clearFocus()
                openForm(item)
            }
        }
        loadEntries()
    }

    private fun loadEntries() {
        if (isInternetAvailable()) {
            (requireActivity() as BaseActivity<*>).showLoading()
            // Rows are cleared first so a reload does not duplicate the list.
            adapter?.clearData()
            remote.getMaintenanceData(
                ParkingRequestFactory.toFormBody(
                    Pair("user_id", sessionManager.getUserId()),
                    Pair("language_code", sessionManager.appLanguage),
                    Pair("project_id", sessionManager.getSelectedProjectId())
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<MaintenanceDetailItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<MaintenanceDetailItem>>) {
                        response.data?.let { adapter?.setData(it) }
                    }
                })
        } else {
            showLocationDialog()
        }
    }

    /** An entry to edit or delete, or (null) a new one. */
    private fun openForm(item: MaintenanceDetailItem?) {
        val intent = Intent(requireActivity(), MaintenanceDetailActivity::class.java)
        if (item != null) intent.putExtra("maintenanceDetail", item)
        formLauncher.launch(intent)
    }

    private val formLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Only a save or delete (RESULT_OK) reloads; a cancelled form keeps the rows.
            if (result.resultCode == Activity.RESULT_OK) loadEntries()
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_maintenance_overview, menu)
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        searchView?.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) openForm(null)
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        formLauncher.unregister()
        super.onDestroy()
    }
}
