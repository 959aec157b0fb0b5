/*
 * Draws an editable four-cornered geofence on either a Google map or an osmdroid MapView, chosen
 * by mapProvider, and keeps each map object as Any so helpers cast it to the provider's type.
 * draw() builds the corner points, taken from the caller or placed on a circle around a center,
 * then the polygon, a center marker and four corner markers, and frames the camera on them.
 * Dragging a corner goes through onMarkerDragged to adjustCornerMarkers, which realigns its two
 * neighbours; dragging the center shifts all four corners by one offset. points, markers and
 * cornerMarkerA–D share one index order, and draw() must run before drag, rotation or visibility
 * calls.
 */
package app.geofence

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewTreeObserver
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.osmdroid.views.overlay.Marker.OnMarkerDragListener
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import model.point.LabeledPoint
import org.osmdroid.views.MapView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import welratec.trakzee.extra.MapProvider
import kotlin.math.cos
import kotlin.math.sin

class CircleGeofence : OnMarkerDragListener {

    /**
     * Holds a Google Polygon or an osmdroid Polygon, matching mapProvider. It is null before
     * draw() and after clear(), and draw() does nothing while it is set, so clear() must run
     * before a redraw.
     */
    private var polygon: Any? = null
    /**
     * Reference point for center drags: onMarkerDragged subtracts it from the dragged center
     * marker's position to get the offset, then stores the new position, so each drag event moves
     * the corners only by the change since the previous event.
     */
    private var centerPosition: LatLng? = null
    private var pointsListener: PointsListener? = null
    /**
     * Both colour strings go through Color.parseColor whenever the polygon is built or recoloured,
     * so they must be in a form it accepts, such as #RRGGBB or #AARRGGBB; otherwise it throws
     * IllegalArgumentException.
     */
    private var strokeColor: String = "#3388ff"
    private var fillColor: String = "#803388ff"
    private var centerMarker: Any? = null
    /**
     * For a shape built around a center, A, B, C and D land at the south-west, north-west,
     * north-east and south-east corners and mirror points[0] to points[3]; adjustCornerMarkers and
     * updateMarkerRotations treat A–C and B–D as the diagonals.
     */
    private var cornerMarkerA: Any? = null
    private var cornerMarkerB: Any? = null
    private var cornerMarkerC: Any? = null
    private var cornerMarkerD: Any? = null
    private var mapView: MapView? = null
    /**
     * Only the four corner markers, added in draw() as A, B, C, D; the center-drag loop writes
     * points[index] in this list's order, so the two must stay aligned. The center marker is kept
     * out of it.
     */
    private var markers: ArrayList<Any> = ArrayList()
    /**
     * The live corner list: draw() may adopt the caller's own list, getPoints() and the listener
     * hand out this same list, and drags overwrite entries 0 to 3 in place.
     */
    private var points: ArrayList<LatLng> = ArrayList()
    private var centerMarkerDrawable: Drawable? = null
    private var edgeMarkerDrawable: Drawable? = null
    /**
     * Set by both constructors and tested on every map call; any value other than
     * MAP_PROVIDER_GOOGLE sends createMarker and createPolygon down the osmdroid path, while the
     * remove, rotate and enable helpers act only for the two named providers.
     */
    private lateinit var mapProvider: MapProvider
    private var googleMap: GoogleMap? = null
    private var centerMarkerBitmap: BitmapDescriptor? = null
    private var edgeMarkerBitmap: BitmapDescriptor? = null
    /**
     * Google markers are added through this collection; createMarker returns null when it is null,
     * which makes draw()'s markers.add(...!!) throw.
     */
    private var markerCollection: MarkerManager.Collection? = null

    /**
     * Sets up drawing on an osmdroid MapView. mapProvider must name the osmdroid provider, since
     * googleMap stays null and the Google branches dereference it with !!.
     */
    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        edgeMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.mapView = mapView
        this.centerMarkerDrawable = centerMarkerDrawable
        this.edgeMarkerDrawable = edgeMarkerDrawable
        this.mapProvider = mapProvider
        markers = ArrayList()
        points = ArrayList()
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }

    /**
     * Sets up drawing on a GoogleMap with the collection that will own the markers; mapView stays
     * null, so mapProvider must name the Google provider.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        edgeMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: MarkerManager.Collection
    ) {
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.googleMap = googleMap
        this.centerMarkerBitmap = centerMarkerDrawable
        this.edgeMarkerBitmap = edgeMarkerDrawable
        this.mapProvider = mapProvider
        markers = ArrayList()
        points = ArrayList()
        this.centerMarkerBitmap = centerMarkerDrawable
        this.edgeMarkerBitmap = edgeMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * Returns a draggable, flat marker centred on its position: a Google Marker from
     * markerCollection, or an osmdroid Marker already added to the map's overlays. Only the icon
     * argument matching the provider is used.
     */
    private fun createMarker(
        lat: Double,
        lng: Double,
        rotation: Float,
        markerDrawable: Drawable?,
        markerDrawableBitMap: BitmapDescriptor?
    ): Any? {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return markerCollection?.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .icon(markerDrawableBitMap)
                    .draggable(true)
                    .rotation(rotation)
                    .anchor(.5f, .5f)
                    .flat(true)
            )
        } else {
            // The angle is stored as 360 minus the requested value, the same conversion
            // updateMarkerRotations applies to osmdroid headings. Only these osmdroid markers get
            // this class as drag listener; Google markers get none here.
            return org.osmdroid.views.overlay.Marker(mapView).apply {
                setPosition(GeoPoint(lat, lng))
                setDraggable(true)
                setFlat(true)
                setRotation(360 - rotation)
                setInfoWindow(null)
                setIcon(markerDrawable)
                setPanToView(true)
                setAnchor(0.5f, 0.5f)
                setOnMarkerDragListener(this@CircleGeofence)
                mapView!!.overlays.add(this)
            }
        }
    }

    /**
     * Builds the filled outline through every given point in order with a 10-pixel stroke, adds it
     * to the map and returns it.
     */
    private fun createPolygon(pointList: ArrayList<LatLng>): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return googleMap!!.addPolygon(
                PolygonOptions()
                    .fillColor(Color.parseColor(fillColor))
                    .strokeColor(Color.parseColor(strokeColor))
                    .strokeWidth(10.0f)
                    .strokeJointType(0)
                    .addAll(pointList)
            )
        } else {
            return org.osmdroid.views.overlay.Polygon(mapView).apply {
                fillPaint.color = Color.parseColor(this@CircleGeofence.fillColor)
                outlinePaint.color = Color.parseColor(this@CircleGeofence.strokeColor)
                outlinePaint.strokeWidth = 10.0f
                setInfoWindow(null)
                setPoints(toGeoPoints(pointList))
                mapView!!.overlays.add(this)
            }
        }
    }

    // Moves the opposite and mate corners so the shape stays a rectangle after one corner was dragged.
    private fun adjustCornerMarkers(source: Any, mate: Any, opposite: Any) {
        // The opposite corner takes the source's latitude and keeps its longitude; the mate keeps
        // its latitude and takes the source's longitude; the diagonal corner stays put. Example: A
        // dragged to (10.0, 20.0) with B at (10.5, 19.9) and D at (10.1, 20.4) moves D to (10.0,
        // 20.4) and B to (10.5, 20.0), so the sides follow latitude and longitude lines.
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (opposite as com.google.android.gms.maps.model.Marker)
                .setPosition(
                    LatLng(
                        (source as com.google.android.gms.maps.model.Marker).position.latitude,
                        opposite.position.n
                    )
                )
            (mate as com.google.android.gms.maps.model.Marker).setPosition(
                LatLng(
                    mate.position.m,
                    source.position.n
                )
            )
            // Reading all four marker positions back, rather than patching two entries, keeps
            // points in A–D order whichever corner moved.
            points[0] = (cornerMarkerA as com.google.android.gms.maps.model.Marker).position
            points[1] = (cornerMarkerB as com.google.android.gms.maps.model.Marker).position
            points[2] = (cornerMarkerC as com.google.android.gms.maps.model.Marker).position
            points[3] = (cornerMarkerD as com.google.android.gms.maps.model.Marker).position
            // The center is the plain mean of the corners, e.g. (10.0, 20.0), (10.5, 20.0), (10.5,
            // 20.4), (10.0, 20.4) give (10.25, 20.2); moving the center marker there makes the
            // next center drag measure its offset from this point.
            centerPosition = computeCenter(points)
            (centerMarker as com.google.android.gms.maps.model.Marker).setPosition(centerPosition!!)
            (polygon as com.google.android.gms.maps.model.Polygon).setPoints(points)
            (polygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(fillColor))
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (opposite as org.osmdroid.views.overlay.Marker)
                .setPosition(
                    GeoPoint(
                        (source as org.osmdroid.views.overlay.Marker).position.latitude,
                        opposite.position.a()
                    )
                )
            (mate as org.osmdroid.views.overlay.Marker).setPosition(
                GeoPoint(
                    mate.position.d(),
                    source.position.a()
                )
            )
            // The osmdroid polygon is emptied and taken out of the overlays, then refilled and
            // added back at the end of the list, where onMarkerDragged later stacks the markers
            // after it.
            polygon?.let {
                (it as org.osmdroid.views.overlay.Polygon).setPoints(arrayListOf())
                removePolygon(it)
            }

            points[0] =
                LatLng((cornerMarkerA as org.osmdroid.views.overlay.Marker).position.latitude,
                    (cornerMarkerA as org.osmdroid.views.overlay.Marker).position.longitude)
            points[1] =
                LatLng((cornerMarkerB as org.osmdroid.views.overlay.Marker).position.latitude,
                    (cornerMarkerB as org.osmdroid.views.overlay.Marker).position.longitude)
            points[2] =
                LatLng((cornerMarkerC as org.osmdroid.views.overlay.Marker).position.latitude,
                    (cornerMarkerC as org.osmdroid.views.overlay.Marker).position.longitude)
            points[3] =
                LatLng((cornerMarkerD as org.osmdroid.views.overlay.Marker).position.latitude,
                    (cornerMarkerD as org.osmdroid.views.overlay.Marker).position.longitude)
            (polygon as org.osmdroid.views.overlay.Polygon).setPoints(toGeoPoints(points))
            (polygon as org.osmdroid.views.overlay.Polygon).fillPaint.color = Color.parseColor(fillColor)
            centerPosition = computeCenter(points)
            (centerMarker as org.osmdroid.views.overlay.Marker).setPosition(GeoPoint(centerPosition!!.latitude, centerPosition!!.longitude))
            mapView!!.overlays.add(polygon as org.osmdroid.views.overlay.Polygon?)
        }
        // Each corner is turned to face its diagonal partner at its new position.
        updateMarkerRotations()
        centerPosition = computeCenter(points)
    }

    /**
     * Averages latitudes and longitudes separately. An empty list divides by zero and yields NaN
     * for both rather than throwing.
     */
    private fun computeCenter(pointList: List<LatLng>): LatLng {
        val count = pointList.size
        var sumLatitude = 0.0
        var sumLongitude = 0.0
        for (point in pointList) {
            sumLatitude += point.latitude
            sumLongitude += point.longitude
        }
        return LatLng(sumLatitude / count, sumLongitude / count)
    }

    /**
     * Copies each LatLng into a new GeoPoint, in order, for osmdroid's setPoints.
     */
    private fun toGeoPoints(pointList: ArrayList<LatLng>): ArrayList<GeoPoint> {
        val geoPoints = ArrayList<GeoPoint>()
        for (point in pointList) {
            geoPoints.add(GeoPoint(point.latitude, point.longitude))
        }
        return geoPoints
    }

    /**
     * Converts an osmdroid marker's position to a LatLng for SphericalUtil and points.
     */
    private fun markerPosition(marker: org.osmdroid.views.overlay.Marker): LatLng {
        return LatLng(marker.position.d(), marker.position.a())
    }

    // Walks a circle around the center and keeps the points at 45, 135, 225 and 315 degrees.
    private fun buildCirclePoints(center: GeoPoint): ArrayList<LatLng> {
        // Latitude offset is sin(theta)·radius and longitude offset cos(theta)·latRadius, where
        // latRadius divides by cos(latitude) so the east-west spread matches the north-south one
        // on the ground; at latitude 60, cos is 0.5 and the longitude offset doubles. The kept
        // corners sit at about ±0.7071·radius in latitude, forming a square on the ground rather
        // than in degrees.
        val pointList = ArrayList<LatLng>()
        val radius = 180 / 3.14159 * 0.00031354351200087795
        val degreesToRadians = 3.14159 / 180
        val latRadius = radius / cos(center.latitude * degreesToRadians)
        // i runs 0 to 360 inclusive; the filter keeps 45, 135, 225 and 315 in that order, which
        // lie north-east, north-west, south-west and south-east of the center, and draw() reads
        // them by index 0 to 3.
        for (i in 0..360) {
            val theta = i * degreesToRadians
            val lat = center.latitude + sin(theta) * radius
            val lng = cos(theta) * latRadius + center.longitude
            val point = LatLng(lat, lng)
            if (i % 45 == 0 && i != 0 && i != 90 && i != 180 && i != 270 && i != 360) {
                pointList.add(point)
            }
        }
        return pointList
    }

    /**
     * Google markers are removed from the map; osmdroid markers are only dropped from the overlay
     * list.
     */
    private fun removeMarker(marker: Any) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (marker as com.google.android.gms.maps.model.Marker).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            mapView!!.overlays.remove(marker)
        }
    }

    private fun removePolygon(polygon: Any) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            mapView!!.overlays.remove(polygon)
        }
    }

    /**
     * Turns each corner to face its diagonal partner (A with C, B with D) using
     * SphericalUtil.computeHeading, which gives degrees clockwise from north in [-180, 180).
     * Google takes the heading directly; osmdroid gets 360 minus it, so 45 becomes 315 and -135
     * becomes 495. All four corners must exist, since a null field fails its cast.
     */
    private fun updateMarkerRotations() {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (cornerMarkerA as com.google.android.gms.maps.model.Marker)
                .setRotation(
                    SphericalUtil.computeHeading(
                        (cornerMarkerA as com.google.android.gms.maps.model.Marker).position,
                        (cornerMarkerC as com.google.android.gms.maps.model.Marker).position
                    ).toFloat()
                )
            (cornerMarkerC as com.google.android.gms.maps.model.Marker)
                .setRotation(
                    SphericalUtil.computeHeading(
                        (cornerMarkerC as com.google.android.gms.maps.model.Marker).position,
                        (cornerMarkerA as com.google.android.gms.maps.model.Marker).position
                    ).toFloat()
                )
            (cornerMarkerB as com.google.android.gms.maps.model.Marker)
                .setRotation(
                    SphericalUtil.computeHeading(
                        (cornerMarkerB as com.google.android.gms.maps.model.Marker).position,
                        (cornerMarkerD as com.google.android.gms.maps.model.Marker).position
                    ).toFloat()
                )
            (cornerMarkerD as com.google.android.gms.maps.model.Marker)
                .setRotation(
                    SphericalUtil.computeHeading(
                        (cornerMarkerD as com.google.android.gms.maps.model.Marker).position,
                        (cornerMarkerB as com.google.android.gms.maps.model.Marker).position
                    ).toFloat()
                )
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (cornerMarkerA as org.osmdroid.views.overlay.Marker)
                .setRotation(
                    360f - SphericalUtil.computeHeading(
                        markerPosition((cornerMarkerA as org.osmdroid.views.overlay.Marker)),
                        markerPosition((cornerMarkerC as org.osmdroid.views.overlay.Marker))
                    ).toFloat()
                )
            (cornerMarkerC as org.osmdroid.views.overlay.Marker)
                .setRotation(
                    360f - SphericalUtil.computeHeading(
                        markerPosition(cornerMarkerC as org.osmdroid.views.overlay.Marker),
                        markerPosition((cornerMarkerA as org.osmdroid.views.overlay.Marker))
                    ).toFloat()
                )
            (cornerMarkerB as org.osmdroid.views.overlay.Marker)
                .setRotation(
                    360f - SphericalUtil.computeHeading(
                        markerPosition(cornerMarkerB as org.osmdroid.views.overlay.Marker),
                        markerPosition((cornerMarkerD as org.osmdroid.views.overlay.Marker))
                    ).toFloat()
                )
            (cornerMarkerD as org.osmdroid.views.overlay.Marker)
                .setRotation(
                    360f - SphericalUtil.computeHeading(
                        markerPosition(cornerMarkerD as org.osmdroid.views.overlay.Marker),
                        markerPosition((cornerMarkerB as org.osmdroid.views.overlay.Marker))
                    ).toFloat()
                )
        }
    }

    /**
     * Locks or unlocks dragging for one marker; setVisible uses it on the four corners.
     */
    private fun setMarkerEnabled(marker: Any, enabled: Boolean) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (marker as com.google.android.gms.maps.model.Marker).isDraggable = enabled
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (marker as org.osmdroid.views.overlay.Marker).isDraggable = enabled
        }
    }

    /**
     * All three drag callbacks run the full update, so the shape and points follow every move
     * event, not only the release. A null marker throws at the !!.
     */
    override fun onMarkerDrag(marker: org.osmdroid.views.overlay.Marker?) {
        onMarkerDragged(marker!!)
    }

    override fun onMarkerDragEnd(marker: org.osmdroid.views.overlay.Marker?) {
        onMarkerDragged(marker!!)
    }

    override fun onMarkerDragStart(marker: org.osmdroid.views.overlay.Marker?) {
        onMarkerDragged(marker!!)
    }

    /**
     * Frames the camera on the given points with 150 pixels of padding. On Google the move happens
     * at once, and LatLngBounds.Builder.build() throws IllegalStateException when data is empty.
     * On osmdroid the zoom runs on the next global layout pass, and the listener removes itself so
     * it fires only once.
     */
    fun zoomToBounds(data: ArrayList<LatLng>, animate: Boolean) {
        val builder = LatLngBounds.Builder()
        val geoList = ArrayList<LabeledPoint>()
        for (point in data) {
            builder.include(point)
            geoList.add(LabeledPoint(point.latitude, point.longitude))
        }
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (animate) {
                googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            } else {
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            }
        } else {
            // The try covers only registering the listener; an exception thrown later inside
            // onGlobalLayout is not caught here.
            try {
                mapView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mapView?.zoomToBoundingBox(
                            BoundingBox.fromGeoPoints(geoList),
                            animate,
                            150
                        )
                        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            } catch (e: Exception) {
                Log.e("error", e.message ?: "")
            }
        }
    }

    /**
     * Returns the live list, not a copy; writes to it change what the next drag reads and
     * overwrites.
     */
    fun getPoints(): ArrayList<LatLng> {
        return points
    }

    /**
     * Hands out the same list as getPoints().
     */
    fun getPointsList(): ArrayList<LatLng> {
        return points
    }

    fun onMarkerDragged(marker: Any) {
        // Markers are matched with ==. A center drag moves all four corners by the offset between
        // the center marker's new position and centerPosition. Example: centerPosition (10.25,
        // 20.2) and marker now at (10.30, 20.1) give an offset of (+0.05, -0.1), so a corner at
        // (10.0, 20.0) goes to (10.05, 19.9).
        if (marker == centerMarker) {
            var index = 0
            if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                val deltaLatitude =
                    (marker as org.osmdroid.views.overlay.Marker).position.latitude - centerPosition!!.latitude
                val deltaLongitude =
                    marker.position.a() - centerPosition!!.longitude
                val geoList = ArrayList<GeoPoint>((polygon as org.osmdroid.views.overlay.Polygon).actualPoints.size)
                if (polygon != null) {
                    geoList.clear()
                    polygon?.let { removePolygon(it) }
                }
                // Walks the corners in markers order, so points[index] receives each corner's new
                // position at the index draw() gave it.
                for (a in markers) {
                    (a as org.osmdroid.views.overlay.Marker)
                    val position = a.position
                    val movedPosition = GeoPoint(
                        position.d() + deltaLatitude,
                        position.a() + deltaLongitude
                    )
                    a.position = movedPosition
                    geoList.add(movedPosition)
                    points[index] = markerPosition(a)
                    index++
                }
                (polygon as org.osmdroid.views.overlay.Polygon).setPoints(geoList)
                // Storing the marker's own position makes the next drag event's offset relative to
                // this event, not to the start of the drag.
                centerPosition = LatLng(
                    (centerMarker as org.osmdroid.views.overlay.Marker).position.latitude,
                    (centerMarker as org.osmdroid.views.overlay.Marker).position.longitude
                )
                mapView!!.overlays.add(polygon as org.osmdroid.views.overlay.Polygon?)
            } else if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                // On Google a center drag first hides the fill and locks the corners through
                // setVisible(false); nothing in this method turns them back on, so they stay that
                // way until setVisible(true) is called.
                setVisible(false)
                val deltaLatitude =
                    (marker as com.google.android.gms.maps.model.Marker).position.latitude - centerPosition!!.latitude
                val deltaLongitude =
                    marker.position.n - centerPosition!!.longitude
                val geoList = ArrayList<LatLng>((polygon as com.google.android.gms.maps.model.Polygon).points.size)
                for (a in markers) {
                    (a as com.google.android.gms.maps.model.Marker)
                    val position = a.position
                    val movedPosition = LatLng(
                        position.m + deltaLatitude,
                        position.n + deltaLongitude
                    )
                    a.setPosition(movedPosition)
                    geoList.add(movedPosition)
                    points[index] = movedPosition
                    // Logs each moved index under the tag "points" at error level.
                    Log.e("points", index.toString() + "\t" + (cornerMarkerA as com.google.android.gms.maps.model.Marker).position)
                    index++
                }
                (polygon as com.google.android.gms.maps.model.Polygon).setPoints(geoList)
                centerPosition = LatLng(
                    (centerMarker as com.google.android.gms.maps.model.Marker).position.latitude,
                    (centerMarker as com.google.android.gms.maps.model.Marker).position.longitude
                )
            }
        } else {
            // Each corner passes its two neighbours: the second argument takes its longitude, the
            // third its latitude. A marker that is none of the five moves nothing, but on osmdroid
            // the re-stacking and listener call below still run.
            if (marker == cornerMarkerD) {
                adjustCornerMarkers(cornerMarkerD!!, cornerMarkerC!!, cornerMarkerA!!)
            } else if (marker == cornerMarkerA) {
                adjustCornerMarkers(cornerMarkerA!!, cornerMarkerB!!, cornerMarkerD!!)
            } else if (marker == cornerMarkerB) {
                adjustCornerMarkers(cornerMarkerB!!, cornerMarkerA!!, cornerMarkerC!!)
            } else if (marker == cornerMarkerC) {
                adjustCornerMarkers(cornerMarkerC!!, cornerMarkerD!!, cornerMarkerB!!)
            }
        }
        // Only on osmdroid: removing and re-adding the five markers places them after the re-added
        // polygon in the overlay list, so they are drawn above it; then the listener receives the
        // live points list. Google drags never call the listener.
        if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            cornerMarkerA?.let { removeMarker(it) }
            cornerMarkerB?.let { removeMarker(it) }
            cornerMarkerC?.let { removeMarker(it) }
            cornerMarkerD?.let { removeMarker(it) }
            centerMarker?.let { removeMarker(it) }
            mapView!!.overlays.add(cornerMarkerA as org.osmdroid.views.overlay.Marker?)
            mapView!!.overlays.add(cornerMarkerB as org.osmdroid.views.overlay.Marker?)
            mapView!!.overlays.add(cornerMarkerC as org.osmdroid.views.overlay.Marker?)
            mapView!!.overlays.add(cornerMarkerD as org.osmdroid.views.overlay.Marker?)
            mapView!!.overlays.add(centerMarker as org.osmdroid.views.overlay.Marker?)
            pointsListener?.onPointsChanged(points)
        }
    }

    /**
     * Setting polygon to null is what lets draw() run again. The center marker is removed only
     * when corner markers were present. If points is the list the caller passed to draw(), that
     * list is emptied too.
     */
    fun clear() {
        polygon?.let {
            removePolygon(it)
            polygon = null
        }
        if (markers.size > 0) {
            for (marker in markers) {
                removeMarker(marker)
            }
            markers.clear()
            centerMarker?.let { removeMarker(it) }
        }
        points.clear()
    }

    /**
     * The colour is stored before parsing, so a string Color.parseColor rejects stays stored and
     * throws again on the next build; null throws at the !!. With a polygon present it applies at
     * once, invalidating the osmdroid view to repaint. setVisible hides the fill through this
     * method.
     */
    fun setFillColor(color: String?) {
        fillColor = color!!
        polygon?.let {
            if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as org.osmdroid.views.overlay.Polygon).fillPaint.color = Color.parseColor(color)
                mapView!!.invalidate()
            } else if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (polygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(color))
            }
        }
    }

    /**
     * Passing null stops notifications.
     */
    fun setPointsListener(listener: PointsListener?) {
        pointsListener = listener
    }

    /**
     * Does nothing while a polygon exists. customPoints wins: the list itself becomes points and
     * its mean replaces customCenter. Otherwise a square is built around customCenter; with
     * neither, points stays empty and the points[0] read below throws IndexOutOfBoundsException. A
     * custom list needs at least four entries, and only the first four get markers.
     */
    fun draw(customCenter: LatLng?, customPoints: ArrayList<LatLng>?, visible: Boolean) {
        var center = customCenter
        if (polygon == null) {
            if (customPoints != null) {
                points = customPoints
                center = computeCenter(customPoints)
            } else {
                points = ArrayList()
                if (center != null) {
                    // Circle entries 2, 1, 0, 3 (south-west, north-west, north-east, south-east)
                    // become points[0] to points[3], so the list walks round the square without
                    // crossing and the corners get the layout noted at the fields.
                    val circlePointList = buildCirclePoints(GeoPoint(center.m, center.n))
                    points.add(
                        circlePointList[2]
                    )
                    points.add(
                        circlePointList[1]
                    )
                    points.add(
                        circlePointList[0]
                    )
                    points.add(
                        circlePointList[3]
                    )
                }
            }
            this.polygon = createPolygon(points)
            if (center != null) {
                centerMarker = createMarker(
                    center.m,
                    center.n,
                    0.0f,
                    centerMarkerDrawable,
                    centerMarkerBitmap
                )
            }
            // These starting angles are replaced by updateMarkerRotations once all four corners
            // exist.
            cornerMarkerA = createMarker(
                points[0].m,
                points[0].n,
                45.0f,
                edgeMarkerDrawable,
                edgeMarkerBitmap
            )
            markers.add(cornerMarkerA!!)
            cornerMarkerB = createMarker(
                points[1].m,
                points[1].n,
                315.0f,
                edgeMarkerDrawable,
                edgeMarkerBitmap
            )
            markers.add(cornerMarkerB!!)
            cornerMarkerC = createMarker(
                points[2].m,
                points[2].n,
                225.0f,
                edgeMarkerDrawable,
                edgeMarkerBitmap
            )
            markers.add(cornerMarkerC!!)
            cornerMarkerD = createMarker(
                points[3].m,
                points[3].n,
                135.0f,
                edgeMarkerDrawable,
                edgeMarkerBitmap
            )
            markers.add(cornerMarkerD!!)
            centerPosition = center
            updateMarkerRotations()
            // visible true moves the camera at once; false animates the move.
            if (visible) {
                zoomToBounds(points, false)
            } else {
                zoomToBounds(points, true)
            }
        }
    }

    /**
     * Stores both colours and, if a polygon exists, applies both; unlike the single setters, the
     * parameters cannot be null.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        polygon?.let {
            if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as org.osmdroid.views.overlay.Polygon).fillPaint.color = Color.parseColor(fillColor)
                (polygon as org.osmdroid.views.overlay.Polygon).outlinePaint.color = Color.parseColor(strokeColor)
                (mapView as MapView).invalidate()
            } else if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (polygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(fillColor))
                (polygon as com.google.android.gms.maps.model.Polygon).setStrokeColor(Color.parseColor(strokeColor))
            }
        }
    }

    /**
     * Same pattern as setFillColor for the outline; setVisible never changes the stroke.
     */
    fun setStrokeColor(color: String?) {
        strokeColor = color!!
        polygon?.let {
            if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as org.osmdroid.views.overlay.Polygon).outlinePaint.color = Color.parseColor(color)
                mapView!!.invalidate()
            } else if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (polygon as com.google.android.gms.maps.model.Polygon).setStrokeColor(Color.parseColor(color))
            }
        }

    }

    /**
     * Does nothing before draw(). The fill is hidden by routing "#00000000" (fully transparent)
     * through setFillColor; the stored fillColor is kept for showing again. The stroke and the center marker
     * are untouched.
     */
    fun setVisible(visible: Boolean) {
        polygon?.let {
            val shownFillColor = fillColor
            setFillColor(if (visible) fillColor else "#00000000")
            fillColor = shownFillColor
            // draw() sets polygon and the four corners in the same pass, so a non-null polygon
            // means these !! reads have values.
            setMarkerEnabled(cornerMarkerA!!, visible)
            setMarkerEnabled(cornerMarkerB!!, visible)
            setMarkerEnabled(cornerMarkerC!!, visible)
            setMarkerEnabled(cornerMarkerD!!, visible)
        }
    }

    /**
     * Receives the live points list after an osmdroid drag update; neither draw() nor the Google
     * drag path calls it.
     */
    interface PointsListener {
        fun onPointsChanged(points: ArrayList<LatLng>)
    }

}

// The LatLng and GeoPoint members under the names the drawing code uses.
private val LatLng.m get() = latitude
private val LatLng.n get() = longitude
/**
 * The GeoPoint readers are functions, called with (), while the LatLng ones are properties.
 */
private fun GeoPoint.d() = latitude
private fun GeoPoint.a() = longitude
