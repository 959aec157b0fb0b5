package params

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The stored playback settings (MapSettings.playBackSettings, keys as PlaybackSettingItem):
 * "show_stoppage"/"show_idle"/"show_inactive" switch the markers on, "stoppage"/"idle" give the
 * minimum minutes.
 */
typealias RequestParams = JsonObject

fun RequestParams.hasParam(key: String): Boolean = has(key) && !get(key).isJsonNull

fun RequestParams.getParam(key: String): JsonElement = get(key)

/** A switch setting: true when on. */
val JsonElement.isEnabled: Boolean get() = asBoolean

/** A minutes setting. */
fun JsonElement.value(): Int = asInt
