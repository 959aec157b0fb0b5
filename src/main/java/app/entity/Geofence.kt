package app.entity

/** A geofence kept in the local database (table geofence), rebuilt from the server's list. */
class Geofence {
    var id: Int = 0
    var geofenceId: Int = 0
    var geoname: String? = null
    var geotype: String? = null
    var region: String? = null
    var fillColor: String? = null
    var strokeColor: String? = null
    var existing: Boolean = false
}
