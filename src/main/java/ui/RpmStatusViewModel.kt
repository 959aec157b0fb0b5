/*
 * Requests the RPM status report for a vehicle_id string in viewModelScope and publishes the
 * outcome through rpmStatus. A successful response with non-null data posts Success. A failed
 * response posts Failure wrapping its message. A successful response with null data posts nothing.
 */
package ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.RPMStatusItem

class RpmStatusViewModel : ApiViewModel() {
    val rpmStatus = MutableLiveData<ViewResult<ArrayList<RPMStatusItem>>>()

    fun fetchRpmStatus(vehicleIDs: String) {
        viewModelScope.launch {
            apiService.getRPMStatusReport(buildParams( "vehicle_id" to vehicleIDs )).apply {
                if (isSuccess) {
                    val data = data as ArrayList<RPMStatusItem>?
                    data?.let {
                        rpmStatus.postValue(ViewResult.Success(it))
                    }
                } else {
                    rpmStatus.postValue(ViewResult.Failure(IllegalStateException(message)))
                }
            }
        }
    }
}
