/*
 * Fetches fuel level chart data for one vehicle over a date range and publishes the outcome
 * through graphData for observers. The request runs in viewModelScope, and every outcome ends as a
 * ViewResult, including a thrown exception, so observers never receive a raw error.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.models.FuelDrainGraphModel

class FuelDrainGraphViewModel : ApiViewModel() {

    var loading = false
    var refreshing = false
    var paused = false
    var pageIndex = 0
    var pageSize = 0
    var enabled: Boolean = true
    var filterQuery: String = ""

    val graphData = MutableLiveData<ViewResult<FuelDrainGraphModel>>()

    // Intentionally does nothing.
    fun setMaxRows(maxRows: Int) {}

    /**
     * Both calendars are formatted with DateFormatter.DISPLAY_FORMAT before sending. Each call
     * launches its own request, so overlapping calls can deliver their results in either order.
     */
    fun loadFuelDrainGraph(vehicleId: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val result = apiService.getFuelLevelChartData(
                    buildParams(
                        "vehicle_id" to vehicleId,
                        "from_date_time" to DateFormatter.format(calFrom, DateFormatter.DISPLAY_FORMAT),
                        "to_date_time" to DateFormatter.format(calTo, DateFormatter.DISPLAY_FORMAT),
                    )
                )
                if (result.isSuccess) {
                    val data = result.data
                    // A successful response without data is still reported as Failure, carrying
                    // the server message.
                    if (data != null) {
                        graphData.value = ViewResult.Success(data)
                    } else {
                        graphData.value = ViewResult.Failure(IllegalStateException(result.message))
                    }
                } else {
                    graphData.value = ViewResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                graphData.value = ViewResult.Failure(e)
            }
        }
    }
}
