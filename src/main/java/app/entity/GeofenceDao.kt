/*
 * Declares reading all stored geofences, inserting one, and deleting by id.
 */
package app.entity

interface GeofenceDao {
    fun getAll(): List<Geofence>

    fun insert(geofence: Geofence)

    fun deleteById(geofenceId: Int)
}
