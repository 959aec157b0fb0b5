package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.map2.BaseMapActivity
import app.ui.binding.SingleVehicleBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.map.DateFormatter
import app.map.MarkerIconHelper
import app.map.NetworkUtil
import hint.HintTutorialDialog
import java.util.Calendar
import java.util.Hashtable
import params.RequestParams
import playback.PlaybackHelper
import singlevehicle.TooltipViewModel
import dialog.ConnectivityMonitor
import views.CameraMenu
import app.filter.VehicleTooltipController
import app.filter.VehicleTooltipView
import widgets.WidgetClickListener
import app.widgets.WidgetTooltipAdapter
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(SingleVehicleBinding::inflate), VehicleTooltipView.TooltipCloseListener, ConnectivityMonitor.ConnectivityListener, View.OnClickListener,
    WidgetClickListener.OnWidgetClickListener, WidgetTooltipAdapter.OnTooltipWidgetClickListener {

    private var autoCenter = true
    private var vehicleId: Int = 0
    private var speedUnit: String = "Km/h"
    private var distanceUnit: String = ""
    private var vehicleType: String? = null
    private var vehicleNumber: String = ""
    private var vehicleStatus: String? = null
    private var isLoading = false
    private val latLngList = ArrayList<LatLng>()
    private var lastLatLng: LatLng? = null
    private var selectedTooltip: TooltipBean? = null
    private var followVehicle = true
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var lastDistance = 0.0
    private var idleMarkers = ArrayList<Any>()
    private var primaryOverlay: Any? = null
    private var tutorialHelper: HintTutorialDialog? = null
    private var hintDialog: HintTutorialDialog? = null
    private var vehicleMarker: Any? = null
    private var countdownCallback: ConnectivityMonitor? = null
    private var circleList = ArrayList<Any>()

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var destinationLatLng: LatLng? = null
    private var lastAddress: String = ""
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    /**
     * -1 means no date range is pending. A date filter result sets it, and the same result handler
     * clears it again.
     */
    private var dateFilterPosition: Int = -1
    private var selectedTooltip2: TooltipBean? = null
    private var currentPosition: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var currentLatLng2: LatLng? = null
    private var currentLatLng3: LatLng? = null

    private var endPoint: LatLng? = null
    private var startPoint: LatLng? = null

    private var firstUpdate: Boolean = true
    private var hasLoadedTrips = false
    private var hasPreviousPosition = false
    private var dummyLatLngList: ArrayList<LatLng>? = null
    private var polylineOverlay: Any? = null

    private var lastLatLng2: LatLng? = null
    private var customizeTooltip: VehicleTooltipController? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    private var selectedTimeMillis: Long? = null
    private var imageHelper: MarkerIconHelper? = null
    private var followVehicle2 = false
    private var jobRequested = false
    private var isPlayback: Boolean = false
    private var playbackConfigChanged: Boolean = false
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var playbackHelper: PlaybackHelper? = null
    private var playBackJsonObject: RequestParams? = null

    private var lastLatLngByVehicle: Hashtable<Int, LatLng>? = null
    private var markerRotations: Hashtable<Int, Float>? = null
    private var latLngList2 = ArrayList<LatLng>()
    private var overlays = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()
    private var displayIndex: Int = 0
    private var tooltipCount = 0
    private var selectedIndex = 0
    private var markerIndex = 0
    private var pathIndex = 0
    private var pendingItems = ArrayList<Any>()
    private var isRefreshing = false
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null

    private var lastDataReceivedMillis: Long = 0L
    private var isRecenterEnabled = true
    private var mapLoaded: Boolean = false
    private var isPolylineVisible = false
    private var addressByTime = Hashtable<Long, String>()

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches the STARTED state.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted ->
            onLocationPermissionResult(isGranted)
        }

    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A result without data changes nothing, not even dateFilterPosition.
                result.data?.let { data ->
                    calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    // A missing position extra defaults to 1.
                    dateFilterPosition = data.getIntExtra("datePosition", 1)
                    // The title is looked up only when the position is below the list size, so the
                    // index stays within the list's upper bound.
                    if (dateFilterPosition < DateFormatter.getDateRangeList(this).size) {
                        logEvent("playback_date_filter", DateFormatter.getDateRangeList(this)[dateFilterPosition].title)
                    }
                    if (isLocationEnabled()) {
                        // Playback opens only when a vehicle with vehicleInfo is selected. The
                        // chosen range stays in calendarFrom and calendarTo either way.
                        selectedTooltip2?.vehicleInfo?.let { vehicleInfo ->
                            playbackLauncher.launch(
                                Intent(applicationContext, PlaybackActivity::class.java)
                                    .putExtra("toolTipModel", mTooltipViewModel.getSelectedVehicleOption())
                                    .putExtra("vehicleId", vehicleId)
                                    .putExtra("imeiNo", vehicleInfo.imeiNo)
                                    .putExtra("speedUnit", speedUnit)
                                    .putExtra("vehicleType", vehicleType)
                                    .putExtra("from", calendarFrom.timeInMillis)
                                    .putExtra("to", calendarTo.timeInMillis)
                                    .putExtra("datePosition", dateFilterPosition)
                            )
                        }
                    } else {
                        // With location off, the user is sent to enable it instead, and no
                        // playback screen opens from this result.
                        enableLocation()
                    }
                    // The position goes back to -1 after every handled result, even when location
                    // was off and playback was not launched.
                    dateFilterPosition = -1
                }
            }
        }

    /**
     * The returned result is ignored. The permission is read again from Settings because that is
     * the only source of truth after the user leaves the settings screen.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // Settings.canDrawOverlays exists from API 23. On older versions this callback does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    // A floating tooltip that shows no vehicle yet takes the selected one
                    val isFloatingViewIdle = VTSApplication.instance.floatingTooltipView?.vehicleId == 0
                    val floatingTooltipView = VTSApplication.instance.floatingTooltipView
                    // When the floating view is null, the idle check is false and null differs
                    // from any vehicleId, so confirmUnfollow runs. When the view already shows
                    // this vehicle, nothing happens.
                    if (isFloatingViewIdle) {
                        floatingTooltipView?.updateTooltip(selectedTooltip2, alTooltipData)
                        resetPlayback()
                    } else if (floatingTooltipView?.vehicleId != vehicleId) {
                        confirmUnfollow()
                    }
                } else {
                    // The permission is still missing, so the request is shown again.
                    requestOverlayPermission()
                }
            }
        }

    private val playbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            onPlaybackConfigResult(result)
        }

    /**
     * This reconnects the monitor only when a network is available and the monitor is not already
     * connected. It does nothing while countdownCallback is null.
     */
    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (NetworkUtil.isNetworkAvailable(this@SingleVehicleActivity)) {
                Log.d("Connection", "Connection Change")
                countdownCallback?.let {
                    if (!it.isConnected()) {
                        it.connect()
                    }
                }
            }
        }
    }

    /**
     * This is a static reference to the activity. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivity
    }

    private fun dismissTutorial() {
        tutorialHelper?.dismiss()
    }

    private fun showPanelLoader() {
        val panelVehicleBinding = binding.panelCustomizeTooltip
        panelVehicleBinding.loader.visibility = View.GONE
        val customizeBinding = panelVehicleBinding.panelVehicleInfo
        customizeBinding.root.visibility = View.VISIBLE
        // post defers the layout adjustment until the panel, which was just made visible, has been
        // laid out, so the adjustment sees its real size.
        customizeBinding.root.post {
            val config = this.resources.configuration
            val root = binding.panelCustomizeTooltip.panelVehicleInfo.root
            adjustTooltipLayout(config, root)
        }
        panelVehicleBinding.loader.start()
    }

    /**
     * Nothing runs unless a tooltip with vehicleInfo is selected. Ids outside 1 to 18 are ignored.
     */
    private fun handleMenuItem(item: OptionMenuItem) {

        selectedTooltip2?.vehicleInfo?.let { vehicle ->

            when (item.id) {

                1 -> {
                    // Below API 23, overlay permission is granted at install time, so no runtime
                    // check is needed.
                    val hasPermission =
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

                    if (!hasPermission) {
                        requestOverlayPermission()
                    } else {
                        toggleTooltipAnimation()
                        syncPlaybackState()
                    }
                }

                2 -> {
                    val intent = Intent(this, AddGeofenceActivity::class.java)
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip2)

                    startActivity(intent)
                }

                3 -> {
                    val intent = Intent(this, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip2)

                    startActivity(intent)
                }

                4 -> {
                    // The shared flag is cleared before the share screen opens, so that screen
                    // starts from the not-shared state.
                    ApplicationPrefs.locationShared = false
                    val intent = Intent(this, ShareLocationActivity::class.java)
                        .putExtra("isEmail", mTooltipViewModel.getSelectedVehicleOption().configData.isEmailConfig)
                        .putExtra("isSMS", mTooltipViewModel.getSelectedVehicleOption().configData.isSmsConfig)
                        .putExtra("imeiNo", vehicle.imeiNo.toString())
                        .putExtra("lat", vehicle.lat)
                        .putExtra("long", vehicle.lng)
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("location", vehicle.location)
                        .putExtra("vehicle_number", vehicle.vehicleName)

                    startActivity(intent)
                }

                5 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, FindNearByActivity::class.java)
                            .putExtra("toolTipModel", selectedTooltip2)
                        startActivity(intent)
                    } else enableLocation()
                }

                6 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, ImmobilizeActivity::class.java)

                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo.toString())
                        intent.putExtra("vehicleNumber", vehicle.vehicleName)
                        intent.putExtra("isImmobilize", mTooltipViewModel.getSelectedVehicleOption().configData.isImmobilize)
                        intent.putExtra("isSecurity", mTooltipViewModel.getSelectedVehicleOption().configData.isSecurity)
                        intent.putExtra("immobilizeTypeData", mTooltipViewModel.getSelectedVehicleOption().immobilizeType)

                        startActivity(intent)
                    } else enableLocation()
                }

                7 -> {
                    if (isLocationEnabled()) {
                        val intent =
                            Intent(this, DoorActivity::class.java)
                        intent.putExtra("vehicleId", vehicle.vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo)
                        intent.putExtra("vehicleNumber", vehicle.vehicleName)
                        startActivity(intent)
                    } else enableLocation()
                }

                8 -> {
                    val intent = Intent(this, MaintenanceDetailActivity::class.java)
                    intent.putExtra("vehicleId", vehicle.vehicleId.toString())
                    intent.putExtra("vehicleNumber", vehicle.vehicleName)
                    startActivity(intent)
                }

                9 -> {
                    val intent = Intent(this, ExpenseDetailActivity::class.java)
                    intent.putExtra("isFromSingleVehicle", true)
                    intent.putExtra("vehicleId", vehicle.vehicleId)
                    startActivity(intent)
                }

                10 -> {
                    // Because let is inline, this return leaves handleMenuItem entirely when the
                    // vehicle option has no video data.
                    val video =
                        mTooltipViewModel.getSelectedVehicleOption().videoData ?: return
                    if (!isLocationEnabled()) {
                        enableLocation()
                        return
                    }
                    // A null or empty id list returns before the tooltip animation is toggled, so
                    // the panel stays as it was.
                    if (video.cameraFeatureIds.isNullOrEmpty()) return
                    toggleTooltipAnimation()
                    val camera_feature_Id_List = ArrayList<Int>()
                    val cameraFeatureIds = video.cameraFeatureIds
                    // Each comma-separated piece must be a plain integer, because toInt throws
                    // NumberFormatException on anything else, including a leading space. For
                    // example, "3,5,7" gives [3, 5, 7], while "3, 5" fails on " 5".
                    val split = cameraFeatureIds!!.split(",")
                    for (feature_ID in split) {
                        camera_feature_Id_List.add(feature_ID.toInt())
                    }
                    val cameraTypeName = video.cameraTypeName
                    // The camera popup opens only for the MDVR and DASHCAM types. For any other
                    // type the tooltip animation has already been toggled, but no menu appears.
                    if (cameraTypeName == ApplicationPrefs.CameraType.MDVR.value ||
                        cameraTypeName == ApplicationPrefs.CameraType.DASHCAM.value
                    ) {
                        CameraMenu.showPopup(
                            this,
                            com.rmadeindia.rvms.bike.R.menu.menu_dash_cam,
                            binding.panelVehicleToolbar.root,
                            Gravity.END,
                            camera_feature_Id_List
                        ).setOnMenuItemClickListener { onCameraMenuItemClick(cameraTypeName, this, vehicle, it) }
                    }
                }

                11 -> {
                    try {
                        // This builds a Street View URI from the vehicle position. For example,
                        // lat 12.5 and lng 77.6 give "google.streetview:cbll=12.5,77.6".
                        val strUri =
                            "google.streetview:cbll=" + vehicle.lat + "," + vehicle.lng
                        val mapIntent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(strUri)
                        )
                        // The lite Maps package is targeted when it is installed. If the chosen
                        // package cannot handle the intent, startActivity throws, and the catch
                        // below handles it.
                        mapIntent.setPackage(if (isMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        ("${getString(com.rmadeindia.rvms.bike.R.string.google_map_not_found)}").also {  }
                        e.printStackTrace()
                    }
                }

                12 -> {
                    loadTripDetails(vehicle.imeiNo)
                }

                13 -> {
                    val intent = Intent(this, OBDParameterActivity::class.java)
                    intent.putExtra("ObdParameterItem", selectedTooltip2)
                    intent.putExtra("ObdParameterTitle", item.name)
                    startActivity(intent)
                }

                14 -> {
                    val intent = Intent(this, TPMSActivity::class.java)
                    intent.putExtra("vehicleId", vehicle.vehicleId)
                    startActivity(intent)
                }

                15 -> {
                    if (!isLocationEnabled()) {
                        showErrorToast(getString(com.rmadeindia.rvms.bike.R.string.no_internet))
                        return
                    }
                    mTooltipViewModel.fetchJobDetail(vehicleId)
                    // This records that a job detail fetch was started from this menu.
                    jobRequested = true
                    hideProgressDialog()
                }

                16 -> {
                    if (!isLocationEnabled()) {
                        showErrorToast(getString(com.rmadeindia.rvms.bike.R.string.no_internet))
                        return
                    }
                    val intent = Intent(this, SOCActivity::class.java)
                    intent.putExtra("SOCItem", selectedTooltip2)
                    intent.putExtra("SOCTitle", item.name)
                    startActivity(intent)
                }

                17 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, BootActivity::class.java)
                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo.toString())
                        intent.putExtra("vehicleNumber", vehicle.vehicleName)
                        intent.putExtra("isBoot", mTooltipViewModel.getSelectedVehicleOption().configData.isBoot)
                        startActivity(intent)
                    } else enableLocation()
                }
                18 -> {
                    if (isLocationEnabled()) {
                        val intent = Intent(this, Live2g4gImagesActivity::class.java)
                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", vehicle.imeiNo.toString())
                        startActivity(intent)
                    } else enableLocation()
                }
            }
        }
    }

    /**
     * Collapsing the sheet scrolls its content back to the top, so the next expansion starts at
     * the first row.
     */
    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Slide progress is not used. Only the settled state matters here.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }
    }

}
