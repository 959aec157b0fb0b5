package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.MenuItem
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.ui.binding.ActivityAddAlertBinding
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.network.ApiResponse

class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(), TextWatcher,
    DateTimePickerDialog.BackPressListener {
    private var alertId: String? = null
    private var alertType: String? = null
    private var alertIdNumber = 0
    private var progressHud3: KProgressHUD? = null
    private var saveMenuItem: MenuItem? = null
    private var saveAction = "insert"
    private var alertDescription: String = ""
    private var alertDefault = "0"

    fun saveAlert2()
    {
        // Without location enabled, nothing is sent: the user is asked to enable it and must press
        // save again.
        if (isLocationEnabled()) {
            toggleProgress(true)
            // Validation runs before saving. The numeric id is sent as text, and saveAction is
            // "insert" unless changed elsewhere.
            val response = apiService.validateAlert(sessionManager.getUserId(),alertType,alertDescription,alertIdNumber.toString(),saveAction,alertId)
            response
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ApiResponse<*>>() {
                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                        // nothing to keep on subscribe
                    }

                    override fun onSuccess(apiResponse: ApiResponse<*>) {
                        // Hide progress first, so the dialog never stays up even if the handling
                        // below throws.
                        toggleProgress(false)
                        try {
                            if (apiResponse.isSuccess()) {
                                // The save bean is built only after the server accepts the alert.
                                saveAlert(buildAlertSaveBean())
                            }
                            else {
                                // A null message shows nothing, and the screen stays as it was.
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

    fun deleteAlert()
    {
        if (isLocationEnabled()) {
            toggleProgress(true)
            // alertId is passed in two argument positions.
            val response = apiService.deleteRecord("delete",alertId,sessionManager.getUserId(),"Delete",alertId,"2257","Detail",sessionManager.getCompanyId())
            response
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ApiResponse<*>>() {
                    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                        // nothing to keep on subscribe
                    }

                    override fun onSuccess(response: ApiResponse<*>) {
                        toggleProgress(false)
                        try {
                            // Null data counts as an error even when the response reports success.
                            if (response.getData() != null) {
                                if (response.isSuccess()) {
                                    // Set the result before finish() so the calling screen
                                    // receives RESULT_OK.
                                    setResult(RESULT_OK)
                                    showErrorToast(getString(R.string.alert_deleted_successfully))
                                    finish()
                                } else {
                                    // On a refused delete, the confirmation is offered again for a
                                    // retry.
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
}
