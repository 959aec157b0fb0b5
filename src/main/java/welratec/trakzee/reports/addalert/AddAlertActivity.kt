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
import common.RecipientDialog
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

class AddAlertActivity :
    BaseActivity<ActivityAddAlertBinding>(ActivityAddAlertBinding::inflate),
    TextWatcher,
    DateTimePickerDialog.BackPressListener {

    // ========== State Management ==========
    private var isEditMode = false
    private var isDirty = false
    private var alertLoaded = false
    private var hasPois = false

    private var userId: String = "0"

    private var alertId: String? = null
    private var alertName: String = ""
    private var alertDescription: String = ""
    private var alertType: String? = null
    private var alertTypeId: String = "0"
    private var alertCategory: Int = 0
    private var alertIdNumber: Int = 0
    private var saveMode = "insert"

    private var startCal: Calendar? = null
    private var endCal: Calendar? = null
    private var fromTime: String? = null

    private var selectedGeofenceName: String? = null
    private var geofenceId: String? = null
    private var secondGeofenceId: String? = null
    private var notificationSoundId: String? = null

    private var betweenValue = "BETWEEN"

    private var progressHud3: KProgressHUD? = null
    private lateinit var mainViewModel: MainViewModel
    private var dateTimePicker: DateTimePickerDialog? = null

    private var alertText = ""
    private var saveBean: AddAlertSaveBean? = null

    private lateinit var alEmail: ArrayList<String>
    private lateinit var alSms: ArrayList<String>
    private var smsDialog: RecipientDialog? = null
    private var emailDialog: RecipientDialog? = null

    private lateinit var menuHelpVideo: MenuItem

    private var dayItems = ArrayList<SpinnerItem>()

    private val dateTimeFormatPattern = "HH:mm:ss"

    private var poiTypes = ArrayList<POITypeBean>()
    private var alertPois = ArrayList<AlertPOIBean>()


    private var helpUrl = ""
    private var fallbackPoiId = "0"

    private var timeFormat = DateFormatter.getTimeFormat(sessionManager)

    private var alertTypeDialog: SelectionDialog? = null
    private var dayDialog: SelectionDialog? = null
    private var poiTypeDialog: SelectionDialog? = null
    private var conditionDialog: SelectionDialog? = null

    private var vehicleDialog: MultiSelectDialog? = null
    private var secondGeofenceDialog: MultiSelectDialog? = null
    private var geofenceDialog: MultiSelectDialog? = null
    private var poiDialog: MultiSelectDialog? = null
    private var groupDialog: MultiSelectDialog? = null
    private var branchDialog: MultiSelectDialog? = null

    private var fromTimeListener: TimePickerDialog.OnTimeSetListener? = null

    private fun getSelectedActions(): String {
        val actions = ArrayList<String>()
        if (binding.actionCheckBox.isChecked(0)) actions.add("SMS")
        if (binding.actionCheckBox.isChecked(1)) actions.add("EMAIL")
        if (binding.actionCheckBox.isChecked(2)) actions.add("NOTIFICATION")
        // Order is fixed as SMS, EMAIL, NOTIFICATION. For example, boxes 0 and 2 checked give
        // "SMS,NOTIFICATION", and nothing checked gives "".
        return if (actions.isNotEmpty()) TextUtils.join(",", actions) else ""
    }

    private fun saveAlert() {
        // The loaders here make their request only while isLocationEnabled() is true; otherwise
        // they call enableLocation() and make no request.
        if (isLocationEnabled()) {
            progressHud3?.o()
            apiService.getAlertDetail(sessionManager.userId, alertId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<AddAlertSaveBean>>(this) {
                    override fun handleSuccess(result: ApiResponse<AddAlertSaveBean>) {
                        try {
                            result.data?.let {
                                // saveBean is stored before binding. If bindAlertBean throws
                                // partway, the catch only prints it and saveBean still holds the
                                // new value.
                                saveBean = it
                                bindAlertBean(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Company data is requested only from onComplete, so it comes after this
                    // request's success handling, not in parallel with it.
                    override fun onComplete() {
                        super.onComplete()
                        loadCompanyData()
                    }
                })
        } else {
            enableLocation()
        }
    }

    private fun loadGeofences(typeId: String) {
        if (isLocationEnabled()) {
            showLoading()
            apiService.getAlertGeofences(sessionManager.userId, typeId, alertIdNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(this) {
                    override fun handleSuccess(result: ApiResponse<ArrayList<AlertGeofenceBean>>) {
                        try {
                            val items = ArrayList<SpinnerItem>()
                            // An "All" entry with id "0" always comes first, so both dialogs get
                            // at least one item even when result.data is null.
                            items.add(SpinnerItem("0", "All"))
                            result.data?.let { geofences ->
                                for (bean in geofences) {
                                    // Geofences without a name are left out of the list
                                    val name = bean.name ?: continue
                                    items.add(SpinnerItem(bean.geofenceDataId.toString(), name))
                                }
                            }
                            // geofenceId and secondGeofenceId must be set before this response
                            // arrives. If either is null, the !! throws inside the try, the catch
                            // only prints it, and neither dialog gets the list.
                            geofenceDialog?.setItems(items, geofenceId!!)
                            secondGeofenceDialog?.setItems(items, secondGeofenceId!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    private fun loadHelpVideo() {
        if (isLocationEnabled()) {
            apiService.getHelpVideo(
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
                                helpUrl = response.get("video_url").getAsString()
                                // The menu item is only ever made visible here, never hidden
                                // again. menuHelpVideo must be initialised before this response
                                // arrives, and this handler has no try/catch.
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

    private fun loadNotificationSounds() {
        // Unlike the other loaders, this one has no else branch. With location off it shows no
        // enableLocation prompt and leaves the sound list unchanged.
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
                            // With no stored sound id, an empty string is passed as the selected
                            // id.
                            notificationSoundDialog?.setItems(items, notificationSoundId ?: "")
                        }
                    }
                })
        }
    }

    private fun loadAlertPois(poiTypeId: String) {
        if (isLocationEnabled()) {
            showLoading()
            apiService.getAlertPois(sessionManager.userId, poiTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertPOIBean>>>(this) {
                    override fun handleSuccess(result: ApiResponse<ArrayList<AlertPOIBean>>) {
                        try {
                            // The old POI list is replaced only when data is present. A null
                            // payload keeps the previous entries and skips the spinner refresh.
                            result.data?.let {
                                alertPois.clear()
                                alertPois.addAll(it)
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

    private fun scrollToEmailSection() {
        // The scroll offset is 50 px past the bottom edge of the section.
        binding.nestedScrollView.scrollTo(0, binding.email.bottom + 50)
    }

    private fun scrollToSmsSection() {
        binding.nestedScrollView.t(android.view.View.FOCUS_DOWN)
    }

    private fun scrollToEmailTop() {
        binding.nestedScrollView.t(android.view.View.FOCUS_DOWN)
    }

    private fun scrollToNotificationTop() {
        binding.nestedScrollView.t(android.view.View.FOCUS_DOWN)
    }

    private fun scrollToNotificationSection() {
        binding.nestedScrollView.scrollTo(0, binding.notification.bottom + 50)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun onScheduleRadioChanged(
        schedule: Ref.ObjectRef<String>,
        group: RadioGroup,
        checkedId: Int,
    ) {
        val selectedRadio = group.findViewById<ReportRadioButton>(checkedId)

        // The tag is compared with Int values. A tag of any other type matches neither branch and
        // leaves the title and schedule unchanged.
        when (selectedRadio.tag) {
            0 -> {
                // Schedule Time
                binding.panelLocation.titleText.text = getString(R.string.schedule_time)
                binding.panelLocation.valueLayout.visibility = View.GONE
                // The caller's ObjectRef is updated in place, so showScheduleTimePicker later
                // reads the label chosen here.
                schedule.element =
                    getString(R.string.add_alert_location_schedule_time_label_value)
            }

            1 -> {
                // Repeat Every
                binding.panelLocation.titleText.text = getString(R.string.repeat_every)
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
     * Tags 0, 1 and 2 match the checkbox positions read in getSelectedActions, so SMS, email and
     * notification must keep the same indexes in both places.
     */
    private fun onActionToggled(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.tag) {
            0 -> {
                if (isChecked) {
                    binding.sms.visibility = View.VISIBLE
                    // The scroll is posted so it runs after the newly visible section has been
                    // laid out.
                    binding.nestedScrollView.post {
                        scrollToSmsSection()
                    }
                } else {
                    // Unchecking SMS or email wipes the recipients, so a later save cannot carry
                    // numbers or addresses from a hidden section.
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
                    // Unchecking notification only hides the views. notificationSoundId is left as
                    // it was.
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

    private fun getLocationSelectionMode(singleButton: AppCompatRadioButton): String {
        return if (singleButton.isChecked)
            "single"
        else
            "multiple"
    }

    private fun getSwitchState(onButton: AppCompatRadioButton, offButton: AppCompatRadioButton): String {
        return when {
            // ON takes priority if both buttons report checked. "SWITCH" is returned only when
            // neither is checked.
            onButton.isChecked -> "ON"
            offButton.isChecked -> "OFF"
            else -> "SWITCH"
        }
    }

    private fun getOnOffState(onOff: AppCompatRadioButton): String =
        if (onOff.isChecked) "ON" else "OFF"

    private fun buildDayItems(): ArrayList<SpinnerItem> {
        // This assigns a fresh list each call, so any list returned earlier is not changed. Ids
        // are "0" for everyday, then "1" to "7" in the order su to sa.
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

    private fun parseDate(format: String, value: String?): Date? =
        value?.let { SimpleDateFormat(format, Locale.getDefault()).parse(it) }


    private val alertIdFlag = "1,2,3,4,5,6,7,8,13,16,19,20,21,22,28,36,37,38,53,82,96,97,118"

    private var notificationSoundDialog: SelectionDialog? = null

    private var toTimeListener: android.app.TimePickerDialog.OnTimeSetListener? = null
    private var toTime: String? = null

    private var betweenNotBetweenDialog: MultiSelectDialog? = null

    private fun handlePoiTypes(result: ViewResult<ArrayList<POITypeBean>>) {
        // The loading indicator is hidden for both outcomes. poiTypes is replaced only on success;
        // a failure shows the message and keeps the previous list.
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

    private fun loadTireBrands() {
        if (isLocationEnabled()) {
            showLoading()
            // Loading is shown before the fetch starts; nothing in this method hides it.
            mainViewModel.fetchPoiTypes()
        } else {
            enableLocation()
        }
    }

}
