package welratec.trakzee.reports.addalert

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityAddAlertBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import ld.h_2
import listener.ItemSelectListener
import listener.SelectionIntegration
import app.filter.BaseActivity
import ui.DateRangeDialog
import app.filter.MultiSelectDialog
import ui.SingleSelectDialog
import ui.SpinnerDialog
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem
import app.dashboard2.MainViewModel

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher,
    DateRangeDialog.OnDateSelectListener {

    private var isEditMode = false
    private var alertId: String? = null
    private var objectDialog: SingleSelectDialog? = null
    private var branchDialog: SpinnerDialog? = null
    private var companyDialog: SpinnerDialog? = null
    private var alertTypeDialog: SpinnerDialog? = null
    private var alertTypeSpinner: SingleSelectDialog? = null
    private var geofenceDialog: SingleSelectDialog? = null
    private var alertDialog: SingleSelectDialog? = null
    private var actionSpinner: SingleSelectDialog? = null
    private var alertNameField: SingleSelectDialog? = null
    private var companyId: String? = null
    private var alertTypeId = 0
    private var alertTypeName: String? = null
    private var mAlertValidDaysId: String? = null
    private var poiIds: String? = null
    private var hasPois = false
    private var actionPicker: DateRangeDialog? = null
    private val dateTimeFormatPattern: String
    private var progressHud: KProgressHUD? = null
    private var saveBean: AddAlertSaveBean? = null
    private var smsDialog: MultiSelectDialog? = null
    private var emailDialog: MultiSelectDialog? = null
    private var emailAddresses: ArrayList<String>? = null
    private var smsNumbers: ArrayList<String>? = null
    private var saveMenuItem: MenuItem? = null
    private var notificationSoundDialog: SpinnerDialog? = null
    /**
     * These lateinit fields are all assigned in onCreate. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var poiTypeDialog: SingleSelectDialog
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private lateinit var validStartTime: TimePickerDialog.OnTimeSetListener
    private lateinit var betweenNotBetweenDialog: SpinnerDialog
    private lateinit var validEndTime: TimePickerDialog.OnTimeSetListener
    private var alertLoaded = false
    private lateinit var mainViewModel: MainViewModel
    /**
     * Compared with a newly picked alert type to decide whether entered values must be discarded.
     */
    private var previousAlertTypeId = 0
    private var poiTypeId = ""
    /**
     * A company change resets branchId and userId to "0" and objectId to the empty string.
     */
    private var saveAction = "insert"
    private var branchId = "0"
    private var objectId = ""
    private var userId = "0"
    private var helpUrl: String? = null
    private val alertIdFlag: String
    private var betweenValue: String? = null
    private var timeFormat: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        setHomeIconResource(R.drawable.ic_close_new)

        isEditMode = intent.getBooleanExtra("isEditMode", false)
        alertId = intent.getStringExtra("alertId")
        // saveAction also decides whether the delete menu item is visible in onCreateOptionsMenu.
        saveAction = if (isEditMode) "update" else "insert"
        val alertTitle = getString(R.string.alert_detail)
        setActionBarTitleText(alertTitle)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // POI type results are delivered to onPoiTypesChanged for as long as this activity's
        // lifecycle is active.
        mainViewModel.poiTypes.observe(this) { onPoiTypesChanged(it) }

        refreshMainData()

        // An existing alert keeps its company and branch, so both fields are read-only and lose
        // their arrows.
        if ((isEditMode)) {
            binding.rdTvCompany.setReadOnly(true)
            binding.rdTvBranch.setReadOnly(true)

            binding.rdTvCompany.setArrowShow(false)
            binding.rdTvBranch.setArrowShow(false)
        } else {
            binding.rdTvCompany.setOnValueTextViewClick {
                // A tap opens the list only when it has entries. The dialog, its adapter and its
                // data list must already exist here, or the !! throws.
                val specificPosition =
                    companyDialog?.getAdapter()?.getDataList()?.size!!

                if (specificPosition > 0) {
                    companyDialog?.show()
                }
            }

            binding.rdTvBranch.setOnValueTextViewClick {
                val specificPosition =
                    branchDialog?.getAdapter()?.getDataList()?.size!!

                if (specificPosition > 0) {
                    branchDialog?.show()
                }
            }
        }

        // Starts a blank bean. A change of alert type replaces it again.
        saveBean = AddAlertSaveBean()
        binding.rdTvNotificationSound.setValueText("No Sound")

        // The HUD cannot be cancelled by the user and does not dim the screen behind it.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false).setAnimationSpeed(2)
            .setDimAmount(0.0f)

        // The picker is date-only and shows both start and end dates. This activity receives the
        // selected range.
        actionPicker = DateRangeDialog(this).also { it.setDateOnly(true) }
        actionPicker?.setShowStartDate(true)
        actionPicker?.setShowEndDate(true)
        actionPicker?.setTitleText(getString(R.string.date))
        actionPicker?.setOnDateSelectListener(this, 31)

        binding.rdCbAction.setValueCheckBoxes(
            resources.getStringArray(R.array.action_array).toCollection(ArrayList()))

        binding.panelDeportFromPoi.rdRbTripStatus.setItemList(
            resources.getStringArray(R.array.on_off_always_array).toCollection(
                ArrayList()
            )
        )

        binding.panelAirCondition.rdRbAirCondition.setItemList(
            resources.getStringArray(R.array.on_off_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelDoor.rdRbDoor.setItemList(
            resources.getStringArray(R.array.open_close_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelTire.rdRbTire.setItemList(
            resources.getStringArray(R.array.min_max_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelEngine.rdRbEngine.setItemList(
            resources.getStringArray(R.array.start_stop_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelSecurity.rdRbSecurity.setItemList(
            resources.getStringArray(R.array.on_off_always_array).toCollection(
                ArrayList()
            )
        )

        binding.panelShipEngine.rdRbShipEngine3.setItemList(
            resources.getStringArray(R.array.start_stop_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelTankLid.rdRbTankLid.setItemList(
            resources.getStringArray(R.array.open_close_always_array).toCollection(
                ArrayList()
            )
        )

        binding.panelPower.rdRbPower.setItemList(
            resources.getStringArray(R.array.connect_disconnect_array).toCollection(
                ArrayList()
            )
        )

        binding.panelPower.rdRbScheduleType.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelOverSpeed.rdRbValueOverSpeed.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelFenceOverStay.rdRbFenceOverStayValue.setItemList(
            resources.getStringArray(R.array.inside_outside_array).toCollection(
                ArrayList()
            )
        )

        binding.panelZoneOverSpeeding.rdRbZoneOverSpeedingAsPerTrip.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelLocation.rdRbLocationScheduleType.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setItemList(
            resources.getStringArray(R.array.low_external_battery).toCollection(
                ArrayList()
            )
        )

        binding.panelLowBattery.rdRbLowBttryBasedOn.setItemList(
            resources.getStringArray(R.array.low_external_battery).toCollection(
                ArrayList()
            )
        )

        binding.panelJobRouteDeviation.rdCbRouteDeviation.setValueCheckBoxes(
            resources.getStringArray(R.array.route_deviation_array).toCollection(
                ArrayList()
            )
        )

        binding.panelService.rdRbServiceBasedOn.setItemList(
            resources.getStringArray(R.array.service_alert_based_on).toCollection(
                ArrayList()
            )
        )

        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setItemList(
            resources.getStringArray(R.array.free_wheeling).toCollection(
                ArrayList()
            )
        )

        binding.panelNonStopDrive.rdRbBreakDurationCondition.setItemList(
            resources.getStringArray(R.array.less_greater_value).toCollection(
                ArrayList()
            )
        )

        binding.panelNonStopDrive.rdRbDriveDurationCondition.setItemList(
            resources.getStringArray(R.array.less_greater_value).toCollection(
                ArrayList()
            )
        )

        binding.panelNonStopDrive.rdRbIsConsiderBreak.setItemList(
            resources.getStringArray(R.array.yes_no).toCollection(
                ArrayList()
            )
        )

        var scheduledStartTimeType = getString(
            R.string.add_alert_location_schedule_start_time_label_value
        )
        // The click handler below reads this local var when it fires, so the picker label always
        // follows the most recent schedule type choice. Index 2 selects the alternate label.
        binding.panelLocation.rdRbLocationScheduleType.setOnValueCheckChangeListener { _, checkedId ->
            scheduledStartTimeType = if (checkedId == 2) {
                getString(R.string.app_name)
            } else {
                getString(
                R.string.add_alert_location_schedule_start_time_label_value
            )
            }
        }

        binding.panelLocation.rdTvScheduleTime.setOnClickListener {
            showTimePicker(
                scheduledStartTimeType,
                binding.panelLocation.rdTvScheduleTime.getValueText() ?: getString(
                    R.string.add_alert_location_schedule_start_time_default_value
                )
            ) {
                binding.panelLocation.rdTvScheduleTime.setValueText(it)
            }
        }

        binding.panelLocation.rdTvRepeatTime.setOnClickListener { this.showIntegerPicker(getString(R.string.alert_location_panel_alert_repeat_within_time)) }

        binding.rdCbAction.setOnValueCheckChangeListener { button, _ ->
            val id = button.tag?.toString()
            // Every action sub-panel is hidden first, then only the panel tied to the clicked
            // box's tag is shown. The last clicked box decides, whichever boxes remain checked.
            binding.panelDeportFromPoi.root.isVisible = false
            binding.panelAirCondition.root.isVisible = false
            binding.panelEngine.root.isVisible = false
            binding.panelShipEngine.root.isVisible = false
            binding.panelTankLid.root.isVisible = false

            if (id == "30") {
                binding.panelDeportFromPoi.root.isVisible = true
            }

            if (id == "13") {
                binding.panelAirCondition.root.isVisible = true
            }
            if (id == "10") {
                binding.panelEngine.root.isVisible = true
            }
            if (id == "17") {
                binding.panelShipEngine.root.isVisible = true
            }
            if (id == "41") {
                binding.panelTankLid.root.isVisible = true
            }
        }

        // The external and internal low-battery panels hide each other. Choosing index 2 in one
        // hides the other panel, and any other index shows it again.
        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 2) {
                binding.panelLowBattery.root.isVisible = false
            } else {
                binding.panelLowBattery.root.isVisible = true
            }
        }

        binding.panelLowBattery.rdRbLowBttryBasedOn.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 2) {
                binding.panelExternalLowBattery.root.isVisible = false
            } else {
                binding.panelExternalLowBattery.root.isVisible = true
            }
        }

        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setOnValueCheckChangeListener { _, checkedId ->
            binding.panelFreeWheeling.layoutCondition.root.isVisible = checkedId == 2
        }

        binding.panelJobRouteDeviation.rdCbRouteDeviation.setOnValueCheckChangeListener { button, _ ->
            binding.panelJobRouteDeviation.layoutDeviation.root.isVisible = false
            // Only the box tagged "3" shows the deviation layout. Any other click hides it.
            if (button.tag?.toString() == "3") {
                binding.panelJobRouteDeviation.layoutDeviation.root.isVisible = true
            }
        }

        // Index 1 hides the break settings. Any other index shows them.
        binding.panelNonStopDrive.rdRbIsConsiderBreak.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 1) {
                binding.panelNonStopDrive.layoutBreak.root.isVisible = false
            } else {
                binding.panelNonStopDrive.layoutBreak.root.isVisible = true
            }
        }
        // The default (index 1) is set before the listener below is attached, so this preset never
        // calls clearConditionValuesForDrive(). Only a later user pick of index 0 does.
        binding.panelNonStopDrive.rdRbDriveDurationCondition.getRadioButton(1).isChecked = true
        binding.panelNonStopDrive.rdRbDriveDurationCondition.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 0) {
                clearConditionValuesForDrive()
            }
        }

        companyDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        // A new company invalidates everything chosen below it. Branch, object,
                        // alert type, POI type and user go back to their unselected defaults
                        // before the lists are fetched again.
                        branchId = "0"
                        objectId = ""
                        alertTypeId = 0
                        // -1 makes the next alert-type pick count as a change (for any id other
                        // than -1), so that pick starts a fresh AddAlertSaveBean and clears the
                        // POI type.
                        previousAlertTypeId = -1
                        poiTypeId = ""
                        userId = "0"
                        // The progress HUD is shown only when online. The branch and user fetches
                        // below are started either way.
                        if (isInternetAvailable()) {
                            progressHud?.show()
                        }
                        hasPois = true
                        binding.rdTvCompany.setValueText(checkName)
                        companyId = checkId
                        fetchBranchList(companyId)
                        fetchUserList(companyId)
                        alertLoaded = true
                    }
                })
            }
        companyDialog?.setTitleText(
            getString(R.string.company)
        )

        branchDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        // A new branch clears the object and user chosen under the previous
                        // branch.
                        objectId = ""
                        binding.rdTvBranch.setValueText(checkName)
                        branchId = checkId
                        userId = "0"
                        fetchObjectList()
                        alertLoaded = true
                    }
                })
            }

        branchDialog?.setTitleText(
            getString(R.string.branch)
        )

        objectDialog =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rdTvObject.setValueText(checkName)
                        objectId = checkId
                        // A new object clears the chosen user and reloads the alert types for that
                        // object.
                        userId = "0"
                        fetchAlertTypeList()
                        alertLoaded = true
                    }
                })
            }

        objectDialog?.setTitleText(
            getString(R.string.`object`)
        )

        alertTypeDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        // checkId must be a whole number here; toInt() throws
                        // NumberFormatException for any other text, including an empty string.
                        alertTypeId = checkId.toInt()
                        alertTypeName = checkName
                        binding.rdTvAlertType.setValueText(checkName)
                        // Only a different alert type discards the entered values and the POI
                        // type. Picking the same type again keeps the current bean and only
                        // refreshes panel visibility.
                        if (checkId.toInt() != previousAlertTypeId) {
                            saveBean = AddAlertSaveBean()
                            alertLoaded = true
                            poiTypeId = ""
                        }
                        updatePanelVisibility()
                    }
                })
            }

        alertTypeDialog?.setTitleText(
            getString(R.string.alert_type)
        )

        alertTypeSpinner =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        mAlertValidDaysId = checkId
                        // An empty id means no weekday is checked. The toast warns, but the empty
                        // id is still stored and its name shown.
                        if (checkId.isEmpty()) {
                            showErrorToast(getString(R.string.please_select_one_week_day))
                        }
                        // Id "0" is the all-days entry and is always labelled with the everyday
                        // string, whatever name the dialog passed.
                        binding.rdTvValidDays.setValueText(if (mAlertValidDaysId == "0") getString(R.string.everyday) else checkName)
                    }
                })
            }

        // "0" preselects the all-days entry, which matches the initial label set below.
        alertTypeSpinner?.setItems(getWeekDayList(), "0")

        alertTypeSpinner?.setTitleText(getString(R.string.valid_days))

        binding.rdTvValidDays.setValueText(getString(R.string.everyday))

        // The valid window defaults to the whole day, 00:00:00 to 23:59:59. The pickers only
        // change hour and minute, so seconds stay 0 on the start and 59 on the end. For example,
        // picking 18:30 as the end gives 18:30:59.
        startCal = Calendar.getInstance()
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        val isTwelveHour = h_2.E(sessionManager.getTimeFormatPref(), "12", true)

        validStartTime =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                startCal[Calendar.HOUR_OF_DAY] = hourOfDay
                startCal[Calendar.MINUTE] = minute

                // Formatted with the timeFormat pattern in the default locale, the same way as the
                // initial label below.
                binding.rdTvStartTime.setValueText(
                    SimpleDateFormat(
                        timeFormat, Locale.getDefault()
                    ).format(startCal.time)
                )
            }
        binding.rdTvStartTime.setValueText(
            SimpleDateFormat(
                timeFormat, Locale.getDefault()
            ).format(startCal.time)
        )

        endCal = Calendar.getInstance()
        endCal[Calendar.HOUR_OF_DAY] = 23
        endCal[Calendar.MINUTE] = 59
        endCal[Calendar.SECOND] = 59
        validEndTime =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                endCal[Calendar.HOUR_OF_DAY] = hourOfDay
                endCal[Calendar.MINUTE] = minute

                binding.rdTvEndTime.setValueText(
                    SimpleDateFormat(
                        timeFormat, Locale.getDefault()
                    ).format(endCal.time)
                )
            }
        binding.rdTvEndTime.setValueText(
            SimpleDateFormat(
                timeFormat, Locale.getDefault()
            ).format(endCal.time)
        )


        // One geofence dialog serves four panels. Each pick writes the name to all four labels and
        // keeps a single shared geofenceIds.
        geofenceDialog =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelGeofence.rdTvGeofence.setValueText(checkName)
                        binding.panelFenceOverStay.rdTvGeofence.setValueText(checkName)
                        binding.panelZoneOverSpeeding.rdTvGeofence.setValueText(checkName)
                        binding.panelGeofenceSpeed.rdTvGeofence.setValueText(checkName)
                        geofenceIds = checkId
                        alertLoaded = true
                    }
                })
            }
        geofenceDialog?.setTitleText(getString(R.string.geofence_area))



        alertDialog =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelGeofenceSpeed.rdTvGeofenceArea.setValueText(checkName)
                        geofenceAreaId = checkId
                        alertLoaded = true
                    }
                })
            }
        alertDialog?.setTitleText(getString(R.string.geofence_area))

        actionSpinner =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        // One POI dialog serves both POI panels, and both labels and poiIds are
                        // updated together.
                        binding.panelPoiOverStay.rdTvPoi.setValueText(checkName)
                        binding.panelDeportFromPoi.rdTvPoi.setValueText(checkName)
                        poiIds = checkId
                        alertLoaded = true
                    }
                })
            }
        actionSpinner?.setTitleText(getString(R.string.POI_SUMMARY))

        alertNameField =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rdTvUser.setValueText(checkName)
                        userId = checkId
                        alertLoaded = true
                    }
                })
            }
        alertNameField?.setTitleText(getString(R.string.user))

        smsNumbers = ArrayList()

        smsDialog =
            MultiSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemsSelectListener(object : SelectionIntegration {
                    override fun onSelectionIntegration(
                        list: ArrayList<String>,
                        checkName: String
                    ) {
                        binding.rdTvSms.setValueText(checkName)
                        smsNumbers = list
                        alertLoaded = true
                    }
                })
            }
        smsDialog?.setTitleText(getString(R.string.sms))

        emailAddresses = ArrayList()

        emailDialog =
            MultiSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemsSelectListener(object : SelectionIntegration {
                    override fun onSelectionIntegration(
                        list: ArrayList<String>,
                        checkName: String
                    ) {
                        binding.rdTvEmail.setValueText(checkName)
                        emailAddresses = list
                        alertLoaded = true
                    }
                })
            }
        emailDialog?.setTitleText(getString(R.string.email))

        notificationSoundDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter)
                .also { it.setPlaySound(true) }
        // The dialog plays a preview for each sound, so the preview is stopped once a choice is
        // made.
        notificationSoundDialog?.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvNotificationSound.setValueText(checkName)
                notificationSoundId = checkId
                alertLoaded = true
                notificationSoundDialog?.stopSound()
            }
        })
        notificationSoundDialog?.hideSearch()
        notificationSoundDialog?.setTitleText(
            getString(R.string.notification_sound)
        )

        binding.rdTvNotificationSound.setOnValueTextViewClick {
            notificationSoundDialog?.show()
        }

        // Every numeric input field reports its edits to this activity's TextWatcher callbacks.
        binding.panelIdle.rdEtDuration.setTextWatcher(this)
        binding.panelLowBattery.rdEtBatteryLevel.setTextWatcher(this)
        binding.panelFuel.rdEtValue.setTextWatcher(this)
        binding.panelService.rdEtServiceValue.setTextWatcher(this)
        binding.panelOverSpeed.rdEtSpeed.setTextWatcher(this)
        binding.panelFenceOverStay.rdEtDuration.setTextWatcher(this)
        binding.panelZoneOverSpeeding.rdEtSpeed.setTextWatcher(this)
        binding.panelPoiOverStay.rdEtDuration.setTextWatcher(this)
        binding.panelHarshBraking.rdEtValue.setTextWatcher(this)
        binding.panelHarshAcceleration.rdEtValue.setTextWatcher(this)
        binding.panelMapping.etValue.addTextChangedListener(this)
        binding.panelTemperature.etMinValue.addTextChangedListener(this)
        binding.panelTemperature.etMaxValue.addTextChangedListener(this)
        binding.panelHumidity.etMinValue.addTextChangedListener(this)
        binding.panelHumidity.etMaxValue.addTextChangedListener(this)
        binding.panelFuelRange.etMinValue.addTextChangedListener(this)
        binding.panelFuelRange.etMaxValue.addTextChangedListener(this)
        binding.panelGeofenceSpeed.etMinValue.addTextChangedListener(this)
        binding.panelGeofenceSpeed.etMaxValue.addTextChangedListener(this)
        binding.panelRpm.etMinValue.addTextChangedListener(this)
        binding.panelRpm.etMaxValue.addTextChangedListener(this)
        binding.panelFuelRange.etMinValue.addTextChangedListener(this)
        binding.panelFuelRange.etMaxValue.addTextChangedListener(this)

        binding.panelExternalLowBattery.etBatteryValue.addTextChangedListener(this)
        binding.panelExternalLowBattery.rdEtDuration.valueEditText?.addTextChangedListener(this)

        binding.panelFreeWheeling.rdEtSpeed.valueEditText?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtDuration.valueEditText?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtRpm.valueEditText?.addTextChangedListener(this)

        binding.panelTemperature.rdTvCondition.setValueText(getString(R.string.between))
        binding.panelHumidity.rdTvCondition.setValueText(getString(R.string.between))

        // The value and label arrays are paired by index. The value array must be at least as long
        // as the label array, or indexing throws ArrayIndexOutOfBoundsException.
        val temperatureList = ArrayList<SpinnerItem>()
        for (i in resources.getStringArray(R.array.array_tempreture).indices) {
            temperatureList.add(
                SpinnerItem(
                    resources.getStringArray(R.array.array_tempreture_value)[i],
                    resources.getStringArray(R.array.array_tempreture)[i]
                )
            )
        }
        // Temperature and humidity share one condition dialog, so a pick updates both labels and
        // the single betweenValue.
        betweenNotBetweenDialog = SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
            it.setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    betweenValue = checkId
                    binding.panelTemperature.rdTvCondition.setValueText(checkName)
                    binding.panelHumidity.rdTvCondition.setValueText(checkName)
                    alertLoaded = true
                }
            })
        }
        betweenNotBetweenDialog.hideSearch()
        betweenNotBetweenDialog.setTitleText(getString(R.string.value))
        betweenNotBetweenDialog.setItems(temperatureList, betweenValue)

        binding.panelTemperature.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }
        binding.panelHumidity.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }
        // Edit mode loads the stored alert, with company and branch locked. A new alert starts
        // from the company list.
        if (isEditMode) {
            saveAlert2Edit()
        } else {
            loadCompanyData()
        }
        binding.rdTvObject.setOnValueTextViewClick {
            val specificPosition =
                objectDialog?.getAdapter()?.getDataList()?.size!!

            if (specificPosition > 0) {
                objectDialog?.show()
            }
        }

        binding.rdTvAlertType.setOnValueTextViewClick {
            val specificPosition =
                alertTypeDialog?.getAdapter()?.getDataList()?.size!!

            if (specificPosition > 0) {
                alertTypeDialog?.show()
            }
        }
        binding.rdTvValidDays.setOnValueTextViewClick {
            // Mark the currently stored days before opening, so reopening shows the last choice.
            alertTypeSpinner?.getAdapter()
                ?.setSelectedIds(mAlertValidDaysId)
            alertTypeSpinner?.show()
        }

        // The platform picker's last argument is is24HourView, so it shows a 24-hour clock unless
        // isTwelveHour is true.
        binding.rdTvStartTime.setOnValueTextViewClick {
            TimePickerDialog(
                this,
                validStartTime,
                startCal[Calendar.HOUR_OF_DAY],
                startCal[Calendar.MINUTE],
                !isTwelveHour,
            ).show()
        }
        binding.rdTvEndTime.setOnValueTextViewClick {
            TimePickerDialog(
                this,
                validEndTime,
                endCal[Calendar.HOUR_OF_DAY],
                endCal[Calendar.MINUTE],
                !isTwelveHour,
            ).show()
        }

        binding.panelDeportFromPoi.rdTvPoi.setOnValueTextViewClick {
            // POIs are listed per POI type, so the POI picker opens only after a type is chosen.
            if (poiTypeId.isEmpty()) {
                showErrorToast(getString(R.string.please_select_poi_type))
            } else {
                actionSpinner?.getAdapter()
                    ?.setSelectedIds(poiIds)
                actionSpinner?.show()
            }
        }


        binding.panelGeofence.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }
        binding.panelFenceOverStay.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }
        binding.panelZoneOverSpeeding.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }

        binding.panelGeofenceSpeed.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }

        binding.panelGeofenceSpeed.rdTvGeofenceArea.setOnValueTextViewClick {
            alertDialog?.getAdapter()
                ?.setSelectedIds(geofenceAreaId)
            alertDialog?.show()
        }
        binding.panelPoiOverStay.rdTvPoi.setOnValueTextViewClick {

            // Same rule as the depart-from-POI panel: no POI type, no POI list.
            if (poiTypeId.isEmpty()) {
                showErrorToast(getString(R.string.please_select_poi_type))
            } else {
                actionSpinner?.getAdapter()
                    ?.setSelectedIds(poiIds)
                actionSpinner?.show()
            }
        }

        binding.rdTvSms.setOnValueTextViewClick {
            smsDialog?.setSmsMode(true)
            smsDialog?.show()
        }
        binding.rdTvEmail.setOnValueTextViewClick {
            emailDialog?.setSmsMode(false)
            emailDialog?.show() }
        binding.rdTvUser.setOnValueTextViewClick {
            val specificPosition =
                alertNameField?.getAdapter()?.getDataList()?.size!!
            if (specificPosition > 0) {
                // Mark the current user before opening so the list shows the existing choice.
                alertNameField
                    ?.getAdapter()
                    ?.setSelectedIds(userId)
                alertNameField
                    ?.show()
            }
        }
        binding.panelMapping.ivInfo.setOnClickListener {
            // The info icon scrolls the form so its panel's top edge is in view.
            binding.scrollView.smoothScrollTo(
                binding.panelMapping.root.left,
                binding.panelMapping.root.top
            )
        }
        binding.panelLocation.ivInfo.setOnClickListener {
            binding.scrollView.smoothScrollTo(
                binding.panelLocation.root.left,
                binding.panelLocation.root.top
            )
        }

        poiTypeDialog =
            SingleSelectDialog(
                this,
                R.style.FullScreenDialogFilter
            ).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelDeportFromPoi.rdTvPoiType.setValueText(checkName)
                        binding.panelPoiOverStay.rdTvPoiType.setValueText(checkName)
                        // POIs belong to one POI type, so a new type (compared ignoring case)
                        // clears the chosen POI ids and both POI labels. Picking the same type
                        // keeps them.
                        if (!checkId.equals(poiTypeId, ignoreCase = true)) {
                            poiIds = ""
                            binding.panelPoiOverStay.rdTvPoi.setValueText("")
                            binding.panelDeportFromPoi.rdTvPoi.setValueText("")
                        }
                        poiTypeId = checkId
                        // Runs even when the type did not change, so the POI list is always
                        // reloaded for the current poiTypeId.
                        loadPoiList()
                    }
                })
            }
        poiTypeDialog.setTitleText(getString(R.string.poi_type))

        binding.panelDeportFromPoi.rdTvPoiType.setOnValueTextViewClick {
            val specificPosition =
                    poiTypeDialog.getAdapter()?.getDataList()!!.size
                    if (specificPosition > 0) {
                        poiTypeDialog.show()
                    }
        }
        binding.panelPoiOverStay.rdTvPoiType.setOnValueTextViewClick {
            val specificPosition = poiTypeDialog.getAdapter()?.getDataList()!!.size
            if (specificPosition > 0) {
                poiTypeDialog.show()
            }
        }

    }

    /**
     * Reset is always hidden, and delete is shown only when editing an existing alert.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        saveMenuItem = menu.findItem(R.id.menu_help)
        val deleteAlertMenuItem = menu.findItem(R.id.menu_delete)
        val resetMenuItem = menu.findItem(R.id.menu_reset)
        resetMenuItem.isVisible = false
        deleteAlertMenuItem.isVisible = saveAction.equals("update", ignoreCase = true)
        return true
    }




    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> if (validateForm()) {
                // The result of h_2.G on alertIdFlag and the current type id decides which save
                // path runs. Either path runs only after validateForm() passes.
                if (alertIdFlag.contains(alertTypeId.toString(), false)) {
                    saveAlert(buildAlertSaveBean())
                } else {
                    saveAlert2()

                }
            }
            R.id.menu_delete -> {
                confirmDeleteAlert()
            }
            R.id.menu_help -> {
                // The help link opens only for an http or https URL. A null or other helpUrl fails
                // both checks and shows the invalid-URL toast.
                if (URLUtil.isHttpsUrl(helpUrl) || URLUtil.isHttpUrl(
                        helpUrl
                    )
                ) {
                    openUrl(helpUrl)
                } else {
                    showErrorToast(getString(R.string.invalid_url))
                }
            }

        }
        // Every item, handled here or not, still goes to the superclass, which also covers the
        // home (close) button.
        return super.onOptionsItemSelected(item)
    }



    /**
     * Edits are not handled while typing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
