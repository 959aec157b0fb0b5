/*
 * Loads the TPMS tab for one vehicle. getTpmsTabData launches a coroutine, sends vehicle_id
 * through the inherited apiService and publishes either the returned item or a Failure on
 * tpmsData.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.TPMSItem

class TPMSViewModel : ApiViewModel() {

    val tpmsData: MutableLiveData<ViewResult<TPMSItem>> = MutableLiveData()

    fun getTpmsTabData(vehicleId: Int) {

        viewModelScope.launch {
            try {
                val params = buildParams(Pair("vehicle_id", vehicleId))
                val response = apiService.fetchTpmsTab(params)

                if (response.isSuccess) {
                    val tpmsItem = response.data

                    // A successful response with no data is reported as a Failure, so a Success
                    // always carries a non-null item.
                    if (tpmsItem != null) {
                        tpmsData.value = ViewResult.Success(tpmsItem)
                    } else {
                        tpmsData.value = ViewResult.Failure(IllegalStateException(response.message))
                    }
                } else {
                    tpmsData.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                tpmsData.value = ViewResult.Failure(ex)
            }
        }
    }
}
