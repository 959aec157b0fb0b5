/*
 * Shows one fuel-usage trip on a map. onCreate reads the trip item, vehicle id and vehicle number
 * from the launching intent, sets calendarFrom and calendarTo from the trip's start and reach
 * millis, and fills the bottom sheet with start and end location text. Once the map is ready, and
 * only if location is enabled, fetchTripPath sends that time window to the API and parses the
 * first data item's PATH array into pathPoints. drawRoute then draws the line, adds start and end
 * markers and fits the camera, and each new fetch first removes what the previous draw added.
 */
package welratec.trakzee.reports.fuelusage

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.map2.BaseMapActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.network.LogoutResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.binding.FuelUsageDetailMapBinding
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.PlayPathItem
import app.map.DateFormatter
import app.map.MarkerIconHelper

class FuelUsageDetailMapActivity :
    BaseMapActivity<FuelUsageDetailMapBinding>(FuelUsageDetailMapBinding::inflate) {

    /**
     * Collapses to the measured height of the sheet content and can be hidden by the user.
     */
    private lateinit var bottomSheetTrip: BottomSheetBehavior<*>

    /**
     * Decoded path positions in response order; the first becomes the start marker and the last
     * the end marker, and the list is cleared on every successful response.
     */
    private lateinit var pathPoints: ArrayList<LatLng>
    /**
     * Created at the end of onCreate; the response handler dereferences it with !!, so it must
     * exist before any path is parsed.
     */
    private var boundsBuilder: LatLngBounds.Builder? = null

    /**
     * Handles returned by the base map helpers, kept so fetchTripPath can remove the old markers
     * and line before drawing again.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var routePolyline: Any? = null

    private var vehicleId = 0
    private var vehicleNo: String? = null
    private lateinit var fuelUsageDetail: FuelUsageDetailItem
    private var markerIcons: MarkerIconHelper? = null

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeAsUp()

        bottomSheetTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        // Peek height is only known once the bottom sheet content has been laid out
        binding.panelBottomSheet.bottomSheetContent.post {
            bottomSheetTrip.peekHeight = binding.panelBottomSheet.bottomSheetContent.height
            bottomSheetTrip.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        bottomSheetTrip.isHideable = true
        // Passing null leaves the sheet with no state listener.
        bottomSheetTrip.setBottomSheetCallback(null)

        pathPoints = arrayListOf()
        markerIcons = MarkerIconHelper(this)

        intent?.let {
            // The cast is to a non-null type, so a launch without a "tripDetailData" extra throws
            // here.
            fuelUsageDetail = it.getSerializableExtra("tripDetailData") as FuelUsageDetailItem
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")

            // These base-class calendars define the time window sent by fetchTripPath.
            calendarFrom.timeInMillis = fuelUsageDetail.startMillis
            calendarTo.timeInMillis = fuelUsageDetail.reachMillis

            showTripLocations()
        }

        // Throws if the intent carried no "vehicleNo" extra.
        setActionBarTitleText(vehicleNo!!)
        boundsBuilder = LatLngBounds.Builder()
    }

    override fun onMapReady() {
        binding.panelBottomSheet.root.post {
            val bottomSheetMinimizedHeight = binding.panelBottomSheet.bottomSheetContent.height
        }

        if (isLocationEnabled()) {
            fetchTripPath()
        }
    }

    private fun fetchTripPath() {

        // Both ends of the window use the same pattern, so the request always carries a matching
        // pair of timestamps.
        val fromDate = DateFormatter.format("dd-MM-yyyy HH:mm:ss", calendarFrom.time)
        val fromTo = DateFormatter.format("dd-MM-yyyy HH:mm:ss", calendarTo.time)
        Log.e("DATE", " Trip Detail Map fromDate :$fromDate" + "\n toDate" + fromTo)

        startMarker?.let {
            removeMarker(it)
        }
        endMarker?.let {
            removeMarker(it)
        }
        routePolyline?.let {
            removeOverlay(it)
        }

        toggleProgress(true)

        apiService.getPlayBackDataFlion(
            sessionManager.getUserId(),
            vehicleId,
            fromDate,
            fromTo
        ).enqueue(object : Callback<LogoutResult> {

            override fun onResponse(call: Call<LogoutResult>, response: Response<LogoutResult>) {
                try {
                    toggleProgress(false)

                    val result = response.body()
                    // A null body and an unsuccessful result both end in the default error without
                    // touching pathPoints.
                    if (result?.isSuccess() != true) {
                        showDefaultError()
                        return
                    }

                    pathPoints.clear()

                    // Null data shows the default error, while an empty list shows the no_data
                    // toast.
                    result.data?.let { data ->
                        if (data.size > 0) {
                            val item = data[0]

                            val jsonArray = item.getAsJsonArray("PATH")

                            // At least two points are needed to draw a line: a PATH of size 1
                            // shows no_data, and a PATH of size 2 draws one segment between them.
                            if (jsonArray.size() > 1) {
                                for (i in 0 until jsonArray.size()) {
                                    // Each element is turned back into a JSON string and parsed
                                    // into a PlayPathItem, whose position is the map point.
                                    val playPathItem = Gson()
                                        .fromJson(jsonArray[i].toString(), PlayPathItem::class.java)

                                    pathPoints.add(playPathItem.position)
                                    boundsBuilder!!.include(playPathItem.position)
                                }

                                drawRoute()
                            } else {
                                showErrorToast(getString(R.string.no_data))
                            }
                        } else {
                            showErrorToast(getString(R.string.no_data))
                        }
                    } ?: showDefaultError()

                } catch (e: Exception) {
                    // Any parsing or drawing error in the handler ends up here, so the user sees a
                    // toast instead of a crash.
                    e.printStackTrace()
                    showErrorToast("error")
                }
            }

            override fun onFailure(call: Call<LogoutResult>, t: Throwable) {
                toggleProgress(false)
                // Network-level failures only; HTTP error replies reach onResponse with a null
                // body.
                showErrorToast(getString(R.string.oops_something_wrong_server) + "onFailure")
            }
        })
    }

    private fun showTripLocations() {
        try {
            setColoredLocationText(
                binding.panelBottomSheet.tvStartLocation,
                fuelUsageDetail.startTime,
                fuelUsageDetail.startLocation
            )

            setColoredLocationText(
                binding.panelBottomSheet.tvEndLocation,
                fuelUsageDetail.reachTime,
                fuelUsageDetail.reachLocation
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the prefix is colored: with locationWith "10:30" (length 5), characters 0 to 5 get
     * color_dark, and the space and location keep the default text color.
     */
    private fun setColoredLocationText(view: AppCompatTextView, locationWith: String, location: String) {
        val sb = "$locationWith $location"

        val spannable = Spannable.Factory.getInstance().newSpannable(sb)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dark)),
            0, locationWith.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.setText(spannable, android.widget.TextView.BufferType.SPANNABLE)
    }

    private fun drawRoute() {
        if (pathPoints.size > 0) {
            // The line is drawn before the markers, so it appears even if creating a marker icon
            // throws below.
            routePolyline = addPolyline2(Color.BLUE, 6, pathPoints)

            try {
                val startPoint = pathPoints[0]
                startMarker = addMarkerWithIcon(
                    startPoint,
                    markerIcons?.createStoppageIcon("start")!!,
                    0f,
                    1f,
                    0f
                )
                // For a two-point path this is index 1, so start and end are always different
                // entries.
                val endPoint = pathPoints[pathPoints.size - 1]
                endMarker = addMarkerWithIcon(
                    endPoint,
                    markerIcons?.createStoppageIcon("end")!!,
                    0f,
                    1f,
                    0f
                )

                // Moves the camera so that every drawn point is in view.
                boundCamera(150, pathPoints, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
