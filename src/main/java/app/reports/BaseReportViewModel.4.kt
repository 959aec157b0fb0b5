package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.DormeRaSummaryModel
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import java.util.ArrayList
import java.util.Calendar

/**
 * This is the shared base for report screens. Each fetch method returns nothing and writes a
 * ViewResult, either Success or Failure, into its own LiveData, so callers should observe that
 * LiveData instead of waiting on the call.
 */
open class BaseReportViewModel : ApiViewModel() {
    protected var initialized = false

    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    //fuel
    private val fuelTripSummary = MutableLiveData<ViewResult<ArrayList<FuelTripSummaryItem>>>()
    private val fuelTripList = MutableLiveData<ViewResult<ArrayList<FuelTripListItem>>>()
    private val fuelFillDrainSummary =
        MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()

    //travel
    private val travelAndStopSummary =
        MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph =
        MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()

    //Ignition
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()

    //AC Report
    private val acMisusedSummary =
        MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()

    //RFID Sensor
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()

    //Telematics
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val tireEvents = MutableLiveData<ViewResult<ArrayList<TireEventsModel>>>()

    //Driver
    private val dormeRaSummary =
        MutableLiveData<ViewResult<ArrayList<DormeRaSummaryModel>>>()
    private val dormeRaDetail = MutableLiveData<ViewResult<ArrayList<DormeRaDetailModel>>>()

    //Elock
    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val elockStatus = MutableLiveData<ViewResult<ArrayList<ElockStatusItem>>>()

    //ADAS Report
    private val adasDmsObjectSummary =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    //DMS Report

    private var dmsLoading = false
    private var adasLoading = false

    fun getFilterVehicle(screenId: String) {
        // viewModelScope runs on the main dispatcher, so writing LiveData.value directly here is
        // allowed. It does not need postValue.
        viewModelScope.launch {
            try {
                val client = api
                // This request names user_id and project_id itself instead of going through
                // buildParams like the report calls below.
                val param = ParkingRequestFactory.buildRequestParams(
                    Pair("user_id", preferences.userId),
                    Pair("project_id", preferences.projectId),
                    Pair("screen_id", screenId)
                )
                val result = client.getReportVehicle(param)
                // A successful response with null data still counts as a Failure, carrying the
                // server message, so observers never get Success(null).
                if (result.isSuccessful) {
                    val vehicleList = result.data
                    if (vehicleList != null) {
                        getVehicles().value = ViewResult.Success(vehicleList)
                    } else {
                        getVehicles().value = ViewResult.Failure(IllegalStateException(result.message))
                    }
                } else {
                    getVehicles().value = ViewResult.Failure(IllegalStateException(result.message))
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
                getVehicles().value = ViewResult.Failure(exception)
            }
        }
    }

    /**
     * This returns the same instance on every call, so an observer attached once also receives the
     * results of later fetches.
     */
    fun getFuelFillDrainSummary(): MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>> {
        return fuelFillDrainSummary
    }

    fun getRPMSummaryDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String
    ) {
        viewModelScope.launch {
            try {
                // The range is sent as epoch milliseconds from Calendar.timeInMillis, which does
                // not depend on the Calendar's time zone.
                val result = api.getRpmDetailSummaryReport(
                    buildParams(
                        Pair("vehicle_id", vehicleId),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                )
                if (result.isSuccessful) {
                    val summaryList = result.data
                    if (summaryList != null) {
                        getRpmDetailSummaries().value = ViewResult.Success(summaryList)
                    } else {
                        getRpmDetailSummaries().value = ViewResult.Failure(IllegalStateException(result.message))
                    }
                } else {
                    getRpmDetailSummaries().value = ViewResult.Failure(IllegalStateException(result.message))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                getRpmDetailSummaries().value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelAbnormalDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // This converts the response with toViewResult instead of unpacking it by hand as
                // getFilterVehicle does.
                getFuelAbnormalDetails().value = api.getFuelAbnormalDetail(
                    buildParams(
                        Pair("vehicle_id", vehicleId),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                ).toViewResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                getFuelAbnormalDetails().value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelTripList(): MutableLiveData<ViewResult<ArrayList<FuelTripListItem>>> {
        return fuelTripList
    }

    fun getBelroTecSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sBelroTec: String,
        companyId: String,
        branchId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // Unlike the other reports, this call takes positional arguments and formats both
                // ends of the range as "dd-MM-yyyy HH:mm:ss" strings instead of epoch
                // milliseconds. The order has to match the api signature, with sBelroTec before
                // action and the session key last.
                getRagScores().value = api.getBelroTec(
                    preferences.userId,
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    companyId,
                    branchId,
                    sBelroTec,
                    action,
                    preferences.sessionKey
                ).toViewResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                getRagScores().value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelAbnormalSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // A null vehicleId is sent as "0" rather than leaving the key out, so the request
                // always carries a vehicle_id.
                getFuelAbnormalSummaries().value = api.getFuelAbnormalSummary(
                    buildParams(
                        Pair("vehicle_id", vehicleId ?: "0"),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                ).toViewResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                getFuelAbnormalSummaries().value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelTripSummary(): MutableLiveData<ViewResult<ArrayList<FuelTripSummaryItem>>> {
        return fuelTripSummary
    }
}
