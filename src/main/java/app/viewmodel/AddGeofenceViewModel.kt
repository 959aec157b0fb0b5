package app.viewmodel

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.GeofenceBean

/**
 * State of the add/edit geofence screen (AddGeofenceActivity), kept across rebuilds of the screen.
 * Type ids are 1 circle, 2 square, 3 polygon.
 */
class AddGeofenceViewModel : ViewModel() {
    var geofenceType = 1
    var geofenceName = ""
    var description = ""
    var companyId = ""
    var companyName = ""
    var categoryId = ""
    var categoryName = ""
    var tolerance = ""
    var region = "10.0"
    var fillColor = "#803388ff"
    var strokeColor = "#3388ff"
    var geofencePoints = ArrayList<GeofenceBean.GeofencePoint>()
    var searchLocation: LatLng? = null
    var zoomLevel = 15.6
    var isDrawn = false
    var isReset = false
    var isDataLoaded = false
    var isCompanyChanged = false
}
