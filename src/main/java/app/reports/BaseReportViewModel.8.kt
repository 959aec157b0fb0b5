package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleItem
import java.util.Calendar

/**
 * Holds one LiveData per report. Each load method launches a request and posts either a Success or
 * a Failure to its own LiveData, so callers get results by observing rather than by a return
 * value.
 */
class BaseReportViewModel : ApiViewModel() {

    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()

    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()

    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val inactiveSummary = MutableLiveData<ViewResult<ArrayList<InactiveSummaryItem>>>()
    private val inactiveDetail = MutableLiveData<ViewResult<ArrayList<InactiveDetailItem>>>()
    private val poiDetail = MutableLiveData<ViewResult<ArrayList<POIDetailItem>>>()
    private val expenseDetail = MutableLiveData<ViewResult<ExpenseDetailItem>>()
    private val fuelConsumption = MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>>()
    private val vehicleCostSummary = MutableLiveData<ViewResult<ArrayList<VehicleCostSummaryItem>>>()
    private val fuelFillDrainSummary = MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
    private val digitalPortSummary = MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>>()
    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val adasDetail = MutableLiveData<ViewResult<ADASDetailModel>>()
    private val tireStatus = MutableLiveData<ViewResult<ArrayList<TireStatusItem>>>()
    /**
     * companyId may be null and is passed to the API unchanged.
     */
    fun loadVelraTroSummary(
        companyId: String?,
        brandId: String,
        categoryId: Int,
        action: String
    ) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared and
        // nothing is posted after that.
        viewModelScope.launch {
            try {
                // postValue is used because the result may arrive off the main thread. If several
                // values are posted before the main thread runs, observers see only the last one.
                velraTroSummaries.postValue(
                    apiService.getVelraTroSummaryData(
                        companyId,
                        brandId,
                        categoryId,
                        action,
                        preferences.getRequestParameter()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                velraTroSummaries.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * vehicleIds may be null and is forwarded as is. The server decides what a null selection
     * means.
     */
    fun loadGeofenceSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                geofenceSummaries.postValue(
                    apiService.getGeofenceSummaryReportData(
                        preferences.getUserId(),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        vehicleIds,
                        action,
                        preferences.getRequestParameter()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                geofenceSummaries.postValue(ViewResult.Failure(e))
            }
        }
    }


    /**
     * Returns the same instance the load methods post to, so observers see every later result.
     */
    fun getInactiveDetailLiveData(): MutableLiveData<ViewResult<ArrayList<InactiveDetailItem>>> {
        return this.inactiveDetail
    }

    fun loadTireStatus(
        companyId: String,
        branchId: String,
        categoryId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // The response is unwrapped by hand here instead of with toViewResult, so that a
                // missing data list can be told apart from a successful one.
                val response = apiService.getTireStatusData(
                    companyId,
                    branchId,
                    categoryId,
                    action,
                    preferences.getRequestParameter()
                )
                // A successful response without data is reported as a failure as well
                val list = if (response.isSuccess) response.data else null
                if (list != null) {
                    tireStatuses.postValue(ViewResult.Success(list))
                } else {
                    // When isSuccess is false, the server's message becomes the exception message,
                    // so observers can show it as it stands.
                    tireStatuses.postValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tireStatuses.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun loadIdleDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                idleDetails.postValue(
                    apiService.getIdleDetailSummaryReport(
                        preferences.getUserId(),
                        vehicleId,
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        action,
                        preferences.getRequestParameter()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                idleDetails.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getInactiveSummaryLiveData(): MutableLiveData<ViewResult<ArrayList<InactiveSummaryItem>>> {
        return this.inactiveSummary
    }

    /**
     * vehicleIds is sent as a single string value under "vehicle_id".
     */
    fun loadTollDistanceDetail(vehicleIds: String, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                // This report sends its range as epoch milliseconds, not the "dd-MM-yyyy HH:mm:ss"
                // strings the other reports use. timeInMillis does not depend on the Calendar's
                // time zone, so both ends are absolute instants.
                val queries = buildRequestBody(
                    "project_id" to preferences.getProjectId(),
                    "user_id" to preferences.getUserId(),
                    "vehicle_id" to vehicleIds,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                // The LiveData gets a value only if both building the body and the call succeed.
                // Any exception from either step goes to the Failure branch.
                tollDistanceDetails.postValue(apiService.getTollTravelDistanceDetail(queries).toViewResult())
            } catch (e: Exception) {
                tollDistanceDetails.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun loadIdleSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                idleSummary.postValue(
                    apiService.getIdleSummary(
                        preferences.getUserId(),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        vehicleIds,
                        action,
                        preferences.getRequestParameter()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                idleSummary.postValue(ViewResult.Failure(e))
            }
        }
    }

}
