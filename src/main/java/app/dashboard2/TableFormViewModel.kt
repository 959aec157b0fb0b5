/*
 * Submits a form to a server method named at run time. saveTableFormData builds a JSON body from
 * the caller's string pairs via createRequest, calls callMobileService with that method name, and
 * reduces the reply to one message on tableFormResult. Server errors and exceptions become
 * Failures that carry their message.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import com.google.gson.JsonObject

class TableFormViewModel : ApiViewModel() {

    val tableFormResult: MutableLiveData<ViewResult<String>> = MutableLiveData()

    fun saveTableFormData(methodName: String, alRequestParameter: ArrayList<Pair<String, String>>) {
        viewModelScope.launch {
            try {
                val params = createRequest(alRequestParameter)

                val response = apiService.callMobileService(methodName, params)

                if (response.isSuccess) {

                    val params1 = response.data
                    if (params1 != null) {
                        var msg = ""
                        // pop_up_msg wins even when ack_added is true. ack_message is read only
                        // when ack_added is true, and if it is then missing the call throws and
                        // ends as a Failure.
                        if (params1.has("pop_up_msg")) {
                            msg = params1.get("pop_up_msg").getAsString()
                        } else if (params1.has("ack_added") && params1.get("ack_added").asBoolean) {
                            msg = params1.get("ack_message").getAsString()
                        } else {
                            msg = "Try again later."
                        }

                        // default if empty
                        if (msg.isEmpty()) msg = "Acknowledgement added successfully."

                        // For example, {"pop_up_msg": ""} yields the acknowledgement default,
                        // while {"ack_added": false} yields "Try again later." as a Success.
                        tableFormResult.value =
                            ViewResult.Success(msg)

                    } else {
                        // A reply without data still counts as a success, with an empty message.
                        tableFormResult.value = ViewResult.Success("")
                    }

                } else {
                    tableFormResult.value =
                        ViewResult.Failure(IllegalStateException(response.message), response.message ?: "") as ViewResult<String>
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
                tableFormResult.value = ViewResult.Failure(ex, ex.message ?: "") as ViewResult<String>
            }
        }
    }

    private fun createRequest(list: ArrayList<Pair<String, String>>): JsonObject {
        return buildParams(Pair("user_id", preferences.userId)).apply {
            for (pair in list) {
                // user_id is added first, so a caller pair with the same key replaces it, because
                // Gson's addProperty overwrites an existing member.
                addProperty(pair.first, pair.second)
            }
        }
    }
}
