package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** RPM calibration of an analog port (object sensor settings). */
data class RPMCalibration(
    @Expose @SerializedName("rpm_calibration_id") var rpmCalibrationId: Int = 0,
    @Expose @SerializedName("rpm_factor") var rpmFactor: String = "",
    @Expose @SerializedName("rpm_from") var rpmFrom: String = "",
    @Expose @SerializedName("rpm_to") var rpmTo: String = "",
    @Expose @SerializedName("proper_calibrate") var properCalibrate: Boolean = false,
) : Serializable
