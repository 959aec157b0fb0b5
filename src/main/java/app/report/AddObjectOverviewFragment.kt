/*
 * Shows a sortable, searchable table of added objects loaded from the remote service, and lets the
 * user filter them by company, branch and device type. loadObjects clears the table and requests
 * data using the current filter ids. Only the newest request's response fills the table, and any
 * saved search text is then applied again. The add, row-click and KYC actions all open screens
 * through resultLauncher, and a RESULT_OK from any of them reloads the list. The menu offers
 * search, filtering, and Excel or PDF export of the table's data.
 */
package app.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import app.filter.BaseBindingFragment
import app.filter3.DeviceTypeFilterDialog2
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.AppUtils
import app.map.DateFormatter
import app.map2.BaseObserver
import app.adapters.OverviewTableAdapter
import com.rmadeindia.rvms.bike.R
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.main.KYCVerificationActivity
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.reports.addobject.AddObjectDetailActivity
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.network.ApiResponse
import app.util.setVisible
import table.ReportTableAdapter

class AddObjectOverviewFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportInflater),
    DeviceTypeFilterDialog2.DeviceFilterCallback, OverviewTableAdapter.OnOverviewClickListener {

    private lateinit var adapter: OverviewTableAdapter
    override fun getReportKey() = "add_object_overview"
    private lateinit var filterDialog: DeviceTypeFilterDialog2
    /**
     * Stays null until onDeviceFilterApplied sets it; typeId works the same way.
     */
    private var companyId: String? = null
    /**
     * Starts as "0" and is replaced by the branch ids from the filter dialog.
     */
    private var branchId: String? = "0"
    private var typeId: String? = null
    /**
     * Only while this is true does a request send the extra "Open"/"2253"/"Overview" arguments. It
     * is cleared only when the newest response succeeds, so a failed first load sends them again.
     */
    private var firstLoad = true
    /**
     * Increases once per loadObjects request. If request 1's response arrives after request 2 was
     * sent, it is ignored.
     */
    private var loadRequestId = 0
    /**
     * Holds the search query, captured before another screen opens, so that it can be applied to
     * the reloaded data.
     */
    private var searchText = ""
    private var searchView: MySearchView? = null
    override fun setupView(rootView: View, bundle: Bundle?) {
        initViews()
    }

    private fun initViews() {
        setActionBarTitle(getString(R.string.drawer_2253))
        binding.panelDateFilter.setVisible(false)
        val panel = binding.panelTableView.fixTableLayout
        // The table starts empty and uses the object-name string as the title of its first column;
        // this fragment handles its overview clicks.
        adapter = OverviewTableAdapter(
            panel,
            AddObjectOverview.getTitleItems(requireActivity()),
            arrayListOf(),
            requireActivity().getString(R.string.object_name),
            this
        ).apply {
            setAdapterListener(
                AddObjectOverviewCallback()
            )
            // Maps the clicked column index to a field. Columns 0 to 7 compare text ignoring case,
            // column 8 compares sensor without that flag, and any other index treats rows as
            // equal.
            setColumnSortListener { column, _, _ ->
                sortColumn(column,
                    Comparator<AddObjectOverview> { first, second ->
                        when (column) {
                            0 -> first.vehicleNumber.compareTo(second.vehicleNumber, true)
                            1 -> first.plateNumber.compareTo(second.plateNumber, true)
                            2 -> first.imeiNumber.compareTo(second.imeiNumber, true)
                            3 -> first.simNumber.compareTo(second.simNumber, true)
                            4 -> first.deviceType.compareTo(second.deviceType, true)
                            5 -> first.timeZone.compareTo(second.timeZone, true)
                            6 -> first.createdDate.compareTo(second.createdDate, true)
                            7 -> first.installationDate.compareTo(second.installationDate, true)
                            8 -> first.sensor.compareTo(second.sensor)
                            else -> 0
                        }
                    }
                )
            }


            // Saves the query, then opens the detail screen for the row's vehicle. A RESULT_OK
            // from that screen reloads the list.
            setItemClickListener { _, item ->
                searchText = searchView?.query.toString()
                val intent = Intent(requireActivity(), AddObjectDetailActivity::class.java)
                intent.putExtra("vehicle_id", item.vehicleId)
                resultLauncher.launch(intent)
                sessionManager.setFilterText("")
                AppUtils.hideKeyboard(activity, binding.root)
                searchView?.clearFocus()
            }
        }
        filterDialog = DeviceTypeFilterDialog2(requireActivity(), this)
        loadObjects()
        loadDeviceTypes()
    }


    private fun loadObjects() {
        if (isInternetAvailable()) {
            // Called before the table is cleared, on every online load.
            reloadScreen()
            adapter.clearData()
            // This request's id is captured here so that handleSuccess can tell whether a newer
            // load has started since.
            val requestId = ++loadRequestId
            remote.getObjectOverview(
                sessionManager.getUserId(),
                companyId,
                branchId,
                typeId,
                if (firstLoad) "Open" else null,
                if (firstLoad) "2253" else null,
                if (firstLoad) "Overview" else null,
                if (firstLoad) sessionManager.getSubAction() else null,
                if (firstLoad) "0" else null,
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<AddObjectOverview>>>(
                        this@AddObjectOverviewFragment
                    ) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<AddObjectOverview>>) {
                        // Drops the response if a newer load has been started since this one was
                        // sent.
                        if (requestId != loadRequestId) return
                        try {
                            firstLoad = false
                            sessionManager.setFilterText("")
                            // A null data field leaves the table empty, because it was cleared
                            // before the request.
                            response.data?.let { adapter.addData(it) }
                            // Empty text (ignoring case) skips filtering; otherwise the saved
                            // query filters the new rows.
                            if (!searchText.equals(
                                    "", true
                                )
                            ) {
                                adapter.filter.filter(searchText)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            // The offline branch sends no request and leaves the current table as it is.
            showLocationDialog()
        }
    }

    private fun loadDeviceTypes() {
        if (isInternetAvailable()) {
            reloadScreen()
            // Loads the device models with "0" for both trailing arguments. The result only fills
            // the filter dialog, so unlike loadObjects it has no request-id check.
            remote.getGpsDeviceModel(
                sessionManager.getUserId(),
                "0",
                "0"
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<DeviceTypeItem>>>(
                        this@AddObjectOverviewFragment
                    ) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<DeviceTypeItem>>) {
                        try {
                            response.data?.let {
                                // Device types can only be set once initViews has created
                                // filterDialog, and initViews creates it before calling this
                                // method.
                                filterDialog.setDeviceTypes(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showLocationDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_fliter_add_and_download, menu)
        val searchMenuItem = menu.findItem(R.id.menu_search)
        searchView = searchMenuItem?.actionView as MySearchView
        // Connects the search box to the table adapter, so typed text filters its rows.
        searchView?.setAdapter(adapter)
        menu.findItem(R.id.menu_add).setTitle(resources.getString(R.string.add_object))
        // Called with the same "2253" code that the first load sends.
        showHideAddDelete(menu, "2253")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built for every menu selection, from fromDate and toDate in dd-MM-yyyy form; only the
        // two export actions use it.
        val duration =
            requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " + DateFormatter.formatDate(
                "dd-MM-yyyy", fromDate.time
            ) + " " + requireActivity().getString(R.string.to) + " " + DateFormatter.formatDate(
                "dd-MM-yyyy", toDate.time
            )
        when (item.itemId) {
            R.id.menu_add -> {
                if (isInternetAvailable()) {
                    searchText = searchView?.query.toString()
                    resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddObjectDetailActivity::class.java
                        )
                    )
                } else {
                    showLocationDialog()
                }
            }

            // Both exports use the title row from AddObjectOverview and the rows the adapter
            // returns from getAllData, labelled with the add-object title and the duration.
            R.id.menu_excel -> ExcelExporter<AddObjectOverview>(requireActivity()).exportReport(
                requireActivity().getString(R.string.add_object),
                duration,
                getReportKey(),
                AddObjectOverview.getTitleItems(requireActivity()),
                adapter.getAllData()
            )

            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }

            R.id.menu_pdf -> PdfReportExporter<AddObjectOverview>(requireActivity()).exportReport(
                requireActivity().getString(R.string.add_object),
                duration,
                getReportKey(),
                AddObjectOverview.getTitleItems(requireActivity()),
                adapter.getAllData()
            )
        }

        // The base class result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered as a property initializer, that is, while the fragment is being constructed and
     * before it is created, as the Activity Result API requires; onDestroy unregisters it.
     */
    private val resultLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

    private fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, keeps the current table without reloading it.
        if (result.resultCode == Activity.RESULT_OK) {
            loadObjects()
        }
    }

    override fun onDestroy() {
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Implements AdapterListener without overriding any member, so the interface's own defaults
     * apply.
     */
    private class AddObjectOverviewCallback : table.ReportTableAdapterUtil.AdapterListener<AddObjectOverview>

    /**
     * Replaces all three filter ids together, then reloads the list with them before reporting the
     * filter use.
     */
    override fun onDeviceFilterApplied(companyIds: String, branchIds: String, typeIds: String) {
        typeId = typeIds
        companyId = companyIds
        branchId = branchIds
        loadObjects()
        trackFeature("report_filter", getReportKey())
    }


    /**
     * Passed to the base class constructor, which uses it to inflate the report layout's binding.
     */
    private object MasterReportInflater : (LayoutInflater, ViewGroup?, Boolean) -> MasterReportMainBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attach: Boolean
        ) = MasterReportMainBinding.inflate(inflater, container, attach)
    }

    /**
     * Opens KYC verification for the row's vehicle, with its id passed as an Int, the user id and
     * the KYC status.
     */
    override fun onOverviewClick(item: AddObjectOverview) {
        if (isInternetAvailable()) {
            searchText = searchView?.query.toString()
            val intent = Intent(activity, KYCVerificationActivity::class.java)
            intent.putExtra("vehicle_id", item.vehicleId.toInt())
            intent.putExtra("userId", sessionManager.getUserId())
            intent.putExtra("kycStatus", item.kycStatus)
            // A status of 0 opens the screen without the edit flag; any other status sets
            // isEditMode to true.
            if (item.kycStatus != 0) {
                intent.putExtra("isEditMode", true)
            }
            resultLauncher.launch(intent)
        } else {
            showLocationDialog()
        }
    }
}
