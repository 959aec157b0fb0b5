/*
 * Models the live vehicle details of a map tooltip as a data class parsed by Gson. Every property
 * has a default, so Kotlin also emits a no-argument constructor, and keys absent from the JSON
 * keep those defaults, such as 0.0 for lat and lng. An explicit JSON null still sets the nullable
 * strings to null.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Vehicle part of a tooltip. Live MQTT data updates angle, position, speed, status and the
 * receive times of a copy.
 */
data class VehicleInfo(
    @SerializedName("vehicle_id") var vehicleId: Int = 0,
    @SerializedName("imei_no") var imeiNo: String? = "",
    @SerializedName("vehicle_name") var vehicleName: String? = "",
    @SerializedName("vehicle_type") var vehicleType: String? = "",
    @SerializedName("vehicle_status") var vehicleStatus: String? = "",
    @SerializedName("location") var location: String? = "",
    @SerializedName("lat") var lat: Double = 0.0,
    @SerializedName("lng") var lng: Double = 0.0,
    @SerializedName("angle") var angle: Float = 0f,
    @SerializedName("speed") var speed: Double = 0.0,
    @SerializedName("data_received_time") var dataReceivedTime: String? = "",
    @SerializedName("data_received_millis") var dataReceivedMillis: Long = 0,
    @SerializedName("data_received_millis_utc") var dataReceivedMillisUtc: Long = 0,
    @SerializedName("msg_status") var msgStatus: String? = "",
    @SerializedName("trip_duration") var tripDuration: String? = "",
    @SerializedName("trip_distance") var tripDistance: String? = "",
    @SerializedName("mode_id") var modeId: Int = 0,
    @SerializedName("vehicle_image") var vehicleImage: String? = "",
) : Serializable {
    /**
     * Declared in the body without a backing field, so it is left out of equals, hashCode, copy
     * and toString, and Gson neither reads nor writes it. Each read builds a new LatLng, and
     * missing coordinates give the point 0, 0.
     */
    val position: LatLng
        get() = LatLng(lat, lng)
}
