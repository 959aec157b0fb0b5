/*
 * Bundles the port setup and the RPM, temperature and fuel calibration sections into one
 * Gson-mapped, Serializable object.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnalogCalibrationData(
    @Expose
    @SerializedName("analog_port_config")
    var analogPortConfig: AnalogPortConfig? = AnalogPortConfig(),
    @Expose
    @SerializedName("rpm_calibration")
    var rpmCalibration: RPMCalibration? = RPMCalibration(),
    @Expose
    @SerializedName("temperature_calibration")
    var temperatureCalibration: TemperatureCalibration? = TemperatureCalibration(),
    @Expose
    @SerializedName("fuel_calibration")
    var fuelCalibration: FuelCalibration? = FuelCalibration()
) : Serializable
