/*
 * Returns the distance from the activity's stored start position to a point; startPosition must
 * already be non-null, or the !! throws.
 */
package welratec.trakzee.main

import com.google.android.gms.maps.model.LatLng

internal suspend fun SingleVehicleActivity.calculateDistance(latLng: LatLng): Double {
        return getDistanceBetween(
            startPosition!!,
            latLng
        )
}
