package welratec.trakzee.main

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.map2.BaseMapActivity
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import app.ui.binding.SingleVehicleBinding
import app.map.AppUtils
import app.map.MarkerIconHelper
import osm.OsmMarker
import params.RequestParams
import io.reactivex.disposables.Disposable
import app.filter.VehicleTooltipView
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import dialog.ConnectivityMonitor
import dialog.DialogHelper
import app.apilog.TimerViewModel
import app.widgets.WidgetTooltipAdapter
import widgets.Widgets
import java.util.Hashtable
import java.util.Locale

class SingleVehicleActivity :
    BaseMapActivity<SingleVehicleBinding>(),
    VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener,
    View.OnClickListener,
    Widgets.OnWidgetClickListener,
    WidgetTooltipAdapter.OnTooltipWidgetClickListener {
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

    private lateinit var tooltipList: ArrayList<TooltipBean>
    private var selectedIndex = 0
    private lateinit var playBackJsonObject: RequestParams
    private var selectedTimeMillis: Long? = null
    private var selectedTooltip2: TooltipBean? = null
    private var mapLoaded = false
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var googleMap2: Disposable

    private var overlays: ArrayList<Any> = ArrayList()
    private lateinit var dummyLatLngList: ArrayList<LatLng>
    private var addressCache: Hashtable<Long, String> = Hashtable()
    private var idleMarkers: ArrayList<Any> = ArrayList()
    private var circleList: ArrayList<Any> = ArrayList()
    private var pendingItems: ArrayList<Any> = ArrayList()

    private val pathPoints: ArrayList<LatLng> = ArrayList()

    private var destinationLatLng: LatLng? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private lateinit var imageHelper: MarkerIconHelper
    private var playbackItem: TripWisePlaybackItem? = null

    private var vehicleMarker: Any? = null
    private val tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private lateinit var lastLatLngByVehicle: Hashtable<Int, LatLng>
    private var currentLatLng3: LatLng? = null
    private var lastLatLng: LatLng? = null
    private lateinit var markerRotations: Hashtable<Int, Float>
    private var isRefreshing = false
    private var autoCenter = true
    private var cameraPadding = 0
    private var currentPosition = 0
    private var lastAddress: String = ""
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    private var followVehicle2: Boolean = true
    private var locationUpdatesStarted = false
    private var myLocationShown = false

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(sheet: View, newState: Int) {
            // Collapsing the sheet returns the playback row to its start.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.panelCustomizeTooltip.btnPlayback.scrollTo(0, 0)
            }
        }

        override fun onSlide(sheet: View, slideOffset: Float) {
        }
    }

    private lateinit var countdownCallback: ConnectivityMonitor

    private var currentLatLng: LatLng? = null


    /**
     * Overlays already exist, so only their visibility follows mapLoaded; paths are drawn just
     * once, while the overlay list is empty.
     */
    private fun drawTripPaths() {
        try {
            if (overlays.size > 0) {
                overlays.forEach {
                    setOverlayVisibility(it, mapLoaded)

                }
            } else {
                if (tripPaths.isNotEmpty() && mapLoaded) {
                    tripPaths.forEachIndexed { index, _ ->
                        drawPathSegment(tripPaths[index])
                        currentLatLng = tripPaths[index].position()
                        currentPath = tripPaths[index]
                        // One polyline is added only after the last path, from the points gathered
                        // in pathPoints across all paths. Its style follows the last path's
                        // isPrivateMode alone.
                        if (tripPaths.size - 1 == index) {
                            // currentLatLng and currentPath hold each path while it is drawn and
                            // are always null once the loop ends.
                            currentLatLng = null
                            currentPath = null
                            if (tripPaths[index].isPrivateMode) {
                                overlays.add(
                                    drawPolylineWithColor(
                                        R.color.colorPrivateMode,
                                        20,
                                        pathPoints
                                    )
                                )
                            } else {
                                overlays.add(addPolyline2(Color.BLUE, 8, pathPoints))
                            }
                            // Emptying pathPoints keeps the next drawing pass from reusing these
                            // points.
                            pathPoints.clear()
                        }

                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("error", "error", ex)
        }
    }


    private fun addStoppageMarker(stopPage: TripWisePlaybackItem.Stoppage, index: Int) {
        if (playBackJsonObject.hasParam("show_stoppage")
            && playBackJsonObject.getParam("show_stoppage").isEnabled
        ) {
            if (playBackJsonObject.hasParam("stoppage")) {
                val minutes: Int = AppUtils.durationToMinutes(stopPage.halt)
                try {
                    // Only halts at least as long as the configured stoppage minutes get a marker.
                    // A 12-minute halt shows with a limit of 10 and is skipped with 15.
                    if (minutes >= playBackJsonObject.getParam("stoppage").value()) {
                        val markerDetail = PlayBackMarkerDetail(
                            stopPage.arrivalMillis,
                            "typeStop",
                            stopPage.stopNo.toInt(),
                            stopPage,
                            index.toString()
                        )
                        // Anchor 0.5, 0.5 centres the icon on the point. A failure in building the
                        // marker, such as a stopNo that is not a number, only skips this stoppage.
                        val one = addMarker(
                            markerDetail, stopPage.position(), imageHelper.getStoppageIcon(
                                stopPage.stopNo
                            ), 0.5f, 0.5f, 0.0f
                        )
                        // The marker is kept on the stoppage as well as in circleList, so it can
                        // be reached from either.
                        stopPage.marker = one
                        circleList.add(one)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, index: Int) {
        if (playBackJsonObject.hasParam("show_inactive") && playBackJsonObject.getParam("show_inactive").isEnabled
                ) {
            // Unlike stoppages and idles, inactive points have no minimum duration. Every one is
            // marked while show_inactive is enabled.
            try {
                val markerDetail = PlayBackMarkerDetail(
                    inactive.inactiveMillis,
                    "typeInactive",
                    inactive.inactiveNo.toInt(),
                    inactive,
                    index.toString()
                )
                val one = addMarker(
                    markerDetail,
                    inactive.position(),
                    imageHelper.getInactiveIcon(inactive.inactiveNo),
                    0.5f, 0.5f, 0.0f
                )
                inactive.marker = one
                pendingItems.add(one)


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun addIdleMarker(idle: TripWisePlaybackItem.Trip.Idle, index: Int) {
        if (playBackJsonObject.hasParam("show_idle") && playBackJsonObject.getParam("show_idle").isEnabled
                ) {
            if (playBackJsonObject.hasParam("idle")) {
                val minutes: Int = AppUtils.durationToMinutes(idle.duration)
                // Idle markers follow the same rule as stoppages, using the idle minutes
                // threshold.
                if (minutes >= playBackJsonObject.getParam("idle").value()) {
                    try {
                        val markerDetail = PlayBackMarkerDetail(
                            idle.idleMillis,
                            "typeIdle",
                            idle.idleNo.toInt(),
                            idle,
                            index.toString()
                        )
                        val one = addMarker(
                            markerDetail,
                            idle.position(),
                            imageHelper.getIdleIcon(
                                idle.idleNo
                            ), 0.5f, 0.5f, 0.0f
                        )
                        idle.marker = one
                        idleMarkers.add(one)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }


    private fun addVehicleTrail(info: TooltipBean) {
        val vehicle = info.vehicleInfo ?: return
        // The first call only records the position. Each later call links the previous position to
        // the new one with a segment.
        currentLatLng3?.let { p ->
            getPendingMarkers().add(
                addPolylineBetween(
                    p,
                    vehicle.position,
                    Color.BLUE,
                    8
                )
            )
        }
        currentLatLng3 = vehicle.position
    }

    private fun updateMarkerIcon(info: TooltipBean, isRealTime: Boolean) {
        val vehicle = info.vehicleInfo ?: return
        var type = vehicle.vehicleStatus
        // In real-time mode the running icon is shown whatever the reported status
        if (isRealTime) {
            type = "RUNNING"
            // The reported status is kept when it is already RUNNING in any letter case.
            if (vehicle.vehicleStatus.equals("RUNNING", true)) {
                type = vehicle.vehicleStatus
            }
        }
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_OSM -> {
                (vehicleMarker as? OsmMarker)?.let { marker ->
                    marker.setIcon(
                        BitmapDrawable(
                            resources,
                            BitmapFactory.decodeResource(
                                resources,
                                imageHelper.getVehicleIcon(vehicle.vehicleType, type)
                            )
                        )
                    )
                    // OSM turns the marker the other way, so the heading is mirrored. An angle of
                    // 90 gives 270, and a heading vehicle gets 360.
                    val angle =
                        360 - if (AppUtils.isHeadingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                    marker.setRotation(angle)
                }
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (vehicleMarker as Marker?)?.let { marker ->
                    marker.setIcon(
                        BitmapDescriptorFactory.fromResource(
                            imageHelper.getVehicleIcon(vehicle.vehicleType, type)
                        )
                    )
                    // Google takes the heading as it is. A heading vehicle is drawn unrotated.
                    marker.rotation =
                        if (AppUtils.isHeadingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                }
            }

            else -> {
            }
        }
    }


    private fun updateVehicleAngle(info: TooltipBean) {
        try {
            info.vehicleInfo?.let { vehicle ->
                var angle = vehicle.angle
                // The first sighting of a vehicle only records its reported angle. Bearing is
                // worked out from the second position on.
                if (lastLatLngByVehicle.containsKey(vehicle.vehicleId)) {
                    val lastLatLng = lastLatLngByVehicle[vehicle.vehicleId]
                    val distance = AppUtils.distanceBetween(
                        lastLatLng?.latitude!!,
                        vehicle.lat,
                        lastLatLngByVehicle[vehicle.vehicleId]?.longitude!!,
                        vehicle.lng
                    )
                    // A moved vehicle gets its heading from the last known position
                    if (distance > 0) {
                        angle = AppUtils.bearingBetween(
                            lastLatLngByVehicle[vehicle.vehicleId],
                            vehicle.position
                        ).toFloat()
                        // Bearing may come back negative, so it is brought into 0..360. For
                        // example, -90 becomes 270.
                        if (angle < 0) {
                            angle += 360
                        }
                        // The last computed heading is kept so a vehicle that has not moved can
                        // reuse it.
                        markerRotations[vehicle.vehicleId] = angle
                    } else {
                        if (angle == 0f) {
                            // A parked vehicle reporting 0 keeps its last heading. If none was
                            // stored, the !! throws and the catch below skips the update.
                            angle = markerRotations[vehicle.vehicleId]!!.toFloat()
                        }
                        if (angle < 0) {
                            angle += 360
                        }
                    }
                } else {
                    markerRotations[vehicle.vehicleId] = angle
                }
                // Stored after the angle is worked out, so the next call measures from this
                // position.
                lastLatLngByVehicle[vehicle.vehicleId] = vehicle.position
                vehicle.angle = angle
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    private fun openDirections() {
        // A position of exactly 0,0 counts as no location.
        if (latitude == 0.0 && longitude == 0.0) {
            showToast(getString(R.string.location_not_proper))
            return
        }
        var uri = String.format(Locale.ENGLISH, "geo:0,0?q=")
        val location = String.format(
            "%s@%f,%f",
            "Source", latitude, longitude
        )
        uri += Uri.encode(location, "UTF-8")
        // With Google Maps installed, the destination address URL is used. Otherwise the geo URI
        // with the labelled point goes to the chooser.
        val finalUri = if (getAppHelper().isGoogleMapsInstalled(this)) {
            "http://maps.google.com/maps?daddr=" + latitude +
                    "," + longitude
        } else uri
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW, Uri.parse(finalUri)),
                "Select an application"
            )
        )
    }


    private fun syncPlaybackState() {
        val v = VTSApplication.getInstance()
        // Selecting the first tooltip entry resets playback. Any other entry that differs from
        // selectedIndex asks before the vehicle stops being followed.
        val shouldReset = v.getTooltipView()?.getSelectedPosition() == 0
        if (shouldReset) {
            v.getTooltipView()?.updateTooltipData(selectedTooltip2, tooltipList)
            resetPlayback()
        } else {
            if (v.getTooltipView()?.getSelectedPosition() != selectedIndex) {
                confirmUnfollow()
            }
        }
    }

    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Updates start only when GPS is on. The my-location layer still follows the
            // permission itself.
            if (isGpsEnabled()) {
                startLocationUpdates()
                locationUpdatesStarted = true
            }
            setMyLocationEnabled(hasLocationPermission())
            if (hasLocationPermission()) {
                myLocationShown = true
                binding.layoutMapControls.imgMyLocation.setImageResource(R.drawable.ic_single_vehicle_location)
            }
        } else {
            // On denial the only route is the app settings screen. Cancel leaves everything as it
            // is.
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                false,
                object : DialogHelper.ConfirmListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        openAppSettings()
                    }
                }
            )
        }
    }

}
