/*
 * Computes the marker's distance on the Default dispatcher, then shows its info window with that
 * distance and the vehicle number back in the caller's context.
 */
package welratec.trakzee.main

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SingleVehicleActivity.updateMarkerInfo(marker: Any, latLng: LatLng) {
    val distance = withContext(Dispatchers.Default) { calculateDistance(latLng) }
    showInfoWindowFor(marker, distance, vehicleNumber)
}
