/*
 * Drives a form for creating or editing one alert: company, branch, objects, users, alert type,
 * the panel of fields for that type, valid days and hours, and SMS, email and notification actions
 * with their recipients. onCreate builds every picker dialog and listener, then either fetches the
 * saved alert (edit mode) or starts loading lists at once. The lists load in a chain:
 * loadCompanyData, then loadAlertTypes and loadBranches, then loadVehiclesForSpinner, then
 * loadUsersForSpinner; each step preselects from ids already held in fields. Saving runs
 * validateForm, then getSaveBean, then the add-or-update request, with a duplicate check first for
 * types not listed in alertIdFlag. Several properties alias one field: companyId is alertType,
 * branchId is alertTypeId, objectId and Pol are alertDescription, geofenceIds is geofenceId,
 * geofenceAreaId is fallbackPoiId.
 */
package welratec.trakzee.reports.addalert

import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import welratec.trakzee.network.ApiResponse
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import com.welratec.report.detail.core.ReportRadioButton
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import welratec.trakzee.reports.schedule.EmailRecipientDialog as RecipientDialog
import app.filter.SelectionDialog
import app.ui.binding.ActivityAddAlertBinding
import dialog.ValuePickerDialog
import kotlin.jvm.internal.Ref
import app.map2.BaseObserver
import app.map2.ViewResult
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import app.map.DateFormatter
import app.dashboard2.MainViewModel
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.os.Bundle
import android.view.Menu
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import app.callbacks.ItemSelectListener
import listener.SelectionIntegration
import app.filter.DateTimePickerDialog as DateRangeDialog
import app.filter.SelectionDialog as SingleSelectDialog
import app.filter.SelectionDialog as SpinnerDialog
import android.app.DatePickerDialog
import android.widget.TimePicker
import dialog.ValueInfoDialog
import android.graphics.Color
import com.vicmikhailau.maskededittext.MaskedEditText
import dialog.InfoTextDialog
import android.widget.EditText as AlertValueInput
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.widget.PasswordTextInputEditText
import dialog.DialogHelper
import android.app.Activity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems
import android.text.Editable
import app.map.AppUtils
import util.setVisible
import welratec.trakzee.reports.schedule.EmailRecipientDialog as RecipientInputView

/**
 * Implements TextWatcher so edits in the registered value fields rebuild the alert text in
 * afterTextChanged. Also acts as the date range picker's listener, through onDateTimeSelected,
 * onPickerClosed and onCancel.
 */
class AddAlertActivity :
    BaseActivity<ActivityAddAlertBinding>(ActivityAddAlertBinding::inflate),
    TextWatcher,
    DateTimePickerDialog.BackPressListener {

    // ========== State Management ==========
    private var isEditMode = false
    /**
     * Result flag of validateForm. It is set true on entry and set false by each failing check,
     * including setTextFieldState, setPasswordFieldState and setMaskedFieldState when a required
     * field is empty; its final value is returned. loadAlertTypes also reads it on completion to
     * decide whether to dismiss progressHud3, and then clears it.
     */
    private var isDirty = false
    /**
     * Marks that the user has changed a selection; nearly every picker callback sets it true. In
     * edit mode onBackPressed asks for confirmation only while it is true. The dialog's discard
     * choice clears it, so the following back press leaves the screen.
     */
    private var alertLoaded = false
    private var hasPois = false

    /**
     * Comma list of chosen user ids, or "0" for all users. Company, branch and object picks reset
     * it to "0" because the user list depends on them. loadUsersForSpinner checks users from it,
     * and validateForm forces "0" when the notification action is off.
     */
    private var userId: String = "0"

    /**
     * Id of the alert being edited, read from the "alertId" extra; it is null for a new alert. It
     * is passed to the detail, validate, save and delete requests.
     */
    private var alertId: String? = null
    private var alertName: String = ""
    private var alertDescription: String = ""
    /**
     * Selected company id; the companyId property reads and writes this field. The company, alert
     * type, branch, vehicle and user requests all send it. Null or empty lets loadCompanyData
     * select the first company it receives.
     */
    private var alertType: String? = null
    /**
     * Selected branch id, also written through the branchId property. A value of "0" or null makes
     * loadBranches select its first entry, which is always the "All" item with id "0".
     */
    private var alertTypeId: String = "0"
    /**
     * Type id whose panel showAlertTypeFields last set up; getSaveBean and validateForm switch on
     * it. 0 means no panel yet, so the first call does not reset fields. A later call with a
     * different id resets them, and POI or geofence lists reload only while this differs from
     * alertIdNumber.
     */
    private var alertCategory: Int = 0
    /**
     * Selected alert type id, parsed from the alert type dialog, taken from the first loaded type,
     * or copied from a saved alert. 0 means none: validateForm rejects it, and loadAlertTypes then
     * selects the first type by itself.
     */
    private var alertIdNumber: Int = 0
    private var saveMode = "insert"

    /**
     * Start of the daily valid time window. onCreate sets it to 00:00:00 today, the picker changes
     * only the hour and minute, and getSaveBean sends it as HH:mm.
     */
    private lateinit var startCal: Calendar
    /**
     * End of the valid window, set to 23:59:59 in onCreate. The picker never touches seconds, so
     * in a new alert picking the same hour and minute for both ends keeps end 59 seconds after
     * start. For example 10:00:00 to 10:00:59 passes validateForm's endCal.before(startCal) check.
     */
    private lateinit var endCal: Calendar
    private var fromTime: String? = null

    private var selectedGeofenceName: String? = null
    /**
     * Selected geofence id, also reached through geofenceIds. It is sent for categories 20, 21,
     * 36, 53, 102, 161 and 162, and validateForm rejects null or "" for those same categories.
     * resetFields sets it to "".
     */
    private var geofenceId: String? = null
    private var secondGeofenceId: String? = null
    /**
     * Id picked in the notification sound dialog. While it is null, saveAlert sends reportUnit,
     * the sound id of the loaded alert, instead.
     */
    private var notificationSoundId: String? = null

    /**
     * Condition id picked in the between/not-between dialog, "BETWEEN" by default and again after
     * resetFields. getSaveBean sends it as limitType for categories 5 and 7.
     */
    private var betweenValue = "BETWEEN"

    /**
     * Progress indicator for the load chain. It is shown by loadCompanyData and the detail fetch.
     * It is dismissed when the vehicle list completes, when loadAlertTypes completes while isDirty
     * is true, or when no company is returned.
     */
    private var progressHud3: KProgressHUD? = null
    private lateinit var mainViewModel: MainViewModel
    private var dateTimePicker: DateTimePickerDialog? = null

    /**
     * Set from the saved alert's sub category by bindAlertBean, and again each time the objectId
     * or Pol setter stores an object selection. loadPoiSpinner and populatePoiTypeDialog read it
     * as a comma list of POI type ids in which "0" means all. saveAlert sends it, and validateForm
     * rejects it when empty.
     */
    private var alertText = ""
    /**
     * Backing field of alertSaveBean. The alert type dialog replaces it with a fresh bean when the
     * type changes, so values from another type's panel are not carried over.
     */
    private var saveBean: AddAlertSaveBean? = null

    /**
     * Non-null view of emailAddresses. The getter creates and stores an empty list when the field
     * is null, so callers can add or clear without checking.
     */
    private var alEmail: ArrayList<String>
        get() = emailAddresses ?: ArrayList<String>().also { emailAddresses = it }
        set(value) { emailAddresses = value }
    /**
     * Non-null view of smsNumbers, built the same way as alEmail. The SMS dialog's callback
     * replaces the list, so later reads see the dialog's latest selection.
     */
    private var alSms: ArrayList<String>
        get() = smsNumbers ?: ArrayList<String>().also { smsNumbers = it }
        set(value) { smsNumbers = value }
    /**
     * SMS recipient dialog. Its adapter holds the numbers shown, and unchecking the SMS action
     * empties both the adapter and alSms.
     */
    private var smsDialog: RecipientDialog? = null
    private var emailDialog: RecipientDialog? = null

    /**
     * lateinit, assigned in onCreateOptionsMenu. loadHelpVideo's handler sets its visibility, so
     * it relies on the menu having been created before the response arrives.
     */
    private lateinit var menuHelpVideo: MenuItem

    /**
     * Replaced on every call to buildDayItems, so it always holds the latest list given to the
     * valid-days dialog.
     */
    private var dayItems = ArrayList<SpinnerItem>()

    /**
     * Used as the hint of masked time fields in resetFields. afterTextChanged also appends it as a
     * unit, e.g. "(HH:mm:ss)".
     */
    private val dateTimeFormatPattern = "HH:mm:ss"

    /**
     * POI types from the view model, filled by handlePoiTypes. populatePoiTypeDialog builds its
     * items from them, and resetFields requests them again when the list is still empty.
     */
    private var poiTypes = ArrayList<POITypeBean>()
    /**
     * POIs of the current type request; each successful loadAlertPois replaces the whole list
     * before loadPoiSpinner filters it.
     */
    private var alertPois = ArrayList<AlertPOIBean>()


    /**
     * Help video address from the server. menu_help opens it only when URLUtil accepts it as http
     * or https; otherwise an invalid-URL toast is shown.
     */
    private var helpUrl = ""
    /**
     * Backing field of geofenceAreaId, the geofence area choice. Category 102 sends it as poiId,
     * and validateForm rejects null or "" there. It starts as "0", and resetFields sets it to "".
     */
    private var fallbackPoiId = "0"

    /**
     * Display pattern for the valid start and end times, read from the session once, when the
     * activity is constructed.
     */
    private var timeFormat = DateFormatter.getTimeFormat(sessionManager)

    /**
     * Alert type dialog; loadAlertTypes fills it, and its callback sets alertIdNumber and shows
     * that type's panel.
     */
    private var alertTypeDialog: SelectionDialog? = null
    private var dayDialog: SelectionDialog? = null
    /**
     * POI type dialog, lateinit and assigned near the end of onCreate. populatePoiTypeDialog and
     * the POI type clicks use it, so they must run after onCreate.
     */
    private lateinit var poiTypeDialog: SelectionDialog
    private var conditionDialog: SelectionDialog? = null

    private var vehicleDialog: MultiSelectDialog? = null
    private var secondGeofenceDialog: MultiSelectDialog? = null
    /**
     * Single-choice geofence dialog shared by the geofence fields of four panels; loadGeofences
     * fills it.
     */
    private var geofenceDialog: SelectionDialog? = null
    private var poiDialog: MultiSelectDialog? = null
    private var groupDialog: MultiSelectDialog? = null
    private var branchDialog: SelectionDialog? = null

    private var fromTimeListener: TimePickerDialog.OnTimeSetListener? = null

    /**
     * Joins the checked action boxes in fixed order. For example, boxes 0 and 2 checked give
     * "SMS,NOTIFICATION", and none checked gives "". saveAlert sends this string.
     */
    private fun getSelectedActions(): String {
        val actions = ArrayList<String>()
        if (binding.actionCheckBox.isChecked(0)) actions.add("SMS")
        if (binding.actionCheckBox.isChecked(1)) actions.add("EMAIL")
        if (binding.actionCheckBox.isChecked(2)) actions.add("NOTIFICATION")
        return if (actions.isNotEmpty()) TextUtils.join(",", actions) else ""
    }

    /**
     * Despite the name, this loads the saved alert for editing; onCreate reaches it through
     * saveAlert2Edit. The detail response fills saveBean and the form through bindAlertBean. When
     * location is off it calls enableLocation instead.
     */
    private fun saveAlert() {
        if (isLocationEnabled()) {
            progressHud3?.show()
            // Uses the session user id and alertId, so edit mode needs the "alertId" extra;
            // progressHud3 stays up until the load chain dismisses it.
            apiService.getAlertDetail(sessionManager.userId, alertId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<AddAlertSaveBean>>(this) {
                    // Keeps the response as saveBean before binding. bindAlertBean's category 62
                    // branch reads alertSaveBean and so sees this same bean. Any exception while
                    // binding is printed and the load goes on.
                    override fun handleSuccess(result: ApiResponse<AddAlertSaveBean>) {
                        try {
                            result.data?.let {
                                saveBean = it
                                bindAlertBean(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // loadCompanyData starts only after this request completes. When data arrived,
                    // the company, branch, object and user ids set by bindAlertBean are then the
                    // values the list loaders preselect.
                    override fun onComplete() {
                        super.onComplete()
                        loadCompanyData()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Fetches geofences for the given company id and the current alert type. showAlertTypeFields
     * calls it for categories 20, 21, 36, 53, 102, 161 and 162 only when the type has changed.
     */
    private fun loadGeofences(typeId: String?) {
        if (isLocationEnabled()) {
            showLoading()
            apiService.getAlertGeofences(sessionManager.userId, typeId, alertIdNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(this) {
                    override fun handleSuccess(result: ApiResponse<ArrayList<AlertGeofenceBean>>) {
                        try {
                            // The list always starts with "All" under id "0", so it is never empty
                            // even when the server returns none.
                            val items = ArrayList<SpinnerItem>()
                            items.add(SpinnerItem("0", "All"))
                            result.data?.let { geofences ->
                                for (bean in geofences) {
                                    // Geofences without a name are left out of the list
                                    val name = bean.name ?: continue
                                    items.add(SpinnerItem(bean.geofenceDataId.toString(), name))
                                }
                            }
                            // The same items feed the geofence dialog, preselecting geofenceId,
                            // and the geofence area dialog, preselecting geofenceAreaId or "".
                            geofenceDialog?.setItems(items, geofenceId)
                            alertDialog?.setItems(items, geofenceAreaId ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Asks for the help video of this screen. The handler shows the help menu item only when a
     * non-empty "video_url" arrives; loadCompanyData calls this only when the session enables help
     * videos.
     */
    private fun loadHelpVideo() {
        if (isLocationEnabled()) {
            apiService.fetchHelpVideo(
                sessionManager.userId,
                "37".toInt(),
                "2257".toInt(),
                sessionManager.language
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun handleSuccess(result: ApiResponse<JsonObject>) {
                        result.data?.let { response ->
                            if (response.has("video_url")) {
                                // getAsString throws if the member is not a primitive; there is no
                                // catch here, so any failure is left to BaseObserver.
                                helpUrl = response.get("video_url").getAsString()
                                if (helpUrl != "") {
                                    menuHelpVideo.isVisible = true
                                }
                            }
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Fills the notification sound dialog with each sound's id and name. Unlike the other loaders
     * it does nothing at all when location is off.
     */
    private fun loadNotificationSounds() {
        if (isLocationEnabled()) {
            apiService.getNotificationSounds(sessionManager.userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<NotificationSoundBean>>>(this) {
                    override fun handleSuccess(result: ApiResponse<ArrayList<NotificationSoundBean>>) {
                        result.data?.let { sounds ->
                            val items = ArrayList<SpinnerItem>()
                            for (bean in sounds) {
                                items.add(SpinnerItem(bean.soundId.toString(), bean.soundName))
                            }
                            // Preselects the chosen sound, passing "" when none has been picked.
                            notificationSoundDialog?.setItems(items, notificationSoundId ?: "")
                        }
                    }
                })
        }
    }

    /**
     * Loads POIs of one type into alertPois and rebuilds the POI dialog. bindAlertBean calls it
     * with "0" for a saved POI alert, and the POI type dialog calls it with the chosen type.
     */
    private fun loadAlertPois(poiTypeId: String) {
        if (isLocationEnabled()) {
            showLoading()
            apiService.getAlertPois(sessionManager.userId, poiTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertPOIBean>>>(this) {
                    override fun handleSuccess(result: ApiResponse<ArrayList<AlertPOIBean>>) {
                        try {
                            result.data?.let {
                                // Clearing before addAll replaces the previous type's POIs, so
                                // loadPoiSpinner never mixes two responses.
                                alertPois.clear()
                                alertPois.addAll(it)
                                // An edited POI alert carries no POI type: it is the saved POI's own.
                                if (this@AddAlertActivity.poiTypeId.isEmpty()) this@AddAlertActivity.poiTypeId = it.firstOrNull { poi -> poi.addressBookId == poiIds }?.poiTypeId ?: ""
                                refreshPoiSpinner()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Scrolls so the top of the view sits 50 px below the bottom edge of the email field.
     */
    private fun scrollToEmailSection() {
        binding.nestedScrollView.scrollTo(0, binding.email.bottom + 50)
    }

    /**
     * fullScroll with FOCUS_DOWN moves to the end of the content, where the recipient sections
     * sit.
     */
    private fun scrollToSmsSection() {
        binding.nestedScrollView.fullScroll(android.view.View.FOCUS_DOWN)
    }

    /**
     * Same end-of-content scroll as scrollToSmsSection; used after the email action is checked.
     */
    private fun scrollToEmailTop() {
        binding.nestedScrollView.fullScroll(android.view.View.FOCUS_DOWN)
    }

    /**
     * Same end-of-content scroll; used after the notification action is checked.
     */
    private fun scrollToNotificationTop() {
        binding.nestedScrollView.fullScroll(android.view.View.FOCUS_DOWN)
    }

    /**
     * Scrolls so the top of the view sits 50 px below the bottom edge of the notification section;
     * validateForm uses it when no user is chosen.
     */
    private fun scrollToNotificationSection() {
        binding.nestedScrollView.scrollTo(0, binding.notification.bottom + 50)
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW; menu_help calls it only after checking
     * the URL scheme.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Handles the location panel's schedule type radios. Tag 0 shows the schedule time title and
     * hides the repeat value row; tag 1 shows repeat-every with the value row. The matching picker
     * label goes into schedule.element, which the caller copies back into its own variable.
     */
    private fun onScheduleRadioChanged(
        schedule: Ref.ObjectRef<String>,
        group: RadioGroup,
        checkedId: Int,
    ) {
        // The checked button's tag decides the branch; any tag other than 0 or 1 changes nothing.
        val selectedRadio = group.findViewById<ReportRadioButton>(checkedId)

        when (selectedRadio.tag) {
            0 -> {
                // Schedule Time
                binding.panelLocation.titleText.setText(getString(R.string.schedule_time))
                binding.panelLocation.valueLayout.visibility = View.GONE
                schedule.element =
                    getString(R.string.add_alert_location_schedule_time_label_value)
            }

            1 -> {
                // Repeat Every
                binding.panelLocation.titleText.setText(getString(R.string.repeat_every))
                binding.panelLocation.valueLayout.visibility = View.VISIBLE
                schedule.element =
                    getString(R.string.add_alert_location_schedule_start_time_label_value)
            }
        }
    }

    private fun showRepeatEveryPicker(view: View) {
        ValuePickerDialog(
            this,
            binding.panelLocation.titleText.text.toString(),
            getString(R.string.add_alert_location_repeat_every_lebal_value)
        ).show()
    }

    /**
     * Reacts to the three action boxes by tag: 0 SMS, 1 email, 2 notification. Checking shows the
     * related section, and unchecking hides it. For SMS and email, unchecking also clears the
     * adapter, the list and the label, so hidden recipients are never saved.
     */
    private fun onActionToggled(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.tag) {
            0 -> {
                if (isChecked) {
                    binding.sms.visibility = View.VISIBLE
                    // Posting the scroll lets the newly visible section be laid out first, so the
                    // scroll target has its final position.
                    binding.nestedScrollView.post {
                        scrollToSmsSection()
                    }
                } else {
                    // The dialog adapter and alSms are both emptied, because validateForm counts
                    // the adapter items and saving joins alSms.
                    smsDialog?.adapter?.clearItems()
                    alSms.clear()
                    binding.sms.setValueText("")
                    binding.sms.visibility = View.GONE
                }
            }

            1 -> {
                if (isChecked) {
                    binding.email.visibility = View.VISIBLE
                    binding.nestedScrollView.post {
                        scrollToEmailTop()
                    }
                } else {
                    emailDialog?.adapter?.clearItems()
                    alEmail.clear()
                    binding.email.setValueText("")
                    binding.email.visibility = View.GONE
                }
            }

            2 -> {
                if (isChecked) {
                    binding.notificationSound.visibility = View.VISIBLE
                    binding.notification.visibility = View.VISIBLE
                    binding.nestedScrollView.post {
                        scrollToNotificationTop()
                    }
                } else {
                    // Notification unchecks only hide the views; userId stays as it is until
                    // validateForm sets it to "0" for a form without notification.
                    binding.notificationSound?.visibility = View.GONE
                    binding.notification.visibility = View.GONE
                }
            }
        }
    }

    private fun showScheduleTimePicker(schedule: Ref.ObjectRef<String>, view: View) {
        ValuePickerDialog(
            this,
            binding.panelLocation.valueInput.text.toString(),
            schedule.element,
        ).show()
    }

    /**
     * Returns "single" when the given button is checked and "multiple" otherwise. Which button is
     * passed decides the meaning; the service panel, for example, passes its second button.
     */
    private fun getLocationSelectionMode(singleButton: AppCompatRadioButton): String {
        return if (singleButton.isChecked)
            "single"
        else
            "multiple"
    }

    /**
     * Returns "ON" when the first button is checked, "OFF" when the second is, and "SWITCH" when
     * neither is, e.g. while the third option is chosen.
     */
    private fun getSwitchState(onButton: AppCompatRadioButton, offButton: AppCompatRadioButton): String {
        return when {
            onButton.isChecked -> "ON"
            offButton.isChecked -> "OFF"
            else -> "SWITCH"
        }
    }

    /**
     * "ON" when the given button is checked, else "OFF"; used for the fence overstay
     * inside/outside choice.
     */
    private fun getOnOffState(onOff: AppCompatRadioButton): String =
        if (onOff.isChecked) "ON" else "OFF"

    /**
     * Builds the valid-days items: id "0" is everyday, and ids "1" to "7" use the strings su, mo,
     * tu, we, th, fr and sa in that order. Each call replaces dayItems.
     */
    private fun buildDayItems(): ArrayList<SpinnerItem> {
        dayItems = arrayListOf<SpinnerItem>()
        dayItems.add(SpinnerItem("0", getString(R.string.everyday)))
        dayItems.add(SpinnerItem("1", getString(R.string.su)))
        dayItems.add(SpinnerItem("2", getString(R.string.mo)))
        dayItems.add(SpinnerItem("3", getString(R.string.tu)))
        dayItems.add(SpinnerItem("4", getString(R.string.we)))
        dayItems.add(SpinnerItem("5", getString(R.string.th)))
        dayItems.add(SpinnerItem("6", getString(R.string.fr)))
        dayItems.add(SpinnerItem("7", getString(R.string.sa)))
        return dayItems
    }

    /**
     * Parses value with the device locale. A null value gives null, and text that does not match
     * the pattern throws ParseException from SimpleDateFormat.
     */
    private fun parseDate(format: String, value: String?): Date? =
        value?.let { SimpleDateFormat(format, Locale.getDefault()).parse(it) }


    /**
     * Comma list of alert type ids that save directly, without the duplicate check of saveAlert2.
     * It is split and compared element by element, so id 1 matches "1" but not "13" or "118".
     */
    private val alertIdFlag = "1,2,3,4,5,6,7,8,13,16,19,20,21,22,28,36,37,38,53,82,96,97,118"

    private var notificationSoundDialog: SelectionDialog? = null

    private var toTimeListener: android.app.TimePickerDialog.OnTimeSetListener? = null
    private var toTime: String? = null

    private lateinit var betweenNotBetweenDialog: SelectionDialog

    /**
     * Receives POI types from the view model and hides the loading view either way. On success the
     * list replaces poiTypes; on failure the message is shown as a toast.
     */
    private fun handlePoiTypes(result: ViewResult<ArrayList<POITypeBean>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                val data = result.data
                poiTypes.clear()
                poiTypes.addAll(data)
            }

            is ViewResult.Failure -> {
                showToast(result.message)
            }
        }
    }

    /**
     * Asks the view model for POI filter data. The result comes back through the poiTypeData
     * observer set in onCreate and ends in handlePoiTypes.
     */
    private fun loadTireBrands() {
        if (isLocationEnabled()) {
            showLoading()
            mainViewModel.loadPoiFilterData()
        } else {
            enableLocation()
        }
    }


    /**
     * Object dialog, filled with vehicles by loadVehiclesForSpinner; picking one stores its id
     * through objectId.
     */
    private var objectDialog: SingleSelectDialog? = null
    /**
     * Company dialog; picking a company resets everything below it and restarts the branch and
     * user loads.
     */
    private var companyDialog: SpinnerDialog? = null
    /**
     * Valid days dialog, filled by buildDayItems. Despite the name it holds days, not alert types.
     */
    private var alertTypeSpinner: SingleSelectDialog? = null
    /**
     * Geofence area dialog used by the zone overtime panel; its pick is stored through
     * geofenceAreaId.
     */
    private var alertDialog: SingleSelectDialog? = null
    /**
     * POI dialog shared by the depart-from-POI and POI overstay panels; its pick goes into poiIds.
     */
    private var actionSpinner: SingleSelectDialog? = null
    /**
     * User dialog; userSpinner is another name for it.
     */
    private var alertNameField: SingleSelectDialog? = null
    /**
     * Alias of alertType, so writing companyId changes the id every request sends as the company.
     */
    private var companyId: String?
        get() = alertType
        set(value) { alertType = value }
    private var alertTypeName: String? = null
    /**
     * Valid days id from the days dialog, or from the saved alert. getSaveBean sends it, falling
     * back to validDay when it is null.
     */
    private var mAlertValidDaysId: String? = null
    /**
     * Selected POI id. It is sent as poiId for categories 2, 13, 63 and 138, and validateForm
     * rejects null or empty for those categories.
     */
    private var poiIds: String? = null
    /**
     * Date picker used by the location panel's date field; its selection comes back in
     * onDateTimeSelected.
     */
    private var actionPicker: DateRangeDialog? = null
    /**
     * Indicator shown when a company is picked and dismissed when the user list request completes.
     */
    private var progressHud: KProgressHUD? = null
    /**
     * Backing list of alEmail, replaced by each email dialog selection.
     */
    private var emailAddresses: ArrayList<String>? = null
    private var smsNumbers: ArrayList<String>? = null
    private var saveMenuItem: MenuItem? = null
    /**
     * Start time listener; it writes hour and minute into startCal and shows the result in
     * timeFormat.
     */
    private lateinit var validStartTime: TimePickerDialog.OnTimeSetListener
    private lateinit var validEndTime: TimePickerDialog.OnTimeSetListener
    /**
     * Compared with the newly picked type id to decide whether saveBean is replaced. A company
     * pick sets it to -1, so the next type pick always counts as a change.
     */
    private var previousAlertTypeId = 0
    /**
     * Selected POI type id; "" means none. The POI fields refuse to open while it is empty, and
     * validateForm reports the missing type.
     */
    private var poiTypeId = ""
    /**
     * "insert" for a new alert and "update" in edit mode. It is sent with the save, controls the
     * delete menu item, and picks the success message.
     */
    private var saveAction = "insert"
    /**
     * Alias of alertTypeId, which holds the branch id.
     */
    private var branchId: String
        get() = alertTypeId
        set(value) { alertTypeId = value }
    /**
     * Reads alertDescription and, when written, sets both alertDescription and alertText. An
     * object pick therefore also sets the value validateForm checks as the object.
     */
    private var objectId: String
        get() = alertDescription
        set(value) { alertDescription = value; alertText = value }

    /**
     * Reads the mode extras, creates all dialogs and listeners, sets default times and labels,
     * then loads the saved alert in edit mode or the company list otherwise. Lists are filled
     * later by asynchronous callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        setHomeIconResource(R.drawable.ic_close_new)

        // Edit mode comes from the "isEditMode" extra, defaulting to false; it fixes saveAction
        // for the rest of the screen.
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        alertId = intent.getStringExtra("alertId")
        saveAction = if (isEditMode) "update" else "insert"
        val alertTitle = getString(R.string.alert_detail)
        setActionBarTitleText(alertTitle)
        // The observer is attached before refreshMainData, so the POI types that request produces
        // reach handlePoiTypes.
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.poiTypeData.observe(this) { onPoiTypesChanged(it) }

        refreshMainData()

        // In edit mode the company and branch fields are read-only and have no click handlers, so
        // an existing alert keeps its company and branch.
        if ((isEditMode)) {
            binding.rdTvCompany.setReadOnly(true)
            binding.rdTvBranch.setReadOnly(true)

            binding.rdTvCompany.setArrowShow(false)
            binding.rdTvBranch.setArrowShow(false)
        } else {
            // Opens the company dialog only once it has items. The size is read with !!, so a
            // dialog, adapter or list that is still null throws instead of being skipped.
            binding.rdTvCompany.setOnValueTextViewClick {
                val specificPosition =
                    companyDialog?.getAdapter()?.getDataList()?.size!!

                if (specificPosition > 0) {
                    companyDialog?.show()
                }
            }

            binding.rdTvBranch.setOnValueTextViewClick {
                val specificPosition =
                    branchDialog?.getAdapter()?.getDataList()?.size!!

                if (specificPosition > 0) {
                    branchDialog?.show()
                }
            }
        }

        // Starts from an empty bean; edit mode replaces it when the detail arrives.
        saveBean = AddAlertSaveBean()
        // Default label until a sound is picked or a saved alert supplies one.
        binding.rdTvNotificationSound.setValueText("No Sound")

        // Both indicators cannot be cancelled by the user and do not dim the screen; each is
        // dismissed by a different step of the load chain.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false).setAnimationSpeed(2)
            .setDimAmount(0.0f)
        progressHud3 = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false).setAnimationSpeed(2)
            .setDimAmount(0.0f)

        // Date-only picker that shows both start and end dates; this activity receives its
        // selection.
        actionPicker = DateRangeDialog(this).also { it.setDateOnly(true) }
        actionPicker?.setShowStartDate(true)
        actionPicker?.setShowEndDate(true)
        actionPicker?.setTitleText(getString(R.string.date))
        actionPicker?.setOnDateSelectListener(this, 31)

        // The alert action options come from a string array. Their tags drive the sub-panel switch
        // below.
        binding.rdCbAction.setValueCheckBoxes(
            resources.getStringArray(R.array.action_array).toCollection(ArrayList()))

        // Each panel's radio group takes its option labels from a string array. getSaveBean and
        // bindAlertBean later address these options by position.
        binding.panelDeportFromPoi.rdRbTripStatus.setItemList(
            resources.getStringArray(R.array.on_off_always_array).toCollection(
                ArrayList()
            )
        )

        binding.panelAirCondition.rdRbAirCondition.setItemList(
            resources.getStringArray(R.array.on_off_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelDoor.rdRbDoor.setItemList(
            resources.getStringArray(R.array.open_close_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelTire.rdRbTire.setItemList(
            resources.getStringArray(R.array.min_max_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelEngine.rdRbEngine.setItemList(
            resources.getStringArray(R.array.start_stop_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelSecurity.rdRbSecurity.setItemList(
            resources.getStringArray(R.array.on_off_always_array).toCollection(
                ArrayList()
            )
        )

        binding.panelShipEngine.rdRbShipEngine3.setItemList(
            resources.getStringArray(R.array.start_stop_both_array).toCollection(
                ArrayList()
            )
        )

        binding.panelTankLid.rdRbTankLid.setItemList(
            resources.getStringArray(R.array.open_close_always_array).toCollection(
                ArrayList()
            )
        )

        binding.panelPower.rdRbPower.setItemList(
            resources.getStringArray(R.array.connect_disconnect_array).toCollection(
                ArrayList()
            )
        )

        binding.panelPower.rdRbScheduleType.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelOverSpeed.rdRbValueOverSpeed.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelFenceOverStay.rdRbFenceOverStayValue.setItemList(
            resources.getStringArray(R.array.inside_outside_array).toCollection(
                ArrayList()
            )
        )

        binding.panelZoneOverSpeeding.rdRbZoneOverSpeedingAsPerTrip.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelLocation.rdRbLocationScheduleType.setItemList(
            resources.getStringArray(R.array.single_multiple_array).toCollection(
                ArrayList()
            )
        )

        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setItemList(
            resources.getStringArray(R.array.low_external_battery).toCollection(
                ArrayList()
            )
        )

        // Low external battery condition options; a change rebuilds the alert description through
        // onLowBatteryConditionChanged.
        binding.panelExternalLowBattery.rgLowBattery.setItemList(resources.getStringArray(R.array.event_less_than).toCollection(ArrayList()))
        binding.panelExternalLowBattery.rgLowBattery.setOnValueCheckChangeListener { group, checkedId -> onLowBatteryConditionChanged(group, checkedId) }

        binding.panelLowBattery.rdRbLowBttryBasedOn.setItemList(
            resources.getStringArray(R.array.low_external_battery).toCollection(
                ArrayList()
            )
        )
        // Low battery condition options; a change runs onPercentConditionChanged.
        binding.panelLowBattery.rgPercentLimit.setItemList(resources.getStringArray(R.array.event_less_than).toCollection(ArrayList()))
        binding.panelLowBattery.rgPercentLimit.setOnValueCheckChangeListener { group, checkedId -> onPercentConditionChanged(group, checkedId) }

        binding.panelJobRouteDeviation.basedOn.setItemList(resources.getStringArray(R.array.deviation_based_on).toCollection(ArrayList()))

        binding.panelJobRouteDeviation.rdCbRouteDeviation.setValueCheckBoxes(
            resources.getStringArray(R.array.route_deviation_array).toCollection(
                ArrayList()
            )
        )

        binding.panelService.rdRbServiceBasedOn.setItemList(
            resources.getStringArray(R.array.service_alert_based_on).toCollection(
                ArrayList()
            )
        )

        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setItemList(
            resources.getStringArray(R.array.free_wheeling).toCollection(
                ArrayList()
            )
        )
        binding.panelFreeWheeling.checkBoxGeofenceAlert.setItemList(resources.getStringArray(R.array.event_less_than).toCollection(ArrayList()))

        binding.panelNonStopDrive.rdRbBreakDurationCondition.setItemList(
            resources.getStringArray(R.array.less_greater_value).toCollection(
                ArrayList()
            )
        )

        binding.panelNonStopDrive.rdRbDriveDurationCondition.setItemList(
            resources.getStringArray(R.array.less_greater_value).toCollection(
                ArrayList()
            )
        )

        binding.panelNonStopDrive.rdRbIsConsiderBreak.setItemList(
            resources.getStringArray(R.array.yes_no).toCollection(
                ArrayList()
            )
        )

        var scheduledStartTimeType = getString(
            R.string.add_alert_location_schedule_start_time_label_value
        )
        // The click handler below reads this local var when it fires, so the picker label always
        // follows the most recent schedule type choice, as chosen by onScheduleRadioChanged.
        binding.panelLocation.rdRbLocationScheduleType.setOnValueCheckChangeListener { group, checkedId ->
            val schedule = Ref.ObjectRef<String>()
            // Seeds the holder with the label currently in use, so a tag that matches neither
            // branch leaves the label as it was.
            schedule.element = scheduledStartTimeType
            onScheduleRadioChanged(schedule, group, checkedId)
            // Copying back makes the next schedule time click use the label the radio change
            // chose.
            scheduledStartTimeType = schedule.element
        }

        // Opens a 24-hour picker seeded from the field's text, or from the default string when the
        // text is null. The picked "HH:mm" goes back into the field.
        binding.panelLocation.rdTvScheduleTime.setOnClickListener {
            showTimePicker(
                scheduledStartTimeType,
                binding.panelLocation.rdTvScheduleTime.getValueText() ?: getString(
                    R.string.add_alert_location_schedule_start_time_default_value
                )
            ) {
                binding.panelLocation.rdTvScheduleTime.setValueText(it)
            }
        }

        // The location date field opens the date picker; onDateTimeSelected writes the chosen date
        // back.
        binding.panelLocation.dateInput.setOnClickListener { actionPicker?.showDialog() }
        binding.panelLocation.rdTvRepeatTime.setOnClickListener { this.showIntegerPicker(getString(R.string.alert_location_panel_alert_repeat_within_time)) }

        // Hides all five option sub-panels, then shows the one whose tag matches the changed
        // option. Tag "30" shows depart-from-POI, "13" air condition, "10" engine, "17" ship
        // engine and "41" tank lid; other tags leave all five hidden.
        binding.rdCbAction.setOnValueCheckChangeListener { button, _ ->
            val id = button.tag?.toString()
            binding.panelDeportFromPoi.root.isVisible = false
            binding.panelAirCondition.root.isVisible = false
            binding.panelEngine.root.isVisible = false
            binding.panelShipEngine.root.isVisible = false
            binding.panelTankLid.root.isVisible = false

            if (id == "30") {
                binding.panelDeportFromPoi.root.isVisible = true
            }

            if (id == "13") {
                binding.panelAirCondition.root.isVisible = true
            }
            if (id == "10") {
                binding.panelEngine.root.isVisible = true
            }
            if (id == "17") {
                binding.panelShipEngine.root.isVisible = true
            }
            if (id == "41") {
                binding.panelTankLid.root.isVisible = true
            }
        }
        // Method reference; onActionToggled receives the toggled box and its new state.
        binding.actionCheckBox.setOnValueCheckChangeListener(::onActionToggled)

        // Choosing the third external battery option (checkedId 2) hides the low battery panel,
        // and any other choice shows it again. The low battery group below does the same to this
        // panel.
        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 2) {
                binding.panelLowBattery.root.isVisible = false
            } else {
                binding.panelLowBattery.root.isVisible = true
            }
        }

        binding.panelLowBattery.rdRbLowBttryBasedOn.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 2) {
                binding.panelExternalLowBattery.root.isVisible = false
            } else {
                binding.panelExternalLowBattery.root.isVisible = true
            }
        }

        // The free wheeling condition block is visible only while the third option (checkedId 2)
        // is selected.
        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setOnValueCheckChangeListener { _, checkedId ->
            binding.panelFreeWheeling.layoutCondition.root.isVisible = checkedId == 2
        }

        binding.panelJobRouteDeviation.rdCbRouteDeviation.setOnValueCheckChangeListener { button, _ ->
            binding.panelJobRouteDeviation.layoutDeviation.root.isVisible = false
            // Only the option tagged "3" shows the deviation inputs; all other options hide them.
            if (button.tag?.toString() == "3") {
                binding.panelJobRouteDeviation.layoutDeviation.root.isVisible = true
            }
        }

        // The first "consider break" option (checkedId 1) hides the break inputs; any other choice
        // shows them.
        binding.panelNonStopDrive.rdRbIsConsiderBreak.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 1) {
                binding.panelNonStopDrive.layoutBreak.root.isVisible = false
            } else {
                binding.panelNonStopDrive.layoutBreak.root.isVisible = true
            }
        }
        // The second option is checked before the listener is attached, so this default does not
        // clear the break duration.
        binding.panelNonStopDrive.rdRbDriveDurationCondition.getRadioButton(1).isChecked = true
        // Choosing the first drive duration option (checkedId 0) clears the break duration field.
        binding.panelNonStopDrive.rdRbDriveDurationCondition.setOnValueCheckChangeListener { _, checkedId ->
            if (checkedId == 0) {
                clearConditionValuesForDrive()
            }
        }

        // Company picker. The callback clears the branch, object, type, POI type and user choices,
        // because each of them depends on the company, then reloads branches and users for the new
        // company.
        companyDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        // Branch "0" lets loadBranches reselect its "All" entry, and
                        // previousAlertTypeId -1 makes the next type pick count as a change.
                        branchId = "0"
                        objectId = ""
                        alertIdNumber = 0
                        previousAlertTypeId = -1
                        poiTypeId = ""
                        userId = "0"
                        // isInternetAvailable returns the location check, so the indicator shows
                        // only when the loads below can run.
                        if (isInternetAvailable()) {
                            progressHud?.show()
                        }
                        hasPois = true
                        binding.rdTvCompany.setValueText(checkName)
                        companyId = checkId
                        // fetchBranchList runs loadBranches. Its completion loads vehicles and
                        // then users, so the chain refreshes every dependent list.
                        fetchBranchList(companyId)
                        // fetchUserList ignores its argument and loads users from the current
                        // fields directly.
                        fetchUserList(companyId)
                        alertLoaded = true
                    }
                })
            }
        companyDialog?.setTitleText(
            getString(R.string.company)
        )

        // Branch picker; the callback clears the object and user choices before loading the
        // vehicles of the new branch.
        branchDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        objectId = ""
                        binding.rdTvBranch.setValueText(checkName)
                        branchId = checkId
                        userId = "0"
                        // fetchObjectList runs loadVehiclesForSpinner, which then loads users.
                        fetchObjectList()
                        alertLoaded = true
                    }
                })
            }

        branchDialog?.setTitleText(
            getString(R.string.branch)
        )

        // Object picker. Storing the id through objectId also sets alertText, the value
        // validateForm requires as the object.
        objectDialog =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rdTvObject.setValueText(checkName)
                        objectId = checkId
                        userId = "0"
                        // Reloads alert types for the current company after an object pick.
                        fetchAlertTypeList()
                        alertLoaded = true
                    }
                })
            }

        objectDialog?.setTitleText(
            getString(R.string.`object`)
        )

        // Alert type picker. checkId.toInt() throws if the id is not numeric.
        alertTypeDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        alertIdNumber = checkId.toInt()
                        alertTypeName = checkName
                        binding.rdTvAlertType.setValueText(checkName)
                        // A different type from previousAlertTypeId gets a fresh saveBean and
                        // clears the POI type. Fields that only applied to the old type are then
                        // not sent.
                        if (checkId.toInt() != previousAlertTypeId) {
                            saveBean = AddAlertSaveBean()
                            alertLoaded = true
                            poiTypeId = ""
                        }
                        // updatePanelVisibility runs showAlertTypeFields, which switches the panel
                        // and resets fields when the category changed.
                        updatePanelVisibility()
                    }
                })
            }

        alertTypeDialog?.setTitleText(
            getString(R.string.alert_type)
        )

        // Valid days picker. An empty id shows a warning but is still stored, and validateForm
        // does not check mAlertValidDaysId again.
        alertTypeSpinner =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        mAlertValidDaysId = checkId
                        if (checkId.isEmpty()) {
                            showErrorToast(getString(R.string.please_select_one_week_day))
                        }
                        // Id "0" shows the everyday label; any other id shows the names the dialog
                        // reports.
                        binding.rdTvValidDays.setValueText(if (mAlertValidDaysId == "0") getString(R.string.everyday) else checkName)
                    }
                })
            }

        // Preselects "0", everyday, in a new alert; bindAlertBean later passes the saved days
        // instead.
        alertTypeSpinner?.setItems(getWeekDayList(), "0")

        alertTypeSpinner?.setTitleText(getString(R.string.valid_days))

        binding.rdTvValidDays.setValueText(getString(R.string.everyday))

        // The valid window starts at midnight today; only hour and minute are ever changed
        // afterwards.
        startCal = Calendar.getInstance()
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        // A stored preference of "12" (case-insensitive) gives 12-hour pickers; the boolean passed
        // to TimePickerDialog is the 24-hour flag, hence the negation.
        val isTwelveHour = sessionManager.getTimeFormatPref().equals("12", true)

        // The start listener writes only hour and minute, so startCal keeps second 0.
        validStartTime =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                startCal[Calendar.HOUR_OF_DAY] = hourOfDay
                startCal[Calendar.MINUTE] = minute

                binding.rdTvStartTime.setValueText(
                    SimpleDateFormat(
                        timeFormat, Locale.getDefault()
                    ).format(startCal.time)
                )
            }
        // Shows the default start, 00:00 in timeFormat, before any pick.
        binding.rdTvStartTime.setValueText(
            SimpleDateFormat(
                timeFormat, Locale.getDefault()
            ).format(startCal.time)
        )

        // The window ends at 23:59:59; the seconds stay at 59 after a pick, because the listener
        // writes only hour and minute.
        endCal = Calendar.getInstance()
        endCal[Calendar.HOUR_OF_DAY] = 23
        endCal[Calendar.MINUTE] = 59
        endCal[Calendar.SECOND] = 59
        // End time listener; it formats with the same timeFormat as the start.
        validEndTime =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                endCal[Calendar.HOUR_OF_DAY] = hourOfDay
                endCal[Calendar.MINUTE] = minute

                binding.rdTvEndTime.setValueText(
                    SimpleDateFormat(
                        timeFormat, Locale.getDefault()
                    ).format(endCal.time)
                )
            }
        binding.rdTvEndTime.setValueText(
            SimpleDateFormat(
                timeFormat, Locale.getDefault()
            ).format(endCal.time)
        )


        // Geofence picker shared by four panels. The chosen name is written to all four fields, so
        // whichever panel is visible shows it, and the id goes into geofenceId.
        geofenceDialog =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelGeofence.rdTvGeofence.setValueText(checkName)
                        binding.panelFenceOverStay.rdTvGeofence.setValueText(checkName)
                        binding.panelZoneOverSpeeding.rdTvGeofence.setValueText(checkName)
                        binding.panelZoneOvertime.rdTvGeofence.setValueText(checkName)
                        // geofenceIds writes geofenceId, the value getSaveBean sends and
                        // validateForm checks.
                        geofenceIds = checkId
                        alertLoaded = true
                    }
                })
            }
        geofenceDialog?.setTitleText(getString(R.string.geofence_area))



        // Geofence area picker of the zone overtime panel.
        alertDialog =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelZoneOvertime.rdTvGeofenceArea.setValueText(checkName)
                        // geofenceAreaId stores into fallbackPoiId, which category 102 sends as
                        // poiId.
                        geofenceAreaId = checkId
                        alertLoaded = true
                    }
                })
            }
        alertDialog?.setTitleText(getString(R.string.geofence_area))

        // POI picker. The name goes to both POI panels and the id to poiIds.
        actionSpinner =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelPoiOverStay.rdTvPoi.setValueText(checkName)
                        binding.panelDeportFromPoi.rdTvPoi.setValueText(checkName)
                        poiIds = checkId
                        alertLoaded = true
                    }
                })
            }
        actionSpinner?.setTitleText(getString(R.string.POI_SUMMARY))

        // User picker; the chosen id, or comma list, becomes userId.
        alertNameField =
            SingleSelectDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rdTvUser.setValueText(checkName)
                        userId = checkId
                        alertLoaded = true
                    }
                })
            }
        alertNameField?.setTitleText(getString(R.string.user))

        // The list is replaced by the SMS dialog's callback, so this initial list only serves
        // until the first selection.
        smsNumbers = ArrayList()

        // SMS recipient dialog. Each confirmation replaces smsNumbers with the dialog's list and
        // shows its summary label.
        smsDialog =
            RecipientDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemsSelectListener(object : SelectionIntegration {
                    override fun onSelectionIntegration(
                        list: ArrayList<String>,
                        checkName: String
                    ) {
                        binding.rdTvSms.setValueText(checkName)
                        // alSms reads smsNumbers, so validateForm joins exactly this list when the
                        // SMS action is on.
                        smsNumbers = list
                        alertLoaded = true
                    }
                })
            }
        smsDialog?.setTitleText(getString(R.string.sms))

        // Same for email: starts empty and is replaced by each confirmation of emailDialog.
        emailAddresses = ArrayList()

        // Email recipient dialog, the same recipient dialog type as the SMS one; setSmsMode(false)
        // at open time distinguishes them.
        emailDialog =
            RecipientDialog(this, R.style.FullScreenDialogFilter).also {
                it.setOnItemsSelectListener(object : SelectionIntegration {
                    override fun onSelectionIntegration(
                        list: ArrayList<String>,
                        checkName: String
                    ) {
                        binding.rdTvEmail.setValueText(checkName)
                        emailAddresses = list
                        alertLoaded = true
                    }
                })
            }
        emailDialog?.setTitleText(getString(R.string.email))
        // The save's recipient checks read the same dialogs under these names.
        smsRecipientView = smsDialog
        // validateForm reads these two names when counting recipients, so they must point at the
        // dialogs created above.
        emailRecipientView = emailDialog

        // Sound picker that plays sounds while browsing; the pick callback stops playback once a
        // sound is chosen.
        notificationSoundDialog =
            SpinnerDialog(this, R.style.FullScreenDialogFilter)
                .also { it.setPlaySound(true) }
        notificationSoundDialog?.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvNotificationSound.setValueText(checkName)
                notificationSoundId = checkId
                alertLoaded = true
                // Stops the preview after the choice is stored, so no sound keeps playing when the
                // dialog closes.
                notificationSoundDialog?.stopSound()
            }
        })
        notificationSoundDialog?.hideSearch()
        notificationSoundDialog?.setTitleText(
            getString(R.string.notification_sound)
        )

        // Always opens, even before loadNotificationSounds has filled it.
        binding.rdTvNotificationSound.setOnValueTextViewClick {
            notificationSoundDialog?.show()
        }

        // Each field listed here calls this activity's afterTextChanged when edited; fields not
        // registered never update the alert text.
        binding.panelIdle.rdEtDuration.setTextWatcher(this)
        binding.panelLowBattery.rdEtBatteryLevel.setTextWatcher(this)
        binding.panelFuel.rdEtValue.setTextWatcher(this)
        binding.panelService.rdEtServiceValue.setTextWatcher(this)
        binding.panelOverSpeed.rdEtSpeed.setTextWatcher(this)
        binding.panelFenceOverStay.rdEtDuration.setTextWatcher(this)
        binding.panelZoneOverSpeeding.rdEtSpeed.setTextWatcher(this)
        binding.panelPoiOverStay.rdEtDuration.setTextWatcher(this)
        binding.panelHarshBraking.rdEtValue.setTextWatcher(this)
        binding.panelHarshAcceleration.rdEtValue.setTextWatcher(this)
        binding.panelMapping.etValue.addTextChangedListener(this)
        binding.panelTemperature.etMinValue.addTextChangedListener(this)
        binding.panelTemperature.etMaxValue.addTextChangedListener(this)
        binding.panelHumidity.etMinValue.addTextChangedListener(this)
        binding.panelHumidity.etMaxValue.addTextChangedListener(this)
        binding.panelFuelRange.etMinValue.addTextChangedListener(this)
        binding.panelFuelRange.etMaxValue.addTextChangedListener(this)
        binding.panelGeofenceSpeed.etMinValue.addTextChangedListener(this)
        binding.panelGeofenceSpeed.etMaxValue.addTextChangedListener(this)
        binding.panelRpm.etMinValue.addTextChangedListener(this)
        binding.panelRpm.etMaxValue.addTextChangedListener(this)
        binding.panelFuelRange.etMinValue.addTextChangedListener(this)
        binding.panelFuelRange.etMaxValue.addTextChangedListener(this)

        // valueEditText can be null, so these registrations are skipped silently when the inner
        // field is missing.
        binding.panelExternalLowBattery.rdEtDuration.valueEditText?.addTextChangedListener(this)

        binding.panelFreeWheeling.rdEtSpeed.valueEditText?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtDuration.valueEditText?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtRpm.valueEditText?.addTextChangedListener(this)

        // All three condition fields start with the "between" label, matching betweenValue's
        // default.
        binding.panelTemperature.rdTvCondition.setValueText(getString(R.string.between))
        binding.panelHumidity.rdTvCondition.setValueText(getString(R.string.between))
        binding.panelNightDriving.edCondition.setValueText(getString(R.string.between))

        // Pairs label i of the temperature array with value i of the value array. The value array
        // must be at least as long as the label array, or indexing throws.
        val temperatureList = ArrayList<SpinnerItem>()
        for (i in resources.getStringArray(R.array.array_tempreture).indices) {
            temperatureList.add(
                SpinnerItem(
                    resources.getStringArray(R.array.array_tempreture_value)[i],
                    resources.getStringArray(R.array.array_tempreture)[i]
                )
            )
        }
        // One dialog serves the temperature, humidity and night driving conditions. A pick updates
        // all three labels and betweenValue together.
        betweenNotBetweenDialog = SpinnerDialog(this, R.style.FullScreenDialogFilter).also {
            it.setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    betweenValue = checkId
                    binding.panelTemperature.rdTvCondition.setValueText(checkName)
                    binding.panelHumidity.rdTvCondition.setValueText(checkName)
                    binding.panelNightDriving.edCondition.setValueText(checkName)
                    alertLoaded = true
                }
            })
        }
        betweenNotBetweenDialog.hideSearch()
        betweenNotBetweenDialog.setTitleText(getString(R.string.value))
        // Preselects "BETWEEN", so the value array should contain that id for the default to
        // appear checked.
        betweenNotBetweenDialog.setItems(temperatureList, betweenValue)

        binding.panelTemperature.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }
        binding.panelHumidity.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }
        binding.panelNightDriving.edCondition.setOnValueTextViewClick { betweenNotBetweenDialog.show() }
        // Edit mode fetches the saved alert first, and its completion then loads companies. A new
        // alert loads companies at once.
        if (isEditMode) {
            saveAlert2Edit()
        } else {
            loadCompanyData()
        }
        // Opens the object dialog only when it has items; the !! throws if the dialog or its list
        // is still null.
        binding.rdTvObject.setOnValueTextViewClick {
            val specificPosition =
                objectDialog?.getAdapter()?.getDataList()?.size!!

            if (specificPosition > 0) {
                objectDialog?.show()
            }
        }

        // Same guard for alert types, which load only after a company is known.
        binding.rdTvAlertType.setOnValueTextViewClick {
            val specificPosition =
                alertTypeDialog?.getAdapter()?.getDataList()?.size!!

            if (specificPosition > 0) {
                alertTypeDialog?.show()
            }
        }
        // Rechecks the stored days before showing, so the dialog matches the label even after a
        // saved alert was bound.
        binding.rdTvValidDays.setOnValueTextViewClick {
            alertTypeSpinner?.getAdapter()
                ?.setSelectedIds(mAlertValidDaysId)
            alertTypeSpinner?.show()
        }

        // Opens from startCal's current hour and minute; the 24-hour flag is the negation of
        // isTwelveHour.
        binding.rdTvStartTime.setOnValueTextViewClick {
            TimePickerDialog(
                this,
                validStartTime,
                startCal[Calendar.HOUR_OF_DAY],
                startCal[Calendar.MINUTE],
                !isTwelveHour,
            ).show()
        }
        // Same for the end time, seeded from endCal.
        binding.rdTvEndTime.setOnValueTextViewClick {
            TimePickerDialog(
                this,
                validEndTime,
                endCal[Calendar.HOUR_OF_DAY],
                endCal[Calendar.MINUTE],
                !isTwelveHour,
            ).show()
        }

        // The POI dialog opens only after a POI type is chosen, because its items depend on the
        // type.
        binding.panelDeportFromPoi.rdTvPoi.setOnValueTextViewClick {
            if (poiTypeId.isEmpty()) {
                showErrorToast(getString(R.string.please_select_poi_type))
            } else {
                actionSpinner?.getAdapter()
                    ?.setSelectedIds(poiIds)
                actionSpinner?.show()
            }
        }


        // Each of the four geofence fields marks geofenceIds as selected and opens the same
        // dialog.
        binding.panelGeofence.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }
        binding.panelFenceOverStay.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }
        binding.panelZoneOverSpeeding.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }

        binding.panelZoneOvertime.rdTvGeofence.setOnValueTextViewClick {
            geofenceDialog?.getAdapter()
                ?.setSelectedIds(geofenceIds)
            geofenceDialog?.show()
        }

        // The area dialog reselects geofenceAreaId before showing.
        binding.panelZoneOvertime.rdTvGeofenceArea.setOnValueTextViewClick {
            alertDialog?.getAdapter()
                ?.setSelectedIds(geofenceAreaId)
            alertDialog?.show()
        }
        // Same POI type guard for the POI overstay panel.
        binding.panelPoiOverStay.rdTvPoi.setOnValueTextViewClick {

            if (poiTypeId.isEmpty()) {
                showErrorToast(getString(R.string.please_select_poi_type))
            } else {
                actionSpinner?.getAdapter()
                    ?.setSelectedIds(poiIds)
                actionSpinner?.show()
            }
        }

        // The same recipient dialog type is switched into SMS mode before showing.
        binding.rdTvSms.setOnValueTextViewClick {
            smsDialog?.setSmsMode(true)
            smsDialog?.show()
        }
        // Email mode is set before showing, in case the mode affects the dialog's input handling.
        binding.rdTvEmail.setOnValueTextViewClick {
            emailDialog?.setSmsMode(false)
            emailDialog?.show() }
        // Opens the user dialog only when users have loaded, reselecting the current userId first.
        binding.rdTvUser.setOnValueTextViewClick {
            val specificPosition =
                alertNameField?.getAdapter()?.getDataList()?.size!!
            if (specificPosition > 0) {
                alertNameField
                    ?.getAdapter()
                    ?.setSelectedIds(userId)
                alertNameField
                    ?.show()
            }
        }
        // Info icons scroll the form so their panel's top-left corner is in view.
        binding.panelMapping.ivInfo.setOnClickListener {
            binding.scrollView.smoothScrollTo(
                binding.panelMapping.root.left,
                binding.panelMapping.root.top
            )
        }
        binding.panelLocation.ivInfo.setOnClickListener {
            binding.scrollView.smoothScrollTo(
                binding.panelLocation.root.left,
                binding.panelLocation.root.top
            )
        }

        // POI type picker shared by both POI panels. A new type clears the chosen POI, then loads
        // the POIs of that type.
        poiTypeDialog =
            SingleSelectDialog(
                this,
                R.style.FullScreenDialogFilter
            ).also {
                it.setOnItemSelectListener(object : ItemSelectListener {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.panelDeportFromPoi.rdTvPoiType.setValueText(checkName)
                        binding.panelPoiOverStay.rdTvPoiType.setValueText(checkName)
                        // The comparison ignores case. Picking the same type again keeps poiIds
                        // and the POI labels.
                        if (!checkId.equals(poiTypeId, ignoreCase = true)) {
                            poiIds = ""
                            binding.panelPoiOverStay.rdTvPoi.setValueText("")
                            binding.panelDeportFromPoi.rdTvPoi.setValueText("")
                        }
                        poiTypeId = checkId
                        // loadPoiList calls loadAlertPois with the new poiTypeId, which then
                        // rebuilds the POI dialog.
                        loadPoiList()
                    }
                })
            }
        poiTypeDialog.setTitleText(getString(R.string.poi_type))

        // The !! on the data list throws if the adapter has no list yet; otherwise the dialog
        // opens only when it has entries.
        binding.panelDeportFromPoi.rdTvPoiType.setOnValueTextViewClick {
            val specificPosition =
                    poiTypeDialog.getAdapter()?.getDataList()!!.size
                    if (specificPosition > 0) {
                        poiTypeDialog.show()
                    }
        }
        binding.panelPoiOverStay.rdTvPoiType.setOnValueTextViewClick {
            val specificPosition = poiTypeDialog.getAdapter()?.getDataList()!!.size
            if (specificPosition > 0) {
                poiTypeDialog.show()
            }
        }

    }

    /**
     * Inflates the detail menu, hides reset, and shows delete only for updates.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        // saveMenuItem and menuHelpVideo both refer to the menu_help item; loadHelpVideo makes it
        // visible once a URL arrives.
        saveMenuItem = menu.findItem(R.id.menu_help)
        menuHelpVideo = menu.findItem(R.id.menu_help)
        val deleteAlertMenuItem = menu.findItem(R.id.menu_delete)
        val resetMenuItem = menu.findItem(R.id.menu_reset)
        resetMenuItem.isVisible = false
        // Delete is offered only when saveAction is "update", i.e. in edit mode.
        deleteAlertMenuItem.isVisible = saveAction.equals("update", ignoreCase = true)
        return true
    }




    /**
     * Dispatches save, delete and help. super is always called, so the base class still handles
     * home and any other items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Nothing is sent unless validateForm returns true; it also fills the recipient
            // strings that saveAlert reads.
            R.id.menu_save -> if (validateForm()) {
                // Whether alertIdFlag lists the current type id decides which save
                // path runs. Either path runs only after validateForm() passes.
                if (alertIdFlag.split(",").contains(alertIdNumber.toString())) {
                    saveAlert(buildAlertSaveBean())
                } else {
                    saveAlert2()

                }
            }
            // Delete always asks for confirmation first.
            R.id.menu_delete -> {
                confirmDeleteAlert()
            }
            // Only http and https URLs are opened; anything else, including an empty helpUrl,
            // shows the invalid-URL message.
            R.id.menu_help -> {
                if (URLUtil.isHttpsUrl(helpUrl) || URLUtil.isHttpUrl(
                        helpUrl
                    )
                ) {
                    openUrl(helpUrl)
                } else {
                    showErrorToast(getString(R.string.invalid_url))
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Required by TextWatcher; the description is rebuilt in afterTextChanged instead.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    private var alertIdValue = "0"


    private var zoneDialog: MultiSelectDialog? = null


    /**
     * Non-null access to saveBean. It creates and stores a fresh bean when saveBean is null, so
     * getSaveBean can always write fields.
     */
    private var alertSaveBean: AddAlertSaveBean
        get() = saveBean ?: AddAlertSaveBean().also { saveBean = it }
        set(value) { saveBean = value }


    /**
     * Sound id of the saved alert, set by bindAlertBean. saveAlert sends it when no sound was
     * picked on this screen.
     */
    private var reportUnit: String? = null

    // Shows the low battery limit only for the "less than" option and rebuilds the alert description
    private fun onLowBatteryConditionChanged(group: RadioGroup, checkedId: Int) {
        // The tag cast below throws if the checked button's tag is not an Int; the catch prints
        // the exception and leaves the views as they were.
        try {
            binding.panelExternalLowBattery.layoutLowBatteryLimit.visibility = View.GONE
            // Tag 0 shows the plain "event" description with the limit hidden; tag 1 shows the
            // limit row and builds a "less than" description from the masked value.
            when (group.findViewById<ReportRadioButton>(checkedId).tag as Int) {
                0 -> {
                    binding.panelExternalLowBattery.layoutLowBatteryLimit.visibility = View.GONE
                    binding.tvAlertDescription.setValueText(
                        "${binding.tvAlertType.getValueText()} ${getString(R.string.event)}"
                    )
                }
                1 -> {
                    binding.panelExternalLowBattery.layoutLowBatteryLimit.visibility = View.VISIBLE
                    // alertTextHelper is appHelper; the description combines the alert type label,
                    // the entered value, the condition and a percentage unit.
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
     * Same pattern for the low battery percent condition, except the value comes from the percent
     * field; the !! throws if that inner field is null, and the catch absorbs it.
     */
    private fun onPercentConditionChanged(group: RadioGroup, checkedId: Int) {
        try {
            // Tag 0 hides the percent value and sets the plain event text; tag 1 shows it and
            // builds the limit text.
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
        if (tag == 0) {
            alertSaveBean.limitType = "LESSTHAN"
            binding.panelLimitType.limitCheckGroup.getItemAt(0).setEnabled(false)
            binding.panelLimitType.limitCheckGroup.getItemAt(1).setEnabled(false)
            binding.panelLimitType.limitCheckGroup.getItemAt(0).setChecked(false)
            binding.panelLimitType.limitCheckGroup.getItemAt(1).setChecked(false)
        } else if (tag == 1) {
            alertSaveBean.limitType = "GREATERTHAN"
            binding.panelLimitType.limitCheckGroup.getItemAt(0).setEnabled(true)
            binding.panelLimitType.limitCheckGroup.getItemAt(1).setEnabled(true)
        }
        binding.panelLimitType.limitValue.visibility = View.GONE
        binding.panelLimitType.limitOptions.visibility = View.GONE
    }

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

        if (view.id == R.id.ed_schedule_time) {
            try {
                val day = calendarFrom.get(Calendar.DATE)
                val month = calendarFrom.get(Calendar.MONTH)
                val year = calendarFrom.get(Calendar.YEAR)
                val hourOfDay = calendarFrom.get(Calendar.HOUR_OF_DAY)
                val minute = calendarFrom.get(Calendar.MINUTE)

                var date: String? = null
                var time: String? = null

                val datePickerDialog = DatePickerDialog(this , { _ , year1 , month1 , dayOfMonth ->
                    calendarFrom.set(Calendar.YEAR , year1)
                    calendarFrom.set(Calendar.MONTH , month1)
                    calendarFrom.set(Calendar.DAY_OF_MONTH , dayOfMonth)
                    date = DateFormatter.formatMillis("dd-MM-yyyy" , calendarFrom.timeInMillis)
                    val timePickerDialog = TimePickerDialog(this , { _ , hourOfDay , minute ->
                        calendarFrom.set(Calendar.HOUR_OF_DAY , hourOfDay)
                        calendarFrom.set(Calendar.MINUTE , minute)
                        time = DateFormatter.formatMillis("HH:mm" , calendarFrom.timeInMillis)
                        binding.panelSchedule.edScheduleTime.setText(DateFormatter.formatDateText("$date $time" , calendarFrom.timeInMillis))

                    } , hourOfDay , minute , true)
                    timePickerDialog.show()
                } , year , month , day)

                datePickerDialog.datePicker.minDate = calendarFrom.timeInMillis

                datePickerDialog.show()

            } catch (e: Exception) {
                e.printStackTrace()

            }

        }
    }

    // Clears every alert input back to its default state
    private fun resetFields() {

        // Radio groups go back to their defaults first, then text fields are cleared with neutral
        // hints, and finally the stored ids are cleared.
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
        // The location date picker's minimum and current date are both set from calendarFrom, so
        // earlier dates cannot be picked after a reset.
        actionPicker?.setMinimumDate(Date(calendarFrom.timeInMillis))
        actionPicker?.setSelectedDate(Date(calendarFrom.timeInMillis))

        binding.panelSchedule.layoutScheduleDetails.visibility = View.GONE
        binding.panelSchedule.tvScheduleTitle.text = getString(R.string.schedule_time)
        binding.panelValueRange.tvRangeCondition.setValueText(getString(R.string.between))
        binding.panelTimeRange.tvTimeCondition.setValueText(getString(R.string.between))
        // Goes back to the same default as the condition labels set just above.
        betweenValue = "BETWEEN"

        // Passing true for disable clears the field and shows the hint in the neutral colour
        // without touching isDirty.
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

        setMaskedFieldState(binding.panelExternalLowBattery.etLowExtrlBtryValue , "00.00" , true)
        setTextFieldState(binding.panelExternalLowBattery.lowBatteryInput.valueEditText , "" , true)

        setTextFieldState(binding.panelMinimum.minimumInput.valueEditText , "" , true)
        setTextFieldState(binding.panelMaximum.maximumInput.valueEditText , "" , true)

        setTextFieldState(binding.panelLimitType.limitValue.valueEditText , "" , true)
        setTextFieldState(binding.panelLimitType.secondLimitValue.valueEditText , "" , true)

        // The geofence and area ids are cleared so a new type cannot send the previous type's
        // selections.
        geofenceId = ""
        fallbackPoiId = ""
        fromTime = ""

        // POI types are requested again only when none have arrived yet.
        if (poiTypes.isEmpty()) {
            refreshMainData()
        }



    }

    
    private var selectedAlertTypeId: String = "0"







    /**
     * Non-cancellable dialog shown on back in edit mode after changes. Save runs the same
     * validation and save dispatch as the menu; discard leaves without saving.
     */
    private fun confirmDiscardChanges() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                context = this,
                title = getString(R.string.discard_changes),
                message = getString(R.string.discard_changes_label),
                positiveText = getString(R.string.save),
                negativeText = getString(R.string.discard),
                cancelable = false,
                listener = object : DialogHelper.DualButtonListener{
                    override fun onPositive() {
                        // Save stops when validation fails; the toasts from validateForm explain
                        // why, and the dialog has already closed.
                        if (!validateForm()) return
                        // getAllowedTypeIds returns alertIdFlag, so this matches the menu's choice
                        // between a direct save and saveAlert2.
                        if (getAllowedTypeIds().split(",").contains(alertIdNumber.toString())) {
                            saveAlert(buildAlertSaveBean())
                        }else{
                            saveAlert2()
                        }

                    }

                    override fun onNegative() {
                        // Clearing alertLoaded first makes the onBackPressed call below skip the
                        // confirmation and close the screen.
                        alertLoaded = false
                        this@AddAlertActivity.onBackPressed()
                    }
                }

            )

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Checks the first button when value equals "single", ignoring case, and the second otherwise;
     * "" or null-derived text therefore selects the second.
     */
    private fun setSingleOrMultipleRadio(
        value: String,
        rSingle: AppCompatRadioButton,
        rMultiple: AppCompatRadioButton
    ) {
        rSingle.setChecked(value.equals("single", true))
        rMultiple.setChecked(!value.equals("single", true))
    }


    /**
     * "ON", ignoring case, checks the first button; any other value checks the second.
     */
    private fun setOnOffRadioPair(
        value: String,
        rOn: AppCompatRadioButton,
        rOff: AppCompatRadioButton
    ) {
        rOn.setChecked(value.equals("ON", true))
        rOff.setChecked(!value.equals("ON", true))
    }

    // Any value other than ON or OFF selects the third button.
    private fun setThreeStateRadios(
        value: String,
        rOn: AppCompatRadioButton,
        rOff: AppCompatRadioButton,
        rBoth: AppCompatRadioButton
    ) {
        // Example: "off" checks the second button; "SWITCH" or "" falls to the third.
        when {
            value.equals("ON", true) -> { rOn.setChecked(true); rOff.setChecked(false); rBoth.setChecked(false) }
            value.equals("OFF", true) -> { rOff.setChecked(true); rOn.setChecked(false); rBoth.setChecked(false) }
            else -> { rBoth.setChecked(true); rOn.setChecked(false); rOff.setChecked(false) }
        }
    }

    /**
     * Shows or checks a plain text field. With disable true it clears the field and sets the
     * neutral hint. With disable false an empty field gets the hint in the error colour and fails
     * validation through isDirty, while a filled field loses its hint.
     */
    private fun setTextFieldState(
        input: AlertValueInput?,
        hint: String,
        disable: Boolean
    ) {
        if (disable) {
            input?.setHint(hint)
            input?.setText("")
            input?.setHintTextColor(Color.parseColor("#a0a0a0"))

        } else {
            // The !! throws when the input is null on this path; validateForm's callers pass
            // fields that must exist for the chosen category.
            val text = input?.getText()!!.toString()
            if (text == "") {
                input?.setHint(hint)
                input?.setText("")
                input?.setHintTextColor(Color.parseColor("#b3922523"))
                // The only way this helper reports a failure: it clears isDirty and does not
                // return a result.
                isDirty = false
            } else {
                input?.setHint("")
            }
        }
    }

    /**
     * Same check as setTextFieldState for PasswordTextInputEditText fields; an empty field again
     * clears isDirty.
     */
    private fun setPasswordFieldState(
        input: PasswordTextInputEditText?,
        hint: String,
        disable: Boolean
    ) {
        if (disable) {
            input?.setHint(hint)
            input?.setText("")
            input?.setHintTextColor(Color.parseColor("#a0a0a0"))

        } else {
            val text = input?.getText()!!.toString()
            if (text == "") {
                input?.setHint(hint)
                input?.setText("")
                input?.setHintTextColor(Color.parseColor("#b3922523"))
                isDirty = false
            } else {
                input?.setHint("")
            }
        }
    }

    /**
     * Same check for MaskedEditText fields; the mask itself is not validated here.
     */
    private fun setMaskedFieldState(
        input: MaskedEditText?,
        hint: String,
        disable: Boolean
    ) {
        if (disable) {
            input?.setHint(hint)
            input?.setText("")
            input?.setHintTextColor(Color.parseColor("#a0a0a0"))

        } else {
            val text = input?.getText()!!.toString()
            if (text == "") {
                input?.setHint(hint)
                input?.setText("")
                input?.setHintTextColor(Color.parseColor("#b3922523"))
                isDirty = false
            } else {
                input?.setHint("")
            }
        }
    }

    // Scrolls the form so that the last section becomes visible.
    private fun scrollToLastSection() {
        binding.scrollView.scrollTo(0, binding.lastSection.bottom + 50)
    }



    /**
     * Rebuilds the POI dialog from alertPois, using alertText as the type filter. Example:
     * alertText "3,5" keeps POIs whose type is "3" or "5"; alertText "0" keeps every POI.
     */
    private fun loadPoiSpinner() {
        // dropLastWhile removes trailing empty entries, so "3,5," gives ["3","5"].
        val typesId = alertText!!.split(",").dropLastWhile { it.isEmpty() }

        val items = java.util.ArrayList<SpinnerItem>()

        // the "All" entry is offered whenever a POI type selection is present
        if (alertText.length > 0) {
            items.add(SpinnerItem("0", "All"))
        }
        for (bean in alertPois) {
            // "0", ignoring case, means every type, so no filtering is applied.
            if (alertText.equals("0", ignoreCase = true)) {
                items.add(
                    SpinnerItem(
                        bean.addressBookId!!,
                        bean.referenceName!!
                    )
                )
            } else {
                // Matching is on the exact id strings, so a POI of type "35" is not kept by
                // alertText "3,5".
                if (typesId.contains(bean.poiTypeId)) items.add(
                    SpinnerItem(
                        bean.addressBookId!!,
                        bean.referenceName!!
                    )
                )
            }
        }
        // The !! above throws for a POI with a null id or name.
        actionSpinner?.setItems(items, poiIds ?: "")
        // An edited alert's POI is named once the list holding it has arrived.
        if (!poiIds.isNullOrEmpty()) listOf(binding.panelPoiOverStay.rdTvPoi, binding.panelDeportFromPoi.rdTvPoi).forEach { it.setValueText(actionSpinner?.buildSelectionLabel(listOf(poiIds!!))) }

    }



    /**
     * Fills the POI type dialog from poiTypes, checking either all types ("0") or those listed in
     * alertText. The two panel labels then show the dialog's selection, and POIs are requested.
     */
    private fun populatePoiTypeDialog() {
        // "0", ignoring case, checks the "All" item and every type.
        val all = alertText!!.equals("0", ignoreCase = true)
        val items = java.util.ArrayList<SpinnerItem>()
        val allItem = SpinnerItem("0", "All")
        allItem.setChecked(all)
        items.add(allItem)
        // Split as in loadPoiSpinner; a type is checked when its id string is in the list.
        val selectedTypes = alertText!!.split(",")
            .dropLastWhile { it.isEmpty() }
        for (bean in poiTypes) {
            val item = SpinnerItem(
                java.lang.String.valueOf(bean.poiTypeId),
                bean.poiType
            )
            if (all) {
                item.setChecked(true)
            } else {
                item.setChecked(
                    selectedTypes.contains(
                        item.spinnerId
                    )
                )
            }
            items.add(item)
        }
        // alertText is also passed as the selection id.
        poiTypeDialog.setItems(items, alertText)
        binding.panelDeportFromPoi.poiTypeValue.setValueText(poiTypeDialog!!.selectedText())
        binding.panelPoiOverStay.poiTypeValue.setValueText(poiTypeDialog!!.selectedText())
        // Loads POIs with alertType passed as the type argument.
        loadPois(alertType)
    }

    // Shows the explanation for the low external battery option.
    private fun onLowExternalBatteryInfoClick(view: View) {
        val title = binding.panelLowExternalBattery.label.text.toString()
        InfoTextDialog(this, title, getString(R.string.low_external_battery_based_on_text_label)).show()
    }

    /**
     * Loads alert types for a company into the alert type dialog. When none is chosen yet it picks
     * the first, shows its label and sets up its panel.
     */
    fun loadAlertTypes( categoryId:String?) {

        apiService.getAlertTypes(
            sessionManager.getUserId(),
            categoryId, sessionManager.getProjectId()
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<AddAlertTypeBean>>>(this) {
                override fun onComplete() {
                    super.onComplete()
                    // The indicator is dismissed here only when isDirty is true; the flag is then
                    // cleared.
                    if (isDirty) {
                        progressHud3?.dismiss()
                        isDirty = false
                    }

                }

                override fun handleSuccess(response: ApiResponse<ArrayList<AddAlertTypeBean>>) {
                    try {
                        response.data?.let { list ->
                            val data = list
                            val items = java.util.ArrayList<SpinnerItem>()
                            if (data.size > 0) {
                                for (`value` in data) {
                                    // Types without a connected entity name are skipped, so they
                                    // never appear or get auto-selected.
                                    val connectedEntity = `value`.connectedEntity ?: continue
                                    items.add(
                                        SpinnerItem(
                                            `value`.alarmCategoryId.toString(), connectedEntity
                                        )
                                    )
                                }
                                // Auto-selects only when alertIdNumber is 0, so an edited or
                                // user-picked type survives a reload.
                                if (alertIdNumber == 0 && items.size > 0) {
                                    alertIdNumber = items[0].spinnerId.toInt()
                                    alertTypeName = items[0].spinnerText
                                    binding.alertType.setValueText(items[0].spinnerText)
                                    showAlertTypeFields()
                                }
                                // Preselects the current type id; it is "0" only when the response
                                // produced no usable items.
                                alertTypeDialog?.setItems(items, alertIdNumber.toString())
                            } else {
                                // An empty response leaves alertIdNumber unchanged and shows the
                                // no-records text.
                                binding.alertType.setValueText(getString(R.string.no_record_found))
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })

    }


    /**
     * Loads branches for the company with "All" (id "0") first, selects a branch, and on
     * completion loads vehicles, which in turn loads users.
     */
    fun loadBranches(companyId:String?) {
        if (isLocationEnabled()) {
            apiService.getBranches(
                sessionManager.getUserId(),
                companyId
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<BranchItem>>>(
                        this
                    ) {
                    override fun onComplete() {
                        super.onComplete()
                        // Vehicles depend on the branch, so they are loaded only after the branch
                        // request completes.
                        loadVehiclesForSpinner()


                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        try {

                            val items = java.util.ArrayList<SpinnerItem>()
                            // "All" is always first, so items is never empty and items[0] is
                            // "All".
                            items.add(SpinnerItem("0", "All"))
                            val data = response.data

                            // data!! throws when the response has no data; the catch prints it and
                            // the dialog keeps its old items.
                            for (`value` in data!!) {
                                items.add(
                                    SpinnerItem(
                                        `value`.branchId,
                                        `value`.branchName
                                    )
                                )
                            }

                            // Null or "0" selects items[0], the "All" entry, so the branch id
                            // stays "0" and the label reads "All".
                            if ((alertTypeId == null || alertTypeId!!.equals(
                                    "0",
                                    ignoreCase = true
                                )) && items.size > 0
                            ) {
                                alertTypeId = items[0].spinnerId
                                binding.branch.setValueText(items[0].spinnerText)
                            }
                            // alertTypeId holds the branch id here; it is non-null at this point,
                            // because it is declared as a non-null String.
                            branchDialog?.setItems(items, alertTypeId!!)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else enableLocation()
    }

    /**
     * Loads the company list. It selects the first company when none is set, then requests that
     * company's alert types and branches; on completion it loads notification sounds and, if
     * enabled, the help video.
     */
    fun loadCompanyData() {
        if (isLocationEnabled()) {
            // This indicator is dismissed later in the chain, when vehicles finish loading or when
            // no company arrives.
            progressHud3?.show()
            apiService.getCompanyData(
                sessionManager.getUserId(),
                "2257",
                "Open",
                "Detail",
                sessionManager.getCompanyRequestId(),
                0
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(
                        this
                    ) {
                    override fun onComplete() {
                        super.onComplete()
                        // Sounds and the help video load after the company request completes,
                        // whether or not companies were returned.
                        reloadNotificationSounds()
                        if (sessionManager.isHelpVideoEnabled()) loadHelpVideo()
                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            response.data?.let { list ->

                                val data = list

                                if (data!!.size > 0) {
                                    val items = java.util.ArrayList<SpinnerItem>()

                                    for (`value` in data) {
                                        items.add(
                                            SpinnerItem(
                                                `value`.companyId,
                                                `value`.companyName
                                            )
                                        )


                                    }
                                    // Null or "" selects the first company; an id set by the
                                    // company dialog or by bindAlertBean is kept.
                                    if ((alertType == null || alertType!!.equals(
                                            "",
                                            ignoreCase = true
                                        )) && items.size > 0
                                    ) {
                                        alertType = items[0].spinnerId
                                        binding.company.setValueText(items[0].spinnerText)
                                    }
                                    // alertType is non-null here: either it was already set, or
                                    // items is non-empty and it was just assigned.
                                    companyDialog?.setItems(items, alertType!!)
                                    // Alert types and branches both load for the selected company
                                    // and run in parallel.
                                    loadAlertTypes(alertType)
                                    loadBranches(alertType)
                                } else {
                                    // With no companies nothing further loads, so the indicator is
                                    // closed here and every dependent field shows no-records.
                                    progressHud3?.dismiss()
                                    binding.company.setValueText(getString(R.string.no_record_found))
                                    binding.branch.setValueText(getString(R.string.no_record_found))
                                    binding.alertType.setValueText(getString(R.string.no_record_found))

                                    binding.dependentValue.setValueText(getString(R.string.no_record_found))
                                    binding.dependentFilter.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
        } else enableLocation()
    }



    /**
     * Stores the picked start in calendarFrom, writes it into the location date field as
     * "dd-MM-yyyy HH:mm", and refreshes the picker's range.
     */
    override fun onDateTimeSelected(calFrom: Calendar, calTo: Calendar) {
        // calendarFrom is also what the location category reads when binding, and the minimum date
        // that resetFields sets.
        setCalendarFrom(calFrom)
        val dateString = DateFormatter.format("dd-MM-yyyy HH:mm", calFrom.getTimeInMillis())
        binding!!.panelLocation.dateInput.setText(dateString)
        // The picker is told about the change and given the new range after the field text is
        // written.
        actionPicker?.onDateSelectionChanged()
        actionPicker?.updateRange(calFrom, calTo)
    }

    override fun onPickerClosed() {

    }

    /**
     * Fallback for the valid days sent when mAlertValidDaysId is null; "0" is the everyday id.
     */
    private var validDay : String? = "0"

    /**
     * Copies the form into alertSaveBean for the current alertCategory. The shared fields come
     * first (name, days, window as HH:mm), then the category's own fields. Fields a category does
     * not set keep whatever the bean already held.
     */
    fun getSaveBean(): AddAlertSaveBean {
        // Every save starts from "single"; categories with a single/multiple choice overwrite it
        // below.
        alertSaveBean.alertPerTrip = "single"
        alertSaveBean.alertName = binding.alertNameEditText.getValueText().toString().trim()

        /*Start Consistent fields*/
        alertSaveBean.validDay = mAlertValidDaysId ?: validDay!!
        // Only hour and minute are sent, so the 59 seconds kept in endCal do not reach the server.
        alertSaveBean.validStartTime = DateFormatter.formatDate("HH:mm", startCal.time)
        alertSaveBean.validEndTime = DateFormatter.formatDate("HH:mm", endCal.time)
        /*End Consistent fields*/


        when (alertCategory) {
            // Overspeed: speed goes into limitValue and duration into minLimit. The first option
            // checked gives "single"; anything else gives "multiple".
            1 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.limitValue = binding.panelOverSpeed.speedValue.getValueText()
                alertSaveBean.minLimit = binding.panelOverSpeed.durationSeconds.getValueText()
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelOverSpeed.rdRbValueOverSpeed.getButton(0))
            }
            // Depart from POI: the three-way state and the chosen POI id.
            2 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelDeportFromPoi.rdRbTripStatus.getButton(0), binding.panelDeportFromPoi.rdRbTripStatus.getButton(1))
                alertSaveBean.poiId = poiIds
            }
            3 -> {
                alertSaveBean.limitType = "LESSTHAN"
                alertSaveBean.minLimit = binding.panelFuel.fuelValueInput.getValueText()
            }
            // Temperature sends the chosen condition with min and max from the two fields,
            // trimmed.
            5 -> {
                alertSaveBean.limitType = betweenValue
                alertSaveBean.minLimit = binding.panelTemperature.editTextMin.text.toString().trim()
                alertSaveBean.maxLimit = binding.panelTemperature.editTextMax.text.toString().trim()
            }
            // These categories share the abnormal halt panel. An empty or null value is sent as
            // "", and a filled one is trimmed.
            6, 27, 68, 91, 96 -> {
                if (binding.panelAbnormalHalt.editText.getValueText().isNullOrEmpty())
                    alertSaveBean.minLimit = ""
                else
                    alertSaveBean.minLimit = binding.panelAbnormalHalt.editText.getValueText()?.trim()
                alertSaveBean.limitType = "GREATERTHAN"
            }
            7 -> {
                alertSaveBean.limitType = betweenValue
                alertSaveBean.minLimit = binding.panelNightDriving.edStartNight.text.toString().trim()
                alertSaveBean.maxLimit = binding.panelNightDriving.edEndNight.text.toString().trim()
            }
            // These categories share the air condition radio group; a state that is neither ON nor
            // OFF is sent as "SWITCH".
            8, 10, 18, 160, 185 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelAirCondition.rdRbAirCondition.getButton(0),binding.panelAirCondition.rdRbAirCondition.getButton(1))
            }

            9 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelDoor.rdRbDoor.getButton(0), binding.panelDoor.rdRbDoor.getButton(1))
            }
            11 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelTankLid.rdRbTankLid.getButton(0), binding.panelTankLid.rdRbTankLid.getButton(1))
            }

            13, 63 -> {
                alertSaveBean.poiId = poiIds
            }
            // Overstay always sends "BETWEEN" with the two range fields and the value field.
            16 -> {
                alertSaveBean.limitType = "BETWEEN"
                alertSaveBean.minLimit = binding.panelOverStay.edStartOverStay.text.toString().trim()
                alertSaveBean.maxLimit = binding.panelOverStay.edEndOverStay.text.toString().trim()
                alertSaveBean.limitValue = binding.panelOverStay.overStayValue.getValueText()
            }
            // Geofence enter, exit and zone stay categories send only the geofence id.
            20, 21, 161, 162 -> {
                alertSaveBean.geofenceId = geofenceId
            }
            22 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.panelIdle.valueEditTextIdle.text.toString().trim()
            }
            26 -> {
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelPower.rdRbScheduleType.getButton(0))
                alertSaveBean.digitalType = getSwitchState(binding.panelPower.rdRbPower.getButton(0), binding.panelPower.rdRbPower.getButton(1))
            }
            29 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelShipEngine.rdRbShipEngine3.getButton(0), binding.panelShipEngine.rdRbShipEngine3.getButton(1))
            }
            // The engine categories share one radio group, as bindAlertBean does when restoring
            // them.
            30, 31, 39, 40, 41 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelEngine.rdRbEngine.getButton(0), binding.panelEngine.rdRbEngine.getButton(1))
            }
            33, 35 -> {
                alertSaveBean.limitValue = binding.panelHarshBraking.rdEtValue.getValueText()
            }
            230, 231 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelTire.rdRbTire.getButton(0), binding.panelTire.rdRbTire.getButton(1))
            }
            // Fence overstay sends the minutes, the geofence, and "ON" or "OFF" from its first
            // option.
            36 -> {
                alertSaveBean.minLimit = binding.panelFenceOverStay.minutes.getValueText()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.digitalType = getOnOffState(binding.panelFenceOverStay.rdRbFenceOverStayValue.getButton(0))
            }
            53 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.panelZoneOverSpeeding.overSpeedSecondsInput.getValueText()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelZoneOverSpeeding.asPerTripRadio.getButton(0))
                alertSaveBean.limitValue = binding.panelZoneOverSpeeding.overSpeedingValueInput.getValueText()
            }
            62 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.panelService.serviceEditText.getValueText()
                // Passes the second button, so "single" here means the second service option is
                // checked.
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelService.serviceBasedOnRadio.getButton(1))

            }
            72 -> {
                alertSaveBean.digitalType = getSwitchState(binding.panelSecurity.rdRbSecurity.getButton(0), binding.panelSecurity.rdRbSecurity.getButton(1))
            }
            // Location: maxLimit is written only with the second schedule option, so with the
            // first it keeps any earlier value. The schedule time is always sent in minLimit,
            // trimmed and "" when null.
            82 -> {
                if (binding.panelLocation.rdRbLocationScheduleType.getButton(1).isChecked) {
                    alertSaveBean.maxLimit = binding.panelLocation.dateInput.text.toString().trim()
                }
                alertSaveBean.minLimit = binding.panelLocation.rdTvScheduleTime.getValueText().orEmpty().trim()
                // Button 0 (Single) maps to "single"; any other selection maps to "multiple".
                if (binding.panelLocation.rdRbLocationScheduleType.getButton(0).isChecked) {
                    alertSaveBean.alertPerTrip = "single"
                } else {
                    alertSaveBean.alertPerTrip = "multiple"
                }
            }
            97 -> {
                alertSaveBean.limitType = "BETWEEN"
                alertSaveBean.minLimit = binding.panelTravelDistance.startTravelDistance.text.toString().trim()
                alertSaveBean.maxLimit = binding.panelTravelDistance.endTravelDistance.text.toString().trim()
                alertSaveBean.limitValue = binding.panelTravelDistance.travelDistanceLimit.getValueText()
            }
            // Low battery clears minLimit and limitType first; only the second option fills them
            // with the level and "LESSTHAN".
            99 -> {
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelLowBattery.rgPercentLimit.getButton(0))
                alertSaveBean.minLimit = ""
                alertSaveBean.limitType = ""
                if (binding.panelLowBattery.rgPercentLimit.getButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.panelLowBattery.editTextBatteryLevel.getValueText()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            // Zone overtime sends minutes, distance, the geofence and the area id, the last as
            // poiId.
            102 -> {
                alertSaveBean.minLimit = binding.panelZoneOvertime.editTextMinutes.text.toString().trim()
                alertSaveBean.maxLimit = binding.panelZoneOvertime.editTextDistance.text.toString().trim()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.poiId = fallbackPoiId
            }
            138 -> {
                alertSaveBean.minLimit = binding.panelPoiOverStay.poiOverStayDuration.getValueText()
                alertSaveBean.poiId = poiIds
            }
            // Non-stop drive: drive duration in minLimit, and break duration with its condition in
            // minLimit2 and limitType2.
            146 -> {
                alertSaveBean.minLimit = binding.panelNonStopDrive.rdEtNonStopDriveDuration.getValueText()
                alertSaveBean.minLimit2 = binding.panelNonStopDrive.valueInputOverSpeedField1.getValueText()
                if (binding.panelNonStopDrive.rdRbBreakDurationCondition.getButton(0).isChecked) {
                    alertSaveBean.limitType2 = "LESSTHAN"
                } else {
                    alertSaveBean.limitType2 = "GREATERTHAN"
                }
                // When the first break option is unchecked, considerBreak, minLimit2 and
                // limitType2 are blanked, so break values are not sent.
                if (binding.panelNonStopDrive.rdRbIsConsiderBreak.getButton(0).isChecked) {
                    alertSaveBean.considerBreak = "true"
                } else {
                    alertSaveBean.considerBreak = ""
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                }
                // The first drive condition blanks all break fields regardless of the break
                // option. For example, the first drive option with the break option checked still
                // sends considerBreak "".
                if (binding.panelNonStopDrive.rdRbDriveDurationCondition.getButton(0).isChecked) {
                    alertSaveBean.limitType = "LESSTHAN"
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                    alertSaveBean.considerBreak = ""
                } else {
                    alertSaveBean.limitType = "GREATERTHAN"
                }
            }
            152 -> {
                // External low battery, like low battery: the limits are filled only when the
                // second option is checked.
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelExternalLowBattery.rgLowBattery.getButton(0))
                alertSaveBean.minLimit = ""
                alertSaveBean.limitType = ""
                if (binding.panelExternalLowBattery.rgLowBattery.getButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.panelExternalLowBattery.etLowExtrlBtryValue.text.toString()
                    alertSaveBean.minLimit2 = binding.panelExternalLowBattery.lowBatteryInput.getValueEditText()?.text.toString()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            158 -> {
                alertSaveBean.limitValue = binding.panelIncorrectIgnition.editTextTolerance.getValueText()
                alertSaveBean.minLimit = binding.panelIncorrectIgnition.editTextMinutes.getValueText()
            }
            // Route deviation always includes "distance"; with basedOn item 0 checked it also sets
            // limitType2 and gives "distance,duration". minLimit2 is sent either way.
            188 ->{
                val deviationBasedOnArray = arrayListOf<String>()
                alertSaveBean.limitType = "GREATERTHAN"
                deviationBasedOnArray.add("distance")
                if (binding.panelJobRouteDeviation.basedOn.isItemChecked(0)) {
                    alertSaveBean.limitType2 = "GREATERTHAN"
                    deviationBasedOnArray.add("duration")
                }
                alertSaveBean.deviationBasedOn = TextUtils.join(",", deviationBasedOnArray)
                alertSaveBean.minLimit = binding.panelJobRouteDeviation.editTextDistance.getValueText()
                alertSaveBean.minLimit2 = binding.panelJobRouteDeviation.editTextMinute.getValueText()
            }
            203 -> {
                alertSaveBean.limitValue = binding.panelUnauthorisedHalt.haltDurationMinutes.getValueText()
            }
            // Free wheeling resets all four limit fields, then sets duration and speed; RPM with
            // "LESSTHAN" is sent only with the second option.
            227 ->{
                alertSaveBean.alertPerTrip = getLocationSelectionMode(binding.panelFreeWheeling.checkBoxGeofenceAlert.getButton(0))
                alertSaveBean.minLimit = ""
                alertSaveBean.limitType = ""
                alertSaveBean.minLimit2 = ""
                alertSaveBean.limitValue = ""
                alertSaveBean.minLimit2 = binding.panelFreeWheeling.rdEtDuration.getValueText()
                alertSaveBean.limitValue = binding.panelFreeWheeling.rdEtSpeed.getValueText()
                if (binding.panelFreeWheeling.checkBoxGeofenceAlert.getButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.panelFreeWheeling.rdEtRpm.getValueText()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            228 -> {
                if (binding.panelUnAuthorizedOverstay.editText.getValueText().isNullOrEmpty())
                    alertSaveBean.minLimit = ""
                else
                    alertSaveBean.minLimit = binding.panelUnAuthorizedOverstay.editText.getValueText()?.trim()
                alertSaveBean.limitType = "GREATERTHAN"
            }
            229 -> {
                if (binding.panelUnAuthorizedMovement.editTextMinutes.getValueText().isNullOrEmpty())
                    alertSaveBean.minLimit = ""
                else
                    alertSaveBean.minLimit = binding.panelUnAuthorizedMovement.editTextMinutes.getValueText()?.trim()
                alertSaveBean.limitType = "GREATERTHAN"
            }
        }
        // The alert text is sent as "" when the field is null or empty.
        alertSaveBean.text = if (binding.textEditText.getValueText()
                .isNullOrEmpty()
        ) "" else binding.textEditText.getValueText()
        return alertSaveBean
    }



    private var emailRecipients: String? = null


    private var zoneId: String = "0"


    /**
     * Loads vehicles for the company and branch into the object dialog and checks those listed in
     * Pol. When nothing is selected it selects "All", then loads users.
     */
    fun loadVehiclesForSpinner() {
        if (isLocationEnabled()) {
            // hideProgressDialog calls toggleProgress(false); progressHud3 is dismissed
            // separately, on completion.
            hideProgressDialog()
            // alertType is the company id and alertTypeId the branch id.
            apiService.getVehicleList(sessionManager.getUserId(), alertType, alertTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(
                        this@AddAlertActivity
                    ) {
                    // This is the step that normally closes progressHud3 for the load chain.
                    override fun onComplete() {
                        super.onComplete()
                        progressHud3?.dismiss()
                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            val list = ArrayList<SpinnerItem>()
                            val spinnerItem = SpinnerItem("0", "All")
                            // Pol reads alertDescription, the stored object selection; a null, ""
                            // or "0" value counts as everything selected.
                            if (Pol != null &&
                                !Pol.equals("", true) &&
                                !Pol.equals("0", true)
                            ) {
                                val poiIds = Pol!!.split(",").dropLastWhile { it.isEmpty() }
                                // When every vehicle is selected, "All" (id 0) is added to the selection
                                if (poiIds.size == response.data?.size) {
                                    // When the saved list names as many ids as there are vehicles,
                                    // ",0" is appended and "All" checked. Example: "4,7" with two
                                    // vehicles becomes "4,7,0".
                                    Pol = "$Pol,0"
                                    spinnerItem.isChecked = poiIds.size == response.data?.size
                                }
                            } else {
                                // No specific selection checks the "All" item.
                                spinnerItem.isChecked = true
                            }
                            list.add(spinnerItem)

                            // Uses the value that may have just gained ",0", so the "All" id is in
                            // the list too.
                            val poiIdList = Pol!!.split(",").dropLastWhile { it.isEmpty() }

                            response.data?.let {
                                for (items in it) {
                                    val spinnerItem: SpinnerItem =
                                        SpinnerItem("" + items.vehicleId, items.vehicleNo)
                                    // With no specific selection every vehicle is checked;
                                    // otherwise only those whose id appears in the list.
                                    if (Pol != null &&
                                        !Pol.equals(
                                            "",
                                            true
                                        ) && !Pol.equals("0", true)
                                    ) {
                                        spinnerItem.isChecked =
                                            poiIdList.contains(spinnerItem.spinnerId)
                                    } else {
                                        spinnerItem.isChecked = true
                                    }
                                    list.add(spinnerItem)
                                }
                            }
                            // The same comma list is passed as the dialog's selection.
                            objectDialog?.setItems(list, Pol!!)

                            // Operator precedence makes this (Pol non-empty) or (list empty). An
                            // empty Pol with items falls to the else branch.
                            if (Pol != null && !Pol.equals(
                                    "",
                                    true
                                ) || list.size <= 0
                            ) {
                                binding.`object`.setValueText(objectDialog?.getSelectedText()!!)
                            } else {
                                // The else branch stores "0" ("All") through Pol's setter, which
                                // also sets alertText to "0". loadPoiSpinner then treats that as
                                // all POI types.
                                Pol = list[0].spinnerId
                                binding.`object`.setValueText(list[0].spinnerText)
                            }
                            // Users load only after the vehicle list is built, because they are
                            // filtered by the selected objects.
                            loadUsersForSpinner()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
        } else {
            enableLocation()
        }

    }

    /**
     * Loads users for the current company, objects and branch into the user dialog. It checks
     * users from userId and sets the user label; the company-pick indicator is dismissed on
     * completion.
     */
    fun loadUsersForSpinner() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            // An empty object selection is sent as "0".
            apiService.getUserList(
                sessionManager.getUserId(),
                alertType,
                if (alertDescription.equals("", true)) "0" else alertDescription,
                alertTypeId
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<UserBean>>>(
                        this@AddAlertActivity
                    ) {

                    override fun onComplete() {
                        super.onComplete()
                        // Dismisses the indicator shown on company selection, ending that chain.
                        progressHud?.dismiss()
                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<UserBean>>) {
                        try {
                            // userId "0" or "" checks every user. Otherwise only ids in its comma
                            // list are checked; for example "12,15" checks users 12 and 15.
                            response.data?.let { list: List<UserBean> ->
                                val finalList =
                                    if (userId != null && !userId.equals(
                                            "",
                                            true
                                        ) && !userId.equals(
                                            "0",
                                            true
                                        )
                                    ) userId?.split(",")?.dropLastWhile { it.isEmpty() }
                                        ?.toMutableList() else mutableListOf()
                                // The "All" entry is checked only for null, "0" or "" userId.
                                val
                                        spinnerItem = SpinnerItem("0", "All")
                                // "All" is checked when userId is null, "0" or empty. A
                                // non-empty id list leaves it unchecked.
                                if (userId == null || userId.equals(
                                        "0",
                                        true
                                    )
                                ) {
                                    spinnerItem.isChecked = true
                                } else if (userId?.isEmpty() == true)
                                    spinnerItem.isChecked = true
                                val listSpinner: ArrayList<SpinnerItem> =
                                    arrayListOf(spinnerItem)
                                for (bean in list) {
                                    val spinnerItem =
                                        SpinnerItem(bean.userid, bean.username)
                                    // Each user is checked by the same rule as "All", or by
                                    // membership in finalList for a specific list.
                                    if (userId == null || userId.equals(
                                            "0",
                                            true
                                        )
                                    ) {
                                        spinnerItem.isChecked = true
                                    } else if (userId?.isEmpty() == true)
                                        spinnerItem.isChecked = true
                                    else
                                        spinnerItem.isChecked =
                                            userId?.isEmpty() == false && finalList !!.contains(bean.userid)

                                    listSpinner.add(spinnerItem)
                                }
                                // userSpinner is the same dialog as alertNameField; userId, or "",
                                // is passed as its selection.
                                userSpinner?.setItems(listSpinner, userId ?: "")

                                // A userId of "0" is shown as "All". Otherwise the label is
                                // whatever the spinner reports as selected.
                                binding.users.setValueText(
                                    if (userId.equals(
                                            "0",
                                            true
                                        )
                                    ) "All" else userSpinner?.getSelectedText().toString()
                                )

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                })
        } else {
            enableLocation()
        }
    }

    fun onSelectionCleared() {
    }

    /**
     * Sends the add or update request with the company, branch, objects, type and the bean's
     * fields. Null fields are sent as "". On success it sets RESULT_OK, finishes, and shows the
     * added or updated message; a failure shows try-again, and a missing result or an error shows
     * the default error.
     */
    fun saveAlert(alertSaveBean: AddAlertSaveBean) {
        if (isLocationEnabled()) {
            // The request is sent with the progress indicator on; every callback path turns it
            // off.
            toggleProgress(true)
            // saveAction and the "Insert"/"Update" text further down are both derived from the
            // mode, so a new alert sends "insert" and "Insert".
            apiService.addOrUpdateAlert(
                saveAction,
                alertId,
                 sessionManager.getUserId(),
                alertType ?: "",
                alertTypeId ?: "",
                alertDescription ?: "",
                alertIdNumber.toString(),
                alertSaveBean.geofenceId ?: "",
                alertSaveBean.poiId ?: "",
                alertSaveBean.digitalType ?: "",
                alertSaveBean.limitType ?: "",
                alertSaveBean.minLimit ?: "",
                alertSaveBean.limitType2 ?: "",
                alertSaveBean.minLimit2 ?: "",
                alertSaveBean.considerBreak,
                alertSaveBean.deviationBasedOn ?: "",
                alertSaveBean.maxLimit ?: "",
                getSelectedActions(),
                smsRecipients ?: "",
                emailRecipients ?: "",
                alertSaveBean.alertPerTrip ?: "",
                alertSaveBean.limitValue ?: "",
                alertSaveBean.alertName ?: "",
                userId ?: "",
                alertSaveBean.text ?: "",
                alertText,
                alertSaveBean.validDay,
                alertSaveBean.validStartTime,
                alertSaveBean.validEndTime,
                if (saveAction.equals("insert", true)) "Insert" else "Update",
                alertId ?:"",
                "2257",
                "Detail",
                sessionManager.getProjectId(),
                notificationSoundId ?: reportUnit

            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    // Nothing is stored from the subscription.
                    override fun onSubscribe(d: Disposable) {
                    }

                    // The indicator is turned off before the result is inspected, so it closes on
                    // failure too.
                    override fun onSuccess(response: ApiResponse<*>) {
                        toggleProgress(false)
                        try {
                            // A null result shows the default error through the elvis branch
                            // instead of either message.
                            response.result?.let {
                                if (response.isSuccess) {
                                    setResult(Activity.RESULT_OK)
                                    // isModified is true for updates, so editing shows the update
                                    // message and creating shows the added one; both finish the
                                    // screen.
                                    if (isModified()) {
                                        finish()
                                        showErrorToast(getString(R.string.alert_update_successfully))

                                    }
                                    else {
                                        finish()
                                        showErrorToast(getString(R.string.alert_added_successfully))
                                    }
                                } else {
                                    showErrorToast(getString(R.string.try_again))
                                }
                            } ?: showDefaultError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network or parsing failures close the indicator and show the default error;
                    // the screen stays open.
                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }


    }

    /**
     * Required by TextWatcher; nothing is needed before a change.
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
        val valueText =
            when (binding.panelAbnormalHalt.edValue.getValueEditText()?.text.hashCode()) {
                // Finds the edited field by comparing its text's hashCode with the edited
                // Editable's hashCode, trying fields in the order written. The first match formats
                // the alert text with that field's condition and unit. If two fields' texts give
                // the same hash, the earlier branch wins; Kotlin's hashCode of null is 0, so a
                // missing field compares as 0.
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
                            // The idle branch appends dateTimeFormatPattern as its unit, giving a
                            // suffix like " (HH:mm:ss)".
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
                                    when (binding.panelFuel.edValue.getValueEditText()?.text.hashCode()) {
                                        editable.hashCode() -> {
                                            // fuel
                                            appHelper.formatValueText(
                                                alertName, binding.panelFuel.edValue.getValueEditText()!!,
                                                getString(R.string.less_than), ""
                                            )
                                        }
                                        else -> {
                                            when (binding.panelAboveValue.edValue.getValueEditText()?.text.hashCode()) {
                                                editable.hashCode() -> {
                                                    appHelper.formatValueText(
                                                        alertName,
                                                        binding.panelAboveValue.edValue.getValueEditText()!!,
                                                        getString(R.string.greater_than),
                                                        ""
                                                    )
                                                }
                                                else -> {
                                                    // Temperature range: either end field produces the
                                                    // same text, built from the condition label and both
                                                    // fields with a "(c)" unit.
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
                                                                                                                                                                            when (binding.panelExternalLowBattery.edGreaterThanValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                editable.hashCode() -> {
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
                                                                                                                                                                                            when (binding.panelFreeWheeling.edStartValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                                editable.hashCode() -> {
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
                                                                                                                                                                                                    when (binding.panelFreeWheeling.edEndValue.getValueEditText()?.text.hashCode()) {
                                                                                                                                                                                                        editable.hashCode() -> {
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
        // When no field matched, the result is "", and the let above replaces it with alertName,
        // so the alert text falls back to the alert name.
        binding.textEditText.setValueText(valueText)
    }

    /**
     * In edit mode with changes, back asks to save or discard. Otherwise it hides the keyboard and
     * leaves.
     */
    override fun onBackPressed() {
        if (isEditMode && alertLoaded) {
            showExitConfirmation()
        } else {
            // Hides the keyboard through the text field before closing, so it does not stay open
            // over the previous screen.
            AppUtils.hideKeyboard(this, binding.textEditText)
            super.onBackPressed()
        }
    }

    private var loading = false
    /**
     * Valid days string from the saved alert; bindAlertBean copies it into mAlertValidDaysId. The
     * !! in bindAlertBean means a null saved value throws.
     */
    private var validDays: String? = "0"
    private var limitType: String? = null
    /**
     * Populates all alert detail panels from an existing alert's [bean] when editing.
     */

    fun bindAlertBean(bean: AddAlertSaveBean) {
        // The !! and toInt throw when the saved category id is null or not numeric. The exception
        // reaches the catch in saveAlert's handler, leaving the form partly filled.
        alertIdNumber = bean.alarmCategoryId!!.toInt()
        alertType = bean.companyId
        alertTypeId = bean.branchId
        alertDescription = bean.vehicleId
        userId = bean.userId
        // The saved sound id is kept so saveAlert can send it when no new sound is picked.
        reportUnit = bean.soundId
        // The saved sub category list is what loadPoiSpinner and populatePoiTypeDialog later use
        // as the POI type filter.
        alertText = bean.subCategoryId

        // soundName!! throws when the saved alert has no sound name.
        binding.notificationSound.setValueText(bean.soundName!!)
        // Sets up the panel for the saved type before the fields are filled. It may load POI types
        // or geofences, and these arrive later, asynchronously.
        showAlertTypeFields()
        binding.company.setValueText(bean.company.toString())
        binding.branch.setValueText(bean.branch.toString())
        binding.alertNameEditText.setValueText(bean.alertName.toString())
        binding.alertType.setValueText(bean.alarmCategory)
        validDays = bean.validDay
        mAlertValidDaysId = validDays
        // The days dialog is preselected with the saved days before its text is read for the
        // label.
        alertTypeSpinner?.setItems(getWeekDayList(), validDays!!)
        // A "0" anywhere in the comma list means every day, so "0,3" shows the everyday label;
        // otherwise the valid-days dialog supplies the selected day names. validDay must be
        // non-null or this throws.
        binding.validDays.setValueText(if (validDays!!.split(",").contains("0")) getString(R.string.everyday) else alertTypeSpinner?.getSelectedText().toString())
        // Unparseable times throw ParseException, and a null time keeps the current value. A
        // parsed "HH:mm" also moves the date to the pattern's default day, which is the same for
        // both ends, so their comparison is by time of day.
        startCal.time = parseDate("HH:mm", bean.validStartTime) ?: startCal.time
        binding.validStartTime.setValueText(SimpleDateFormat(timeFormat, Locale.getDefault()).format(startCal.time))
        endCal.time = parseDate("HH:mm", bean.validEndTime) ?: endCal.time
        binding.validEndTime.setValueText(SimpleDateFormat(timeFormat, Locale.getDefault()).format(endCal.time))
        // savedGeofenceIds and addressBookValues are both split from addressBook, and the names
        // from geofenceName. The !! throws when either source is null, and dropLastWhile removes
        // trailing empty entries.
        val savedGeofenceIds = listOf(*bean.addressBook?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!)
        val selectedGeofenceNames = listOf(*bean.geofenceName?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!)
        val addressBookValues = listOf(*bean.addressBook?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!)
        // The category chooses which panel fields are restored; it is the same set getSaveBean
        // writes.
        when (bean.alarmCategoryId!!.toInt()) {
            68, 96, 6, 91, 27 -> {
                binding.panelAbnormalHalt.editText.setValueText(bean.minLimit.toString())
            }
            63, 13 -> {
                // The POI label is built from the addressBook entries, while poiIds comes from
                // poiId, the value that is saved back.
                binding.panelDeportFromPoi.firstView.setValueText(actionSpinner?.buildSelectionLabel(savedGeofenceIds).toString())
                // The POI dialog's selection, which save sends as the POI id.
                poiIds = bean.poiId
            }
            2 -> {
                // Restores the three-way state from digitalType; ON, OFF and anything else map to
                // the three options in order.
                setThreeStateRadios(bean.digitalType!!, binding.panelDeportFromPoi.secondView.getOption(0), binding.panelDeportFromPoi.secondView.getOption(1), binding.panelDeportFromPoi.secondView.getOption(2))
                binding.panelDeportFromPoi.firstView.setValueText(actionSpinner?.buildSelectionLabel(savedGeofenceIds).toString())
                poiIds = bean.poiId
            }
            230, 231 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelTire.rdRbTire.getOption(0), binding.panelTire.rdRbTire.getOption(1), binding.panelTire.rdRbTire.getOption(2))
            }
            18, 160, 10, 8, 185 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelAirCondition.rdRbAirCondition.getOption(0), binding.panelAirCondition.rdRbAirCondition.getOption(1), binding.panelAirCondition.rdRbAirCondition.getOption(2))
            }
            3 -> {
                binding.panelFuel.fuelValueInput.setValueText(bean.minLimit.toString())
            }
            16 -> {
                binding.panelOverStay.edStartOverStay.setText(bean.minLimit)
                binding.panelOverStay.edEndOverStay.setText(bean.maxLimit)
                binding.panelOverStay.overStayValue.setValueText(bean.limitValue.toString())
            }
            1 -> {
                binding.panelOverSpeed.speedValue.setValueText(bean.limitValue.toString())
                binding.panelOverSpeed.durationSeconds.setValueText(bean.minLimit.toString())
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelOverSpeed.rdRbValueOverSpeed.getOption(0), binding.panelOverSpeed.rdRbValueOverSpeed.getOption(1))
            }
            35, 33 -> {
                binding.panelHarshBraking.rdEtValue.setValueText(bean.limitValue.toString())
            }
            62 -> {
                binding.panelService.secondView.setValueText(bean.minLimit.toString())
                // Reads alertPerTrip from alertSaveBean, which is this same bean because saveAlert
                // stored it as saveBean before binding. "multiple" checks the first option and
                // "single" the second.
                binding.panelService.thirdView.getOption(0).isChecked = alertSaveBean.alertPerTrip!!.equals("multiple", true)
                binding.panelService.thirdView.getOption(1).isChecked = alertSaveBean.alertPerTrip!!.equals("single", true)
            }
            21, 20, 161, 162 -> {
                // Restoring geofenceId lets the geofence dialog reselect it once loadGeofences
                // fills the list.
                geofenceId = bean.geofenceId
                binding.panelEnterInGeofence.secondView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
            }
            158 -> {
                binding.panelIncorrectIgnition.editTextTolerance.setValueText(bean.limitValue.toString())
                binding.panelIncorrectIgnition.editTextMinutes.setValueText(bean.minLimit.toString())
            }
            36 -> {
                geofenceId = bean.geofenceId
                binding.panelFenceOverStay.secondView.setValueText(bean.minLimit.toString())

                binding.panelFenceOverStay.thirdView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
                setOnOffRadioPair(bean.digitalType!!, binding.panelFenceOverStay.firstView.getOption(0), binding.panelFenceOverStay.firstView.getOption(1))
            }
            22 -> {
                binding.panelIdle.valueEditTextIdle.setText(bean.minLimit)
            }
            102 -> {
                geofenceId = bean.geofenceId
                // fallbackPoiId receives poiId, matching getSaveBean's category 102, which sends
                // fallbackPoiId as poiId.
                fallbackPoiId = bean.poiId
                binding.panelZoneOvertime.editTextMinutes.setText(bean.minLimit)
                binding.panelZoneOvertime.editTextDistance.setText(bean.maxLimit)
                binding.panelZoneOvertime.thirdView.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
                // The area label comes from addressBook values through the area dialog.
                binding.panelZoneOvertime.rdTvGeofenceArea.setValueText(alertDialog?.buildSelectionLabel(addressBookValues).toString())
            }
            99 -> {
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelLowBattery.rgPercentLimit.getOption(0), binding.panelLowBattery.rgPercentLimit.getOption(1))
                // The level is restored only when the second option was saved, mirroring
                // getSaveBean.
                if (binding.panelLowBattery.rgPercentLimit.getOption(1).isChecked) {
                    binding.panelLowBattery.editTextBatteryLevel.setValueText(bean.minLimit.toString())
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
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelExternalLowBattery.rgLowBattery.getOption(0), binding.panelExternalLowBattery.rgLowBattery.getOption(1))
                if (binding.panelExternalLowBattery.rgLowBattery.getOption(1).isChecked) {
                    binding.panelExternalLowBattery.etLowExtrlBtryValue.setText(bean.minLimit)
                    binding.panelExternalLowBattery.lowBatteryInput.getValueEditText()?.setText(bean.minLimit2)
                }
            }
            9 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelDoor.rdRbDoor.getOption(0), binding.panelDoor.rdRbDoor.getOption(1), binding.panelDoor.rdRbDoor.getOption(2))
            }
            72 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelSecurity.rdRbSecurity.getOption(0), binding.panelSecurity.rdRbSecurity.getOption(1), binding.panelSecurity.rdRbSecurity.getOption(2))
            }
            26 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelPower.rdRbPower.getOption(0), binding.panelPower.rdRbPower.getOption(1), binding.panelPower.rdRbPower.getOption(2))
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelPower.rdRbScheduleType.getOption(0), binding.panelPower.rdRbScheduleType.getOption(1))
            }
            146 -> {
                binding.panelNonStopDrive.firstView.setValueText(bean.minLimit!!)
                binding.panelNonStopDrive.rdEtBreakDuration.setValueText(bean.minLimit2!!)
                binding.panelNonStopDrive.fifthView.getOption(0).isChecked = bean.limitType.equals("LESSTHAN")
                binding.panelNonStopDrive.fifthView.getOption(1).isChecked = bean.limitType.equals("GREATERTHAN")
                // considerBreak "true", ignoring case, shows the break inputs and restores their
                // condition; anything else selects the second option and hides them.
                if (bean.considerBreak.equals("true", true)) {
                    binding.panelNonStopDrive.rdEtBreakDuration.setVisible(true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setVisible(true)
                    binding.panelNonStopDrive.rdRbIsConsiderBreak.setCheckedAt(0, true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getOption(0).isChecked = bean.limitType2.equals("LESSTHAN")
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getOption(1).isChecked = bean.limitType2.equals("GREATERTHAN")
                } else {
                    binding.panelNonStopDrive.rdRbIsConsiderBreak.setCheckedAt(1, true)
                    binding.panelNonStopDrive.rdEtBreakDuration.setVisible(false)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setVisible(false)
                }
            }
            29 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelShipEngine.rdRbShipEngine3.getOption(0), binding.panelShipEngine.rdRbShipEngine3.getOption(1), binding.panelShipEngine.rdRbShipEngine3.getOption(2))
            }
            11 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelTankLid.rdRbTankLid.getOption(0), binding.panelTankLid.rdRbTankLid.getOption(1), binding.panelTankLid.rdRbTankLid.getOption(2))
            }
            30, 31, 39, 40, 41 -> {
                setThreeStateRadios(bean.digitalType!!, binding.panelEngine.rdRbEngine.getOption(0), binding.panelEngine.rdRbEngine.getOption(1), binding.panelEngine.rdRbEngine.getOption(2))
            }
            203 -> {
                binding.panelUnauthorisedHalt.secondView.setValueText(bean.limitValue.toString())
            }
            138 -> {
                binding.panelPoiOverStay.poiOverStayDuration.setValueText(bean.minLimit.toString())
                binding.panelPoiOverStay.rdTvPoi.setValueText(actionSpinner?.buildSelectionLabel(savedGeofenceIds).toString())
                poiIds = bean.poiId
            }
            188 -> {
                binding.panelJobRouteDeviation.editTextDistance.setValueText(bean.minLimit.toString())
                // A blank or non-positive duration unchecks the duration option. Example: "0"
                // unchecks it and "15" checks it and fills the field. parseInt throws on
                // non-numeric text, and minLimit2!! throws when it is null.
                if (bean.minLimit2!!.isBlank() || Integer.parseInt(bean.minLimit2!!) <= 0) {
                    binding.panelJobRouteDeviation.basedOn.setItemChecked(0, false)
                } else {
                    binding.panelJobRouteDeviation.basedOn.setItemChecked(0, true)
                    binding.panelJobRouteDeviation.editTextMinute.setValueText(bean.minLimit2.toString())
                }
            }
            7 -> {
                limitType = bean.limitType.toString()
                binding.panelNightDriving.edStartNight.setText(bean.minLimit)
                binding.panelNightDriving.edEndNight.setText(bean.maxLimit)
            }
            5 -> {
                limitType = bean.limitType.toString()
                binding.panelTemperature.editTextMin.setText(bean.minLimit)
                binding.panelTemperature.editTextMax.setText(bean.maxLimit)
            }
            53 -> {
                geofenceId = bean.geofenceId
                binding.panelZoneOverSpeeding.overSpeedSecondsInput.setValueText(bean.minLimit.toString())
                binding.panelZoneOverSpeeding.overSpeedingValueInput.setValueText(bean.limitValue.toString())
                binding.panelZoneOverSpeeding.overSpeedingArea.setValueText(geofenceDialog?.buildSelectionLabel(selectedGeofenceNames).toString())
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelZoneOverSpeeding.thirdView.getOption(0), binding.panelZoneOverSpeeding.thirdView.getOption(1))
            }
            82 -> {
                setSingleOrMultipleRadio(bean.alertPerTrip!!, binding.panelLocation.rdRbLocationScheduleType.getOption(0), binding.panelLocation.rdRbLocationScheduleType.getOption(1))
                if (binding.panelLocation.rdRbLocationScheduleType.getOption(1).isChecked) {
                    binding.panelLocation.titleText.setText(getString(R.string.repeat_every))
                    binding.panelLocation.valueLayout.setVisibility(View.VISIBLE)
                    binding.panelLocation.dateInput.setText(bean.maxLimit)
                    // The saved start is parsed as "dd-MM-yyyy HH:mm" into calendarFrom; a null
                    // value keeps the current date, and text in another format throws.
                    calendarFrom.time = parseDate("dd-MM-yyyy HH:mm", bean.maxLimit) ?: calendarFrom.time
                } else {
                    binding.panelLocation.titleText.setText(getString(R.string.schedule_time))
                }
                binding.panelLocation.rdTvScheduleTime.setValueText(bean.minLimit)
            }
            97 -> {
                binding.panelTravelDistance.startTravelDistance.setText(bean.minLimit)
                binding.panelTravelDistance.endTravelDistance.setText(bean.maxLimit)
                binding.panelTravelDistance.travelDistanceLimit.setValueText(bean.limitValue.toString())
            }
            228 -> {
                binding.panelUnAuthorizedOverstay.editText.setValueText(bean.minLimit.toString())
            }
            229 -> {
                binding.panelUnAuthorizedMovement.editTextMinutes.setValueText(bean.minLimit.toString())
            }
        }
        // A saved POI triggers a load of POIs of type "0", which then relabels the POI fields
        // through loadPoiSpinner.
        if (!poiIds.isNullOrEmpty()) loadPois("0")
        // The action string is checked by substring; bean.action!! throws when the saved alert has
        // no action.
        binding.actionCheckBox.setChecked(0, bean.action?.contains("SMS")!!)
        loading = false
        if (binding.actionCheckBox.isChecked(0)) {
            val mobiles = bean.mobileNo?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!
            for (number in mobiles) {
                // Adds each non-empty number not already in the adapter to the adapter, alSms and
                // the dialog's selection. Duplicates in the saved list are added once.
                if (!smsDialog?.adapter?.getItems()?.contains(number)!! && !number.equals("", true)) {
                    smsDialog?.adapter?.addItem(number)
                    alSms.add(number)
                    smsDialog?.selectedItems?.add(number)
                }
            }
        }
        // The SMS label is built from alSms whether or not SMS was saved; an empty list gives
        // whatever the dialog builds for no items.
        binding.sms.setValueText(smsDialog?.buildSelectionLabel(alSms).toString())
        binding.actionCheckBox.setChecked(1, bean.action?.contains("EMAIL")!!)
        loading = false
        if (binding.actionCheckBox.isChecked(1)) {
            val emails = bean.email?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!
            for (email in emails) {
                if (!emailDialog?.adapter?.getItems()?.contains(email)!! && !email.equals("", true)) {
                    emailDialog?.adapter?.addItem(email)
                    alEmail.add(email)
                    emailDialog?.selectedItems?.add(email)
                }
            }
        }
        binding.email.setValueText(emailDialog?.buildSelectionLabel(alEmail).toString())

        // Notification restores the saved user ids; without it userId keeps the value set at the
        // top of this method.
        binding.actionCheckBox.setChecked(2, bean.action?.contains("NOTIFICATION")!!)
        loading = false
        if (binding.actionCheckBox.isChecked(2)) {
            // A null saved user becomes "", which validateForm rejects while notification stays
            // checked.
            userId = bean.userId ?: ""
        }
        binding.textEditText.setValueText(bean.text.toString())
    }
    private var alertDefault = "0"

    /**
     * For types not listed in alertIdFlag, asks the server whether this alert is a duplicate
     * before saving. A pass goes on to the full save; a rejection shows the server's message in a
     * duplicate dialog.
     */
    fun saveAlert2()
    {
        if (isLocationEnabled()) {
            toggleProgress(true)
            // Sends company, objects, type, mode and alert id, so an update can exclude its own
            // alert.
            val response = apiService.validateAlert(sessionManager.getUserId(),alertType,alertDescription,alertIdNumber.toString(),saveAction,alertId)
            response
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                        // nothing to keep on subscribe
                    }

                    override fun onSuccess(apiResponse: ApiResponse<*>) {
                        toggleProgress(false)
                        try {
                            if (apiResponse.isSuccess) {
                                // The bean is built only after the check passes, from the form as
                                // it is at that moment.
                                saveAlert(buildAlertSaveBean())
                            }
                            else {
                                // A rejection without a message shows nothing.
                                apiResponse.getMessage()?.let { showDuplicateAlert(it) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showDefaultError()
                    }
                })

        } else {
            enableLocation()
        }
    }

    /**
     * Deletes the current alert after the user confirmed. Success finishes with RESULT_OK. A
     * failed result shows the confirmation again with a try-again message, and missing data shows
     * the default error.
     */
    fun deleteAlert()
    {
        if (isLocationEnabled()) {
            toggleProgress(true)
            // alertId is sent in two positions, together with the session company id.
            val response = apiService.deleteRecord("delete",alertId,sessionManager.getUserId(),"Delete",alertId,"2257","Detail",sessionManager.getCompanyId())
            response
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                        // nothing to keep on subscribe
                    }

                    override fun onSuccess(response: ApiResponse<*>) {
                        toggleProgress(false)
                        try {
                            // Success is judged only when data is present; a null data payload
                            // goes to the default error.
                            if (response.getData() != null) {
                                if (response.isSuccess) {
                                    setResult(RESULT_OK)
                                    showErrorToast(getString(R.string.alert_deleted_successfully))
                                    finish()
                                } else {
                                    // The confirmation reopens so the user can retry the delete at
                                    // once.
                                    confirmDeleteAlert()
                                    showErrorToast(getString(R.string.try_again))
                                }
                            } else showDefaultError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }
    }






    private var defaultValue = "0"

    // Shows the settings panel and the tooltips that belong to the selected alert type
    fun showAlertTypeFields() {
        // The POI options block is hidden first; only category 2 shows it again below.
        binding.panelDeportFromPoi.poiOptionsLayout.visibility = View.GONE
        // Each type sets the label tooltips of its panel and picks the page through
        // displayedChild. Types not listed get page 0 and no tooltip; several types share a page,
        // e.g. 8, 10, 18, 160 and 185 all use page 3.
        when (alertIdNumber) {
            1 -> {
                binding.panelOverSpeed.speedValue.setLabelTooltipText(getString(R.string.add_alert_over_speed_value_label_value))
                binding.panelOverSpeed.durationSeconds.setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
                binding.panelPower.scheduleType.setLabelTooltipText(getString(R.string.add_alert_schedule_type_label_value))
                binding.textEditText.setLabelTooltipText(getString(R.string.add_alert_over_speed_text_label_value))
                // Overspeed shows page 18; the power panel's schedule tooltip is also set here.
                binding.panelAddview.displayedChild = 18
            }
            2 -> {
                binding.panelDeportFromPoi.poiOptionsLayout.visibility = View.VISIBLE
                binding.panelAddview.displayedChild = 2
                // The POI type dialog is rebuilt only when the type differs from the last shown
                // category, so rebinding the same type keeps the user's choices.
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
            8, 10, 18, 185 -> {
                binding.panelAddview.displayedChild = 3
                // One page serves four types; the tooltip text is chosen per id, with ignition
                // text for any id other than 18, 8 and 185.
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
                // Geofence enter and exit share page 21, with 20 and 21 swapping their tooltip
                // strings.
                binding.panelAddview.displayedChild = 21
                // Geofences are requested only on a real type change, with alertType as the
                // company argument.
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
            // Type 72 has its own page 8. The others use page 0 with a per-type tooltip, and 83
            // falls to the else text.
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
                // The info button handler is attached each time this type is shown; it opens the
                // explanation dialog for the external battery option.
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
                // Route deviation checks its first based-on item every time the panel is shown;
                // bindAlertBean then unchecks it when the saved duration is blank or zero.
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
                // Unknown types clear the tooltip and show the plain page.
                binding.textEditText.setLabelTooltipText("")
                binding.panelAddview.displayedChild = 0
            }
        }
        // Resets fields only when changing from one shown type to another, never on the first
        // display. This runs after the branches above, so their list requests still go out.
        if (alertCategory != 0 && alertCategory != alertIdNumber) {
            resetAlertFields()
        }
        // Updated last, so the checks above could compare the old category with the new one.
        alertCategory = alertIdNumber
        // An empty alert text is filled with alertName so the field never starts blank.
        if (binding.textEditText.getValueText().isNullOrEmpty())
            binding.textEditText.setValueText(alertName)
    }

    /**
     * Asks before deleting; only the positive button acts, and the dialog cannot be dismissed by
     * tapping outside.
     */
    fun confirmDeleteAlert() {
        try {
            val title: String = getString(R.string.delete_Alert)
            val message: String = getString(R.string.alert_delete_confirmation)
            val okBtn: String = getString(R.string.yes)
            val cancelBtn: String = getString(R.string.no)

            DialogHelper.showCancelableConfirmDialog(
                this,
                title, message,
                okBtn, cancelBtn, false, object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        // The location check repeats the one in deleteAlert; without location it
                        // calls enableLocation instead.
                        if (isLocationEnabled()) {
                            deleteAlert()
                        } else {
                            enableLocation()
                        }
                    }

                    override fun onNegative() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the server's duplicate message with a single OK button; the dialog can be cancelled
     * and has no listener.
     */
    fun showDuplicateAlert(text: String) {
        try {
            val title: String = getString(R.string.duplicate)
            val okBtn: String = getString(R.string.ok)
            DialogHelper.showSingleButtonDialog(this, title, text, okBtn, true, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var weekDayDialog: MultiSelectDialog? = null
    private var userDialog: MultiSelectDialog? = null
    private var smsRecipients: String? = null

    /**
     * Alias holders for the two recipient dialogs, set in onCreate; validateForm counts their
     * adapter items.
     */
    private var smsRecipientView: RecipientInputView? = null
    private var emailRecipientView: RecipientInputView? = null
    private var weekDays: String? = "0"


    /**
     * Checks the form in fixed order. Company, type, name, days and time order each return false
     * at once. Category checks only clear isDirty and go on. Recipient and object checks return
     * false. On success it stores the recipient strings and userId used by saveAlert.
     */
    fun validateForm(): Boolean {
        // Starts as passed; every later failure sets it false.
        isDirty = true
       // alertType holds the company id, so a missing company fails first.
       if(alertType.isNullOrEmpty()){
           isDirty = false
           showErrorToast(getString(R.string.please_select_company))
           return false
       }
        if (alertIdNumber == 0) {
        isDirty = false
        showErrorToast(getString(R.string.please_select_alert_type))
        return false
    }
        // The alert name is required; a null or empty value fails.
        if (binding.alertNameEditText.valueText.isNullOrEmpty()) {
            isDirty = false
            showErrorToast(resources.getString(R.string.please_enter_alert_name))
            return false
        }
        val isNotEmpty = weekDays!!.isNotEmpty()
        if (!isNotEmpty) {
            showErrorToast(getString(R.string.please_select_one_week_day))
            return false
        }else if (endCal.before(startCal)) {
            isDirty = false
            showErrorToast(getString(R.string.to_time_cant_smaller_from_time))
            return false
        }
        // Checks the input fields of the panel that belongs to the selected alert category
        when (alertCategory) {
            // Geofence types need a geofence id; the error is shown, but checking goes on.
            161, 162, 20, 21 ->
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_geofence_alert))
                }
            36 -> {
                // Passing false makes each helper fail an empty field by clearing isDirty and
                // showing the error hint.
                setTextFieldState(
                    binding.panelFenceOverStay.minutes.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_geofence_alert))
                }
            }
            1 -> {
                setTextFieldState(
                    binding.panelOverSpeed.valueBtn.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                setTextFieldState(
                    binding.panelOverSpeed.valueEdit.valueEditText,
                    getString(R.string.error_value),
                    false
                )
            }
            35, 33 -> setTextFieldState(
                binding.panelHarshBraking.rdEtValue.valueEditText,
                getString(R.string.error_speed_limit),
                false
            )
            3 -> setTextFieldState(
                binding.panelFuel.fuelValueInput.valueEditText,
                getString(R.string.error_Fuel),
                false
            )
            6, 27, 68, 91, 96 -> setTextFieldState(
                binding.panelAbnormalHalt.editTextMinutes.valueEditText,
                getString(R.string.error_abnormal_halt),
                false
            )
            62 -> setTextFieldState(
                binding.panelService.editTextValue.valueEditText,
                getString(R.string.error_service),
                false
            )
            // POI types need both a type and a POI; only the first missing one is reported.
            2, 13, 63 -> if (poiTypeId.isEmpty()) {
                isDirty = false
                showErrorToast(getString(R.string.please_select_poi_type))
            } else if (poiIds.isNullOrEmpty()) {
                isDirty = false
                showErrorToast(getString(R.string.error_poi))
            }
            7 -> {
                setMaskedFieldState(
                    binding.panelNightDriving.edStartNight,
                    getString(R.string.error_value),
                    false
                )
                setMaskedFieldState(
                    binding.panelNightDriving.edEndNight,
                    getString(R.string.error_value),
                    false
                )
                // The number format is checked only while nothing has failed yet, so an empty
                // field reports once rather than twice.
                if (isDirty && (!appHelper.isValidNumber(
                        binding.panelNightDriving.edStartNight.text!!.toString().trim { it <= ' ' }
                    ) || !appHelper.isValidNumber(
                        binding.panelNightDriving.edEndNight.text!!.toString().trim { it <= ' ' }
                    ))
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format))
                }
            }
            16 -> {
                setTextFieldState(
                    binding.panelOverStay.overStayValue.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                if (isDirty && (!appHelper.isValidNumber(
                        binding.panelOverStay.edStartOverStay.text!!.toString().trim { it <= ' ' }
                    ) || !appHelper.isValidNumber(
                        binding.panelOverStay.edEndOverStay.text!!.toString().trim { it <= ' ' }
                    ))
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format))
                }
            }
            97 -> {
                setTextFieldState(
                    binding.panelTravelDistance.travelDistanceLimit.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                if (isDirty && (!appHelper.isValidNumber(
                        binding.panelTravelDistance.startTravelDistance.text!!.toString().trim { it <= ' ' }
                    ) || !appHelper.isValidNumber(
                        binding.panelTravelDistance.endTravelDistance.text!!.toString().trim { it <= ' ' }
                    ))
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format))
                }
            }
            82 -> {
                // The start date only counts when the second radio button is chosen. The time
                // field is always checked.
                if (binding.panelLocation.rdRbLocationScheduleType.getButton(1).isChecked && binding.panelLocation.dateInput.text.isNullOrEmpty()) {
                    binding.panelLocation.dateInput.setHint(getString(R.string.error_value))
                    isDirty = false
                }
                // The schedule time is format-checked unless an earlier check already failed.
                if (isDirty && !appHelper.isValidTime(
                        binding.panelLocation.rdTvScheduleTime.getValueText().orEmpty().trim { it <= ' ' }
                    )
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_value_format_hh_mm))
                }
            }
            146 -> {
                setTextFieldState(
                    binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                // The break value is required only with the first option of radioGroup1.
                if (binding.panelNonStopDrive.radioGroup1.getButton(0).isChecked) {
                    setTextFieldState(
                        binding.panelNonStopDrive.valueInputOverSpeedField1.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )
                }
                // Duration below 30 fails. Example: "25" fails and "30" passes. toInt throws on
                // non-numeric text.
                if (binding.panelNonStopDrive.rdEtNonStopDriveDuration.childCount != 0 &&
                    binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueText.toString().trim() != ""
                ) {
                    if (binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueText!!.toInt() < 30) {
                        isDirty = false
                        showErrorToast(getString(R.string.add_alert_non_stop_minimum_minutes))
                    }
                }
            }
            22 -> {
                setMaskedFieldState(
                    binding.panelIdle.valueEditTextIdle,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (isDirty && !appHelper.isValidNumber(
                        binding.panelIdle.valueEditTextIdle.text!!
                            .toString().trim { it <= ' ' }
                    )
                ) {
                    isDirty = false
                    showMessage(getString(R.string.error_minute_limit_format))
                }
            }
            158 -> {
                setTextFieldState(
                    binding.panelIncorrectIgnition.editTextMinutes.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                setTextFieldState(
                    binding.panelIncorrectIgnition.editTextTolerance.valueEditText,
                    getString(R.string.error_tolerance),
                    false
                )
            }
            227 -> {
                setTextFieldState(
                    binding.panelFreeWheeling.editTextHours.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                setTextFieldState(
                    binding.panelFreeWheeling.editTextMinutes.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                if (binding.panelFreeWheeling.checkBoxGeofenceAlert.getButton(1).isChecked) {
                    setTextFieldState(
                        binding.panelFreeWheeling.editTextDistance.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }
            }
            228 -> setTextFieldState(
                binding.panelUnAuthorizedOverstay.editTextMinutes.valueEditText,
                getString(R.string.error_unauthorized_overstay),
                false
            )
            53 -> {
                setTextFieldState(
                    binding.panelZoneOverSpeeding.valueEdit.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                setTextFieldState(
                    binding.panelZoneOverSpeeding.valueBtn.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_geofence_alert))
                }
            }
            102 -> {
                setPasswordFieldState(
                    binding.panelZoneOvertime.editTextMinutes,
                    getString(R.string.error_value),
                    false
                )
                setPasswordFieldState(
                    binding.panelZoneOvertime.editTextDistance,
                    getString(R.string.error_value),
                    false
                )
                if (geofenceId == null || geofenceId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_value))
                }
                if (fallbackPoiId == null || fallbackPoiId.equals("", true)) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_value))
                }
            }
            229 -> setTextFieldState(
                binding.panelUnAuthorizedMovement.editTextMinutes.valueEditText,
                getString(R.string.error_unauthorized_movement),
                false
            )
            5 -> {
                setPasswordFieldState(
                    binding.panelTemperature.editTextMin,
                    getString(R.string.error_temepreture),
                    false
                )
                setPasswordFieldState(
                    binding.panelTemperature.editTextMax,
                    getString(R.string.error_temepreture),
                    false
                )
                if (isDirty) {
                    // Picks one message from the invalid bounds: both, start only, or end only. No
                    // message means both are numeric.
                    val errorMsg: Int? = if (AppUtils.isInvalidNumber(binding.panelTemperature.editTextMax.text!!.toString()) && AppUtils.isInvalidNumber(
                            binding.panelTemperature.editTextMin.text!!.toString()
                        )
                    ) {
                        R.string.valid_start_end_value
                    } else if (AppUtils.isInvalidNumber(binding.panelTemperature.editTextMin.text.toString())) {
                        R.string.valid_start_value
                    } else if (AppUtils.isInvalidNumber(binding.panelTemperature.editTextMax.text.toString())) {
                        R.string.valid_end_value
                    } else null
                    if (errorMsg != null) {
                        showErrorToast(getString(errorMsg))
                        isDirty = false
                    }
                }
            }
            99 -> {
                // The battery level field is checked only when the second option of its
                // condition is checked.
                if (binding.panelLowBattery.rgPercentLimit.getButton(1).isChecked) {
                    setTextFieldState(
                        binding.panelLowBattery.editTextBatteryLevel.valueEditText,
                        getString(R.string.error_percentage_limit),
                        false
                    )
                    if (isDirty) {
                        // An empty level counts as "0" and passes. Integer.valueOf throws on
                        // non-numeric text, and a value above 100 fails, e.g. "101".
                        val batteryValue: String?
                        batteryValue = if (binding.panelLowBattery.editTextBatteryLevel.valueText.isNullOrEmpty()) {
                            "0"
                        } else {
                            binding.panelLowBattery.editTextBatteryLevel.valueText
                        }

                        if (batteryValue != null && Integer.valueOf(batteryValue) > 100) {
                            isDirty = false
                            showMessage(getString(R.string.error_percentage_limit))
                        }
                    }
                }
            }

            152 -> {
                // The two value fields are required only with the second option of this group.
                if (binding.panelExternalLowBattery.checkBoxGeofenceAlert.getButton(1).isChecked) {
                    setMaskedFieldState(
                        binding.panelExternalLowBattery.editTextDistance1,
                        getString(R.string.error_value),
                        false
                    )
                    setTextFieldState(
                        binding.panelExternalLowBattery.editTextDistance.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }
                if (binding.panelExternalLowBattery.editTextDistance1.text.toString().isNotEmpty()) {
                    if ((binding.panelExternalLowBattery.editTextDistance1.text.toString().toDouble() < 0.0) || (binding.panelExternalLowBattery.editTextDistance1.text.toString().toDouble() > 50.0)) {
                        isDirty = false
                        showErrorToast(getString(R.string.add_low_external_battery_voltage_limit))
                    }
                }
            }

            203 -> {
                setTextFieldState(
                    binding.panelUnauthorisedHalt.editTextMinute.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                val minutes = binding.panelUnauthorisedHalt.editTextMinute.valueText
                // A filled minute value must be 0 to 120 inclusive, e.g. "121" fails. The !!
                // throws when valueText is null, and toInt throws on non-numeric text.
                if ((minutes?.isNotEmpty())!! && (minutes.toInt() < 0 || minutes.toInt() > 120)) {
                    isDirty = false
                    showErrorToast(getString(R.string.enter_minute_0_to_120))
                }
            }
            188 -> {
                // The distance field gets the error hint only when empty or blank, and the helper
                // then clears isDirty.
                if (binding.panelJobRouteDeviation.editTextDistance.valueText!!.isEmpty() ||
                    binding.panelJobRouteDeviation.editTextDistance.valueText!!.isBlank()
                ) {
                    setTextFieldState(
                        binding.panelJobRouteDeviation.editTextDistance.valueEditText,
                        getString(R.string.error_limit_distance), false
                    )
                }
                if (binding.panelJobRouteDeviation.basedOn.isItemChecked(0)) {
                    setTextFieldState(
                        binding.panelJobRouteDeviation.editTextMinute.valueEditText,
                        getString(R.string.error_minute_limit), false
                    )
                }
            }

            138 -> {
                setTextFieldState(
                    binding.panelPoiOverStay.poiOverStayDuration.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                if (poiTypeId.isEmpty()) {
                    isDirty = false
                    showErrorToast(getString(R.string.please_select_poi_type))
                } else if (poiIds.isNullOrEmpty()) {
                    isDirty = false
                    showErrorToast(getString(R.string.error_poi))
                }
            }
        }

        // With SMS on, an empty recipient list stops validation and scrolls to the end where the
        // recipient fields are.
        if (binding.actionCheckBox.isItemChecked(0)) {
            // A null view or adapter makes the comparison false, so it does not count as empty.
            if (smsRecipientView?.getAdapter()?.itemCount == 0) {
                isDirty = false
                showErrorToast(getString(R.string.please_enter_mobile_number))
                binding.sms.post {
                    scrollToBottom(this) }
                return false
            }
        }
        if (binding.actionCheckBox.isItemChecked(1)) {
            if (emailRecipientView?.getAdapter()?.itemCount == 0) {
                isDirty = false
                showErrorToast(getString(R.string.please_enter_email))
                binding.email.post {
                    scrollToEmailSection(this) }
                return false
            }
        }
        if (binding.actionCheckBox.isItemChecked(2)) {
            if (userId == null || userId.equals("", true)) {
                isDirty = false
                showErrorToast(getString(R.string.please_select_user))
                binding.notification.post {
                    scrollToNotificationSection(this)
                }
                return false
            }
        }
        // The object selection, held in alertText, is required; an empty one stops the save.
        if (alertText == null || alertText.equals("", true)) {
            isDirty = false
            showErrorToast(getString(R.string.error_object))
            return false
        }
        // Recipient strings are built only for a passing form. An unchecked action sends null,
        // which saveAlert turns into "".
        if (isDirty) {
            emailRecipients = if (binding.actionCheckBox.isItemChecked(1)) {
                TextUtils.join(",", alEmail)
            } else {

                null
            }
            smsRecipients = if (binding.actionCheckBox.isItemChecked(0)) {
                TextUtils.join(",", alSms)
            } else {

                null
            }
            // Without notification, users are sent as "0".
            if (!binding.actionCheckBox.isItemChecked(2))
                userId = "0"

        }

        // Returns the final flag; category failures that did not return earlier end up here as
        // false.
        return isDirty
    }
    // ========== Members the merged parts call under other names ==========
    private fun buildAlertSaveBean(): AddAlertSaveBean = getSaveBean()
    /**
     * Loads the saved alert: saveAlert() without arguments fetches the detail and binds it.
     */
    private fun saveAlert2Edit() = saveAlert()
    private fun refreshMainData() = loadTireBrands()
    private fun fetchBranchList(companyId: String?) = loadBranches(companyId)
    /**
     * The companyId argument is not passed on; loadUsersForSpinner reads the current fields
     * itself.
     */
    private fun fetchUserList(companyId: String?) = loadUsersForSpinner()
    private fun fetchObjectList() = loadVehiclesForSpinner()
    /**
     * Always loads for the current company in alertType.
     */
    private fun fetchAlertTypeList() = loadAlertTypes(alertType)
    private fun updatePanelVisibility() = showAlertTypeFields()
    /**
     * Uses the current poiTypeId, so it must be stored before the call, as the POI type dialog
     * does.
     */
    private fun loadPoiList() = loadAlertPois(poiTypeId)
    private fun onPoiTypesChanged(result: ViewResult<ArrayList<POITypeBean>>) = handlePoiTypes(result)
    /**
     * True for an update, which picks the "updated" success message.
     */
    private fun isModified(): Boolean = saveAction.equals("update", true)
    private fun reloadNotificationSounds() = loadNotificationSounds()
    private fun getWeekDayList(): ArrayList<SpinnerItem> = buildDayItems()
    /**
     * Same list as alertIdFlag, used by the discard dialog's save.
     */
    private fun getAllowedTypeIds(): String = alertIdFlag
    private fun showExitConfirmation() = confirmDiscardChanges()
    private fun refreshPoiSpinner() = loadPoiSpinner()
    /**
     * A null type is sent as "".
     */
    private fun loadPois(poiTypeId: String?) = loadAlertPois(poiTypeId ?: "")
    private fun resetAlertFields() = resetFields()
    /**
     * Only the base progress view is turned off; the two KProgressHUDs are separate.
     */
    private fun hideProgressDialog() = toggleProgress(false)
    private fun showMessage(message: String) = showErrorToast(message)
    /**
     * Returns the location check used by every request method.
     */
    private fun isInternetAvailable(): Boolean = isLocationEnabled()
    private fun scrollToBottom(activity: AddAlertActivity) = scrollToSmsSection()
    private fun scrollToEmailSection(activity: AddAlertActivity) = scrollToEmailSection()
    private fun scrollToNotificationSection(activity: AddAlertActivity) = scrollToNotificationSection()
    private fun showBatteryInfoDialog(activity: AddAlertActivity, view: View) = onLowExternalBatteryInfoClick(view)
    /**
     * The title is passed both as the title and as the value text.
     */
    private fun showIntegerPicker(title: String) = ValuePickerDialog(this, title, title).show()
    override fun onCancel() {}
    /**
     * Clears the break duration when the first drive option is chosen.
     */
    private fun clearConditionValuesForDrive() = binding.panelNonStopDrive.rdEtBreakDuration.setValueText("")

    /**
     * Opens a 24-hour time picker titled title, seeded from value when it looks like H:MM or
     * HH:MM, else from the current time. The pick is returned through onPicked as zero-padded
     * "HH:mm", e.g. hour 9 and minute 5 give "09:05".
     */
    private fun showTimePicker(title: String, value: String, onPicked: (String) -> Unit) {
        val cal = Calendar.getInstance()
        // The regex guards the parse, so values like "9 am" fall back to now instead of throwing.
        parseDate("HH:mm", value.takeIf { it.matches(Regex("\\d{1,2}:\\d{2}")) })?.let { cal.time = it }
        // Formats with Locale.ENGLISH, so the digits are always ASCII whatever the device locale.
        TimePickerDialog(this, { _, hour, minute -> onPicked(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)) },
            cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE], true).also { it.setTitle(title) }.show()
    }

    /**
     * Alias of geofenceId used by the geofence dialog and its fields.
     */
    private var geofenceIds: String?
        get() = geofenceId
        set(value) { geofenceId = value }
    /**
     * Alias of fallbackPoiId; writing null stores "".
     */
    private var geofenceAreaId: String?
        get() = fallbackPoiId
        set(value) { fallbackPoiId = value ?: "" }
    /**
     * Reads alertDescription but writes through objectId, so setting it also updates alertText;
     * null is stored as "".
     */
    private var Pol: String?
        get() = alertDescription
        set(value) { objectId = value ?: "" }
    /**
     * Same dialog as alertNameField, the user picker.
     */
    private val userSpinner get() = alertNameField
    /**
     * Same helper as appHelper, used for the battery and percent descriptions.
     */
    private val alertTextHelper get() = appHelper
}
