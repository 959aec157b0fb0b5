package welratec.trakzee.reports.addalert

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TimePicker
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import com.welratec.report.detail.core.ReportRadioButton
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.FilterDialog2
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.ui.binding.ActivityAddAlertBinding
import dialog.ValueInfoDialog
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.POITypeBean
import app.map.DateFormatter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>() , TextWatcher , DateTimePickerDialog.BackPressListener{

    private var userId: String? = null
    private var alertCategory = 0
    private var alertTypeId = "0"
    private var alertType: String? = null
    private var alertDescription = ""
    private var alertIdNumber = 0
    private var alertIdValue = "0"
    private var geofenceId: String? = null
    private var fallbackPoiId: String? = null
    private var fromTime: String? = null
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar

    private var timeFormat: String

    private var poiTypes: ArrayList<POITypeBean> = ArrayList()
    private var alertPois: ArrayList<AlertPOIBean> = ArrayList()
    private var alertTypeDialog: SelectionDialog? = null
    private var alertText: String
    private var betweenValue: String
    private var betweenNotBetweenDialog: SelectionDialog? = null
    private var zoneDialog: MultiSelectDialog? = null
    private var branchDialog: SelectionDialog? = null
    private var companyDialog: SelectionDialog? = null
    private var emailDialog: FilterDialog2? = null

    private var actionPicker: DateTimePickerDialog? = null
    private val dateTimeFormatPattern: String

    private lateinit var alertSaveBean: AddAlertSaveBean

    private var progressHud3: KProgressHUD? = null

    private var reportUnit: String

    // Shows the low battery limit only for the "less than" option and rebuilds the alert description
    private fun onLowBatteryConditionChanged(group: RadioGroup, checkedId: Int) {
        try {
            // The limit is hidden before the switch, so a tag other than 0 or 1 still leaves the
            // limit field hidden.
            binding.panelExternalLowBattery.layoutLowBatteryLimit.visibility = View.GONE
            // A cleared group passes checkedId -1, so findViewById returns null and reading its
            // tag throws. A tag that is not an Int throws too. The catch below logs either case
            // and leaves the panel and description as they were.
            when (group.findViewById<ReportRadioButton>(checkedId).tag as Int) {
                0 -> {
                    binding.panelExternalLowBattery.layoutLowBatteryLimit.visibility = View.GONE
                    binding.tvAlertDescription.setValueText(
                        "${binding.tvAlertType.getValueText()} ${getString(R.string.event)}"
                    )
                }
                1 -> {
                    binding.panelExternalLowBattery.layoutLowBatteryLimit.visibility = View.VISIBLE
                    val description = alertTextHelper.buildMaskedLimitText(
                        binding.tvAlertType.getValueText().toString(),
                        binding.panelExternalLowBattery.etLowExtrlBtryValue,
                        getString(R.string.less_than),
                        "(" + getString(R.string.percentage) + ")"
                    )
                    binding.tvAlertDescription.setValueText(description)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tag 0 hides the percent field and uses the plain event description. Tag 1 shows the field
     * and describes a "less than" percentage limit. Any other tag changes nothing.
     */
    private fun onPercentConditionChanged(group: RadioGroup, checkedId: Int) {
        try {
            when (group.findViewById<ReportRadioButton>(checkedId).tag as Int) {
                0 -> {
                    binding.panelPercentLimit.percentValue.visibility = View.GONE
                    binding.tvAlertDescription.setValueText(
                        "${binding.tvAlertType.getValueText()} ${getString(R.string.event)}"
                    )
                }
                1 -> {
                    binding.panelPercentLimit.percentValue.visibility = View.VISIBLE
                    val description = alertTextHelper.buildLimitText(
                        binding.tvAlertType.getValueText().toString(),
                        binding.panelPercentLimit.percentValue.valueEditText!!,
                        getString(R.string.less_than),
                        "(" + getString(R.string.percentage) + ")"
                    )
                    binding.tvAlertDescription.setValueText(description)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the handlers above, every tag other than 0 counts as the limit case and shows the RPM
     * field.
     */
    private fun onAcceleratorConditionChanged(group: RadioGroup, checkedId: Int) {
        try {
            if (group.findViewById<ReportRadioButton>(checkedId).tag as Int == 0) {
                binding.panelAcceleratorPedal.layoutRpmLimit.visibility = View.GONE
                binding.tvAlertDescription.setValueText(
                    "${binding.tvAlertType.getValueText()} ${getString(R.string.accelator_pedal_positon)}"
                )
            } else {
                binding.panelAcceleratorPedal.layoutRpmLimit.visibility = View.VISIBLE
                val description = alertTextHelper.buildLimitText(
                    binding.tvAlertType.getValueText().toString(),
                    binding.panelAcceleratorPedal.rpmValue.valueEditText!!,
                    getString(R.string.less_than),
                    "(" + getString(R.string.rpm) + ")"
                )
                binding.tvAlertDescription.setValueText(description)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the option tagged 0 drives the extra value field. Unchecking it also empties the field,
     * so a hidden value is not kept.
     */
    private fun onOptionCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.tag == 0) {
            if (isChecked) {
                binding.panelOptions.optionValue.visibility = View.VISIBLE
            } else {
                binding.panelOptions.optionValue.visibility = View.GONE
                binding.panelOptions.optionValue.setValueText("")
            }
        }
    }

    /**
     * Tag 0 shows the limit value and its options. Any other tag hides both.
     */
    private fun onLimitOptionChanged(group: RadioGroup, checkedId: Int) {
        try {
            if (group.findViewById<ReportRadioButton>(checkedId).tag as Int == 0) {
                binding.panelLimitType.limitValue.visibility = View.VISIBLE
                binding.panelLimitType.limitOptions.visibility = View.VISIBLE
            } else {
                binding.panelLimitType.limitValue.visibility = View.GONE
                binding.panelLimitType.limitOptions.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // "Less than" disables and clears the first two check options, "greater than" enables them
    private fun onLimitTypeChanged(group: RadioGroup, checkedId: Int) {
        val tag = group.findViewById<ReportRadioButton>(checkedId).tag
        // The tag is Any?, so this compares it with a boxed Int. A tag that is neither 0 nor 1
        // leaves limitType as it was.
        if (tag == 0) {
            alertSaveBean.limitType = "LESSTHAN"
            binding.panelLimitType.limitCheckGroup.getItemAt(0).setEnabled(false)
            binding.panelLimitType.limitCheckGroup.getItemAt(1).setEnabled(false)
            // These are unchecked after being disabled, so a disabled option cannot stay selected
            // and be read later.
            binding.panelLimitType.limitCheckGroup.getItemAt(0).setChecked(false)
            binding.panelLimitType.limitCheckGroup.getItemAt(1).setChecked(false)
        } else if (tag == 1) {
            alertSaveBean.limitType = "GREATERTHAN"
            binding.panelLimitType.limitCheckGroup.getItemAt(0).setEnabled(true)
            binding.panelLimitType.limitCheckGroup.getItemAt(1).setEnabled(true)
        }
        // This runs for every tag, so changing the limit type always collapses the value and
        // options until the limit mode is chosen again.
        binding.panelLimitType.limitValue.visibility = View.GONE
        binding.panelLimitType.limitOptions.visibility = View.GONE
    }

    /**
     * Only hour and minute change; the date and seconds already in startCal are kept. The label is
     * formatted with timeFormat in the device locale.
     */
    private fun onStartTimeSet(picker: TimePicker, hourOfDay: Int, minute: Int) {
        startCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        startCal.set(Calendar.MINUTE, minute)
        binding.tvStartTime.setValueText(
            SimpleDateFormat(timeFormat, Locale.getDefault()).format(startCal.time)
        )
    }

    private fun onEndTimeSet(picker: TimePicker, hourOfDay: Int, minute: Int) {
        endCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        endCal.set(Calendar.MINUTE, minute)
        binding.tvEndTime.setValueText(
            SimpleDateFormat(timeFormat, Locale.getDefault()).format(endCal.time)
        )
    }

    private fun onIdleValueInfoClick(view: View) {
        ValueInfoDialog(
            this,
            binding.panelIdle.tvIdleValue.text.toString(),
            getString(R.string.add_alert_idle_value_label_value)
        ).show()
    }

    private fun onScheduleTimeClick(view: View) {
        showSchedulePicker(view)
    }

    // Picks a date and then a time for the schedule field, starting from the current calendar value
    private fun showSchedulePicker(view: View) {

        // Only the schedule field opens the pickers; other views are ignored.
        if (view.id == R.id.ed_schedule_time) {
            try {
                // Both pickers open at the values currently held in calendarFrom.
                val day = calendarFrom.get(Calendar.DATE)
                val month = calendarFrom.get(Calendar.MONTH)
                val year = calendarFrom.get(Calendar.YEAR)
                val hourOfDay = calendarFrom.get(Calendar.HOUR_OF_DAY)
                val minute = calendarFrom.get(Calendar.MINUTE)

                // These are vars because the picker callbacks below assign them after this method
                // has returned.
                var date: String? = null
                var time: String? = null

                // The date callback writes into calendarFrom straight away. If the following time
                // dialog is dismissed, the new date stays while the field text stays unchanged.
                val datePickerDialog = DatePickerDialog(this , { _ , year1 , month1 , dayOfMonth ->
                    calendarFrom.set(Calendar.YEAR , year1)
                    // DatePicker months are 0-based like Calendar.MONTH, so month1 is stored
                    // without adjustment.
                    calendarFrom.set(Calendar.MONTH , month1)
                    calendarFrom.set(Calendar.DAY_OF_MONTH , dayOfMonth)
                    date = DateFormatter.formatMillis("dd-MM-yyyy" , calendarFrom.timeInMillis)
                    val timePickerDialog = TimePickerDialog(this , { _ , hourOfDay , minute ->
                        calendarFrom.set(Calendar.HOUR_OF_DAY , hourOfDay)
                        calendarFrom.set(Calendar.MINUTE , minute)
                        time = DateFormatter.formatMillis("HH:mm" , calendarFrom.timeInMillis)
                        // The text joins the two parts as "dd-MM-yyyy HH:mm", the same pattern
                        // resetFields passes for this field.
                        binding.panelSchedule.edScheduleTime.setText(DateFormatter.formatDateText("$date $time" , calendarFrom.timeInMillis))

                    } , hourOfDay , minute , true)
                    timePickerDialog.show()
                } , year , month , day)

                // The lower bound is calendarFrom as it stands when the picker opens. Each pick
                // moves calendarFrom, so a later opening cannot go back before the last chosen
                // date.
                datePickerDialog.datePicker.minDate = calendarFrom.timeInMillis

                datePickerDialog.show()

            } catch (e: Exception) {
                e.printStackTrace()

            }

        }
    }

    // Clears every alert input back to its default state
    private fun resetFields() {

        binding.panelNotification.rgNotification.reset()
        binding.panelDeliveryMode.rgOptions.reset()

        binding.panelRepeatMode.rgOptions.reset()
        binding.panelPriority.rgOptions.reset()

        binding.panelNotifyVia.rgOptions.reset()

        binding.panelAlertScope.rgOptions.reset()
        binding.panelSeverity.rgOptions.reset()

        binding.panelToggles.rgPrimary.reset()
        binding.panelToggles.rgSecondary.reset()

        binding.panelMinMax.rgMinMax.reset()

        binding.panelSelection.rgSelection.reset()

        binding.panelDualValue.rgDualValue.reset()

        binding.panelSchedule.rgSchedule.reset()
        binding.panelPercentLimit.rgPercentLimit.reset()


        binding.panelExternalLowBattery.rgLowBattery.reset()

        binding.panelThreshold.rgThreshold.reset()

        binding.panelScheduleMode.rgOptions.reset()
        binding.panelLimitType.limitOptions.reset()
        binding.panelLimitType.rgLimitMode.reset()

        binding.panelLimitType.limitOptions.reset()
        // Picker bounds follow calendarFrom, so after a reset nothing earlier than it can be
        // selected.
        actionPicker?.setMinimumDate(Date(calendarFrom.timeInMillis))
        actionPicker?.setSelectedDate(Date(calendarFrom.timeInMillis))

        binding.panelSchedule.layoutScheduleDetails.visibility = View.GONE
        binding.panelSchedule.tvScheduleTitle.text = getString(R.string.schedule_time)
        binding.panelValueRange.tvRangeCondition.setValueText(getString(R.string.between))
        binding.panelTimeRange.tvTimeCondition.setValueText(getString(R.string.between))
        // This is kept in step with the "between" labels set just above, so the stored condition
        // matches what is shown.
        betweenValue = "BETWEEN"

        setTextFieldState(binding.panelValue.valueInput.valueEditText , "" , true)
        setTextFieldState(binding.panelCount.countInput.valueEditText , "" , true)
        setTextFieldState(binding.panelPercentLimit.percentValue.valueEditText , "" , true)

        setMaskedFieldState(binding.panelIdle.etIdleTime , "" , true)
        setPasswordFieldState(binding.panelSchedule.edScheduleTime , "dd-MM-yyyy HH:mm" , true)
        setMaskedFieldState(binding.panelSchedule.etScheduleHour , "HH:mm" , true)
        setTextFieldState(binding.panelDuration.durationInput.valueEditText , "" , true)

        setTextFieldState(binding.panelThreshold.thresholdValue.valueEditText , "" , true)

        setPasswordFieldState(binding.panelValueRange.etRangeFrom , "" , true)
        setPasswordFieldState(binding.panelValueRange.etRangeTo , "" , true)
        setMaskedFieldState(binding.panelTimeRange.etFromTime , dateTimeFormatPattern , true)
        setMaskedFieldState(binding.panelTimeRange.etToTime , dateTimeFormatPattern , true)

        setTextFieldState(binding.panelMinMax.minValue.valueEditText , "" , true)
        setTextFieldState(binding.panelMinMax.maxValue.valueEditText , "" , true)

        setMaskedFieldState(binding.panelTimedValue.etTimedFrom , dateTimeFormatPattern , true)
        setMaskedFieldState(binding.panelTimedValue.etTimedTo , dateTimeFormatPattern , true)
        setTextFieldState(binding.panelTimedValue.timedValue.valueEditText , "" , true)
        setTextFieldState(binding.panelTimedThreshold.thresholdValue.valueEditText , "" , true)
        setMaskedFieldState(binding.panelTimedThreshold.etThresholdFrom , dateTimeFormatPattern , true)
        setMaskedFieldState(binding.panelTimedThreshold.etThresholdTo , dateTimeFormatPattern , true)

        setTextFieldState(binding.panelDualValue.lowValue.valueEditText , "" , true)
        setTextFieldState(binding.panelDualValue.highValue.valueEditText , "" , true)

        setPasswordFieldState(binding.panelTextRange.etTextFrom , "" , true)
        setPasswordFieldState(binding.panelTextRange.etTextTo , "" , true)

        binding.panelSummary.tvSummary.setValueText("")
        binding.panelSelection.tvSelectionFrom.setValueText("")
        binding.panelSelection.tvSelectionTo.setValueText("")
        binding.panelDualValue.tvDualValueSummary.setValueText("")
        binding.panelDualValue.lowValue.setValueText("")
        binding.panelTextRange.tvTextFrom.setValueText("")
        binding.panelTextRange.tvTextTo.setValueText("")
        binding.panelSelectedItems.tvSelectedItems.setValueText("")
        binding.panelNotification.tvNotificationValue.setValueText("")

        // The low battery field gets the "00.00" pattern, unlike the plain fields around it, which
        // get an empty string.
        setMaskedFieldState(binding.panelExternalLowBattery.etLowExtrlBtryValue , "00.00" , true)
        setTextFieldState(binding.panelExternalLowBattery.lowBatteryInput.valueEditText , "" , true)

        setTextFieldState(binding.panelMinimum.minimumInput.valueEditText , "" , true)
        setTextFieldState(binding.panelMaximum.maximumInput.valueEditText , "" , true)

        setTextFieldState(binding.panelLimitType.limitValue.valueEditText , "" , true)
        setTextFieldState(binding.panelLimitType.secondLimitValue.valueEditText , "" , true)

        // These are cleared to empty strings rather than null.
        geofenceId = ""
        fallbackPoiId = ""
        fromTime = ""

        // Lookup data is reloaded only while the POI type list is still empty, so a reset after a
        // successful load does not fetch it again.
        if (poiTypes.isEmpty()) {
            refreshMainData()
        }



    }

}
