package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.View
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityAddAlertBinding
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.FilterDialog2
import app.filter.MultiSelectDialog
import welratec.trakzee.models.AddAlertSaveBean
import util.setVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Alert form screen. bindAlertBean fills its panels from a saved AddAlertSaveBean, choosing the
 * panel by the alarm category id.
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher, DateTimePickerDialog.BackPressListener {
    private var zoneDialog: FilterDialog2? = null
    private var geofenceDialog: FilterDialog2? = null
    private var alertDialog: FilterDialog2? = null
    private var actionSpinner: FilterDialog2? = null
    private var alertType: String? = null
    private var alertIdNumber = 0
    private var fromTime: String? = null
    private var geofenceId: String? = null
    private var fallbackPoiId: String? = null
    private lateinit var alertSaveBean: AddAlertSaveBean
    private var smsDialog: MultiSelectDialog? = null
    private var emailDialog: MultiSelectDialog? = null
    private lateinit var alEmail: ArrayList<String>
    private lateinit var alSms: ArrayList<String>
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private var loading = false
    private var alertTypeId: String? = "0"
    private var alertDescription: String? = ""
    private var validDays: String? = "0"
    private var userId: String? = null
    private var reportUnit: String? = null
    private var limitType: String? = null
    private var alertText: String? = null
    private var timeFormat: String? = null
    /**
     * Populates all alert detail panels from an existing alert's [bean] when editing.
     */

    fun bindAlertBean(bean: AddAlertSaveBean) {
        // Throws if the category id is null or not an integer. The same id picks which panel is
        // filled below.
        alertIdNumber = bean.alarmCategoryId!!.toInt()
        // These fields are filled from differently named bean properties. alertType takes the
        // company id, alertTypeId the branch id, alertDescription the vehicle id, reportUnit the
        // sound id and alertText the sub-category id, so read them by their source here rather
        // than by their names.
        alertType = bean.companyId
        alertTypeId = bean.branchId
        alertDescription = bean.vehicleId
        userId = bean.userId
        reportUnit = bean.soundId
        alertText = bean.subCategoryId

        binding.notificationSound.setValueText(bean.soundName!!)
        // Called after the bean's ids are copied into the fields above, so any of them it reads
        // already belong to this bean.
        showAlertTypeFields()
        binding.company.setValueText(bean.company.toString())
        binding.branch.setValueText(bean.branch.toString())
        binding.alertNameEditText.setValueText(bean.alertName.toString())
        binding.alertType.setValueText(bean.alarmCategory)
        validDays = bean.validDay
        zoneDialog?.setSelectedIds(validDays!!)
        // A "0" anywhere in the comma list means every day, so "0,3" shows the everyday label;
        // otherwise zoneDialog supplies the selected day names. validDay must be non-null or this
        // throws.
        binding.validDays.setValueText(if (validDays!!.split(",").contains("0")) getString(R.string.everyday) else zoneDialog?.name!!)
        // When the saved "HH:mm" value can't be parsed, the calendar keeps its current time. The
        // result is then shown in timeFormat, so "14:30" appears as "02:30 PM" under "hh:mm a".
        startCal.time = parseDate("HH:mm", bean.validStartTime) ?: startCal.time
        binding.validStartTime.setValueText(SimpleDateFormat(timeFormat, Locale.getDefault()).format(startCal.time))
        endCal.time = parseDate("HH:mm", bean.validEndTime) ?: endCal.time
        binding.validEndTime.setValueText(SimpleDateFormat(timeFormat, Locale.getDefault()).format(endCal.time))
        // Trailing empty pieces are dropped, so "4,7," gives ["4", "7"] and an empty string gives
        // an empty list. A null addressBook or geofenceName throws. savedGeofenceIds and
        // addressBookValues hold the same values.
        val savedGeofenceIds = listOf(*bean.addressBook?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!)
        val selectedGeofenceNames = listOf(*bean.geofenceName?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!)
        val addressBookValues = listOf(*bean.addressBook?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!)
        // Categories not listed here leave every panel untouched. Several ids share one panel and
        // fill it the same way.
        when (bean.alarmCategoryId!!.toInt()) {
            68, 96, 6, 91, 27 -> {
                binding.panelAddview.secondView.setValueText(bean.minLimit.toString())
            }
            63, 13 -> {
                binding.panelDeportFromPoi.firstView.setValueText(actionSpinner?.buildSelectionLabel(savedGeofenceIds).toString())
                // For these categories fromTime holds the bean's POI id, not a time.
                fromTime = bean.poiId
            }
            2 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelDeportFromPoi.secondView.getOption(0), binding.panelDeportFromPoi.secondView.getOption(1), binding.panelDeportFromPoi.secondView.getOption(2))
                binding.panelDeportFromPoi.firstView.setValueText(actionSpinner?.buildSelectionLabel(savedGeofenceIds).toString())
                fromTime = bean.poiId
            }
            230, 231 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelDoorViolation.secondView.getOption(0), binding.panelDoorViolation.secondView.getOption(1), binding.panelDoorViolation.secondView.getOption(2))
            }
            18, 160, 10, 8, 185 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelHarshBraking.secondView.getOption(0), binding.panelHarshBraking.secondView.getOption(1), binding.panelHarshBraking.secondView.getOption(2))
            }
            3 -> {
                binding.panelIdle.secondView.setValueText(bean.minLimit.toString())
            }
            16 -> {
                binding.panelOverStay.firstView.setText(bean.minLimit)
                binding.panelOverStay.secondView.setText(bean.maxLimit)
                binding.panelOverStay.thirdView.setValueText(bean.limitValue.toString())
            }
            1 -> {
                binding.panelZoneOverSpeeding.fifthView.setValueText(bean.limitValue.toString())
                binding.panelZoneOverSpeeding.secondView.setValueText(bean.minLimit.toString())
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelZoneOverSpeeding.thirdView.getOption(0), binding.panelZoneOverSpeeding.thirdView.getOption(1))
            }
            35, 33 -> {
                binding.panelFuel.secondView.setValueText(bean.limitValue.toString())
            }
            62 -> {
                binding.panelService.secondView.setValueText(bean.minLimit.toString())
                binding.panelService.thirdView.getOption(0).isChecked = alertSaveBean.alertPerTrip!!.equals("multiple", true)
                binding.panelService.thirdView.getOption(1).isChecked = alertSaveBean.alertPerTrip!!.equals("single", true)
            }
            21, 20, 161, 162 -> {
                geofenceId = bean.geofenceId
                binding.panelEnterInGeofence.secondView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
            }
            158 -> {
                binding.panelPoiOverStay.firstView.setValueText(bean.limitValue.toString())
                binding.panelPoiOverStay.secondView.setValueText(bean.minLimit.toString())
            }
            36 -> {
                geofenceId = bean.geofenceId
                binding.panelFenceOverStay.secondView.setValueText(bean.minLimit.toString())

                binding.panelFenceOverStay.thirdView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
                setOnOffRadioPair(bean.digitalType!!, binding.panelFenceOverStay.firstView.getOption(0), binding.panelFenceOverStay.firstView.getOption(1))
            }
            22 -> {
                binding.panelIncorrectIgnition.firstView.setText(bean.minLimit)
            }
            102 -> {
                geofenceId = bean.geofenceId
                fallbackPoiId = bean.poiId
                binding.panelDoor.firstView.setText(bean.minLimit)
                binding.panelDoor.secondView.setText(bean.maxLimit)
                binding.panelDoor.thirdView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
                binding.panelDoor.fourthView.setValueText(alertDialog?.buildSelectionLabel(addressBookValues).toString())
            }
            99 -> {
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelOverSpeed.thirdView.getOption(0), binding.panelOverSpeed.thirdView.getOption(1))
                // The radio pair must be set first because this check reads it back. The minimum
                // limit is filled only when the second option ends up checked; otherwise the field
                // keeps whatever it held.
                if (binding.panelOverSpeed.thirdView.getOption(1).isChecked) {
                    binding.panelOverSpeed.secondView.setValueText(bean.minLimit.toString())
                }
            }
            227 -> {
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelFreeWheeling.fifthView.getOption(0), binding.panelFreeWheeling.fifthView.getOption(1))
                binding.panelFreeWheeling.firstView.setValueText(bean.minLimit2.toString())
                binding.panelFreeWheeling.fourthView.setValueText(bean.limitValue.toString())
                if (binding.panelFreeWheeling.fifthView.getOption(1).isChecked) {
                    binding.panelFreeWheeling.thirdView.setValueText(bean.minLimit.toString())
                }
            }
            152 -> {
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelJobRouteDeviation.fifthView.getOption(0), binding.panelJobRouteDeviation.fifthView.getOption(1))
                if (binding.panelJobRouteDeviation.fifthView.getOption(1).isChecked) {
                    binding.panelJobRouteDeviation.fourthView.setText(bean.minLimit)
                    binding.panelJobRouteDeviation.thirdView.getValueEditText()?.setText(bean.minLimit2)
                }
            }
            9 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelAirCondition.secondView.getOption(0), binding.panelAirCondition.secondView.getOption(1), binding.panelAirCondition.secondView.getOption(2))
            }
            72 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelEngine.secondView.getOption(0), binding.panelEngine.secondView.getOption(1), binding.panelEngine.secondView.getOption(2))
            }
            26 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelTemperature.secondView.getOption(0), binding.panelTemperature.secondView.getOption(1), binding.panelTemperature.secondView.getOption(2))
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelTemperature.thirdView.getOption(0), binding.panelTemperature.thirdView.getOption(1))
            }
            146 -> {
                binding.panelNonStopDrive.firstView.setValueText(bean.minLimit!!)
                binding.panelNonStopDrive.rdEtBreakDuration.setValueText(bean.minLimit2!!)
                // This is an exact, case-sensitive match, so a limitType that is neither value
                // leaves both options unchecked.
                binding.panelNonStopDrive.fifthView.getOption(0).isChecked = bean.limitType.equals("LESSTHAN")
                binding.panelNonStopDrive.fifthView.getOption(1).isChecked = bean.limitType.equals("GREATERTHAN")
                // considerBreak is compared ignoring case, but limitType2 below must match
                // "LESSTHAN" or "GREATERTHAN" exactly; any other value leaves both break-condition
                // options unchecked.
                if (bean.considerBreak.equals("true", true)) {
                    binding.panelNonStopDrive.rdEtBreakDuration.setVisible(true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setVisible(true)
                    binding.panelNonStopDrive.fourthView.setSelected(0, true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getOption(0).isChecked = bean.limitType2.equals("LESSTHAN")
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getOption(1).isChecked = bean.limitType2.equals("GREATERTHAN")
                } else {
                    binding.panelNonStopDrive.fourthView.setSelected(1, true)
                    binding.panelNonStopDrive.rdEtBreakDuration.setVisible(false)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setVisible(false)
                }
            }
            29 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelMobile.secondView.getOption(0), binding.panelMobile.secondView.getOption(1), binding.panelMobile.secondView.getOption(2))
            }
            11 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelAccidentImpact.secondView.getOption(0), binding.panelAccidentImpact.secondView.getOption(1), binding.panelAccidentImpact.secondView.getOption(2))
            }
            30, 31, 39, 40, 41 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelUnAuthorizedMovement.secondView.getOption(0), binding.panelUnAuthorizedMovement.secondView.getOption(1), binding.panelUnAuthorizedMovement.secondView.getOption(2))
            }
            203 -> {
                binding.panelUnauthorisedHalt.secondView.setValueText(bean.limitValue.toString())
            }
            138 -> {
                binding.panelFuelTheft.secondView.setValueText(bean.minLimit.toString())
                binding.panelFuelTheft.firstView.setValueText(actionSpinner?.buildSelectionLabel(savedGeofenceIds).toString())
                fromTime = bean.poiId
            }
            188 -> {
                binding.panelTire.firstView.setValueText(bean.minLimit.toString())
                // isBlank is tested before parsing, so an empty value never reaches parseInt. A
                // blank, zero or negative value leaves the tire option unchecked, while a
                // non-numeric value such as "1.5" throws NumberFormatException here.
                if (bean.minLimit2!!.isBlank() || Integer.parseInt(bean.minLimit2!!) <= 0) {
                    binding.panelTire.thirdView.setChecked(0, false)
                } else {
                    binding.panelTire.thirdView.setChecked(0, true)
                    binding.panelTire.fourthView.setValueText(bean.minLimit2.toString())
                }
            }
            7 -> {
                limitType = bean.limitType.toString()
                binding.panelTankLid.firstView.setText(bean.minLimit)
                binding.panelTankLid.secondView.setText(bean.maxLimit)
            }
            5 -> {
                limitType = bean.limitType.toString()
                binding.panelMinMaxLimit.firstView.setText(bean.minLimit)
                binding.panelMinMaxLimit.secondView.setText(bean.maxLimit)
            }
            53 -> {
                geofenceId = bean.geofenceId
                binding.panelZoneOvertime.firstView.setValueText(bean.minLimit.toString())
                binding.panelZoneOvertime.secondView.setValueText(bean.limitValue.toString())
                binding.panelZoneOvertime.thirdView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelZoneOverSpeeding.thirdView.getOption(0), binding.panelZoneOverSpeeding.thirdView.getOption(1))
            }
            82 -> {
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelLocation.fifthView.getOption(0), binding.panelLocation.fifthView.getOption(1))
                if (binding.panelLocation.fifthView.getOption(1).isChecked) {
                    binding.panelLocation.thirdView.setText(getString(R.string.repeat_every))
                    binding.panelLocation.fourthView.setVisibility(View.VISIBLE)
                    binding.panelLocation.firstView.setText(bean.maxLimit)
                    // The schedule is read as "dd-MM-yyyy HH:mm"; if parsing fails, calendarFrom
                    // keeps its previous time.
                    calendarFrom.time = parseDate("dd-MM-yyyy HH:mm", bean.maxLimit) ?: calendarFrom.time
                } else {
                    binding.panelLocation.thirdView.setText(getString(R.string.schedule_time))
                }
                binding.panelLocation.secondView.setText(bean.minLimit)
            }
            97 -> {
                binding.panelOverStayLimit.firstView.setText(bean.minLimit)
                binding.panelOverStayLimit.secondView.setText(bean.maxLimit)
                binding.panelOverStayLimit.thirdView.setValueText(bean.limitValue.toString())
            }
            228 -> {
                binding.panelMinLimitInput.secondView.setValueText(bean.minLimit.toString())
            }
            229 -> {
                binding.panelMinLimitEntry.secondView.setValueText(bean.minLimit.toString())
            }
        }
        // The action string is matched by case-sensitive substring, so "SMS,EMAIL" ticks both the
        // SMS and email boxes. A null action throws.
        binding.actionCheckBox.setChecked(0, bean.action?.contains("SMS")!!)
        loading = false
        if (binding.actionCheckBox.isChecked(0)) {
            val mobiles = bean.mobileNo?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!
            for (number in mobiles) {
                // Blank entries and numbers already in the adapter are skipped, so "98,98," adds
                // the number once: after the first copy is added, the adapter already contains it.
                if (!smsDialog?.adapter?.items?.contains(number)!! && !number.equals("", true)) {
                    smsDialog?.adapter?.addItem(number)
                    alSms.add(number)
                    smsDialog?.selectedItems?.add(number)
                }
            }
        }
        // The label is rebuilt from alSms even when SMS is unchecked, so it reflects whatever
        // numbers alSms already holds.
        binding.sms.setValueText(smsDialog?.buildSelectionLabel(alSms).toString())
        binding.actionCheckBox.setChecked(1, bean.action?.contains("EMAIL")!!)
        loading = false
        if (binding.actionCheckBox.isChecked(1)) {
            val emails = bean.email?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!
            for (email in emails) {
                if (!emailDialog?.adapter?.items?.contains(email)!! && !email.equals("", true)) {
                    emailDialog?.adapter?.addItem(email)
                    alEmail.add(email)
                    emailDialog?.selectedItems?.add(email)
                }
            }
        }
        binding.email.setValueText(emailDialog?.buildSelectionLabel(alEmail).toString())

        binding.actionCheckBox.setChecked(2, bean.action?.contains("NOTIFICATION")!!)
        loading = false
        if (binding.actionCheckBox.isChecked(2)) {
            // userId was already set from bean.userId above, so this only turns a null into an
            // empty string when notifications are on.
            userId = bean.userId ?: ""
        }
        binding.textEditText.setValueText(bean.text.toString())
    }
}
