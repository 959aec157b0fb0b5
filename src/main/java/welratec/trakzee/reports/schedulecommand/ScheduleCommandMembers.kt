package welratec.trakzee.reports.schedulecommand

import android.text.InputFilter
import android.widget.EditText
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.SelectionDialog
import app.map.AppUtils
import app.map.MapSettings
import app.ui.binding.ActivityScheduleCommandDetailBinding
import com.welratec.report.detail.componentes.ReportDetailTextView
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.network.MobileServiceApi
import java.util.Date

/** The names the scheduled command form uses for members declared under other names. */
val ActivityScheduleCommandDetailBinding.rdTvCompany get() = companyTextView

val ActivityScheduleCommandDetailBinding.rdTvDeviceType get() = deviceTypeTextView

val ActivityScheduleCommandDetailBinding.rdRbSmsGprs get() = smsGprsRadioButton

val MapSettings.projectId: Int get() = selectedProjectId

val MapSettings.languageCode: String get() = appLanguage

val BaseActivity<*>.appUtils: AppUtils get() = appHelper

var SpinnerItem.checked: Boolean
    get() = isChecked
    set(value) { isChecked = value }

fun SelectionDialog.name(): String = getSelectedText()

fun ReportDetailTextView.setDisabled(disabled: Boolean) = setLocked(disabled, true)

fun EditText.addInputFilter(filter: InputFilter) {
    filters = filters + filter
}

fun DateTimePickerDialog.setDialogTitle(title: String) = setTitle(title)

fun DateTimePickerDialog.setDateSelectListener(listener: DateTimePickerDialog.BackPressListener, maxRangeDays: Int) =
    setListener(listener, maxRangeDays)

fun DateTimePickerDialog.setDates(from: java.util.Calendar, to: java.util.Calendar) = setSelectedRange(from, to)

/** No upper bound (a hundred years ahead) when the date is null. */
fun DateTimePickerDialog.setMaxDate(date: Date?) =
    setMaxDate(date ?: java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, 100) }.time)

/** The validity choices (the first 16 hour entries) or the hourly choices (the first 61). */
fun AppUtils.executionTimeListFor(hours: ArrayList<SpinnerItem>, isValidity: Boolean): ArrayList<SpinnerItem> =
    ArrayList(hours.take(if (isValidity) 16 else 61))

/** The days of a month, 1 to 31. */
fun AppUtils.getExecutionTimeListFor(): ArrayList<SpinnerItem> =
    ArrayList((1..31).map { SpinnerItem(it.toString(), it.toString()) })

fun MobileServiceApi.insertScheduleCommandData(data: String, action: String, entityId: String, projectId: Int) =
    saveCommandSchedule(data, action, entityId, "2745", "Detail", projectId.toString())

fun MobileServiceApi.getCompanies(userId: Int, screenId: String, action: String, screenType: String, projectId: Int, entityId: Int) =
    getCompanyRights(userId, screenId, action, screenType, projectId.toString(), entityId)

fun MobileServiceApi.getDeviceTypes(companyId: String) = fetchDeviceTypes(companyId)

fun MobileServiceApi.getDeviceCommands(userId: Int, companyId: String, deviceType: Int) = getDeviceCommand(userId, companyId, deviceType)

fun MobileServiceApi.getVehicles(userId: Int, companyId: String, deviceType: Int) = fetchDeviceBasedVehicles(userId, companyId, deviceType)

fun MobileServiceApi.getScheduleCommandDetail(scheduleCommandId: Int) = getData(scheduleCommandId)

fun MobileServiceApi.getScheduleCommandRawData(languageCode: String) = getRawData(languageCode)
