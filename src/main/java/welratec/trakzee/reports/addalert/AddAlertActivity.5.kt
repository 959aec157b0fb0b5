package welratec.trakzee.reports.addalert

import android.app.Activity
import android.text.TextWatcher
import android.view.MenuItem
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.SelectionDialog
import app.map2.BaseObserver
import app.ui.binding.ActivityAddAlertBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.network.ApiResponse

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher,
    DateTimePickerDialog.BackPressListener {

    private var progressHud3: KProgressHUD? = null

    private var emailRecipients: String? = null
    private var actionPicker: DateTimePickerDialog? = null
    private var fromTime: String? = null
    private var alertId: String? = null
    private var saveMenuItem: MenuItem? = null
    /**
     * Defaults to creating a new alert. Any other value is treated as an update when saving.
     */
    private var saveAction = "insert"
    private var isEditMode = false

    private var branchDialog: SelectionDialog? = null

    private var reportUnit: String? = null
    private var alertLoaded = false
    private var alertTypeDialog: SelectionDialog? = null
    private var fallbackPoiId: String? = null
    private var geofenceId: String? = null
    private var selectedGeofenceName: String? = null
    private var alertType: String? = null
    private var alertTypeId: String = "0"
    private var alertDescription: String = ""
    private var zoneId: String = "0"
    private var userId: String? = null
    private var alertText: String? = null
    private var alertIdNumber: Int = 0


    fun loadVehiclesForSpinner() {
        // With location off, no request is made and enableLocation is called instead. This pattern
        // repeats in each loader.
        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.getVehicleList(sessionManager.getUserId(), alertType, alertTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(
                        this@AddAlertActivity
                    ) {
                    override fun a() {
                        super.a()
                        progressHud3?.dismiss()
                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            val list = ArrayList<SpinnerItem>()
                            val spinnerItem = SpinnerItem("0", "All")
                            if (Pol != null &&
                                !Pol.equals("", true) &&
                                !Pol.equals("0", true)
                            ) {
                                // Trailing empty entries are dropped, so "5,7," gives two ids, not
                                // three.
                                val poiIds = Pol!!.split(",").dropLastWhile { it.isEmpty() }
                                // When every vehicle is selected, "All" (id 0) is added to the selection
                                if (poiIds.size == response.data?.size) {
                                    Pol = "$Pol,0"
                                    // This test repeats the enclosing condition, so "All" is
                                    // always checked in this branch.
                                    spinnerItem.isChecked = poiIds.size == response.data?.size
                                }
                            } else {
                                // A null, empty or "0" Pol means no narrowing by vehicle, so "All"
                                // starts checked.
                                spinnerItem.isChecked = true
                            }
                            list.add(spinnerItem)

                            // This split runs after the possible ",0" append, so it can include
                            // "0".
                            val poiIdList = Pol!!.split(",").dropLastWhile { it.isEmpty() }

                            response.data?.let {
                                for (items in it) {
                                    val spinnerItem: SpinnerItem =
                                        SpinnerItem("" + items.vehicleId, items.vehicleNo)
                                    if (Pol != null &&
                                        !Pol.equals(
                                            "",
                                            true
                                        ) && !Pol.equals("0", true)
                                    ) {
                                        // Matching is exact string equality against the
                                        // comma-separated ids.
                                        spinnerItem.isChecked =
                                            poiIdList.contains(spinnerItem.spinnerId)
                                    } else {
                                        spinnerItem.isChecked = true
                                    }
                                    list.add(spinnerItem)
                                }
                            }
                            alertTypeSpinner?.setItems(list, Pol!!)

                            // && binds tighter than ||, so this reads as (Pol non-null and
                            // non-empty) or an empty list.
                            if (Pol != null && !Pol.equals(
                                    "",
                                    true
                                ) || list.size <= 0
                            ) {
                                binding.notification.setValueText(alertTypeSpinner?.getSelectedText()!!)
                            } else {
                                // Otherwise Pol falls back to the first entry's id. "All" is
                                // always added first, so that id is "0".
                                Pol = list[0].spinnerId
                                binding.notification.setValueText(list[0].spinnerText)
                            }
                            // The user list is only requested after the vehicle list has been
                            // handled, so the two loads never overlap from here.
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

    fun loadUsersForSpinner() {
        if (isLocationEnabled()) {
            hideProgressDialog()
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

                    override fun handleSuccess(response: ApiResponse<ArrayList<UserBean>>) {
                        try {
                            response.data?.let { list: List<UserBean> ->
                                val finalList =
                                    if (poiTypeId != null && !poiTypeId.equals(
                                            "",
                                            true
                                        ) && !poiTypeId.equals(
                                            "0",
                                            true
                                        )
                                    ) poiTypeId?.split(",")?.dropLastWhile { it.isEmpty() }
                                        ?.toMutableList() else mutableListOf()
                                val
                                        spinnerItem = SpinnerItem("0", "All")
                                // "All" is checked when poiTypeId is null, "0" or empty. A
                                // non-empty id list leaves it unchecked.
                                if (poiTypeId == null || poiTypeId.equals(
                                        "0",
                                        true
                                    )
                                ) {
                                    spinnerItem.isChecked = true
                                } else if (poiTypeId?.isEmpty() == true)
                                    spinnerItem.isChecked = true
                                val listSpinner: ArrayList<SpinnerItem> =
                                    arrayListOf(spinnerItem)
                                for (bean in list) {
                                    val spinnerItem =
                                        SpinnerItem(bean.userid, bean.username)
                                    if (poiTypeId == null || poiTypeId.equals(
                                            "0",
                                            true
                                        )
                                    ) {
                                        spinnerItem.isChecked = true
                                    } else if (poiTypeId?.isEmpty() == true)
                                        spinnerItem.isChecked = true
                                    else
                                        spinnerItem.isChecked =
                                            poiTypeId?.isEmpty() == false && finalList !!.contains(bean.userid)

                                    listSpinner.add(spinnerItem)
                                }
                                userSpinner?.setItems(listSpinner, poiTypeId ?: "")

                                // A poiTypeId of "0" is shown as "All". Otherwise the label is
                                // whatever the spinner reports as selected.
                                binding.users.setValueText(
                                    if (poiTypeId.equals(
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

    override fun onSelectionCleared() {
    }

    /**
     * The call takes positional arguments, so their order must match the service signature. Null
     * fields are sent as "" so every parameter is present.
     */
    fun saveAlert(alertSaveBean: AddAlertSaveBean) {
        if (isLocationEnabled()) {
            toggleProgress(true)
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
                geofenceId ?: "",
                selectedGeofenceName ?: "",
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
                reportUnit

            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<*>) {
                        // The progress indicator is hidden before the response is inspected, so it
                        // also closes when parsing fails.
                        toggleProgress(false)
                        try {
                            // A null result shows the default error. A result that is not a
                            // success shows the retry message instead.
                            response.result?.let {
                                if (response.isSuccess) {
                                    // The result is set before finish so the calling screen
                                    // receives RESULT_OK.
                                    setResult(Activity.RESULT_OK)
                                    // isModified picks between the "updated" and "added" messages.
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

                    // Transport or server failures also hide progress before showing the default
                    // error.
                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }


    }
}
