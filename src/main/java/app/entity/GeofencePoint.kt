package app.entity

/** One point of a stored geofence's shape (table geofence_point). */
class GeofencePoint {
    var id: Int = 0
    var geofenceId: Int = 0
    var lat: Double = 0.0
    var lon: Double = 0.0
}
