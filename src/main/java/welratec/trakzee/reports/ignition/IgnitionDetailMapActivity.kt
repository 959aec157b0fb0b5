/*
 * Shows one ignition trip on a map: the route recorded between the trip's start and reach times,
 * with start and end markers and a bottom sheet of departure and arrival details. onCreate reads
 * the trip, vehicle id and vehicle number from the intent and copies the trip's times into the
 * base class calendars. Once the map is ready and location is enabled, loadPathData turns those
 * calendars into the request window. The API call runs on the IO scheduler and delivers on the
 * main thread, where the path is decoded into alPath, the sheet text is filled and
 * drawPathAndMarkers draws the route.
 */
package welratec.trakzee.reports.ignition

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import welratec.trakzee.network.ApiResponse
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rmadeindia.rvms.bike.R
import com.google.maps.android.PolyUtil
import app.ui.binding.FuelUsageDetailMapBinding
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.PathDataModel
import app.map.DateFormatter
import app.map.MarkerIconHelper

class IgnitionDetailMapActivity :
    BaseMapActivity<FuelUsageDetailMapBinding>(IgnitionDetailBindingInflater) {

    private var vehicleId = 0
    /**
     * Set from the intent in onCreate; its start and reach millis define the time window sent to
     * the path request.
     */
    private lateinit var ignitionDetail: IgnitionDetailItem

    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var markerHelper: MarkerIconHelper? = null
    private var vehicleNo: String? = null

    private var pathPolyline: Any? = null
    /**
     * Decoded route points; starts empty in onCreate and is replaced by each successful response.
     */
    private lateinit var alPath: ArrayList<LatLng>
    private lateinit var bsTrip: BottomSheetBehavior<*>
    override fun onMapReady() {
        binding.panelBottomSheet.root.post {
            binding.panelBottomSheet.contentLayout.height
        }
        // No path is requested unless location is enabled.
        if (isLocationEnabled()) {
            loadPathData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadPathData() {
        val fromDate = DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time)
        val toDate = DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)
        Log.e("DATE", " Trip Detail Map fromDate :${fromDate}\n toDate${toDate}")
        // Clears overlays from an earlier load so a repeated call does not leave stale markers or
        // a second route on the map.
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        pathPolyline?.let { removeOverlay(it) }

        toggleProgress(true)
        apiService.getPathData(
            sessionManager.userId,
            vehicleId,
            fromDate,
            toDate
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<PathDataModel>>(this@IgnitionDetailMapActivity) {
                override fun handleSuccess(response: ApiResponse<PathDataModel>) {
                    // The route arrives as an encoded polyline string, decoded here into map
                    // coordinates.
                    alPath =
                        PolyUtil.decode(response.data?.pathData) as ArrayList<LatLng>
                    binding.panelBottomSheet.tvStartLocation.text =
                        "${response.data?.startInfo?.departTime} ${response.data?.startInfo?.location}"
                    binding.panelBottomSheet.tvEndLocation.text =
                        "${response.data?.endInfo?.reachedTime} ${response.data?.endInfo?.location}"

                    drawPathAndMarkers()
                    // Posted so the header has been laid out and measured before its height
                    // becomes the sheet's peek height.
                    binding.panelBottomSheet.contentLayout.post {
                        bsTrip.peekHeight = binding.panelBottomSheet.headerLayout.height
                        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    private fun drawPathAndMarkers() {
        // An empty path draws nothing, so no markers are placed and the camera is not moved.
        if (alPath.size > 0) {
            pathPolyline = addPolyline2(
                Color.BLUE, 6, alPath
            )
            // The first and last decoded points mark where the trip started and ended; if
            // markerHelper were null the !! would throw and be caught below, leaving the route
            // drawn without markers or camera bounds.
            try { // Start marker
                startMarker = addMarkerWithIcon(
                    alPath.get(0),
                    markerHelper?.createStoppageIcon("start")!!, 0F, 1F, 0F
                )

                // End marker
                endMarker = addMarkerWithIcon(
                    alPath.get(alPath.size - 1),
                    markerHelper?.createStoppageIcon("end")!!, 0F, 1F, 0F
                )

                boundCamera(150, alPath, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId() = R.id.mapContainer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()

        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
        // Hideable lets the sheet be dismissed completely; its peek height is only set later,
        // after the path loads.
        bsTrip.isHideable = true
        bsTrip.setBottomSheetCallback(null)

        alPath = ArrayList<LatLng>()
        // Setup marker helper
        markerHelper = MarkerIconHelper(this)

        intent?.let {
            ignitionDetail = it.getSerializableExtra("ignitionDetailData") as IgnitionDetailItem
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")
            calendarFrom.timeInMillis = ignitionDetail.startMillis
            calendarTo.timeInMillis = ignitionDetail.reachMillis
        }
        // Requires the vehicleNo extra; if it is missing the !! throws here.
        setActionBarTitleText(vehicleNo!!)
    }


    companion object

}
