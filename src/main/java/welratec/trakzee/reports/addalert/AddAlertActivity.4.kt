package welratec.trakzee.reports.addalert

import android.text.TextUtils
import android.text.TextWatcher
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.map.DateFormatter
import app.ui.binding.ActivityAddAlertBinding
import java.util.Calendar
import welratec.trakzee.models.AddAlertSaveBean

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(),
    TextWatcher,DateTimePickerDialog.BackPressListener{
    private var alertCategory = 0
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar

    private var geofenceId: String?=null
    private var fromTime: String?=null
    /**
     * getSaveBean unwraps this with !!, so it must not be null when saving; it starts as "0".
     */
    private var validDay : String? = "0"
    private var fallbackPoiId: String?=null
    private var betweenValue: String?=null
    private lateinit var alertSaveBean : AddAlertSaveBean

    /**
     * Copies the form values into the shared alertSaveBean and returns that same instance. Fields
     * are overwritten in place, so a field that the current category's branch does not assign
     * keeps whatever value it already held. A category with no branch gets only the name, valid
     * day, time window and text.
     */
    fun getSaveBean(): AddAlertSaveBean {
        // Default for every category; the branches below may replace it.
        alertSaveBean.alertPerTrip = "single"
        alertSaveBean.alertName = binding.alertNameEditText.getValueText().toString().trim()

        /*Start Consistent fields*/
        alertSaveBean.validDay = validDay!!
        // startCal and endCal are lateinit, so they must be assigned before saving or this throws.
        // Only hour and minute are kept, for example 14:05.
        alertSaveBean.validStartTime = DateFormatter.formatDate("HH:mm", startCal.time)
        alertSaveBean.validEndTime = DateFormatter.formatDate("HH:mm", endCal.time)
        /*End Consistent fields*/


        when (alertCategory) {
            1 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.limitValue = binding.greaterThanLimitLayout.limitValueField.getValueText()
                alertSaveBean.minLimit = binding.greaterThanLimitLayout.minLimitField.getValueText()
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.greaterThanLimitLayout.tripModeRadio.getButton(0))
            }
            2 -> {
                alertSaveBean.digitalType = getSwitchState(binding.digitalPoiLayout.stateRadio.getButton(0), binding.digitalPoiLayout.stateRadio.getButton(1))
                alertSaveBean.poiId = fromTime
            }
            3 -> {
                alertSaveBean.limitType = "LESSTHAN"
                alertSaveBean.minLimit = binding.lessThanLimitLayout.minLimitField.getValueText()
            }
            5 -> {
                // limitType comes from betweenValue, so it can be null if that was never set.
                alertSaveBean.limitType = betweenValue
                alertSaveBean.minLimit = binding.humiditySensorLayout.minEditText.text.toString().trim()
                alertSaveBean.maxLimit = binding.humiditySensorLayout.maxEditText.text.toString().trim()
            }
            6, 27, 68, 91, 96 -> {
                // A null or empty field becomes "". Otherwise the value is trimmed, so a field
                // holding "  12 " is sent as "12".
                if (binding.batteryLayout.minLimitField.getValueText().isNullOrEmpty())
                    alertSaveBean.minLimit = ""
                else
                    alertSaveBean.minLimit = binding.batteryLayout.minLimitField.getValueText()?.trim()
                alertSaveBean.limitType = "GREATERTHAN"
            }
            7 -> {
                // limitType comes from betweenValue, so it can be null if that was never set.
                alertSaveBean.limitType = betweenValue
                alertSaveBean.minLimit = binding.blockRelayLayout.minEditText.text.toString().trim()
                alertSaveBean.maxLimit = binding.blockRelayLayout.maxEditText.text.toString().trim()
            }
            8, 10, 18, 160, 185 -> {
                alertSaveBean.digitalType = getSwitchState(binding.digitalStateLayout.stateRadio.getButton(0),binding.digitalStateLayout.stateRadio.getButton(1))
            }

            9 -> {
                alertSaveBean.digitalType = getSwitchState(binding.ignitionLayout.stateRadio.getButton(0), binding.ignitionLayout.stateRadio.getButton(1))
            }
            11 -> {
                alertSaveBean.digitalType = getSwitchState(binding.digitalOutLayout.stateRadio.getButton(0), binding.digitalOutLayout.stateRadio.getButton(1))
            }

            13, 63 -> {
                alertSaveBean.poiId = fromTime
            }
            16 -> {
                alertSaveBean.limitType = "BETWEEN"
                alertSaveBean.minLimit = binding.temperatureSensorLayout.minEditText.text.toString().trim()
                alertSaveBean.maxLimit = binding.temperatureSensorLayout.maxEditText.text.toString().trim()
                alertSaveBean.limitValue = binding.temperatureSensorLayout.limitValueField.getValueText()
            }
            20, 21, 161, 162 -> {
                // geofenceId is copied as is and may be null if none was chosen.
                alertSaveBean.geofenceId = geofenceId
            }
            22 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.mobilePhoneUseLayout.minEditText.text.toString().trim()
            }
            26 -> {
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.trackVehicleLayout.tripModeRadio.getButton(0))
                alertSaveBean.digitalType = getSwitchState(binding.trackVehicleLayout.stateRadio.getButton(0), binding.trackVehicleLayout.stateRadio.getButton(1))
            }
            29 -> {
                alertSaveBean.digitalType = getSwitchState(binding.digitalInLayout.stateRadio.getButton(0), binding.digitalInLayout.stateRadio.getButton(1))
            }
            30, 31, 39, 40, 41 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panicLayout.stateRadio.getButton(0), binding.panicLayout.stateRadio.getButton(1))
            }
            33, 35 -> {
                alertSaveBean.limitValue = binding.fuelLayout.limitValueField.getValueText()
            }
            36 -> {
                alertSaveBean.minLimit = binding.areaLayout.minLimitField.getValueText()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.digitalType = getOnOffState(binding.areaLayout.onOffRadio.getButton(0))
            }
            53 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.tripTransportationLayout.minLimitField.getValueText()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.tripTransportationLayout.tripModeRadio.getButton(0))
                alertSaveBean.limitValue = binding.tripTransportationLayout.limitValueField.getValueText()
            }
            62 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.nonReportingLayout.minLimitField.getValueText()
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.nonReportingLayout.tripModeRadio.getButton(1))

            }
            72 -> {
                alertSaveBean.digitalType = getSwitchState(binding.movingStoppageLayout.stateRadio.getButton(0), binding.movingStoppageLayout.stateRadio.getButton(1))
            }
            82 -> {
                // maxLimit is assigned only in mode button 1. Otherwise it keeps its previous
                // value.
                if (binding.speedLimitLayout.modeRadio.getButton(1).isChecked) {
                    alertSaveBean.maxLimit = binding.speedLimitLayout.maxEditText.text.toString().trim()
                }
                alertSaveBean.minLimit = binding.speedLimitLayout.minEditText.text.toString().trim()
                // Button 0 maps to "multiple"; any other selection maps to "single".
                if (binding.speedLimitLayout.modeRadio.getButton(0).isChecked) {
                    alertSaveBean.alertPerTrip = "multiple"
                } else {
                    alertSaveBean.alertPerTrip = "single"
                }
            }
            97 -> {
                alertSaveBean.limitType = "BETWEEN"
                alertSaveBean.minLimit = binding.bleSensorLayout.minEditText.text.toString().trim()
                alertSaveBean.maxLimit = binding.bleSensorLayout.maxEditText.text.toString().trim()
                alertSaveBean.limitValue = binding.bleSensorLayout.limitValueField.getValueText()
            }
            99 -> {
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.lessThanOptionLayout.tripModeRadio.getButton(0))
                alertSaveBean.minLimit = ""
                // Both fields are cleared first so that with button 0 selected they go out empty.
                // They are filled only when button 1 is checked.
                alertSaveBean.limitType = ""
                if (binding.lessThanOptionLayout.tripModeRadio.getButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.lessThanOptionLayout.minLimitField.getValueText()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            102 -> {
                alertSaveBean.minLimit = binding.journeyLayout.minEditText.text.toString().trim()
                alertSaveBean.maxLimit = binding.journeyLayout.maxEditText.text.toString().trim()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.poiId = fallbackPoiId
            }
            138 -> {
                alertSaveBean.minLimit = binding.idlingRepeatLayout.minLimitField.getValueText()
                alertSaveBean.poiId = fromTime
            }
            146 -> {
                alertSaveBean.minLimit = binding.immBatteryLayout.minLimitField.getValueText()
                alertSaveBean.minLimit2 = binding.immBatteryLayout.secondLimitField.getValueText()
                if (binding.immBatteryLayout.secondLimitTypeRadio.getButton(0).isChecked) {
                    alertSaveBean.limitType2 = "LESSTHAN"
                } else {
                    alertSaveBean.limitType2 = "GREATERTHAN"
                }
                if (binding.immBatteryLayout.considerBreakRadio.getButton(0).isChecked) {
                    alertSaveBean.considerBreak = "true"
                } else {
                    // Without considerBreak, the second limit and its type are sent as empty
                    // strings rather than the values read above.
                    alertSaveBean.considerBreak = ""
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                }
                if (binding.immBatteryLayout.limitTypeRadio.getButton(0).isChecked) {
                    alertSaveBean.limitType = "LESSTHAN"
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                    // When button 0 (LESSTHAN) is checked, this branch runs last and clears the
                    // second limit and considerBreak, even if the considerBreak step above kept
                    // them. The second limit survives only when considerBreak button 0 is checked
                    // and limitType button 0 is not.
                    alertSaveBean.considerBreak = ""
                } else {
                    alertSaveBean.limitType = "GREATERTHAN"
                }
            }
            152 -> {
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.hosRulesLayout.tripModeRadio.getButton(0))
                alertSaveBean.minLimit = ""
                // Same pattern as category 99: empty unless button 1 is checked.
                alertSaveBean.limitType = ""
                if (binding.hosRulesLayout.tripModeRadio.getButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.hosRulesLayout.minEditText.text.toString()
                    alertSaveBean.minLimit2 = binding.hosRulesLayout.secondLimitField.getValueEditText()?.text.toString()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            158 -> {
                alertSaveBean.limitValue = binding.speedGoverningLayout.limitValueField.getValueText()
                alertSaveBean.minLimit = binding.speedGoverningLayout.minLimitField.getValueText()
            }
            188 ->{
                // "distance" is always first in the list. Checking item 0 makes it
                // "distance,duration", and only then is limitType2 set.
                val deviationBasedOnArray = arrayListOf<String>()
                alertSaveBean.limitType = "GREATERTHAN"
                deviationBasedOnArray.add("distance")
                if (binding.deviationLayout.basedOnOptions.isItemChecked(0)) {
                    // When item 0 is unchecked, limitType2 is not touched and keeps its previous
                    // value.
                    alertSaveBean.limitType2 = "GREATERTHAN"
                    deviationBasedOnArray.add("duration")
                }
                alertSaveBean.deviationBasedOn = TextUtils.join(",", deviationBasedOnArray)
                alertSaveBean.minLimit = binding.deviationLayout.minLimitField.getValueText()
                alertSaveBean.minLimit2 = binding.deviationLayout.secondLimitField.getValueText()
            }
            203 -> {
                alertSaveBean.limitValue = binding.limitValueLayout.limitValueField.getValueText()
            }
            227 ->{
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.tripLayout.tripModeRadio.getButton(0))
                alertSaveBean.minLimit = ""
                // Same pattern as category 99. minLimit and limitType stay empty unless button 1
                // is checked.
                alertSaveBean.limitType = ""
                alertSaveBean.minLimit2 = ""
                alertSaveBean.limitValue = ""
                alertSaveBean.minLimit2 = binding.tripLayout.secondLimitField.getValueText()
                alertSaveBean.limitValue = binding.tripLayout.limitValueField.getValueText()
                if (binding.tripLayout.tripModeRadio.getButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.tripLayout.minLimitField.getValueText()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            228 -> {
                // Same rule as the battery categories: null or empty becomes "", otherwise the
                // trimmed value.
                if (binding.internalBatteryLayout.minLimitField.getValueText().isNullOrEmpty())
                    alertSaveBean.minLimit = ""
                else
                    alertSaveBean.minLimit = binding.internalBatteryLayout.minLimitField.getValueText()?.trim()
                alertSaveBean.limitType = "GREATERTHAN"
            }
            229 -> {
                // Same rule as the battery categories: null or empty becomes "", otherwise the
                // trimmed value.
                if (binding.externalVoltageLayout.minLimitField.getValueText().isNullOrEmpty())
                    alertSaveBean.minLimit = ""
                else
                    alertSaveBean.minLimit = binding.externalVoltageLayout.minLimitField.getValueText()?.trim()
                alertSaveBean.limitType = "GREATERTHAN"
            }
        }
        // Null or empty text is normalised to "" so the bean never carries null here.
        alertSaveBean.text = if (binding.textEditText.getValueText()
                .isNullOrEmpty()
        ) "" else binding.textEditText.getValueText()
        return alertSaveBean
    }

}
