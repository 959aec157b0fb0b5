/*
 * Declares reading one geofence's points, inserting many, and clearing all.
 */
package app.entity

interface GeofencePointDao {
    fun getPointsByGeofenceId(geofenceId: Int): List<GeofencePoint>

    fun insertAll(points: List<GeofencePoint>)

    fun deleteAll()
}
