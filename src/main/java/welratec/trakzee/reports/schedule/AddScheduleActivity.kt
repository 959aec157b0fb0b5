/*
 * Runs a form screen that creates, edits or deletes one scheduled report definition, then finishes
 * with RESULT_OK when the server call succeeds. On start it fills the radio groups and builds the
 * selection dialogs. In edit mode it also seeds every field from the ScheduleReportDetailItem
 * passed in the intent. Company, branch and vehicle choices cascade: loading or picking companies
 * reloads branches, which reloads vehicles, and each list starts with an "All" entry whose id is
 * ALL. A date range chosen on a separate screen sets datePosition, which updateScheduleTypeView
 * maps to relativeType, the schedule-type choices and weekMonthStatus. Save validates the form and
 * posts buildSaveJson with mode insert or update, while delete posts buildDeleteJson.
 */
package welratec.trakzee.reports.schedule

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import com.rmadeindia.rvms.bike.R
import com.welratec.report.detail.core.ReportRadioButton
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import welratec.trakzee.reports.schedule.EmailRecipientDialog as FilterDialog2
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import dialog.DialogHelper
import java.util.Calendar
import app.callbacks.ItemSelectListener
import listener.SelectionIntegration
import welratec.trakzee.network.ApiResponse
import app.map2.BaseObserver
import org.json.JSONObject
import app.ui.binding.ActivityAddScheduleBinding
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.map.DateFormatter

/**
 * Implements the picker's BackPressListener so the time-only DateTimePickerDialog reports the
 * chosen time back through onDateTimeSelected.
 */
class AddScheduleActivity :
    BaseActivity<ActivityAddScheduleBinding>(ActivityAddScheduleBinding::inflate), DateTimePickerDialog.BackPressListener {

    /**
     * Company, branch and object use multi-select dialogs whose listeners write both the selected
     * ids and the selected names into the string fields below.
     */
    private var companyDialog: MultiSelectDialog? = null
    private var branchDialog: MultiSelectDialog? = null
    private var objectDialog: MultiSelectDialog? = null
    private var scheduleTypeDialog: SelectionDialog? = null
    private var generationTimeDialog: SelectionDialog? = null
    /**
     * EmailRecipientDialog under its import alias; it holds the recipient list shown in the email
     * section.
     */
    private var emailDialog: FilterDialog2? = null
    /**
     * Read from the "isEditMode" extra; it decides the title, the mode sent to the server, the
     * delete menu item and whether itemData is read.
     */
    private var isEditMode = false
    private var reloadRequired = false
    /**
     * Recipient addresses currently selected; they are joined with commas into emails only when
     * validateInput passes.
     */
    private lateinit var emailList: ArrayList<String>
    /**
     * Stays null until a validation succeeds, so buildSaveJson always runs after validateInput.
     */
    private var emails: String? = null
    /**
     * Assigned only in edit mode; loadGenerationTimes reads it under an isEditMode or
     * isInitialized check.
     */
    private lateinit var itemData: ScheduleReportDetailItem
    private lateinit var dateTimePickDialog: DateTimePickerDialog

    /**
     * company holds the comma-separated ids returned by the dialog, while companyId holds the
     * selected display names. The same pairing applies to branch/branchId and vehicle/vehicleId.
     * validateInput checks only the *Id fields for emptiness, and buildSaveJson sends only
     * company, branch and vehicle. The default "0" equals ALL.
     */
    private var company = "0"
    private var branch = ""
    private var vehicle = ""
    private var scheduleType = "1"
    private var companyId = ""
    private var branchId = ""
    private var vehicleId = ""

    /**
     * Parsed from the "screenId" string extra and defaulted to 0 when that extra is absent.
     */
    private var screenId = 0
    private var personalReportId = 0

    /**
     * Zero for a new schedule; in edit mode both ids come from itemData and identify the record to
     * update or delete.
     */
    private var scheduleId = 0
    /**
     * Index into date_range_array_schedule_report. relativeType is always this value plus one, so
     * relativeType 3 restores position 2.
     */
    private var datePosition = 0
    /**
     * For weekly and monthly ranges this holds the chosen weekday id (1–7) or day of month. Daily
     * picks set it to 0.
     */
    private var weekMonthStatus = 0
    private var reportType = 0

    /**
     * Either INSERT or UPDATE; onCreateOptionsMenu shows delete only for UPDATE.
     */
    private var mode = "insert"
    /**
     * Decides whether a schedule-type pick changes scheduleType (daily ranges) or weekMonthStatus
     * (weekly and monthly ranges).
     */
    private var isDaily = true
    /**
     * When true, the generation-time row opens the list dialog and its value goes into repeatTime
     * instead of the time picker and generationTime.
     */
    private var isRepeatEvery = false
    private var isValid = false
    private var hideReportType = false

    private var format = ""
    private var actionType = ""

    private var subject = ""
    private var message = ""
    /**
     * A pick fills at most one of repeatTime and generationTime and blanks the other, but both are
     * sent in the save JSON.
     */
    private var repeatTime = "00:00"
    private var generationTime = "00:00"
    /**
     * Starts at today 00:00:00. It seeds the time picker's default and is replaced by the stored
     * time in edit mode.
     */
    private var timeCalendar = createMidnightCalendar()
    private var relativeType = 1
    /**
     * The id preselected in scheduleTypeDialog whenever updateScheduleTypeView runs. It is seeded
     * from itemData in edit mode and reset to "1" after each date-range change.
     */
    private var repeatType = "1"
    /**
     * scheduleType values sent for weekly (datePosition 2–4) and monthly (datePosition 5–6)
     * ranges.
     */
    private val scheduleTypeTwo = "2"
    private val scheduleTypeThree = "3"

    /**
     * Anchored pattern for a dotted IPv4 host with four octets of 0–255; validateInput checks the
     * FTP host against it.
     */
    private val ipAddressPattern =
        "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\$"

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity reaches STARTED. It is unregistered in onDestroy.
     */
    private val dateRangeLauncher =
        registerForActivityResult(StartActivityForResult()) {
            onDateRangeResult(it)
        }

    // ─── Init ─────────────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupToolbar()

        // Zeroes the time of calendarFrom; only its date part is sent, as "date" in yyyy-MM-dd
        // form.
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)

        // Position 0 means XLS and any other position means PDF in saveSchedule. PDF (position 1)
        // is the default.
        binding.rdRbFileFormat.setRadioItems(resources.getStringArray(R.array.schedule_file_format).toCollection(java.util.ArrayList()))
        binding.rdRbFileFormat.setCheckedPosition(1, true)

        // Position 0 means EMAIL and position 1 means FTP, both here and in saveSchedule and
        // validateInput.
        binding.rdRbAction.setRadioItems(resources.getStringArray(R.array.schedule_action).toCollection(java.util.ArrayList()))
        binding.rdRbAction.setCheckedPosition(0, true)

        // The picker must exist before any click on the generation-time row can call
        // showDateTimePicker.
        initTimePicker()

        intent?.let { data ->
            isEditMode = data.getBooleanExtra("isEditMode", false)
            screenId = data.getStringExtra("screenId")?.toInt() ?: 0
            val titleRes = if (isEditMode) R.string.edit_schedule else R.string.create_schedule
            setActionBarTitle(getString(titleRes))
            hideReportType = data.getBooleanExtra("isHideReportType", false)
        }

        mode = if (isEditMode) UPDATE else INSERT

        // When the report-type group is hidden, reportType keeps whatever value it already has and
        // saveSchedule does not overwrite it.
        if (hideReportType) {
            binding.rdRbReportType.visibility = View.GONE
        } else {
            binding.rdRbReportType.visibility = View.VISIBLE
            binding.rdRbReportType.setRadioItems(resources.getStringArray(R.array.report_type).toCollection(java.util.ArrayList()))
            binding.rdRbReportType.setCheckedPosition(0, true)
        }

        // Branches and vehicles depend on the company, so a company pick clears them before
        // reloading branches for the new ids. An empty id selection also clears the label.
        companyDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    branch = ""
                    vehicle = ""
                    branchId = ""
                    vehicleId = ""
                    reloadRequired = true
                    companyId = checkName
                    company = checkId
                    if (checkId.equals("", ignoreCase = true)) {
                        binding.rdTvCompany.valueText = ""
                    } else {
                        binding.rdTvCompany.valueText = checkName
                    }
                    loadBranches(company)
                }
            })
            setActionBarTitleLabel(getString(R.string.company))
        }

        // Clears the vehicle ids, but reloads vehicles only when at least one branch is picked. An
        // empty pick leaves the previous object list in the dialog.
        branchDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    vehicle = ""
                    branchId = checkName
                    branch = checkId
                    if (checkId.equals("", ignoreCase = true)) {
                        binding.rdTvBranch.valueText = ""
                    } else {
                        binding.rdTvBranch.valueText = checkName
                        if (isLocationEnabled) hideProgressDialog()
                        loadVehicles()
                    }
                }
            })
            setActionBarTitleLabel(getString(R.string.branch))
        }

        objectDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    vehicleId = checkName
                    binding.rdTvObject.valueText = checkName
                    vehicle = checkId
                }
            })
            setActionBarTitleLabel(getString(R.string.`object`))
        }

        // On daily ranges the picked id becomes scheduleType; otherwise the id is parsed into
        // weekMonthStatus. Repeat-every is detected by comparing the picked name with entry 1 of
        // buildRepeatItems. For example, picking "Repeat every" at datePosition 0 sets
        // scheduleType "4", copies the generation-time dialog's selection into repeatTime and
        // blanks generationTime.
        scheduleTypeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvScheduleType.valueText = checkName
                    scheduleType = if (isDaily) checkId else scheduleType
                    weekMonthStatus = if (isDaily) 0 else checkId.toInt()
                    isRepeatEvery = checkName.equals(buildRepeatItems()[1].spinnerText, ignoreCase = true)
                    if (isRepeatEvery) {
                        repeatTime = generationTimeDialog?.getSelectedName()!!
                        generationTime = ""
                    }
                }
            })
            setDialogTitle(getString(R.string.schedule_type))
        }

        // Used only in repeat-every mode; each pick fills repeatTime and blanks generationTime.
        generationTimeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvGenerationTime.valueText = checkName
                    repeatTime = generationTimeDialog?.getSelectedName()!!
                    generationTime = ""
                }
            })
            setDialogTitle(getString(R.string.generation_time))
        }

        // Must be assigned before the edit-mode email loop and before showFtpSection clears it.
        emailList = ArrayList()
        // The integration callback replaces emailList with the dialog's list and shows the
        // dialog's label text.
        emailDialog = FilterDialog2(this, R.style.FullScreenDialogFilter).apply {
            setIntegration(object : SelectionIntegration {
                override fun onSelectionIntegration(list: ArrayList<String>, checkName: String) {
                    binding.layEmail.rdTvEmail.valueText = checkName
                    emailList = list
                }
            })
            setDialogTitle(getString(R.string.email))
        }

        // Passes the current range and datePosition to the date-range screen; its answer arrives
        // in onDateRangeResult.
        binding.rdTvDateRange.setOnValueTextViewClick {
            dateRangeLauncher.launch(
                Intent(this, ReportDateDialogFilter::class.java)
                    .putExtra("from", calendarFrom.time.time)
                    .putExtra("to", calendarTo.time.time)
                    .putExtra("isScheduleReport", true)
                    .putExtra("datePosition", datePosition)
            )
        }

        binding.rdTvCompany.setOnValueTextViewClick { companyDialog?.show() }
        binding.rdTvBranch.setOnValueTextViewClick { branchDialog?.show() }
        binding.rdTvObject.setOnValueTextViewClick { objectDialog?.show() }
        binding.rdTvScheduleType.setOnValueTextViewClick { scheduleTypeDialog?.show() }
        // A fixed time opens the time picker, while repeat-every opens the list of preset times.
        binding.rdTvGenerationTime.setOnValueTextViewClick {
            if (!isRepeatEvery) showDateTimePicker() else generationTimeDialog?.show()
        }
        binding.layEmail.rdTvEmail.setOnValueTextViewClick { emailDialog?.setMobileMode(false); emailDialog?.show() }

        // The cast assumes the caller put a ScheduleReportDetailItem under "scheduleReportData"
        // whenever isEditMode is true.
        if (isEditMode) {
            itemData = intent.getSerializableExtra("scheduleReportData") as ScheduleReportDetailItem
            // Parses "HH:mm", so "07:30" gives 7 and 30. A malformed value throws, the error is
            // caught, and timeCalendar keeps the current time with any hour already set.
            try {
                timeCalendar = Calendar.getInstance()
                val parts = itemData.generationTime.split(":")
                timeCalendar.set(Calendar.HOUR_OF_DAY, parts[0].toInt())
                timeCalendar.set(Calendar.MINUTE, parts[1].toInt())
                timeCalendar.set(Calendar.SECOND, 0)
            } catch (e: Exception) { e.printStackTrace() }

            personalReportId = itemData.personalReportId
            scheduleId = itemData.scheduleId
            scheduleType = itemData.scheduleType.toString()
            company = itemData.company
            branch = itemData.branch
            vehicle = itemData.vehicle
            // Maps the stored 1-based relativeType back to the 0-based list position, so 6 becomes
            // 5, which selects the day-of-month list.
            datePosition = itemData.relativeType - 1

            binding.rdEtReportName.valueText = itemData.reportName
            binding.layEmail.rdEtMessage.valueText = itemData.message
            binding.layEmail.rdEtSubject.valueText = itemData.subject
            // Any stored format other than XLS checks position 1 (PDF).
            binding.rdRbFileFormat.setCheckedPosition(if (!itemData.format.equals("XLS", ignoreCase = true)) 1 else 0, true)

            // Daily relative types keep the schedule type, weekly/monthly ones the week/month status
            when (itemData.relativeType) {
                1, 2 -> repeatType = itemData.scheduleType.toString()
                // For example, a monthly record with weekMonthStatus 15 makes repeatType "15", so
                // day 15 is preselected in the day list.
                3, 4, 5, 6, 7 -> repeatType = itemData.weekMonthStatus.toString()
            }

            // Splits on commas and drops trailing empty parts. Each non-empty address not yet in
            // the adapter is added to the adapter, emailList and the dialog's selection, so an
            // address repeated in the stored string appears only once.
            val emailArray = itemData.email.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (email in emailArray) {
                if (!emailDialog?.adapter?.getItems()?.contains(email)!! && !email.equals("", ignoreCase = true)) {
                    emailDialog?.adapter?.addItem(email)
                    emailList.add(email)
                    emailDialog?.selectedItems?.add(email)
                }
            }
            binding.layEmail.rdTvEmail.valueText = emailDialog?.buildSelectionLabel(emailList).toString()

            generationTime = itemData.generationTime
            weekMonthStatus = itemData.weekMonthStatus
            repeatTime = itemData.repeatTime
            // Any stored action other than EMAIL checks position 1 (FTP).
            binding.rdRbAction.setCheckedPosition(if (!itemData.actionType.equals("EMAIL", ignoreCase = true)) 1 else 0, true)
            binding.layFtp.rdEtHostAddress.valueText = itemData.hostAddress
            binding.layFtp.rdEtPort.valueText = itemData.port.toString()
            binding.layFtp.rdEtUserName.valueText = itemData.userName
            binding.layFtp.rdEtPassword.valueText = itemData.password

            if (!hideReportType) binding.rdRbReportType.setCheckedPosition(itemData.reportType, true)
        }

        // Runs after repeatType is seeded so the stored type is preselected. It also sets
        // isRepeatEvery, which loadGenerationTimes needs. loadCompanies starts the company →
        // branch → vehicle chain.
        updateScheduleTypeView()
        loadCompanies()
        loadGenerationTimes()

        // Showing a section clears the other one: the email section resets the FTP fields, and the
        // FTP section empties the recipients. In edit mode only the stored action's data therefore
        // survives.
        if (binding.rdRbAction.getRadioButton(0).isChecked) showEmailSection() else showFtpSection()

        // The checked button's tag, 0 or 1, picks the section to show.
        binding.rdRbAction.setOnValueCheckChangeListener { group, checkedId ->
            val selected = group.findViewById<ReportRadioButton>(checkedId)
            when (selected.tag) {
                0 -> showEmailSection()
                1 -> showFtpSection()
            }
        }

        // A tag that is not an Int throws, is caught, and leaves reportType unchanged.
        // saveSchedule recomputes it from the radio position anyway when the group is shown.
        binding.rdRbReportType.setOnValueCheckChangeListener { group, checkedId ->
            try {
                reportType = group.findViewById<ReportRadioButton>(checkedId).tag as Int
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    // ─── Dialogs ──────────────────────────────────────────────────────────────
    private fun initTimePicker() {
        // Time-only picker; this activity is registered as its listener.
        dateTimePickDialog = DateTimePickerDialog(this).apply {
            setShowTimeOnly(true)
            setTitle(this@AddScheduleActivity.resources.getString(R.string.time))
            setOnDateTimeListener(this@AddScheduleActivity, 31)
        }
    }

    // ─── Activity Result ──────────────────────────────────────────────────────
    private fun onDateRangeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)
                repeatType = "1"
                updateScheduleTypeView()
            }
        }
    }

    // ─── API Calls ────────────────────────────────────────────────────────────
    private fun loadCompanies() {
        if (isLocationEnabled) {
            hideProgressDialog()
            apiService.getCompanyList(
                sessionManager.getUserId(), CONDITION_LISTING, "Open", "Detail",
                sessionManager.getUserType(), 0
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this@AddScheduleActivity) {
                    // Builds the list with "All" first. In edit mode a company of "0" or "" checks
                    // every entry; otherwise only entries whose id appears in the comma-split
                    // company are checked, so "3,7" checks ids 3 and 7. Edit mode then copies the
                    // selected names into the label and companyId and loads branches. Create mode
                    // leaves nothing selected and no branches loaded.
                    override fun handleSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            val spinnerList = ArrayList<SpinnerItem>()
                            val allItem = SpinnerItem(ALL, "All")
                            if (isEditMode && (company.equals("0", ignoreCase = true) || company.equals("", ignoreCase = true))) allItem.isChecked = true
                            spinnerList.add(allItem)

                            val splitChecked = listOf(*company.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                            val data = response.data
                            if (data != null) {
                                for (item in data) {
                                    val spinnerItem = SpinnerItem(item.companyId, item.companyName)
                                    if (isEditMode && (company.equals("0", ignoreCase = true) || company.equals("", ignoreCase = true))) {
                                        spinnerItem.isChecked = true
                                    } else {
                                        spinnerItem.isChecked = splitChecked.contains(spinnerItem.spinnerId)
                                    }
                                    spinnerList.add(spinnerItem)
                                }
                                if (isEditMode) {
                                    companyDialog?.setItems(spinnerList, company)
                                    val selected = companyDialog?.getSelectedNames()
                                    binding.rdTvCompany.valueText = if (selected.equals("", ignoreCase = true)) "" else selected!!
                                    companyId = companyDialog?.getSelectedNames()!!
                                    loadBranches(company)
                                } else {
                                    companyDialog?.setItems(spinnerList, "")
                                    binding.rdTvCompany.valueText = ""
                                }
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Same pattern as loadCompanies, filtered by the given company ids. In edit mode a branch
     * equal to ALL checks every entry.
     */
    fun loadBranches(value: String) {
        if (isLocationEnabled) {
            hideProgressDialog()
            apiService.getBranchList(sessionManager.getUserId(), value)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this@AddScheduleActivity) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        try {
                            val spinnerList = ArrayList<SpinnerItem>()
                            val allItem = SpinnerItem(ALL, "All")
                            if (isEditMode && branch.equals(ALL, ignoreCase = true)) allItem.isChecked = true
                            spinnerList.add(allItem)

                            val splitChecked = listOf(*branch.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                            // A null data list throws here; the surrounding catch then leaves the
                            // branch dialog as it was and vehicles are not reloaded.
                            for (item in response.data!!) {
                                val spinnerItem = SpinnerItem(item.branchId, item.branchName)
                                if (isEditMode && branch.equals(ALL, ignoreCase = true)) {
                                    spinnerItem.isChecked = true
                                } else {
                                    spinnerItem.isChecked = splitChecked.contains(spinnerItem.spinnerId)
                                }
                                spinnerList.add(spinnerItem)
                            }
                            if (isEditMode) {
                                branchDialog?.setItems(spinnerList, branch)
                                val selected = branchDialog?.getSelectedNames()
                                binding.rdTvBranch.valueText = if (selected.equals("", ignoreCase = true)) "" else selected!!
                                branchId = branchDialog?.getSelectedNames()!!
                            } else {
                                branchDialog?.setItems(spinnerList, "")
                                binding.rdTvBranch.valueText = ""
                            }
                            // Runs in both modes, so the vehicle list always follows the current
                            // company and branch values.
                            loadVehicles()
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Sends company and branch, with an empty branch sent as null. Unlike the other loaders it
     * does not call hideProgressDialog.
     */
    fun loadVehicles() {
        if (isLocationEnabled) {
            apiService.getVehicleList(sessionManager.getUserId(), company, if (branch.isEmpty()) null else branch)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this@AddScheduleActivity) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            val spinnerList = ArrayList<SpinnerItem>()
                            val allItem = SpinnerItem(ALL, "All")
                            if (isEditMode && vehicle.equals(ALL, ignoreCase = true)) allItem.isChecked = true
                            spinnerList.add(allItem)

                            val splitChecked = listOf(*vehicle.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                            val data = response.data
                            if (data != null) {
                                for (item in data) {
                                    // Numeric vehicle ids are turned into strings so they can
                                    // match the comma-split ids in vehicle.
                                    val spinnerItem = SpinnerItem("" + item.vehicleId, item.vehicleNo)
                                    if (isEditMode && vehicle.equals(ALL, ignoreCase = true)) {
                                        spinnerItem.isChecked = true
                                    } else {
                                        spinnerItem.isChecked = splitChecked.contains(spinnerItem.spinnerId)
                                    }
                                    spinnerList.add(spinnerItem)
                                }
                                if (isEditMode) vehicleDialogSet(spinnerList)
                                else {
                                    objectDialog?.setItems(spinnerList, "")
                                    binding.rdTvObject.valueText = ""
                                }
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Applies the stored vehicle ids to the dialog in edit mode, then mirrors the selected names
     * into the label and vehicleId.
     */
    private fun vehicleDialogSet(list: ArrayList<SpinnerItem>) {
        objectDialog?.setItems(list, vehicle)
        val selected = objectDialog?.getSelectedNames()
        binding.rdTvObject.valueText = if (selected.equals("", ignoreCase = true)) "" else selected!!
        vehicleId = objectDialog?.getSelectedNames()!!
    }

    // ─── Save ─────────────────────────────────────────────────────────────────
    private fun saveSchedule() {
        format = if (binding.rdRbFileFormat.getRadioButton(0).isChecked) "XLS" else "PDF"
        actionType = if (binding.rdRbAction.getRadioButton(0).isChecked) "EMAIL" else "FTP"

        // Position 0 sends reportType 0, and any other position sends 1.
        if (!hideReportType) reportType = if (!binding.rdRbReportType.getRadioButton(0).isChecked) 1 else 0

        if (isLocationEnabled) {
            hideProgressDialog()
            apiService.manageScheduleReport(buildSaveJson())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<Any>>(this) {
                    // On success it returns RESULT_OK to the caller, shows the server's message
                    // with showErrorToast, and closes the screen.
                    public override fun handleSuccess(response: ApiResponse<Any>) {
                        setResult(RESULT_OK)
                        showErrorToast(response.message.toString())
                        finish()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Sends only the ids and mode "delete"; success is handled the same way as save.
     */
    private fun deleteSchedule() {
        if (isLocationEnabled) {
            hideProgressDialog()
            apiService.manageScheduleReport(buildDeleteJson())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<Any>>(this) {
                    public override fun handleSuccess(response: ApiResponse<Any>) {
                        setResult(RESULT_OK)
                        showErrorToast(response.message.toString())
                        finish()
                    }
                })
        } else {
            enableLocation()
        }
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        menu.findItem(R.id.menu_delete).isVisible = mode.equals(UPDATE, ignoreCase = true)
        menu.findItem(R.id.menu_reset).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> showDeleteConfirm()
            // Save is sent only when every validation check passes.
            R.id.menu_save -> if (validateInput()) saveSchedule()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteConfirm() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this@AddScheduleActivity,
                getString(R.string.delete_schedule),
                getString(R.string.do_you_want_to_delete_this_record),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onNegative() {
                        // user cancelled
                    }

                    // Checks isLocationEnabled again at confirm time, since location may have been
                    // turned off while the dialog was open.
                    override fun onPositive() {
                        if (isLocationEnabled) deleteSchedule() else enableLocation()
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        dateRangeLauncher.unregister()
        super.onDestroy()
    }

    // ─── BackPressListener ────────────────────────────────────────────────────
    override fun onDateTimeSelected(calFrom: Calendar, calTo: Calendar) {
        timeCalendar = calFrom
        val time = DateFormatter.formatMillis("HH:mm", calFrom.timeInMillis)
        binding.rdTvGenerationTime.valueText = time
        repeatTime = if (isRepeatEvery) time else ""
        generationTime = if (isRepeatEvery) "" else time
        dateTimePickDialog.dismissPicker()
    }

    override fun onCancel() {}
    override fun onPickerClosed() {}

    // ─── Private helpers ──────────────────────────────────────────────────────

    private fun updateScheduleTypeView() {
        binding.rdTvDateRange.valueText = resources.getStringArray(R.array.date_range_array_schedule_report)[datePosition]

        when (datePosition) {
            0 -> {
                scheduleTypeDialog?.setItems(buildRepeatItems(), repeatType)
                binding.rdTvScheduleType.valueText = scheduleTypeDialog?.getSelectedName()!!
                scheduleType = scheduleTypeDialog?.getSelectedId()!!
                // Repeat-every is the entry whose id is "4" in buildRepeatItems.
                isRepeatEvery = scheduleType == "4"
                isDaily = true
                relativeType = datePosition + 1
            }
            1 -> {
                scheduleTypeDialog?.setItems(buildDailyItems(), repeatType)
                binding.rdTvScheduleType.valueText = scheduleTypeDialog?.getSelectedName()!!
                scheduleType = scheduleTypeDialog?.getSelectedId()!!
                isDaily = true
                isRepeatEvery = false
                relativeType = datePosition + 1
            }
            2, 3, 4 -> {
                scheduleTypeDialog?.setItems(buildWeekdayItems(), repeatType)
                binding.rdTvScheduleType.valueText = scheduleTypeDialog?.getSelectedName()!!
                scheduleType = scheduleTypeTwo
                // For weekly ranges repeatType holds the weekday id, so "1" gives weekMonthStatus
                // 1, which is Sunday in buildWeekdayItems.
                weekMonthStatus = repeatType.toInt()
                isDaily = false
                // Weekly and monthly schedules never use repeatTime, so it is blanked.
                repeatTime = ""
                relativeType = datePosition + 1
                isRepeatEvery = false
            }
            5, 6 -> {
                // The number of days offered depends on calendarFrom's month.
                scheduleTypeDialog?.setItems(buildDayItems(), repeatType)
                binding.rdTvScheduleType.valueText = scheduleTypeDialog?.getSelectedName()!!
                scheduleType = scheduleTypeThree
                weekMonthStatus = repeatType.toInt()
                isDaily = false
                repeatTime = ""
                relativeType = datePosition + 1
                isRepeatEvery = false
            }
        }
    }

    /**
     * List ids are the array indexes of generation_time_array. In edit mode the default is the
     * index whose name equals the stored generationTime or repeatTime, so a match at index 3
     * preselects id "3". Without a match, id "0" is used.
     */
    private fun loadGenerationTimes() {
        val spinnerList = ArrayList<SpinnerItem>()
        var defaultId = "0"
        for ((index, name) in resources.getStringArray(R.array.generation_time_array).withIndex()) {
            spinnerList.add(SpinnerItem(index.toString(), name))
            if (isEditMode) {
                if (itemData.generationTime.equals(name, ignoreCase = true)) defaultId = index.toString()
                else if (itemData.repeatTime.equals(name, ignoreCase = true)) defaultId = index.toString()
            }
        }
        generationTimeDialog?.setItems(spinnerList, defaultId)
        // The label and generationTime come from the dialog in repeat-every mode, otherwise from
        // the stored generation time, or "00:00" for a new schedule.
        val timeText = if (isRepeatEvery) generationTimeDialog?.getSelectedName()!!
        else if (::itemData.isInitialized) itemData.generationTime else "00:00"
        binding.rdTvGenerationTime.valueText = timeText
        generationTime = timeText
    }

    /**
     * Defaults to timeCalendar's time, caps the date at the end of today, and shows only hours,
     * minutes and AM/PM.
     */
    private fun showDateTimePicker() {
        dateTimePickDialog.setDefaultDate(timeCalendar.time)
        dateTimePickDialog.setMaxDate(createEndOfDayCalendar().time)
        dateTimePickDialog.setDisplayDays(false)
        dateTimePickDialog.setDisplayHours(true)
        dateTimePickDialog.setDisplayMinutes(true)
        dateTimePickDialog.setDisplayAmPm(true)
        dateTimePickDialog.dismissPicker()
        dateTimePickDialog.showPicker()
    }

    /**
     * Resets the hidden FTP fields. Port becomes "0" so that buildSaveJson's toInt on the port
     * field still parses in email mode.
     */
    private fun showEmailSection() {
        binding.layEmail.root.visibility = View.VISIBLE
        binding.layFtp.root.visibility = View.GONE
        binding.layFtp.rdEtHostAddress.valueText = ""
        binding.layFtp.rdEtPort.valueText = "0"
        binding.layFtp.rdEtUserName.valueText = ""
        binding.layFtp.rdEtPassword.valueText = ""
    }

    /**
     * Empties the recipients, so a later save joins emailList into an empty string.
     */
    private fun showFtpSection() {
        emailDialog?.adapter?.clearItems()
        emailList.clear()
        binding.layEmail.rdTvEmail.valueText = ""
        binding.layEmail.root.visibility = View.GONE
        binding.layFtp.root.visibility = View.VISIBLE
    }

    /**
     * Runs every check instead of stopping at the first failure, marking empty fields with a hint
     * and colour and showing toasts. Company, branch and vehicle are checked in that order, and
     * only the first missing one is reported.
     */
    private fun validateInput(): Boolean {
        // An empty or null subject or message becomes "".
        subject = binding.layEmail.rdEtSubject.valueText?.ifEmpty { "" }?.toString() ?: ""
        message = binding.layEmail.rdEtMessage.valueText?.ifEmpty { "" }?.toString() ?: ""

        isValid = true
        if (binding.rdEtReportName.valueText.isNullOrEmpty()) {
            isValid = false
            binding.rdEtReportName.valueEditText?.hint = resources.getString(R.string.please_enter_report_name)
            binding.rdEtReportName.valueEditText?.setHintTextColor(Color.parseColor("#b3922523"))
        }
        if (binding.rdRbAction.getRadioButton(0).isChecked) {
            // Email mode needs at least one item in the recipient dialog's adapter.
            if (emailDialog?.adapter?.itemCount == 0) {
                isValid = false
                showErrorToast(getString(R.string.enter_valid_email))
            }
        }
        if (binding.rdRbAction.getRadioButton(1).isChecked) {
            if (binding.layFtp.rdEtHostAddress.valueText.isNullOrEmpty()) {
                binding.layFtp.rdEtHostAddress.valueEditText?.hint = resources.getString(R.string.please_enter_host_address)
                showErrorToast(resources.getString(R.string.please_enter_host_address))
                binding.layFtp.rdEtHostAddress.valueEditText?.setHintTextColor(Color.parseColor("#b3922523"))
                isValid = false
            } else if (!Regex(ipAddressPattern).matches(binding.layFtp.rdEtHostAddress.valueText.toString())) {
                isValid = false
                showErrorToast(getString(R.string.enter_valid_host_address))
            }
            if (binding.layFtp.rdEtPort.valueText.isNullOrEmpty()) {
                isValid = false
                binding.layFtp.rdEtPort.valueEditText?.hint = resources.getString(R.string.please_enter_port)
                binding.layFtp.rdEtPort.valueEditText?.setHintTextColor(Color.parseColor("#b3922523"))
                showErrorToast(resources.getString(R.string.please_enter_port))
            }
            if (binding.layFtp.rdEtUserName.valueText.isNullOrEmpty()) {
                isValid = false
                binding.layFtp.rdEtUserName.valueEditText?.hint = resources.getString(R.string.please_enter_username)
                binding.layFtp.rdEtUserName.valueEditText?.setHintTextColor(Color.parseColor("#b3922523"))
                showErrorToast(resources.getString(R.string.please_enter_username))
            }
            if (binding.layFtp.rdEtPassword.valueText.isNullOrEmpty()) {
                isValid = false
                binding.layFtp.rdEtPassword.valueEditText?.hint = resources.getString(R.string.please_enter_password)
                binding.layFtp.rdEtPassword.valueEditText?.setHintTextColor(Color.parseColor("#b3922523"))
                showErrorToast(resources.getString(R.string.please_enter_password))
            }
        }
        if (companyId.equals("", ignoreCase = true)) {
            isValid = false
            showErrorToast(getString(R.string.please_select_company))
        } else if (branchId.equals("", ignoreCase = true)) {
            isValid = false
            showErrorToast(getString(R.string.please_select_branch))
        } else if (vehicleId.equals("", ignoreCase = true)) {
            showErrorToast(getString(R.string.please_select_vehicle))
            isValid = false
        }
        // emails is refreshed only on success, so buildSaveJson always sees the recipients that
        // just passed validation.
        if (isValid) emails = TextUtils.join(",", emailList)
        return isValid
    }

    /**
     * Serialises the form state gathered by validateInput and saveSchedule. scheduleType and port
     * are converted to Int here, and "date" is calendarFrom's date in yyyy-MM-dd form.
     */
    private fun buildSaveJson(): String {
        return JSONObject().apply {
            put("screen_id", screenId)
            put("user_id", sessionManager.getUserId())
            put("personal_report_id", personalReportId)
            put("schedule_id", scheduleId)
            put("mode", mode)
            put("schedule_type", scheduleType.toInt())
            put("week_month_status", weekMonthStatus)
            put("format", format)
            put("subject", subject)
            put("message", message)
            put("email", emails)
            put("report_name", binding.rdEtReportName.valueText.toString())
            put("repeat_time", repeatTime)
            put("generation_time", generationTime)
            put("date", DateFormatter.formatDate("yyyy-MM-dd", calendarFrom.time))
            put("vehicle", vehicle)
            put("branch", branch)
            put("company", company)
            put("action_type", actionType)
            put("project_id", sessionManager.getProjectId())
            put("port", binding.layFtp.rdEtPort.valueText.toString().toInt())
            put("host_address", binding.layFtp.rdEtHostAddress.valueText.toString())
            put("user_name", binding.layFtp.rdEtUserName.valueText.toString())
            put("password", binding.layFtp.rdEtPassword.valueText.toString())
            put("relative_type", relativeType)
            put("report_type", reportType)
        }.toString()
    }

    /**
     * The server identifies the schedule by user, personal report id and schedule id, with mode
     * "delete".
     */
    private fun buildDeleteJson(): String {
        return JSONObject().apply {
            put("user_id", sessionManager.getUserId())
            put("personal_report_id", personalReportId)
            put("schedule_id", scheduleId)
            put("mode", "delete")
        }.toString()
    }

    /**
     * Today at 00:00:00; milliseconds keep their current value.
     */
    private fun createMidnightCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
    }

    /**
     * Today at 23:59:59, used as the picker's maximum date.
     */
    private fun createEndOfDayCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    /**
     * One entry per day of calendarFrom's month, with id and label both equal to the day number;
     * February in a non-leap year gives 28 entries.
     */
    private fun buildDayItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        for (i in 1..calendarFrom.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            items.add(SpinnerItem(i.toString(), i.toString()))
        }
        return items
    }

    /**
     * Entry order matters: the schedule-type listener compares the picked name with index 1
     * (Repeat every, id "4").
     */
    private fun buildRepeatItems(): ArrayList<SpinnerItem> = arrayListOf(
        SpinnerItem("1", getString(R.string.daily)),
        SpinnerItem("4", getString(R.string.repeat_every))
    )

    /**
     * Ids 1 (Sunday) to 7 (Saturday) follow java.util.Calendar's day-of-week numbering.
     */
    private fun buildWeekdayItems(): ArrayList<SpinnerItem> = arrayListOf(
        SpinnerItem("1", getString(R.string.su)),
        SpinnerItem("2", getString(R.string.mo)),
        SpinnerItem("3", getString(R.string.tu)),
        SpinnerItem("4", getString(R.string.we)),
        SpinnerItem("5", getString(R.string.th)),
        SpinnerItem("6", getString(R.string.fr)),
        SpinnerItem("7", getString(R.string.sa))
    )

    private fun buildDailyItems(): ArrayList<SpinnerItem> = arrayListOf(
        SpinnerItem("1", getString(R.string.daily))
    )

    /**
     * ALL ("0") is the id of every "All" entry and also the default company value.
     */
    companion object {
        private const val INSERT = "insert"
        private const val UPDATE = "update"
        private const val ALL = "0"
        private const val CONDITION_LISTING = "2257"
    }

}
