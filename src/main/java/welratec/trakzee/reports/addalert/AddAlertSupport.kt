/*
 * Adapts the alert form's calls to the classes it runs against. Extension functions rename
 * MobileServiceApi network calls, MapSettings session values and the setup calls of the selection,
 * recipient and date dialogs. Small helpers build description text, check numbers and times, and
 * reach the radio options inside a ReportDetailRadioButton. Each wrapper forwards to one existing
 * member, sometimes turning null strings into empty ones or returning fixed values, so the
 * wrappers keep no state of their own. The option helpers need the ReportDetailRadioButton to
 * contain a RadioGroup before any option is asked for.
 */
package welratec.trakzee.reports.addalert

import android.content.Context
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import org.xmlpull.v1.XmlPullParser
import welratec.trakzee.models.SpinnerItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.filter.BaseBindingAdapter
import app.map.DateFormatter
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import com.welratec.report.detail.core.ReportRadioButton
import app.adapters.MultiSelectionAdapter
import app.adapters.SingleSelectionAdapter
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.map.AppUtils
import app.map.MapSettings
import io.reactivex.Observable
import io.reactivex.Single
import listener.SelectionIntegration
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.network.MobileServiceApi
import welratec.trakzee.reports.schedule.EmailRecipientDialog
import java.util.Calendar
import java.util.Date

// The alert form's calls under the names it uses, each pointing at the declared MobileServiceApi method.

fun MobileServiceApi.getAlertDetail(userId: Int, alertId: String?): Observable<ApiResponse<AddAlertSaveBean>> =
    getEditAlertData(userId, alertId)

fun MobileServiceApi.getAlertGeofences(userId: Int, companyId: String?, alertTypeId: Int): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>> =
    fetchAlertGeofences(userId, companyId, alertTypeId)

fun MobileServiceApi.getNotificationSounds(userId: Int): Observable<ApiResponse<ArrayList<NotificationSoundBean>>> =
    getAlertSound(userId)

fun MobileServiceApi.getAlertPois(userId: Int, companyId: String?): Observable<ApiResponse<ArrayList<AlertPOIBean>>> =
    getAlertPOIData(userId, companyId)

fun MobileServiceApi.getBranches(userId: Int, companyId: String?): Observable<ApiResponse<ArrayList<BranchItem>>> =
    getBranch(userId, companyId)

fun MobileServiceApi.getVehicleList(userId: Int, companyId: String?, branchId: String?): Observable<ApiResponse<ArrayList<VehicleItems>>> =
    getVehicleData(userId, companyId, branchId)

/**
 * Null company, vehicle or branch ids are passed on as empty strings, while the user id goes
 * through unchanged.
 */
fun MobileServiceApi.getUserList(userId: Int, companyId: String?, vehicleId: String?, branchId: String?): Observable<ApiResponse<ArrayList<UserBean>>> =
    getUserData(userId, companyId ?: "", vehicleId ?: "", branchId ?: "")

fun MobileServiceApi.getCompanyData(userId: Int, screenId: String?, action: String?, screenType: String?, subAction: String?, entityId: Int): Observable<ApiResponse<ArrayList<CompanyDataItem>>> =
    getCompanyRights(userId, screenId, action, screenType, subAction, entityId)

/**
 * Unlike the list calls above, which return Observables, this one returns a Single; the mode and
 * ids go through unchanged.
 */
fun MobileServiceApi.validateAlert(userId: Int, companyId: String?, vehicleId: String?, alarmCategoryId: String?, mode: String?, alarmSpecificationId: String?): Single<ApiResponse<Any>> =
    getDuplicateVehicleAlertType(userId, companyId, vehicleId, alarmCategoryId, mode, alarmSpecificationId)

/**
 * Forwards to the eight-argument getAddAlertData overload, the same name addOrUpdateAlert uses
 * with its full argument list. Nothing here marks the call as a delete, so the mode, action and
 * ids the caller passes decide what happens.
 */
fun MobileServiceApi.deleteRecord(mode: String?, alarmSpecificationId: String?, userLoginId: Int, action: String?, entityId: String?, screenId: String?, screenType: String?, subAction: String?): Single<ApiResponse<Any>> =
    getAddAlertData(mode, alarmSpecificationId, userLoginId, action, entityId, screenId, screenType, subAction)

/**
 * When null, the alarm specification id, break flag, sub-category, valid day, valid times and
 * sound id are each sent as an empty string, and subAction is sent as its toString(). For example,
 * an add with alarmSpecificationId null and subAction 3 passes "" and "3". The arguments keep the
 * wrapped call's order, so adding or moving one means changing both lists.
 */
fun MobileServiceApi.addOrUpdateAlert(
    mode: String, alarmSpecificationId: String?, userLoginId: Int, companyId: String, branchId: String, vehicleId: String,
    alarmCategoryId: String, geofenceDataId: String, addressBookId: String, digitalType: String, limitType: String, minLimit: String,
    limitType2: String, minLimit2: String, considerBreak: String?, deviationBasedOn: String, maxLimit: String, alertAction: String,
    mobileNo: String, email: String, alertPerTrip: String, limitValue: String, specificationName: String, notificationUserId: String,
    alarmContent: String, subCategoryId: String?, validDay: String?, validStartTime: String?, validEndTime: String?, action: String,
    entityId: String, screenId: String, screenType: String, subAction: Any?, notificationSoundId: String?,
): Single<ApiResponse<Any>> = getAddAlertData(
    mode, alarmSpecificationId ?: "", userLoginId, companyId, branchId, vehicleId, alarmCategoryId, geofenceDataId, addressBookId,
    digitalType, limitType, minLimit, limitType2, minLimit2, considerBreak ?: "", deviationBasedOn, maxLimit, alertAction, mobileNo,
    email, alertPerTrip, limitValue, specificationName, notificationUserId, alarmContent, subCategoryId ?: "", validDay ?: "",
    validStartTime ?: "", validEndTime ?: "", action, entityId, screenId, screenType, subAction?.toString() ?: "", notificationSoundId ?: "",
)

// Session values the form reads under other names.
fun MapSettings.getProjectId(): Int = selectedProjectId
fun MapSettings.getCompanyRequestId(): String = "0"
fun MapSettings.getCompanyId(): String = "0"
/**
 * Any server format that starts with "12" counts as 12-hour; everything else, including an empty
 * string, gives "24".
 */
fun MapSettings.getTimeFormatPref(): String = if (serverTimeFormat.startsWith("12")) "12" else "24"
fun MapSettings.isHelpVideoEnabled(): Boolean = isHelpVideo
/**
 * Falls back to "en" when no language is stored.
 */
val MapSettings.language: String get() = appLanguage ?: "en"

// Dialog names of the form: a single choice is app.filter.SelectionDialog, a multiple choice MultiSelectDialog,
// the date picker DateTimePickerDialog.
fun SingleSelectDialog(context: Context, themeResId: Int): SelectionDialog = SelectionDialog(context, themeResId, null)
fun SpinnerDialog(context: Context, themeResId: Int): SelectionDialog = SelectionDialog(context, themeResId, null)
fun MultiSelectDialog(context: Context, themeResId: Int): MultiSelectDialog = MultiSelectDialog(context, themeResId, true)

fun SelectionDialog.setTitleText(title: String) = setTitle(title)
fun SelectionDialog.getAdapter(): SingleSelectionAdapter = adapter
fun SelectionDialog.setPlaySound(play: Boolean) {}
fun SelectionDialog.stopSound() {}
fun MultiSelectDialog.setTitleText(title: String) = setTitle(title)
fun MultiSelectDialog.getAdapter(): MultiSelectionAdapter = adapter
// SMS and e-mail recipients are typed in (the scheduled report's recipient dialog).
fun EmailRecipientDialog.setSmsMode(sms: Boolean) = setMobileMode(sms)
fun EmailRecipientDialog.setOnItemsSelectListener(listener: SelectionIntegration) = setIntegration(listener)
fun EmailRecipientDialog.setTitleText(title: String) = setDialogTitle(title)
fun EmailRecipientDialog.getAdapter() = adapter
/**
 * Both label names on MultiSelectDialog return getSelectedNames() unchanged; the overload taking
 * ids further down builds its label from given ids instead.
 */
fun MultiSelectDialog.buildSelectionLabel(): String = getSelectedNames()
fun MultiSelectDialog.getSelectedText(): String = getSelectedNames()
fun SelectionDialog.selectedText(): String = getSelectedText()

fun DateTimePickerDialog.setDateOnly(dateOnly: Boolean) = setSingleDateMode(dateOnly)
/**
 * Both the start-date and end-date flags drive setDisplayDays, so whichever is called last decides
 * the result.
 */
fun DateTimePickerDialog.setShowStartDate(show: Boolean) = setDisplayDays(show)
fun DateTimePickerDialog.setShowEndDate(show: Boolean) = setDisplayDays(show)
fun DateTimePickerDialog.setTitleText(title: String) {}
/**
 * maxRangeDays is handed to setListener together with the listener.
 */
fun DateTimePickerDialog.setOnDateSelectListener(listener: DateTimePickerDialog.BackPressListener, maxRangeDays: Int) = setListener(listener, maxRangeDays)
fun DateTimePickerDialog.setMinimumDate(date: Date) = setMinDate(date)
/**
 * A single date becomes a range whose start and end are the same Calendar object, passed twice.
 */
fun DateTimePickerDialog.setSelectedDate(date: Date) {
    val cal = Calendar.getInstance().apply { time = date }
    setSelectedRange(cal, cal)
}
fun DateTimePickerDialog.onDateSelectionChanged() {}
fun DateTimePickerDialog.updateRange(from: Calendar, to: Calendar) = setSelectedRange(from, to)

// Number and time checks of the form.
fun AppUtils.isValidNumber(text: String): Boolean = text.toDoubleOrNull() != null
/**
 * Accepts H:mm or HH:mm on a 24-hour clock: "7:05" and "23:59" match, while "24:00", "7:5" and
 * "07:05:00" do not.
 */
fun AppUtils.isValidTime(text: String): Boolean = Regex("^([01]?\\d|2[0-3]):[0-5]\\d$").matches(text)
fun AppUtils.Companion.isInvalidNumber(text: String): Boolean = text.trim().toDoubleOrNull() == null

// Alert descriptions: "<name> <condition> <value> <unit>".
fun AppUtils.formatValueText(name: String, input: EditText, condition: String, unit: String): String =
    listOf(name, condition, input.text.toString().trim(), unit).filter { it.isNotEmpty() }.joinToString(" ")
/**
 * Unlike formatValueText, the unit is appended with no space: name "Speed", condition ">", value "
 * 80 " and unit "%" give "Speed > 80%". The unit is added even when every part before it is empty.
 */
fun AppUtils.formatFieldText(name: String, input: EditText, condition: String, unit: String): String =
    listOf(name, condition, input.text.toString().trim()).filter { it.isNotEmpty() }.joinToString(" ") + unit
/**
 * A range reads "name condition from - to unit", and empty parts are dropped while the dash stays:
 * from "10" and to "" give "Temp > 10 - °C". The context is not used.
 */
fun AppUtils.formatPasswordRangeText(context: Context, name: String, condition: String, from: EditText, to: EditText, unit: String): String =
    listOf(name, condition, from.text.toString().trim(), "-", to.text.toString().trim(), unit).filter { it.isNotEmpty() }.joinToString(" ")
/**
 * The masked variant builds exactly the same text as the password variant.
 */
fun AppUtils.formatMaskedRangeText(context: Context, name: String, condition: String, from: EditText, to: EditText, unit: String): String =
    formatPasswordRangeText(context, name, condition, from, to, unit)

// Options of a ReportDetailRadioButton by index; an index past the options adds one.
private fun ReportDetailRadioButton.group(): RadioGroup {
    // Searches depth-first with children in order and returns the first RadioGroup found, which
    // may be the view itself.
    fun find(v: View): RadioGroup? = when (v) {
        is RadioGroup -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // Throws if the view holds no RadioGroup at any depth.
    return find(this)!!
}
fun ReportDetailRadioButton.getOption(index: Int): AppCompatRadioButton {
    val group = group()
    // Options are appended until the index exists, each a new ReportRadioButton with a generated
    // id and its position as its tag; asking for index 2 in a group of one adds two buttons. The
    // cast throws if the child at the index is not an AppCompatRadioButton.
    while (group.childCount <= index) group.addView(ReportRadioButton(context).also { it.id = View.generateViewId(); it.tag = group.childCount })
    return group.getChildAt(index) as AppCompatRadioButton
}
fun ReportDetailRadioButton.getButton(index: Int): AppCompatRadioButton = getOption(index)
fun ReportDetailRadioButton.getRadioButton(index: Int): AppCompatRadioButton = getOption(index)
/**
 * Reading a check state also creates the option if it is missing.
 */
fun ReportDetailRadioButton.isItemChecked(index: Int): Boolean = getOption(index).isChecked
/**
 * Unlike getOption, this goes through setCheckedAt and adds no options here.
 */
fun ReportDetailRadioButton.setItemChecked(index: Int, checked: Boolean) = setCheckedAt(index, checked)
/**
 * Clears the check of every option in the group at once.
 */
fun ReportDetailRadioButton.reset() = group().clearCheck()

/** The entries a dialog list holds (the form only asks whether there are any). */
fun BaseBindingAdapter<*, *>.getDataList(): List<Int> = List(itemCount) { it }
/**
 * A null id string becomes "" before it reaches the adapter.
 */
fun SingleSelectionAdapter.setSelectedIds(ids: String?) = setSelectedId(ids ?: "")
val MultiSelectDialog.name: String get() = getSelectedNames()

/**
 * Both result and getData() return the same data field.
 */
val <T> ApiResponse<T>.result: T? get() = data
fun <T> ApiResponse<T>.getMessage(): String? = message
fun <T> ApiResponse<T>.getData(): T? = data

fun AppUtils.buildLimitText(name: String, input: EditText, condition: String, unit: String): String =
    formatValueText(name, input, condition, unit)
fun AppUtils.buildMaskedLimitText(name: String, input: EditText, condition: String, unit: String): String =
    formatValueText(name, input, condition, unit)
fun DateFormatter.formatDateText(pattern: String, millis: Long): String = formatMillis(pattern, millis)

/** The names of the listed ids (an id the list does not hold stands for itself), comma-separated. */
private fun labelFor(items: List<SpinnerItem>, ids: List<String>): String =
    ids.filter { it.isNotEmpty() }.map { id -> items.firstOrNull { it.spinnerId == id }?.spinnerText ?: id }.joinToString(", ")
/**
 * Looks the ids up in the dialog adapter's items. Ids ["2", "", "9"] against an item with id 2
 * named "North" give "North, 9": the empty id is skipped and the unknown one is kept as itself.
 */
fun SelectionDialog.buildSelectionLabel(ids: List<String>): String = labelFor(getAdapter().getItems(), ids)
fun MultiSelectDialog.buildSelectionLabel(ids: List<String>): String = labelFor(getAdapter().getItems(), ids)
/**
 * The new item uses the text as both its id and its label, starts checked and is appended at
 * position itemCount.
 */
fun MultiSelectionAdapter.addItem(text: String) = addItem(itemCount, SpinnerItem(text, text).also { it.isChecked = true })

/**
 * An index with no child is ignored.
 */
fun LinearLayout.setSelected(index: Int, selected: Boolean) { getChildAt(index)?.isSelected = selected }
/**
 * The index is not used; the call sets this button's own checked state.
 */
fun CompoundButton.setChecked(index: Int, checked: Boolean) { isChecked = checked }

/** A blank attribute set for the form's fields made in code. */
fun blankAttributes(context: Context): AttributeSet {
    // Reads the toolbar layout and advances to its first start tag, so the returned set holds that
    // element's attributes.
    val parser = context.resources.getLayout(com.rmadeindia.rvms.bike.R.layout.toolbar)
    while (parser.next() != XmlPullParser.START_TAG) { }
    return Xml.asAttributeSet(parser)
}
