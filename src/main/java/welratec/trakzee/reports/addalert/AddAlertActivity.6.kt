package welratec.trakzee.reports.addalert

import android.text.Editable
import android.text.TextWatcher
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityAddAlertBinding
import app.map.AppUtils

/**
 * One instance serves as the TextWatcher for every threshold field on the screen, so each callback
 * has to work out which field fired before it can build the description. It also receives the
 * back-press callback from the date/time picker.
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher,
    DateTimePickerDialog.BackPressListener {
    /**
     * Stays false until the screen is opened for an existing alert. Together with alertLoaded it
     * decides whether back asks for confirmation.
     */
    private var isEditMode = false
    /**
     * Stays false until the existing alert's values have been filled in. Until then, back leaves
     * at once even in edit mode.
     */
    private var alertLoaded = false
    /**
     * Every branch below starts the description from this name. While it is still empty,
     * descriptions have no name prefix, and an unmatched edit leaves the description empty.
     */
    private var alertName = ""
    /**
     * Only the idle and night-driving branches read this. It must be assigned before either field
     * can be edited, or reading the lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var dateTimeFormatPattern: String

    /**
     * Intentionally empty. The description only needs the final text, which afterTextChanged
     * provides.
     */
    override fun beforeTextChanged(
        sequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    // Builds the alert description from whichever input field was just edited
    override fun afterTextChanged(editable: Editable) {
        // Each check compares the hash code of a field's current text with that of the edited
        // Editable, so the first field in this chain whose hash matches is taken as the source.
        // Checks run in the order written, and a later field is never tried once an earlier one
        // matches. Reordering branches changes which description wins when two hashes coincide. If
        // getValueEditText() returns null, the safe call gives a null text, whose hashCode() in
        // Kotlin is 0.
        val valueText =
            when (binding.panelAbnormalHalt.edValue.getValueEditText()?.text.hashCode()) {
                // Abnormal halt is described as greater than the entered value, with the minutes
                // label as unit suffix.
                editable.hashCode() -> {
                    // abnormalHalt
                    appHelper.formatValueText(
                        alertName,
                        binding.panelAbnormalHalt.edValue.getValueEditText()!!,
                        getString(R.string.greater_than),
                        "(${getString(R.string.minutes)})"
                    )
                }
                else -> {
                    // Reached only when the abnormal-halt check did not match. Low battery is
                    // described as less than the value, with the percentage label as unit.
                    when (binding.panelLowBattery.edValue.getValueEditText()?.text.hashCode()) {
                        editable.hashCode() -> {
                            // lowBattery
                            appHelper.formatValueText(
                                alertName,
                                binding.panelLowBattery.edValue.getValueEditText()!!,
                                getString(R.string.less_than),
                                "(${getString(R.string.percentage)})"
                            )
                        }
                        else -> {
                            // Here the idle field is a plain edit text, not a value wrapper, so
                            // its text is read directly and formatFieldText is used. The helper is
                            // given " (" as suffix, and the pattern and closing bracket are
                            // appended afterwards. For example, with pattern "HH:mm" the result
                            // ends in " (HH:mm)".
                            when (binding.panelIdle.edMinutesIdle.text!!.hashCode()) {
                                editable.hashCode() -> {
                                    // idle
                                    appHelper.formatFieldText(
                                        alertName,
                                        binding.panelIdle.edMinutesIdle,
                                        getString(R.string.greater_than),
                                        " ("
                                    ) + dateTimeFormatPattern + ")"
                                }
                                else -> {
                                    // Fuel uses less than with no unit suffix.
                                    when (binding.panelFuel.edValue.getValueEditText()?.text.hashCode()) {
                                        editable.hashCode() -> {
                                            // fuel
                                            appHelper.formatValueText(
                                                alertName, binding.panelFuel.edValue.getValueEditText()!!,
                                                getString(R.string.less_than), ""
                                            )
                                        }
                                        else -> {
                                            // The above-value field uses greater than with no unit
                                            // suffix.
                                            when (binding.panelAboveValue.edValue.getValueEditText()?.text.hashCode()) {
                                                editable.hashCode() -> {
                                                    // Only this field's own text is described here. No
                                                    // range is built.
                                                    appHelper.formatValueText(
                                                        alertName,
                                                        binding.panelAboveValue.edValue.getValueEditText()!!,
                                                        getString(R.string.greater_than),
                                                        ""
                                                    )
                                                }
                                                else -> {
                                                    // Start and end temperature both lead to the same
                                                    // call with both fields. Editing either end
                                                    // therefore rebuilds a description of the whole
                                                    // range. The operator word comes from the condition
                                                    // selector, not from a fixed string, and "(c)" is
                                                    // the unit suffix.
                                                    when (binding.panelTemperature.edStartTemp.text!!.hashCode()) {
                                                        editable.hashCode() -> {
                                                            // temperature
                                                            appHelper.formatPasswordRangeText(
                                                                this, alertName,
                                                                binding.panelTemperature.edCondition.getValueText()!!,
                                                                binding.panelTemperature.edStartTemp,
                                                                binding.panelTemperature.edEndTemp,
                                                                "(c)"
                                                            )
                                                        }
                                                        else -> {
                                                            // End temperature repeats the start-temperature call
                                                            // exactly. A change to one branch must be mirrored
                                                            // here, or the description will depend on which end
                                                            // was edited last.
                                                            when (binding.panelTemperature.edEndTemp.text!!.hashCode()) {
                                                                editable.hashCode() -> {
                                                                    // temperature
                                                                    appHelper.formatPasswordRangeText(
                                                                        this, alertName,
                                                                        binding.panelTemperature.edCondition.getValueText()!!,
                                                                        binding.panelTemperature.edStartTemp,
                                                                        binding.panelTemperature.edEndTemp,
                                                                        "(c)"
                                                                    )
                                                                }
                                                                else -> {
                                                                    // Night-driving start and end both build the range
                                                                    // text from the selected condition. The unit is the
                                                                    // date/time pattern in brackets, e.g. "(HH:mm)" when
                                                                    // the pattern is "HH:mm". This reads the lateinit
                                                                    // pattern.
                                                                    when (binding.panelNightDriving.edStartNight.text!!
                                                                        .hashCode()) {
                                                                        editable.hashCode() -> {
                                                                            // nightDriving
                                                                            appHelper.formatMaskedRangeText(
                                                                                this, alertName,
                                                                                binding.panelNightDriving.edCondition.getValueText()!!,
                                                                                binding.panelNightDriving.edStartNight,
                                                                                binding.panelNightDriving.edEndNight,
                                                                                "($dateTimeFormatPattern)"
                                                                            )
                                                                        }
                                                                        else -> {
                                                                            // End of the night-driving range. It must stay
                                                                            // identical to the start branch above so both edits
                                                                            // give the same description.
                                                                            when (binding.panelNightDriving.edEndNight.text!!
                                                                                .hashCode()) {
                                                                                editable.hashCode() -> {
                                                                                    // nightDriving
                                                                                    appHelper.formatMaskedRangeText(
                                                                                        this, alertName,
                                                                                        binding.panelNightDriving.edCondition.getValueText()!!,
                                                                                        binding.panelNightDriving.edStartNight,
                                                                                        binding.panelNightDriving.edEndNight,
                                                                                        "($dateTimeFormatPattern)"
                                                                                    )
                                                                                }
                                                                                else -> {
                                                                                    // Overspeed uses greater than with no unit suffix.
                                                                                    when (binding.panelOverSpeed.edValue.getValueEditText()?.text.hashCode()) {
                                                                                        editable.hashCode() -> {
                                                                                            // overSpeed
                                                                                            appHelper.formatValueText(
                                                                                                alertName, binding.panelOverSpeed.edValue.getValueEditText()!!,
                                                                                                getString(R.string.greater_than),
                                                                                                ""
                                                                                            )
                                                                                        }
                                                                                        else -> {
                                                                                            // Geofence overstay uses greater than with the
                                                                                            // minutes label in brackets as unit.
                                                                                            when (binding.panelFenceOverStay.edValue.getValueEditText()?.text.hashCode()) {
                                                                                                editable.hashCode() -> {
                                                                                                    // geofence Overstay
                                                                                                    appHelper.formatValueText(
                                                                                                        alertName,
                                                                                                        binding.panelFenceOverStay.edValue.getValueEditText()!!,
                                                                                                        getString(R.string.greater_than),
                                                                                                        "(${
                                                                                                            getString(
                                                                                                                R.string.minutes
                                                                                                            )
                                                                                                        })"
                                                                                                    )
                                                                                                }
                                                                                                else -> {
                                                                                                    // The above-limit start value is described on its
                                                                                                    // own as greater than, with no unit.
                                                                                                    when (binding.panelAboveLimit.edStartValue.getValueEditText()?.text.hashCode()) {
                                                                                                        editable.hashCode() -> {
                                                                                                            appHelper.formatValueText(
                                                                                                                alertName,
                                                                                                                binding.panelAboveLimit.edStartValue.getValueEditText()!!,
                                                                                                                getString(R.string.greater_than),
                                                                                                                ""
                                                                                                            )
                                                                                                        }
                                                                                                        else -> {
                                                                                                            // Travel distance always uses the fixed "between"
                                                                                                            // word instead of a condition selector. Either end
                                                                                                            // rebuilds the full range with no unit suffix.
                                                                                                            when (binding.panelTravelDistance.edStartTravelDistance.text!!
                                                                                                                .hashCode()) {
                                                                                                                editable.hashCode() -> {
                                                                                                                    // travelDistance
                                                                                                                    appHelper.formatMaskedRangeText(
                                                                                                                        this, alertName,
                                                                                                                        getString(R.string.between),
                                                                                                                        binding.panelTravelDistance.edStartTravelDistance,
                                                                                                                        binding.panelTravelDistance.edEndTravelDistance,
                                                                                                                        ""
                                                                                                                    )
                                                                                                                }
                                                                                                                else -> {
                                                                                                                    // Mirror of the travel-distance start branch. Both
                                                                                                                    // ends must pass the same arguments.
                                                                                                                    when (binding.panelTravelDistance.edEndTravelDistance.text!!
                                                                                                                        .hashCode()) {
                                                                                                                        editable.hashCode() -> {
                                                                                                                            // travelDistance
                                                                                                                            appHelper.formatMaskedRangeText(
                                                                                                                                this, alertName,
                                                                                                                                getString(
                                                                                                                                    R.string.between
                                                                                                                                ),
                                                                                                                                binding.panelTravelDistance.edStartTravelDistance,
                                                                                                                                binding.panelTravelDistance.edEndTravelDistance,
                                                                                                                                ""
                                                                                                                            )
                                                                                                                        }
                                                                                                                        else -> {
                                                                                                                            // Zone overtime uses formatPasswordRangeText, as
                                                                                                                            // temperature does, with a fixed "between" word and
                                                                                                                            // no unit suffix. Both ends share the same call.
                                                                                                                            when (binding.panelZoneOvertime.edStartZoneOvertime.text!!
                                                                                                                                .hashCode()) {
                                                                                                                                editable.hashCode() -> {
                                                                                                                                    // zoneOvertime
                                                                                                                                    appHelper.formatPasswordRangeText(
                                                                                                                                        this, alertName,
                                                                                                                                        getString(
                                                                                                                                            R.string.between
                                                                                                                                        ),
                                                                                                                                        binding.panelZoneOvertime.edStartZoneOvertime,
                                                                                                                                        binding.panelZoneOvertime.edEndZoneOvertime,
                                                                                                                                        ""
                                                                                                                                    )
                                                                                                                                }
                                                                                                                                else -> {
                                                                                                                                    // Mirror of the zone-overtime start branch. Keep
                                                                                                                                    // both calls identical.
                                                                                                                                    when (binding.panelZoneOvertime.edEndZoneOvertime.text!!
                                                                                                                                        .hashCode()) {
                                                                                                                                        editable.hashCode() -> {
                                                                                                                                            // zoneOvertime
                                                                                                                                            appHelper.formatPasswordRangeText(
                                                                                                                                                this, alertName,
                                                                                                                                                getString(
                                                                                                                                                    R.string.between
                                                                                                                                                ),
                                                                                                                                                binding.panelZoneOvertime.edStartZoneOvertime,
                                                                                                                                                binding.panelZoneOvertime.edEndZoneOvertime,
                                                                                                                                                ""
                                                                                                                                            )
                                                                                                                                        }
                                                                                                                                        else -> {
                                                                                                                                            // Overstay uses formatMaskedRangeText with a fixed
                                                                                                                                            // "between" word and no unit. Start and end give the
                                                                                                                                            // same description.
                                                                                                                                            when (binding.panelOverStay.edStartOverStay.text!!
                                                                                                                                                .hashCode()) {
                                                                                                                                                editable.hashCode() -> {
                                                                                                                                                    // overStay
                                                                                                                                                    appHelper.formatMaskedRangeText(
                                                                                                                                                        this, alertName,
                                                                                                                                                        getString(
                                                                                                                                                            R.string.between
                                                                                                                                                        ),
                                                                                                                                                        binding.panelOverStay.edStartOverStay,
                                                                                                                                                        binding.panelOverStay.edEndOverStay,
                                                                                                                                                        ""
                                                                                                                                                    )
                                                                                                                                                }
                                                                                                                                                else -> {
                                                                                                                                                    // Mirror of the overstay start branch.
                                                                                                                                                    when (binding.panelOverStay.edEndOverStay.text!!
                                                                                                                                                        .hashCode()) {
                                                                                                                                                        editable.hashCode() -> {
                                                                                                                                                            // overStay
                                                                                                                                                            appHelper.formatMaskedRangeText(
                                                                                                                                                                this, alertName,
                                                                                                                                                                getString(
                                                                                                                                                                    R.string.between
                                                                                                                                                                ),
                                                                                                                                                                binding.panelOverStay.edStartOverStay,
                                                                                                                                                                binding.panelOverStay.edEndOverStay,
                                                                                                                                                                ""
                                                                                                                                                            )
                                                                                                                                                        }
                                                                                                                                                        else -> {
                                                                                                                                                            // POI overstay uses greater than with the minutes
                                                                                                                                                            // label in brackets as unit.
                                                                                                                                                            when (binding.panelPoiOverStay.edValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                editable.hashCode() -> {
                                                                                                                                                                    // poiOverStay
                                                                                                                                                                    appHelper.formatValueText(
                                                                                                                                                                        alertName,
                                                                                                                                                                        binding.panelPoiOverStay.edValue.getValueEditText()!!,
                                                                                                                                                                        getString(
                                                                                                                                                                            R.string.greater_than
                                                                                                                                                                        ),
                                                                                                                                                                        "(${
                                                                                                                                                                            getString(
                                                                                                                                                                                R.string.minutes
                                                                                                                                                                            )
                                                                                                                                                                        })"
                                                                                                                                                                    )
                                                                                                                                                                }
                                                                                                                                                                else -> {
                                                                                                                                                                    // This field's text is read without a non-null
                                                                                                                                                                    // assertion, unlike the other plain edit texts
                                                                                                                                                                    // above. It goes through formatFieldText with less
                                                                                                                                                                    // than and no unit.
                                                                                                                                                                    when (binding.panelExternalLowBattery.etLowExtrlBtryValue.text
                                                                                                                                                                        .hashCode()) {
                                                                                                                                                                        editable.hashCode() -> {
                                                                                                                                                                            // externalLowBattery
                                                                                                                                                                            appHelper.formatFieldText(
                                                                                                                                                                                alertName,
                                                                                                                                                                                binding.panelExternalLowBattery.etLowExtrlBtryValue,
                                                                                                                                                                                getString(
                                                                                                                                                                                    R.string.less_than
                                                                                                                                                                                ),
                                                                                                                                                                                ""
                                                                                                                                                                            )
                                                                                                                                                                        }
                                                                                                                                                                        else -> {
                                                                                                                                                                            // The external-battery greater-than value is
                                                                                                                                                                            // described on its own, not as a range with the
                                                                                                                                                                            // less-than field above.
                                                                                                                                                                            when (binding.panelExternalLowBattery.edGreaterThanValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                editable.hashCode() -> {
                                                                                                                                                                                    // Only the greater-than field is passed, so this
                                                                                                                                                                                    // description ignores the less-than value even
                                                                                                                                                                                    // though both sit on the same panel.
                                                                                                                                                                                    appHelper.formatValueText(
                                                                                                                                                                                        alertName,
                                                                                                                                                                                        binding.panelExternalLowBattery.edGreaterThanValue.getValueEditText()!!,
                                                                                                                                                                                        getString(
                                                                                                                                                                                            R.string.greater_than
                                                                                                                                                                                        ),
                                                                                                                                                                                        ""
                                                                                                                                                                                    )
                                                                                                                                                                                }
                                                                                                                                                                                else -> {
                                                                                                                                                                                    // The freewheeling RPM value uses its own
                                                                                                                                                                                    // rpm_value_less_than wording rather than the
                                                                                                                                                                                    // generic less-than string, with no unit.
                                                                                                                                                                                    when (binding.panelFreeWheeling.edRpmValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                        editable.hashCode() -> {
                                                                                                                                                                                            // freeWheeling
                                                                                                                                                                                            appHelper.formatValueText(
                                                                                                                                                                                                alertName,
                                                                                                                                                                                                binding.panelFreeWheeling.edRpmValue.getValueEditText()!!,
                                                                                                                                                                                                getString(
                                                                                                                                                                                                    R.string.rpm_value_less_than
                                                                                                                                                                                                ),
                                                                                                                                                                                                ""
                                                                                                                                                                                            )
                                                                                                                                                                                        }
                                                                                                                                                                                        else -> {
                                                                                                                                                                                            // The freewheeling start value is described alone as
                                                                                                                                                                                            // greater than. Unlike temperature or travel
                                                                                                                                                                                            // distance, start and end are not combined into a
                                                                                                                                                                                            // range.
                                                                                                                                                                                            when (binding.panelFreeWheeling.edStartValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                                editable.hashCode() -> {
                                                                                                                                                                                                    // Only the start field is passed here, so the end
                                                                                                                                                                                                    // value never shows in this description.
                                                                                                                                                                                                    appHelper.formatValueText(
                                                                                                                                                                                                        alertName,
                                                                                                                                                                                                        binding.panelFreeWheeling.edStartValue.getValueEditText()!!,
                                                                                                                                                                                                        getString(
                                                                                                                                                                                                            R.string.greater_than
                                                                                                                                                                                                        ),
                                                                                                                                                                                                        ""
                                                                                                                                                                                                    )
                                                                                                                                                                                                }
                                                                                                                                                                                                else -> {
                                                                                                                                                                                                    // The freewheeling end value is also described alone
                                                                                                                                                                                                    // as greater than, independent of the start value.
                                                                                                                                                                                                    when (binding.panelFreeWheeling.edEndValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                                        editable.hashCode() -> {
                                                                                                                                                                                                            // Only the end field is passed, so the start value
                                                                                                                                                                                                            // never shows in this description.
                                                                                                                                                                                                            appHelper.formatValueText(
                                                                                                                                                                                                                alertName,
                                                                                                                                                                                                                binding.panelFreeWheeling.edEndValue.getValueEditText()!!,
                                                                                                                                                                                                                getString(
                                                                                                                                                                                                                    R.string.greater_than
                                                                                                                                                                                                                ),
                                                                                                                                                                                                                ""
                                                                                                                                                                                                            )
                                                                                                                                                                                                        }
                                                                                                                                                                                                        else -> {
                                                                                                                                                                                                            // Unauthorized overstay uses greater than with the
                                                                                                                                                                                                            // minutes label in brackets as unit.
                                                                                                                                                                                                            when (binding.panelUnAuthorizedOverstay.edValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                                                editable.hashCode() -> {
                                                                                                                                                                                                                    // unAuthorizedOverstay
                                                                                                                                                                                                                    appHelper.formatValueText(
                                                                                                                                                                                                                        alertName,
                                                                                                                                                                                                                        binding.panelUnAuthorizedOverstay.edValue.getValueEditText()!!,
                                                                                                                                                                                                                        getString(
                                                                                                                                                                                                                            R.string.greater_than
                                                                                                                                                                                                                        ),
                                                                                                                                                                                                                        "(${
                                                                                                                                                                                                                            getString(
                                                                                                                                                                                                                                R.string.minutes
                                                                                                                                                                                                                            )
                                                                                                                                                                                                                        })"
                                                                                                                                                                                                                    )
                                                                                                                                                                                                                }
                                                                                                                                                                                                                else -> {
                                                                                                                                                                                                                    // Unauthorized movement is the last check, using
                                                                                                                                                                                                                    // greater than with the distance label in brackets
                                                                                                                                                                                                                    // as unit. If no field matched, the chain yields "",
                                                                                                                                                                                                                    // and the let below then replaces it with the alert
                                                                                                                                                                                                                    // name alone.
                                                                                                                                                                                                                    when (binding.panelUnAuthorizedMovement.edValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                                                        editable.hashCode() -> {
                                                                                                                                                                                                                            // unAuthorizedMovement
                                                                                                                                                                                                                            appHelper.formatValueText(
                                                                                                                                                                                                                                alertName,
                                                                                                                                                                                                                                binding.panelUnAuthorizedMovement.edValue.getValueEditText()!!,
                                                                                                                                                                                                                                getString(
                                                                                                                                                                                                                                    R.string.greater_than
                                                                                                                                                                                                                                ),
                                                                                                                                                                                                                                "(${
                                                                                                                                                                                                                                    getString(
                                                                                                                                                                                                                                        R.string.distance_km
                                                                                                                                                                                                                                    )
                                                                                                                                                                                                                                })"
                                                                                                                                                                                                                            )
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        else -> ""
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.let { text ->
                if (text.equals("", true)) alertName else text
            }
        // This runs after every edit, matched or not, so the description field always reflects the
        // most recent edit. An edit to a field not listed above resets it to just the alert name.
        binding.textEditText.setValueText(valueText)
    }

    /**
     * Back first checks whether an existing alert is on screen, and only then may leaving discard
     * changes.
     */
    override fun onBackPressed() {
        // Confirmation is shown only when both flags are true. A new alert, or an edit whose data
        // has not loaded yet, exits straight away.
        if (isEditMode && alertLoaded) {
            // The activity is not finished on this path, so leaving is up to the confirmation.
            showExitConfirmation()
        } else {
            // The keyboard is hidden using the description field before the default back handling
            // runs, so this step must come before super.onBackPressed().
            AppUtils.hideKeyboard(this, binding.textEditText)
            super.onBackPressed()
        }
    }

}
