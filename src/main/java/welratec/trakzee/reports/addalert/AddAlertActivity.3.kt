package welratec.trakzee.reports.addalert

import android.graphics.Color
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import welratec.trakzee.network.ApiResponse
import app.ui.binding.ActivityAddAlertBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import com.vicmikhailau.maskededittext.MaskedEditText
import dialog.InfoTextDialog
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.map.DateFormatter
import input.AlertValueInput
import java.util.Calendar
import app.map2.BaseObserver
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.PasswordTextInputEditText
import dialog.DialogHelper

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(),
    TextWatcher, DateTimePickerDialog.BackPressListener {
    
    private var companyDialog: SelectionDialog? = null
        private var branchDialog: SelectionDialog? = null
    private var alertTypeDialog: SelectionDialog? = null
    private var alertTypeSpinner: MultiSelectDialog? = null
    private var dayItems = ArrayList<SpinnerItem>()
    private var zoneDialog: MultiSelectDialog? = null
    private var alertDialog: MultiSelectDialog? = null
    private var actionSpinner: MultiSelectDialog? = null
    private var poiTypes = ArrayList<POITypeBean>()
    private var alertPois = ArrayList<AlertPOIBean>()
    private lateinit var poiTypeDialog: MultiSelectDialog
    /**
     * Comma-separated POI type ids; "0" selects every type.
     */
    private var alertText: String = ""
    private lateinit var geofenceId: String
    private lateinit var fallbackPoiId: String
    private var fromTime: String? = null
        private lateinit var reportUnit: String
    private var alertType: String? = null
    /**
     * "0" or null lets loadBranches select the leading "All" entry.
     */
    private var alertTypeId: String? = "0"
    /**
     * 0 means no alert type chosen; loadAlertTypes then selects the first one.
     */
    private var alertIdNumber: Int = 0
    private var selectedAlertTypeId: String = "0"
    private var alertDescription: String = ""
    private var alertLoaded = false

        private var progressHud3: KProgressHUD? = null
    private var saveMenuItem: MenuItem? = null

        private var endCal: Calendar? = null
        private var actionPicker: DateTimePickerDialog? = null
    /**
     * Also decides whether loadAlertTypes dismisses progressHud3 when it completes.
     */
    private var isDirty = false

    private lateinit var helpUrl: String




    private fun confirmDiscardChanges() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                context = this,
                title = getString(R.string.discard_changes),
                message = getString(R.string.discard_changes_label),
                positiveButtonText = getString(R.string.save),
                negativeButtonText = getString(R.string.discard),
                isCancel = false,
                object : DialogHelper.DualButtonListener{
                    override fun onPositive() {
                        if (!validateForm()) return
                        // Ids listed by getAllowedTypeIds are saved from the bean built off the
                        // form; every other alert type goes through saveAlert2. If validation
                        // fails nothing is saved.
                        if (getAllowedTypeIds().contains(alertIdNumber.toString())) {
                            saveAlert(buildAlertSaveBean())
                        }else{
                            saveAlert2()
                        }

                    }

                    override fun onNegative() {
                        // Reset before onBackPressed runs, so anything it triggers sees
                        // alertLoaded as false.
                        alertLoaded = false
                        this@AddAlertActivity.onBackPressed()
                    }
                }

            )

        }catch (e:Exception){
            // Failures while building the dialog are only logged, and no dialog appears.
            e.printStackTrace()
        }
    }

    private fun setSingleOrMultipleRadio(
        value: String,
        rSingle: AppCompatRadioButton,
        rMultiple: AppCompatRadioButton
    ) {
        // Case-insensitive; any value other than "single", including an empty string, checks the
        // multiple button, so exactly one button is always checked.
        rSingle.setChecked(value.equals("single", true))
        rMultiple.setChecked(!value.equals("single", true))
    }


    private fun setOnOffRadioPair(
        value: String,
        rOn: AppCompatRadioButton,
        rOff: AppCompatRadioButton
    ) {
        // Anything other than "ON" in any case checks the off button, so exactly one of the pair
        // is checked.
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
        when {
            value.equals("ON", true) -> { rOn.setChecked(true); rOff.setChecked(false); rBoth.setChecked(false) }
            value.equals("OFF", true) -> { rOff.setChecked(true); rOn.setChecked(false); rBoth.setChecked(false) }
            else -> { rBoth.setChecked(true); rOn.setChecked(false); rOff.setChecked(false) }
        }
    }

    private fun setTextFieldState(
        input: AlertValueInput?,
        hint: String,
        disable: Boolean
    ) {
        // Disabling always clears the text and greys the hint; enabling keeps typed text and hides
        // the hint only when text is present.
        if (disable) {
            input?.setHint(hint)
            input?.setText("")
            input?.setHintTextColor(Color.parseColor("#a0a0a0"))

        } else {
            // When disable is false, input must be non-null; the !! throws otherwise.
            val text = input?.getText()!!.toString()
            if (text == "") {
                input?.setHint(hint)
                input?.setText("")
                // In #AARRGGBB form the alpha 0xB3 is 179 of 255, about 70% opacity.
                input?.setHintTextColor(Color.parseColor("#b3922523"))
                // Clearing isDirty here also means a later loadAlertTypes completion no longer
                // dismisses progressHud3.
                isDirty = false
            } else {
                input?.setHint("")
            }
        }
    }

    /**
     * Same rules as setTextFieldState, for a password field.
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
     * Same rules as setTextFieldState, for a masked field.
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
        // 50 px past the section's bottom edge; ScrollView clamps the position to its scroll
        // range.
        binding.scrollView.scrollTo(0, binding.lastSection.bottom + 50)
    }



    private fun loadPoiSpinner() {
        // alertText is a comma-separated list of POI type ids, with "0" meaning every type.
        // Kotlin's split keeps trailing empty strings, so "3,5," becomes ["3","5"] only after
        // dropLastWhile.
        val typesId = alertText!!.split(",").dropLastWhile { it.isEmpty() }

        val items = java.util.ArrayList<SpinnerItem>()

        // the "All" entry is offered whenever a POI type selection is present
        if (alertText.length > 0) {
            items.add(SpinnerItem("0", "All"))
        }
        for (bean in alertPois) {
            if (alertText.equals("0", ignoreCase = true)) {
                items.add(
                    SpinnerItem(
                        bean.addressBookId!!,
                        bean.referenceName!!
                    )
                )
            } else {
                // Ids match as exact strings, so a list written as "3, 5" does not match type "5".
                if (typesId.contains(bean.poiTypeId)) items.add(
                    SpinnerItem(
                        bean.addressBookId!!,
                        bean.referenceName!!
                    )
                )
            }
        }
        // fromTime must be set before this runs; the !! throws otherwise, as it does above for a
        // POI with a null id or name.
        actionSpinner?.setItems(items, fromTime!!)

    }



    private fun populatePoiTypeDialog() {
        // Only "0" means all types; then "All" and every type are checked whatever the list holds.
        val all = alertText!!.equals("0", ignoreCase = true)
        val items = java.util.ArrayList<SpinnerItem>()
        val allItem = SpinnerItem("0", "All")
        allItem.setChecked(all)
        items.add(allItem)
        val selectedTypes = alertText!!.split(",")
            .dropLastWhile { it.isEmpty() }
        for (bean in poiTypes) {
            val item = SpinnerItem(
                java.lang.String.valueOf(bean.poiTypeId),
                bean.poiType
            )
            // For example, alertText "2,7" checks types 2 and 7 and leaves "All" unchecked.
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
        // Items are set before selectedText is read, so both panel labels show the new selection.
        poiTypeDialog.setItems(items, alertText)
        binding.panelDeportFromPoi.poiTypeValue.setValueText(poiTypeDialog!!.selectedText())
        binding.panelPoiOverStay.poiTypeValue.setValueText(poiTypeDialog!!.selectedText())
        loadPois(alertType)
    }

    // Shows the explanation for the low external battery option.
    private fun onLowExternalBatteryInfoClick(view: View) {
        val title = binding.panelLowExternalBattery.label.text.toString()
        InfoTextDialog(this, title, getString(R.string.low_external_battery_based_on_text_label)).show()
    }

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
                    // progressHud3 is dismissed only while isDirty is set, and the flag is cleared
                    // so a second completion does nothing.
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
                                    // Entries without a connectedEntity are skipped; if all are
                                    // skipped the dialog gets an empty list and the label is left
                                    // as it was.
                                    val connectedEntity = `value`.connectedEntity ?: continue
                                    items.add(
                                        SpinnerItem(
                                            `value`.alarmCategoryId.toString(), connectedEntity
                                        )
                                    )
                                }
                                // alertIdNumber 0 means no alert type has been chosen; the first
                                // entry is then selected and its fields shown before the dialog is
                                // filled, so the dialog marks the same entry.
                                if (alertIdNumber == 0 && items.size > 0) {
                                    alertIdNumber = items[0].spinnerId.toInt()
                                    alertDescription = items[0].spinnerText
                                    binding.alertType.setValueText(items[0].spinnerText)
                                    showAlertTypeFields()
                                }
                                alertTypeDialog?.setItems(items, alertIdNumber.toString())
                            } else {
                                // An empty list shows "no record"; a null data field changes
                                // nothing.
                                binding.alertType.setValueText(getString(R.string.no_record_found))
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })

    }


    fun loadBranches(companyId:String?) {
        // Without location services no request is sent; the user is asked to enable them instead.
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
                    // Vehicles are loaded only once the branch request completes.
                    override fun onComplete() {
                        super.onComplete()
                        loadVehiclesForSpinner()


                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        try {

                            val items = java.util.ArrayList<SpinnerItem>()
                            items.add(SpinnerItem("0", "All"))
                            val data = response.data

                            // A null data field throws here, and the catch leaves the branch
                            // dialog unfilled.
                            for (`value` in data!!) {
                                items.add(
                                    SpinnerItem(
                                        `value`.branchId,
                                        `value`.branchName
                                    )
                                )
                            }

                            // Because "All" with id "0" is always added first, a null or "0"
                            // alertTypeId resolves to that entry, so the branch label shows "All"
                            // and alertTypeId stays "0".
                            if ((alertTypeId == null || alertTypeId!!.equals(
                                    "0",
                                    ignoreCase = true
                                )) && items.size > 0
                            ) {
                                alertTypeId = items[0].spinnerId
                                binding.branch.setValueText(items[0].spinnerText)
                            }
                            branchDialog?.setItems(items, alertTypeId!!)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else enableLocation()
    }

    fun loadCompanyData() {
        if (isLocationEnabled()) {
            // Shown before the request; dismissed on an empty company list or by loadAlertTypes
            // while isDirty is set.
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
                        // Sounds are reloaded on every completion; the help video loads only when
                        // the session enables it.
                        super.onComplete()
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
                                    // With no company chosen (null or empty alertType), the first
                                    // company is selected, and alertType then holds its company
                                    // id.
                                    if ((alertType == null || alertType!!.equals(
                                            "",
                                            ignoreCase = true
                                        )) && items.size > 0
                                    ) {
                                        alertType = items[0].spinnerId
                                        binding.company.setValueText(items[0].spinnerText)
                                    }
                                    companyDialog?.setItems(items, alertType!!)
                                    // Both follow-up loads are keyed by the company id held in
                                    // alertType.
                                    loadAlertTypes(alertType)
                                    loadBranches(alertType)
                                } else {
                                    // An empty company list starts no further loads, so the HUD is
                                    // dismissed here and every dependent field shows "no record".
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



    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        setCalendarFrom(calFrom)
        // Only the start of the range is shown: two-digit day and month, four-digit year and
        // 24-hour time.
        val dateString = DateFormatter.format("dd-MM-yyyy HH:mm", calFrom.getTimeInMillis())
        binding!!.panelLocation.dateInput.setText(dateString)
        // The picker is told of the change before it receives the new range.
        actionPicker?.onDateSelectionChanged()
        actionPicker?.updateRange(calFrom, calTo)
    }

    /**
     * Dismissing the picker leaves the form unchanged.
     */
    override fun onPickerDismissed() {

    }
}
