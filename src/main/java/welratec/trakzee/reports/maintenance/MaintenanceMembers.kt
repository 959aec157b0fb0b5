package welratec.trakzee.reports.maintenance

import app.filter.BaseBindingAdapter
import app.filter.DateTimePickerDialog
import app.map.MapSettings
import com.google.gson.JsonElement
import com.welratec.report.detail.componentes.ReportDetailTextView
import params.RequestParams
import welratec.trakzee.network.MobileServiceApi
import java.util.Calendar
import java.util.Date

/** The names the maintenance form uses for members declared under other names. */
val MapSettings.languageCode: String get() = appLanguage

val MapSettings.dateFormat: String get() = userDateFormat

val <T> BaseBindingAdapter<T, *>.items: ArrayList<T> get() = getItems()

/** The field is locked while isEnable is set (a chosen or absent value); isDraw also hides its arrow. */
fun ReportDetailTextView.enable(isEnable: Boolean, isDraw: Boolean) = setLocked(isEnable, isDraw)

fun RequestParams.containsKey(key: String) = has(key)

fun RequestParams.getValue(key: String): JsonElement = get(key)

fun JsonElement.asLong(): Long = getAsLong()

fun JsonElement.asBoolean(): Boolean = getAsBoolean()

fun MobileServiceApi.saveMaintenance(params: RequestParams) = addEditMaintenance(params)

fun MobileServiceApi.getCompanyList(userId: Int) = getCompanyRights(userId)

fun MobileServiceApi.getMaintenanceModes(params: RequestParams) = getMaintenanceMode(params)

fun MobileServiceApi.getVehicleList(params: RequestParams) = getVehicleByMaintenance(params)

fun MobileServiceApi.getVehicleMaintenanceDates(params: RequestParams) = fetchVehicleMaintenanceDate(params)

fun MobileServiceApi.getVehicleStatus(params: RequestParams) = isVehicleInMaintenance(params)

/** The header with the days to pick. */
fun DateTimePickerDialog.setHeaderVisible(visible: Boolean) = setDisplayDays(visible)

/** Without future dates the latest date is now; setMaxDate may widen it afterwards. */
fun DateTimePickerDialog.setFutureEnabled(enabled: Boolean) {
    if (!enabled) setMaxDate(Date())
}

/** Without past dates the earliest date is now; setMinDate may widen it afterwards. */
fun DateTimePickerDialog.setPastEnabled(enabled: Boolean) {
    if (!enabled) setMinDate(Date())
}

/** No lower bound when the date is null. */
fun DateTimePickerDialog.setMinDate(date: Date?) = setMinDate(date ?: Date(0))

/** No upper bound (a hundred years ahead) when the date is null. */
fun DateTimePickerDialog.setMaxDate(date: Date?) =
    setMaxDate(date ?: Calendar.getInstance().apply { add(Calendar.YEAR, 100) }.time)

fun DateTimePickerDialog.showPicker(listener: DateTimePickerDialog.BackPressListener, maxRangeDays: Int) =
    setListener(listener, maxRangeDays)

fun DateTimePickerDialog.setRange(from: Calendar, to: Calendar) = setSelectedRange(from, to)

fun DateTimePickerDialog.update() = showDialog()

val DateTimePickerDialog.isShowing: Boolean get() = isShowing()

fun DateTimePickerDialog.dismiss() = dismissDialog()
