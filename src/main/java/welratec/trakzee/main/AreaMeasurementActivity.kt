/*
 * Lets the user measure land on either a Google map or an osmdroid map. Each map tap adds a vertex
 * to the current ShapeDrawer. The bottom panels then show the last vertex in DMS and decimal form,
 * the perimeter from two points and the area from three. Finishing stores the drawer and its map
 * shape in polygonsByIndex and starts a fresh drawer, up to 10 finished shapes. Tapping a finished
 * shape frames it and opens an info window with its figures, and clicking or closing that window
 * deletes the shape. When a saved playback trip exists, its path is drawn underneath as polylines
 * coloured by speed against a stored threshold.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.rmadeindia.rvms.bike.R
import app.filter.AreaMarkerView
import filter.OsmAreaMarkerView
import app.geofence.ShapeDrawer
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Hashtable
import kotlin.math.abs
import kotlin.math.floor
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import app.ui.binding.ActivityAreaMeasurementBinding
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Google Maps and osmdroid are handled side by side: every provider-dependent step checks
 * VTSApplication's mapProvider and casts the shared Any-typed fields to that provider's types.
 * ShapeDrawer callbacks arrive through onPointsChanged.
 */
class AreaMeasurementActivity :
    BaseMapActivity<ActivityAreaMeasurementBinding>(ActivityAreaMeasurementBinding::inflate),
GoogleMap.OnMarkerDragListener,
    ShapeDrawer.PointsListener {

    /**
     * Assigned only in onMapReady when the provider is Google; it stays null on osmdroid, so the
     * Google-only calls use safe calls on it.
     */
    private var googleMapController: GoogleMap? = null
    private var areaDrawable: Drawable? = null
    private var hasOverlays = false
    private var draggablePolygon: ShapeDrawer? = null
    /**
     * Assigned only in onMapReady when the provider is not Google; it is needed to build osmdroid
     * ShapeDrawers.
     */
    private var osmMapView2: MapView? = null
    /**
     * Holds either a Google Marker or an osmdroid Marker, depending on the provider, so every use
     * casts it by the same provider check.
     */
    private var infoMarker: Any? = null
    private var googleInfoWindow2: AreaMarkerView? = null
    private var osmInfoWindow2: OsmAreaMarkerView? = null
    /**
     * Previous trip point while the playback path is being coloured; null means the next point is
     * the first one.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Positions of every playback point, gathered in onMapReady so the camera can be framed on the
     * whole trip after layout.
     */
    private var allLatLng: ArrayList<LatLng>? = null
    private var playbackTripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Trip polylines drawn by loadPlaybackPaths; onMapReady removes them from the map before
     * drawing again.
     */
    private val overlays = ArrayList<Any>()

    /**
     * Colour of the trip run now being collected in currentSegment; a change of speed band flushes
     * the run in this colour first.
     */
    private var currentColor = Color.BLUE
    private var isAboveSpeedThreshold = true
    /**
     * Zero selects a single blue trip line; any other value turns on speed colouring in
     * loadPlaybackPaths.
     */
    private var speedThreshold = 0
    /**
     * Points of the current single-colour run, drawn and cleared whenever the colour changes and
     * once more after the last point.
     */
    private val currentSegment = ArrayList<LatLng>()

    /**
     * Colour strings passed to every ShapeDrawer this class creates; the fill string carries an
     * extra alpha byte in front of the stroke colour.
     */
    var fillColor = "#803388ff"
        private set
    var strokeColor = "#3388ff"
        private set
    /**
     * Raised by one on each finish and lowered on each delete; addPoint also refuses taps once it
     * reaches 10.
     */
    private var pointCount = 0
    /**
     * Maps a key to a finished ShapeDrawer and the map shape it returned from getShape. Keys are
     * not renumbered after a deletion, so gaps can appear.
     */
    private val polygonsByIndex = Hashtable<Int, Pair<ShapeDrawer, Any>>()
    /**
     * True while taps should add vertices; finished-shape click handlers act only when it is
     * false.
     */
    private var canAddPoints = true
    /**
     * Key in polygonsByIndex of the finished shape last tapped; deleteSelectedPolygon relies on it
     * naming an existing entry.
     */
    private var selectedIndex = -1

    override fun getLayoutId(): Int {
        return R.id.areaMeasurementMapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        MarkerIconHelper(this@AreaMeasurementActivity)
        // The tinted drawable becomes the vertex icon for every ShapeDrawer. A Google map needs it
        // as a bitmap, while osmdroid takes it as it is; if the drawable is null, no drawer is
        // created.
        areaDrawable = ContextCompat.getDrawable(this@AreaMeasurementActivity, R.drawable.bg_circle_edge)
        areaDrawable?.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(this@AreaMeasurementActivity, R.color.black), PorterDuff.Mode.MULTIPLY)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.layCreateArea.tvCreateAreaMeasurement.setOnClickListener {
            handleButtonClick(it)
        }

    }

    /**
     * Dispatches the panel buttons by view id. Create enters drawing mode, Undo removes the newest
     * vertex and refreshes the figures, and Finish stores the current shape and prepares a new
     * drawer.
     */
    @SuppressLint("SetTextI18n")
    private fun handleButtonClick(view: View) {
        // Any open shape info window and its anchor marker are dropped before the panels change,
        // so stale figures never stay on screen.
        if (infoMarker != null) {
            removeInfoMarker()
            removeMarker(infoMarker)
        }
        when (view.id) {
            R.id.tvCreateAreaMeasurement -> {
                canAddPoints = true
                binding.layCreateArea.clCreateArea.visibility = View.GONE
                binding.layAddPoint.clAddPoint.visibility = View.VISIBLE
            }

            R.id.tvFinishMeasurement -> {
                canAddPoints = false
                binding.layCreateArea.clCreateArea.visibility = View.VISIBLE
                binding.layAddPoint.clAddPoint.visibility = View.GONE
                binding.layMeasurement.clMeasurement.visibility = View.GONE
                binding.layMeasurement.llCoordinates.visibility = View.VISIBLE
                binding.layMeasurement.llPerimeter.visibility = View.GONE
                binding.layMeasurement.llArea.visibility = View.GONE
                binding.layMeasurement.llActions.visibility = View.VISIBLE
                binding.layMeasurement.tvFinishMeasurement.setEnabled(false)
                binding.layCreateArea.tvCreateAreaMeasurement.setEnabled(true)
                binding.layCreateArea.tvMaxAreaReached.visibility = View.GONE
                // pointCount counts finished shapes and is capped at 10. The current drawer is
                // stored under a key one above the highest in use, and a fresh ShapeDrawer is
                // created below for the next shape.
                if (pointCount < 10) {
                    // The new key is one above the largest existing key, or 0 when the table is
                    // empty; for example, keys {0, 2} give 3.
                    val newIndex = (polygonsByIndex.keys.maxOrNull() ?: -1) + 1
                    // getShape is asserted non-null. Finish is enabled only after the drawer holds
                    // more than two points, as set in addPoint and the Undo branch.
                    polygonsByIndex.put(
                        newIndex,
                        draggablePolygon!! to draggablePolygon!!.getShape()!!
                    )
                    when (VTSApplication.getInstance().mapProvider) {
                        MapProvider.MAP_PROVIDER_GOOGLE -> {
                            // One listener serves the whole Google map and is set again on every
                            // finish, replacing the previous one; it identifies the tapped shape
                            // by searching polygonsByIndex.
                            googleMapController?.setOnPolygonClickListener { polygon ->
                                if (!canAddPoints) {
                                    if (infoMarker != null) {
                                        removeMarker(infoMarker)
                                    }
                                    val googleLatLngBuilder = LatLngBounds.Builder()
                                    polygon.points.forEach { latLng ->
                                        googleLatLngBuilder.include(latLng)
                                    }
                                    val bounds = googleLatLngBuilder.build()
                                    boundCamera(
                                        150,
                                        polygon.points as ArrayList<LatLng>,
                                        true
                                    )
                                    // Linear search matching the stored shape object with ==; if
                                    // no entry matches, selectedIndex keeps its previous value.
                                    for (index in polygonsByIndex.keys) {
                                        if (polygonsByIndex[index]!!.second == polygon) {
                                            selectedIndex = index
                                            break
                                        }
                                    }
                                    val perimeter =
                                        formatPerimeter(polygon.points as ArrayList<LatLng>)
                                    val area = formatArea(polygon.points as ArrayList<LatLng>)
                                    // The marker only anchors the info window at the centre of the
                                    // shape's bounds, so its icon has a transparent background;
                                    // anchor (0.5, 1.0) pins the icon's bottom centre to that
                                    // point.
                                    val iconGenerator = IconGenerator(this)
                                    iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))
                                    infoMarker =
                                        addMarkerWithIcon(bounds.center, iconGenerator.makeIcon(), 0.5f, 1.0f, 0f)
                                    showInfoWindow(
                                        infoMarker!!,
                                        perimeter = perimeter,
                                        area = area
                                    )
                                }
                            }
                            // Clicking the open info window removes whichever shape selectedIndex
                            // points to.
                            googleMapController?.setOnInfoWindowClickListener {
                                deleteSelectedPolygon()
                            }
                            // A fresh drawer takes over the next shape, while the one just stored
                            // keeps its shape on the map.
                            if (googleMapController != null && areaDrawable != null) {
                                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                                    drawableToBitmap2(areaDrawable!!)
                                )
                                draggablePolygon = ShapeDrawer(
                                    this,
                                    googleMapController!!,
                                    MapProvider.MAP_PROVIDER_GOOGLE,
                                    bitmapDescriptor,
                                    strokeColor,
                                    fillColor,
                                    true
                                )
                            }
                        }

                        else -> {

                            // osmdroid polygons take their own click listener. It is attached to
                            // the shape just stored under newIndex.
                            val osmPolygon =
                                polygonsByIndex[newIndex]!!.second as org.osmdroid.views.overlay.Polygon
                            // Each osmdroid shape gets its own listener at finish time, so only
                            // shapes finished after this point are clickable, one listener per
                            // shape.
                            osmPolygon.setOnClickListener { polygon, _, _ ->
                                if (!canAddPoints) {
                                    if (infoMarker != null) {
                                        removeMarker(infoMarker)
                                    }
                                    val googleLatLngBuilder = LatLngBounds.Builder()
                                    val latLngs = ArrayList<LatLng>()
                                    // osmdroid points are copied into LatLng values so the same
                                    // bounds, perimeter and area helpers serve both providers.
                                    polygon.getActualPoints().forEach { geoPoint ->
                                        googleLatLngBuilder.include(
                                            LatLng(
                                                geoPoint.latitude,
                                                geoPoint.longitude
                                            )
                                        )
                                        latLngs.add(LatLng(geoPoint.latitude, geoPoint.longitude))
                                    }
                                    val bounds = googleLatLngBuilder.build()
                                    boundCamera(
                                        150,
                                        latLngs,
                                        true
                                    )
                                    for (index in polygonsByIndex.keys) {
                                        if (polygonsByIndex[index]!!.second == polygon) {
                                            selectedIndex = index
                                            break
                                        }
                                    }
                                    val perimeter =
                                        formatPerimeter(latLngs)
                                    val area = formatArea(latLngs)
                                    val iconGenerator = IconGenerator(this)
                                    iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))
                                    infoMarker =
                                        addMarkerWithIcon(bounds.center, iconGenerator.makeIcon(), 0.5f, 1.0f, 0f)
                                    showInfoWindow(
                                        infoMarker!!,
                                        perimeter = perimeter,
                                        area = area
                                    )
                                }
                                // Returning true marks the tap as handled by this polygon; while
                                // drawing, false lets the tap through so a point is added.
                                !canAddPoints

                            }
                            if (osmMapView2 != null) {
                                var drawer3: ShapeDrawer? = null
                                if (areaDrawable != null) {
                                    drawer3 = ShapeDrawer(
                                        this,
                                        osmMapView2!!,
                                        MapProvider.MAP_PROVIDER_OSM,
                                        areaDrawable!!,
                                        strokeColor,
                                        fillColor,
                                        true
                                    )
                                }
                                draggablePolygon = drawer3
                            }
                        }
                    }
                    // Posted so the panel has been laid out and its height is real before the
                    // map's bottom padding is set from it.
                    binding.layCreateArea.clCreateArea.post {
                        setMapPadding(0, 0, 0, binding.layCreateArea.clCreateArea.height - 10)
                    }
                    pointCount++
                    draggablePolygon?.setListener(this)
                    // At the tenth finished shape, the create button is disabled and the limit
                    // message shown until a deletion re-enables it.
                    if (pointCount == 10) {
                        binding.layCreateArea.tvCreateAreaMeasurement.setEnabled(false)
                        binding.layCreateArea.tvMaxAreaReached.visibility = View.VISIBLE
                    }

                }
            }

            R.id.tvUndo -> {
                // The remaining point count decides which panels show: more than 0 shows
                // coordinates, more than 1 adds the perimeter, and more than 2 adds the area and
                // enables Finish.
                draggablePolygon?.undoLastPoint()
                if (draggablePolygon!!.getPoints().size > 0) {
                    binding.layAddPoint.clAddPoint.visibility = View.GONE
                    binding.layMeasurement.clMeasurement.visibility = View.VISIBLE
                    val latLng =
                        draggablePolygon?.getPoints()!![draggablePolygon!!.getPoints().size - 1]
                    val latitudeDmsString =
                        "${formatDms(latLng.latitude, true)}/${
                            formatDms(
                                latLng.longitude,
                                false
                            )
                        }"
                    // String.format uses the default locale, so the decimal separator follows the
                    // device settings; six decimals are shown for each axis.
                    val latitudeDecimalString =
                        String.format("%.6f/%.6f", latLng.latitude, latLng.longitude)
                    val latitudeString = "$latitudeDmsString\n$latitudeDecimalString"
                    binding.layMeasurement.tvCoordinates.text = latitudeString
                } else {
                    binding.layAddPoint.clAddPoint.visibility = View.VISIBLE
                    binding.layMeasurement.clMeasurement.visibility = View.GONE
                }
                if (draggablePolygon!!.getPoints().size > 1) {
                    binding.layMeasurement.llPerimeter.visibility = View.VISIBLE
                    binding.layMeasurement.tvPerimeter.text = formatPerimeter(draggablePolygon!!.getPoints())
                } else {
                    binding.layMeasurement.llPerimeter.visibility = View.GONE
                }
                // Three points are the minimum for an area, and the same limit gates Finish, which
                // in turn guarantees a shape exists to store.
                if (draggablePolygon!!.getPoints().size > 2) {
                    binding.layMeasurement.llArea.visibility = View.VISIBLE
                    binding.layMeasurement.tvFinishMeasurement.setEnabled(true)
                    binding.layMeasurement.tvArea.text = formatArea(draggablePolygon!!.getPoints())
                } else {
                    binding.layMeasurement.tvFinishMeasurement.setEnabled(false)
                    binding.layMeasurement.llArea.visibility = View.GONE
                }
                // Padding follows whichever bottom panel is now visible, after layout has given it
                // a height.
                if (binding.layAddPoint.clAddPoint.visibility == View.VISIBLE) {
                    binding.layAddPoint.clAddPoint.post {
                        setMapPadding(0, 0, 0, binding.layAddPoint.clAddPoint.height - 10)
                    }
                } else {
                    binding.layMeasurement.clMeasurement.post {
                        setMapPadding(0, 0, 0, binding.layMeasurement.clMeasurement.height - 10)
                    }
                }
            }
        }

    }

    /**
     * Map click handler. It adds the tapped position to the current drawer and rebuilds the
     * measurement panel from the drawer's point count. Taps are ignored after Finish, until Create
     * is pressed, and while 10 shapes exist.
     */
    @SuppressLint("SetTextI18n")
    private fun addPoint(latLng: LatLng) {
        if (infoMarker != null) {
            removeInfoMarker()
            removeMarker(infoMarker)
        }
        // Both conditions must hold; canAddPoints is false between Finish and the next Create.
        if (pointCount < 10 && canAddPoints) {
            when (VTSApplication.getInstance().mapProvider) {
                // The drawer takes the provider's own point type: LatLng for Google and GeoPoint
                // for osmdroid.
                MapProvider.MAP_PROVIDER_GOOGLE -> draggablePolygon?.addPoint(
                    LatLng(latLng.latitude, latLng.longitude),
                    false
                )

                else -> draggablePolygon?.addPoint(GeoPoint(latLng.latitude, latLng.longitude), false)
            }
            if (!hasOverlays) {
                hasOverlays = true
            }
            binding.layAddPoint.clAddPoint.visibility = View.VISIBLE
            binding.layCreateArea.clCreateArea.visibility = View.GONE
            binding.layMeasurement.clMeasurement.visibility = View.GONE
            binding.layMeasurement.llCoordinates.visibility = View.VISIBLE
            binding.layMeasurement.llPerimeter.visibility = View.GONE
            binding.layMeasurement.llArea.visibility = View.GONE
            binding.layMeasurement.llActions.visibility = View.VISIBLE
            // getPoints is asserted non-null, so a drawer must exist at this point; it exists when
            // areaDrawable and the map view were available in onMapReady.
            if (draggablePolygon?.getPoints()!!.size > 0) {
                binding.layAddPoint.clAddPoint.visibility = View.GONE
                binding.layMeasurement.clMeasurement.visibility = View.VISIBLE
                // Undo and Finish listeners are attached again on each tap; both route back to
                // handleButtonClick.
                binding.layMeasurement.tvUndo.setOnClickListener {
                    handleButtonClick(it)
                }
                binding.layMeasurement.tvFinishMeasurement.setOnClickListener {
                    handleButtonClick(it)
                }
                // getPoints is read as LatLng even on osmdroid, so the drawer is expected to
                // return LatLng for both providers.
                val latLngPoint = draggablePolygon?.getPoints()!![draggablePolygon?.getPoints()!!.size - 1]
                binding.layMeasurement.tvCoordinates.text =
                    "${
                        formatDms(
                            latLngPoint.latitude,
                            true
                        )
                    }/${formatDms(latLngPoint.longitude, false)}\n${
                        String.format(
                            "%.6f",
                            latLngPoint.latitude
                        )
                    }/${String.format("%.6f", latLngPoint.longitude)}"
            }
            if (draggablePolygon?.getPoints()!!.size > 1) {
                binding.layMeasurement.llPerimeter.visibility = View.VISIBLE
                binding.layMeasurement.tvPerimeter.text = formatPerimeter(draggablePolygon?.getPoints()!!)
            }
            if (draggablePolygon?.getPoints()!!.size > 2) {
                binding.layMeasurement.llArea.visibility = View.VISIBLE
                binding.layMeasurement.tvFinishMeasurement.setEnabled(true)
                binding.layMeasurement.tvArea.text = formatArea(draggablePolygon?.getPoints()!!)
            }
            // Posted so the measurement panel's height is measured before it is used as bottom map
            // padding.
            binding.layMeasurement.clMeasurement.post {
                setMapPadding(0, 0, 0, binding.layMeasurement.clMeasurement.height - 10)
            }
        }

    }

    /**
     * Required by OnMarkerDragListener, which onMapReady registers on the Google map; the three
     * bodies are empty, so drags cause no work in this class.
     */
    override fun onMarkerDragStart(marker: Marker) {
    }

    override fun onMarkerDrag(marker: Marker) {
    }

    override fun onMarkerDragEnd(marker: Marker) {
    }

    /**
     * Removes the selected finished shape by undoing its points one by one, then drops its entry
     * and the info marker. With no finished shapes left it reopens drawing mode; otherwise it
     * shows the create panel and re-enables the create button.
     */
    private fun deleteSelectedPolygon() {
        // Undo every point of the selected shape to remove it from the map
        for (vertex in ArrayList(polygonsByIndex[selectedIndex]!!.first.getPoints())) {
            polygonsByIndex[selectedIndex]!!.first.undoLastPoint()
        }
        // The new fresh drawer is untouched, so the shape count falls while any in-progress
        // vertices stay on the map.
        pointCount--
        polygonsByIndex.remove(selectedIndex)
        removeInfoMarker()
        removeMarker(infoMarker)
        // With no finished shapes left, drawing mode is turned on directly and the add-point panel
        // is shown.
        if (pointCount == 0) {
            canAddPoints = true
            binding.layAddPoint.clAddPoint.visibility = View.VISIBLE
            binding.layCreateArea.clCreateArea.visibility = View.GONE
            binding.layAddPoint.clAddPoint.post {
                setMapPadding(0, 0, 0, binding.layAddPoint.clAddPoint.height - 10)
            }
        } else {
            binding.layAddPoint.clAddPoint.visibility = View.GONE
            binding.layCreateArea.clCreateArea.visibility = View.VISIBLE
            binding.layCreateArea.tvCreateAreaMeasurement.setEnabled(true)
            binding.layCreateArea.tvMaxAreaReached.visibility = View.GONE
            binding.layCreateArea.clCreateArea.post {
                setMapPadding(0, 0, 0, binding.layCreateArea.clCreateArea.height - 10)
            }
        }

    }
    /**
     * Converts a decimal degree to degrees, minutes and seconds with a hemisphere letter from the
     * sign. For example, 12.5 as a latitude gives 12, then fraction 0.5, minutes 30.0 and seconds
     * 0.00, printed as 12° 30.0' 0.00" N, and -12.5 gives the same with S.
     */
    private fun formatDms(value: Double, isLatitude: Boolean): String {
        val absoluteValue = abs(value)
        val degrees = floor(absoluteValue).toInt()
        val fraction = absoluteValue - degrees
        val minutes = floor(fraction * 60.0)
        // Seconds are what remains after whole minutes, taken from the same fraction; minutes
        // stays a Double, so it prints with a ".0".
        val seconds = fraction * 3600.0 - 60.0 * minutes

        val direction = if (isLatitude) {
            if (value < 0.0) "S" else "N"
        } else {
            if (value < 0.0) "W" else "E"
        }

        val secondsString = String.format("%.2f", seconds)
        return "$degrees° $minutes' $secondsString\" $direction"
    }
    /**
     * Turns the vertex drawable into a Bitmap for Google's BitmapDescriptorFactory. A drawable
     * without an intrinsic size is drawn into a 1 by 1 bitmap.
     */
    private fun drawableToBitmap2(drawable: Drawable): Bitmap {
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        // A BitmapDrawable returns its own bitmap directly, and the bitmap allocated above goes
        // unused.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * SphericalUtil.computeArea gives square metres on the sphere. Multiplying by
     * SQUARE_KM_TO_HECTARES gives hectares, so 25,000 m² shows 2.50 Hectares, and dividing by
     * SQUARE_METERS_PER_ACRE gives acres.
     */
    private fun formatArea(latLngList: ArrayList<LatLng>): String {
        val area = SphericalUtil.computeArea(latLngList)
        val squareKilometers = BigDecimal(area)
        val multiply: BigDecimal =
            squareKilometers.multiply(BigDecimal(SQUARE_KM_TO_HECTARES.toString()))
        val areaInHectares: Float = multiply.toFloat()
        // This BigDecimal division rounds HALF_EVEN to the scale of the area value built from the
        // double.
        val areaInAcres: Float =
            squareKilometers.divide(BigDecimal(SQUARE_METERS_PER_ACRE.toString()), RoundingMode.HALF_EVEN)
                .toFloat()
        val acres = String.format("%.2f", areaInAcres)
        val hectares = String.format("%.2f", areaInHectares)
        return "${acres} Acres (${hectares} Hectares)"
    }

    private fun formatPerimeter(latLngList: ArrayList<LatLng>): String {
        // computeLength returns metres summed over consecutive points in list order. For three or
        // more points, the edge from the last point back to the first is added. Example: 1000 m
        // shows as 3280.80 Feet (0.62 Miles).
        var distance = SphericalUtil.computeLength(latLngList)
        if (latLngList.size > 2) {
            distance += SphericalUtil.computeDistanceBetween(latLngList.last(), latLngList.first())
        }
        // The metre length is multiplied by FEET_TO_KM for feet and by KM_TO_MILES for miles, each
        // shown with two decimals.
        val feet = String.format("%.2f", distance * FEET_TO_KM)
        val miles = String.format("%.2f", distance * KM_TO_MILES)
        return "$feet Feet ($miles Miles) Perimeter"
    }

    /**
     * Closes the info window of infoMarker if it is open. infoMarker must be non-null and of the
     * current provider's Marker type, because the casts do not check.
     */
    private fun removeInfoMarker() {
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if ((infoMarker as Marker).isInfoWindowShown) {
                (infoMarker as Marker).hideInfoWindow()
            }
        } else {
            if ((infoMarker as org.osmdroid.views.overlay.Marker).isInfoWindowOpen) {
                (infoMarker as org.osmdroid.views.overlay.Marker).closeInfoWindow()
            }
        }
    }
    /**
     * Receives ShapeDrawer point changes. On osmdroid, hasOverlays mirrors whether the list is
     * non-empty; a null list or the Google provider changes nothing.
     */
    override fun onPointsChanged(points: List<Any>?) {
        // Update UI or state
        if (points != null && VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            hasOverlays = if (points.isEmpty()) false else true
        }
    }

    /**
     * Called by the base map activity once the map exists. It builds the first drawer and
     * info-window view for the active provider, draws any saved trip, routes map taps to addPoint,
     * and sets padding and camera after layout.
     */
    override fun onMapReady() {
        setFragmentPadding(
            0,
            resources.getDimension(R.dimen.playback_map_scale_top_margin).toInt(),
            0,
            0
        )
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // The base class's map object is cast to the provider's type; the provider check
                // and this cast must agree.
                googleMapController = getMapProviderView() as GoogleMap
                googleInfoWindow2 = AreaMarkerView(this)
                if (googleMapController != null && areaDrawable != null) {
                    val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                        drawableToBitmap2(areaDrawable!!)
                    )
                    draggablePolygon = ShapeDrawer(
                        this,
                        googleMapController!!,
                        MapProvider.MAP_PROVIDER_GOOGLE,
                        bitmapDescriptor,
                        strokeColor,
                        fillColor,
                        true
                    )
                }
                // Registers this activity for Google marker drags, whose handlers here are empty.
                googleMapController?.setOnMarkerDragListener(this)
            }

            else -> {
                osmMapView2 = getMapProviderView() as MapView
                // On osmdroid, the custom info window's close action deletes the selected shape,
                // which matches the Google info-window click listener set at finish.
                osmInfoWindow2 = OsmAreaMarkerView(R.layout.lay_area_measurement_info_window, osmMapView2!!)
                osmInfoWindow2!!.setOnCloseListener {
                    deleteSelectedPolygon()
                }
                if (osmMapView2 != null) {
                    var drawer3: ShapeDrawer? = null
                    if (areaDrawable != null) {
                        drawer3 = ShapeDrawer(
                            this,
                            osmMapView2!!,
                            MapProvider.MAP_PROVIDER_OSM,
                            areaDrawable!!,
                            strokeColor,
                            fillColor,
                            true
                        )
                    }
                    draggablePolygon = drawer3
                }
            }
        }
        // Only a non-empty saved trip is drawn. Its points, threshold and threshold direction are
        // read from ApplicationPrefs before loadPlaybackPaths runs.
        if (ApplicationPrefs.getPlaybackTripPaths().isNotEmpty()) {
            if (overlays.isNotEmpty()) {
                // Previously drawn trip polylines are cleared first, so calling this again does
                // not stack duplicates.
                removeOverlay(overlays)
            }
            allLatLng = ArrayList()
            playbackTripPaths = ApplicationPrefs.getPlaybackTripPaths()
            speedThreshold = ApplicationPrefs.getSpeedThreshold()
            isAboveSpeedThreshold = ApplicationPrefs.isAboveSpeedThreshold()
            loadPlaybackPaths()
            playbackTripPaths.forEach {
                allLatLng!!.add(it.position())
            }
        }
        // The drawer's listener must be set after the drawer is created above; handleButtonClick
        // sets it again for each new drawer.
        draggablePolygon?.setListener(this)
        // Every map tap is forwarded to addPoint, which applies the drawing-mode and shape-limit
        // checks.
        setOnMapClickListener {
            addPoint(it)
        }
        // Padding and camera framing wait for layout. allLatLng is non-null here exactly when the
        // saved trip list was non-empty above.
        binding.layAddPoint.clAddPoint.post {
            setMapPadding(0, 0, 0, binding.layAddPoint.clAddPoint.height - 10)
            if (ApplicationPrefs.getPlaybackTripPaths().isNotEmpty()) {
                boundCamera(150, allLatLng!!, true)
            }
        }
    }


    /**
     * Draws the saved trip. A zero threshold gives one blue polyline; otherwise the path is split
     * into runs coloured by speed through addTripPathSegment, and the run still open at the end is
     * drawn last. Exceptions are logged and stop drawing.
     */
    private fun loadPlaybackPaths() {
        try {
            if (playbackTripPaths.size > 0) {
                // Threshold 0 skips speed colouring, and every point joins one blue line of width
                // 6.
                if (speedThreshold == 0) {
                    val latLngs = ArrayList<LatLng>()
                    playbackTripPaths.forEachIndexed { index, path ->
                        latLngs.add(path.position())
                    }
                    val polyline = addPolyline2(Color.BLUE, 6, latLngs)
                    overlays.add(polyline)
                    overlays.add(polyline)
                } else {
                    // The shared state currentColor, currentSegment and lastLatLng is advanced
                    // point by point; lastLatLng must be null before the first point.
                    playbackTripPaths.forEachIndexed { index, path ->
                        val position = LatLng(path.lat, path.lon)

                        // Determine initial color at start
                        if (index == 0) {
                            // Above mode turns red at or over the threshold, and below mode turns
                            // green at or under it; otherwise the colour is blue. Speed is
                            // truncated by toInt, so 59.9 against 60 counts as 59.
                            currentColor = Color.BLUE
                            if (isAboveSpeedThreshold) {
                                if (path.speed.toInt() >= speedThreshold) currentColor = Color.RED
                            } else {
                                if (path.speed.toInt() <= speedThreshold) currentColor = Color.GREEN
                            }
                        }

                        // Add segment to handle color change
                        addTripPathSegment(path)

                        // Set after addTripPathSegment, so the next call sees this point as the
                        // previous one.
                        lastLatLng = position

                        // Final segment in case polyline ends mid-color
                        if (playbackTripPaths.size - 1 == index) {
                            // After the last point, the open run is drawn in its current colour
                            // and the shared state is reset for any later load.
                            lastLatLng = null
                            val polyline = addPolyline2(currentColor, 6, currentSegment)
                            overlays.add(polyline)
                            overlays.add(polyline)
                            currentSegment.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error", e)
        }
    }

    /**
     * Adds one trip point to the current colour run, flushing the run when the speed band changes.
     * For example, with threshold 60 in above mode and speeds 50, 55, 70: the first two points
     * collect in blue, the third draws a blue connector from the second point, draws the blue run,
     * clears it and starts a red run at the third point.
     */
    private fun addTripPathSegment(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentPosition = LatLng(path.lat, path.lon)
            // Only the first point is added here; every other point is added at the end, after any
            // flush.
            if (lastLatLng == null) currentSegment.add(currentPosition)

            when {
                isAboveSpeedThreshold -> {
                    when {
                        path.speed.toInt() >= speedThreshold -> {
                            // Speed is high
                            if (lastLatLng == null) return
                            // Check if color changed (transition to red)
                            if (currentColor != Color.RED && currentSegment.isNotEmpty()) {
                                // Draw the current segment with existing color
                                val polyline =
                                    drawLine(
                                        lastLatLng!!,
                                        currentPosition,
                                        currentColor,
                                        6
                                    )
                                // The connector closes the gap between the previous point and this
                                // one, which becomes the first point of the new run, and it keeps
                                // the old colour.
                                overlays.add(polyline)
                                val polyline2 = addPolyline2(currentColor, 6, currentSegment)
                                overlays.add(
                                    polyline2
                                )
                                currentSegment.clear()
                            }
                            currentColor = Color.RED
                        }

                        else -> {
                            // Speed is low
                            if (lastLatLng == null) return
                            // Check if color changed (transition to blue)
                            if (currentColor != Color.BLUE && currentSegment.isNotEmpty()) {
                                // Draw the current segment with existing color
                                val polyline =
                                    drawLine(
                                        lastLatLng!!,
                                        currentPosition,
                                        currentColor,
                                        6
                                    )
                                overlays.add(polyline)
                                val polyline2 = addPolyline2(currentColor, 6, currentSegment)
                                overlays.add(
                                    polyline2
                                )
                                currentSegment.clear()
                            }

                            currentColor = Color.BLUE
                        }
                    }
                }

                else -> {
                    when {
                        // Below mode uses green for speeds at or under the threshold and blue
                        // above it, using the same flush-and-switch steps as above mode.
                        path.speed.toInt() <= speedThreshold -> {
                            // Speed is low
                            if (lastLatLng == null) return
                            // Check if color changed (transition to green)
                            if (currentColor != Color.GREEN && currentSegment.isNotEmpty()) {
                                // Draw the current segment with existing color
                                val polyline =
                                    drawLine(
                                        lastLatLng!!,
                                        currentPosition,
                                        currentColor,
                                        6
                                    )
                                overlays.add(polyline)
                                val polyline2 = addPolyline2(currentColor, 6, currentSegment)
                                overlays.add(
                                    polyline2
                                )
                                currentSegment.clear()
                            }
                            currentColor = Color.GREEN
                        }

                        else -> {
                            // Normal speed
                            if (lastLatLng == null) return
                            // Check if color changed (transition to blue)
                            if (currentColor != Color.BLUE && currentSegment.isNotEmpty()) {
                                // Draw the current segment with existing color
                                val polyline =
                                    drawLine(
                                        lastLatLng!!,
                                        currentPosition,
                                        currentColor,
                                        6
                                    )
                                overlays.add(polyline)
                                val polyline2 = addPolyline2(currentColor, 6, currentSegment)
                                overlays.add(
                                    polyline2
                                )
                                currentSegment.clear()
                            }

                            currentColor = Color.BLUE
                        }
                    }
                }
            }

            // Add current point to current segment
            currentSegment.add(currentPosition)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error in polyline", e)
        }
    }

    /**
     * Fills the provider's info window with the area and perimeter strings and opens it on the
     * given marker. Any window already open is closed first so the new text is drawn; other
     * providers are ignored.
     */
    private fun showInfoWindow(
        marker: Any,
        area: String,
        perimeter: String
    ) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // The adapter is set again on each call; googleInfoWindow2 must already exist, and
                // onMapReady creates it.
                googleMapController?.setInfoWindowAdapter(googleInfoWindow2!!)
                if ((marker as Marker).isInfoWindowShown) {
                    marker.hideInfoWindow()
                }
                marker.setInfoWindowAnchor(0.5f, 1f)
                googleInfoWindow2!!.setAreaAndPerimeter(area, perimeter)
                // The loading indicator from the base activity is hidden just before the window
                // opens.
                hideLoading()
                marker.showInfoWindow()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as org.osmdroid.views.overlay.Marker).infoWindow = osmInfoWindow2!!
                if (marker.isInfoWindowOpen) {
                    marker.closeInfoWindow()
                }
                marker.setInfoWindowAnchor(0.5f, 1f)
                osmInfoWindow2!!.setAreaAndPerimeter(area, perimeter)
                hideLoading()
                marker.showInfoWindow()
            }
            else -> {}
        }
    }
    /**
     * Conversion factors applied to metre and square-metre results from SphericalUtil in
     * formatArea and formatPerimeter.
     */
    companion object {
        const val SQUARE_METERS_PER_ACRE = 4046.85642
        const val SQUARE_KM_TO_HECTARES = 0.0001
        const val KM_TO_MILES = 0.000621371
        const val FEET_TO_KM = 3.2808
    }
}
