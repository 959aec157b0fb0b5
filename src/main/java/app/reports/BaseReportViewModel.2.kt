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
import welratec.trakzee.models.ValmeDorSummaryItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.ViolationSummaryItem

/**
 * Each fetch runs in viewModelScope, so it is cancelled when this ViewModel is cleared. Any
 * exception from the request is turned into ViewResult.Failure instead of escaping the coroutine.
 * Calling the same fetch twice starts two independent requests, and whichever finishes last sets
 * the LiveData.
 */
class BaseReportViewModel : ApiViewModel() {

    // ===== LiveData declarations =====
    // Basic data
    val headers = MutableLiveData<ViewResult<ArrayList<Header>>?>()
    val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>?>()
    val booleanResult = MutableLiveData<ViewResult<Boolean>?>()

    // Detail / summary reports
    val travelAndStopSummary =
        MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>?>()
    val travelDetailWithGraph =
        MutableLiveData<ViewResult<TravelDetailWithGraphItem>?>()
    val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>?>()
    val acMisusedSummary =
        MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>?>()
    val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>?>()
    val ignitionDetail =
        MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>?>()
    val acMisusedDetail =
        MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>?>()
    val dashboardDetail =
        MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>?>()
    val velraTroSummary =
        MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>?>()
    val expenseSummary =
        MutableLiveData<ViewResult<ArrayList<ExpenseSummaryItem>>?>()
    val smsEmailSummary =
        MutableLiveData<ViewResult<ArrayList<SMSEmailSummayModel>>?>()
    val smsEmailDetail =
        MutableLiveData<ViewResult<ArrayList<SMSEmailDetailModel>>?>()
    val valmeDorSummary =
        MutableLiveData<ViewResult<ArrayList<ValmeDorSummaryItem.ValmeDorSummary>>?>()
    val geofenceSummary =
        MutableLiveData<ViewResult<ArrayList<GeofenceSummaryReportItem>>?>()
    val violationSummary =
        MutableLiveData<ViewResult<ArrayList<ViolationSummaryItem>>?>()
    val lockUnlockSummary =
        MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>?>()

    // ADAS/DMS
    val adasDmsObjectSummary =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>?>()
    var adasLoading: Boolean = false
    var dmsLoading: Boolean = false

    // Fuel
    val fuelEconomySummary = MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>?>()
    val fuelEconomyDetails = MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>?>()
    val fuelAbnormalSummary =
        MutableLiveData<ViewResult<ArrayList<FuelAbnormalSummaryItem>>?>()
    val fuelAbnormalDetails =
        MutableLiveData<ViewResult<ArrayList<FuelAbnormalDetailsItem>>?>()

    // ===== Other properties =====
    var initialized: Boolean = false

    fun getObjectStatusSummaryData(vehicleStatus: String, sVehicleIds: String, action: String) {
        // viewModelScope runs on the main dispatcher, which is why the coroutine can assign .value
        // directly rather than using postValue.
        viewModelScope.launch {
            dashboardDetail.value = try {
                apiService.getDashboardData(preferences.userId, vehicleStatus, sVehicleIds, action, preferences.subAction).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
            // The result is cleared right after it is delivered, so observers receive the result
            // and then null and must ignore null. An observer that is inactive at that moment only
            // ever sees the null.
            dashboardDetail.value = null
        }
    }

    /**
     * This sends calFrom and calTo as epoch milliseconds, so an hour-long range differs by
     * 3,600,000. The POI calls send formatted text instead.
     */
    fun getEfficiencyDetailReport(calFrom: Calendar, vehicleId: String?, calTo: Calendar) {
        viewModelScope.launch {
            _objectEfficiencyDetail.value = try {
                // A missing vehicleId is sent as an empty string here. getElockStatusSummaryData
                // sends "0" instead, so the two defaults must not be swapped.
                val parameters = buildParams(
                    Pair("vehicle_id", vehicleId ?: ""),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis),
                    Pair("SubAction", preferences.subAction)
                )
                apiService.getEfficiencyDetailReport(parameters).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
        }
    }

    fun getPOIDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleItem: Int,
        category: Int,
        action: String
    ) {
        viewModelScope.launch {
            _poiDetails.value = try {
                // Both dates use the day-month-year pattern with a 24-hour clock and seconds. The
                // server receives text in that pattern, not epoch milliseconds.
                apiService.getPOISummaryDetail(
                    preferences.userId,
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    vehicleItem,
                    category,
                    action,
                    preferences.subAction
                ).toViewResult()
            } catch (e: Exception) {
                ViewResult.Failure(e)
            }
        }
    }

    fun getEfficiencySummary(calFrom: Calendar, calTo: Calendar, vehicleId: String?) {
        viewModelScope.launch {
            _efficiencySummary.value = try {
                val params = buildParams(
                    Pair("vehicle_id", vehicleId ?: ""),
                    Pair("from_date", calFrom.timeInMillis),
                    Pair("to_date", calTo.timeInMillis)
                )
                apiService.fetchEfficiencySummary(params).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
        }
    }

    fun getPOISummary(
        calFrom: Calendar,
        calTo: Calendar,
        category: String?,
        poiType: Int,
        action: String
    ) {
        viewModelScope.launch {
            _poiSummaries.value = try {
                apiService.getPOISummaryReport(
                    preferences.userId,
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    category,
                    poiType,
                    action,
                    preferences.subAction
                ).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
        }
    }

    fun getElockStatusSummaryData(
        vehicleId: String?,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            _elockStatus.value = try {
                // A null vehicleId becomes "0" here, not the empty string used by the efficiency
                // calls. This call also uses the from_date_time and to_date_time keys rather than
                // from_date and to_date.
                val params = buildParams(
                    Pair("vehicle_id", vehicleId ?: "0"),
                    Pair("from_date_time", calFrom.timeInMillis),
                    Pair("to_date_time", calTo.timeInMillis)
                )
                apiService.getElockStatusSummary(params).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
        }
    }

}
