package app.geofence

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as GoogleMarker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon as GooglePolygon
import com.google.android.gms.maps.model.PolygonOptions
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import welratec.trakzee.extra.MapProvider

/**
 * ShapeDrawer
 * ----------
 * A utility class that lets you draw or edit a polygon on a map.
 * It supports both Google Maps and OpenStreetMap (osmdroid).
 *
 * The drawer keeps track of:
 *  - Tapped vertices and generated marker references
 *  - Current shape object (polygon)
 *  - Colors, map reference, etc.
 *
 * You can add, remove, clear points and listen to point‑change events.
 */
class ShapeDrawer {

    // -------------------------------------------------------------------------
    // Public API objects
    // -------------------------------------------------------------------------
    private var listener: PointsListener? = null     // Callback used by caller to react to points changes

    // -------------------------------------------------------------------------
    // Core data holders
    // -------------------------------------------------------------------------
    private var fillColor: String = "#803388ff"      // Default fill color (semi‑transparent blue)
    private var strokeColor: String = "#3388ff"      // Default stroke (border) color
    /**
     * vertices, points and markers are appended and removed together, so index i in each list
     * refers to the same tapped vertex.
     */
    private var vertices: ArrayList<Any>? = arrayListOf()  // List of map points in current *drawing* order
    private var markers: MutableList<Any>? = mutableListOf()   // Corresponding marker objects on the map
    private var shape: Any? = null                   // Current shape object (either GooglePolygon or OsmPolygon)
    private var points: ArrayList<Any>? = arrayListOf()        // Raw coordinate objects (LatLng or GeoPoint)

    // -------------------------------------------------------------------------
    // Map essentials
    // -------------------------------------------------------------------------
    private var mapView: Any? = null                 // Reference to GoogleMap _or_ osmdroid MapView
    private var markerDrawable: Any? = null          // Drawable/BitmapDescriptor used for vertex markers
    private var mapProvider: MapProvider? = null     // Current map provider (Google or OSM)
    private var clickable: Boolean = false           // Whether the Google polygon is made clickable

    /**
     * Constructor for osmdroid‑based map.
     *
     * @param context       Context (unused)
     * @param mapView       osmdroid MapView instance
     * @param mapProvider   Map provider
     * @param markerDrawable Drawable used for vertex icon
     * @param strokeColor   Hex string (e.g. #3388ff) for polygon border
     * @param fillColor     Hex string with alpha (#AARRGGBB) for polygon fill
     * @param clickable     Makes the polygon clickable (Google Maps only)
     */
    constructor(
        context: Context,
        mapView: org.osmdroid.views.MapView,
        mapProvider: MapProvider,
        markerDrawable: Drawable,
        strokeColor: String,
        fillColor: String,
        clickable: Boolean = false
    ) {
        // The osmdroid polygon is created once and reused, because drawShape adds points to the
        // existing object; a null shape here would fail that cast.
        this.shape = OsmPolygon()
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.mapView = mapView
        this.mapProvider = mapProvider
        this.markerDrawable = markerDrawable
        this.clickable = clickable
    }

    /**
     * Constructor for Google Maps.
     *
     * @param googleMap     [GoogleMap] instance
     * @param edgeMarkerDrawable BitmapDescriptor used for vertex markers
     * Other params mirror the osmdroid constructor.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        edgeMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        clickable: Boolean = false
    ) {
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.mapView = googleMap
        this.mapProvider = mapProvider
        this.markerDrawable = edgeMarkerDrawable ?: BitmapDescriptorFactory.defaultMarker(120f)
        this.clickable = clickable
    }

    // -------------------------------------------------------------------------
    // Marker & shape helpers
    // -------------------------------------------------------------------------

    /** Adds a marker to the map at [latLng] and returns a reference to the native marker object */
    private fun createOverlay(latLng: Any): Any {
        // Any provider other than Google is treated as osmdroid here, so mapView must then be a
        // MapView. If no Google marker comes back, a plain Any() is stored so markers keeps one
        // entry per vertex.
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (mapView as? GoogleMap)?.addMarker(
                MarkerOptions()
                    .position(latLng as LatLng)
                    .flat(false)
                    .draggable(true)
                    .anchor(0.5f, 0.5f)
                    .icon(markerDrawable as BitmapDescriptor?)
            ) ?: Any()
        } else {
            val geoPoint = latLng as GeoPoint
            val edgeMarker = OsmMarker(mapView as MapView)
            edgeMarker.setPosition(geoPoint)
            edgeMarker.setDraggable(true)
            edgeMarker.setFlat(true)
            edgeMarker.setInfoWindow(null)
            edgeMarker.setAnchor(0.5f, 0.5f)
            edgeMarker.setIcon(markerDrawable as Drawable?)
            (mapView as MapView).overlayManager.add(edgeMarker)
            // Re-apply the current zoom so the map refreshes
            (mapView as MapView).controller.setZoom((mapView as MapView).zoomLevelDouble)
            edgeMarker
        }
    }

    /** Draws (or updates) the polygon shape using the current [points] */
    private fun drawShape(points: ArrayList<Any>) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            // Unchecked cast: every stored point must be a LatLng while the Google provider is
            // active.
            val latLngs = points as ArrayList<LatLng>
            val polygonOptions = PolygonOptions()
                .fillColor(Color.parseColor(fillColor))
                .strokeColor(Color.parseColor(strokeColor))

            polygonOptions.addAll(ArrayList(latLngs))
            // Each draw adds a new Google polygon, which is why redraw removes the previous shape
            // first.
            shape = (mapView as GoogleMap).addPolygon(polygonOptions)
            if (clickable) (shape as GooglePolygon).isClickable = true
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            points.forEach {
                (shape as OsmPolygon).addPoint(it as GeoPoint)
            }
            (shape as OsmPolygon).fillPaint.color = Color.parseColor(fillColor)
            (shape as OsmPolygon).outlinePaint.color = Color.parseColor(strokeColor)
            (mapView as MapView).overlayManager.add(shape as OsmPolygon)
        }
    }

    /** Adds a new vertex, updates [vertices] indices and redraws the polygon */
    private fun appendVertex(latLng: Any) {
        points!!.add(latLng)
        vertices!!.add(latLng)
        // The polygon is redrawn before the new vertex marker is added, and the listener already
        // sees the new vertex.
        redraw(vertices!!)
        markers!!.add(createOverlay(latLng))
    }

    /** Helper to redraw polygon & notify listener */
    private fun redraw(vertices: ArrayList<Any>) {
        // This passes the live field list, not a copy, so the listener sees later edits too.
        listener?.onPointsChanged(this.vertices)
        shape?.let { removeShape(it) }
        drawShape(vertices)
    }

    /** Conversion helpers between native map coordinate objects and screen points / LatLng */
    private fun toLatLng(p: Any): LatLng =
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) p as LatLng
        else (p as GeoPoint).let { LatLng(it.latitude, it.longitude) }

    /**
     * Intersection tests use screen pixels, so their result depends on the current zoom and camera
     * position.
     */
    private fun toScreenPoint(p: Any): Point {
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (mapView as GoogleMap).projection.toScreenLocation(p as LatLng)
        } else {
            (mapView as MapView).projection.toPixels(p as GeoPoint, Point())
        }
    }

    // ---------------------------------------------------------------------
    // Geometry utilities for self‑intersection detection
    // ---------------------------------------------------------------------
    /** Detects whether the segment from the last vertex to [touch] crosses an existing edge */
    private fun isNearEdge(touch: Any, existingPoints: ArrayList<Any>): Boolean {
        // The last edge is skipped because it shares its end vertex with the new segment and would
        // always touch it. With 4 points only edges 0-1 and 1-2 are tested. The closing edge back
        // to the first point is never tested.
        for (i in 0 until existingPoints.size - 2) {
            val p1 = toScreenPoint(existingPoints[i])
            val p2 = toScreenPoint(existingPoints[i + 1])
            val p3 = toScreenPoint(existingPoints[existingPoints.size - 1])
            val p4 = toScreenPoint(touch)
            if (segmentsIntersect(
                    p1.x.toDouble(), p1.y.toDouble(), p2.x.toDouble(), p2.y.toDouble(),
                    p3.x.toDouble(), p3.y.toDouble(), p4.x.toDouble(), p4.y.toDouble()
                )
            ) {
                if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    (mapView as MapView).controller.setZoom((mapView as MapView).zoomLevelDouble)
                }
                return true
            }
        }
        return false
    }

    // classic line‑segment intersection test
    private fun segmentsIntersect(
        x1: Double, y1: Double,
        x2: Double, y2: Double,
        x3: Double, y3: Double,
        x4: Double, y4: Double
    ): Boolean {
        // A zero-length segment never counts as crossing, e.g. a tap that lands on the same pixel
        // as the last vertex.
        if ((x1 == x2 && y1 == y2) || (x3 == x4 && y3 == y4)) return false
        // nume_a/denom and nume_b/denom give the position along each segment, and both must lie in
        // [0, 1]. The sign branches check this without dividing. For (0,0)-(2,2) against
        // (0,2)-(2,0): denom = -8 and both numerators are -4, a ratio of 0.5, so they cross at
        // (1,1). Touching endpoints count as crossing.
        val denom = (x3 - x4) * (y2 - y1) - (y3 - y4) * (x2 - x1)
        val nume_a = (y3 - y4) * (x1 - x3) - (x3 - x4) * (y1 - y3)
        val nume_b = (x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)
        if (denom > 0) {
            if (nume_a < 0 || nume_a > denom) return false
            if (nume_b < 0 || nume_b > denom) return false
        } else if (denom < 0) {
            if (nume_a > 0 || nume_a < denom) return false
            if (nume_b > 0 || nume_b < denom) return false
        }
        // Parallel segments only intersect if they are collinear and their ranges overlap on both
        // axes. Exact equality works because the coordinates come from integer pixels.
        if (denom == 0.0) {
            // Zero signed area means point 3 lies on the line through points 1 and 2.
            val collinear = (y2 - y3) * x1 + (y3 - y1) * x2 + (y1 - y2) * x3 == 0.0
            if (collinear && (x1 in x3..x4 || x1 in x4..x3 || x2 in x3..x4 || x2 in x4..x3 ||
                        x3 in x1..x2 || x3 in x2..x1)
            ) {
                return y1 in y3..y4 || y1 in y4..y3 || y2 in y3..y4 || y2 in y4..y3 ||
                        y3 in y1..y2 || y3 in y2..y1
            }
            return false
        }
        return true
    }

    // ---------------------------------------------------------------------
    // Drawing helpers (removal / styling)
    // ---------------------------------------------------------------------

    private fun removeOverlay(overlay: Any) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (overlay as GoogleMarker).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (mapView as MapView).overlayManager.remove(overlay as OsmMarker)
            (mapView as MapView).controller.setZoom((mapView as MapView).zoomLevelDouble)
        }
    }

    private fun removeShape(shape: Any) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (shape as GooglePolygon).remove()
            MapProvider.MAP_PROVIDER_OSM -> {
                (shape as OsmPolygon).setPoints(ArrayList())
                (mapView as MapView).overlayManager.remove(shape)
            }
            else -> {}
        }
    }

    private fun setFillColor(shape: Any, color: String) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (shape as GooglePolygon).fillColor = Color.parseColor(color)
            MapProvider.MAP_PROVIDER_OSM -> {
                (shape as OsmPolygon).fillPaint.color = Color.parseColor(color)
                (mapView as MapView).invalidate()
            }
            else -> {}
        }
    }

    private fun setStrokeColor(shape: Any, color: String) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (shape as GooglePolygon).strokeColor = Color.parseColor(color)
            MapProvider.MAP_PROVIDER_OSM -> {
                (shape as OsmPolygon).outlinePaint.color = Color.parseColor(color)
                (mapView as MapView).invalidate()
            }
            else -> {}
        }
    }

    fun getPoints(): ArrayList<LatLng> = getLatLngs()

    fun getShape(): Any? = shape

    /**
     * Returns a new list on every call. osmdroid GeoPoints are converted, so callers always get
     * LatLng.
     */
    fun getLatLngs(): ArrayList<LatLng> {
        val latLngs = arrayListOf<LatLng>()
        points!!.forEach { latLngs.add(toLatLng(it)) }
        return latLngs
    }

    /** Undoes the last drawn vertex */
    fun undoLastPoint() {
        if (vertices!!.size > 0) {
            // The last marker belongs to the last vertex because the lists are kept in step.
            val marker = markers!![markers!!.size - 1]
            removeOverlay(marker)
            markers!!.remove(marker)
            vertices!!.removeAt(vertices!!.size - 1)
            points!!.removeAt(points!!.size - 1)
            // When the final vertex is removed there is no redraw, so only the listener is told.
            if (vertices!!.size > 0) redraw(vertices!!)
            listener?.onPointsChanged(vertices)
        }
    }

    /** Clears all vertex markers, shape and data */
    fun clearPoints() {
        // The lists are cleared in place, so the listener receives the same, now empty, list
        // object.
        if (vertices != null && vertices!!.size > 0) vertices!!.clear()
        shape?.let { removeShape(it) }
        points?.clear()
        if (markers != null && markers!!.size > 0) {
            markers!!.forEach { removeOverlay(it) }
            markers!!.clear()
        }
        listener?.onPointsChanged(vertices)
    }

    fun setListener(listener: PointsListener) {
        this.listener = listener
    }

    /**
     * Adds a point either by manual input ([isManualInput] == true) or by tap.
     *
     * A tapped point whose new edge would cross an existing edge is rejected and the
     * current colors are reapplied, again after a short delay.
     */
    fun addPoint(latLng: Any, isManualInput: Boolean) {
        if (isManualInput) {
            appendVertex(latLng)
        } else {
            // Only tapped points are checked for self-crossing. Manual input is always appended.
            // At least 3 points are needed before any earlier edge exists to test against.
            if (points!!.size > 2 && isNearEdge(latLng, points!!)) {
                setColors(fillColor, strokeColor)
                val ref = this
                // The colors are applied again after 2000 ms on the main looper, using the values
                // held by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    ref.setColors(ref.fillColor, ref.strokeColor)
                }, 2000)
                return
            }
            appendVertex(latLng)
        }
    }

    /** Public helper to update polygon colors on the fly */
    fun setColors(fillColor: String, strokeColor: String) {
        // Stored first so that later redraws through drawShape use the new colors even before a
        // shape exists.
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        shape?.let {
            setFillColor(it, fillColor)
            setStrokeColor(it, strokeColor)
        }
    }

    /** Listener interface for point modifications */
    interface PointsListener {
        fun onPointsChanged(vertices: List<Any>?)
    }
}
