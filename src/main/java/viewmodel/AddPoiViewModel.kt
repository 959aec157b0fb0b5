package viewmodel

import androidx.lifecycle.ViewModel

/**
 * State of the add/edit POI screen (AddPOIActivity), kept across rebuilds of the screen.
 */
class AddPoiViewModel : ViewModel() {
    var poiId: String? = null
    var companyId = ""
    var poiTypeId = "0"
    var placeName = ""
    var description = ""
    var latitude = ""
    var longitude = ""
    var zoom = 15.6
}
