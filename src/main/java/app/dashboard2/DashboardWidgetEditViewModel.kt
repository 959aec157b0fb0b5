/*
 * Holds the dashboard widget-editing state as LiveData for the screen to observe: the save result,
 * the widget arrangement, an edit flag and a save-completed flag. Only saveDashboardWidgetRights
 * contacts the server. The setters just store values that the UI hands over.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.WidgetArrangementItem
import com.google.gson.JsonElement

class DashboardWidgetEditViewModel : ApiViewModel() {
    val saveStatus = MutableLiveData<ViewResult<String>>()

    val widgetArrangement = MutableLiveData<ArrayList<WidgetArrangementItem>>()

    val canEdit = MutableLiveData<Boolean>()

    val saveCompleted = MutableLiveData<Boolean>()

    /**
     * Sends the user, the project, the given mode and the widget config JSON. The server message
     * is then posted to saveStatus, as Success or as a Failure that carries the message.
     */
    fun saveDashboardWidgetRights(mode: Int, configJson: JsonElement) {
        viewModelScope.launch {
            try {
                val data = buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.selectedProjectId,
                    "mode" to mode,
                    "config_json" to configJson
                )
                val response = apiService.addModifiedUserDashboardConfig(data)
                if (response.isSuccessful) {
                    // A missing message becomes an empty string, so observers never receive a null
                    // text.
                    saveStatus.value = ViewResult.Success(response.message ?: "")
                    return@launch
                }
                // The message is passed both inside the exception and as the separate text
                // argument.
                saveStatus.value = ViewResult.Failure(IllegalStateException(response.message), response.message ?: "") as ViewResult<String>
            } catch (e: Exception) {
                e.printStackTrace()
                saveStatus.value = ViewResult.Failure(e, e.message ?: "") as ViewResult<String>
            }
        }
    }

    fun setSaveCompleted(completed: Boolean) {
        saveCompleted.value = completed
    }

    fun setWidgetArrangement(widgetArrangementItems: ArrayList<WidgetArrangementItem>) {
        widgetArrangement.value = widgetArrangementItems
    }


}
