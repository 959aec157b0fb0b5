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
