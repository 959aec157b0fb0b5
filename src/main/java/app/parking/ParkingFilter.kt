package app.parking

/** A parking-mode request for one vehicle: its id and name, the mode wanted and where it stands. */
class ParkingFilter {
    var vehicleId: Int = 0
    var vehicleName: String = ""
    @get:JvmName("isParkingMode")
    var parkingMode: Boolean = false
    var lat: Double = 0.0
    var lng: Double = 0.0
    var imei: String = ""
}
