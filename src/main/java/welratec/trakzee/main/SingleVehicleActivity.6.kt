package welratec.trakzee.main

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import app.ui.binding.SingleVehicleBinding
import app.filter.VehicleTooltipController
import app.filter.VehicleTooltipView
import app.map.AppUtils
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import singlevehicle.TooltipViewModel
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import dialog.ConnectivityMonitor
import dialog.DialogHelper
import widgets.WidgetListAdapter
import app.widgets.WidgetTooltipAdapter
import java.util.Hashtable
import java.util.Locale

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(),
    VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener,
    View.OnClickListener,
    WidgetListAdapter.WidgetActionListener, WidgetTooltipAdapter.OnTooltipWidgetClickListener {

    private var tooltipCount = 0

    private lateinit var tooltipList: ArrayList<TooltipBean>
    private lateinit var dummyLatLngList: ArrayList<LatLng>
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    private var isPlayback = false
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var isLoading = false
    private var cameraPadding = 0
    private var alertDialog: AlertDialog? = null
    private lateinit var customizeTooltip: VehicleTooltipController
    private var hasLoadedTrips = false
    private var selectedTimeMillis: Long? = null

    private var countdownCallback: ConnectivityMonitor? = null
    private var selectedTooltip: TooltipBean? = null

    private var vehicleId = 0


    private var playbackItem: TripWisePlaybackItem? = null

    private lateinit var imageHelper: MarkerIconHelper
    private lateinit var lastLatLngByVehicle: Hashtable<Int, LatLng>
    private lateinit var markerRotations: Hashtable<Int, Float>

    private var selectedTooltip2: TooltipBean? = null

    private var hasPreviousPosition = false

    private val pathPoints = ArrayList<LatLng>()

    private var firstUpdate = true

    private var lastAddress = ""
    private var vehicleStatus = ""


    private var addressCache = Hashtable<Long, String>()

    private var pendingItems = ArrayList<Any>()

    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // Collapsing resets the scroll, so the next expand shows the panel from the top.
                binding.panelCustomizeTooltip.nestedScrollView.scrollTo(0, 0)
            }
        }
    }

    private fun init() {
        // Scoped to this activity, so the ViewModel survives configuration changes such as
        // rotation.
        mTooltipViewModel = ViewModelProvider(this)[TooltipViewModel::class.java]

        setShowInfoWindow(true)


        // The extra defaults to false when it is absent.
        isPlayback = intent?.getBooleanExtra("openFromWindow", false) ?: false


        (intent?.getSerializableExtra("openTooltipModel") as? LiveTrackingModel)?.let { vehicle ->
            setActionBarTitleText(vehicle.vehicleNumber)
            // Reached only when the extra is a LiveTrackingModel. Otherwise vehicleId stays 0 and
            // latitude/longitude stay 0.0.
            applyStatusStyle(vehicle.vehicleStatus)


            hasLoadedTrips = vehicle.isExpire
            vehicleId = vehicle.vehicleId
            title = vehicle.vehicleNumber

            vehicleType = vehicle.vehicleType
            vehicleNumber = vehicle.vehicleNumber

            hasPreviousPosition = sessionManager.isShowPreviousPosition()

            hasPreviousPosition = true

            latitude = vehicle.lat
            longitude = vehicle.lon

            // firstUpdate is true only for a real vehicle (id not 0) that is not already the
            // app-wide tooltip view's selected vehicle. If that view is null, any non-zero id
            // counts as a first update.
            firstUpdate = vehicleId != 0 && vehicleId != VTSApplication.getInstance().tooltipView?.selectedVehicleId

        }

        imageHelper = MarkerIconHelper(this)
        lastLatLngByVehicle = Hashtable()
        markerRotations = Hashtable()
        tooltipList = ArrayList()
        dummyLatLngList = ArrayList()
        // Registers this activity for tooltip close events. Nothing is registered when the
        // app-wide tooltip view is null.
        VTSApplication.getInstance().tooltipView?.setCloseListener(this)



        binding.btnPlayback.setOnClickListener { openDateFilter(this, it) }
        // customizeTooltip is lateinit and is not assigned in init, so it must be set before init
        // runs or this line throws UninitializedPropertyAccessException.
        customizeTooltip.setImmobilizeListener { widget ->
            if (widget.value.lowercase(Locale.ENGLISH) == "on") {
                binding.panelMapButtons.layoutImmobilize.isVisible = true
                binding.panelMapButtons.imgImmobilize.setImageResource(R.drawable.ic_tooltip_map_immobilize_on)
            }else
                if (widget.value.lowercase(Locale.ENGLISH) == "off") {
                    binding.panelMapButtons.layoutImmobilize.isVisible = true
                    binding.panelMapButtons.imgImmobilize.setImageResource(R.drawable.ic_tooltip_map_immobilize_off)
                }
                else {
                    binding.panelMapButtons.layoutImmobilize.isVisible = false
            }
        }

        customizeTooltip.setFirstPortListener { widget ->
            setFeature(
                "tooltip_detail_widget",
                "tooltip_immobilize_widget"
            )
            // If there is no tooltip bean or it has no vehicleInfo, the tap is ignored.
            getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                if (isLocationEnabled()) {
                    val intent = Intent(this, ImmobilizeActivity::class.java).apply {
                        putExtra("vehicleId", getVehicleId(this@SingleVehicleActivity))
                        // The IMEI is wrapped in a string template, so the receiver gets a String
                        // extra. A null IMEI becomes the text "null".
                        putExtra("imeiNo", "${vehicleInfo.imeiNo}")
                        putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        putExtra("isImmobilize", true)
                        putExtra("isSecurity", false)
                    }
                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }

        customizeTooltip.setSecondPortListener { widget ->
            setFeature(
                "tooltip_detail_widget",
                "tooltip_door_widget"
            )
            getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                if (isLocationEnabled()) {
                    val intent =
                        Intent(this, DoorActivity::class.java).apply {
                            // This takes vehicleId from vehicleInfo, whereas the immobilize and
                            // boot screens use getVehicleId(this).
                            putExtra("vehicleId", vehicleInfo.vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo)
                            putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        }
                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }

        customizeTooltip.setThirdPortListener { widget ->

            setFeature(
                "tooltip_detail_widget",
                "tooltip_boot_widget"
            )
            getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                if (isLocationEnabled()) {
                    val intent = Intent(this, BootActivity::class.java).apply {
                        putExtra("vehicleId", getVehicleId(this@SingleVehicleActivity))
                        putExtra("imeiNo", "${vehicleInfo.imeiNo}")
                        putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        putExtra("isBoot", true)
                    }

                    startActivity(intent)
                } else {
                    enableLocation()
                }
            }
        }

        customizeTooltip.setCameraListener { featureId ->
            val tooltipViewModel = getTooltipViewModel(this)
            tooltipViewModel.selectedVehicleOption.videoData?.let { videoData ->
                if (isLocationEnabled()) {
                    val list: ArrayList<Int> = ArrayList()
                    // Each comma-separated entry must be a bare integer. Surrounding spaces or an
                    // empty entry make toInt throw NumberFormatException.
                    for (item in videoData.cameraFeatureIds!!.split(",")) list.add(item.toInt())
                    val type: String = videoData.cameraTypeName

                    type.replace(" ", "")
                    // Only MDVR and DASHCAM camera types open a screen. Any other type does
                    // nothing.
                    if (type == ApplicationPrefs.CameraType.MDVR.typeName || type == ApplicationPrefs.CameraType.DASHCAM.typeName) {
                        getTooltipBean(this)?.vehicleInfo?.let { vehicleInfo ->
                            var intent: Intent? = null
                            when (featureId) {
                                // live video
                                4109,
                                4112 -> {
                                    if (type == ApplicationPrefs.CameraType.MDVR.typeName)
                                        intent = Intent(this, LiveVideoPortraitActivity::class.java)
                                    else if (type == ApplicationPrefs.CameraType.DASHCAM.typeName)
                                        intent = Intent(this, DashCamVideoActivity::class.java)
                                    else
                                        return@setCameraListener
                                }

                                // snapshot
                                4110,
                                4113 -> {
                                    if (type == ApplicationPrefs.CameraType.MDVR.typeName)
                                        intent = Intent(this, LiveVideoSnapshotActivity::class.java)
                                    else if (type == ApplicationPrefs.CameraType.DASHCAM.typeName)
                                        intent = Intent(this, DashCamSnapshotActivity::class.java)
                                    else
                                        return@setCameraListener
                                }

                                // recording
                                4111 -> {
                                    if (type == ApplicationPrefs.CameraType.DASHCAM.typeName)
                                        intent = Intent(this, DashCamRecordActivity::class.java)
                                    else
                                        return@setCameraListener
                                }
                            }

                            // A featureId outside the listed cases leaves intent null, so nothing
                            // is started.
                            intent?.let {
                                it.putExtra("toolTipModel", tooltipViewModel.selectedVehicleOption)
                                it.putExtra("vehicleId", vehicleInfo.vehicleId)
                                it.putExtra("imeiNo", vehicleInfo.imeiNo)
                                startActivity(it)
                            }
                        }
                    }
                } else {
                    enableLocation()
                }
            }
        }

        customizeTooltip.setTooltipListener { bean ->
            bean.vehicleInfo?.let { vehicle ->
                mTooltipViewModel.applyElockUnlockCommand(vehicle.vehicleId, vehicle.imeiNo, "Off")
                hideProgressDialog()
            }
        }
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }



    private fun applyToItems(items: ArrayList<Any>, visible: Boolean) {
        // An empty list leaves every item's visibility unchanged.
        for (item in items) {
            setItemVisibility(item, visible)
        }
    }

    private fun ensureLocationPermission() {
        if (AppUtils.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            enableMyLocation(centerOnLocation = shouldCenterOnLocation())
            // While the map animation is running, the progress dialog is closed here and isLoading
            // is marked.
            if (animating) {
                hideProgressDialog()
                isLoading = true
            }
        } else {
            // Shown when fine location permission is missing. Its button calls refreshRoute.
            DialogHelper.showSingleButtonDialog(
                context = this,
                title = getString(R.string.gps_location_permission),
                desc = getString(R.string.you_must_enable_current_location_permission),
                positiveButtonText = getString(R.string.allow),
                isCancelable = true,
                listener = object : DialogHelper.SingleButtonListener {
                    override fun onClick() {
                        refreshRoute(this@SingleVehicleActivity)
                    }
                },
            )
        }
    }

    /**
     * Static accessors that let other classes read this activity's private state through an
     * instance.
     */
    companion object {
        fun getTooltipViewModel(activity: SingleVehicleActivity) = activity.mTooltipViewModel

        fun getSelectedCameraIndex(activity: SingleVehicleActivity) = activity.cameraPadding

        private fun dismissDialog(dialog: DialogInterface, which: Int) { dialog.dismiss() }

        private fun onConfirmVehicleInfo(activity: SingleVehicleActivity, vehicleInfo: VehicleInfo, dialog: DialogInterface, which: Int) { activity.fetchTripClassification(vehicleInfo) }

        fun getAlertDialog2(activity: SingleVehicleActivity) = activity.alertDialog


        fun getLocationHelper(activity: SingleVehicleActivity) = activity.countdownCallback

        /**
         * Reading instance before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }
}
