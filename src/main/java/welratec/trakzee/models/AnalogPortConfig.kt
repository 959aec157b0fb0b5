package welratec.trakzee.models

import a8.a_2
import a8.c_2

import java.io.Serializable

/**
 * isProperCalibrate lacks the field annotations the other two carry. It starts false.
 */
data class AnalogPortConfig(
    @a_2
    @c_2("port_status")
    var portStatus: Boolean = false,
    @a_2
    @c_2("milivolt_greater_than")
    var milivoltGreaterThan: Double = 0.0,
    var isProperCalibrate: Boolean = false
) : Serializable
