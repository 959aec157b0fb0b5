package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * Playback customization. Keys are those of the "playback" customization JSON.
 */
data class PlaybackSettingItem(
    @SerializedName("show_stoppage") var showStoppage: Boolean = false,
    @SerializedName("stoppage") var stoppage: Int = 0,
    @SerializedName("apply_speed") var applySpeed: Boolean = false,
    @SerializedName("speed") var speed: Int = 0,
    @SerializedName("speed_type") var speedType: Int = 0,
    @SerializedName("show_alert") var showAlert: Boolean = false,
    @SerializedName("show_idle") var showIdle: Boolean = false,
    @SerializedName("idle") var idle: Int = 0,
    @SerializedName("show_inactive") var showInactive: Boolean = false,
    @SerializedName("show_route") var showRoute: Boolean = false,
    @SerializedName("show_datapoints") var showdatapoints: Boolean = false,
    @SerializedName("show_toll") var showToll: Boolean = false,
) : java.io.Serializable
