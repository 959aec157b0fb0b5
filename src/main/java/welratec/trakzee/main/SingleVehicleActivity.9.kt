package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.map.AppUtils
import app.filter.VehicleTooltipView
import app.map2.BaseMapActivity
import app.ui.binding.SingleVehicleBinding
import widgets.TooltipOptionAdapter
import app.widgets.WidgetTooltipAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import dialog.ConnectivityMonitor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import androidx.activity.result.ActivityResultLauncher
import java.util.ArrayList
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity

class SingleVehicleActivity : BaseMapActivity<SingleVehicleBinding>(),
    VehicleTooltipView.TooltipCloseListener,
    ConnectivityMonitor.ConnectivityListener,
    View.OnClickListener,
    WidgetTooltipAdapter.OnTooltipWidgetClickListener,
    TooltipOptionAdapter.OnOptionClickListener {

    private var addressCache: Hashtable<Long, String> = Hashtable()
    private var pendingItems = ArrayList<Any>()
    private var cameraPadding = 0
    private var isRefreshing = false
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null

    private var tooltipBean: TooltipBean? = null

    private var countdownCallback: ConnectivityMonitor? = null
    private var twlPlaybackInfo: TripWisePlaybackItem? = null
    private var selectedTooltip: TooltipBean? = null
    private var selectedTimeMillis: Long? = null

    companion object {
        lateinit var instance: SingleVehicleActivity
    }

    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {

                // Missing extras become empty strings rather than null.
                val startTime = result.data?.getStringExtra(Field.StartTime) ?: ""
                val endTime = result.data?.getStringExtra(Field.EndTime) ?: ""
                setPlaybackApiData(result, startTime, endTime, 0, categoryFilter)
            }
        }

    private fun scheduleMovement(delayMillis: Long) {
        Observable.interval(0L, delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    // The subscription handle is kept in primaryCallback when subscribing.
                    primaryCallback = d
                }

                override fun onNext(t: Long) {
                    try {
                        // Returns without advancing when there are no points, the index has run
                        // past them, or there is no vehicle marker; this keeps
                        // alDummyLatLng[countSmooth] below in range.
                        if (alDummyLatLng.size <= 0 || countSmooth >= alDummyLatLng.size || vehicleObject == null) return

                        // The previous destination becomes the new start, so each tick draws from
                        // the last point reached to the next one.
                        startLatLng = destinationLatLng
                        destinationLatLng = alDummyLatLng[countSmooth]

                        if (destinationLatLng != null && startLatLng != null) {

                            savedMarker?.let {
                                removeOverlay(it)
                                refreshRoute()
                                pendingData = null
                            }

                            // Once more than 50 line overlays are pending, refreshRoute runs
                            // before another one is added.
                            if (getPendingMarkers().size > 50) refreshRoute()

                            // Draw blue route
                            getPendingMarkers().add(
                                drawLine(
                                    startLatLng!!,
                                    destinationLatLng!!,
                                    Color.BLUE,
                                    6 + 2
                                )
                            )


                            latLngList.add(alDummyLatLng[countSmooth])
                            this@SingleVehicleActivity.lastLatLng = destinationLatLng!!
                            // Recomputed only when the point actually changed; otherwise the
                            // previous value is kept for the camera and marker. Vehicles with
                            // rotation disabled get 0.0.
                            if (startLatLng != destinationLatLng) {
                                distanceKm = if (AppUtils.isRotationDisabled(vehicleName)) 0.0 else com.google.maps.android.SphericalUtil.computeHeading(
                                    startLatLng,
                                    destinationLatLng
                                )
                            }
                        }

                        if (autoFollow) {
                            val currentPosition = alDummyLatLng[countSmooth]
                            animateCamera(currentPosition,
                                distanceKm.toFloat(),
                                getZoomLevel(15.6F))
                        }

                        // Update moving marker
                        vehicleObject?.let {
                            updateMarker(
                                it,
                                alDummyLatLng[countSmooth],
                                imageHelper.getAlertIconRes(
                                    tooltipBean?.vehicleInfo?.vehicleType,
                                    "RUNNING"
                                ),
                                if (AppUtils.isRotationDisabled(tooltipBean?.vehicleInfo?.vehicleType)) 0f else distanceKm.toFloat()
                            )
                        }

                        // Advanced only after the camera and marker use the current index;
                        // reaching alDummyLatLng.size marks the end of the segment.
                        countSmooth += 1

                        //trim old steps
                        if (latLngList.size > 3000) {
                            latLngList.removeAt(0)
                        }

                        // End of the current segment
                        if (countSmooth == alDummyLatLng.size) {
                            if (!this@SingleVehicleActivity.isReady()) {
                                moveCameraAnimated(alDummyLatLng[alDummyLatLng.size -1])
                            }
                            // Cleared so the guard at the top returns on later ticks until a new
                            // segment's points are assigned.
                            alDummyLatLng.clear()

                            // Continues while an entry exists after nextIndex: with 5 entries,
                            // nextIndex 3 continues (5 > 4) and nextIndex 4 takes the last-entry
                            // branch.
                            if (alTooltipData.size > nextIndex + 1) {
                                // Not last tooltipBean -> continue to next segment
                                stopPlayback()
                                selectedIndex = nextIndex
                                nextIndex = nextIndex + 1

                                val thisInfo = alTooltipData[selectedIndex].vehicleInfo
                                if (thisInfo != null) {
                                    // Despite its name, prevInfo is the entry at nextIndex, the
                                    // end point of the new segment; thisInfo is its start.
                                    val prevInfo = alTooltipData[nextIndex].vehicleInfo
                                    if (prevInfo != null) {
                                        alDummyLatLng =
                                            directionsHelper.getIntermediatePoints(thisInfo.position, prevInfo.position)

                                        showTooltipBean(alTooltipData[nextIndex])
                                        // The subtitle stays empty while the detail layout is
                                        // shown.
                                        setToolbarSubtitle(if (getBinding().panelCustomizeTooltip.layoutDetail.getRoot().visibility == View.VISIBLE) "" else prevInfo.dataReceivedTime)
                                        // This value is passed to setPlaybackApiData when the date
                                        // filter returns.
                                        categoryFilter = prevInfo.dataReceivedTime
                                        // Restarts stepping at the first point of the new segment.
                                        countSmooth = 0
                                        val timeDiff =
                                            prevInfo.dataReceivedMillisUtc - thisInfo.dataReceivedMillisUtc
                                        // Per-step wait spreads the segment's time gap over its
                                        // points: fixes 60000 ms apart with 20 intermediate points
                                        // give 3000 ms per step. If no points come back, the Long
                                        // division by zero throws and the catch below swallows it,
                                        // so handleTimeChange is not reached.
                                        var nextWait = timeDiff / alDummyLatLng.size

                                        if (autoFollow) {
                                            // Falls back to LatLng(0.0, 0.0) when the entry has no
                                            // position.
                                            val centerLatLng =
                                                alTooltipData[selectedIndex].vehicleInfo?.position
                                                    ?: LatLng(0.0, 0.0)
                                            val cameraTarget =
                                                alTooltipData[selectedIndex].vehicleInfo?.position
                                            val tooltipData =
                                                alTooltipData[nextIndex].vehicleInfo?.position
                                            val distance =
                                                com.google.maps.android.SphericalUtil.computeHeading(cameraTarget, tooltipData)
                                            animateCamera(
                                                centerLatLng, distance.toFloat(), getZoomLevel(15.6F)
                                            )
                                        }

                                        handleTimeChange(nextWait)
                                    }
                                }

                            } else {
                                // Last tooltipBean -> stop playback and set final state
                                autoCenter = true
                                // Indices still advance here, so selectedIndex ends on the last
                                // entry and nextIndex points one past the end.
                                selectedIndex = nextIndex
                                nextIndex = nextIndex + 1

                                showTooltipBean(alTooltipData[alTooltipData.size - 1])
                                setToolbarSubtitle(if (getBinding().panelCustomizeTooltip.layoutDetail.getRoot().visibility == View.VISIBLE) "" else (alTooltipData[(alTooltipData.size - 1)].vehicleInfo!!.dataReceivedTime))
                                categoryFilter =
                                    alTooltipData[(alTooltipData.size - 1)].vehicleInfo!!.dataReceivedTime
                                stopPlayback()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    private inner class TooltipSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // On collapse, the detail scroll returns to the top, so the sheet reopens at its
                // start.
                getBinding().panelCustomizeTooltip.scrollView.scrollTo(0, 0)
            }
        }
    }

    override fun onTooltipOptionSelected(option: Int) {
        when (option) {
            1 -> {
                setFeature("tooltip_location_option", "tooltip_find_near_by")
                // With location off, enableLocation is called and the nearby screen is not opened
                // on this tap.
                if (!isLocationEnabled()) {
                    enableLocation()
                } else {
                    startActivity(
                        Intent(
                            this@SingleVehicleActivity, FindNearByActivity::class.java
                        ).putExtra("toolTipModel", selectedTooltip)
                    )
                }
            }

            2 -> {
                setFeature("tooltip_location_option", "tooltip_street_view")
                // Street view needs the vehicle's coordinates; without them the option does
                // nothing.
                if (selectedTooltip == null) return
                val vehicleInfo = selectedTooltip!!.vehicleInfo ?: return
                try {
                    val uri =
                        "google.streetview:cbll=" + vehicleInfo.lat + "," + vehicleInfo.lng
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    // Maps Lite is targeted when installed. If neither package handles the URI,
                    // startActivity throws and the catch below handles it.
                    mapIntent.setPackage(if (isMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    getString(R.string.google_map_not_found)
                    e.printStackTrace()
                }
            }

            3 -> {
                setFeature("tooltip_location_option", "tooltip_add_geofence")
                startActivity(
                    Intent(
                        this@SingleVehicleActivity, AddGeofenceActivity::class.java
                    ).putExtra("toolTipModel", selectedTooltip).putExtra("isFromTracking", true)
                )
            }

            4 -> {
                setFeature("tooltip_location_option", "tooltip_add_address")
                startActivity(
                    Intent(
                        this@SingleVehicleActivity, AddPOIActivity::class.java
                    ).putExtra("poiDataIU", "insert").putExtra("toolTipModel", selectedTooltip)
                        .putExtra("isFromTracking", true)
                )
            }

            5 -> {
                setFeature("tooltip_location_option", "tooltip_driver_navigate")
                openDirections()
            }
        }
    }
}
