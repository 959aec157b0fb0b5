package welratec.trakzee.main

import adapters.TravelTypeAdapter
import app.widgets.WidgetTooltipAdapter
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.map2.BaseMapActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rmadeindia.rvms.bike.R
import app.ui.binding.SingleVehicleBinding
import app.map.SessionPrefs
import singlevehicle.TooltipViewModel
import app.apilog.TimerViewModel
import tooltip.TooltipManager
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import dialog.ConnectivityMonitor

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(),
    TooltipManager.TooltipCloseListener, ConnectivityMonitor.ConnectivityListener, View.OnClickListener,
    TravelTypeAdapter.TravelTypeCallback2, WidgetTooltipAdapter.OnTooltipWidgetClickListener {

    val isFollowMode: Boolean get() = followVehicle

    override fun getLayoutId() : Int {
        return R.id.map_container
    }

    private lateinit var timerViewModel: TimerViewModel
    var cameraPadding = 0
        private set
    private var vehicleId: Int = 0
    var latLngList: ArrayList<LatLng> = ArrayList()
        private set
    private lateinit var connectionReceiver: BroadcastReceiver
    private var countdownCallback: ConnectivityMonitor? = null
    private var isMqttEnabled: Boolean = false
    private var currentLatLng: LatLng? = null
    private lateinit var tooltipViewModel: TooltipViewModel
    private var selectedTooltip: TooltipBean? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var selectedTooltip2: TooltipBean? = null
    private var followVehicle = false
    private var selectedIndex = 0
    private var followVehicle2 = true
    private var selectedTimeMillis: Long? = null
    private var vehicleStatus = ""
    private var hasLoadedTrips = false
    private var pendingItems = ArrayList<Any>()
    private var vehicleType: String? = null
    private lateinit var playBackJsonObject: JsonObject

    private lateinit var dateFilterLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher2: ActivityResultLauncher<Intent>

    override fun onBackPressed() {
        // When hasLoadedTrips is true (taken from the model's isExpire), all the step-by-step
        // dismissals are skipped and back leaves at once.
        if (!hasLoadedTrips) {
            // Each check dismisses one layer and returns, so the order sets which overlay closes
            // first: fragments, options panel, bottom sheet, then the tooltip.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return
            }

            if (binding.panelVehicleOptions.content.visibility == View.VISIBLE) {
                toggleTooltipAnimation()
                return
            }

            val state = bottomSheetBehavior.state

            // Value 4 is BottomSheetBehavior.STATE_COLLAPSED, so the first back press while the
            // sheet is open or dragging only collapses it.
            if (state != 4) {
                bottomSheetBehavior.state = 4
                return
            }

            if (binding.panelCustomizeTooltip.panel.visibility != View.VISIBLE) {
                animateTooltip(false)
                return
            }

        }
        super.onBackPressed()
    }

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // On collapse the tooltip panel scrolls back to the top, so the next expansion starts
            // at its first row.
            if (newState == 4) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnParking -> {
                setFeature("tooltip", "tooltip_parking")
                selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                    val isParking = SessionPrefs.getInstance(this@SingleVehicleActivity).parkingObjectIds
                        .contains(vehicleInfo.vehicleId.toString())
                    // Sends the opposite of the current state: a vehicle whose id is in
                    // parkingObjectIds is switched out of parking mode, any other is switched in.
                    sendParkingMode(!isParking, vehicleInfo)
                }
            }

            R.id.btnImmobilize -> {
                setFeature("tooltip", "tooltip_immobilize")
                selectedTooltip2?.vehicleInfo?.let { vehicleMarker ->
                    if (isLocationEnabled()) {
                        val intent = Intent(this@SingleVehicleActivity, ImmobilizeActivity::class.java).apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleMarker.imeiNo.toString())
                            putExtra("vehicleNumber", vehicleMarker.vehicleName)
                            putExtra("isImmobilize", true)
                        }
                        startActivity(intent)
                    } else {
                        enableLocation()
                    }
                }

            }

            R.id.btnFollow -> {
                setFeature("tooltip", "tooltip_follow")
                selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                        requestOverlayPermission()
                    } else {
                        syncPlaybackState()
                    }
                }
            }

            R.id.btnShare -> {
                setFeature("tooltip", "tooltip_share_location")
                // The share-location flag is cleared before the share screen opens.
                ApplicationPrefs.setShareLocationFlag(false)
                selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                    startActivity(
                        Intent(this@SingleVehicleActivity, ShareLocationActivity::class.java)
                            .putExtra(
                                "isEmail",
                                tooltipViewModel.selectedVehicleOption.configData.isEmailConfig
                            )
                            .putExtra(
                                "isSMS",
                                tooltipViewModel.selectedVehicleOption.configData.isSmsConfig
                            )
                            .putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                            .putExtra("lat", vehicleInfo.lat)
                            .putExtra("long", vehicleInfo.lng)
                            .putExtra("vehicleId", vehicleId.toString())
                            .putExtra("vehicleType", vehicleType)
                            .putExtra("location", vehicleInfo.location)
                            .putExtra("vehicle_number", vehicleInfo.vehicleName)
                    )
                }
            }

            R.id.btnTripClassification -> {
                selectedTooltip2?.vehicleInfo?.let { vehicle ->
                    loadTripDetails(vehicle.imeiNo)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        `window`.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        playBackJsonObject =
            JsonParser.parseString(helper.playBackSettingJson).asJsonObject

        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]

        eventLogger.addEventLogin()
        // The static instance points at the most recently created activity; reading it before any
        // onCreate throws UninitializedPropertyAccessException.
        instance = this
        binding.panelVehicleToolbar.btnBack.setOnClickListener { onBackClick(this, it) }

        if (intent != null) {
            val item = intent.getSerializableExtra("openTooltipModel") as LiveTrackingModel
            setActionBarTitleText(item.vehicleNumber)
            applyStatusStyle(item.vehicleStatus)
            // This flag also decides whether the refresh timer starts below and how back presses
            // behave.
            hasLoadedTrips = item.isExpire

        }

        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )


        setupTooltipPanel()
        init()
        setupMenu()

        binding.panelCustomizeTooltip.jobButtons.btnVisitedJobs.setOnClickListener {
            onVisitedJobClick(
                this@SingleVehicleActivity,
                it
            )
        }

        binding.panelCustomizeTooltip.jobButtons.btnUpcomingJobs.setOnClickListener {
            onUpcomingJobClick(
                this@SingleVehicleActivity,
                it
            )
        }

        val rabbitMqttInfo = helper.rabbitMqttInfo
        val mqttInfo = Gson().fromJson(rabbitMqttInfo, MqttInfo::class.java)

        // MQTT stays off when the stored info does not parse or is null.
        mqttInfo?.let { mqtt ->
            isMqttEnabled = helper.isMqttEnable
            if (!helper.isMqttEnable) return@let

            val server = mqtt.serverIp
            val port = mqtt.serverPort

            // A missing server or port leaves live updates to the timer alone, with no connection
            // monitor.
            if (server.isNullOrEmpty() || port.isNullOrEmpty()) return@let

            countdownCallback = ConnectivityMonitor(
                this,
                "$server:$port",
                mqtt.username.orEmpty(),
                mqtt.password.orEmpty(),
                vehicleId,
                this
            )

            observeTimer()
        }

        if (helper.selectedProjectId == 48) {
            binding.panelMapButtons.btnTripClassification.visibility = View.GONE
        } else {
            binding.panelMapButtons.btnTripClassification.visibility = View.VISIBLE
        }

// Apply OnClick listeners to each button
        binding.panelMapButtons.btnParking.setOnClickListener(this)
        binding.panelMapButtons.btnImmobilize.setOnClickListener(this)
        binding.panelMapButtons.btnFollow.setOnClickListener(this)
        binding.panelMapButtons.btnShare.setOnClickListener(this)

        binding.panelMapButtons.btnTripClassification.setOnClickListener(this)

        // The observer is bound to this lifecycle, so ticks stop reaching onTimerTick once the
        // activity is destroyed.
        timerViewModel.timerLiveData.observe(this) { time ->
            onTimerTick(this, time)
        }

        // Expired items get no periodic refresh; otherwise the timer is started with 0 and 5000
        // milliseconds.
        if (!hasLoadedTrips) {
            timerViewModel.startTimer(
                0L,
                5000L
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_single_vehicle, menu)

        val item = menu.findItem(R.id.menu_more_single_vehicle)

        // The overflow item is shown only while followVehicle2 is true; it starts as true.
        item.isVisible = followVehicle2
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_more_single_vehicle -> {
                toggleTooltipAnimation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The vehicle cache lives on the application, so clearing it here affects every screen
        // that reads it.
        VTSApplication.instance.vehicleCache.clear()
        stopPlayback()

        // Dropping the close listener keeps the shared tooltip manager from calling back into this
        // destroyed activity.
        VTSApplication.instance.tooltipManager?.setTooltipCloseListener(null)
        activityLauncher2.unregister()
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    override fun onPause() {
        super.onPause()
        // Unregistering depends on the same flag as registration in onResume, so the receiver is
        // always removed only after it was registered.
        if (isMqttEnabled) {
            unregisterReceiver(connectionReceiver)
            countdownCallback?.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()
        `window`.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (isMqttEnabled) {
            registerConnectivityReceiver()
        }
    }

    override fun onMqttData(response: MqttLiveData) {
        Log.e("TIME",response.timeInMillis.toString() )

        // Live data is applied only while selectedTooltip is set; messages arriving before that
        // are dropped.
        selectedTooltip?.let { marker ->
            val updatedBean = TooltipBean().apply {
                marker.sensorData?.let { this.sensorData = ArrayList(it) }
                this.vehicleInfo = marker.vehicleInfo?.copy()
                marker.widgetTooltipData?.let { this.widgetTooltipData = ArrayList(it) }
                marker.obdParameterData?.let { this.obdParameterData = ArrayList(it) }
                marker.socData?.let { this.socData = ArrayList(it) }
                this.options = ArrayList(marker.options)
            }

            updatedBean.vehicleInfo?.let { vehicle ->
                vehicle.angle = response.angle
                vehicle.lat = response.latlng.lat
                vehicle.lng = response.latlng.lng
                vehicle.speed = response.speed
                vehicle.vehicleStatus = response.status
                vehicle.dataReceivedMillis = response.timeInMillis
                // The device time is stored as both the local and the UTC receive time.
                vehicle.dataReceivedMillisUtc = response.timeInMillis
                currentLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                selectedTimeMillis = response.timeInMillis

                // "Stopped" in any letter case is stored as "stop"; other statuses pass through
                // unchanged.
                if (vehicle.vehicleStatus.equals("Stopped", ignoreCase = true)) {
                    vehicle.vehicleStatus = "stop"
                }
            }

            updateTooltip(updatedBean)
        }
    }
}
