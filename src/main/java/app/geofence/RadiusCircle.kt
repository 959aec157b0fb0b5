/*
 * Draws an editable geofence circle on either an osmdroid MapView or a GoogleMap, chosen by the
 * MapProvider given to the constructor, and keeps a centre marker and a radius handle in step with
 * it. Untyped fields hold the map, shape and markers for that provider, and each operation
 * branches on mapProvider and casts them, so the constructor used must match the provider.
 * showCircle creates the shape and both markers and frames the camera. Drags then flow into
 * onMarkerMoved, which either moves everything with the centre or turns the handle's distance into
 * a new radius through setRadius. clear removes all three so showCircle can draw again.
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
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import model.point.LabeledPoint
import org.osmdroid.views.MapView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import welratec.trakzee.extra.MapProvider
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Implements the osmdroid drag listener itself, so every OSM marker made by addMarker reports its
 * drags back to this object.
 */
class RadiusCircle : Marker.OnMarkerDragListener {

    private var centerLat = 0.0
    private var centerLng = 0.0
    /**
     * Stored in metres. showCircle multiplies its kilometre argument by 1000 before storing it,
     * and onMarkerMoved never lets a dragged radius go below 1000.
     */
    private var radius = 5000.0  // in meters

    /**
     * Holds an osmdroid Polygon or a Google Circle, depending on mapProvider. Null means nothing
     * is drawn, and that is the only state in which showCircle draws.
     */
    private var circleShape: Any? = null
    private var markerCollection: MarkerManager.Collection? = null
    /**
     * Colour strings are parsed with Color.parseColor each time they are applied, so they must be
     * #RRGGBB or #AARRGGBB. The default fill's alpha byte of 80 hex (128 of 255) makes it about
     * half transparent.
     */
    private var strokeColor = "#3388ff"
    private var fillColor = "#803388ff"
    private var centerMarker: Any? = null
    private var radiusMarker: Any? = null
    /**
     * Holds the MapView or GoogleMap given to the constructor. Every use casts it to the type that
     * mapProvider implies.
     */
    private var mapView: Any? = null
    private var mapProvider: MapProvider? = null
    private var circleChangeListener: CircleChangeListener? = null
    /**
     * A Drawable for OSM or a BitmapDescriptor for Google. addMarker casts it to match the
     * provider, so a mismatch with mapProvider throws ClassCastException.
     */
    private var markerIcon: Any? = null


    /**
     * Receives the new centre after onMarkerMoved handles a centre-marker drag on OSM.
     */
    fun interface CircleChangeListener {
        fun onCenterChanged(latLng: LatLng)
    }

    /**
     * Sets up the osmdroid variant. Nothing is drawn until showCircle is called, and the context
     * argument is not stored.
     */
    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.mapView = mapView
        this.mapProvider = mapProvider
        this.markerIcon = centerMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }

    /**
     * Sets up the Google Maps variant. Markers are added through the given MarkerManager
     * collection rather than directly on the map.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: MarkerManager.Collection
    ) {
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        mapView = googleMap
        this.mapProvider = mapProvider
        this.markerIcon = centerMarkerDrawable ?: BitmapDescriptorFactory.defaultMarker()
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * Creates the shape on the map and returns it as Any for circleShape; radius is in metres. OSM
     * and any other provider value get a Polygon whose vertices approximate the circle, and Google
     * gets a native Circle.
     */
    private fun drawCircle(radius: Double, lat: Double, lng: Double): Any {
        return when (mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> {
                val circle = Polygon(mapView as MapView)
                circle.setPoints(Polygon.pointsAsCircle(GeoPoint(lat, lng), radius))
                circle.fillPaint.color = Color.parseColor(fillColor)
                circle.outlinePaint.color = Color.parseColor(strokeColor)
                // A null info window keeps taps on the polygon from opening a popup.
                circle.setInfoWindow(null)
                circle.outlinePaint.strokeWidth = 10f

                // this will draw a circle at coordinates
                (mapView as MapView).overlays.add(circle)
                circle
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (mapView as GoogleMap).addCircle(
                    CircleOptions()
                        .center(LatLng(lat, lng))
                        .radius(radius)
                        .fillColor(Color.parseColor(fillColor))
                        .strokeColor(Color.parseColor(strokeColor))
                        .strokeWidth(10f)
                        .clickable(true)
                )
            }

            else -> {
                val circle = Polygon(mapView as MapView)
                circle.setPoints(Polygon.pointsAsCircle(GeoPoint(lat, lng), radius))
                circle.fillPaint.color = Color.parseColor(fillColor)
                circle.outlinePaint.color = Color.parseColor(strokeColor)
                circle.setInfoWindow(null)
                circle.outlinePaint.strokeWidth = 10f

                // this will draw a circle at coordinates
                (mapView as MapView).overlays.add(circle)
                circle
            }
        }
    }

    /**
     * Takes the shape off the map. On OSM it first empties the points of circleShape, so callers
     * that reuse the polygon afterwards must set its points again, as setRadius and onMarkerMoved
     * do.
     */
    private fun removeShape(shape: Any?) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> {
                (circleShape as Polygon).let {
                    it.points = ArrayList()
                    (mapView as MapView).overlays.remove(shape as Polygon)
                }
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (shape as Circle).remove()
            }
            else -> {}
        }
    }

    /**
     * On OSM the marker is also made non-draggable. That is why callers that put the centre marker
     * back set isDraggable to true again.
     */
    private fun removeMarker(mark: Any) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> {
                (mark as Marker).let { marker ->
                    marker.isDraggable = false
                    (mapView as MapView).overlays.remove(mark)
                }
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (mark as com.google.android.gms.maps.model.Marker).remove()
            }
            else -> {}
        }
    }

    /**
     * Each part is removed and nulled on its own, so clear works after a partial setup and
     * repeated calls do nothing. Afterwards showCircle will draw afresh.
     */
    fun clear() {
        circleShape?.let {
            removeShape(it)
            circleShape = null
        }
        centerMarker?.let {
            removeMarker(it)
            centerMarker = null
        }
        radiusMarker?.let {
            removeMarker(it)
            radiusMarker = null
        }
    }

    /**
     * Does nothing, not even storing the value, until showCircle has created the shape. On OSM the
     * same polygon is reused: it is removed, given new points around the stored centre and added
     * back. The centre marker is then moved to the end of the overlay list so it is drawn above
     * the circle.
     */
    fun setRadius(radius: Double) {
        circleShape?.let {
            this.radius = radius
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_OSM -> {
                    // Remove the old shape
                    removeShape(it)
                    (mapView as MapView).overlays.remove(it as Polygon)

                    (it as Polygon).also {
                        it.points =
                            Polygon.pointsAsCircle(GeoPoint(centerLat, centerLng), radius)
                        (mapView as MapView).overlays.add(it)
                        (centerMarker as Marker).isDraggable = true
                        (mapView as MapView).overlays.remove(centerMarker as Marker)
                        (mapView as MapView).overlays.add(centerMarker as Marker)
                    }
                }

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // Update the existing circle directly
                    (it as Circle).radius = radius
                }

                else -> {}
            }
        }
    }

    /**
     * Hiding the fill goes through setColors with a fully transparent colour, so it also replaces
     * the stored fillColor.
     */
    fun setFillVisible(fillVisible: Boolean) {
        circleShape?.let {
            if (fillVisible) {
                setColors(fillColor, strokeColor)
            } else {
                setColors("#00000000", strokeColor)
            }
        }
    }

    /**
     * Stores the colours even before a shape exists, so they apply when drawCircle runs later. OSM
     * needs an explicit invalidate to repaint, while a Google Circle redraws when its properties
     * change.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        circleShape?.let {
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_OSM -> {
                    (it as Polygon).fillPaint.color = Color.parseColor(fillColor)
                    (it as Polygon).outlinePaint.color = Color.parseColor(strokeColor)
                    (mapView as MapView).invalidate()
                }

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (it as Circle).fillColor = Color.parseColor(fillColor)
                    (it as Circle).strokeColor = Color.parseColor(strokeColor)
                }

                else -> {}
            }
        }
    }

    /**
     * Computes the great-circle destination reached from start after distanceMeters along
     * bearingDegrees (0 is north, 90 is east), using a spherical Earth of mean radius 6371009 m.
     * Example: from (0, 0) going 5000 m at bearing 0, d = 5000/6371009 ≈ 0.000785 rad, so lat2 ≈
     * 0.04497° and lon2 stays 0.
     */
    private fun destinationPoint(start: LatLng, distanceMeters: Double, bearingDegrees: Double): GeoPoint {
        val R = 6371009.0
        val brng = Math.toRadians(bearingDegrees)

        // Angular distance in radians covered along the sphere.
        val d = distanceMeters / R
        val lat1 = Math.toRadians(start.latitude)
        val lon1 = Math.toRadians(start.longitude)

        val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(brng))
        val lon2 = lon1 + atan2(
            sin(brng) * sin(d) * cos(lat1),
            cos(d) - sin(lat1) * sin(lat2)
        )

        return GeoPoint(Math.toDegrees(lat2), Math.toDegrees(lon2))
    }

    /**
     * Moves the camera so the circle of the given radius in metres, around the stored centre, fits
     * with 150 px padding. OSM builds its box from four points at radius × √2 due north, east,
     * south and west, so the framed area reaches about 1.41 radii from the centre on each side.
     * Google uses boundsAround instead.
     */
    fun fitBounds(animate: Boolean, radius: Double) {
        val center = LatLng(centerLat, centerLng)

        // Compute farthest points in 4 directions (N, E, S, W)
        val topLeft = destinationPoint(center, radius * sqrt(2.0), 0.0)   // North
        val topRight = destinationPoint(center, radius * sqrt(2.0), 90.0) // East
        val bottomRight = destinationPoint(center, radius * sqrt(2.0), 180.0) // South
        val bottomLeft = destinationPoint(center, radius * sqrt(2.0), 270.0) // West

        val points = listOf(
            LabeledPoint(topLeft.latitude, topLeft.longitude),
            LabeledPoint(topRight.latitude, topRight.longitude),
            LabeledPoint(bottomRight.latitude, bottomRight.longitude),
            LabeledPoint(bottomLeft.latitude, bottomLeft.longitude)
        )

        // Only the Google branch uses these bounds. Their corners lie radius × √2 to the
        // south-west and north-east, which is the square just enclosing the circle.
        val bounds = boundsAround(
            LatLng(centerLat, centerLng),
            radius
        )

        when (mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> {
                val boundingBox =
                    BoundingBox.fromGeoPoints(points)

                try {
                    // zoomToBoundingBox needs the view's size. Before the first layout, the zoom
                    // is deferred to a one-shot global layout listener that removes itself after
                    // it runs.
                    if ((mapView as MapView).isLaidOut) {
                        (mapView as MapView).zoomToBoundingBox(boundingBox, animate, 150)
                    } else {
                    (mapView as MapView).viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            (mapView as MapView).let { map ->
                                map.zoomToBoundingBox(
                                    boundingBox,
                                    animate,
                                    150 // Padding in pixels
                                )
                                (mapView as MapView).viewTreeObserver
                                    .removeOnGlobalLayoutListener(this)
                            }
                        }
                    })
                    }
                } catch (e: Exception) {
                    Log.e(
                        "error",
                        (e.message ?: "")
                    )
                }
            }

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (mapView as GoogleMap).let {
                    // The camera change runs from the map-loaded callback. Setting it replaces any
                    // callback set earlier on this GoogleMap.
                    it.setOnMapLoadedCallback {
                        if (!animate) {
                            it.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    bounds,
                                    150
                                )
                            )
                        } else {
                            it.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    bounds,
                                    150
                                )
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    fun getRadius(): Double {
        return radius
    }

    fun setCircleChangeListener(onCircleChange: CircleChangeListener) {
        this.circleChangeListener = onCircleChange
    }

    /**
     * Returns a GeoPoint on OSM or a LatLng on Google, read from the centre marker rather than
     * from centerLat/centerLng. With no centre marker it returns LatLng(0.0, 0.0).
     */
    fun getCenter(): Any {
        centerMarker?.let {
            return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (it as com.google.android.gms.maps.model.Marker).position
            } else {
                (it as Marker).position
            }
        }
        return LatLng(0.0, 0.0)
    }

    /**
     * Adds a marker centred on its icon and returns it as Any. Google markers are created
     * draggable, and a null markerCollection gives back a plain Any() that matches no marker. OSM
     * markers are wired to this object's drag callbacks.
     */
    fun addMarker(lat: Double, lng: Double): Any {
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            markerCollection?.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .visible(true)
                    .draggable(true)
                    .anchor(0.5f, 0.5f)
                    .icon(markerIcon as BitmapDescriptor)
                    .flat(true)
            ) ?: Any()
        } else {
            Marker(mapView as MapView).also { marker ->
                marker.position = GeoPoint(lat, lng)
                marker.setFlat(true)
                marker.setInfoWindow(null)
                marker.setPanToView(true)
                marker.setIcon(markerIcon as Drawable?)
                marker.setAnchor(0.5f, 0.5f)
                marker.setOnMarkerDragListener(this)

                (mapView as MapView).overlays.add(marker)
            }
        }
    }

    override fun onMarkerDrag(marker: Marker) {
    }

    /**
     * After a drop, the shape and markers are recomputed and the camera is re-fitted with
     * animation.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        onMarkerMoved(marker)
        fitBounds(true, radius)
    }

    /**
     * Runs the same update at drag start, so the circle catches up with the marker's position as
     * soon as dragging begins.
     */
    override fun onMarkerDragStart(marker: Marker) {
        onMarkerMoved(marker)
    }

    /**
     * Takes Any so that both OSM and Google markers can be passed. The centre marker moves the
     * circle and the radius handle with it. Any other marker is treated as the radius handle, and
     * its distance from the stored centre becomes the new radius.
     */
    fun onMarkerMoved(marker: Any) {
        if (marker == centerMarker) {
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_OSM -> {
                    // Remove the old shape
                    removeShape(circleShape)
                    // Both markers are removed, which also turns off dragging on OSM. The radius
                    // handle is then replaced by a new marker object, so references to the old one
                    // no longer point at what is on the map.
                    removeMarker(centerMarker!!)
                    removeMarker(radiusMarker!!)
                    (circleShape as Polygon).let {
                        it.points =
                            Polygon.pointsAsCircle((centerMarker as Marker).position, radius)
                        (mapView as MapView).overlays.add(it)
                        // centerLat/centerLng are updated only here, in the Google branch below
                        // and in showCircle. setRadius and fitBounds read them.
                        centerLat = (centerMarker as Marker).position.latitude
                        centerLng = (centerMarker as Marker).position.longitude
                        (centerMarker as Marker).isDraggable = true
                        (mapView as MapView).overlays.add(centerMarker as Marker)
                        // Calculate the new radius point position
                        val newRadiusPoint = destinationPoint(LatLng(centerLat, centerLng), radius, 135.0)
                        // The handle sits one radius away at bearing 135°, south-east of the
                        // centre.
                        radiusMarker = addMarker(newRadiusPoint.latitude, newRadiusPoint.longitude)
                        // Notify listener
                        circleChangeListener?.onCenterChanged(LatLng(centerLat, centerLng))
                    }
                }

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // On Google the fill is made transparent while the centre moves. The circle,
                    // the stored centre and the handle follow the marker, but no listener is
                    // notified in this branch.
                    setFillVisible(false)
                    (centerMarker as com.google.android.gms.maps.model.Marker).position.also {
                        (circleShape as Circle).center = it
                        centerLat = it.latitude
                        centerLng = it.longitude
                        val newRadiusPoint = destinationPoint(it, radius, 135.0)
                        (radiusMarker as com.google.android.gms.maps.model.Marker).position =
                            LatLng(newRadiusPoint.latitude, newRadiusPoint.longitude)
                    }
                }

                else -> {}
            }
        } else {
            val center = LatLng(centerLat, centerLng)
            val radiusPoint = if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (radiusMarker as com.google.android.gms.maps.model.Marker).position
            } else {
                (radiusMarker as Marker).position.let {
                    LatLng(it.latitude, it.longitude)
                }
            }
            // Distance is measured from the stored centre, not from the centre marker's live
            // position.
            var newRadius = SphericalUtil.computeDistanceBetween(center, radiusPoint)
            // Example: dropping the handle 600 m from the centre gives 600, which is raised to
            // 1000, and the handle is moved back out to 1000 m at bearing 135°. At 2500 m the
            // radius stays 2500 and the handle is snapped onto the 135° line.
            if (newRadius < 1000.0) {
                newRadius = 1000.0 // minimum 1 km
            }
            val newRadiusPoint = destinationPoint(LatLng(centerLat, centerLng), newRadius, 135.0)
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (radiusMarker as com.google.android.gms.maps.model.Marker).position =
                    LatLng(newRadiusPoint.latitude, newRadiusPoint.longitude)
            } else {
                (radiusMarker as Marker).position = newRadiusPoint
            }
            // setRadius redraws only when a shape exists. On OSM it also re-stacks the centre
            // marker above the circle.
            setRadius(newRadius)
        }
    }

    /**
     * radius is taken in kilometres, so 5 becomes 5000 m. Only the first call after construction
     * or clear draws anything; later calls are ignored until clear empties circleShape. The handle
     * is added before the centre marker, so on OSM the centre marker comes later in the overlay
     * list.
     */
    fun showCircle(lat: Double, lng: Double, radius: Double, noAnimation: Boolean) {
        if (circleShape == null) {
            centerLat = lat
            centerLng = lng
            this.radius = radius * 1000
            circleShape = drawCircle(this.radius, lat, lng)
            // Calculate the new radius point position
            val newRadiusPoint = destinationPoint(LatLng(lat, lng), this.radius, 135.0)
            radiusMarker = addMarker(newRadiusPoint.latitude, newRadiusPoint.longitude)
            centerMarker = addMarker(lat, lng)
            // noAnimation is inverted into fitBounds' animate flag.
            fitBounds(!noAnimation, this.radius)
        }
    }

    /** Bounds of the circle of this radius (metres) around the centre. */
    private fun boundsAround(center: LatLng, radius: Double) =
        com.google.android.gms.maps.model.LatLngBounds(
            SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 225.0),
            SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 45.0)
        )
}
