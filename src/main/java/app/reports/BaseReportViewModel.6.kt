package app.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import report.alertstatus.AlertStatusItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.network.MobileServiceApi
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Holds one LiveData stream per report. Each loader launches in viewModelScope, so a request is
 * dropped when the ViewModel is cleared. It then posts either the mapped response or
 * ViewResult.Failure to that report's stream, and observers read it through the matching getter.
 */
open class BaseReportViewModel : ApiViewModel() {

    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()

    /**
     * Only this stream is exposed as read-only LiveData. The other getters hand out the
     * MutableLiveData itself, so callers can also set those values.
     */
    fun getHeaders(): LiveData<ViewResult<ArrayList<Header>>> {
        return headers
    }

    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()

    /**
     * The returned object is the live field, so a value set here by a caller reaches every
     * observer.
     */
    fun getTrakeduVehicles(): MutableLiveData<ViewResult<ArrayList<VehicleItem>>> {
        return vehicles
    }

    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    fun getBooleanResult(): MutableLiveData<ViewResult<Boolean>> {
        return booleanResult
    }

    private val travelAndStopSummary =
        MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()

    fun getTravelAndStopSummary(): MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>> {
        return travelAndStopSummary
    }

    private val travelDetailWithGraph =
        MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()

    fun getTravelDetailWithGraph(): MutableLiveData<ViewResult<TravelDetailWithGraphItem>> {
        return travelDetailWithGraph
    }

    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()

    fun getTripSummary(): MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>> {
        return tripSummary
    }

    private val stoppageDetail = MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>>()

    fun getStoppageDetailList(): MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>> {
        return stoppageDetail
    }

    /**
     * vehicleId is an Int here, while other loaders take a nullable String. Both ends of the range
     * are formatted with the same fixed pattern in the device's default time zone.
     */
    fun loadStoppageDetail(calFrom: Calendar, calTo: Calendar, vehicleId: Int, action: String) {
        // viewModelScope runs on the main dispatcher, so assigning value directly inside the
        // coroutine is allowed. postValue is not needed here.
        viewModelScope.launch {
            try {
                val result = getStoppageDetailList()
                val response = apiService.getStopPageDetailSummary(
                    preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    action
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // The getter returns the same object as result, so success and failure land on one
                // stream. Observers must handle both Failure and the mapped response from a single
                // source.
                getStoppageDetailList().value = ViewResult.Failure(e)
            }
        }
    }

    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()

    fun getAcMisusedSummary(): MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>> {
        return acMisusedSummary
    }

    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()

    fun getRFIDData(): MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>> {
        return rfidData
    }

    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()

    fun getIgnitionDetails(): MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>> {
        return ignitionDetail
    }

    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()

    fun getAcMisusedDetail(): MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>> {
        return acMisusedDetail
    }

    /**
     * This overload shares its name with the no-argument getter above. That getter only returns
     * the stream, while this one starts a request, and the two are told apart by their parameters
     * alone. A null vehicleId is passed straight through to the call.
     */
    fun getAcMisusedSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val result = getAcMisusedSummary()
                // Dates use DateFormatter.DeviceTimeFormat.value rather than a fixed pattern, so
                // the sent format follows that setting. Fixed-pattern loaders in this class always
                // send "dd-MM-yyyy HH:mm:ss".
                val response = MobileServiceApi.getAcMisusedSummary(
                    apiService,
                    preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate(DateFormatter.DeviceTimeFormat.value, calFrom.time),
                    DateFormatter.formatDate(DateFormatter.DeviceTimeFormat.value, calTo.time),
                    action
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getAcMisusedSummary().value = ViewResult.Failure(e)
            }
        }
    }

    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()

    fun getDashboardDetails(): MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>> {
        return dashboardDetail
    }

    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()

    fun getVelraTroSummary(): MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>> {
        return velraTroSummary
    }

    /**
     * No vehicle parameter is sent, so the request covers the user from preferences for the given
     * range.
     */
    fun loadVelraTroSummary(calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val result = getVelraTroSummary()
                val response = MobileServiceApi.getVelraTroSummary(
                    apiService,
                    preferences.getUserId(),
                    DateFormatter.formatDate(DateFormatter.DeviceTimeFormat.value, calFrom.time),
                    DateFormatter.formatDate(DateFormatter.DeviceTimeFormat.value, calTo.time),
                    action
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getVelraTroSummary().value = ViewResult.Failure(e)
            }
        }
    }

    private val idleDetail = MutableLiveData<ViewResult<ArrayList<IdleDetailItem>>>()

    fun getIdleDetails(): MutableLiveData<ViewResult<ArrayList<IdleDetailItem>>> {
        return idleDetail
    }

    /**
     * Results go to the stream returned by getFuelTripList, which is declared outside this file.
     * Success and failure both write to it.
     */
    fun loadFuelTripDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val result = getFuelTripList()
                val response = apiService.getFuelTripDetail(
                    preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    action
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelTripList().value = ViewResult.Failure(e)
            }
        }
    }

    private val analogDataSummaries =
        MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>>()

    fun getAnalogDataSummaries(): MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>> {
        return analogDataSummaries
    }

    private val geofenceSummary = MutableLiveData<ViewResult<ArrayList<GeofenceSummaryReportItem>>>()

    fun getGeofenceSummaries(): MutableLiveData<ViewResult<ArrayList<GeofenceSummaryReportItem>>> {
        return geofenceSummary
    }

    private val geofenceDetail = MutableLiveData<ViewResult<ArrayList<GeofenceReportDetailItem>>>()

    fun getGeofenceDetailList(): MutableLiveData<ViewResult<ArrayList<GeofenceReportDetailItem>>> {
        return geofenceDetail
    }

    private val poiSummaries = MutableLiveData<ViewResult<ArrayList<POISummaryItem>>>()

    fun getPOISummaries(): MutableLiveData<ViewResult<ArrayList<POISummaryItem>>> {
        return poiSummaries
    }

    private val fuelFillDrainSummary =
        MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()

    fun getFuelFillDrainSummary(): MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>> {
        return fuelFillDrainSummary
    }

    /**
     * The request body is one JSON object rather than separate parameters. sVehicleIds goes in
     * unchanged as a single string value under "vehicle_id".
     */
    fun loadFuelFillDrainSummary(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val result = getFuelFillDrainSummary()
                val response = apiService.getFillDrain(
                    ParkingRequestFactory.createJson(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.getProjectId(),
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to sVehicleIds,
                        "from_date" to DateFormatter.formatTimestamp(
                            "dd-MM-yyyy HH:mm:ss",
                            calFrom.timeInMillis
                        ),
                        "to_date" to DateFormatter.formatTimestamp(
                            "dd-MM-yyyy HH:mm:ss",
                            calTo.timeInMillis
                        )
                    )
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelFillDrainSummary().value = ViewResult.Failure(e)
            }
        }
    }

    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()

    fun getLockUnlockSummary(): MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>> {
        return lockUnlockSummary
    }

    private val adasDmsObjectSummary =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    fun getAdasDmsObjectSummary(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>> {
        return adasDmsObjectSummary
    }

    /**
     * This field backs getAdasDmsObjectDetail. It is read through that getter only.
     */
    private val adasDmsDetailB =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()

    fun getAdasDmsObjectDetail(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>> {
        return adasDmsDetailB
    }

    /**
     * This field backs getAlertStatusSummary and holds AlertStatusItem entries.
     */
    private val alertDetailCards =
        MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>>()

    fun getAlertStatusSummary(): MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>> {
        return alertDetailCards
    }

    private var paymentHistory =
        MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>>()

    fun getPaymentHistory(): MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>> {
        return paymentHistory
    }

    /**
     * A null vehicleId is sent as "0". The range is sent as raw epoch milliseconds, not formatted
     * strings. For example, a Calendar at 1000 ms after the epoch sends 1000.
     */
    fun loadFuelEconomySummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val result = getFuelEconomySummary()
                val response = apiService.fetchFuelEconomySummary(
                    buildParams(
                        "vehicle_id" to (vehicleId ?: "0"),
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelEconomySummary().value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * The stored speed unit is sent with the range, so the returned values depend on that
     * preference at the time of the call.
     */
    fun loadSpeedVsDistance(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val result = getSpeedVsDistance()
                val response = apiService.getSpeedVsDistance(
                    preferences.getUserId(),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleId,
                    action,
                    preferences.getSpeedUnit()
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                getSpeedVsDistance().value = ViewResult.Failure(e)
            }
        }
    }
}
