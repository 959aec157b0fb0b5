/*
 * Shows a vehicle's immobilize ("I") and security ("S") command status and lets the user send a
 * command that toggles either one. onCreate calls init, which reads the intent extras, sets up the
 * history bottom sheet and starts a timer. Each timer tick calls fetchCommandStatus, which stores
 * both Status objects and redraws both panels through updateStatusUi. A button tap runs
 * chooseTypeAndSend, then an optional type dialog, then sendCommand, then an optional PIN dialog,
 * and finally sendImmobilizeCommand. That last call posts the command and refetches status on
 * success. It only proceeds once the matching status has been loaded, so the status fetch must
 * succeed before any command can be sent.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.HistoryAdapter
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import app.filter.BaseActivity
import app.map.AppUtils
import app.map2.ParkingRequestFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject as RequestParams
import app.ui.binding.ActivityImmobilizeSecurityBinding
import app.ui.binding.DialogSecurityPinBinding
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.ImmobilizeType
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.network.ApiResponse

class ImmobilizeActivity :
    BaseActivity<ActivityImmobilizeSecurityBinding>(ActivityImmobilizeSecurityBinding::inflate),
    View.OnClickListener {
    /**
     * Stays 0 when the intent has no "vehicleId" extra, and is sent as-is to every API call.
     */
    private var vehicleId = 0
    /**
     * Assigned in init from the intent, falling back to an empty string when the extra is missing.
     */
    private lateinit var imeiNo: String
    /**
     * True until the first successful status fetch, so only that first fetch shows the progress
     * overlay and later polls run silently. Both failure paths set it back to true, so the next
     * attempt shows progress again.
     */
    private var showLoader = true
    /**
     * Null until fetchCommandStatus succeeds with data. While it is null, sendImmobilizeCommand
     * refuses to send an "I" command and updateStatusUi("I") changes nothing.
     */
    private var immobilizeStatus: StatusCommandBean.Status? = null
    private var securityStatus: StatusCommandBean.Status? = null
    /**
     * Filled from the intent. Its size picks the branch in chooseTypeAndSend: several entries open
     * a chooser, one entry is sent directly, and none falls back to "standard".
     */
    private var immobilizeTypes = ArrayList<ImmobilizeType>()
    private lateinit var timerViewModel: TimerViewModel
    /**
     * Because it starts at 0, the first swipe always passes the check in onSwipeRefresh, since the
     * current time minus 0 far exceeds 10000. Timer ticks never update it.
     */
    private var lastRefreshTime: Long = 0 // Timestamp to track when the last refresh occurred
    /**
     * Used as the toolbar title at start and again whenever the history sheet collapses.
     */
    private lateinit var vehicleNumber: String

    /**
     * The buttons are given null listeners in the builder and real listeners only after show(),
     * because getButton returns null before the dialog is shown. Doing it this way also stops a
     * button press from auto-dismissing the dialog, so onPinSubmit can keep it open when the PIN
     * is empty.
     */
    private fun showSecurityPinDialog(type: String, immobilizeType: String) {
        val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
        val bindingDialogBinding = DialogSecurityPinBinding.inflate(layoutInflater)
        val dialogView = bindingDialogBinding.root
        val dialog = builder
            .setView(dialogView)
            .setCancelable(false)
            .setTitle(getString(R.string.security_pin))
            .setPositiveButton(getString(R.string.submit), null)
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
        dialog.show()

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            onPinSubmit(bindingDialogBinding, type, immobilizeType, dialog, it)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            onPinCancel(bindingDialogBinding, dialog, it)
        }
    }

    /**
     * Hides the soft keyboard opened by the PIN field before dismissing, so it does not stay on
     * screen over the activity.
     */
    private fun onPinCancel(
        bindingDialogBinding: DialogSecurityPinBinding,
        dialog: AlertDialog,
        it: View?,
    ) {
        AppUtils.hideKeyboard(this, bindingDialogBinding.root)
        dialog.dismiss()
    }

    private fun onPinSubmit(
        bindingDialogBinding: DialogSecurityPinBinding,
        type: String,
        immobilizeType: String,
        dialog: AlertDialog,
        it: View?,
    ) {
        // An empty PIN only shows a toast, and the dialog stays open for another try.
        if (bindingDialogBinding.etSecurityPin.text.isNullOrEmpty()) {
            showErrorToast(getString(R.string.enter_security_pin))
        } else {
            // The PIN text is converted with toInt() and sent as a number. The dialog is dismissed
            // only after the request has been started.
            sendImmobilizeCommand(
                type,
                immobilizeType,
                bindingDialogBinding.etSecurityPin.text.toString().toInt()
            )
            dialog.dismiss()
        }
    }

    /**
     * Must run in onCreate after super.onCreate, since it uses the binding. It assigns the
     * lateinit fields historySheet and adHistory before any click listener is attached, so
     * showHistory and onBackPressed never see them uninitialised.
     */
    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        if (intent != null) {
            imeiNo = intent.getStringExtra("imeiNo") ?: ""
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
            // The cast is unchecked. When the extra is absent, the list stays empty and commands
            // are sent with the "standard" type.
            intent.getSerializableExtra("immobilizeTypeData")?.let {
                immobilizeTypes = it as ArrayList<ImmobilizeType>
            }
            // Each panel is visible only when its flag extra is true. A missing flag defaults to
            // false, which hides the panel.
            binding.panelImmobilize.visibility = if (intent.getBooleanExtra("isImmobilize", false)) View.VISIBLE else View.GONE
            binding.panelSecurity.visibility =
                if (intent.getBooleanExtra("isSecurity", false)) View.VISIBLE else View.GONE
            setActionBarTitle(vehicleNumber)
        }
        historySheet = BottomSheetBehavior.from(binding.panelBottomSheet.content)
        adHistory = HistoryAdapter(this)
        binding.panelBottomSheet.history.layoutManager = LinearLayoutManager(this)
        binding.panelBottomSheet.history.adapter = adHistory
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        // Every non-null tick triggers a status fetch through onTimerTick, which then clears the
        // value.
        timerViewModel.timer.observe(this) { onTimerTick(it) }
        // The timer is asked to tick with no initial delay and then every 10000 ms, which makes
        // the screen poll command status while it is observed.
        timerViewModel.start(
            initialDelay = 0,
            period = 10000L
        )
        historySheet.addBottomSheetCallback(HistorySheetCallback())
        binding.viewImmobilizeButton.setOnClickListener(this)
        binding.viewSecurityButton.setOnClickListener(this)
        binding.viewImmobilizeHistory.setOnClickListener(this)
        binding.viewSecurityHistory.setOnClickListener(this)
    }

    /**
     * Example: with three types, the chooser opens with the first one preselected. With one type,
     * its value is sent directly. With an empty list, "standard" is sent. Every direct send path
     * first requires location to be enabled, and otherwise asks for it.
     */
    private fun chooseTypeAndSend(type: String) {
        if (immobilizeTypes.size > 1) {
            AlertDialog.Builder(this, R.style.MyDialogStyle)
                .setCancelable(false)
                .setTitle(getString(R.string.immobilize_type))
                .setSingleChoiceItems(
                    immobilizeTypes.map { it.label }.toTypedArray(),
                    0,
                    null
                )
                .setPositiveButton(R.string.apply) { di, i -> onTypeSelected(type, di, i) }
                .setNegativeButton(R.string.cancel) { di, i -> onTypeDialogCancel(di, i) }
                .show()
        } else if (immobilizeTypes.size > 0) {
            if (isLocationEnabled) {
                sendCommand(type, immobilizeTypes[0].value)
            } else enableLocation()
        } else {
            if (isLocationEnabled) {
                sendCommand(type, "standard")
            } else enableLocation()
        }
    }

    private fun onTypeSelected(
        type: String,
        di: DialogInterface,
        i: Int,
    ) {
        // The chooser opens with item 0 checked, so the position read here is always a valid index
        // into immobilizeTypes.
        val selectedImmobilizeType = (di as AlertDialog).listView.checkedItemPosition
        if (isLocationEnabled) {
            sendCommand(type, immobilizeTypes[selectedImmobilizeType].value)
        } else enableLocation()
        di.dismiss()
    }

    private fun onTypeDialogCancel(
        di: DialogInterface,
        i: Int,
    ) {
        di.dismiss()
    }

    /**
     * The "enableSecurityPin" session flag decides whether a PIN is asked for. Without it, the
     * command goes out with a PIN of 0.
     */
    private fun sendCommand(type: String, immobilizeType: String) {
        if (sessionManager.getBoolean("enableSecurityPin", false)) showSecurityPinDialog(
            type,
            immobilizeType
        )
        else sendImmobilizeCommand(type, immobilizeType, 0)
    }

    private fun sendImmobilizeCommand(
        type: String,
        immobilizeType: String,
        securityPin: Int,
    ) {
        // Example: for type "I" with immobilizeStatus still null, nothing is sent and a retry
        // toast appears. The type is matched case-insensitively here, while onNext below compares
        // with an exact "I".
        if ((if (type.equals("I", true)) immobilizeStatus else securityStatus) != null) {
            toggleProgress(true)
            // The status sent is the new state requested by the current Status, via
            // sendNewCommandStatus(), not the current state. The null check above makes the safe
            // call always take the non-null path here.
            val status = if (type.equals("I", true)) immobilizeStatus?.sendNewCommandStatus().toString()
            else securityStatus?.sendNewCommandStatus().toString()
            apiService.sendCommand(
                ParkingRequestFactory.toFormBody(
                    "user_id" to sessionManager.userId,
                    "vehicle_id" to vehicleId,
                    "project_id" to sessionManager.selectedProjectId,
                    "imei_no" to imeiNo,
                    "type" to type,
                    "status" to status,
                    "is_security_pin_enable" to sessionManager.getBoolean("enableSecurityPin", false),
                    "security_pin" to securityPin,
                    "immobilize_type" to immobilizeType
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<RequestParams>> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    // On success, both the button container and its label are disabled so that no
                    // second command can be sent. They become enabled again only when
                    // fetchCommandStatus redraws the panel with the server's isSwitchEnable.
                    override fun onNext(apiResponse: ApiResponse<RequestParams>) {
                        toggleProgress(false)
                        if (apiResponse.isSuccess) {
                            if (type == "I") {
                                binding.viewImmobilizeButton.isEnabled = false
                                binding.tvImmobilizeButton.isEnabled = false
                            } else {
                                binding.viewSecurityButton.isEnabled = false
                                binding.tvSecurityButton.isEnabled = false
                            }
                            fetchCommandStatus()
                        } else showErrorToast(apiResponse.message)
                    }

                    // A network or parse failure only hides progress and shows a generic retry
                    // toast. The buttons keep their current enabled state.
                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showErrorToast(getString(R.string.try_again))
                    }
                })
        } else showErrorToast(getString(R.string.try_again))
    }

    /**
     * Redraws one panel from its stored Status, and does nothing while that Status is null. The
     * label turns red when currentStatus is "on", ignoring case, and uses the accent colour
     * otherwise. The two if-chains below run in sequence. "inactive" matches none of the later
     * branches, so its button panel stays hidden. Any status outside the listed values leaves the
     * panel visibilities as they already were.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStatusUi(type: String) {
        if (type == "I") {
            immobilizeStatus?.let { status ->
                binding.tvImmobilizeAcknowledgement.text = "${getString(R.string.status)} - ${status.message}"
                binding.tvImmobilizeOnOff.text = AppUtils.getStatusText(this, status.currentStatus)
                binding.tvCommandImmobilizeOnOff.text = AppUtils.getStatusText(this, status.lastAction)
                binding.tvImmobilizeButton.text = "${getString(R.string.immobilize)} ${
                    AppUtils.getStatusText(
                        this,
                        status.sendNewCommandStatus()
                    )
                }"
                binding.tvImmobilizeButton.isEnabled = status.isSwitchEnable
                binding.viewImmobilizeButton.isEnabled = status.isSwitchEnable
                binding.tvImmobilizeButton.setTextColor(
                    ContextCompat.getColor(
                        this@ImmobilizeActivity,
                        if (status.currentStatus.equals("on", true)) R.color.red else R.color.colorAccent
                    )
                )
                // In the inactive case, the acknowledgement line's visibility is left unchanged.
                // Only the inactive message is shown, and the button panel is hidden.
                if (status.status.equals("inactive", true)) {
                    binding.tvImmobilizeInactive.visibility = View.VISIBLE
                    binding.tvImmobilizeInactive.text = status.message
                    binding.panelImmobilizeButton.visibility = View.GONE
                } else {
                    binding.tvImmobilizeAcknowledgement.visibility = View.VISIBLE
                    binding.tvImmobilizeInactive.visibility = View.GONE
                }
                // Example: "ok" shows the button and hides last-activity, "fail" shows both, and
                // "--" shows only last-activity.
                if (status.status.equals("ok", true)) {
                    binding.panelImmobilizeButton.visibility = View.VISIBLE
                    binding.panelImmobilizeLastActivity.visibility = View.GONE
                } else if (status.status.equals("success", true) || status.status.equals(
                        "fail",
                        true
                    ) || status.status.equals("send", true)
                ) {
                    binding.panelImmobilizeButton.visibility = View.VISIBLE
                    binding.panelImmobilizeLastActivity.visibility = View.VISIBLE
                } else if (status.status.equals("--", true)) {
                    binding.panelImmobilizeButton.visibility = View.GONE
                    binding.panelImmobilizeLastActivity.visibility = View.VISIBLE
                }
            }
        } else {
            securityStatus?.let { status ->
                binding.tvSecurityAcknowledgement.text = "${getString(R.string.status)} - ${status.message}"
                binding.tvSecurityOnOff.text = AppUtils.getStatusText(this, status.currentStatus)
                binding.tvCommandSecurityOnOff.text = AppUtils.getStatusText(this, status.lastAction)
                binding.tvSecurityButton.text = "${getString(R.string.security)} ${
                    AppUtils.getStatusText(
                        this,
                        status.sendNewCommandStatus()
                    )
                }"
                binding.tvSecurityButton.isEnabled = status.isSwitchEnable
                binding.viewSecurityButton.isEnabled = status.isSwitchEnable
                binding.tvSecurityButton.setTextColor(
                    ContextCompat.getColor(
                        this@ImmobilizeActivity,
                        if (status.currentStatus.equals("on", true)) R.color.red else R.color.colorAccent
                    )
                )
                if (status.status.equals("inactive", true)) {
                    binding.tvSecurityInactive.visibility = View.VISIBLE
                    binding.tvSecurityInactive.text = status.message
                    binding.panelSecurityButton.visibility = View.GONE
                } else {
                    binding.tvSecurityAcknowledgement.visibility = View.VISIBLE
                    binding.tvSecurityInactive.visibility = View.GONE
                }
                if (status.status.equals("ok", true)) {
                    binding.panelSecurityButton.visibility = View.VISIBLE
                    // Unlike the immobilize panel, which uses GONE here, the security panel's
                    // last-activity area uses INVISIBLE, so it keeps its layout space.
                    binding.panelSecurityLastActivity.visibility = View.INVISIBLE
                } else if (status.status.equals("success", true) || status.status.equals(
                        "fail",
                        true
                    ) || status.status.equals("send", true)
                ) {
                    binding.panelSecurityButton.visibility = View.VISIBLE
                    binding.panelSecurityLastActivity.visibility = View.VISIBLE
                } else if (status.status.equals("--", true)) {
                    binding.panelSecurityButton.visibility = View.GONE
                    binding.panelSecurityLastActivity.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The type string "I" or "S" is passed straight to the history API. A successful response with
     * null data changes nothing. An empty list shows the no-data view. Any list expands the sheet
     * and scrolls back to the first entry.
     */
    private fun showHistory(type: String) {
        if (isLocationEnabled) {
            toggleProgress(true)
            apiService.getImmobilizeAndSecurityHistory(sessionManager.userId, vehicleId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(apiResponse: ApiResponse<ArrayList<HistoryBean>>) {
                        toggleProgress(false)
                        if (apiResponse.isSuccess) {
                            apiResponse.data?.let {
                                adHistory.setData(it)
                                if (adHistory.itemCount == 0) binding.panelBottomSheet.noData.visibility =
                                    View.VISIBLE
                                else binding.panelBottomSheet.noData.visibility = View.INVISIBLE
                                historySheet.state = BottomSheetBehavior.STATE_EXPANDED
                                binding.panelBottomSheet.history.scrollToPosition(0)
                            }
                        } else showDefaultError()
                    }

                    override fun onError(e: Throwable) {
                        showDefaultError()
                        toggleProgress(false)
                    }
                })
        } else enableLocation()
    }

    /**
     * Does nothing at all when location is disabled, without prompting to enable it as the tap
     * handlers do. Both the timer and command success call this method, so polling stops silently
     * until location is turned on.
     */
    private fun fetchCommandStatus() {
        if (isLocationEnabled) {
            if (showLoader) toggleProgress(true)
            apiService.getCommandStatus(sessionManager.userId, vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(apiResponse: ApiResponse<StatusCommandBean>) {
                        // The overlay is hidden and the silent-poll mode is set on every
                        // successful response, before the body is checked.
                        showLoader = false
                        toggleProgress(false)
                        if (apiResponse.isSuccess) {
                            // If data is null, both statuses become null. updateStatusUi then
                            // draws nothing, the previous UI stays on screen, and further sends
                            // are refused until a later fetch returns data.
                            apiResponse.data.apply {
                                immobilizeStatus = this?.statusImmobilize
                                securityStatus = this?.statusSecurity
                                updateStatusUi("I")
                                updateStatusUi("S")
                            }
                        } else {
                            showLoader = true
                            showDefaultError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoader = true
                        toggleProgress(false)
                        showDefaultError()
                    }
                })
        }
    }

    /**
     * Example: a swipe 4 seconds after the previous accepted one is ignored, while a swipe 11
     * seconds after it fetches. Either way, the spinner is cleared at once rather than when the
     * request ends.
     */
    private fun onSwipeRefresh() {
        // Check if 10 seconds have passed since the last refresh
        val currentTime = System.currentTimeMillis()
        val timeSinceLastRefresh = currentTime - lastRefreshTime

        if (timeSinceLastRefresh > 10000) { // 10 seconds in milliseconds
            fetchCommandStatus()
            lastRefreshTime = System.currentTimeMillis() // Update the last refresh time
        }

        binding.swipeRefresh.isRefreshing = false // Stop the refreshing spinner
    }

    /**
     * After a tick is handled, the value is set back to null. This means LiveData redelivering its
     * latest value to a reactivated observer does not trigger an extra fetch. When location is
     * off, the value is not cleared.
     */
    private fun onTimerTick(tick: Long?) {
        tick?.let {
            if (isLocationEnabled) {
                ApiLogUtility.addLogData("getCommandStatus")
                fetchCommandStatus()
                timerViewModel.timer.value = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Assigned in init and filled by showHistory each time a history link is tapped.
     */
    private lateinit var adHistory: HistoryAdapter
    private lateinit var historySheet: BottomSheetBehavior<ViewGroup>

    /**
     * Switches the toolbar title between the history label when the sheet is expanded and the
     * vehicle number when it is collapsed. Intermediate states leave the title as it is.
     */
    private inner class HistorySheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float,
        ) {
        }

        override fun onStateChanged(
            bottomSheet: View,
            newState: Int,
        ) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                -> try {
                    // Any exception from setting the title is caught and printed, so a sheet state
                    // change can never crash the activity.
                    setActionBarTitleText(if (newState == BottomSheetBehavior.STATE_EXPANDED) getString(R.string.history) else vehicleNumber)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                else -> {}
            }
        }
    }

    /**
     * Back first collapses an expanded history sheet. Only when the sheet is not expanded does it
     * leave the screen.
     */
    override fun onBackPressed() {
        if (historySheet.state == BottomSheetBehavior.STATE_EXPANDED) historySheet.state =
            BottomSheetBehavior.STATE_COLLAPSED
        else super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Immobilize actions use type "I" and security actions use "S", both for sending
            // commands and for loading history.
            R.id.viewImmobilizeButton -> chooseTypeAndSend("I")
            R.id.viewSecurityButton -> chooseTypeAndSend("S")
            R.id.viewImmobilizeHistory -> showHistory("I")
            R.id.viewSecurityHistory -> showHistory("S")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so it also collapses an open
            // history sheet before leaving the screen.
            android.R.id.home -> onBackPressed()
        }
        return false
    }
}
