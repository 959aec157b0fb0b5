/*
 * Fetches the report customization for one screen and publishes its header list in headers as a
 * ViewResult. Each call starts a coroutine in viewModelScope, builds form parameters from the
 * stored user, project and language plus the given screen, calls the API, and posts Success or
 * Failure.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import java.util.Locale
import kotlinx.coroutines.launch
import welratec.trakzee.models.Header

class CustomizedReportViewModel : ApiViewModel() {
    val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()

    fun loadCustomizedReport(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                // The type is lowercased with the English locale so the value sent does not depend
                // on the device language; "Report" becomes "report".
                val data = ParkingRequestFactory.toFormBody(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.selectedProjectId,
                    "language_code" to preferences.appLanguage,
                    "screen_id" to screenId,
                    "type" to screenType.lowercase(Locale.ENGLISH),
                )
                val response = apiService.getReportCustomization(data)
                if (response.isSuccessful) {
                    val header = response.data?.header
                    // A successful response without a header still falls through to the Failure
                    // below.
                    if (header != null) {
                        headers.value = ViewResult.Success(header)
                        return@launch
                    }
                }
                headers.value = ViewResult.Failure(IllegalStateException(response.message))
            } catch (e: Exception) {
                e.printStackTrace()
                headers.value = ViewResult.Failure(e)
            }
        }
    }
}
