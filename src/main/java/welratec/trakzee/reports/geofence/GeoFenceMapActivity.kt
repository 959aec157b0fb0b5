/*
 * Shows one geofence visit from a report on a map. The visit's details arrive in the launching
 * intent, while the fence outline and the vehicle's path inside it are fetched through
 * BaseReportViewModel. onCreate reads the extras and subscribes to the view model's result.
 * onMapReady requests the map detail for the vehicle id, geofence id and the visit's arrival and
 * departure times, and handleReportState draws what comes back. On success the detail panel is
 * filled, the fence shape and the path are drawn with enter and exit markers, and the camera is
 * fitted to the fence points.
 */
package welratec.trakzee.reports.geofence

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import app.map2.BaseMapActivity
import app.map2.ViewResult
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityGeofenceMapBinding
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import app.util.ErrorHandlingKt
import app.reports.BaseReportViewModel

class GeoFenceMapActivity : BaseMapActivity<ActivityGeofenceMapBinding>(ActivityGeofenceMapBinding::inflate) {

    /**
     * Used both to send the map-detail request and to observe its result; it is assigned before
     * the observer is attached.
     */
    private lateinit var mBaseReportViewModel: BaseReportViewModel
    /**
     * Report row passed in by the caller; it supplies the time window for the request and every
     * text in the detail panel.
     */
    private lateinit var geoFenceItem: GeofenceReportDetailItem
    private lateinit var geoFenceName: String
    /**
     * Both ids default to 0 when the intent lacks them and are sent unchanged in the request.
     */
    private var vehicleId = 0
    private var geofenceId = 0

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseReportViewModel = ViewModelProvider(this)[BaseReportViewModel::class.java]
        setupToolbar()
        enableHomeAsUp()

        // The cast throws if the extra is missing or is not a GeofenceReportDetailItem, so callers
        // must always supply it.
        geoFenceItem =
            intent.getSerializableExtra("geofenceDetailData") as GeofenceReportDetailItem
        // Calling toString() on a missing extra yields the text "null", which then becomes the
        // title.
        geoFenceName = intent.getStringExtra("geofenceName").toString()
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        geofenceId = intent.getIntExtra("geofence_id", 0)

        setActionBarTitleText(geoFenceName)

        // The observer is registered here so that the response to the request made in onMapReady
        // reaches handleReportState.
        mBaseReportViewModel.getGeofenceMapDetail().observe(this) { handleReportState(it) }
    }

    override fun onMapReady() {
        // The visit's arrival and departure times, in milliseconds, bound the requested window.
        mBaseReportViewModel.getGeofenceMapDetails(
            vehicleId,
            geofenceId,
            geoFenceItem.arrivalTimeMillies,
            geoFenceItem.departureTimeMillies
        )
        hideLoading()
    }

    private fun handleReportState(result: ViewResult<*>) {
        // Loading is hidden for every state, including those that fall into the empty else branch.
        hideLoading()
        when (result) {
            is ViewResult.Success<*> -> {
                // The panel texts come from the intent item, not from the fetched result.
                populateDetailViews()
                // The cast throws ClassCastException if a Success carries any other type.
                val detailItem = result.data as GeofenceMapDetailItem

                val geoFenceTypeId = detailItem.geofenceData.geofenceTypeId
                val radius = detailItem.geofenceData.region
                val geoPoints: ArrayList<LatLng> = arrayListOf()

                detailItem.geofenceData.geofencePoint.forEach {
                    geoPoints.add(LatLng(it.latitude, it.longitude))
                }

                // The fence's type id, points, region (converted to Double as the radius) and
                // colours are passed together, and addGeoShape decides how they are drawn.
                addGeoShape(
                    geoPoints,
                    radius.toDouble(),
                    geoFenceTypeId,
                    detailItem.geofenceData.fillColor,
                    detailItem.geofenceData.strokeColor
                )

                val historyData = detailItem.geofenceData.path
                val makeLatLngList = ArrayList<LatLng>()
                // Each path entry adds its position in order, so the polyline follows the recorded
                // sequence.
                historyData.forEach {
                    val latLng = it.position
                    makeLatLngList.add(latLng)
                }
                // This guard prevents indexing an empty path. With a single point, the enter and
                // exit markers sit on the same spot and the polyline has one vertex.
                if (makeLatLngList.size > 0) {
                    // Geofence Enter Marker (first point)
                    addMarkerWithIcon(
                        makeLatLngList[0],
                        createMarkerBitmap(R.drawable.ic_geofence_enter),
                        0.5f, // anchorX
                        0.5f, // anchorY
                        0f // rotationAngle
                    )
                    // The path is drawn between the two markers, with width 5 in the report path
                    // colour.
                    addPolyline2(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.report_path_color
                        ),
                        5,
                        makeLatLngList
                    )
                    // Geofence Exit Marker (last point)
                    addMarkerWithIcon(
                        makeLatLngList[makeLatLngList.size - 1],
                        createMarkerBitmap(R.drawable.ic_geofence_exit),
                        0.5f, // anchorX
                        0.5f, // anchorY
                        0f // rotationAngle
                    )
                }
                // The camera is fitted to the fence points with padding 150, not to the path. Any
                // exception here is printed and the already drawn shapes stay as they are.
                try {
                    boundCamera(150, geoPoints, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is ViewResult.Failure -> ErrorHandlingKt.showError2(result, this)

            else -> {}
        }
    }

    /**
     * Copies the report row's texts into the panel; it is called on each Success before drawing.
     */
    fun populateDetailViews() {
        getBinding().tvGeofenceNo.text = geoFenceItem.geofenceNo
        getBinding().tvArrivalLocation.text = geoFenceItem.arrivalLocation
        getBinding().tvDepartLocation.text = geoFenceItem.departLocation
        getBinding().tvArrivalTime.text = geoFenceItem.arrivalTime
        getBinding().tvDepartureTime.text = geoFenceItem.departureTime
        getBinding().tvDuration.text = geoFenceItem.duration
        getBinding().tvTravelDistance.text = geoFenceItem.travelDistance
        getBinding().tvDistanceUnit.text = geoFenceItem.distanceUnit
    }

    // Renders a drawable resource into a bitmap; falls back to an empty 20x20 bitmap if the drawable is missing.
    private fun createMarkerBitmap(drawableResId: Int): Bitmap {
        val context = applicationContext
        var drawable = ContextCompat.getDrawable(context, drawableResId)
        val bitmap: Bitmap
        if (drawable != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = DrawableCompat.wrap(drawable).mutate()
            }
            // The bitmap is sized from the drawable's intrinsic width and height.
            // Bitmap.createBitmap throws for zero or negative sizes, so a drawable without an
            // intrinsic size cannot be rendered here.
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds match the canvas, so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } else {
            bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        }
        return bitmap
    }

}
