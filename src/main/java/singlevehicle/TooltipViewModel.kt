/*
 * Loads a vehicle's menu options, tooltip widgets, job details and lock command results from the
 * API on viewModelScope, and posts each outcome as a ViewResult on its own MutableLiveData. Each
 * request sends the user and project IDs from preferences plus the vehicle ID. Each method catches
 * exceptions into ViewResult.Failure, so every call ends with a value posted. The calls don't
 * depend on each other, but repeat calls to one method replace its LiveData value, and when
 * launches overlap, the last response to arrive wins.
 */
package singlevehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import welratec.trakzee.main.projectId
import kotlinx.coroutines.launch
import welratec.trakzee.network.ApiResponse
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.VideoData
import com.google.gson.JsonObject

class TooltipViewModel: ApiViewModel() {

    val vehicleOptionLiveData = MutableLiveData<ViewResult<SingleVehicleOptionItem>>()

    /**
     * Starts as an item with an empty list and default video and config data, so callers can read
     * it before any options have loaded.
     */
    var selectedVehicleOption: SingleVehicleOptionItem =
        SingleVehicleOptionItem(arrayListOf(), VideoData(), ConfigData())

    val tooltipLiveData = MutableLiveData<ViewResult<TooltipBean>>()

    val jobDetailLiveData = MutableLiveData<ViewResult<JobDetailBean>>()

    val commandResultLiveData = MutableLiveData<ViewResult<ApiResponse<JsonObject>>>()

    /** The job card's result, for the job checkpoint lists (CalmeRoFragment). */
    fun getJobDetailData() = jobDetailLiveData

    fun getVehicleMoreOptions(vId: Int) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.projectId,
                    "vehicle_id" to vId
                )
                // setValue is legal here because viewModelScope runs on the main dispatcher;
                // toViewResult decides between success and failure for this response.
                vehicleOptionLiveData.setValue(apiService.getTooltipOptions(params).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleOptionLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getVehicleToolTipDataForMobile(vId: Int, categoryId: String?, vehicleData: JsonObject?) {
        viewModelScope.launch {
            try {
                // The null fallbacks only let the map be built: a null vehicleData would be sent
                // as the text "null", so both keys are removed below when their argument is null.
                val params = buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.projectId,
                    "vehicle_id" to vId,
                    "category_id" to (categoryId ?: ""),
                    "vehicle_data" to vehicleData.toString(),
                )
                // Values that were not given are not sent at all
                if (categoryId == null) {
                    params.remove("category_id")
                }
                if (vehicleData == null) {
                    params.remove("vehicle_data")
                }
                val result = apiService.getTrackingWidgets(params)
                // There are three failure cases: an unsuccessful response, a missing body, or a
                // body without vehicleInfo. Each becomes an IllegalStateException carrying the
                // server's message, so observers only get Success when vehicleInfo is present.
                if (result.isSuccess) {
                    val body = result.data
                    if (body != null) {
                        if (body.vehicleInfo != null) {
                            tooltipLiveData.setValue(ViewResult.Success(body))
                        } else {
                            tooltipLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                        }
                    } else {
                        tooltipLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                    }
                } else {
                    tooltipLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tooltipLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Overloads the no-argument getter above: this one starts the request, and that one exposes
     * the LiveData it fills.
     */
    fun getJobDetailData(vId: Int) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.projectId,
                    "vehicle_id" to vId
                )
                val result = apiService.getJobTabData(params)
                // Success needs both a successful flag and a non-null body; otherwise the server
                // message becomes the failure's cause.
                if (result.isSuccess) {
                    val body = result.data
                    if (body != null) {
                        jobDetailLiveData.setValue(ViewResult.Success(body))
                    } else {
                        jobDetailLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                    }
                } else {
                    jobDetailLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                jobDetailLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun applyElockUnlockCommand(vehicleID: Int, imei: Long, command: String) {
        viewModelScope.launch {
            try {
                // Unlike the other requests, this one is sent as a form body, with the IMEI passed
                // as a Long and the command string sent unchanged.
                val params = ParkingRequestFactory.toFormBody(
                    "user_id" to preferences.userId,
                    "vehicle_id" to vehicleID,
                    "project_id" to preferences.projectId,
                    "imei_no" to imei,
                    "command" to command,
                )
                val result = apiService.sendElockCommand(params)
                if (result.isSuccess) {
                    if (result.data != null) {
                        // Success wraps the whole ApiResponse rather than just its data, so
                        // observers can read the server's message alongside the JsonObject.
                        commandResultLiveData.setValue(ViewResult.Success(result))
                    } else {
                        commandResultLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                    }
                } else {
                    commandResultLiveData.setValue(ViewResult.Failure(IllegalStateException(result.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commandResultLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }
}
