package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.filter.VehicleTooltipView
import app.calmero.CalmeRoFragment
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.parking.ParkingFilter
import singlevehicle.TooltipViewModel
import app.ui.binding.SingleVehicleBinding
import app.util.showError2
import app.widgets.WidgetOptionAdapter.WidgetOptionListener
import app.widgets.WidgetTooltipAdapter
import app.apilog.ApiLogUtility
import app.apilog.TimerViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import dialog.ConnectivityMonitor
import dialog.FragmentTransactions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.extra.Constants.CameraType
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.network.ApiResponse

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(), VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener,View.OnClickListener,
    WidgetTooltipAdapter.OnTooltipWidgetClickListener, WidgetOptionListener {

    private var selectedIndex = 0
    private var disposable: Disposable? = null
    private var selectedItem: Any? = null
    private var currentValue = 0.0
    private var isTracking = false
    private var isAnimating = false
    private var selectedPosition = 0
    private var currentTripId = 0
    private var isFollowMode = false
    private var refreshDisposable: Disposable? = null
    private var isTooltipShown = false
    private var lastLatLng: LatLng? = null

    private var circleList = ArrayList<GeofenceDataBean>()

    private lateinit var mTooltipViewModel: TooltipViewModel

    private var currentLatLng: LatLng? = null
    private var vehicleStatus = ""
    private var jobRequested = false
    /** Allows the next periodic tracking-widgets request. */
    private var isRecenterEnabled = true
    /** Comma-separated widget category IDs, keyed by refresh interval. */
    private var addressCache = Hashtable<Long, String>()
    private var menuItems = ArrayList<Any>()
    private var widgetItems = ArrayList<Any>()
    /** Live timer ViewModel - fires periodically to trigger API refresh. */
    private lateinit var mTimerViewModel: TimerViewModel

    /** Vehicle ID used for tooltip API calls. */
    private  var vehicleId = 0

    /** Last tooltip data received for this vehicle. */
    private var selectedTooltip: TooltipBean? = null

    /** Currently selected trip-wise playback item. */

    private var playbackItem: TripWisePlaybackItem? = null

    /** Data-received time (UTC millis) of the last applied tooltip update. */
    private var selectedTimeMillis: Long? = null

    private var lastAddress = ""

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Reset the tooltip scroll position once the sheet collapses
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }
    }

    /**
     * Every path returns true, so the menu click is always consumed. Unsupported camera and menu
     * combinations start nothing, and recording exists only for dashcams.
     */
    private fun onCameraMenuItemClick(cameraType: String, activity: SingleVehicleActivity, info: VehicleInfo, item: MenuItem): Boolean {
        val intent = when (item.itemId) {
            R.id.menu_live -> when (cameraType) {
                CameraType.MDVR.value -> Intent(activity, LiveVideoPortraitActivity::class.java)
                CameraType.DASHCAM.value -> Intent(activity, DashCamVideoActivity::class.java)
                else -> return true
            }
            R.id.menu_recording -> when (cameraType) {
                CameraType.DASHCAM.value -> Intent(activity, DashCamRecordActivity::class.java)
                else -> return true
            }
            R.id.menu_snap -> when (cameraType) {
                CameraType.MDVR.value -> Intent(activity, LiveVideoSnapshotActivity::class.java)
                CameraType.DASHCAM.value -> Intent(activity, DashCamSnapshotActivity::class.java)
                else -> return true
            }
            else -> return true
        }
        // Every camera screen started here gets the same three extras: the selected tooltip
        // option, the vehicle ID and the IMEI.
        activity.startActivity(intent.putExtra("toolTipModel", activity.mTooltipViewModel.getSelectedVehicleOption())
            .putExtra("vehicleId", info.vehicleId)
            .putExtra("imeiNo", info.imeiNo)
        )
        return true
    }

    /**
     * Toggles follow mode. Leaving it re-centres the camera once on the last known position when
     * the map is ready.
     */
    private fun onFollowVehicleClick(view: View) {
        setUserInteracted(false)
        if (!isFollowMode) {
            isTracking = true
            setFollowing(true)
            followVehicle()
            isFollowMode = true
            binding.panelMapControls.ivFollowVehicle.setImageResource(R.drawable.ic_single_vehicle_location)
        } else {
            isFollowMode = false
            isTracking = false
            setFollowing(false)
            binding.panelMapControls.ivFollowVehicle.setImageResource(R.drawable.ic_single_vehicle_current_location)
            if (isMapReady()) {
                // currentLatLng must already be set when follow mode is left with the map ready,
                // or this throws.
                animateCameraTo(currentLatLng!!)
            }
        }
    }

    private fun refreshWidgetIntervals(widgets: ArrayList<WidgetTooltipData>?) {
        // A null or empty list leaves the cache exactly as it was.
        if (widgets.isNullOrEmpty()) return
        // Enforce 5s floor on every refreshable widget
        for (w in widgets) {
            if (w.refreshable && w.refreshInterval < 5000) {
                w.refreshInterval = 5000L
            }
        }
        val refresh = java.util.ArrayList<WidgetTooltipData>()
        for (w in widgets) {
            if (w.refreshable) {
                refresh.add(w)
            }
        }

        // LinkedHashMap keeps the first-seen order of intervals. Widgets A at 3000 ms, B at 10000
        // ms and C at 5000 ms give A raised to 5000, then 5000 -> "A,C" and 10000 -> "B" by
        // categoryId.
        val grouped = java.util.LinkedHashMap<Long, java.util.ArrayList<WidgetTooltipData>>()
        for (w in refresh) {
            val key = w.refreshInterval
            var list = grouped.get(key)
            if (list == null) {
                list = java.util.ArrayList<WidgetTooltipData>()
                grouped.set(key, list)
            }
            list.add(w)
        }

        for (entry in grouped.entries) {
            val key = entry.key
            val list = entry.value

            val ids = java.util.ArrayList<String?>()
            for (w in list) {
                ids.add(w.categoryId)
            }

            val csv: String = android.text.TextUtils.join(",", ids)
            // Intervals from earlier responses that are absent now keep their old entries; only
            // keys present in this response are replaced.
            addressCache.put(key, csv)
        }
    }

    private fun handleGeofenceResponse(list: ArrayList<GeofenceDataBean>) {
        hideLoading()
        // An empty list only hides the loader and leaves the map without new geofences.
        if (list.size > 0) {
            showGeofences(list)
        }
    }

    private fun sendParkingMode(isParking: Boolean, vehicle: VehicleInfo) {
        val parkingRequest = ParkingFilter().apply {
            vehicleId = vehicle.vehicleId
            vehicleName = vehicle.vehicleName
            parkingMode = isParking
            lat = vehicle.lat
            lng = vehicle.lng
            imei = vehicle.imeiNo.toString()
        }

        // With location off, no request is sent; the user must trigger parking again after
        // enabling it.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }

        hideProgressDialog()
        apiService.setParking(ParkingRequestFactory.toFormBody(
            "fcm_key" to sessionManager.fcmToken,
            "vehicle_data" to ParkingRequestFactory.buildParkingRequests(ArrayList(), parkingRequest.vehicleId, parkingRequest),
            "lat" to parkingRequest.lat,
            "lng" to parkingRequest.lng,
            "parking_mode" to if (isParking) 1 else 0,
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(p: ApiResponse<JsonObject>) {
                   applyPathVisibility(isParking)

                    val prefs = AppConfig.getInstance(this@SingleVehicleActivity)
                    // The stored list is copied before editing; it is saved back only after the
                    // server accepts the request.
                    val parkingIds = prefs.parkingObjectIds.toMutableList() as ArrayList<String>

                    if (isParking) {
                        // A vehicle already in the list is added again, and remove drops only its
                        // first occurrence.
                        parkingIds.add(vehicle.vehicleId.toString())
                    } else {
                        parkingIds.remove(vehicle.vehicleId.toString())
                    }
                    prefs.parkingObjectIds = parkingIds
                }
            })
    }

    private fun handleFollowVehicleResponse(apiResponse: ViewResult<TooltipBean>) {
        // Re-opened on success and on failure alike, so a failed request does not stop the next
        // timer tick from polling again.
        isRecenterEnabled = true
        when (apiResponse) {
            is ViewResult.Success -> {
                // Keep the last position when the received data is not newer than the applied one
                selectedTimeMillis?.let { millis ->
                    apiResponse.data.vehicleInfo?.let {
                        if (it.dataReceivedMillisUtc <= millis) {
                            selectedTimeMillis = it.dataReceivedMillisUtc
                            lastLatLng?.let { latLng ->
                                it.lat = latLng.latitude
                                it.lng = latLng.longitude
                            }
                        }
                    }
                } ?: run {
                    // The first response only records its received time as the baseline; no
                    // position is overwritten.
                    selectedTimeMillis = apiResponse.data.vehicleInfo?.dataReceivedMillisUtc
                }

                refreshWidgetIntervals(apiResponse.data.widgetTooltipData)
                updateTooltip(apiResponse.data)

                selectedTooltip = apiResponse.data
                showPanelLoader()
            }

            is ViewResult.Failure -> {
                stopLoading()
                showDefaultError()
            }
        }
    }

    private fun applyStatusStyle(status: String) {
        // Lowercasing with a fixed locale keeps the match independent of the device language.
        // Unknown statuses leave both backgrounds unchanged.
        when (status.lowercase(Locale.ENGLISH)) {
            "running" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_running)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_running)
            }
            "idle" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_idle)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_idle)
            }
            "stop" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_stop)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_stop)
            }
            "inactive" -> {
                binding.panelVehicleToolbar.toolbarContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_inactive)
                binding.panelVehicleToolbar.toolbarSubDetail.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_toolbar_sub_detail_inactive)
            }
        }
    }

    private fun handleJobDetailResponse(apiResponse: ViewResult<JobDetailBean>) {
        stopLoading()
        when (apiResponse) {
            is ViewResult.Success -> {
                // jobRequested is cleared only on success, so after a failure the next successful
                // job response still acts on the earlier request.
                if (jobRequested) {
                    if (apiResponse.data.isVehicleOnJob) {
                        toggleTooltipAnimation()
                        animateTooltip(true)
                        startPeriodicRefresh()
                    } else {
                        this.showErrorToast(getString(R.string.no_record_found))
                    }
                    jobRequested = false
                }
                // A missing jobData leaves the job labels showing their previous values.
                val job = apiResponse.data.jobData
                job?.let {
                    binding.panelCustomizeTooltip.jobDetail.tvJobName.text = it.jobName
                    binding.panelCustomizeTooltip.jobDetail.tvTotalJobValue.text = it.jobTotalPoint.toString()
                    binding.panelCustomizeTooltip.jobDetail.tvVisitedJobValue.text = it.jobVisitedPoint.toString()
                    binding.panelCustomizeTooltip.jobDetail.tvUpComingJobValue.text = it.jobUpcomingPoint.toString()
                }

            }
            is ViewResult.Failure -> {
                showDefaultError()
            }
        }
    }

    private fun handleCommandResponse(apiResponse: ViewResult<*>) {
        stopLoading()
        when (apiResponse) {
            is ViewResult.Success -> {
                this@SingleVehicleActivity.showErrorToast(this@SingleVehicleActivity.getString(R.string.command_added_successfully))
            }
            is ViewResult.Failure -> {
                showError2(apiResponse, this)
            }
        }
    }

    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    private fun onVisitedJobClick(view: View) {
        openJobPointsSheet(
            pointStatus = 1,
            tagName  = "visitedPointTag",
            totalTextView = binding.panelCustomizeTooltip.jobDetail.tvVisitedJobValue
        )
    }

    private fun onUpcomingJobClick(view: View) {
        openJobPointsSheet(
            pointStatus = 2,
            tagName  = "upComingPointTag",
            totalTextView = binding.panelCustomizeTooltip.jobDetail.tvUpComingJobValue
        )
    }

    private fun onTimerTick(seconds: Long?) {
        seconds ?: return
        if (!isLocationEnabled()) return
        val objectId = vehicleId
        ApiLogUtility.log("getTrackingWidgets")
        // Check flag to decide whether to request the widgets
        if (isRecenterEnabled) {
            val categoryIds = buildCategoryIds(seconds)
            // The vehicleData sent here is from the tooltip stored by the previous response, so
            // the first tick before any response sends null.
            val vehicleData = selectedTooltip?.vehicleData
            mTooltipViewModel.fetchVehicleToolTipDataForMobile(objectId, categoryIds, vehicleData)
            // Reset flag after first call
            isRecenterEnabled = false
        }
        // Clearing the tick value means any later re-delivery of this value arrives as null and
        // returns at the first check instead of firing again.
        mTimerViewModel.timerLiveData().value = null
    }

    /**
     * Shared logic for both Visited and Upcoming job sheet openers.
     * Reads the badge count before opening — no-ops if count is 0 or missing.
     */
    private fun openJobPointsSheet(pointStatus: Int, tagName: String, totalTextView: AppCompatTextView) {
        val countText = totalTextView.text
        if (countText.isNullOrEmpty() || countText == "0") {
            return
        }

        val bundle = Bundle().apply { putInt("pointStatus", pointStatus) }
        val sheet = CalmeRoFragment().apply { arguments = bundle }

        FragmentTransactions.addFragment(
            supportFragmentManager,
            sheet,
            R.id.container,
            tagName,
            true
        )
    }

    private fun loadTripDetails(tripId: Long) {
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }

        hideProgressDialog()

        apiService.getClassifyTripStatus(tripId, sessionManager.userId, "37".toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(p: ApiResponse<JsonObject>) {
                    stopLoading()

                    // A response without trip_id keeps the previous currentTripId.
                    p.data?.let { data ->
                        if (data.has("trip_id"))
                            currentTripId = data.get("trip_id").getAsInt()
                    }
                }

                // onComplete runs after handleSuccess and is not called after an error, so neither
                // refresh below happens when the request fails.
                override fun onComplete() {
                    super.onComplete()
                    // Camera index 0 refreshes from the tooltip bean; any other index refreshes
                    // the tracking UI instead.
                    if (getSelectedCameraIndex() == 0) {
                        handleTooltipUpdate(getTooltipBean())
                    } else {
                        refreshTrackingUi()
                    }
                }

            })
    }
}
