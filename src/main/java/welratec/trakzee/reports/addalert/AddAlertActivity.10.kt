package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.View
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.ui.binding.ActivityAddAlertBinding
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper

/**
 * Screen for adding or editing an alert. It acts as its own TextWatcher and as the back-press
 * listener for DateTimePickerDialog, so those callbacks land in this class.
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher,
    DateTimePickerDialog.BackPressListener {
    private var alertId: String? = null
    private var isEditMode = false

    private var branchDialog: SelectionDialog? = null
    private var companyDialog: SelectionDialog? = null
    private var alertTypeSpinner: MultiSelectDialog? = null
    private var alertTypeDialog: SelectionDialog? = null
    /**
     * Unlike the nullable dialogs around it, this is lateinit: reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var zoneDialog: MultiSelectDialog
    private var geofenceDialog: MultiSelectDialog? = null

    private var alertType: String? = null

    /**
     * Alert type code that showAlertTypeFields switches on to choose the settings panel and
     * tooltips.
     */
    private var alertIdNumber = 0
    private var betweenNotBetweenDialog: SelectionDialog? = null

    private var alertLoaded = false

    /**
     * Type code of the panel shown last. The value 0 means no type has been shown yet, and
     * showAlertTypeFields relies on that.
     */
    private var alertCategory = 0

    private var alertName = ""
    /**
     * Starts as "insert", so a new alert is assumed until something changes it.
     */
    private var saveAction = "insert"
    private var defaultValue = "0"

    // Shows the settings panel and the tooltips that belong to the selected alert type
    fun showAlertTypeFields() {
        // Hidden first on every call so the POI options appear only for type 2. Without this,
        // switching from type 2 to another POI type would leave them visible.
        binding.panelDeportFromPoi.poiOptionsLayout.visibility = View.GONE
        when (alertIdNumber) {
            1 -> {
                binding.panelOverSpeed.speedValue.setLabelTooltipText(getString(R.string.add_alert_over_speed_value_label_value))
                binding.panelOverSpeed.durationSeconds.setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
                binding.panelPower.scheduleType.setLabelTooltipText(getString(R.string.add_alert_schedule_type_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_over_speed_text_label_value))
                binding.panelAddview.displayedChild = 18
            }
            2 -> {
                binding.panelDeportFromPoi.poiOptionsLayout.visibility = View.VISIBLE
                binding.panelAddview.displayedChild = 2
                // alertCategory still holds the previous type here, because it is updated only
                // after the when block. The POI dialog is therefore rebuilt only when the type
                // actually changes, not when the same type is shown again.
                if (alertCategory != alertIdNumber) {
                    populatePoiTypeDialog()
                }
            }
            13 -> {
                binding.panelDeportFromPoi.poiSelection.setLabelTooltipText(getString(R.string.add_alert_reach_poi_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_reach_poi_text_label_value))
                binding.panelAddview.displayedChild = 2
                if (alertCategory != alertIdNumber) {
                    populatePoiTypeDialog()
                }
            }
            5 -> {
                binding.panelTemperature.temperatureValue.setLabelTooltipText(getString(R.string.add_alert_temperature_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_temperature_text_label_value))
                binding.panelAddview.displayedChild = 16
            }
            3 -> {
                binding.panelFuel.fuelValue.setLabelTooltipText(getString(R.string.add_alert_fuel_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_fuel_text_label_value))
                binding.panelAddview.displayedChild = 13
            }
            6 -> {
                binding.panelAddview.displayedChild = 1
            }
            7 -> {
                binding.panelNightDriving.nightDrivingTime.setLabelTooltipText(getString(R.string.add_alert_night_driving_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_night_driving_text_label_value))
                binding.panelAddview.displayedChild = 17
            }
            // One panel serves four types. The nested conditions pick the strings: 18 air
            // condition, 8 GPS, 185 boot, and any other code in this group (10) ignition.
            8, 10, 18, 185 -> {
                binding.panelAddview.displayedChild = 3
                binding.panelAirCondition.stateRadio.setLabelTooltipText(getString(if (alertIdNumber == 18) R.string.add_alert_air_condition_value_label_value else if (alertIdNumber == 8) R.string.add_alert_gps_value_label_value else if (alertIdNumber == 185) R.string.add_alert_boot_value_label_value else R.string.add_alert_ignition_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(if (alertIdNumber == 18) R.string.add_alert_air_condition_text_label_value else if (alertIdNumber == 8) R.string.add_alert_gps_text_label_value else if (alertIdNumber == 185) R.string.add_alert_boot_text_label_value else R.string.add_alert_ignition_text_label_value))
            }
            160 -> binding.panelAddview.displayedChild = 3
            9 -> {
                binding.panelDoor.stateRadio.setLabelTooltipText(getString(R.string.add_alert_door_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_door_text_label_value))
                binding.panelAddview.displayedChild = 4
            }
            11 -> {
                binding.panelTankLid.stateRadio.setLabelTooltipText(getString(R.string.add_alert_tank_lid_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_tank_lid_text_label_value))
                binding.panelAddview.displayedChild = 10
            }
            12 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_state_bordering_crossing_text_label_value))
            }
            15 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_tow_text_label_value))
            }
            16 -> {
                binding.panelOverStay.overStayValue.setLabelTooltipText(getString(R.string.add_alert_over_stay_value_label_value))
                binding.panelOverStay.overStayMinutes.setLabelTooltipText(getString(R.string.add_alert_over_stay_minutes_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_overstay_text_labe_value))
                binding.panelAddview.displayedChild = 19
            }
            62 -> {
                binding.panelService.serviceValue.setLabelTooltipText(getString(R.string.add_alert_service_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_service_text_label_value))
                binding.panelService.serviceBasedOn.setLabelTooltipText(getString(R.string.add_alert_service_text_based_on_label_value))
                binding.panelAddview.displayedChild = 14
            }
            20, 21 -> {
                binding.panelEnterInGeofence.geofenceArea.setLabelTooltipText(getString(if (alertIdNumber == 20) R.string.add_alert_out_of_geofence_area_label_value else R.string.add_alert_enter_in_geofence_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(if (alertIdNumber == 20) R.string.add_alert_enter_in_geofence_text_label_value else R.string.add_alert_out_of_geofence_text_label_value))
                binding.panelAddview.displayedChild = 21
                // Like the POI guard above, geofences reload only on a real type change. Showing
                // 20 twice loads them once.
                if (alertCategory != alertIdNumber) {
                    loadGeofences(alertType)
                }
            }
            22 -> {
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_idle_text_label_value))
                binding.panelAddview.displayedChild = 11
            }
            25 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_inactive_label_value))
            }
            53 -> {
                binding.panelZoneOverSpeeding.speedValue.setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_value_label_value))
                binding.panelZoneOverSpeeding.zoneArea.setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_area_label_value))
                binding.panelZoneOverSpeeding.asPerTrip.setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_zone_overspeeding_text_label_value))
                binding.panelAddview.displayedChild = 23
                if (alertCategory != alertIdNumber) {
                    loadGeofences(alertType)
                }
                binding.panelZoneOverSpeeding.durationSeconds.setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
            }
            26 -> {
                binding.panelPower.powerValue.setLabelTooltipText(getString(R.string.add_alert_power_value_label_value))
                binding.panelPower.scheduleType.setLabelTooltipText(getString(R.string.add_alert_power_schedule_type_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_power_text_label_value))
                binding.panelAddview.displayedChild = 15
            }
            100 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_power_off_label_value))
            }
            82 -> {
                binding.panelLocation.scheduleType.setLabelTooltipText(getString(R.string.add_alert_location_schedule_type_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_location_text_label_value))
                binding.panelAddview.displayedChild = 12
            }
            116 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_vibration_label_value))
            }
            117 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_rfid_text_label_value))
            }
            151 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_crash_detection_text_label_value))
            }
            153 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_external_low_battery_protection_text_label_value))
            }
            154 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_sim_change_text_label_value))
            }
            34 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_harsh_accelaration_text_label_value))
            }
            149 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_sharp_left_turn_text_label_value))
            }
            150 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_sharp_right_turn_label_value))
            }
            27, 68, 91 -> {
                binding.panelAddview.displayedChild = 1
            }
            146 -> {
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_non_stop_drive_text_label_value))
                binding.panelAddview.displayedChild = 27
            }
            32 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_SOS_label_value))
            }
            163 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_device_tamper_text_label_value))
            }
            102 -> {
                binding.panelAddview.displayedChild = 24
                if (alertCategory != alertIdNumber) {
                    loadGeofences(alertType)
                }
            }
            36 -> {
                binding.panelFenceOverStay.overStayValue.setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_value_label_value))
                binding.panelFenceOverStay.fenceArea.setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_area_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_text_label_value))
                binding.panelAddview.displayedChild = 22
                if (alertCategory != alertIdNumber) {
                    loadGeofences(alertType)
                }
            }
            138 -> {
                binding.panelPoiOverStay.overStayValue.setLabelTooltipText(getString(R.string.add_alert_poi_over_stary_value_label_value))
                binding.panelPoiOverStay.poiSelection.setLabelTooltipText(getString(R.string.add_alert_poi_over_stay_add_poi_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_poi_overstay_text_label_value))
                binding.panelAddview.displayedChild = 25
                if (alertCategory != alertIdNumber) {
                    populatePoiTypeDialog()
                }
            }
            29 -> {
                binding.panelShipEngine.engineValue.setLabelTooltipText(getString(R.string.add_alert_ship_engibe_three_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_ship_engine_three_text_label_value))
                binding.panelAddview.displayedChild = 9
            }
            30, 31 -> {
                binding.panelEngine.engineValue.setLabelTooltipText(getString(if (alertIdNumber == 30) R.string.add_alert_engine_one_value_label_value else R.string.add_alert_engine_two_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(if (alertIdNumber == 30) R.string.add_alert_engine_one_text_label_value else R.string.add_alert_engine_two_text_label_value))
                binding.panelAddview.displayedChild = 5
            }
            33, 35 -> {
                binding.panelHarshBraking.thresholdValue.setLabelTooltipText(getString(if (alertIdNumber == 33) R.string.add_alert_seat_belt_value_label_value else R.string.add_alert_harsh_braking_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(if (alertIdNumber == 33) R.string.add_alert_seat_belt_text_label_value else R.string.add_alert_harsh_braking_text_label_value))
                binding.panelAddview.displayedChild = 6
            }
            // 72 gets its own panel and sets no tooltip. 86, 85 and 84 use the text-only panel
            // with their own text tooltip, and 83 falls through to the district tooltip in the
            // inner else.
            72, 86, 85, 84, 83 -> {
                if (alertIdNumber == 72) {
                    binding.panelAddview.displayedChild = 8
                } else {
                    binding.panelAddview.displayedChild = 0
                    binding.textEditText.setLabelTooltipText(
                        when (alertIdNumber) {
                            86 -> getString(R.string.add_alert_fuel_pilferage_text_label_value)
                            85 -> getString(R.string.add_alert_fuel_refill_text_label_value)
                            84 -> getString(R.string.add_alert_sub_division_text_label_value)
                            else -> getString(R.string.add_alert_district_text_label_value)
                        }
                    )
                }
            }
            40, 39, 41 -> {
                binding.panelAddview.displayedChild = 5
            }
            155 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_disassemble_text_label_value))
            }
            158 -> {
                binding.panelIncorrectIgnition.duration.setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_duration_label_value))
                binding.panelIncorrectIgnition.speedTolerance.setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_speed_tolerance_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_text_label_value))
                binding.panelAddview.displayedChild = 26
            }
            161 -> {
                binding.panelEnterInGeofence.geofenceArea.setLabelTooltipText(getString(R.string.add_alert_stay_in_zone_text_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_stay_in_zone_text_label_value))
                binding.panelAddview.displayedChild = 21
                if (alertCategory != alertIdNumber) {
                    loadGeofences(alertType)
                }
            }
            162 -> {
                binding.panelEnterInGeofence.geofenceArea.setLabelTooltipText(getString(R.string.add_alert_stay_away_from_zone_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_stay_away_from_zone_text_label_value))
                binding.panelAddview.displayedChild = 21
                if (alertCategory != alertIdNumber) {
                    loadGeofences(alertType)
                }
            }
            203 -> {
                binding.panelAddview.displayedChild = 29
                binding.panelUnauthorisedHalt.haltMinutes.setLabelTooltipText(getString(R.string.add_alert_unauthorised_halt_minutes_label_value))
            }
            63 -> {
                binding.panelAddview.displayedChild = 2
                if (alertCategory != alertIdNumber) {
                    populatePoiTypeDialog()
                }
                binding.panelDeportFromPoi.poiSelection.setLabelTooltipText(getString(R.string.add_alert_depart_from_poi_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_depart_from_poi_text_label_value))
            }
            227 -> {
                binding.panelAddview.displayedChild = 31
                binding.panelFreeWheeling.basedOn.setLabelTooltipText(getString(R.string.select_alert_based_on_accelearation_rpm))
                binding.panelFreeWheeling.freeWheelingValue.setLabelTooltipText(getString(R.string.free_wheeling_value))
                binding.panelFreeWheeling.minimumDuration.setLabelTooltipText(getString(R.string.enter_minimum_duration_for_alert))
                binding.panelFreeWheeling.speedTolerance.setLabelTooltipText(getString(R.string.enter_speed_tolerance_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_free_wheeling_text_label_value))
            }
            152 -> {
                binding.panelAddview.displayedChild = 28
                binding.panelExternalLowBattery.basedOn.setLabelTooltipText(getString(R.string.low_external_battery_based_on_label))
                // Set again every time type 152 is shown. setOnClickListener replaces the earlier
                // listener, so repeated calls never stack dialogs.
                binding.panelExternalLowBattery.infoButton.setOnClickListener { v ->
                    showBatteryInfoDialog(
                        this, v)
                }
                binding.panelExternalLowBattery.minimumDuration.setLabelTooltipText(getString(R.string.enter_minimum_duration_for_alert))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_external_low_battery_text_label_value))
            }
            228 -> {
                binding.panelAddview.displayedChild = 33
                binding.panelUnAuthorizedOverstay.overStayTime.setLabelTooltipText(getString(R.string.enter_time_above_which_you_want_overstay_alert))
            }
            229 -> {
                binding.panelAddview.displayedChild = 34
                binding.panelUnAuthorizedMovement.movementDistance.setLabelTooltipText(getString(R.string.enter_distance_above_which_you_want_movement_alert))
            }
            159 -> {
                binding.panelAddview.displayedChild = 0
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_door_lock_text_label_value))
            }
            230 -> {
                binding.panelTire.tireValue.setLabelTooltipText(getString(R.string.add_alert_tire_pressure_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_tire_pressure_text_label_value))
                binding.panelAddview.displayedChild = 32
            }
            231 -> {
                binding.panelTire.tireValue.setLabelTooltipText(getString(R.string.add_alert_tire_temperature_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_tire_temperature_text_label_value))
                binding.panelAddview.displayedChild = 32
            }
            188 -> {
                binding.panelAddview.displayedChild = 30
                // Selects the first option on every call for type 188. Showing this type again
                // therefore resets any earlier choice of the based-on option.
                binding.panelJobRouteDeviation.basedOn.setItemChecked(0, true)
                binding.panelJobRouteDeviation.basedOn.setLabelTooltipText(getString(R.string.select_deviation_alert_based_on))
                binding.panelJobRouteDeviation.deviationDuration.setLabelTooltipText(getString(R.string.please_enter_deviation_duration))
                binding.panelJobRouteDeviation.deviationDistance.setLabelTooltipText(getString(R.string.please_enter_deviation_distance))
            }
            99 -> {
                binding.panelLowBattery.basedOn.setLabelTooltipText(getString(R.string.low_battery_based_on_label))
                binding.panelLowBattery.batteryValue.setLabelTooltipText(getString(R.string.add_alert_low_battery_value_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_low_battery_text_label_value))
                binding.panelAddview.displayedChild = 7
            }
            97 -> {
                binding.panelTravelDistance.travelDistanceValue.setLabelTooltipText(getString(R.string.add_alert_travel_distance_value_label_value))
                binding.panelTravelDistance.distanceLimit.setLabelTooltipText(getString(R.string.add_alert_travel_distance_distance_limit_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_travel_distance_text_label_value))
                binding.panelAddview.displayedChild = 20
            }
            96 -> {
                binding.panelAddview.displayedChild = 1
                binding.panelAbnormalHalt.acMisuseValue.setLabelTooltipText(getString(R.string.add_alert_ac_misuse_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_ac_misuse_text_label_value))
            }
            else -> {
                binding.textEditText.setLabelTooltipText("")
                binding.panelAddview.displayedChild = 0
            }
        }
        // Fields are cleared only when a type was already shown and a different one is now chosen.
        // On the first call alertCategory is 0, so values already present in the fields are kept.
        if (alertCategory != 0 && alertCategory != alertIdNumber) {
            resetAlertFields()
        }
        // This must stay after the when block. If it ran before, every "alertCategory !=
        // alertIdNumber" check above would be false, and POI and geofence data would never load on
        // a type change.
        alertCategory = alertIdNumber
        // alertName is used only when the text field is empty, so text already typed is not
        // overwritten when the type changes.
        if (binding.textEditText.getValueText().isNullOrEmpty())
            binding.textEditText.setValueText(alertName)
    }

    /**
     * Asks for confirmation before deleting the current alert. Any exception while building the
     * dialog is printed and swallowed, so no dialog appears and nothing is deleted.
     */
    fun confirmDeleteAlert() {
        try {
            val title: String = getString(R.string.delete_Alert)
            val message: String = getString(R.string.are_you_sure_want_to_log_out)
            val okBtn: String = getString(R.string.yes)
            val cancelBtn: String = getString(R.string.no)

            DialogHelper.showCancelableConfirmDialog(
                this,
                title, message,
                okBtn, cancelBtn, false, object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        // Deletion goes ahead only when location is enabled. Otherwise the user is
                        // asked to enable it, nothing is deleted, and the delete must be confirmed
                        // again.
                        if (isLocationEnabled()) {
                            deleteAlert()
                        } else {
                            enableLocation()
                        }
                    }

                    // Declining takes no action here.
                    override fun onNegative() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows text as the body of a dialog titled with the duplicate string. Its single OK button
     * has a null listener, so this screen runs no code when it is tapped.
     */
    fun showDuplicateAlert(text: String) {
        try {
            val title: String = getString(R.string.duplicate)
            val okBtn: String = getString(R.string.ok)
            // Exceptions from building this dialog are printed and swallowed, like in
            // confirmDeleteAlert.
            DialogHelper.showSingleButtonDialog(this, title, text, okBtn, true, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
