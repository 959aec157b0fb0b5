/*
 * Gives the add-alert screen code the view names it reads, as Kotlin extension properties on
 * generated view-binding classes. Most properties only return a view the binding already has, and
 * several names often lead to one view, so a change made through any of them shows through all.
 * Names with no view behind them return an AlertConditionPanel or AlertField. kept makes each one
 * on first read and stores it in a map tagged on the binding's root, so later reads on that root
 * return the same object. A new binding has a new root and starts with fresh panels and fields.
 */
package welratec.trakzee.reports.addalert

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.*
import com.rmadeindia.rvms.bike.R
import com.vicmikhailau.maskededittext.MaskedEditText
import com.welratec.report.detail.componentes.ReportDetailCheckBox
import welratec.trakzee.widget.PasswordTextInputEditText

// The alert form's view names that ActivityAddAlertBinding holds under other names.
val ActivityAddAlertBinding.rdTvCompany get() = company
val ActivityAddAlertBinding.rdTvBranch get() = branch
/**
 * object is a Kotlin keyword, so the binding's field of that name must be written in backticks.
 */
val ActivityAddAlertBinding.rdTvObject get() = `object`
val ActivityAddAlertBinding.rdTvAlertType get() = alertType
val ActivityAddAlertBinding.rdTvEmail get() = email
val ActivityAddAlertBinding.rdTvSms get() = sms
/**
 * rdTvUser, users and lastSection all return notification; none of them reads a view of its own.
 */
val ActivityAddAlertBinding.rdTvUser get() = notification
val ActivityAddAlertBinding.users get() = notification
val ActivityAddAlertBinding.rdTvNotificationSound get() = notificationSound
val ActivityAddAlertBinding.rdTvValidDays get() = validDays
/**
 * rdTvStartTime and tvStartTime both read validStartTime, and the two end-time names both read
 * validEndTime, so a time set under one name is read back under the other.
 */
val ActivityAddAlertBinding.rdTvStartTime get() = validStartTime
val ActivityAddAlertBinding.rdTvEndTime get() = validEndTime
val ActivityAddAlertBinding.tvStartTime get() = validStartTime
val ActivityAddAlertBinding.tvEndTime get() = validEndTime
val ActivityAddAlertBinding.rdCbAction get() = actionCheckBox
/**
 * Each getter's type is inferred from the member it returns, so callers get the view's real type,
 * here that of nestedScrollView.
 */
val ActivityAddAlertBinding.scrollView get() = nestedScrollView
/**
 * tvAlertType and rdTvAlertType return the same alertType view.
 */
val ActivityAddAlertBinding.tvAlertType get() = alertType
val ActivityAddAlertBinding.tvAlertDescription get() = textEditText
val ActivityAddAlertBinding.lastSection get() = notification

// Condition panels and fields the layout does not hold: one AlertConditionPanel each, kept in a tag of the binding's
// root view, so they go with the view (they hold its context, which holds the view: a map outside it kept both).
@Suppress("UNCHECKED_CAST")
private fun <T : Any> View.kept(name: String, make: () -> T): T {
    // The first call on a root finds no tag, so it makes an empty HashMap and stores it under
    // R.id.alert_kept_views; later calls cast and reuse that map. The cast is unchecked, which the
    // Suppress annotation silences.
    val kept = getTag(R.id.alert_kept_views) as HashMap<String, Any>? ?: HashMap<String, Any>().also { setTag(R.id.alert_kept_views, it) }
    // getOrPut runs make only when the name is absent, so a name keeps the first object made for
    // it, and the cast to T expects every caller of one name to ask for that type. Example:
    // panelCount read twice builds one AlertConditionPanel and returns it both times.
    return kept.getOrPut(name, make) as T
}
/**
 * Panels are keyed by name on the activity binding's own root and built with that root's context.
 */
private fun ActivityAddAlertBinding.panel(name: String): AlertConditionPanel = root.kept(name) { AlertConditionPanel(root.context) }
/**
 * Takes a plain View, so the same cache serves any binding class, such as the zone over-speeding
 * panel.
 */
private fun field(root: View, name: String): AlertField = root.kept(name) { AlertField(root.context) }

/**
 * This property has the binding's type name as its name and returns the kept panel stored under
 * that name.
 */
val ActivityAddAlertBinding.ActivityAddAlertBinding get() = panel("ActivityAddAlertBinding")
/**
 * dependentFilter and dependentValue are kept AlertFields, each under its own name on the activity
 * root.
 */
val ActivityAddAlertBinding.dependentFilter get() = field(root, "dependentFilter")
val ActivityAddAlertBinding.dependentValue get() = field(root, "dependentValue")
val ActivityAddAlertBinding.panelAboveLimit get() = panel("panelAboveLimit")
val ActivityAddAlertBinding.panelAboveValue get() = panel("panelAboveValue")
val ActivityAddAlertBinding.panelAcceleratorPedal get() = panel("panelAcceleratorPedal")
val ActivityAddAlertBinding.panelAlertScope get() = panel("panelAlertScope")
val ActivityAddAlertBinding.panelCount get() = panel("panelCount")
val ActivityAddAlertBinding.panelDeliveryMode get() = panel("panelDeliveryMode")
val ActivityAddAlertBinding.panelDualValue get() = panel("panelDualValue")
val ActivityAddAlertBinding.panelDuration get() = panel("panelDuration")
val ActivityAddAlertBinding.panelFuelRange get() = panel("panelFuelRange")
/**
 * Like panelPercentLimit below, this returns a member the binding already has
 * (panelEnterInGeofence), not a kept panel, so it follows the layout's view.
 */
val ActivityAddAlertBinding.panelGeofence get() = panelEnterInGeofence
val ActivityAddAlertBinding.panelGeofenceSpeed get() = panel("panelGeofenceSpeed")
val ActivityAddAlertBinding.panelHarshAcceleration get() = panel("panelHarshAcceleration")
val ActivityAddAlertBinding.panelHumidity get() = panel("panelHumidity")
val ActivityAddAlertBinding.panelLimitType get() = panel("panelLimitType")
val ActivityAddAlertBinding.panelLowExternalBattery get() = panel("panelLowExternalBattery")
val ActivityAddAlertBinding.panelMapping get() = panel("panelMapping")
val ActivityAddAlertBinding.panelMaximum get() = panel("panelMaximum")
val ActivityAddAlertBinding.panelMinMax get() = panel("panelMinMax")
val ActivityAddAlertBinding.panelMinimum get() = panel("panelMinimum")
val ActivityAddAlertBinding.panelNotification get() = panel("panelNotification")
val ActivityAddAlertBinding.panelNotifyVia get() = panel("panelNotifyVia")
val ActivityAddAlertBinding.panelOptions get() = panel("panelOptions")
// Low battery (99): its condition (event or less than) gates the percentage limit.
val ActivityAddAlertBinding.panelPercentLimit get() = panelLowBattery
/**
 * percentValue, batteryValue, edValue and rdEtBatteryLevel all return editTextBatteryLevel, so the
 * percentage limit has one input under four names.
 */
val PanelLowBatteryBinding.percentValue get() = editTextBatteryLevel
val PanelLowBatteryBinding.basedOn get() = rdRbLowBttryBasedOn
val PanelLowBatteryBinding.batteryValue get() = editTextBatteryLevel
val PanelLowBatteryBinding.edValue get() = editTextBatteryLevel
val PanelLowBatteryBinding.rdEtBatteryLevel get() = editTextBatteryLevel
val ActivityAddAlertBinding.panelPriority get() = panel("panelPriority")
val ActivityAddAlertBinding.panelRepeatMode get() = panel("panelRepeatMode")
val ActivityAddAlertBinding.panelRpm get() = panel("panelRpm")
val ActivityAddAlertBinding.panelSchedule get() = panel("panelSchedule")
val ActivityAddAlertBinding.panelScheduleMode get() = panel("panelScheduleMode")
val ActivityAddAlertBinding.panelSelectedItems get() = panel("panelSelectedItems")
val ActivityAddAlertBinding.panelSelection get() = panel("panelSelection")
val ActivityAddAlertBinding.panelSeverity get() = panel("panelSeverity")
val ActivityAddAlertBinding.panelSummary get() = panel("panelSummary")
val ActivityAddAlertBinding.panelTextRange get() = panel("panelTextRange")
val ActivityAddAlertBinding.panelThreshold get() = panel("panelThreshold")
val ActivityAddAlertBinding.panelTimeRange get() = panel("panelTimeRange")
val ActivityAddAlertBinding.panelTimedThreshold get() = panel("panelTimedThreshold")
val ActivityAddAlertBinding.panelTimedValue get() = panel("panelTimedValue")
val ActivityAddAlertBinding.panelToggles get() = panel("panelToggles")
val ActivityAddAlertBinding.panelValue get() = panel("panelValue")
val ActivityAddAlertBinding.panelValueRange get() = panel("panelValueRange")

/**
 * The shared EditTextBinding exposes its one editText as acMisuseValue, edValue and
 * editTextMinutes.
 */
val EditTextBinding.acMisuseValue get() = editText
val EditTextBinding.edValue get() = editText
val EditTextBinding.editTextMinutes get() = editText
/**
 * All three halt names return haltDurationMinutes, secondView included.
 */
val HaltDurationBinding.editTextMinute get() = haltDurationMinutes
val HaltDurationBinding.haltMinutes get() = haltDurationMinutes
val HaltDurationBinding.secondView get() = haltDurationMinutes
/**
 * edValue, fuelValue and rdEtValue all return fuelValueInput.
 */
val PanelFuelBinding.edValue get() = fuelValueInput
val PanelFuelBinding.fuelValue get() = fuelValueInput
val PanelFuelBinding.rdEtValue get() = fuelValueInput
/**
 * Condition names return rdTvCondition, start names return editTextMin and end names return
 * editTextMax, so edStartTemp and etMinValue are one field.
 */
val PanelTemperatureBinding.edCondition get() = rdTvCondition
val PanelTemperatureBinding.temperatureValue get() = rdTvCondition
val PanelTemperatureBinding.edStartTemp get() = editTextMin
val PanelTemperatureBinding.etMinValue get() = editTextMin
val PanelTemperatureBinding.edEndTemp get() = editTextMax
val PanelTemperatureBinding.etMaxValue get() = editTextMax
/**
 * thresholdValue returns rdEtValue.
 */
val PanelHarshBrakingBinding.thresholdValue get() = rdEtValue
// Geofence types: one geofence drop-down per panel (the geofence dialog's pick shows on the panel the type shows).
val PanelFenceOverStayBinding.fenceArea get() = rdTvGeofence
/**
 * fenceArea and thirdView are the geofence drop-down, firstView is the over-stay radio row, and
 * the four duration names all return minutes.
 */
val PanelFenceOverStayBinding.thirdView get() = rdTvGeofence
val PanelFenceOverStayBinding.firstView get() = rdRbFenceOverStayValue
val PanelFenceOverStayBinding.edValue get() = minutes
val PanelFenceOverStayBinding.overStayValue get() = minutes
val PanelFenceOverStayBinding.rdEtDuration get() = minutes
val PanelFenceOverStayBinding.secondView get() = minutes
/**
 * On the shared text row, rdTvGeofence, geofenceArea and secondView all return its text view.
 */
val ReportDetailTextBinding.rdTvGeofence get() = text
// Zone overtime (102): its geofence and its second geofence, each picked from the geofence list.
val PanelZoneOvertimeBinding.rdTvGeofence get() = thirdView
/**
 * rdTvGeofenceArea reads the panel's secondView and rdTvGeofence its thirdView; the start and end
 * names read the minutes and distance inputs.
 */
val PanelZoneOvertimeBinding.rdTvGeofenceArea get() = secondView
val PanelZoneOvertimeBinding.edStartZoneOvertime get() = editTextMinutes
val PanelZoneOvertimeBinding.edEndZoneOvertime get() = editTextDistance
// Idle (22): one idle value field.
val PanelIdleBinding.edMinutesIdle get() = valueEditTextIdle
/**
 * Four names for the idle value, all returning valueEditTextIdle.
 */
val PanelIdleBinding.etIdleTime get() = valueEditTextIdle
val PanelIdleBinding.rdEtDuration get() = valueEditTextIdle
val PanelIdleBinding.tvIdleValue get() = valueEditTextIdle
/**
 * addTextChangedListener adds to the view's listeners, so calling setTextWatcher twice leaves both
 * watchers running; it replaces none.
 */
fun MaskedEditText.setTextWatcher(watcher: android.text.TextWatcher) = addTextChangedListener(watcher)
// Job route deviation (188): one based-on row (the route deviation check boxes, which nothing reads, are kept off the panel).
val PanelJobRouteDeviationBinding.deviationDistance get() = editTextDistance
/**
 * deviationDistance reads editTextDistance and deviationDuration reads editTextMinute.
 */
val PanelJobRouteDeviationBinding.deviationDuration get() = editTextMinute
/**
 * The check box is kept in the job route panel's root tag and made once per root with that root's
 * context. This getter does not add it to any layout.
 */
val PanelJobRouteDeviationBinding.rdCbRouteDeviation get() = root.kept("rdCbRouteDeviation") { ReportDetailCheckBox(root.context) }
val PanelIncorrectIgnitionBinding.duration get() = editTextMinutes
val PanelIncorrectIgnitionBinding.speedTolerance get() = editTextTolerance
/**
 * Both names return editTextMinutes, so movementDistance reads the minutes input.
 */
val PanelUnAuthorizedMovementBinding.edValue get() = editTextMinutes
val PanelUnAuthorizedMovementBinding.movementDistance get() = editTextMinutes
val PanelEngineBinding.engineValue get() = rdRbEngine
// Night driving (7): its condition row (between / not between, the temperature panel's choice) carries the range's label.
val PanelNightDrivingBinding.nightDrivingTime get() = edCondition
// Location (82): the schedule time field's caption reads "Schedule time" or "Repeat every" as the schedule type says.
val PanelLocationBinding.titleText get() = rdTvScheduleTime.labelTextView
/**
 * titleText and valueInput return one TextView, the label of rdTvScheduleTime, so text set through
 * valueInput replaces the caption.
 */
val PanelLocationBinding.valueInput get() = rdTvScheduleTime.labelTextView
val PanelLocationBinding.scheduleType get() = rdRbLocationScheduleType
// Tire pressure/temperature (230, 231): the min/max/both condition row carries the type's label.
val PanelTireBinding.tireValue get() = rdRbTire
/**
 * The ship engine panel's engineValue reads rdRbShipEngine3; the plain engine panel's engineValue
 * reads rdRbEngine.
 */
val PanelShipEngineBinding.engineValue get() = rdRbShipEngine3
// The POI panels (2, 13, 63 and POI over stay 138): one POI type, one POI and one duration field each.
val PanelDeportFromPoiBinding.firstView get() = rdTvPoi
/**
 * firstView and poiSelection both return rdTvPoi; secondView returns rdRbTripStatus.
 */
val PanelDeportFromPoiBinding.poiSelection get() = rdTvPoi
val PanelDeportFromPoiBinding.poiTypeValue get() = rdTvPoiType
val PanelDeportFromPoiBinding.secondView get() = rdRbTripStatus
val PanelPoiOverStayBinding.poiSelection get() = rdTvPoi
val PanelPoiOverStayBinding.poiTypeValue get() = rdTvPoiType
/**
 * All three over-stay duration names return poiOverStayDuration.
 */
val PanelPoiOverStayBinding.edValue get() = poiOverStayDuration
val PanelPoiOverStayBinding.overStayValue get() = poiOverStayDuration
val PanelPoiOverStayBinding.rdEtDuration get() = poiOverStayDuration
// Low external battery (152): the condition (event or less than) gates the voltage and percentage limits.
val PanelExternalLowBatteryBinding.basedOn get() = rdRbLowExtrlBtryBasedOn
/**
 * checkBoxGeofenceAlert returns rgLowBattery and editTextDistance1 returns etLowExtrlBtryValue,
 * while editTextDistance and edGreaterThanValue both return lowBatteryInput.
 */
val PanelExternalLowBatteryBinding.checkBoxGeofenceAlert get() = rgLowBattery
val PanelExternalLowBatteryBinding.editTextDistance1 get() = etLowExtrlBtryValue
val PanelExternalLowBatteryBinding.editTextDistance get() = lowBatteryInput
val PanelExternalLowBatteryBinding.edGreaterThanValue get() = lowBatteryInput
val PanelExternalLowBatteryBinding.minimumDuration get() = rdEtDuration
// Free wheeling (227): the condition (event or RPM less than) gates the RPM limit; duration and speed tolerance always.
val PanelFreeWheelingBinding.basedOn get() = rdRbFreeWheelingBaseOn
/**
 * fifthView returns checkBoxGeofenceAlert. The other names form three groups of four: RPM names
 * read rdEtRpm, duration names read rdEtDuration and speed names read rdEtSpeed.
 */
val PanelFreeWheelingBinding.fifthView get() = checkBoxGeofenceAlert
val PanelFreeWheelingBinding.edRpmValue get() = rdEtRpm
/**
 * editTextDistance reads the RPM field here, the same view as edRpmValue.
 */
val PanelFreeWheelingBinding.editTextDistance get() = rdEtRpm
val PanelFreeWheelingBinding.thirdView get() = rdEtRpm
val PanelFreeWheelingBinding.freeWheelingValue get() = rdEtRpm
val PanelFreeWheelingBinding.edStartValue get() = rdEtDuration
val PanelFreeWheelingBinding.editTextHours get() = rdEtDuration
val PanelFreeWheelingBinding.firstView get() = rdEtDuration
val PanelFreeWheelingBinding.minimumDuration get() = rdEtDuration
val PanelFreeWheelingBinding.edEndValue get() = rdEtSpeed
/**
 * editTextMinutes reads rdEtSpeed, the same field as speedTolerance.
 */
val PanelFreeWheelingBinding.editTextMinutes get() = rdEtSpeed
val PanelFreeWheelingBinding.fourthView get() = rdEtSpeed
val PanelFreeWheelingBinding.speedTolerance get() = rdEtSpeed
/**
 * firstView is the duration input, fifthView the duration condition row, radioGroup1 the
 * consider-break row, and rdEtBreakDuration reads valueInputOverSpeedField1.
 */
val PanelNonStopDriveBinding.firstView get() = rdEtNonStopDriveDuration
val PanelNonStopDriveBinding.fifthView get() = rdRbDriveDurationCondition
val PanelNonStopDriveBinding.radioGroup1 get() = rdRbIsConsiderBreak
val PanelNonStopDriveBinding.rdEtBreakDuration get() = valueInputOverSpeedField1
/**
 * edValue, rdEtSpeed and valueEdit read speedValue; valueBtn reads durationSeconds.
 */
val PanelOverSpeedBinding.edValue get() = speedValue
val PanelOverSpeedBinding.rdEtSpeed get() = speedValue
val PanelOverSpeedBinding.valueEdit get() = speedValue
val PanelOverSpeedBinding.valueBtn get() = durationSeconds
/**
 * Two pairs of names over the shared radio buttons binding: powerValue and rdRbPower read
 * powerRadio, and the two schedule type names read scheduleTypeRadio.
 */
val RadioButtonsBinding.powerValue get() = powerRadio
val RadioButtonsBinding.rdRbPower get() = powerRadio
val RadioButtonsBinding.rdRbScheduleType get() = scheduleTypeRadio
val RadioButtonsBinding.scheduleType get() = scheduleTypeRadio
/**
 * The generic edit text row answers to edValue, editTextMinutes and overStayTime.
 */
val ReportDetailEditTextBinding.edValue get() = editText
val ReportDetailEditTextBinding.editTextMinutes get() = editText
val ReportDetailEditTextBinding.overStayTime get() = editText
val ReportDetailRadioButtonBinding.rdRbTankLid get() = radioButton
val ReportDetailRadioButtonBinding.stateRadio get() = radioButton
val ReportDetailTextBinding.geofenceArea get() = text
val ReportDetailTextBinding.secondView get() = text
val ReportRadioButtonBinding.rdRbAirCondition get() = radioButton
val ReportRadioButtonBinding.stateRadio get() = radioButton
/**
 * Three value names read serviceEditText and three based-on names read serviceBasedOnRadio;
 * secondView is the value and thirdView the based-on row.
 */
val ReportServiceBinding.editTextValue get() = serviceEditText
val ReportServiceBinding.rdEtServiceValue get() = serviceEditText
val ReportServiceBinding.rdRbServiceBasedOn get() = serviceBasedOnRadio
val ReportServiceBinding.secondView get() = serviceEditText
val ReportServiceBinding.serviceBasedOn get() = serviceBasedOnRadio
val ReportServiceBinding.serviceValue get() = serviceEditText
val ReportServiceBinding.thirdView get() = serviceBasedOnRadio
val TravelDistanceBinding.distanceLimit get() = travelDistanceLimit
val TravelDistanceBinding.edEndTravelDistance get() = endTravelDistance
val TravelDistanceBinding.edStartTravelDistance get() = startTravelDistance
val ZoneOverSpeedingBinding.asPerTrip get() = asPerTripRadio
/**
 * These names return the panel's speed input, seconds input, as-per-trip row and area. Only
 * fifthView and secondView have no view, and field makes them on this panel's own root.
 */
val ZoneOverSpeedingBinding.durationSeconds get() = overSpeedSecondsInput
val ZoneOverSpeedingBinding.fifthView get() = field(root, "fifthView")
val ZoneOverSpeedingBinding.rdEtSpeed get() = overSpeedingValueInput
val ZoneOverSpeedingBinding.rdRbZoneOverSpeedingAsPerTrip get() = asPerTripRadio
val ZoneOverSpeedingBinding.rdTvGeofence get() = overSpeedingArea
val ZoneOverSpeedingBinding.secondView get() = field(root, "secondView")
val ZoneOverSpeedingBinding.speedValue get() = overSpeedingValueInput
val ZoneOverSpeedingBinding.thirdView get() = asPerTripRadio
val ZoneOverSpeedingBinding.valueBtn get() = overSpeedSecondsInput
val ZoneOverSpeedingBinding.valueEdit get() = overSpeedingValueInput
val ZoneOverSpeedingBinding.zoneArea get() = overSpeedingArea


/** Holds the fields of one condition panel that has no layout of its own. */
class AlertConditionPanel(context: android.content.Context) {
    /**
     * root is made together with the panel; it only lends its context to the fields and none are
     * added to it here.
     */
    val root = LinearLayout(context)
    /**
     * Each field is a lazy delegate: it is built on first read with the panel's context and is the
     * same object on every later read, so a field never read is never built.
     */
    val basedOnOptions by lazy { AlertField(root.context) }
    val considerBreakRadio by lazy { AlertField(root.context) }
    val countInput by lazy { AlertField(root.context) }
    val durationInput by lazy { AlertField(root.context) }
    /**
     * PasswordTextInputEditText and MaskedEditText take an attribute set as their second argument,
     * which blankAttributes supplies for these views made in code.
     */
    val edScheduleTime by lazy { PasswordTextInputEditText(root.context, blankAttributes(root.context)) }
    val edStartValue by lazy { AlertField(root.context) }
    val edValue by lazy { AlertField(root.context) }
    /**
     * editTextFrom, editTextTime, editTextTo and the from, to and hour fields are MaskedEditText,
     * so setTextWatcher above works on them.
     */
    val editTextFrom by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val editTextMax by lazy { AlertField(root.context) }
    val editTextMin by lazy { AlertField(root.context) }
    val editTextTime by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val editTextTo by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val editTextValue by lazy { PasswordTextInputEditText(root.context, blankAttributes(root.context)) }
    val etFromTime by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etMaxValue by lazy { AlertField(root.context) }
    val etMinValue by lazy { AlertField(root.context) }
    val etRangeFrom by lazy { PasswordTextInputEditText(root.context, blankAttributes(root.context)) }
    val etRangeTo by lazy { PasswordTextInputEditText(root.context, blankAttributes(root.context)) }
    val etScheduleHour by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etTextFrom by lazy { PasswordTextInputEditText(root.context, blankAttributes(root.context)) }
    val etTextTo by lazy { PasswordTextInputEditText(root.context, blankAttributes(root.context)) }
    val etThresholdFrom by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etThresholdTo by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etTimedFrom by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etTimedTo by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etToTime by lazy { MaskedEditText(root.context, blankAttributes(root.context)) }
    val etValue by lazy { AlertField(root.context) }
    val firstView by lazy { AlertField(root.context) }
    val highValue by lazy { AlertField(root.context) }
    /**
     * ivInfo and label are plain platform views.
     */
    val ivInfo by lazy { ImageView(root.context) }
    val label by lazy { TextView(root.context) }
    val layoutRpmLimit by lazy { AlertField(root.context) }
    val layoutScheduleDetails by lazy { AlertField(root.context) }
    val limitCheckGroup by lazy { AlertField(root.context) }
    val limitOptions by lazy { AlertField(root.context) }
    val limitTypeRadio by lazy { AlertField(root.context) }
    val limitValue by lazy { AlertField(root.context) }
    val limitValueField by lazy { AlertField(root.context) }
    val lowValue by lazy { AlertField(root.context) }
    val maxEditText by lazy { AlertField(root.context) }
    val maxValue by lazy { AlertField(root.context) }
    val maximumInput by lazy { AlertField(root.context) }
    val minEditText by lazy { AlertField(root.context) }
    val minLimitField by lazy { AlertField(root.context) }
    val minValue by lazy { AlertField(root.context) }
    val minimumInput by lazy { AlertField(root.context) }
    val modeRadio by lazy { AlertField(root.context) }
    val onOffRadio by lazy { AlertField(root.context) }
    val optionValue by lazy { AlertField(root.context) }
    val percentValue by lazy { AlertField(root.context) }
    /**
     * Names that read like radio groups, such as radioGroup and rgMinMax, are AlertFields like the
     * rest.
     */
    val radioGroup by lazy { AlertField(root.context) }
    val rdEtValue by lazy { AlertField(root.context) }
    val rdTvCondition by lazy { AlertField(root.context) }
    val rdTvGeofence by lazy { AlertField(root.context) }
    val rdTvGeofenceArea by lazy { AlertField(root.context) }
    val rgDualValue by lazy { AlertField(root.context) }
    val rgLimitMode by lazy { AlertField(root.context) }
    val rgMinMax by lazy { AlertField(root.context) }
    val rgNotification by lazy { AlertField(root.context) }
    val rgOptions by lazy { AlertField(root.context) }
    val rgPercentLimit by lazy { AlertField(root.context) }
    val rgPrimary by lazy { AlertField(root.context) }
    val rgSchedule by lazy { AlertField(root.context) }
    val rgSecondary by lazy { AlertField(root.context) }
    val rgSelection by lazy { AlertField(root.context) }
    val rgThreshold by lazy { AlertField(root.context) }
    val rpmValue by lazy { AlertField(root.context) }
    val secondLimitField by lazy { AlertField(root.context) }
    val secondLimitTypeRadio by lazy { AlertField(root.context) }
    val secondLimitValue by lazy { AlertField(root.context) }
    val secondView by lazy { AlertField(root.context) }
    val setValueText by lazy { AlertField(root.context) }
    val speed by lazy { AlertField(root.context) }
    val stateRadio by lazy { AlertField(root.context) }
    val thirdView by lazy { AlertField(root.context) }
    val thresholdValue by lazy { AlertField(root.context) }
    val timedValue by lazy { AlertField(root.context) }
    val tripModeRadio by lazy { AlertField(root.context) }
    val tvDualValueSummary by lazy { AlertField(root.context) }
    val tvNotificationValue by lazy { AlertField(root.context) }
    val tvRangeCondition by lazy { AlertField(root.context) }
    val tvScheduleTitle by lazy { AlertField(root.context) }
    val tvSelectedItems by lazy { AlertField(root.context) }
    val tvSelectionFrom by lazy { AlertField(root.context) }
    val tvSelectionTo by lazy { AlertField(root.context) }
    val tvSummary by lazy { AlertField(root.context) }
    val tvTextFrom by lazy { AlertField(root.context) }
    val tvTextTo by lazy { AlertField(root.context) }
    val tvTimeCondition by lazy { AlertField(root.context) }
    val valueInput by lazy { AlertField(root.context) }
}
