package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.ViolationDetailItem

/**
 * Holds one LiveData per report. Each load method fills its report's LiveData with either the
 * converted response or a ViewResult.Failure.
 */
class BaseReportViewModel : ApiViewModel() {

    /**
     * These holders start with no value, so observers get no callback until something is assigned.
     */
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
    private val dormeRaDetail = MutableLiveData<ViewResult<ArrayList<DormeRaDetailModel>>>()
    private val poiSummaries = MutableLiveData<ViewResult<ArrayList<POISummaryItem>>>()
    private val poiDetail = MutableLiveData<ViewResult<ArrayList<POIDetailItem>>>()
    private val digitalPortDetail = MutableLiveData<ViewResult<ArrayList<DigitalPortDetailItem>>>()
    private val violationDetail = MutableLiveData<ViewResult<ArrayList<ViolationDetailItem>>>()
    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val lockUnlockDetail = MutableLiveData<ViewResult<ArrayList<LockUnlockDetailItem>>>()
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val fuelEconomySummary = MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>>()
    private val fuelEconomyDetails = MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>>()
    private val fuelAbnormalSummary = MutableLiveData<ViewResult<ArrayList<FuelAbnormalSummaryItem>>>()

    fun getDashboardDetails(): MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>> {
        return dashboardDetail
    }

    /**
     * Both bounds are sent as "dd-MM-yyyy HH:mm:ss" text: day first, 24-hour clock, seconds kept
     * and milliseconds dropped. Half past two in the afternoon goes out as "14:30:00" after the
     * date.
     */
    fun loadTravelSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        // viewModelScope dispatches on the main thread, so the result can be assigned through
        // value rather than postValue. The request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                // Each call replaces the previous value. If two loads overlap, observers end up
                // with whichever finishes last.
                getTravelAndStopSummary().value =
                    getApiService().getTravelSummary(
                        getPreferences().getUserId(),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        action,
                        getPreferences().getLanguage()
                    ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Network and parsing errors become a Failure on the same LiveData the success
                // path writes, so observers receive errors as values and nothing is thrown to the
                // caller.
                getTravelAndStopSummary().value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * Failures here are stored without printing the stack trace.
     */
    fun loadInactiveSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                getInactiveSummary().value =
                    getApiService().getInactiveSummary(
                        getPreferences().getUserId(),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        action,
                        getPreferences().getLanguage()
                    ).toViewResult()
            } catch (ex: Exception) {
                getInactiveSummary().value = ViewResult.Failure(ex)
            }
        }
    }

    fun getPoiSummaries(): MutableLiveData<ViewResult<ArrayList<POISummaryItem>>> {
        return poiSummaries
    }

    /**
     * Detail request for one vehicle. The user id and action are sent, but the language preference
     * is not.
     */
    fun loadTripDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                getTripList().value =
                    getApiService().getTripDetail(
                        getPreferences().getUserId(),
                        vehicleId,
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        action
                    ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                getTripList().value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * Unlike the formatted-text requests, the lock and unlock endpoints take the range as epoch
     * milliseconds from timeInMillis. No user id or language is passed here.
     */
    fun loadLockUnlock(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                getLockUnlockSummary().value = getApiService().getElockUnlockSummary(
                    parameters(
                        "vehicle_ids" to sVehicleIds,
                        "from_date_time" to calFrom.timeInMillis,
                        "to_date_time" to calTo.timeInMillis
                    )
                ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                getLockUnlockSummary().value = ViewResult.Failure(ex)
            }
        }
    }

    fun getPoiDetails(): MutableLiveData<ViewResult<ArrayList<POIDetailItem>>> {
        return poiDetail
    }

    fun loadTripSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                getTripSummary().value =
                    getApiService().getTripSummary(
                        getPreferences().getUserId(),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                        sVehicleIds,
                        action,
                        getPreferences().getLanguage()
                    ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                getTripSummary().value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * A single vehicleId is sent under the same "vehicle_ids" key that the summary uses for its id
     * list.
     */
    fun loadLockUnlockDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                getLockUnlockDetail().value = getApiService().fetchElockUnlockDetails(
                    parameters(
                        "vehicle_ids" to vehicleId,
                        "from_date_time" to calFrom.timeInMillis,
                        "to_date_time" to calTo.timeInMillis
                    )
                ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                getLockUnlockDetail().value = ViewResult.Failure(ex)
            }
        }
    }

    fun getRfidData(): MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>> {
        return rfidData
    }

}
