/*
 * Drives a screen that creates a vehicle maintenance entry, records a recovery for a vehicle in
 * maintenance, or edits or deletes an existing entry, all through form posts to the API service.
 * The intent picks the entry path: an existing detail item, a single vehicle id, or a cascade that
 * loads companies, then the first company's branches, then that branch's vehicles, then their
 * maintenance dates. The mode field (0 to 3) sets which view groups are shown and which of the
 * three Calendars saveMaintenance sends as zero. Date pickers write back through
 * onDateTimeSelected, and dateTarget chooses which Calendar receives the pick.
 */
package welratec.trakzee.reports.maintenance

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.callbacks.ItemSelectListener
import app.map.DateFormatter
import app.map2.BaseObserver
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper
import params.RequestParams
import welratec.trakzee.network.ApiResponse
import app.ui.binding.LayMaintenanceDetailBinding
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.reports.schedule.getBranchList
import welratec.trakzee.reports.schedule.hideProgressDialog

/**
 * The binding is built by LayMaintenanceDetailBinding::inflate, passed to BaseActivity.
 * Implementing DateTimePickerDialog.BackPressListener lets the picker deliver chosen dates to
 * onDateTimeSelected and report closing through onPickerClosed and onCancel.
 */
class MaintenanceDetailActivity : BaseActivity<LayMaintenanceDetailBinding>(LayMaintenanceDetailBinding::inflate), DateTimePickerDialog.BackPressListener {

    /**
     * Selects the Calendar that the next picker result goes into: 0 is maintenanceDate, 1 is
     * estimateRecoveryDate, 2 is recoveryDate. The click handlers in setupDateFields set it, and
     * onDateTimeSelected reads it.
     */
    private var dateTarget: Int = 0
    /**
     * Holds the outcome of the latest validateInput run, which sets it back to true before its
     * checks.
     */
    private var isValid: Boolean = false
    /**
     * Starts from the "addMaintenance" intent extra and is overwritten by in_maintenance from
     * loadVehicleStatus when the response carries that key. setupModeVisibility uses it to choose
     * the mode, and loadVehicleList sends it as is_vehicle_in_maintenance.
     */
    private var isInMaintenance = false
    /**
     * A new dialog is built on each showDatePicker call. onBackPressed dismisses it while it is
     * showing, and onDateTimeSelected refreshes it after each pick.
     */
    private var dateDialog: DateTimePickerDialog? = null
    /**
     * These lists are lateinit, so onCreate must create them before any load method clears or
     * fills them in its network callback.
     */
    private lateinit var alCompany: ArrayList<SpinnerItem>
    private lateinit var alBranch: ArrayList<SpinnerItem>
    private lateinit var alMaintenanceMode: ArrayList<SpinnerItem>
    /**
     * Ids sent to the server, where 0 means nothing is chosen yet. validateInput rejects a
     * companyId or branchId of 0 while the matching view is visible. maintenanceId stays 0 unless
     * populateDetail copies it from an existing item.
     */
    private var companyId = 0
    private var branchId = 0
    private var maintenanceTypeId = 0
    private var maintenanceId = 0
    /**
     * These dialogs are created in setupSpinners. The load callbacks reach them with safe calls,
     * and setItems fills them with the loaded rows and the preselected id.
     */
    private var companyDialog: SelectionDialog? = null
    private var branchDialog: SelectionDialog? = null
    private var maintenanceTypeDialog: SelectionDialog? = null
    private lateinit var item: MaintenanceDetailItem
    // 0 = maintenance, 1 = recovery, 2 = existing detail, 3 = delete
    private var mode = 0
    /**
     * Shown only when mode equals 2 at the moment onCreateOptionsMenu runs.
     */
    private var deleteMenuItem: MenuItem? = null
    /**
     * Created in setupSpinners. loadVehicleList and the vehicle click handler read its
     * selectedIds.
     */
    private lateinit var vehicleDialog: MultiSelectDialog
    /**
     * A comma-joined id string such as "0,12,15" once loadVehicleList has run. "0" is the id of
     * the All row and also the fallback when the dialog returns an empty selection. validateInput
     * treats any value shorter than two characters as no vehicle chosen while view j is visible.
     */
    private var vehicleIds: String = "0"
    /**
     * Each Calendar starts at the moment the activity object is built. saveMaintenance sends their
     * timeInMillis values and first sets to zero the ones the current mode does not use.
     */
    private val maintenanceDate = Calendar.getInstance() // current calender
    private val estimateRecoveryDate = Calendar.getInstance() // current calender
    private val recoveryDate = Calendar.getInstance() // current calender
    /**
     * Used as the lower bound for a recovery date, both in the recovery picker and in
     * validateInput. It follows maintenanceDate when a maintenance date is picked, and it takes
     * maintenance_date_millis from the server responses.
     */
    private val maintenanceDateCopy = Calendar.getInstance() // current calender
    /**
     * Fixed at construction. It is the upper bound for maintenance and recovery dates in the
     * pickers and in validateInput.
     */
    private val today = Calendar.getInstance() // current calender

    /**
     * Opens a fresh picker on cal. minDate and maxDate become its bounds when they are given. The
     * chosen value comes back later through onDateTimeSelected.
     */
    private fun showDatePicker(cal: Calendar, minDate: Calendar?, maxDate: Calendar?) {
        dateDialog = DateTimePickerDialog(activity = this)
        dateDialog!!.apply {
            setHeaderVisible(true)
            setFutureEnabled(false)
            setPastEnabled(false)
            setTitle(getString(R.string.date))
            showPicker(this@MaintenanceDetailActivity, 31)
            // Both bounds are set to null first, and then each bound that was passed in is
            // applied, so a null argument leaves that bound at null.
            setMinDate(null)
            setMaxDate(null)
            minDate?.let {
                setMinDate(minDate?.time)
            }
            maxDate?.let {
                setMaxDate(maxDate?.time)
            }
            // Start and end of the range are the same Calendar, so the picker opens on the current
            // value of the field being edited. update() runs last, after every setting has been
            // applied.
            setRange(cal, cal)
            update()
        }
    }

    /**
     * Posts the whole form for every mode. Before sending, it sets to zero the dates the mode does
     * not use. In mode 0, recovery_date goes as 0. In mode 1, maintenance_date and
     * estimated_recovery_date go as 0. Modes 2 and 3 send all three dates as they are held. The
     * zeroing changes the activity's own Calendars, so they stay at 0 after the call, whether it
     * succeeds or fails.
     */
    private fun saveMaintenance() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            when (mode) {
                0 -> recoveryDate.timeInMillis = 0
                1 -> {
                    maintenanceDate.timeInMillis = 0
                    estimateRecoveryDate.timeInMillis = 0
                }
            }
            getApiService().apply {
                saveMaintenance(
                    params = app.map2.ParkingRequestFactory.toFormBody(
                        Pair("user_id", sessionManager.userId),
                        Pair("project_id", "37".toInt()),
                        Pair("language_code", sessionManager.languageCode),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("vehicle_id", vehicleIds),
                        Pair("maintenance_for", maintenanceTypeId),
                        Pair("maintenance_date", maintenanceDate.timeInMillis),
                        Pair("estimated_recovery_date", estimateRecoveryDate.timeInMillis),
                        Pair("recovery_date", recoveryDate.timeInMillis),
                        Pair("remark", binding!!.d.getValueText() ?: ""),
                        Pair("maintenance_id", maintenanceId),
                        Pair("mode", mode)
                    )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<RequestParams>>(this@MaintenanceDetailActivity) {
                        // On success the server message is shown, RESULT_OK is set for the caller
                        // and the screen closes. On failure only the message is shown and the form
                        // stays open.
                        override fun handleSuccess(t: ApiResponse<RequestParams>) {
                            if (t.isSuccess) {
                                showErrorToast(t.message)
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                showErrorToast(t.message)
                            }
                        }
                    })
            }
        } else {
            enableLocation()
        }
    }

    /**
     * Fills the form from an existing item and sets mode to 2, which makes the delete menu item
     * visible. The item's ids are copied into the request fields, so a later save or delete posts
     * them along with maintenanceId. maintenanceDateCopy receives the item's maintenance date, so
     * it becomes the lower bound for a recovery date.
     */
    private fun populateDetail(item: MaintenanceDetailItem) {
        val strMaintenanceDetail = resources.getString(R.string.maintenance_detail)
        setActionBarTitle(strMaintenanceDetail)
        mode = 2
        companyId = item.companyId
        branchId = item.branchId
        vehicleIds = item.vehicleId.toString()
        maintenanceId = item.maintenanceId
        maintenanceTypeId = item.maintenanceTypeId
        binding!!.h.setValueText(item.company)
        binding!!.g.setValueText(item.branch)
        binding!!.j.setValueText(item.vehicle)
        binding!!.i.setValueText(item.maintenanceType)
        maintenanceDate.timeInMillis = item.maintenanceDateMillies
        maintenanceDateCopy.timeInMillis = item.maintenanceDateMillies
        recoveryDate.timeInMillis = item.recoveryDateMillies
        estimateRecoveryDate.timeInMillis = item.estimateRecoveryMillies
        binding?.d?.setValueText(item.remark)
        binding!!.h.enable(isEnable = true, isDraw = true)
        binding!!.g.enable(isEnable = true, isDraw = true)
        binding!!.j.enable(isEnable = true, isDraw = true)
        // While the vehicle is still in maintenance, b and d are shown, f is hidden and
        // recoveryDate is set to 0. An item with a recovery date above 0 shows all three. An item
        // with neither keeps whatever visibility the layout already had.
        if (item.isVehicleInMaintenance) {
            binding?.b?.visibility = View.VISIBLE
            binding?.d?.visibility = View.VISIBLE
            binding?.f?.visibility = View.GONE
            recoveryDate.timeInMillis = 0
        } else if (!item.isVehicleInMaintenance && item.recoveryDateMillies > 0L) {
            binding?.b?.visibility = View.VISIBLE
            binding?.d?.visibility = View.VISIBLE
            binding?.f?.visibility = View.VISIBLE
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled. Only the positive button
     * continues, and any exception raised while showing the dialog is printed and otherwise
     * ignored.
     */
    private fun confirmDelete() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this,
                title = getString(R.string.delete_maintenance),
                message = getString(R.string.do_you_want_to_delete_this_record),
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                cancelable = false,
                listener = object : DialogHelper.DualButtonListener {
                    override fun onNegative() {
                    }

                    // mode becomes 3 before the save, so saveMaintenance zeroes no date and posts
                    // mode 3 with the current maintenanceId.
                    override fun onPositive() {
                        if (isLocationEnabled()) {
                            mode = 3
                            saveMaintenance()
                        } else {
                            enableLocation()
                        }
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refetches the branches of the current companyId. The list is cleared before the request, so
     * stale branches are gone even if the call fails.
     */
    private fun reloadBranchList() {
        if (isLocationEnabled()) {
            alBranch.clear()
            hideProgressDialog()
            getApiService().apply {
                getBranchList(sessionManager.userId, companyId.toString()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this@MaintenanceDetailActivity) {
                        override fun handleSuccess(t: ApiResponse<ArrayList<BranchItem>>) {
                            if (t.isSuccess) {
                                t.data?.let {
                                    for (i in it.indices) {
                                        val branchItem = SpinnerItem(it[i].branchId, it[i].branchName)
                                        alBranch.add(branchItem)
                                    }
                                    // The first branch is selected automatically, written into
                                    // view g and passed to branchDialog as its checked id. Then
                                    // the vehicle list for that branch is loaded, which continues
                                    // the company, branch, vehicle cascade.
                                    if (alBranch.size > 0) {
                                        branchId = alBranch[0].spinnerId.toInt()
                                        val branchName = alBranch[0].spinnerText
                                        binding?.g?.setValueText(branchName)
                                        branchDialog?.setItems(alBranch, branchId.toString())
                                        loadVehicleList()
                                    } else {
                                        val strNoRecordFound = getString(R.string.no_record_found)
                                        binding?.g?.setValueText(strNoRecordFound)
                                        binding?.j?.setValueText(strNoRecordFound)
                                    }
                                }
                            }
                        }
                    })
            }
        } else {
            enableLocation()
        }
    }

    /**
     * Loads the user's companies. alCompany is cleared before the location check, so it is emptied
     * even when the request is not sent.
     */
    private fun loadCompanies() {
        alCompany.clear()
        if (isLocationEnabled()) {
            hideProgressDialog()
            getApiService().apply {
                getCompanyList(sessionManager.userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this@MaintenanceDetailActivity) {
                        override fun handleSuccess(t: ApiResponse<ArrayList<CompanyDataItem>>) {
                            if (t.isSuccess) {
                                t.data?.let {
                                    for (i in it.indices) {
                                        val companyItem = SpinnerItem(it[i].companyId, it[i].companyName)
                                        alCompany.add(companyItem)
                                    }
                                    // The first company becomes companyId and its name goes into
                                    // view h. reloadBranchList is then started for it. Both steps
                                    // run on the main thread, so companyDialog gets its items
                                    // before the branch response comes back.
                                    if (alCompany.size > 0) {
                                        companyId = alCompany[0].spinnerId.toInt()
                                        val companyName = alCompany[0].spinnerText
                                        binding?.h?.setValueText(companyName)
                                        reloadBranchList()
                                        companyDialog?.setItems(alCompany, companyId.toString())
                                    } else {
                                        alBranch.clear()
                                        val strNoRecordFound = getString(R.string.no_record_found)
                                        binding?.h?.setValueText(strNoRecordFound)
                                        binding?.g?.setValueText(strNoRecordFound)
                                    }
                                }
                            }
                        }
                    })
            }
        } else {
            enableLocation()
        }
    }

    /**
     * Fetches the maintenance types and builds a local list for maintenanceTypeDialog. A
     * maintenanceTypeId that is already set, such as one copied by populateDetail, is kept and
     * shown instead of being replaced by the first type.
     */
    private fun loadMaintenanceModes() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            alMaintenanceMode.clear()
            getApiService().apply {
                getMaintenanceModes(
                    app.map2.ParkingRequestFactory.toFormBody(
                        Pair("user_id", sessionManager.userId),
                        Pair("language_code", sessionManager.languageCode),
                    )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<MaintenanceModeItem>>>(this@MaintenanceDetailActivity) {
                        override fun handleSuccess(t: ApiResponse<ArrayList<MaintenanceModeItem>>) {
                            try {
                                if (t.isSuccess) {
                                    t.data?.let {
                                        val spinnerList: ArrayList<SpinnerItem> = ArrayList()
                                        for (i in it) {
                                            val spinnerItem = SpinnerItem(i.modeId.toString(), i.modeName)
                                            // With no type chosen, every row is checked. Otherwise
                                            // only the matching row is. For example, with types 1,
                                            // 2 and 3 and maintenanceTypeId 2, only type 2 is
                                            // checked.
                                            if (maintenanceTypeId == 0) {
                                                spinnerItem.isChecked = true
                                            } else {
                                                spinnerItem.isChecked = i.modeId == maintenanceTypeId
                                            }
                                            spinnerList.add(spinnerItem)
                                        }
                                        // For an existing id, view i shows the checked row's text.
                                        // If no row matches the id, view i keeps its current text.
                                        if (spinnerList.size > 0 && maintenanceTypeId != 0) {
                                            for (i in spinnerList.indices) {
                                                if (spinnerList[i].isChecked) {
                                                    binding?.i?.setValueText(spinnerList[i].spinnerText)
                                                }
                                            }
                                            maintenanceTypeDialog?.setItems(spinnerList, maintenanceTypeId.toString())
                                        } else if (spinnerList.size > 0) {
                                            maintenanceTypeId = spinnerList[0].spinnerId.toInt()
                                            binding?.i?.setValueText(spinnerList[0].spinnerText)
                                            maintenanceTypeDialog?.setItems(spinnerList, maintenanceTypeId.toString())
                                        } else {
                                            alMaintenanceMode.clear()
                                            val strNoRecordFound = getString(R.string.no_record_found)
                                            binding?.i?.setValueText(strNoRecordFound)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        } else {
            enableLocation()
        }
    }

    /**
     * Lists the vehicles of the current company and branch. The is_vehicle_in_maintenance flag is
     * sent so the server can filter by maintenance state. An All row with id "0" is always placed
     * first.
     */
    private fun loadVehicleList() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            getApiService().apply {
                getVehicleList(
                    params = app.map2.ParkingRequestFactory.toFormBody(
                        Pair("user_id", sessionManager.userId),
                        Pair("language_code", sessionManager.languageCode),
                        Pair("project_id", "37".toInt()),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("is_vehicle_in_maintenance", isInMaintenance)
                    )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this@MaintenanceDetailActivity) {
                        override fun handleSuccess(t: ApiResponse<ArrayList<VehicleItems>>) {
                            try {
                                // vehicleIds is reset to "0" just before isAll is computed, so
                                // isAll is true here and every vehicle row is checked. For the
                                // same reason, list holds only "0".
                                vehicleIds = "0"
                                val isAll = vehicleIds.equals("0", ignoreCase = true)
                                val items: ArrayList<SpinnerItem> = ArrayList()
                                val spinnerItem = SpinnerItem("0", "All")
                                spinnerItem.isChecked = isAll
                                items.add(spinnerItem)
                                val list = listOf(*vehicleIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                                t.data?.let { data ->
                                    for (items1 in data) {
                                        val spinnerItem1 = SpinnerItem(items1.vehicleId.toString(), items1.vehicleNo)
                                        if (isAll) {
                                            spinnerItem1.isChecked = true
                                        } else {
                                            spinnerItem1.isChecked = list.contains(spinnerItem1.spinnerId)
                                        }
                                        items.add(spinnerItem1)
                                        // Every vehicle id is appended, so with vehicles 12 and 15
                                        // the string becomes "0,12,15" before it is handed to the
                                        // dialog as the selection.
                                        vehicleIds += "," + items1.vehicleId
                                    }
                                }
                                vehicleDialog.setItems(items, vehicleIds)
                                // The dialog's own selection replaces the built string, and an
                                // empty selection falls back to "0". Dates are fetched only when
                                // something other than "0" results.
                                vehicleIds = if (vehicleDialog.selectedIds == "") "0" else vehicleDialog.selectedIds
                                if (vehicleIds != "0") {
                                    loadVehicleMaintenanceDates()
                                }
                                // More than one row means at least one real vehicle exists. In
                                // that case view j shows the All text and is disabled. With only
                                // the All row, j shows the no-record text and stays enabled.
                                if (items.size > 1) {
                                    binding?.j?.setValueText(items[0].spinnerText)
                                    binding?.j?.enable(isEnable = false, isDraw = false)
                                } else {
                                    val strNoRecordFound = getString(R.string.no_record_found)
                                    binding?.j?.setValueText(strNoRecordFound)
                                    binding?.j?.enable(isEnable = true, isDraw = true)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        } else {
            enableLocation()
        }
    }

    /**
     * Fetches maintenance dates for the selected vehicleIds. When location is off it does nothing,
     * with neither a progress call nor enableLocation.
     */
    private fun loadVehicleMaintenanceDates() {
        if (isLocationEnabled()) {
            getApiService().apply {
                getVehicleMaintenanceDates(
                    app.map2.ParkingRequestFactory.toFormBody(Pair("user_id", sessionManager.userId), Pair("language_code", sessionManager.languageCode), Pair("company_id", companyId), Pair("branch_id", branchId), Pair("vehicle_id", vehicleIds))
                ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(object : BaseObserver<ApiResponse<RequestParams>>(this@MaintenanceDetailActivity) {
                        // After the stream completes, view f is rewritten from recoveryDate, so it
                        // shows whatever value recoveryDate holds once the call ends.
                        override fun onComplete() {
                            super.onComplete()
                            binding?.f?.setValueText(DateFormatter.format(sessionManager.dateFormat, recoveryDate.time))
                        }

                        override fun handleSuccess(t: ApiResponse<RequestParams>) {
                            try {
                                if (t.isSuccess) {
                                    t.data?.let { res ->
                                        maintenanceDateCopy.timeInMillis = res.getValue("maintenance_date_millis").asLong()
                                        recoveryDate.timeInMillis = res.getValue("maintenance_date_millis").asLong()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Used in the single-vehicle entry path. It asks the server whether the vehicle is in
     * maintenance and switches the form and mode to match.
     */
    private fun loadVehicleStatus() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            getApiService().apply {
                getVehicleStatus(
                    params = app.map2.ParkingRequestFactory.toFormBody(Pair("user_id", sessionManager.userId), Pair("language_code", sessionManager.languageCode), Pair("project_id", "37".toInt()), Pair("vehicle_id", vehicleIds))
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<RequestParams>>(this@MaintenanceDetailActivity) {
                        override fun onComplete() {
                            super.onComplete()
                            binding?.f?.setValueText(DateFormatter.format(sessionManager.dateFormat, recoveryDate.time))
                        }

                        override fun handleSuccess(t: ApiResponse<RequestParams>) {
                            try {
                                if (t.isSuccess) {
                                    t.data?.let { res ->
                                        if (res.containsKey("in_maintenance")) {
                                            isInMaintenance = res.getValue("in_maintenance").asBoolean()
                                        }
                                        // The dates are copied only for a positive
                                        // maintenance_date_millis. A value of 0 or a missing key
                                        // leaves both Calendars as they were.
                                        if (res.containsKey("maintenance_date_millis") && res.getValue("maintenance_date_millis").asLong() > 0L) {
                                            maintenanceDateCopy.timeInMillis = res.getValue("maintenance_date_millis").asLong()
                                            recoveryDate.timeInMillis = res.getValue("maintenance_date_millis").asLong()
                                        }
                                        // In maintenance, the form switches to recovery (mode 1):
                                        // b and d are hidden and f is shown. Otherwise it switches
                                        // to maintenance (mode 0) with the opposite visibility.
                                        if (isInMaintenance) {
                                            binding?.b?.visibility = View.GONE
                                            binding?.f?.visibility = View.VISIBLE
                                            binding?.d?.visibility = View.GONE
                                            mode = 1
                                        } else {
                                            binding?.b?.visibility = View.VISIBLE
                                            binding?.f?.visibility = View.GONE
                                            binding?.d?.visibility = View.VISIBLE
                                            mode = 0
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        } else {
            enableLocation()
        }
    }

    /**
     * Sets up the add path from isInMaintenance. Recovery mode 1 clears maintenanceDate and
     * estimateRecoveryDate, and maintenance mode 0 clears recoveryDate, as saveMaintenance would.
     * The matching title is set, along with the visibility of b, d and f.
     */
    private fun setupModeVisibility() {
        if (isInMaintenance) {
            binding?.b?.visibility = View.GONE
            binding?.d?.visibility = View.GONE
            binding?.f?.visibility = View.VISIBLE
            val strRecovery = resources.getString(R.string.recovery)
            setActionBarTitle(strRecovery)
            mode = 1
            maintenanceDate.timeInMillis = 0
            estimateRecoveryDate.timeInMillis = 0
        } else {
            binding?.b?.visibility = View.VISIBLE
            binding?.d?.visibility = View.VISIBLE
            binding?.f?.visibility = View.GONE
            val strMaintenance = resources.getString(R.string.maintenance)
            setActionBarTitle(strMaintenance)
            mode = 0
            recoveryDate.timeInMillis = 0
        }
    }

    /**
     * Shows the three dates and attaches their pickers with these bounds: maintenanceDate up to
     * today, estimateRecoveryDate from maintenanceDate on, and recoveryDate between
     * maintenanceDateCopy and today. It runs after the entry path in onCreate, so the fields show
     * the Calendars as that path left them.
     */
    private fun setupDateFields() {
        binding?.e?.setValueText(DateFormatter.format(sessionManager.dateFormat, maintenanceDate.time))
        binding?.e?.setOnValueTextViewClick {
            showDatePicker(maintenanceDate, null, today)
            dateTarget = 0
        }
        binding?.c?.setValueText(DateFormatter.format(sessionManager.dateFormat, estimateRecoveryDate.time))
        binding?.c?.setOnValueTextViewClick {
            showDatePicker(estimateRecoveryDate, maintenanceDate, null)
            dateTarget = 1
        }
        binding?.f?.setValueText(DateFormatter.format(sessionManager.dateFormat, recoveryDate.time))
        binding?.f?.setOnValueTextViewClick {
            showDatePicker(recoveryDate, maintenanceDateCopy, today)
            dateTarget = 2
        }
    }

    /**
     * Creates the selection dialogs and connects the clicks on views h, g, i and j to them. A
     * click opens a dialog only when its adapter already has items.
     */
    private fun setupSpinners() {
        binding?.h?.setOnValueTextViewClick {
            if (companyDialog?.adapter?.getItems()?.size!! > 0) {
                companyDialog?.show()
            }
        }
        companyDialog = SelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        // Picking a company reloads its branches, and those in turn reload the vehicles.
        companyDialog?.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.h?.setValueText(checkName)
                companyId = checkId.toInt()
                reloadBranchList()
            }
        })
        companyDialog?.setTitle(getString(R.string.company))
        binding?.g?.setOnValueTextViewClick {
            if (branchDialog?.adapter?.getItems()?.size!! > 0) {
                branchDialog?.show()
            }
        }
        branchDialog = SelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        // Picking a branch reloads the vehicles for the current company and this branch.
        branchDialog?.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.g?.setValueText(checkName)
                branchId = checkId.toInt()
                loadVehicleList()
            }
        })
        branchDialog?.setTitle(getString(R.string.branch))

        maintenanceTypeDialog = SelectionDialog(
            this, R.style.FullScreenDialogFilter
        )
        // Picking a type only stores its id, with no further request.
        maintenanceTypeDialog?.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.i?.setValueText(checkName)
                maintenanceTypeId = checkId.toInt()
            }
        })
        maintenanceTypeDialog?.setTitle(getString(R.string.maintanance_type))
        binding?.i?.setOnValueTextViewClick {
            if (maintenanceTypeDialog?.adapter?.getItems()?.size!! > 0) {
                maintenanceTypeDialog?.show()
            }
        }

        vehicleDialog = MultiSelectDialog(
            this, R.style.FullScreenDialogFilter, true
        )
        // Rereads the full multi-select result rather than the single id in checkId. Maintenance
        // dates are fetched only when the selection is not the fallback "0".
        vehicleDialog.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding?.j?.setValueText(checkName)
                vehicleIds = if (vehicleDialog.selectedIds == "") "0" else vehicleDialog.selectedIds
                if (!vehicleIds.equals("0", ignoreCase = true)) {
                    loadVehicleMaintenanceDates()
                }
            }
        })
        vehicleDialog.setTitle(getString(R.string.`object`))
        binding?.j?.setOnValueTextViewClick {
            if (vehicleDialog.adapter?.items?.size!! > 0) {
                vehicleDialog.show()
            }
        }
    }

    /**
     * The when block stops at the first condition that matches, so only one message is shown per
     * run. Company, branch and vehicle are checked before the dates. A vehicle string of "0" fails
     * the third check while view j is visible, and the fourth check while j is hidden.
     */
    private fun validateInput(): Boolean {
        isValid = true
        when {
            (companyId == 0 && binding?.h?.visibility == View.VISIBLE) -> {
                showErrorToast(getString(R.string.add_object_company_validation))
                isValid = false
            }

            (branchId == 0 && binding?.g?.visibility == View.VISIBLE) -> {
                showErrorToast(getString(R.string.add_object_branch_validation))
                isValid = false
            }

            (vehicleIds.length < 2 && binding?.j?.visibility == View.VISIBLE) -> {
                showErrorToast(getString(R.string.select_object_name_validation))
                isValid = false
            }

            (vehicleIds == "0" && binding?.j?.visibility != View.VISIBLE) -> {
                showErrorToast(getString(R.string.add_object_name_validation))
                isValid = false
            }

            (binding?.b?.visibility == View.VISIBLE) -> {
                binding?.f?.setValueText("")
                if (binding?.e?.getValueText().isNullOrEmpty()) {
                    showErrorToast(getString(R.string.select_maintenance_date))
                    isValid = false
                } else if (binding?.c?.getValueText().isNullOrEmpty()) {
                    showErrorToast(getString(R.string.select_estimate_recovery_date))
                    isValid = false
                } else if (maintenanceDate.timeInMillis > today.timeInMillis) {
                    showErrorToast(getString(R.string.maintenace_date_not_greter_then_today))
                    isValid = false
                } else if (maintenanceDate.timeInMillis > estimateRecoveryDate.timeInMillis) {
                    showErrorToast(getString(R.string.maintenace_date_not_less_then_estimate_recovery_date))
                    isValid = false
                }
            }

            (binding?.b?.visibility == View.GONE) -> {
                if (binding?.f?.getValueText().isNullOrEmpty()) {
                    showErrorToast(getString(R.string.select_recovery_date))
                    isValid = false
                } else if (recoveryDate.timeInMillis < maintenanceDateCopy.timeInMillis) {
                    showErrorToast(getString(R.string.recovery_date_not_less_then_maintenace_date))
                    isValid = false
                } else if (recoveryDate.timeInMillis > today.timeInMillis) {
                    showErrorToast(getString(R.string.recovery_date_not_greter_then_today_date))
                    isValid = false
                }
                binding?.e?.setValueText("")
                binding?.c?.setValueText("")
            }
        }
        return isValid
    }

    /**
     * Writes calFrom into the Calendar picked by dateTarget and moves later dates forward to keep
     * them in order. For example, if the estimate is at day 5 and maintenance is picked as day 10,
     * the estimate also becomes day 10. A recovery date still earlier than the estimate is then
     * set to the maintenance date. Only calFrom is used, since each picker opens with a
     * single-date range.
     */
    override fun onDateTimeSelected(calFrom: Calendar, calTo: Calendar) {
        when (dateTarget) {
            0 -> {
                maintenanceDate.time = calFrom.time
                binding?.e?.setValueText(DateFormatter.format(sessionManager.dateFormat, maintenanceDate.time))
                // maintenanceDateCopy follows each new maintenance date, so the recovery bound
                // stays current.
                maintenanceDateCopy.time = maintenanceDate.time
                if (estimateRecoveryDate.timeInMillis < maintenanceDate.timeInMillis) {
                    estimateRecoveryDate.time = maintenanceDate.time
                    binding?.c?.setValueText(DateFormatter.format(sessionManager.dateFormat, maintenanceDate.time))
                }
                if (recoveryDate.timeInMillis < estimateRecoveryDate.timeInMillis) {
                    recoveryDate.time = maintenanceDate.time
                    binding?.f?.setValueText(DateFormatter.format(sessionManager.dateFormat, maintenanceDate.time))
                }
            }

            1 -> {
                estimateRecoveryDate.time = calFrom.time
                binding?.c?.setValueText(DateFormatter.format(sessionManager.dateFormat, estimateRecoveryDate.time))
                // Moving the estimate later pulls an earlier recovery date up to it.
                if (recoveryDate.timeInMillis < estimateRecoveryDate.timeInMillis) {
                    recoveryDate.time = estimateRecoveryDate.time
                    binding?.f?.setValueText(DateFormatter.format(sessionManager.dateFormat, estimateRecoveryDate.time))
                }
            }
            2 -> {
                recoveryDate.time = calFrom.time
                binding?.f?.setValueText(DateFormatter.format(sessionManager.dateFormat, recoveryDate.time))
            }
        }
        // refresh is called on the dialog that was open, so it reflects the new value.
        dateDialog?.refresh()
    }

    override fun onPickerClosed() {

    }

    override fun onCancel() {

    }

    /**
     * A back press first closes an open date picker and only leaves the screen when no picker is
     * showing.
     */
    override fun onBackPressed() {
        if (dateDialog != null && dateDialog!!.isShowing) {
            dateDialog!!.dismiss()
            return
        }
        super.onBackPressed()
    }

    /**
     * The lists and dialogs are created before any load call, because the network callbacks fill
     * the lists and call setItems on the dialogs. Three entry paths follow: a serialized detail
     * item, a vehicle id with a number, or the full company cascade. Maintenance types and date
     * fields are then set up for every path, provided intent is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        alCompany = ArrayList()
        alBranch = ArrayList()
        alMaintenanceMode = ArrayList()
        setupSpinners()
        if (intent != null) {
            isInMaintenance = intent.getBooleanExtra("addMaintenance", false)
            if (intent.getSerializableExtra("maintenanceDetail") != null) {
                item = intent.getSerializableExtra("maintenanceDetail") as MaintenanceDetailItem
                setTitle(item.vehicle)
                populateDetail(item)
            } else if (intent.getStringExtra("vehicleId") != null && intent.getStringExtra("vehicleNumber") != null) {
                binding?.h?.visibility = View.GONE
                binding?.g?.visibility = View.GONE
                binding?.j?.visibility = View.GONE
                vehicleIds = intent.getStringExtra("vehicleId") ?: ""
                loadVehicleStatus()
                setActionBarTitleText(intent.getStringExtra("vehicleNumber") ?: "")
            }
            else {
                setupModeVisibility()
                binding?.h?.visibility = View.VISIBLE
                binding?.g?.visibility = View.VISIBLE
                binding?.j?.visibility = View.VISIBLE
                binding?.h?.enable(isEnable = false, isDraw = false)
                binding?.g?.enable(isEnable = false, isDraw = false)
                binding?.j?.enable(isEnable = false, isDraw = false)
                loadCompanies()
            }
            loadMaintenanceModes()
            setupDateFields()
        }
    }

    /**
     * The delete item is hidden unless mode is 2, the existing-detail mode set by populateDetail.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_maintenance_save, menu)
        deleteMenuItem = menu?.findItem(R.id.menu_delete)
        deleteMenuItem?.isVisible = mode == 2
        return true
    }

    /**
     * Save runs only after validateInput passes. Delete first asks for confirmation. The
     * superclass result is returned in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            if (validateInput()) {
                saveMaintenance()
            }
        } else if (item.itemId == R.id.menu_delete) {
            confirmDelete()
        }
        return super.onOptionsItemSelected(item)
    }
}
