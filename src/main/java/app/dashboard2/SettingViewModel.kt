/*
 * Backs the settings screen: each public method launches a coroutine in viewModelScope, sends one
 * request through the inherited apiService and publishes the outcome as a ViewResult on its own
 * LiveData field, so no two operations share a result field. Request bodies come from the
 * inherited buildParams, with ids taken from the arguments or from preferences. The calls are
 * independent and need no order. Because viewModelScope runs on the main thread, results are set
 * through value directly.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.language.UserLanguage
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.network.ApiResponse
import com.google.gson.JsonObject

class SettingViewModel : ApiViewModel() {

    /**
     * Holds the fetched list, then drops back to null once the fetch ends, so observers must
     * ignore null.
     */
    val languageListResult: MutableLiveData<ViewResult<ArrayList<UserLanguage>>?> = MutableLiveData()
    val languageResult: MutableLiveData<ViewResult<ApiResponse<JsonObject>>?> = MutableLiveData()
    /**
     * Success carries an empty string; observers only need to know whether it is Success or
     * Failure.
     */
    val saveMapResult: MutableLiveData<ViewResult<String>> = MutableLiveData()
    val screenProjectResult = MutableLiveData<ViewResult<Boolean>>()
    val passwordResult: MutableLiveData<ViewResult<String>> = MutableLiveData()

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            try {
                // User id and name are read from preferences, so both must be stored before this
                // is called.
                val response = apiService.changePassword(
                    preferences.userId, preferences.userName, oldPassword, newPassword
                )
                if (response.isSuccess) {
                    passwordResult.value = ViewResult.Success("Success")
                } else {
                    // A null server message falls back to fixed text here, while the other methods
                    // pass response.message into the exception even when it is null.
                    passwordResult.value = ViewResult.Failure(Exception(response.message ?: "Error in Change Password"))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                passwordResult.value = ViewResult.Failure(ex)
            }
        }
    }

    fun changeScreenProject(screenId: Int, projectId: Int) {

        viewModelScope.launch {
            try {
                // User id comes from preferences, and the project and screen ids come from the
                // caller.
                val params = buildParams(
                    Pair("user_id", preferences.userId),
                    Pair("project_id", projectId),
                    Pair("screen_id", screenId)
                )
                val response = apiService.updateScreenProject(params)

                if (response.isSuccess) {
                    screenProjectResult.value = ViewResult.Success(true)
                } else {
                    screenProjectResult.value = ViewResult.Failure(IllegalStateException(response.message))
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                screenProjectResult.value = ViewResult.Failure(ex)
            }
        }
    }

    fun getLanguageList() {
        viewModelScope.launch {
            try {
                val params = buildParams()
                val response = apiService.getUserLanguage(params)
                if (response.isSuccess) {
                    val list = response.data
                    if (list != null) {
                        // The list is cached locally before it is published, so observers reacting
                        // to Success can read it back. If the insert throws, the server's success
                        // ends in the catch as a Failure.
                        database.languageDao().insertLanguages(list)
                        languageListResult.value = ViewResult.Success(list)
                    } else {
                        // A successful response without data still counts as a failure for
                        // observers.
                        languageListResult.value = ViewResult.Failure(IllegalStateException(response.message))
                    }
                } else {
                    languageListResult.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                languageListResult.value = ViewResult.Failure(ex)
            }
            // This runs after every branch. Active observers have already received the result,
            // because setting value dispatches at once, and the reset keeps an observer that
            // attaches later from getting the old result again.
            languageListResult.value = null
        }
    }

    fun saveMap(mapId: Int) {
        viewModelScope.launch {
            try {
                val params = buildParams(Pair("map_id", mapId))

                val response = apiService.setUserMapType(params)

                if (response.isSuccess) {
                    saveMapResult.value = ViewResult.Success("")
                } else {
                    saveMapResult.value = ViewResult.Failure(IllegalStateException(response.message))
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                saveMapResult.value = ViewResult.Failure(ex)
            }
        }
    }

    fun setLanguage(id: Int, code: String) {
        viewModelScope.launch {
            try {
                val params = buildParams(Pair("id", id), Pair("code", code))
                val response = apiService.setUserLanguages(params)

                if (response.isSuccess) {
                    // The whole response is published, not just its data, so observers read the
                    // message and data themselves.
                    languageResult.value = ViewResult.Success(response)
                } else {
                    languageResult.value = ViewResult.Failure(IllegalStateException(response.message))
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                languageResult.value = ViewResult.Failure(ex)
            }
            // This is the same reset as in getLanguageList, so the language change is not
            // delivered twice.
            languageResult.value = null
        }
    }
}
