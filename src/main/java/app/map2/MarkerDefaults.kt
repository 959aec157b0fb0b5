package app.map2

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng

/**
 * addMarkerWithIcon with MapOverlayController's defaults (anchors and rotation 0), for the Kotlin map
 * screens that leave them out.
 */
fun BaseMapActivity<*>.addMarkerWithIcon(
    latLng: LatLng, image: Bitmap, anchorU: Float = 0f, anchorV: Float = 0f, angle: Float = 0f,
): Any? = addMarkerWithIcon(latLng, image, anchorU, anchorV, angle)

/** boundCamera with MapOverlayController's defaults (padding 150, no animation). */
fun BaseMapActivity<*>.boundCamera(padding: Int = 150, path: ArrayList<LatLng>, animate: Boolean = false) =
    boundCamera(padding, path, animate)

/** addPolyline2 with MapOverlayController's defaults (opaque blue, width 6). */
fun BaseMapActivity<*>.addPolyline(lineColor: Int = -16776961, width: Int = 6, path: ArrayList<LatLng>): Any? =
    addPolyline2(lineColor, width, path)
