package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Temperature calibration of an analog port: a voltage-to-temperature table. */
data class TemperatureCalibration(
    @Expose @SerializedName("temperature_calibration_id") var temperatureCalibrationId: Int = 0,
    @Expose @SerializedName("temperature_iframe_deleted_ids") var temperatureIframeDeletedIds: String = "",
    @Expose @SerializedName("multiplication_factor") var multiplicationFactor: String = "",
    @Expose @SerializedName("is_temperature_unit") var isTemperatureUnit: Int = 0,
    @Expose @SerializedName("temperature") var temperature: ArrayList<Temperature> = ArrayList(),
    @Expose @SerializedName("proper_calibrate") var properCalibrate: Boolean = false,
) : Serializable {

    /** One row: a voltage range and the temperature it stands for. */
    data class Temperature(
        @Expose @SerializedName("temperature_iframe_id") var temperatureIframeId: Int = 0,
        @Expose @SerializedName("voltage_from") var voltageFrom: String = "",
        @Expose @SerializedName("voltage_to") var voltageTo: String = "",
        @Expose @SerializedName("temperature") var temperature: String = "",
    ) : Serializable
}
