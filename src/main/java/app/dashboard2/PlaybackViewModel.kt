/*
 * Loads and saves the user's playback customization through the API and exposes each outcome as
 * LiveData. loadSettings publishes the JSON returned for the playback customization. saveSettings
 * merges the current playbackItem into the JSON text held in settingsJson, keeps a copy in
 * preferences, and sends the result back. settingsJson and playbackItem are read only at save
 * time, so they must be filled before saveSettings is called.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import welratec.trakzee.models.PlaybackSettingItem
import com.google.gson.JsonObject

class PlaybackViewModel : ApiViewModel() {

    val settingsResult = MutableLiveData<ViewResult<JsonObject?>>()
    val saveResult = MutableLiveData<ViewResult<Any?>>()

    /**
     * Template JSON text used when saving; only keys already present here are written back. Text
     * that is not a JSON object makes JSONObject throw, and saveSettings reports that as Failure.
     */
    var settingsJson = ""
    val playbackItem = MutableLiveData<PlaybackSettingItem>()

    fun loadSettings() {
        viewModelScope.launch {
            try {
                val result = apiService.getUserCustomization(
                    buildParams(
                        "customization_for" to "playback",
                    )
                )
                if (result.isSuccess) {
                    val data = result.data
                    if (data != null) {
                        settingsResult.value = ViewResult.Success(data)
                    } else {
                        settingsResult.value = ViewResult.Failure(IllegalStateException(result.message))
                    }
                } else {
                    settingsResult.value = ViewResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                settingsResult.value = ViewResult.Failure(e)
            }
        }
    }

    fun saveSettings() {
        viewModelScope.launch {
            try {
                val result = apiService.saveUserCustomization(
                    buildParams(
                        "customization_details" to buildSettingsJson(),
                        "customization_for" to "playback",
                    )
                )
                if (result.isSuccess) {
                    // Success wraps the whole response object rather than its data.
                    saveResult.value = ViewResult.Success(result)
                } else {
                    saveResult.value = ViewResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = ViewResult.Failure(e)
            }
        }
    }

    // Copies the current item's values into the keys already present in settingsJson and stores the result.
    private fun buildSettingsJson(): String {
        // Without an item, nothing is merged or stored and an empty string is returned.
        val item = playbackItem.value ?: return ""
        val o = JSONObject(settingsJson)
        // Detail keys are updated only under their flag key. For
        // {"show_stoppage":true,"stoppage":5} and an item with showStoppage false and stoppage 10,
        // the result is {"show_stoppage":false,"stoppage":10}. Without "show_stoppage", the
        // stoppage value stays 5.
        if (o.has("show_stoppage")) {
            o.put("show_stoppage", item.showStoppage)
            if (o.has("stoppage")) {
                o.put("stoppage", item.stoppage)
            }
        }
        if (o.has("apply_speed")) {
            o.put("apply_speed", item.applySpeed)
            if (o.has("speed")) {
                o.put("speed", item.speed)
            }
            if (o.has("speed_type")) {
                o.put("speed_type", item.speedType)
            }
        }
        if (o.has("show_alert")) {
            o.put("show_alert", item.showAlert)
        }
        if (o.has("show_idle")) {
            o.put("show_idle", item.showIdle)
            if (o.has("idle")) {
                o.put("idle", item.idle)
            }
        }
        if (o.has("show_inactive")) {
            o.put("show_inactive", item.showInactive)
        }
        if (o.has("show_route")) {
            o.put("show_route", item.showRoute)
        }
        if (o.has("show_datapoints")) {
            o.put("show_datapoints", item.showdatapoints)
        }
        if (o.has("show_toll")) {
            o.put("show_toll", item.showToll)
        }
        val json = o.toString()
        // This runs while the request parameters are being built, before the server call, so the
        // merged JSON stays stored even when the save fails.
        preferences.setPlayBackSettings(json)
        return o.toString()
    }
}
