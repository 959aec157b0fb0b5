package welratec.trakzee.reports.addalert

import android.text.TextUtils
import android.text.TextWatcher
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import base.RecipientInputView
import app.filter.SelectionDialog
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityAddAlertBinding
import java.util.Calendar
import app.map.AppUtils

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher, DateTimePickerDialog.BackPressListener {

    private var companyDialog: SelectionDialog? = null
    private var alertTypeDialog: SelectionDialog? = null
    private var geofenceDialog: SelectionDialog? = null
    private var poiDialog: SelectionDialog? = null
    private var objectDialog: MultiSelectDialog? = null
    private var weekDayDialog: MultiSelectDialog? = null
    private var userDialog: MultiSelectDialog? = null
    private var poiTypeDialog: MultiSelectDialog? = null
    private var smsDialog: MultiSelectDialog? = null
    private var emailDialog: MultiSelectDialog? = null
    private var alertType: String? = null
    private var emailRecipients: String? = null
    private var smsRecipients: String? = null
    private var fromTime: String? = null
    private var selectedGeofenceName: String? = null

    private var geofenceId: String? = null
    private var fallbackPoiId: String? = null
    private var userId: String? = null
    private var alertText: String? = ""
    private var isDirty: Boolean = false
    private lateinit var alEmail: ArrayList<String>
    private lateinit var alSms: ArrayList<String>
    private var smsRecipientView: RecipientInputView? = null
    private var emailRecipientView: RecipientInputView? = null
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private var alertId: String = ""
    private var weekDays: String? = "0"
    private var poiTypeIds: String = ""

    private var alertIdNumber: Int = 0
    private var alertCategory: Int = 0

    /**
     * Validates the form and returns whether it may be submitted. isDirty is used as the running
     * result: it starts true and any failed check clears it. The early checks return at once,
     * while the category checks only clear it and fall through, so one call can show several
     * toasts. The recipient checks at the end still return early.
     */
    fun validateForm(): Boolean {
        isDirty = true
       // alertType is checked first and reports the company message.
       if(alertType.isNullOrEmpty()){
           isDirty = false
           showErrorToast(getString(R.string.please_select_company))
           return false
       }
        // alertIdNumber stays 0 until an alert type is picked.
        if (alertIdNumber == 0) {
        isDirty = false
        showErrorToast(getString(R.string.please_select_alert_type))
        return false
    }
        if (binding.alertNameEditText.valueText.isNullOrEmpty()) {
            isDirty = false
            showErrorToast(resources.getString(R.string.please_enter_alert_name))
            return false
        }
        // weekDays starts as "0", so it is non-null before any weekday pick. An empty string means
        // every day was deselected. This branch returns false without clearing isDirty.
        val isNotEmpty = weekDays!!.isNotEmpty()
        if (!isNotEmpty) {
            showErrorToast(getString(R.string.please_select_one_week_day))
            return false
        }else if (endCal.before(startCal)) {
            isDirty = false
            showErrorToast(getString(R.string.to_time_cant_smaller_from_time))
            return false
        }
        // Checks the input fields of the panel that belongs to the selected alert category
        when (alertCategory) {
            // These categories need a geofence. A null or empty geofenceId fails the check.
            161, 162, 20, 21 ->
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_geofence_alert))
                }
            // The minutes field is checked first, then the geofence, so both errors can appear
            // together.
            36 -> {
                setTextFieldState(
                    binding.panelFenceOverStay.minutes.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_geofence_alert))
                }
            }
            1 -> {
                setTextFieldState(
                    binding.panelOverSpeed.valueBtn.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                setTextFieldState(
                    binding.panelOverSpeed.valueEdit.valueEditText,
                    getString(R.string.error_value),
                    false
                )
            }
            35, 33 -> setTextFieldState(
                binding.harshBrakingPlaceholder.speed.valueEditText,
                getString(R.string.error_speed_limit),
                false
            )
            3 -> setTextFieldState(
                binding.panelFuel.fuelValueInput.valueEditText,
                getString(R.string.error_Fuel),
                false
            )
            6, 27, 68, 91, 96 -> setTextFieldState(
                binding.panelAbnormalHalt.editTextMinutes.valueEditText,
                getString(R.string.error_abnormal_halt),
                false
            )
            62 -> setTextFieldState(
                binding.panelService.editTextValue.valueEditText,
                getString(R.string.error_service),
                false
            )
            // The POI type is checked first. The POI name is only checked when a type is selected,
            // so at most one of the two toasts appears.
            2, 13, 63 -> if (poiTypeIds.isEmpty()) {
                isDirty = false
                showErrorToast(getString(R.string.please_select_poi_type))
            } else if (selectedGeofenceName == null || selectedGeofenceName.equals("", true)) {
                isDirty = false
                showErrorToast(getString(R.string.error_poi))
            }
            7 -> {
                setMaskedFieldState(
                    binding.panelLimitRange.editTextFrom,
                    getString(R.string.error_value),
                    false
                )
                setMaskedFieldState(
                    binding.panelLimitRange.editTextTo,
                    getString(R.string.error_value),
                    false
                )
                // The number-format check runs only while isDirty still holds, so it is skipped
                // once any earlier check has failed.
                if (isDirty && (!appHelper.isValidNumber(
                        binding.panelLimitRange.editTextFrom.text!!.toString().trim { it <= ' ' }
                    ) || !appHelper.isValidNumber(
                        binding.panelLimitRange.editTextTo.text!!.toString().trim { it <= ' ' }
                    ))
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format))
                }
            }
            16 -> {
                setTextFieldState(
                    binding.panelValueRange.valueInput.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                if (isDirty && (!appHelper.isValidNumber(
                        binding.panelValueRange.editTextMin.text!!.toString().trim { it <= ' ' }
                    ) || !appHelper.isValidNumber(
                        binding.panelValueRange.editTextMax.text!!.toString().trim { it <= ' ' }
                    ))
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format))
                }
            }
            97 -> {
                setTextFieldState(
                    binding.panelSensorRange.valueInput.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                if (isDirty && (!appHelper.isValidNumber(
                        binding.panelSensorRange.editTextMin.text!!.toString().trim { it <= ' ' }
                    ) || !appHelper.isValidNumber(
                        binding.panelSensorRange.editTextMax.text!!.toString().trim { it <= ' ' }
                    ))
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format))
                }
            }
            82 -> {
                // The value field only counts when the second radio button is chosen. The time
                // field is always checked.
                if (binding.panelDuration.radioGroup.getButton(1).isChecked) {
                    setPasswordFieldState(
                        binding.panelDuration.editTextValue,
                        getString(R.string.error_value),
                        false
                    )
                }
                setMaskedFieldState(
                    binding.panelDuration.editTextTime,
                    getString(R.string.error_value),
                    false
                )
                // The time text must pass appHelper.isValidTime; the error message names the hh:mm
                // format.
                if (isDirty && !appHelper.isValidTime(
                        binding.panelDuration.editTextTime.text!!.toString().trim { it <= ' ' }
                    )
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format_hh_mm))
                }
            }
            146 -> {
                setTextFieldState(
                    binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                // The speed field is only checked when the first radio option is chosen.
                if (binding.panelNonStopDrive.radioGroup1.getButton(0).isChecked) {
                    setTextFieldState(
                        binding.panelNonStopDrive.valueInputOverSpeedField1.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )
                }
                // The 30-minute minimum applies only when the duration view has children and
                // non-blank text.
                if (binding.panelNonStopDrive.rdEtNonStopDriveDuration.childCount != 0 &&
                    binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueText.toString().trim() != ""
                ) {
                    // Only a filled duration is compared. 30 passes and 29 is rejected. Text that
                    // is not a whole number makes toInt throw.
                    if (binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueText!!.toInt() < 30) {
                        isDirty = false
                        showErrorToast(getString(R.string.add_alert_non_stop_minimum_minutes))
                    }
                }
            }
            22 -> {
                setMaskedFieldState(
                    binding.panelIdle.valueEditTextIdle,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (isDirty && !appHelper.isValidNumber(
                        binding.panelIdle.valueEditTextIdle.text!!
                            .toString().trim { it <= ' ' }
                    )
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_minute_limit_format))
                }
            }
            158 -> {
                setTextFieldState(
                    binding.panelIncorrectIgnition.editTextMinutes.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                setTextFieldState(
                    binding.panelIncorrectIgnition.editTextTolerance.valueEditText,
                    getString(R.string.error_tolerance),
                    false
                )
            }
            227 -> {
                setTextFieldState(
                    binding.panelFreeWheeling.editTextHours.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                setTextFieldState(
                    binding.panelFreeWheeling.editTextMinutes.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                // Distance is required only when the second checkbox is checked. Hours and minutes
                // are always checked.
                if (binding.panelFreeWheeling.checkBoxGeofenceAlert.getButton(1).isChecked) {
                    setTextFieldState(
                        binding.panelFreeWheeling.editTextDistance.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }
            }
            228 -> setTextFieldState(
                binding.panelUnAuthorizedOverstay.editTextMinutes.valueEditText,
                getString(R.string.error_unauthorized_overstay),
                false
            )
            53 -> {
                setTextFieldState(
                    binding.panelZoneOverSpeeding.valueEdit.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                setTextFieldState(
                    binding.panelZoneOverSpeeding.valueBtn.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_geofence_alert))
                }
            }
            // Both the geofence and the fallback POI are required. Each check clears isDirty on
            // its own, so both toasts can show.
            102 -> {
                setPasswordFieldState(
                    binding.panelZoneOvertime.editTextMinutes,
                    getString(R.string.error_value),
                    false
                )
                setPasswordFieldState(
                    binding.panelZoneOvertime.editTextDistance,
                    getString(R.string.error_value),
                    false
                )
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_value))
                }
                if (fallbackPoiId == null || fallbackPoiId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_value))
                }
            }
            229 -> setTextFieldState(
                binding.panelUnAuthorizedMovement.editTextMinutes.valueEditText,
                getString(R.string.error_unauthorized_movement),
                false
            )
            5 -> {
                setPasswordFieldState(
                    binding.panelTemperature.editTextMin,
                    getString(R.string.error_temepreture),
                    false
                )
                setPasswordFieldState(
                    binding.panelTemperature.editTextMax,
                    getString(R.string.error_temepreture),
                    false
                )
                if (isDirty) {
                    // The order of the branches matters: both fields invalid gives one combined
                    // message, and only then is each field tested alone.
                    val errorMsg: Int? = if (AppUtils.isInvalidNumber(binding.panelTemperature.editTextMax.text!!.toString()) && AppUtils.isInvalidNumber(
                            binding.panelTemperature.editTextMin.text!!.toString()
                        )
                    ) {
                        R.string.valid_start_end_value
                    } else if (AppUtils.isInvalidNumber(binding.panelTemperature.editTextMin.text.toString())) {
                        R.string.valid_start_value
                    } else if (AppUtils.isInvalidNumber(binding.panelTemperature.editTextMax.text.toString())) {
                        R.string.valid_end_value
                    } else null
                    if (errorMsg != null) {
                        showErrorToast(getString(errorMsg))
                        isDirty = false
                    }
                }
            }
            99 -> {
                // The battery level field is checked only when the second checkbox of
                // panelExternalLowBattery is checked.
                if (binding.panelExternalLowBattery.checkBoxGeofenceAlert.getButton(1).isChecked) {
                    setTextFieldState(
                        binding.panelLowBattery.editTextBatteryLevel.valueEditText,
                        getString(R.string.error_percentage_limit),
                        false
                    )
                    if (isDirty) {
                        // An empty level counts as "0", so only values above 100 are rejected. 100
                        // itself passes.
                        val batteryValue: String?
                        batteryValue = if (binding.panelLowBattery.editTextBatteryLevel.valueText.isNullOrEmpty()) {
                            "0"
                        } else {
                            binding.panelLowBattery.editTextBatteryLevel.valueText
                        }

                        if (batteryValue != null && Integer.valueOf(batteryValue) > 100) {
                            isDirty = false
                            showMessage(getString(R.string.error_percentage_limit))
                        }
                    }
                }
            }

            152 -> {
                // The two distance fields are required only when the second checkbox is checked.
                // The voltage range below applies whenever the first field has text.
                if (binding.panelExternalLowBattery.checkBoxGeofenceAlert.getButton(1).isChecked) {
                    setMaskedFieldState(
                        binding.panelExternalLowBattery.editTextDistance1,
                        getString(R.string.error_value),
                        false
                    )
                    setTextFieldState(
                        binding.panelExternalLowBattery.editTextDistance.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }
                if (binding.panelExternalLowBattery.editTextDistance1.text.toString().isNotEmpty()) {
                    if ((binding.panelExternalLowBattery.editTextDistance1.text.toString().toDouble() < 0.0) || (binding.panelExternalLowBattery.editTextDistance1.text.toString().toDouble() > 50.0)) {
                        isDirty = false
                        showErrorToast(getString(R.string.add_low_external_battery_voltage_limit))
                    }
                }
            }

            203 -> {
                setTextFieldState(
                    binding.panelUnauthorisedHalt.editTextMinute.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                val minutes = binding.panelUnauthorisedHalt.editTextMinute.valueText
                // The inclusive range is 0 to 120 minutes. An empty field skips the range test,
                // and a null valueText makes the !! throw.
                if ((minutes?.isNotEmpty())!! && (minutes.toInt() < 0 || minutes.toInt() > 120)) {
                    isDirty = false
                    showErrorToast(getString(R.string.enter_minute_0_to_120))
                }
            }
            188 -> {
                // A state call is made only for an empty or blank distance.
                if (binding.panelJobRouteDeviation.editTextDistance.valueText!!.isEmpty() ||
                    binding.panelJobRouteDeviation.editTextDistance.valueText!!.isBlank()
                ) {
                    setTextFieldState(
                        binding.panelJobRouteDeviation.editTextDistance.valueEditText,
                        getString(R.string.error_limit_distance), false
                    )
                }
                // The minute field applies only when the first route-deviation option is checked.
                if (binding.panelJobRouteDeviation.routeDeviationRadio.isItemChecked(0)) {
                    setTextFieldState(
                        binding.panelJobRouteDeviation.editTextMinute.valueEditText,
                        getString(R.string.error_minute_limit), false
                    )
                }
            }

            138 -> {
                setTextFieldState(
                    binding.panelPoiOverStay.poiOverStayDuration.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                // The POI type is checked before the POI name, so a missing type hides the name
                // error.
                if (poiTypeIds.isEmpty()) {
                    isDirty = false
                    showErrorToast(getString(R.string.please_select_poi_type))
                } else if (selectedGeofenceName == null || selectedGeofenceName.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_poi))
                }
            }
        }

        if (binding.actionCheckBox.isItemChecked(0)) {
            // Index 0 is SMS. If the recipient view or its adapter is null, the comparison with 0
            // is false and this check does not block.
            if (smsRecipientView?.getAdapter()?.itemCount == 0) {
                isDirty = false
                showErrorToast(getString(R.string.please_enter_mobile_number))
                // post queues the scroll on the view's message queue, so it runs after the current
                // pass instead of inside validation.
                binding.sms.post {
                    scrollToBottom(this) }
                return false
            }
        }
        if (binding.actionCheckBox.isItemChecked(1)) {
            if (emailRecipientView?.getAdapter()?.itemCount == 0) {
                isDirty = false
                showErrorToast(getString(R.string.please_enter_email))
                binding.email.post {
                    scrollToEmailSection(this) }
                return false
            }
        }
        if (binding.actionCheckBox.isItemChecked(2)) {
            // The notification option needs a selected user. A null or empty userId fails and
            // scrolls to that section.
            if (userId == null || userId.equals("", true)) {
                isDirty = false
                showErrorToast(getString(R.string.please_select_user))
                binding.notification.post {
                    scrollToNotificationSection(this)
                }
                return false
            }
        }
        // This runs after the action checks, so an empty alertText is reported only when the
        // recipients are complete.
        if (alertText == null || alertText.equals("", true)) {
            isDirty = false
            showErrorToast(getString(R.string.error_object))
            return false
        }
        // The recipient strings and userId are only written when every check passed, so a failed
        // call leaves the previous values untouched.
        if (isDirty) {
            emailRecipients = if (binding.actionCheckBox.isItemChecked(1)) {
                TextUtils.join(",", alEmail)
            } else {

                null
            }
            smsRecipients = if (binding.actionCheckBox.isItemChecked(0)) {
                TextUtils.join(",", alSms)
            } else {

                null
            }
            // Index 2 is the user notification. When it is off, userId is sent as "0" instead of
            // any earlier selection.
            if (!binding.actionCheckBox.isItemChecked(2))
                userId = "0"

        }

        // The result is false if any category check cleared isDirty, even though the method did
        // not return early.
        return isDirty
    }
}
