/*
 * Gson model for an analog port's enabled state and millivolt threshold.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AnalogPortConfig(
    @Expose
    @SerializedName("port_status")
    var portStatus: Boolean = false,
    @Expose
    @SerializedName("milivolt_greater_than")
    var milivoltGreaterThan: Double = 0.0,
    var isProperCalibrate: Boolean = false
) : Serializable
