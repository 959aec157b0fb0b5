/*
 * Lists the alert rules of screen 2258 in a searchable, sortable table and opens AddAlertActivity
 * to add a rule or edit one. loadAlerts clears the table, fetches the rules on the IO scheduler
 * and sets them on the main thread. openForm saves the current search query and launches the form
 * through formLauncher; a RESULT_OK reload then reapplies that query. The menu wires the search
 * view to the same adapter and exports the adapter's items to Excel or PDF.
 */
package jaltevio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.filter.BaseActivity
import app.filter.BaseBindingFragment
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map2.BaseObserver
import app.ui.binding.MasterReportMainBinding
import app.util.setVisible
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import table.ReportTableAdapter
import welratec.trakzee.models.AddJalteVioItem
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.reports.addalert.AddAlertActivity
import welratec.trakzee.widget.MySearchView

/**
 * The alert list (screen 2258): the alert rules from getAddAlertDataOverview in a table with search.
 * The add action opens AddAlertActivity to add an alert, a row opens it in edit mode for that alert
 * (delete is on the form); the list reloads when the form returns RESULT_OK.
 */
class JalteVioFragment : BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate) {

    /**
     * Null until setupView builds it, so every use goes through a safe call.
     */
    private var adapter: ReportTableAdapter<AddJalteVioItem>? = null
    private var searchView: MySearchView? = null
    /**
     * Holds the query from the moment the form opens, so that it survives the reload that follows.
     */
    private var searchText = ""

    override fun getReportKey() = "add_alert_overview"

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.drawer_2258))
        binding.panelDateFilter.setVisible(false)
        // The corner cell shows the alert-name label above the first column.
        adapter = ReportTableAdapter<AddJalteVioItem>(
            binding.panelTableView.fixTableLayout,
            AddJalteVioItem.getTitleItems(requireActivity()),
            arrayListOf(),
            getString(R.string.alertlist_alert_name)
        ).apply {
            // Sorts case-insensitively on columns 0 to 3; any other column compares as equal.
            setColumnSortListener { column, _, _ ->
                sortColumn(column, Comparator<AddJalteVioItem> { first, second ->
                    when (column) {
                        0 -> first.alertName.compareTo(second.alertName, true)
                        1 -> first.alertType.compareTo(second.alertType, true)
                        2 -> first.company.compareTo(second.company, true)
                        3 -> first.branch.compareTo(second.branch, true)
                        else -> 0
                    }
                })
            }
            // A row opens the form in edit mode for that row's alertId, then hides the keyboard
            // and drops the search focus.
            setItemClickListener { _, item ->
                openForm(true, item.alertId)
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                searchView?.clearFocus()
            }
        }
        loadAlerts()
    }

    private fun loadAlerts() {
        // Without internet no request is made and the location dialog appears instead.
        if (isInternetAvailable()) {
            (requireActivity() as BaseActivity<*>).showLoading()
            // Rows are cleared first so a reload does not duplicate the list.
            adapter?.clearData()
            remote.getAddAlertDataOverView(
                sessionManager.getUserId(), "0", "0", "0", "Open", "2258", "Overview",
                sessionManager.getSubAction(), "0"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddJalteVioItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<AddJalteVioItem>>) {
                        // When data is null the table stays empty, because it was cleared before
                        // the request.
                        response.data?.let { adapter?.setData(it) }
                        // Reapplies the query typed before the form opened.
                        if (searchText.isNotEmpty()) adapter?.filter?.filter(searchText)
                    }
                })
        } else {
            showLocationDialog()
        }
    }

    private fun openForm(isEditMode: Boolean, alertId: String?) {
        if (isInternetAvailable()) {
            // An absent search view or query is saved as an empty string, so nothing is reapplied.
            searchText = searchView?.query?.toString() ?: ""
            val intent = Intent(requireActivity(), AddAlertActivity::class.java)
                .putExtra("isEditMode", isEditMode)
            // The add path sends only isEditMode false and no alertId.
            if (isEditMode) intent.putExtra("alertId", alertId)
            formLauncher.launch(intent)
        } else {
            showLocationDialog()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment reaches CREATED.
     */
    private val formLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Only a save or delete (RESULT_OK) reloads; a cancelled form keeps the rows.
            if (result.resultCode == Activity.RESULT_OK) loadAlerts()
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_alertlist_search_add, menu)
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        // Hands the table adapter to the search view, which it is then expected to filter.
        searchView?.setAdapter(adapter)
        // The add action shows only where the screen rights allow adding.
        showHideAddDelete(menu, "2258")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> openForm(false, null)
            // Excel and PDF share the title, the report key and the column titles, and both export
            // whatever adapter.getItems returns.
            R.id.menu_excel -> ExcelExporter<AddJalteVioItem>(requireActivity()).exportReport(
                getString(R.string.drawer_2258), "", getReportKey(),
                AddJalteVioItem.getTitleItems(requireActivity()), adapter?.getItems()
            )
            R.id.menu_pdf -> PdfReportExporter<AddJalteVioItem>(requireActivity()).exportReport(
                getString(R.string.drawer_2258), "", getReportKey(),
                AddJalteVioItem.getTitleItems(requireActivity()), adapter?.getItems()
            )
        }
        // The base class still handles every item, including the ones matched here.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy.
        formLauncher.unregister()
        super.onDestroy()
    }
}
