package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem

/**
 * Each report keeps its own LiveData, so fetches for different reports can run at once without
 * overwriting each other's results.
 */
class BaseReportViewModel : ApiViewModel() {

    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    private val travelAndStopSummary =
        MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val stoppageDetail = MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>>()
    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val analogDataSummaries = MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>>()
    private val analogDataDetail = MutableLiveData<ViewResult<ArrayList<AnalogDataDetailItem>>>()
    private val geofenceDetail = MutableLiveData<ViewResult<ArrayList<GeofenceReportDetailItem>>>()
    private val fuelFillDrainSummary =
        MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val geofenceMapDetail = MutableLiveData<ViewResult<GeofenceMapDetailItem>>()
    private val adasDmsObjectDetail =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()
    private val adasDmsObjectSummary =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val adasDetail = MutableLiveData<ViewResult<ADASDetailModel>>()

    fun fetchReminderStateReport(vehicleId: String, maintenanceId: String, statusId: String) {
        // viewModelScope runs on the main dispatcher, which is why these coroutines can assign
        // LiveData.value directly instead of calling postValue.
        viewModelScope.launch {
            try {
                // The target is captured before the request, but the catch block writes to the
                // property directly, so both paths update the same LiveData.
                val target = reminderStatusReports
                val params = buildParams(
                    "vehicle_id" to vehicleId,
                    "maintenance_id" to maintenanceId,
                    "status_id" to statusId
                )
                val result = apiService.getReminderReport(params)
                // A successful response with null data is still reported as a Failure, carrying
                // the server's message, so observers never receive a Success holding null.
                if (result.success && result.data != null) {
                    target.value = ViewResult.Success(result.data)
                } else {
                    target.value =
                        ViewResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                // Any exception from the request becomes a Failure, so an observer waiting on this
                // report is told instead of waiting forever.
                e.printStackTrace()
                reminderStatusReports.value = ViewResult.Failure(e)
            }
        }
    }

    fun fetchFuelConsumptionSummary(
        calFrom: Calendar,
        calTo: Calendar,
        companyId: String,
        branchId: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val target = fuelConsumption
                // Both ends of the range are sent as "dd-MM-yyyy HH:mm:ss" text, with the day
                // first and a 24-hour clock, so the request's date order must follow that pattern.
                val params = ParkingRequestFactory.buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.projectId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to sVehicleIds,
                    "from_date" to DateFormatter.formatMillis("dd-MM-yyyy HH:mm:ss", calFrom.timeInMillis),
                    "to_date" to DateFormatter.formatMillis("dd-MM-yyyy HH:mm:ss", calTo.timeInMillis)
                )
                target.value = apiService.getFuelConsumptionSummary(params).toViewResult()

            } catch (e: Exception) {
                e.printStackTrace()
                fuelConsumption.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * This returns the mutable LiveData itself, so callers can both observe it and write to it.
     */
    fun getGeofenceReportDetail() = geofenceDetail

    fun fetchSmsEmailDetail(reportType: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val target = smsEmailDetails
                // User and company come from preferences here, while the fuel consumption summary
                // takes the company as an argument.
                val call = apiService.getSmsEmailDetail(
                    userId = preferences.userId,
                    reportType = reportType,
                    fromDate = DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    action = action,
                    companyId = preferences.companyId
                )
                target.value = call.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                smsEmailDetails.value = ViewResult.Failure(e)
            }
        }
    }

    fun fetchFuelEconomyDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val target = fuelEconomyDetails
                // Unlike the other reports, this request sends raw epoch milliseconds rather than
                // formatted text, so the Calendar's time zone does not change the values sent.
                val params = buildParams("vehicle_id" to vehicleId,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis)
                target.value = apiService.getFuelEconomyDetail(params).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                fuelEconomyDetails.value = ViewResult.Failure(e)
            }
        }
    }

    fun getGeofenceMapDetail() = geofenceMapDetail
    /**
     * A null type is passed to the request unchanged as reportType.
     */
    fun fetchSmsEmailSummary(calFrom: Calendar, calTo: Calendar, type: String?, action: String) {
        viewModelScope.launch {
            try {
                val target = smsEmailSummaries
                val call = apiService.getSmsEmailSummary(
                    userId = preferences.userId,
                    fromDate = DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    toDate = DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    reportType = type,
                    action = action,
                    companyId = preferences.companyId
                )
                target.value = call.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                smsEmailSummaries.value =
                    ViewResult.Failure(e)
            }
        }
    }
}
