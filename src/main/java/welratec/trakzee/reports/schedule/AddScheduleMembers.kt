/*
 * Mostly one-line forwards that give the schedule form its own names for members of BaseActivity,
 * MapSettings, MobileServiceApi, the dialogs and ReportDetailRadioButton, passing arguments
 * through unchanged. setShowTimeOnly combines two picker calls, and getRadioButton looks an option
 * up by its tag.
 */
package welratec.trakzee.reports.schedule

import android.widget.RadioButton
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.map.MapSettings
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import welratec.trakzee.network.MobileServiceApi

/** The names the schedule form uses for members declared under other names. */
fun BaseActivity<*>.hideProgressDialog() = toggleProgress(false)

/**
 * getUserType returns subAction as it stands.
 */
fun MapSettings.getUserType(): String = subAction

fun MapSettings.getProjectId(): Int = selectedProjectId

/**
 * All six arguments pass through in the same order; subAction may be null.
 */
fun MobileServiceApi.getCompanyList(userId: Int, screenId: String, action: String, screenType: String, subAction: String?, entityId: Int) =
    getCompanyRights(userId, screenId, action, screenType, subAction, entityId)

fun MobileServiceApi.getBranchList(userId: Int, companyId: String?) = getBranch(userId, companyId)

fun MobileServiceApi.getVehicleList(userId: Int, companyId: String?, branchId: String?) = getVehicleData(userId, companyId, branchId)

fun MobileServiceApi.manageScheduleReport(data: String) = saveSchedule(data)

fun MultiSelectDialog.setActionBarTitleLabel(title: String) = setTitle(title)

fun SelectionDialog.setDialogTitle(title: String) = setTitle(title)

fun SelectionDialog.getSelectedName(): String = getSelectedText()

fun ReportDetailRadioButton.setRadioItems(labels: List<String>) = setItemList(labels)

fun ReportDetailRadioButton.setCheckedPosition(position: Int, checked: Boolean) = setCheckedAt(position, checked)

/** The option at a position (the options are tagged with their index). */
fun ReportDetailRadioButton.getRadioButton(position: Int): RadioButton = findViewWithTag(position)

/** A time of day only: one date, hours and minutes. */
fun DateTimePickerDialog.setShowTimeOnly(timeOnly: Boolean) {
    // true turns single date mode on and hides the day header, leaving only the time; false turns
    // single date mode off and shows the days.
    setSingleDateMode(timeOnly)
    setDisplayDays(!timeOnly)
}

/**
 * maxRangeDays passes through to setListener untouched.
 */
fun DateTimePickerDialog.setOnDateTimeListener(listener: DateTimePickerDialog.BackPressListener, maxRangeDays: Int) =
    setListener(listener, maxRangeDays)

fun DateTimePickerDialog.dismissPicker() = dismissDialog()

fun DateTimePickerDialog.showPicker() = showDialog()
