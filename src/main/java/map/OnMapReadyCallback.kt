package map

import org.osmdroid.views.MapView

/** Told by MapFragment (the osmdroid map) once its MapView has its limits, tiles and overlay. */
interface OnMapReadyCallback {
    fun onMapReady(mapView: MapView)
}
