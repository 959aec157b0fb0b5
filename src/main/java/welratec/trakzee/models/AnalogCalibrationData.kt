package welratec.trakzee.models

import a8.a_2
import a8.c_2

import java.io.Serializable

/**
 * Each section starts as a fresh default instance but stays nullable and mutable, so callers must
 * still null-check after reassignment.
 */
data class AnalogCalibrationData(
    @a_2
    @c_2("analog_port_config")
    var analogPortConfig: AnalogPortConfig? = AnalogPortConfig(),
    @a_2
    @c_2("rpm_calibration")
    var rpmCalibration: RPMCalibration? = RPMCalibration(),
    @a_2
    @c_2("temperature_calibration")
    var temperatureCalibration: TemperatureCalibration? = TemperatureCalibration(),
    @a_2
    @c_2("fuel_calibration")
    var fuelCalibration: FuelCalibration? = FuelCalibration()
) : Serializable
