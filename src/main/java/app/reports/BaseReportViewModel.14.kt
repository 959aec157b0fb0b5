package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import report.alertstatus.AlertStatusItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.VelraTroDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import java.util.Calendar

// Members declared elsewhere in this class and used here:
// fun getAdasDmsDetailA(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>
// fun getAdasDmsSummaryA(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>
// fun getAlertDetailCards(): MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>>
// fun getObjectList(): MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>>
// fun getAlertSummaryCard(): MutableLiveData<ViewResult<ArrayList<AlertSummaryCardItem>>>
class BaseReportViewModel : ApiViewModel() {

    //region Headers
    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()

    //region Vehicles
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()

    //region Generic Boolean Status
    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    //region Report Data
    private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    /**
     * Holds a single item rather than a list, unlike the other report results.
     */
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()

    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()

    private val ignitionSummary = MutableLiveData<ViewResult<ArrayList<IgnitionSummaryItem>>>()
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()

    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val velraTroDetail = MutableLiveData<ViewResult<ArrayList<VelraTroDetailItem>>>()
    private val analogDataSummaries = MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>>()
    private val fuelFillDrainSummary = MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
    private val digitalPortSummary = MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>>()
    private val digitalPortDetail = MutableLiveData<ViewResult<ArrayList<DigitalPortDetailItem>>>()

    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()

    // ADAS/DMS object detail and summary
    private val adasDmsObjectDetail = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()


    private val alertStatusList = MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>>()


    /**
     * The result is a String rather than a list.
     */
    private val alertCommentResult = MutableLiveData<ViewResult<String>>()

    private val systemLogReport = MutableLiveData<ViewResult<ArrayList<SystemLogReportItem>>>()
    private val rpmSummaries = MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>>()
    private val rpmDetailSummaries = MutableLiveData<ViewResult<ArrayList<RPMDetailSummaryItem>>>()

    private val reminderStatusReport = MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>()

    private val tollDistance = MutableLiveData<ViewResult<ArrayList<TollDistanceItem>>>()
    private val tollDistanceDetail = MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>>()


    /**
     * Sends the range as epoch milliseconds in a JSON body, with driver_id always 0. The result
     * goes to the LiveData from getAdasDmsDetailA().
     */
    fun loadAdasDmsObjectDetails(
        calFrom: Calendar, calTo: Calendar, vehicleId: Int, mEventType: String,
        EntityId: String
    ) {
        // Runs in viewModelScope, so the request lives no longer than this ViewModel.
        viewModelScope.launch {
            try {
                // postValue hands the value to the main thread. If several values are posted
                // before it runs, only the last one reaches observers.
                getAdasDmsDetailA().postValue(
                    apiService.getDetailVehicleEvent(
                        ParkingRequestFactory.createJsonBody(
                            "user_id" to preferences.getUserId(),
                            "project_id" to preferences.getProjectId(),
                            "event_type" to mEventType,
                            "vehicle_id" to vehicleId,
                            "driver_id" to 0,
                            "entity_id" to EntityId,
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    ).toViewResult()
                )
            } catch (e: Exception) {
                // Any exception from building the body, the call or toViewResult() ends up here,
                // so observers always get a result.
                getAdasDmsDetailA().postValue(ViewResult.Error(e))
            }
        }
    }

    /**
     * A null vehicleId makes the !! throw inside the try block, so the observer receives
     * ViewResult.Error instead of the app crashing.
     */
    fun loadAdasDmsObjectSummary(
        calFrom: Calendar, calTo: Calendar, vehicleId: String?, action: String
    ) {
        viewModelScope.launch {
            try {
                getAdasDmsSummaryA().postValue(
                    apiService.getSummaryVehicleEvent(
                        ParkingRequestFactory.createJsonBody(
                            "user_id" to preferences.getUserId(),
                            "project_id" to preferences.getProjectId(),
                            "vehicle_id" to vehicleId!!,
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    ).toViewResult()
                )
            } catch (e: Exception) {
                getAdasDmsSummaryA().postValue(ViewResult.Error(e))
            }
        }
    }

    /**
     * Unlike the JSON-body loaders, this endpoint takes both range ends as "dd-MM-yyyy HH:mm:ss"
     * strings plus the user's time zone, with the boolean argument fixed to true.
     */
    fun loadAlertDetails(
        calFrom: Calendar, calTo: Calendar, eventType: Int,
        vehicleId: Int, action: String
    ) {
        viewModelScope.launch {
            try {
                getAlertDetailCards().postValue(
                    apiService.getTrakzeeAlertDataSecondLevel(
                        preferences.getUserId(),
                        DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        eventType, vehicleId, true, action,
                        preferences.getTimeZone()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                // The alert loaders also print the stack trace before posting the error. The other
                // loaders only post it.
                e.printStackTrace()
                getAlertDetailCards().postValue(ViewResult.Error(e))
            }
        }
    }

    /**
     * Uses the same date strings and time zone as loadAlertDetails. A null alertId is passed on to
     * the service unchanged.
     */
    fun loadAlertSummary(
        calFrom: Calendar, calTo: Calendar, alertId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                getAlertSummaryCard().postValue(
                    apiService.getCardViewAlertData(
                        preferences.getUserId(),
                        DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                        DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                        alertId, action, preferences.getTimeZone()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                getAlertSummaryCard().postValue(ViewResult.Error(e))
            }
        }
    }

    /**
     * alarm_category_id and vehicle_id are sent as strings, while from_date and to_date are epoch
     * milliseconds.
     */
    fun loadAlertStatusSummary(
        calFrom: Calendar, calTo: Calendar,
        sAlertId: String, vehicleId: String
    ) {
        viewModelScope.launch {
            try {
                getObjectList().postValue(
                    apiService.getAlertStatusReport(
                        ParkingRequestFactory.createJsonBody(
                            "user_id" to preferences.getUserId(),
                            "project_id" to preferences.getProjectId(),
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis,
                            "alarm_category_id" to sAlertId,
                            "vehicle_id" to vehicleId
                        )
                    ).toViewResult()
                )
            } catch (e: Exception) {
                getObjectList().postValue(ViewResult.Error(e))
            }
        }
    }

    /**
     * Returns the same mutable instance, so a caller can post into it as well as observe it.
     */
    fun getHeaders(): MutableLiveData<ViewResult<ArrayList<Header>>> = headers

    fun getAnalogDataSummaries(): MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>> = analogDataSummaries


    fun getVelraTroSummaries(): MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>> = velraTroSummary

    fun getVelraTroDetails(): MutableLiveData<ViewResult<ArrayList<VelraTroDetailItem>>> = velraTroDetail


    fun getDigitalPortSummaries(): MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>> = digitalPortSummary

    fun getDigitalPortDetails(): MutableLiveData<ViewResult<ArrayList<DigitalPortDetailItem>>> = digitalPortDetail


    fun getTollDistances(): MutableLiveData<ViewResult<ArrayList<TollDistanceItem>>> = tollDistance

    fun getTollDistanceDetails(): MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>> = tollDistanceDetail


}
