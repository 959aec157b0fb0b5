package welratec.trakzee.main

import android.os.Bundle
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
import app.ui.binding.ActivityDoorBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.network.ApiResponse

/**
 * Door lock of one vehicle (option 7 and the tooltip's door port of SingleVehicleActivity): shows the
 * door status, sends the door command ("D") and shows its history. Extras: vehicleId (Int), imeiNo,
 * vehicleNumber. The status is polled every 10 s and on pull to refresh, as on the boot screen.
 */
class DoorActivity : BaseActivity<ActivityDoorBinding>(ActivityDoorBinding::inflate), View.OnClickListener {
    private var vehicleId = 0
    private var imeiNo = ""
    private var vehicleNumber = ""
    private var doorStatus: StatusCommandBean.Status? = null
    private var showLoader = true
    private var lastRefreshTime = 0L
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var historySheet: BottomSheetBehavior<ViewGroup>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // The callers put the IMEI as a Long or a String.
        imeiNo = intent.extras?.get("imeiNo")?.toString() ?: ""
        vehicleId = intent.getIntExtra("vehicleId", 0)
        vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
        setActionBarTitle(vehicleNumber)

        historySheet = BottomSheetBehavior.from(binding.panelBottomSheet.content)
        historySheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> setActionBarTitleText(getString(R.string.history))
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> setActionBarTitleText(vehicleNumber)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        historyAdapter = HistoryAdapter(this)
        binding.panelBottomSheet.history.layoutManager = LinearLayoutManager(this)
        binding.panelBottomSheet.history.adapter = historyAdapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            // At most one fetch per 10 s from pulls.
            if (System.currentTimeMillis() - lastRefreshTime > 10000) {
                fetchDoorStatus()
                lastRefreshTime = System.currentTimeMillis()
            }
            binding.swipeRefreshLayout.isRefreshing = false
        }
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        timerViewModel.timer.observe(this) { tick ->
            if (tick != null && isLocationEnabled) {
                ApiLogUtility.addLogData("getDoorCommandStatus")
                fetchDoorStatus()
                timerViewModel.timer.value = null
            }
        }
        timerViewModel.start(0L, 10000L)
        binding.viewDoorButton.setOnClickListener(this)
        binding.viewDoorHistory.setOnClickListener(this)
    }

    private fun fetchDoorStatus() {
        if (!isLocationEnabled) return
        if (showLoader) toggleProgress(true)
        apiService.getDoorCommandStatus(sessionManager.userId, vehicleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<StatusCommandBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(response: ApiResponse<StatusCommandBean>) {
                    showLoader = false
                    toggleProgress(false)
                    if (response.isSuccess) {
                        doorStatus = response.data?.statusDoor
                        updateStatusViews()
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

    /** The same states as the boot screen: "inactive" hides the button, "ok" hides the last command. */
    private fun updateStatusViews() {
        val status = doorStatus ?: return
        binding.tvStatus.text = "${getString(R.string.status)} - ${status.message}"
        binding.tvCurrentStatus.text = AppUtils.getStatusText(this, status.currentStatus)
        binding.tvLastAction.text = AppUtils.getStatusText(this, status.lastAction)
        binding.tvDoor.text = "${getString(R.string.door)} ${AppUtils.getStatusText(this, status.sendNewCommandStatus())}"
        binding.tvDoor.isEnabled = status.isSwitchEnable
        binding.viewDoorButton.isEnabled = status.isSwitchEnable
        binding.tvDoor.setTextColor(
            ContextCompat.getColor(this, if (status.currentStatus.equals("on", true)) R.color.red else R.color.colorAccent)
        )
        if (status.status.equals("inactive", true)) {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = status.message
            binding.layoutDoorAction.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvMessage.visibility = View.GONE
        }
        when {
            status.status.equals("ok", true) -> {
                binding.layoutDoorAction.visibility = View.VISIBLE
                binding.layoutCommandStatus.visibility = View.GONE
            }
            status.status.equals("success", true) || status.status.equals("fail", true) || status.status.equals("send", true) -> {
                binding.layoutDoorAction.visibility = View.VISIBLE
                binding.layoutCommandStatus.visibility = View.VISIBLE
            }
            status.status.equals("--", true) -> {
                binding.layoutDoorAction.visibility = View.GONE
                binding.layoutCommandStatus.visibility = View.VISIBLE
            }
        }
    }

    private fun sendDoorCommand() {
        val status = doorStatus
        if (status == null) {
            showErrorToast(getString(R.string.try_again))
            return
        }
        toggleProgress(true)
        apiService.sendCommand(
            ParkingRequestFactory.toFormBody(
                "user_id" to sessionManager.userId,
                "vehicle_id" to vehicleId,
                "project_id" to sessionManager.selectedProjectId,
                "imei_no" to imeiNo,
                "type" to "D",
                "status" to status.sendNewCommandStatus().toString()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onNext(response: ApiResponse<JsonObject>) {
                    toggleProgress(false)
                    if (response.isSuccess) {
                        // Disabled until a later status enables it through isSwitchEnable.
                        binding.viewDoorButton.isEnabled = false
                        binding.tvDoor.isEnabled = false
                        fetchDoorStatus()
                    } else showErrorToast(response.message ?: getString(R.string.try_again))
                }

                override fun onError(e: Throwable) {
                    toggleProgress(false)
                    showErrorToast(getString(R.string.try_again))
                }
            })
    }

    private fun loadDoorHistory() {
        if (!isLocationEnabled) {
            enableLocation()
            return
        }
        toggleProgress(true)
        apiService.getImmobilizeAndSecurityHistory(sessionManager.userId, vehicleId, "D")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                    toggleProgress(false)
                    if (response.isSuccess) {
                        response.data?.let {
                            historyAdapter.setData(it)
                            binding.panelBottomSheet.noData.visibility =
                                if (historyAdapter.itemCount == 0) View.VISIBLE else View.INVISIBLE
                            historySheet.state = BottomSheetBehavior.STATE_EXPANDED
                            binding.panelBottomSheet.history.scrollToPosition(0)
                        }
                    } else showDefaultError()
                }

                override fun onError(e: Throwable) {
                    toggleProgress(false)
                    showDefaultError()
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewDoorButton -> DialogHelper.showConfirmDialog(
                this, getString(R.string.change_door_status), getString(R.string.are_you_sure_change_door_status),
                getString(R.string.yes), getString(R.string.no),
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        if (isLocationEnabled) sendDoorCommand() else enableLocation()
                    }

                    override fun onNegative() {}
                })

            R.id.viewDoorHistory -> loadDoorHistory()
        }
    }

    /** Back first closes an open history sheet. */
    override fun onBackPressed() {
        if (historySheet.state == BottomSheetBehavior.STATE_EXPANDED) historySheet.state = BottomSheetBehavior.STATE_COLLAPSED
        else super.onBackPressed()
    }
}
