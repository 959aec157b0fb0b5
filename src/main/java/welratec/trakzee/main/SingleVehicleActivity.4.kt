package welratec.trakzee.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.map2.BaseMapActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import app.ui.binding.SingleVehicleBinding
import dialog.ConnectivityMonitor
import dialog.DialogHelper
import com.google.maps.android.SphericalUtil
import app.map.KeyboardHelper
import app.map.MarkerIconHelper
import app.map.SessionPrefs
import java.util.Hashtable
import app.filter.VehicleTooltipController
import app.filter.VehicleTooltipView
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import widgets.WidgetOptionAdapter
import app.widgets.WidgetTooltipAdapter

class SingleVehicleActivity :
    BaseMapActivity<SingleVehicleBinding>(),
    VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener,
    View.OnClickListener,
    WidgetOptionAdapter.OnOptionClickListener,
    WidgetTooltipAdapter.OnTooltipWidgetClickListener {

    private var selectedIndex: Int = 0
    private var nextIndex: Int = 0
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var mapObject: Any? = null
    private var vehicleType: String? = null
    private var lastDistance: Double = 0.0
    private var isPlayback: Boolean = false
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var lastDataReceivedMillis: Long = 0
    private var lastLatLng2: LatLng? = null
    private var endLatLng: LatLng? = null
    private var cameraPadding = 0
    private var isRefreshing: Boolean = false
    private lateinit var customizeTooltip: VehicleTooltipController
    private var refreshTime: Long? = null
    private var connectivityMonitor: ConnectivityMonitor? = null
    private var selectedTooltip: TooltipBean? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private lateinit var imageHelper: MarkerIconHelper
    private var vehicleMarker: Any? = null
    private var selectedTooltip2: TooltipBean? = null
    private var hasPreviousPosition = false
    private var currentPosition: LatLng? = null
    private var endPoint: LatLng? = null
    private var firstUpdate = true
    private var autoCenter = true

    // Speed/distance unit strings parsed from the tooltip.
    private var speedUnit: String = "Km/h"
    private var distanceUnit: String = ""

    private var lastAddress: String = ""
    private var lastReceivedTime: String? = ""
    private var isRecenterEnabled: Boolean = true
    private var addressCache = Hashtable<Long, String>()
    private var mapOverlays = ArrayList<Any>()

    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val connectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    // Scrolls the tooltip sheet back to the top once it is collapsed.
    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.nsvTooltip.scrollTo(0, 0)
            }
        }
    }

    /**
     * Custom marker helpers
     */
    private fun addVehicleMarker() {
        selectedTooltip2?.let { data ->
            data.vehicleInfo?.let {
                // The marker is created only once; later calls leave an existing marker where it
                // is.
                if (vehicleMarker == null) {
                    val position = it.position
                    vehicleMarker = addMarker(
                        position,
                        imageHelper.getVehicleMapIconRes(it.vehicleType, it.vehicleStatus),
                        0.5f,
                        0.5f,
                        if (KeyboardHelper.hasFixedIcon(it.vehicleType)) 0f else it.angle
                    )
                    animateCamera(it.position, it.angle)
                    lastLatLng2 = it.position
                }
            }
        }
    }

    // =========================
    // STATUS / PERMISSIONS
    // =========================

    private fun setParkingIcon(isParking: Boolean) {
        binding.panelMapButtons.imgParking.setImageResource(
            if (isParking) R.drawable.ic_tooltip_parking_on
            else R.drawable.ic_tooltip_parking_off
        )
    }

    private fun updateParkingStatus(vehicleId: Int) {
        val prefs = SessionPrefs.getInstance(this)
        // Parking ids are stored as strings, so the Int id is converted before the lookup.
        setParkingIcon(prefs.parkingObjectIds.contains(vehicleId.toString()))
    }

    private fun drawGeofences(geofences: ArrayList<GeofenceDataBean>) {
        // One malformed geofence aborts drawing of all the geofences after it, because the catch
        // wraps the whole loop.
        try {
            for (data in geofences) {
                val type = data.geotype
                val name = data.region

                val points = ArrayList<LatLng>()

                for (point in data.geopoint) {
                    points.add(LatLng(point.lat, point.lon))
                }

                addGeoShape(points, name, type, data.fillColor, data.strokeColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestOverlayPermission() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this,
                getString(R.string.permission_draw_over_application),
                getString(R.string.permission_draw_over_application_messege),
                getString(R.string.grant_permission),
                getString(R.string.cancel),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        // Overlay permission is a runtime setting only from API 23; below that
                        // nothing is launched.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The settings screen opens only when permission is still missing, so
                            // granting it twice does nothing.
                            if (!Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:$packageName")
                                )
                                overlayPermissionLauncher.launch(intent)
                            }
                        }
                    }

                    override fun onNegative() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // =========================
    // HELPERS
    // =========================

    private fun registerConnectivityReceiver() {
        connectivityMonitor?.startListening()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectionReceiver, filter)
    }

    private fun updateTooltip(tooltip: TooltipBean) {
        try {
            customizeTooltip.setData(tooltip)
            tooltip.vehicleInfo?.apply {
                applyStatusStyle(vehicleStatus)

                // The close button is shown only for a "running" status, compared without case.
                if (vehicleStatus.equals("running", ignoreCase = true)) {
                    binding.panelVehicleToolbar.btnClose.visibility = View.VISIBLE
                } else {
                    binding.panelVehicleToolbar.btnClose.visibility = View.GONE
                }

                // The parking control appears only for "stop". Its icon reflects whether this
                // vehicle's id is in the stored parking set.
                if (vehicleStatus.equals("stop", ignoreCase = true)) {
                    binding.panelMapButtons.layoutParking.visibility = View.VISIBLE
                    // Show parking icon if vehicle present in SessionPrefs parkingObjectIds
                    updateParkingStatus(vehicleId)
                } else {
                    binding.panelMapButtons.layoutParking.visibility = View.GONE
                }
                binding.panelVehicleToolbar.tvVehicleName.text = vehicleName

                binding.panelVehicleToolbar.tvDateTime.text = dataReceivedTime
                binding.panelVehicleToolbar.tvStatus.text = msgStatus
                binding.panelVehicleToolbar.tvTripDuration.text = tripDuration
                binding.panelVehicleToolbar.tvTripDistance.text = "$tripDistance $distanceUnit"

                binding.tvSpeed.text = speed.toString()
                binding.tvSpeedUnit.text = speedUnit.toString()

                binding.panelVehicleToolbar.imgVehicleMode.setImageResource(MarkerIconHelper.getModeIcon(modeId))

                loadTooltipImage(vehicleImage)

                selectedTooltip2 = tooltip

                latitude = lat
                longitude = lng
                this@SingleVehicleActivity.speedUnit = speedUnit.toString()
                // The explicit qualifiers write the activity's own fields. The distance unit is
                // the text before the first "/", so "Km/h" gives "Km"; a unit with no "/" is used
                // whole.
                this@SingleVehicleActivity.distanceUnit = this@SingleVehicleActivity.speedUnit.split("/")[0]

                updateVehicleAngle(tooltip)

                // The application tooltip view and its data are unwrapped with !!, so a missing
                // one throws into the catch below. The flag is then cleared so this path runs only
                // once per playback.
                if (isPlayback) {
                    showVehicleTooltips(
                        VTSApplication.instance.tooltipView?.tooltipList!!,
                        VTSApplication.instance.tooltipView?.tooltipBean!!
                    )
                    isPlayback = false
                    lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                    // The receive time is passed only while the duration layout is hidden;
                    // otherwise an empty string is shown.
                    showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                } else {
                    addVehicleMarker()
                }

                this@SingleVehicleActivity.vehicleType = vehicleType

                // After the first-update phase, every tooltip simply replaces the marker at the
                // new position, with no trail or animation.
                if (firstUpdate) {
                    // With no earlier position the marker is replaced at once and this tooltip
                    // starts the queue and the trail.
                    if (!hasPreviousPosition) {
                        alTooltipData.add(tooltip)
                        addVehicleTrail(tooltip)
                        removeMarker(vehicleMarker)
                        vehicleMarker = addMarker(
                            position,
                            imageHelper.getVehicleMapIconRes(vehicleType, vehicleStatus),
                            0.5f,
                            0.5f,
                            if (KeyboardHelper.hasFixedIcon(vehicleType)) 0f else angle
                        )
                        showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                        lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                        // The camera is moved directly only when isReady() is false.
                        if (!isReady()) {
                            moveCameraAnimated(position)
                            lastLatLng2 = position
                        }
                    } else {
                        // The previous position shifts into endPoint; on the first update in this
                        // branch it is null, and the next branch seeds the queue.
                        endPoint = currentPosition
                        currentPosition = position

                        if (endPoint != null) {

                            // A tooltip is queued only if both its position and its timestamp
                            // differ from the last ones, so repeated fixes never add animation
                            // steps.
                            if (endPoint != currentPosition && lastDataReceivedMillis != dataReceivedMillisUtc) {
                                alTooltipData.add(tooltip)
                                lastDataReceivedMillis = dataReceivedMillisUtc
                            } else if (alTooltipData.size < 2) {
                                showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                                lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                                updateMarkerIcon(tooltip)
                            }
                        } else if (alTooltipData.size == 0) {
                            lastDataReceivedMillis = dataReceivedMillisUtc
                            alTooltipData.add(tooltip)
                            updateMarkerIcon(tooltip)
                            showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                            lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                        }

                        if (alTooltipData.size > 1 && autoCenter) {
                            // An animation needs an item after nextIndex; otherwise only the icon
                            // and time are refreshed.
                            if (alTooltipData.size > nextIndex + 1) {
                                setDisplayIndex(0)
                                // nextIndex is raised from 0 to 1 so the first animation runs
                                // between two distinct queued items.
                                if (nextIndex == 0) {
                                    nextIndex++
                                }

                                alTooltipData[selectedIndex].vehicleInfo?.let { info ->
                                    alTooltipData[nextIndex].vehicleInfo?.let { nextInfo ->
                                        alDummyLatLng = getLatLngInterpolator().getIntermediatePoints(
                                            info.position,
                                            nextInfo.position
                                        )
                                        // Elapsed time between the two fixes in milliseconds, from
                                        // their UTC receive times.
                                        var duration = nextInfo.dataReceivedMillisUtc - info.dataReceivedMillisUtc

                                        // The animation between two points lasts at most ten seconds.
                                        if (duration >= 10000L) duration = 10000L

                                        // Per-step delay is the clamped duration split across the
                                        // interpolated points, e.g. 10000 ms over 50 points gives
                                        // 200 ms. An empty point list makes this Long division
                                        // throw, which the outer catch turns into the tooltip
                                        // error.
                                        val currentDuration = duration / alDummyLatLng.size

                                        // With a positive duration this holds only when there are
                                        // more than two intermediate points: 10000/3 = 3333 is
                                        // under 5000, but 10000/2 = 5000 is not. The next item's
                                        // icon and time are then shown before the marker moves.
                                        if (currentDuration < (duration / 2)) {
                                            val item: TooltipBean = alTooltipData[nextIndex]
                                            updateMarkerIcon(item, true)
                                            showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                                            lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                                        }

                                        // Movement is scheduled only when each step is at least 2
                                        // ms. Clearing autoCenter stops later updates from
                                        // starting another animation here; they are only appended
                                        // to alTooltipData.
                                        if (currentDuration > 1) {
                                            if (isAutoFollowEnabled()) {
                                                // The bearing runs from the current queued point to
                                                // the next, so the map turns with the direction of
                                                // travel. A missing position falls back to 0,0.
                                                animateCameraWithBearing(
                                                    alTooltipData[selectedIndex].vehicleInfo?.position ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.computeHeading(
                                                        alTooltipData[selectedIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                            }
                                            autoCenter = false
                                            scheduleMovement(currentDuration)
                                        }
                                    }
                                }
                            } else {
                                showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                                lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime
                                updateMarkerIcon(tooltip)
                            }
                        }
                    }
                } else {
                    removeMarker(vehicleMarker)
                    vehicleMarker = addMarker(
                        position,
                        imageHelper.getVehicleMapIconRes(vehicleType, vehicleStatus),
                        0.5f,
                        0.5f,
                        if (KeyboardHelper.hasFixedIcon(vehicleType)) 0f else angle
                    )
                    showTooltipTime(if (binding.panelCustomizeTooltip.layoutTimeDuration.root.visibility != View.VISIBLE) tooltip.vehicleInfo?.dataReceivedTime else "")
                    lastReceivedTime = tooltip.vehicleInfo?.dataReceivedTime

                    if (!isReady()) {
                        moveCameraAnimated(position)
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showError("Error in Tooltip")
        } finally {
            hideProgress()
        }
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }
}
