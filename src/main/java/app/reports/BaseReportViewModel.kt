/*
 * Base ViewModel shared by report screens. Each loader launches a coroutine in viewModelScope and
 * builds its request from the caller's filters plus values read from preferences at call time,
 * such as user id, project id, sub-action, language or time zone. It awaits apiService and stores
 * the outcome as a ViewResult Success or Failure in the MutableLiveData kept for that report.
 * Matching getters or properties hand those holders to screens to observe, and loaders return
 * nothing. Each holder keeps only its latest value, so a newer call overwrites the previous
 * report. Request errors are caught and stored as Failure rather than thrown.
 */
package app.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import app.map2.ViewResult
import app.viewmode.ReportViewMode
import app.map2.toViewResult
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import report.alertstatus.AlertStatusItem
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.BelroTecItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.DormeRaSummaryModel
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.ValmeDorSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.VelraTroDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.network.MobileServiceApi

/**
 * Base ViewModel containing common report functionality like vehicle
 * list and table headers.
 */
open class BaseReportViewModel : ApiViewModel() {
    /**
     * Column headers for a customized report. In the shown code only loadCustomizedReportData
     * writes here. It stores Success only after every header has been tagged with the numeric
     * screen id and the list has been saved to the local database. If that save throws, observers
     * get a Failure instead of the list.
     */
    val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()

    /**
     * Vehicle list for the report filter, written by getFilterVehicle. getTrakeduVehicles()
     * returns this same object, so an observer attached through either name sees the same values.
     */
    val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()

    /**
     * Public result stream not tied to any single report. Any screen or subclass that observes it
     * shares whatever updateReportMode posts there.
     */
    val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    /**
     * Filled by loadTravelSummary through getTravelAndStopSummary(). That getter returns this
     * object itself, so the loader's assignment reaches observers already attached to it.
     */
    private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()

    /**
     * Holds a single TravelDetailWithGraphItem, not a list. getTravelDetailData fills it with
     * postValue.
     */
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()

    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()

    /**
     * Written by loadTripDetail. Screens read it through the trips property, which returns this
     * same holder.
     */
    private val tripList = MutableLiveData<ViewResult<ArrayList<TripListItem>>>()

    /**
     * Filled by getFuelTripSummary(calFrom, calTo, mode, action, sMode). The no-argument
     * getFuelTripSummary() returns it for observing.
     */
    private val fuelTripSummary = MutableLiveData<ViewResult<ArrayList<FuelTripSummaryItem>>>()

    private val fuelTripList = MutableLiveData<ViewResult<ArrayList<FuelTripListItem>>>()

    /**
     * Written by getStoppageSummary with setValue and read through getStopSummaryList().
     */
    private val stopSummary = MutableLiveData<ViewResult<ArrayList<StopSummaryItem>>>()

    private val stoppageDetail = MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>>()

    /**
     * Written by two loaders: getAcMisusedSummary(calFrom, calTo, vehicleId, action) and
     * getAcMisusedSummaryData. Whichever request finishes last decides what observers see. Three
     * readers hand it out: getAcMisusedSummary(), the acMisusedSummaries property and nothing
     * else.
     */
    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()

    /**
     * getRFIDData() and getRfidData() both return this holder. fetchRfidData fills it through the
     * latter.
     */
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()

    private val ignitionSummary = MutableLiveData<ViewResult<ArrayList<IgnitionSummaryItem>>>()

    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()

    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()

    /**
     * Written by getObjectStatusSummaryData and read through getDashboardDetails().
     */
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()

    /**
     * Both loadVelraTroSummary overloads write here, one with setValue and one with postValue.
     * getVelraTroSummary() and getVelraTroSummaries() both return it.
     */
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()

    private val velraTroDetail = MutableLiveData<ViewResult<ArrayList<VelraTroDetailItem>>>()

    private val expenseSummary = MutableLiveData<ViewResult<ArrayList<ExpenseSummaryItem>>>()

    private val idleSummary = MutableLiveData<ViewResult<ArrayList<IdleSummaryItem>>>()

    private val idleDetail = MutableLiveData<ViewResult<ArrayList<IdleDetailItem>>>()

    private val inactiveSummary = MutableLiveData<ViewResult<ArrayList<InactiveSummaryItem>>>()

    private val inactiveDetail = MutableLiveData<ViewResult<ArrayList<InactiveDetailItem>>>()

    private val speedVsDistance = MutableLiveData<ViewResult<ArrayList<SpeedVsDistanceItem>>>()

    private val acSummary = MutableLiveData<ViewResult<ArrayList<AcSummaryItem>>>()

    private val acDetail = MutableLiveData<ViewResult<ArrayList<AcDetailItem>>>()

    private val smsEmailSummary = MutableLiveData<ViewResult<ArrayList<SMSEmailSummayModel>>>()

    private val smsEmailDetail = MutableLiveData<ViewResult<ArrayList<SMSEmailDetailModel>>>()

    /**
     * The element type is the nested ValmeDorSummary class, not the response wrapper.
     * getValmeDorSummary unwraps response.data before storing the list.
     */
    private val valmeDorSummary = MutableLiveData<ViewResult<ArrayList<ValmeDorSummaryItem.ValmeDorSummary>>>()

    /**
     * Holds the nested ValmeDorDetail list that loadValmeDorDetail takes out of the response item.
     */
    private val valmeDorDetail = MutableLiveData<ViewResult<ArrayList<ValmeDorDetailItem.ValmeDorDetail>>>()

    private val tireAllocationSummary = MutableLiveData<ViewResult<ArrayList<VehicleTireAllocationTireSummaryModel>>>()

    private val tireEvents = MutableLiveData<ViewResult<ArrayList<TireEventsModel>>>()

    private val dormeRaSummary = MutableLiveData<ViewResult<ArrayList<DormeRaSummaryModel>>>()

    private val dormeRaDetail = MutableLiveData<ViewResult<ArrayList<DormeRaDetailModel>>>()

    private val analogDataSummaries = MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>>()

    private val analogDataDetail = MutableLiveData<ViewResult<ArrayList<AnalogDataDetailItem>>>()

    private val geofenceSummary = MutableLiveData<ViewResult<ArrayList<GeofenceSummaryReportItem>>>()

    private val geofenceDetail = MutableLiveData<ViewResult<ArrayList<GeofenceReportDetailItem>>>()

    private val poiSummaries = MutableLiveData<ViewResult<ArrayList<POISummaryItem>>>()

    private val poiDetail = MutableLiveData<ViewResult<ArrayList<POIDetailItem>>>()

    /**
     * Holds one ExpenseDetailItem rather than a list. fetchExpenseDetail posts to it through
     * getExpenseDetail().
     */
    private val expenseDetail = MutableLiveData<ViewResult<ExpenseDetailItem>>()

    private val fuelConsumption = MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>>()

    private val vehicleCostSummaries = MutableLiveData<ViewResult<ArrayList<VehicleCostSummaryItem>>>()

    private val fuelFillDrainSummary = MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()

    private val digitalPortSummary = MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>>()

    private val digitalPortDetail = MutableLiveData<ViewResult<ArrayList<DigitalPortDetailItem>>>()

    private val belroTec = MutableLiveData<ViewResult<ArrayList<BelroTecItem>>>()

    private val violationSummary = MutableLiveData<ViewResult<ArrayList<ViolationSummaryItem>>>()

    private val violationDetail = MutableLiveData<ViewResult<ArrayList<ViolationDetailItem>>>()

    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()

    private val lockUnlockDetail = MutableLiveData<ViewResult<ArrayList<LockUnlockDetailItem>>>()

    private val elockStatus = MutableLiveData<ViewResult<ArrayList<ElockStatusItem>>>()

    private val alertSummaryCard = MutableLiveData<ViewResult<ArrayList<AlertSummaryCardItem>>>()

    private val alertDetailCard = MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>>()

    private val efficiencySummary = MutableLiveData<ViewResult<ArrayList<EfficiencySummaryItem>>>()

    private val objectEfficiencyDetails = MutableLiveData<ViewResult<ArrayList<ObjectEfficiencyDetailItem>>>()

    /**
     * Single GeofenceMapDetailItem. getGeofenceMapDetails fills it with setValue, and
     * getGeofenceMapDetail() hands it out.
     */
    private val geofenceMapDetail = MutableLiveData<ViewResult<GeofenceMapDetailItem>>()

    /**
     * Filled by loadAdasDmsObjectSummary from the vehicle event summary call. It is handed out by
     * getDriverSummaryData().
     */
    private val adasDmsDriverSummaries = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    /**
     * Filled by loadAdasDmsObjectDetails and handed out by getAdasDmsObjectDetailData().
     */
    private val adasDmsObjectDetail = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()

    /**
     * getAdasDmsObjectSummary() returns this holder.
     */
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    /**
     * Filled by getAdasDmsDriverDetailsSummary. getAdasDmsObjectDetail() returns this holder, not
     * adasDmsObjectDetail.
     */
    private val adasDmsDetailB = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()

    /**
     * Filled by loadAlertStatusSummary through getObjectList(). getAlertStatusSummary() returns
     * the same object, so both names observe one stream.
     */
    private val alertDetailCards = MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>>()

    /**
     * Result of addAlertComment. A Success carries the server's message text, or an empty string
     * when that message is null.
     */
    private val alertCommentResult = MutableLiveData<ViewResult<String>>()

    /**
     * Declared var, but getPaymentHistory() hands out whatever object this holds at that moment.
     * Assigning a new holder would leave earlier observers attached to the old one, which
     * fetchPaymentHistory would no longer write.
     */
    private var paymentHistory = MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>>()

    private val systemLogReport = MutableLiveData<ViewResult<ArrayList<SystemLogReportItem>>>()

    private val rpmSummaries = MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>>()

    private val rpmDetailSummaries = MutableLiveData<ViewResult<ArrayList<RPMDetailSummaryItem>>>()

    private val reminderStatusReport = MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>()

    /**
     * Single ADASDetailModel written by getAdasDetailData with postValue, read through
     * getAdasDetail().
     */
    private val adasDetail = MutableLiveData<ViewResult<ADASDetailModel>>()

    private val tireStatus = MutableLiveData<ViewResult<ArrayList<TireStatusItem>>>()

    private val tollDistance = MutableLiveData<ViewResult<ArrayList<TollDistanceItem>>>()

    private val tollDistanceDetail = MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>>()

    private val fuelEconomySummary = MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>>()

    private val fuelEconomyDetails = MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>>()

    private val fuelAbnormalSummary = MutableLiveData<ViewResult<ArrayList<FuelAbnormalSummaryItem>>>()

    private val fuelAbnormalDetails = MutableLiveData<ViewResult<ArrayList<FuelAbnormalDetailsItem>>>()

    /**
     * Written by getTpmsTabData and read through getTpmsItems().
     */
    private val tpmsItems = MutableLiveData<ViewResult<ArrayList<TPMSItem>>>()

    init {
        // Created and discarded; the instance is never stored
        MutableLiveData<Any>()
    }

    /**
     * Public and mutable, so callers or subclasses can change what isInitialized() reports.
     */
    var initialized = true

    private var isLoaded = false

    private var isRefreshed = false

    /**
     * Starts an eco-driving summary request and returns at once; the outcome arrives later through
     * getValmeDorSummaryData(), never as a return value or a thrown exception. The date range is
     * sent as given, with no check here that calFrom comes before calTo.
     */
    fun getValmeDorSummary(
        companyId: String,
        brandId: String,
        driverIds: String,
        rating: String,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        // The launched coroutine runs on viewModelScope's main dispatcher. It resumes there after
        // the suspending service call, which is why the plain setValue calls below are allowed.
        viewModelScope.launch {
            try {
                val userId = preferences.getUserId()
                // This request formats both ends year-first ("yyyy-MM-dd HH:mm:ss") through
                // DateFormatter.format on the Calendar. Most other string-dated requests here use
                // day-first "dd-MM-yyyy HH:mm:ss" through formatDate.
                val fromDateTime = DateFormatter.format(calFrom, "yyyy-MM-dd HH:mm:ss")
                val toDateTime = DateFormatter.format(calTo, "yyyy-MM-dd HH:mm:ss")
                // The parameter names differ from the API's: brandId goes out as branchId,
                // rating as vehicleModelId (the "rating" field).
                val response = apiService.getValmeDorSummary(
                    userId = userId, companyId = companyId,
                    branchId = brandId, driverId = driverIds,
                    vehicleModelId = rating, fromDateTime = fromDateTime,
                    toDateTime = toDateTime, action = action,
                    subAction = preferences.subAction, screenId = "2811",
                    screenType = "Overview", entityId = 0
                )
                // A non-success response becomes a Failure that wraps response.message as an
                // IllegalStateException. If the message is null, the exception simply has no
                // message.
                if (response.isSuccess) {
                    // If the server reports success but data is null, the !! throws a
                    // NullPointerException. The catch below then stores that exception as the
                    // Failure.
                    valmeDorSummary.setValue(ViewResult.Success(response.data!!.valmeDorSummary))
                } else
                    valmeDorSummary.setValue(ViewResult.Failure(IllegalStateException(response.message)))
            } catch (e: Exception) {
                e.printStackTrace()
                // Stored after printing, so the screen receives the same exception object that was
                // caught.
                valmeDorSummary.setValue(ViewResult.Failure(e))
            }
        }
    }

    var adasLoading: Boolean = false

    var dmsLoading: Boolean = false

    /**
     * The try is used as an expression: it yields either the converted response or a Failure. Its
     * single result is assigned to dashboardDetail once, after the call finishes or fails.
     */
    fun getObjectStatusSummaryData(vehicleStatus: String, sVehicleIds: String, action: String) {
        viewModelScope.launch {
            dashboardDetail.value = try {
                // Arguments are positional and follow the service signature: user id, status,
                // vehicle ids, action, then sub-action.
                apiService.fetchDashboardData(preferences.userId, vehicleStatus, sVehicleIds, action, preferences.subAction).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
            // The result stays in place, so an observer that is inactive now receives it once it
            // becomes active.
        }
    }

    /**
     * Takes the range with the vehicle id between its two ends. A null vehicleId is sent as an
     * empty string. Unlike getEfficiencySummary, this request also carries SubAction in its
     * parameter map.
     */
    fun getEfficiencyDetailReport(calFrom: Calendar, vehicleId: String?, calTo: Calendar) {
        viewModelScope.launch {
            objectEfficiencyDetails.value = try {
                // Dates go out as Calendar.timeInMillis, epoch milliseconds that name the same
                // instant whatever time zone the Calendar uses.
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

    /**
     * Fills poiDetail, read through getPoiDetails(). vehicleItem and category are Int ids passed
     * positionally after the two formatted dates.
     */
    fun getPOIDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleItem: Int,
        category: Int,
        action: String
    ) {
        viewModelScope.launch {
            poiDetail.value = try {
                // Here the fixed screen id and screen type come before the sub-action.
                // getPOISummary passes the sub-action first, so each call must follow its own
                // service signature.
                apiService.getTrakzeePOIDetailSummaryData(
                    preferences.userId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    vehicleItem,
                    category,
                    action,
                    "2316",
                    "Detail",
                    preferences.subAction,
                    0
                ).toViewResult()
            } catch (e: Exception) {
                // Any exception, including one from formatting the dates, becomes the stored
                // Failure without being printed.
                ViewResult.Failure(e)
            }
        }
    }

    /**
     * Sends vehicle and range only. A null vehicleId becomes an empty string, while the elock,
     * fuel abnormal and fuel economy summaries turn null into "0".
     */
    fun getEfficiencySummary(calFrom: Calendar, calTo: Calendar, vehicleId: String?) {
        viewModelScope.launch {
            efficiencySummary.value = try {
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

    /**
     * category is passed as given, including null. poiType is an Int, and the result is read
     * through getPOISummaries() or getPoiSummaries(), which return the same holder.
     */
    fun getPOISummary(
        calFrom: Calendar,
        calTo: Calendar,
        category: String?,
        poiType: Int,
        action: String
    ) {
        viewModelScope.launch {
            poiSummaries.value = try {
                apiService.getTrakzeePOISummaryData(
                    preferences.userId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    category,
                    poiType,
                    action,
                    preferences.subAction,
                    "2316",
                    "Overview",
                    0
                ).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewResult.Failure(e)
            }
        }
    }

    /**
     * A null vehicleId is sent as "0". The range keys are from_date_time and to_date_time rather
     * than from_date and to_date.
     */
    fun getElockStatusSummaryData(
        vehicleId: String?,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            elockStatus.value = try {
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

    /**
     * Read side of fetchFuelEconomyDetail.
     */
    fun getFuelEconomyDetails(): MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>> = fuelEconomyDetails

    /**
     * Read side of loadFuelEconomySummary.
     */
    fun getFuelEconomySummary(): MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>> = fuelEconomySummary

    /**
     * Posts to rfidData through getRfidData(). The range goes out as day-first strings, and
     * vehicleFilter may be null.
     */
    fun fetchRfidData(calFrom: Calendar, calTo: Calendar, vehicleFilter: String?, action: String) {
        viewModelScope.launch {
            try {
                val liveData = getRfidData()
                val api = getApiService()
                val userId = preferences.getUserId()
                val fromDate = DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss")
                val toDate = DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss")
                val subAction = preferences.getSubAction()
                // Positional order: user id, from, to, filter, action, sub-action, fixed screen
                // id, screen type and 0.
                val response = apiService.getRfidDataReport(userId, fromDate, toDate, vehicleFilter, action, subAction, "1785", "Overview", 0)
                // postValue hands the value to the main thread later. If two calls finish before
                // that runs, only the newer value is delivered.
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getRfidData().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Request keys mix capitalized Action, SubAction, ScreenId and ScreenType with snake_case
     * vehicle_id and date keys. They are sent with these exact spellings, so renaming one changes
     * the request.
     */
    fun fetchExpenseSummary(calFrom: Calendar, calTo: Calendar, vehicleId: String?, action: String) {
        viewModelScope.launch {
            try {
                val liveData = getExpenseSummary()
                val api = getApiService()
                // A null vehicleId becomes an empty string. The dates are epoch milliseconds.
                val params = buildParams(
                    "vehicle_id" to (vehicleId ?: ""),
                    "Action" to action,
                    "SubAction" to preferences.getSubAction(),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis,
                    "ScreenId" to "3030",
                    "ScreenType" to "Overview"
                )
                val response = apiService.getExpenseReport(params)
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getExpenseSummary().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Takes the range already as epoch millisecond Longs rather than Calendars, so callers convert
     * before calling.
     */
    fun fetchExpenseDetail(vehicleId: Int, expenseCategory: Int, fromDate: Long, toDate: Long) {
        viewModelScope.launch {
            try {
                val liveData = getExpenseDetail()
                val params = buildParams(
                    "vehicle_id" to vehicleId,
                    "expense_category" to expenseCategory,
                    "from_date" to fromDate,
                    "to_date" to toDate
                )
                val response = apiService.getNewExpenseDetailReport(params)
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getExpenseDetail().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * All ids are passed as strings and the range as epoch millisecond Longs. The result is posted
     * to paymentHistory through its getter.
     */
    fun fetchPaymentHistory(rechargeFor: String, adminEntityId: String, resellerEntityId: String, companyId: String,
        fromDate: Long,
        toDate: Long
    ) {
        viewModelScope.launch {
            try {
                val liveData = getPaymentHistory()
                val params = buildParams(
                    "recharge_for" to rechargeFor,
                    "admin_entity_id" to adminEntityId,
                    "reseller_entity_id" to resellerEntityId,
                    "company_id" to companyId,
                    "from_date" to fromDate,
                    "to_date" to toDate
                )
                val response = apiService.fetchPaymentHistory(params)
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getPaymentHistory().postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getFuelConsumption(): MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>> = fuelConsumption

    /**
     * Success requires both isSuccess and non-null data. For example, isSuccess true with data
     * null stores a Failure carrying response.message.
     */
    fun fetchRpmSummary(calFrom: Calendar, calTo: Calendar, vehicleIds: String) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "vehicle_id" to vehicleIds,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = apiService.getRpmSummaryReport(params)
                // Read once into a local so the null check smart-casts it for the Success value.
                val list = response.data
                if (response.isSuccess && list != null) {
                    getRpmSummaries().postValue(ViewResult.Success(list))
                } else {
                    getRpmSummaries().postValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getRpmSummaries().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Asks for the vehicles allowed on one report screen, keyed by the given screenId together
     * with the stored user and project ids.
     */
    fun getFilterVehicle(screenId: String) {
        viewModelScope.launch {
            try {
                val client = apiService
                val param = buildParams(
                    Pair("user_id", preferences.userId),
                    Pair("project_id", preferences.selectedProjectId),
                    Pair("screen_id", screenId)
                )
                val result = client.getReportVehicle(param)
                // This response exposes isSuccessful, while several other calls here check
                // isSuccess. Success is stored only when that flag is true and data is non-null,
                // and both other cases store an IllegalStateException with the server message.
                if (result.isSuccessful) {
                    val vehicleList = result.data
                    if (vehicleList != null) {
                        vehicles.value = ViewResult.Success(vehicleList)
                    } else {
                        vehicles.value = ViewResult.Failure(IllegalStateException(result.message))
                    }
                } else {
                    vehicles.value = ViewResult.Failure(IllegalStateException(result.message))
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
                vehicles.value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelFillDrainSummary(): MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>> {
        return fuelFillDrainSummary
    }

    /**
     * Writes through getRpmDetailSummaries() with the same success-and-non-null rule as
     * fetchRpmSummary, but uses setValue instead of postValue.
     */
    fun getRPMSummaryDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String
    ) {
        viewModelScope.launch {
            try {
                val result = apiService.getRpmDetailSummaryReport(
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

    /**
     * vehicleId is an Int here, while getFuelAbnormalSummary takes a nullable String. The range is
     * sent as epoch milliseconds.
     */
    fun getFuelAbnormalDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            try {
                fuelAbnormalDetails.value = apiService.getFuelAbnormalDetail(
                    buildParams(
                        Pair("vehicle_id", vehicleId),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                ).toViewResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                fuelAbnormalDetails.value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelTripList(): MutableLiveData<ViewResult<ArrayList<FuelTripListItem>>> {
        return fuelTripList
    }

    /**
     * Fills belroTec, read through getBelroTec().
     */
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
                belroTec.value = apiService.getBelroTecReport(
                    preferences.userId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    companyId,
                    branchId,
                    sBelroTec,
                    action,
                    preferences.subAction,
                    "2205",
                    "Overview",
                    0
                ).toViewResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                belroTec.value = ViewResult.Failure(exception)
            }
        }
    }

    /**
     * A null vehicleId is sent as "0". The result goes to fuelAbnormalSummary, which
     * getFuelAbnormalSummaries() returns.
     */
    fun getFuelAbnormalSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                fuelAbnormalSummary.value = apiService.getFuelAbnormalSummary(
                    buildParams(
                        Pair("vehicle_id", vehicleId ?: "0"),
                        Pair("from_date", calFrom.timeInMillis),
                        Pair("to_date", calTo.timeInMillis)
                    )
                ).toViewResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                fuelAbnormalSummary.value = ViewResult.Failure(exception)
            }
        }
    }

    fun getFuelTripSummary(): MutableLiveData<ViewResult<ArrayList<FuelTripSummaryItem>>> {
        return fuelTripSummary
    }

    /**
     * Read side of getFuelAbnormalSummary, which shares its name stem with this getter but takes
     * parameters.
     */
    fun getFuelAbnormalSummaries(): MutableLiveData<ViewResult<ArrayList<FuelAbnormalSummaryItem>>> = fuelAbnormalSummary

    fun getLockUnlockDetails(): MutableLiveData<ViewResult<ArrayList<LockUnlockDetailItem>>> = lockUnlockDetail

    /**
     * Read side of getFuelAbnormalDetail.
     */
    fun getFuelAbnormalDetails(): MutableLiveData<ViewResult<ArrayList<FuelAbnormalDetailsItem>>> = fuelAbnormalDetails

    /**
     * All three filters are plain strings. Success requires both isSuccess and non-null data,
     * otherwise the server message becomes the Failure.
     */
    fun fetchReminderStateReport(vehicleId: String, maintenanceId: String, statusId: String) {
        viewModelScope.launch {
            try {
                // The reminderStatusReports property returns the private reminderStatusReport
                // holder, so target and the catch branch write the same object.
                val target = reminderStatusReports
                val params = buildParams(
                    "vehicle_id" to vehicleId,
                    "maintenance_id" to maintenanceId,
                    "status_id" to statusId
                )
                val result = apiService.getReminderReport(params)
                // data is a property of the response and is read twice. The !! relies on it not
                // changing between the null check and the read.
                if (result.isSuccess && result.data != null) {
                    target.value = ViewResult.Success(result.data!!)
                } else {
                    target.value =
                        ViewResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reminderStatusReports.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Unlike most map-based requests, this one sends the range as formatted day-first strings
     * inside the parameter map, next to company, branch and vehicle ids.
     */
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
                // Date(calFrom.timeInMillis) names the same instant as calFrom.time. The formatted
                // text matches what the positional requests send.
                val params = buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.selectedProjectId,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to sVehicleIds,
                    "from_date" to DateFormatter.formatDate(java.util.Date(calFrom.timeInMillis), "dd-MM-yyyy HH:mm:ss"),
                    "to_date" to DateFormatter.formatDate(java.util.Date(calTo.timeInMillis), "dd-MM-yyyy HH:mm:ss")
                )
                target.value = apiService.getTrakzeeFuelConsumption(params).toViewResult()

            } catch (e: Exception) {
                e.printStackTrace()
                fuelConsumption.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Same holder as getGeofenceDetailList(), filled by getGeofenceDetail.
     */
    fun getGeofenceReportDetail() = geofenceDetail

    /**
     * The Int reportType is passed in the service's imeiNo slot. The fixed screen id and "Detail"
     * type go after the sub-action.
     */
    fun fetchSmsEmailDetail(reportType: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val target = smsEmailDetail
                val call = apiService.getSmsEmailDetailReport(
                    user_id = preferences.userId,
                    imeiNo = reportType,
                    fromDate = DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    toDate = DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    action = action,
                    subAction = preferences.subAction,
                    ScreenId = "1245", ScreenType = "Detail", EntityId = 0
                )
                // setValue is used, so only one result per finished request reaches observers, in
                // completion order.
                target.value = call.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                smsEmailDetail.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Sends the Int vehicle id and epoch millisecond range only. Read through
     * getFuelEconomyDetails().
     */
    fun fetchFuelEconomyDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val target = fuelEconomyDetails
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

    /**
     * Read side of getGeofenceMapDetails.
     */
    fun getGeofenceMapDetail() = geofenceMapDetail

    /**
     * The nullable type argument is passed in the service's vehicleId slot unchanged. No screen id
     * or type is sent here.
     */
    fun fetchSmsEmailSummary(calFrom: Calendar, calTo: Calendar, type: String?, action: String) {
        viewModelScope.launch {
            try {
                val target = smsEmailSummary
                val call = apiService.getSmsMailSummaryReport(
                    user_id = preferences.userId,
                    fromDate = DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    toDate = DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    vehicleId = type,
                    action = action,
                    subAction = preferences.subAction
                )
                target.value = call.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                smsEmailSummary.value =
                    ViewResult.Failure(e)
            }
        }
    }

    /**
     * Returns the same vehicles holder that getFilterVehicle writes.
     */
    fun getTrakeduVehicles(): MutableLiveData<ViewResult<ArrayList<VehicleItem>>> {
        return vehicles
    }

    fun getTravelAndStopSummary(): MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>> {
        return travelAndStopSummary
    }

    fun getTravelDetailWithGraph(): MutableLiveData<ViewResult<TravelDetailWithGraphItem>> {
        return travelDetailWithGraph
    }

    fun getTripSummary(): MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>> {
        return tripSummary
    }

    fun getStoppageDetailList(): MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>> {
        return stoppageDetail
    }

    /**
     * Fills stoppageDetail for one Int vehicle id. Observers read it through
     * getStoppageDetailList().
     */
    fun loadStoppageDetail(calFrom: Calendar, calTo: Calendar, vehicleId: Int, action: String) {
        viewModelScope.launch {
            try {
                val result = getStoppageDetailList()
                val response = apiService.getStopPageDetailSummary(
                    preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    action
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getStoppageDetailList().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAcMisusedSummary(): MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>> {
        return acMisusedSummary
    }

    fun getRFIDData(): MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>> {
        return rfidData
    }

    fun getIgnitionDetails(): MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>> {
        return ignitionDetail
    }

    fun getAcMisusedDetail(): MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>> {
        return acMisusedDetail
    }

    /**
     * Overload of the no-argument getter. It loads into the same holder with preferences.subAction
     * as its last argument, whereas getAcMisusedSummaryData passes the time zone in that position.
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
                val response = apiService.getAcMisusedSummaryReport(
                    preferences.getUserId(),
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    vehicleId,
                    action,
                    preferences.subAction
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getAcMisusedSummary().value = ViewResult.Failure(e)
            }
        }
    }

    fun getDashboardDetails(): MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>> {
        return dashboardDetail
    }

    fun getVelraTroSummary(): MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>> {
        return velraTroSummary
    }

    /**
     * Overload taking a date range. The other loadVelraTroSummary takes company, brand and
     * category, and passes them where this one passes null, null and 0. This one writes with
     * setValue, the other with postValue.
     */
    fun loadVelraTroSummary(calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val result = getVelraTroSummary()
                // The server method takes no dates: the range is not sent.
                val response = apiService.getVelraTroSummary(null, null, 0, action, preferences.subAction)
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getVelraTroSummary().value = ViewResult.Failure(e)
            }
        }
    }

    fun getIdleDetails(): MutableLiveData<ViewResult<ArrayList<IdleDetailItem>>> {
        return idleDetail
    }

    /**
     * Fills fuelTripList, read through getFuelTripList(), for one Int vehicle id.
     */
    fun loadFuelTripDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val result = getFuelTripList()
                val response = apiService.getFuelTripDetail(
                    preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    action
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelTripList().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAnalogDataSummaries(): MutableLiveData<ViewResult<ArrayList<AnalogDataSummaryItem>>> {
        return analogDataSummaries
    }

    fun getGeofenceSummaries(): MutableLiveData<ViewResult<ArrayList<GeofenceSummaryReportItem>>> {
        return geofenceSummary
    }

    fun getGeofenceDetailList(): MutableLiveData<ViewResult<ArrayList<GeofenceReportDetailItem>>> {
        return geofenceDetail
    }

    fun getPOISummaries(): MutableLiveData<ViewResult<ArrayList<POISummaryItem>>> {
        return poiSummaries
    }

    /**
     * Like fetchFuelConsumptionSummary, this builds a parameter map with day-first date strings
     * and the stored user and project ids. The result goes to fuelFillDrainSummary.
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
                    buildParams(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.selectedProjectId,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to sVehicleIds,
                        "from_date" to DateFormatter.formatDate(java.util.Date(calFrom.timeInMillis), "dd-MM-yyyy HH:mm:ss"),
                        "to_date" to DateFormatter.formatDate(java.util.Date(calTo.timeInMillis), "dd-MM-yyyy HH:mm:ss")
                    )
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelFillDrainSummary().value = ViewResult.Failure(e)
            }
        }
    }

    fun getLockUnlockSummary(): MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>> {
        return lockUnlockSummary
    }

    fun getAdasDmsObjectSummary(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>> {
        return adasDmsObjectSummary
    }

    fun getAdasDmsObjectDetail(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>> {
        return adasDmsDetailB
    }

    fun getAlertStatusSummary(): MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>> {
        return alertDetailCards
    }

    fun getPaymentHistory(): MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>> {
        return paymentHistory
    }

    /**
     * A null vehicleId is sent as "0" and the range as epoch milliseconds. The result is read
     * through getFuelEconomySummary().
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
     * vehicleId may be null and is passed unchanged. The last argument is the stored sub-action. A
     * failure is stored without being printed.
     */
    fun loadSpeedVsDistance(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val result = speedVsDistance
                val response = apiService.fetchSpeedVsDistanceReport(
                    preferences.getUserId(),
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    vehicleId,
                    action,
                    preferences.getSubAction()
                )
                result.value = response.toViewResult()
            } catch (e: Exception) {
                speedVsDistance.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * mode may be null and is passed unchanged. The whole request and its conversion run in one
     * expression inside setValue.
     */
    fun getStoppageSummary(calFrom: Calendar, calTo: Calendar, mode: String?, action: String) {
        viewModelScope.launch {
            try {
                stopSummary.setValue(apiService.fetchStopSummary(preferences.getUserId(), DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"), DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"), mode, action, preferences.getSubAction()).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                stopSummary.setValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * sMode is sent after the sub-action, unlike the other parameters.
     */
    fun getFuelTripSummary(calFrom: Calendar, calTo: Calendar, mode: String?, action: String, sMode: String) {
        viewModelScope.launch {
            try {
                // sMode is sent last, after the stored sub-action, while mode goes between the
                // dates and action.
                fuelTripSummary.setValue(apiService.getFuelTripSummary(preferences.getUserId(), DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"), DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"), mode, action, preferences.getSubAction(), sMode).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                fuelTripSummary.setValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Read side of loadIdleSummary.
     */
    fun getIdleSummary() = idleSummary

    /**
     * Sends no date range, only mode, action, the sub-action and the fixed screen arguments.
     */
    fun getSystemLogReportData(mode: String?, action: String) {
        viewModelScope.launch {
            try {
                systemLogReport.setValue(apiService.getSystemLogSummaryData(preferences.getUserId(), mode, action, preferences.getSubAction(), "1288", "Overview", 0).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                systemLogReport.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getGeofenceDetail(calFrom: Calendar, calTo: Calendar, typeId: Int, subTypeId: Int, action: String) {
        viewModelScope.launch {
            try {
                // Positional order here is user id, type, sub-type, from, to, action, screen id,
                // screen type, sub-action, then 0.
                geofenceDetail.setValue(apiService.getGeofenceDetailSummary(preferences.getUserId(), typeId, subTypeId, DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"), DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"), action, "2318", "Detail", preferences.getSubAction(), 0).toViewResult())
            } catch (e: Exception) {
                geofenceDetail.setValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Same holder as getIgnitionDetails(), filled by getIgnitionDetail(vehicleId, calFrom, calTo,
     * action).
     */
    fun getIgnitionDetail() = ignitionDetail

    /**
     * Sends only the type id and action: no user id, dates or sub-action.
     */
    fun getVelraTroDetailData(typeId: Int, action: String) {
        viewModelScope.launch {
            try {
                velraTroDetail.setValue(apiService.fetchVelraTroDetail(typeId, action).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                velraTroDetail.setValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * cal1 and cal2 are already Long values and go to the service unchanged, unlike the
     * Calendar-based loaders.
     */
    fun getGeofenceMapDetails(type: Int, gfId: Int, cal1: Long, cal2: Long) {
        viewModelScope.launch {
            try {
                geofenceMapDetail.setValue(apiService.getGeofenceDetailMapData(preferences.getUserId(), type, gfId, cal1, cal2).toViewResult())
            } catch (e: Exception) {
                geofenceMapDetail.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getIgnitionSummary() = ignitionSummary

    /**
     * companyId may be null and goes out unchanged. postValue means a result arriving right after
     * one from the other overload may replace it before observers run.
     */
    fun loadVelraTroSummary(
        companyId: String?,
        brandId: String,
        categoryId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                velraTroSummary.postValue(
                    apiService.getVelraTroSummary(
                        companyId,
                        brandId,
                        categoryId,
                        action,
                        preferences.subAction
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                velraTroSummary.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * vehicleIds may be null and is passed unchanged. The result is read through
     * getGeofenceSummaries().
     */
    fun loadGeofenceSummary(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                geofenceSummary.postValue(
                    apiService.getTrakzeeGeofenceSummaryData(
                        preferences.getUserId(),
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        vehicleIds,
                        action,
                        preferences.subAction, "2317", "Overview", 0
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                geofenceSummary.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getInactiveDetailLiveData(): MutableLiveData<ViewResult<ArrayList<InactiveDetailItem>>> {
        return this.inactiveDetail
    }

    /**
     * Results are posted with postValue and read through getTireStatuses().
     */
    fun loadTireStatus(
        companyId: String,
        branchId: String,
        categoryId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.getTireStatusData(
                    companyId,
                    branchId,
                    categoryId,
                    action,
                    preferences.subAction
                )
                // A successful response without data is reported as a failure as well
                val list = if (response.isSuccess) response.data else null
                if (list != null) {
                    tireStatus.postValue(ViewResult.Success(list))
                } else {
                    tireStatus.postValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tireStatus.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Fills idleDetail, read through getIdleDetails(). A failure is posted without being printed.
     */
    fun loadIdleDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                idleDetail.postValue(
                    apiService.getIdleDetailSummary(
                        preferences.getUserId(),
                        vehicleId,
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        action,
                        "1247",
                        "Detail",
                        preferences.subAction,
                        0
                    ).toViewResult()
                )
            } catch (e: Exception) {
                idleDetail.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getInactiveSummaryLiveData(): MutableLiveData<ViewResult<ArrayList<InactiveSummaryItem>>> {
        return this.inactiveSummary
    }

    /**
     * vehicleIds is a single string, and the range is epoch milliseconds. The result is read
     * through getTollDistanceDetails().
     */
    fun loadTollDistanceDetail(vehicleIds: String, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val queries = buildParams(
                    "project_id" to preferences.selectedProjectId,
                    "user_id" to preferences.getUserId(),
                    "vehicle_id" to vehicleIds,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                tollDistanceDetail.postValue(apiService.getTollTravelDistanceDetail(queries).toViewResult())
            } catch (e: Exception) {
                tollDistanceDetail.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * A null vehicleIds is sent as an empty string. The result is read through getIdleSummary().
     */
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
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        vehicleIds ?: "",
                        action,
                        preferences.subAction
                    ).toViewResult()
                )
            } catch (e: Exception) {
                idleSummary.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getTollDistanceSummary(
        companyIds: String,
        vehicleIds: String,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            // run makes tollDistance the receiver, so the bare postValue calls below target it.
            // buildParams and apiService still resolve to this ViewModel, because MutableLiveData
            // has no such members.
            tollDistance.run {
                try {
                    val params = buildParams(
                        "project_id" to preferences.selectedProjectId,
                        "user_id" to preferences.getUserId(),
                        "company_id" to companyIds,
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                    postValue(apiService.getTollTravelDistanceSummary(params).toViewResult())
                } catch (exception: Exception) {
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    /**
     * Overload of the no-argument getter. It loads one Int vehicle's ignition detail into the same
     * holder through run and postValue.
     */
    fun getIgnitionDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            ignitionDetail.run {
                try {
                    postValue(
                        apiService.getIgnitionDigitalPortDetailReport(
                            preferences.getUserId(),
                            vehicleId,
                            DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                            DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                            action, "1428", "Detail", preferences.getSubAction(), 0
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    /**
     * Unlike most map requests, this one carries the caller's action under the capitalized Action
     * key.
     */
    fun getTpmsTabData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            tpmsItems.run {
                try {
                    val params = buildParams(
                        "vehicle_id" to vehicleId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,
                        "Action" to action
                    )
                    postValue(apiService.fetchTpmsChart(params).toViewResult())
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    fun getIgnitionSummaryData(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleIds: String?,
        action: String
    ) {
        viewModelScope.launch {
            ignitionSummary.run {
                try {
                    // Named arguments bind by parameter name, so their order here doesn't matter.
                    // The values include a fixed basedOn of 0 and a null vehicleIds sent as an
                    // empty string.
                    postValue(
                        apiService.getIgnitionDigitalPortSummaryReport(
                            user_id = preferences.getUserId(),
                            from_date = DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                            to_date = DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                            vehicle_id = vehicleIds ?: "",
                            action = action,
                            subAction = preferences.getSubAction(), basedOn = 0,
                            screenId = "1427", overview = "Overview", objectId = 0
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    /**
     * Posts one TravelDetailWithGraphItem for one vehicle. It is read through
     * getTravelDetailWithGraph().
     */
    fun getTravelDetailData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            travelDetailWithGraph.run {
                try {
                    postValue(
                        apiService.getTravelDetailSummary(
                            userId = preferences.getUserId(),
                            vehicleId = vehicleId,
                            fromDate = DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                            toDate = DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                            action = action, ScreenId = "1229", ScreenType = "Detail", SubAction = preferences.getSubAction(), EntityId = 0
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    /**
     * Fills inactiveDetail, read through getInactiveDetailLiveData(). A failure is posted without
     * being printed.
     */
    fun getInActiveDetail(
        calFrom: Calendar,
        calTo: Calendar,
        vehicleId: Int,
        action: String
    ) {
        viewModelScope.launch {
            inactiveDetail.run {
                try {
                    postValue(
                        apiService.fetchInactiveDetail(
                            userId = preferences.getUserId(),
                            vehicleId = vehicleId,
                            fromDate = DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                            toDate = DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                            action = action,
                            screenId = "1327", screenType = "Detail",
                            subAction = preferences.getSubAction(), entityId = 0
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    /**
     * The last positional argument is the stored app language, not the sub-action. sVehicleIds may
     * be null and is passed unchanged.
     */
    fun loadTravelSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                getTravelAndStopSummary().value =
                    apiService.getTravelSummary(
                        preferences.getUserId(),
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        sVehicleIds,
                        action,
                        preferences.appLanguage
                    ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                getTravelAndStopSummary().value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * A null sVehicleIds is sent as an empty string. The result is read through
     * getInactiveSummaryLiveData().
     */
    fun loadInactiveSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                inactiveSummary.value =
                    apiService.getInactiveSummary(
                        preferences.getUserId(),
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        sVehicleIds ?: "",
                        action,
                        preferences.appLanguage
                    ).toViewResult()
            } catch (ex: Exception) {
                inactiveSummary.value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * Same holder as getPOISummaries().
     */
    fun getPoiSummaries(): MutableLiveData<ViewResult<ArrayList<POISummaryItem>>> {
        return poiSummaries
    }

    /** The trip detail's days, each with its trips (loadTripDetail posts here). */
    val trips: MutableLiveData<ViewResult<ArrayList<TripListItem>>> get() = tripList

    /**
     * Writes tripList directly. Observers reach it through the trips property.
     */
    fun loadTripDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                tripList.value =
                    apiService.getTripDetail(
                        preferences.getUserId(),
                        vehicleId,
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        action
                    ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                tripList.value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * The vehicle ids string goes out under the plural vehicle_ids key with the from_date_time and
     * to_date_time range keys.
     */
    fun loadLockUnlock(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                getLockUnlockSummary().value = apiService.getElockUnlockSummary(
                    buildParams(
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

    /**
     * Passes the app language, then fixed screen id and type strings, then 0.
     */
    fun loadTripSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String?, action: String) {
        viewModelScope.launch {
            try {
                getTripSummary().value =
                    apiService.fetchTripSummary(
                        preferences.getUserId(),
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        sVehicleIds,
                        action,
                        preferences.appLanguage, "1374", "Overview", 0
                    ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                getTripSummary().value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * A single Int vehicle id is sent under the plural vehicle_ids key, the same key
     * loadLockUnlock uses for a list.
     */
    fun loadLockUnlockDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                lockUnlockDetail.value = apiService.fetchElockUnlockDetails(
                    buildParams(
                        "vehicle_ids" to vehicleId,
                        "from_date_time" to calFrom.timeInMillis,
                        "to_date_time" to calTo.timeInMillis
                    )
                ).toViewResult()
            } catch (ex: Exception) {
                ex.printStackTrace()
                lockUnlockDetail.value = ViewResult.Failure(ex)
            }
        }
    }

    /**
     * Same holder as getRFIDData().
     */
    fun getRfidData(): MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>> {
        return rfidData
    }

    fun isInitialized() = initialized

        /**
         * Takes the sub-action from the caller rather than from preferences. It sends durationType
         * as time_frame next to epoch millisecond dates.
         */
        fun loadVehicleCostData(vehicleId: String?, fromDate: Long, toDate: Long,action: String,subAction:String,durationType:String) {
            viewModelScope.launch {
                try {
                    val params = buildParams(
                        "vehicle_id" to (vehicleId ?: ""),
                        "Action" to action,
                        "SubAction" to subAction,
                        "from_date" to fromDate,
                        "to_date" to toDate,
                        "ScreenId" to "3031",
                        "ScreenType" to "Overview",
                        "time_frame" to durationType
                    )
                    val response = apiService.getVehicleCostReport(params)
                    vehicleCostSummaries.value = response.toViewResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                    vehicleCostSummaries.value = ViewResult.Failure(e)
                }
            }
        }

        /**
         * Read side of getAcDetail.
         */
        val acDetails: MutableLiveData<ViewResult<ArrayList<AcDetailItem>>>

            get() = acDetail

        fun getBelroTec(): MutableLiveData<ViewResult<ArrayList<BelroTecItem>>> = belroTec

        /**
         * Sends only the vehicle id. The result goes to tireEvents, read through getTireEvents().
         */
        fun loadVehicleTierDetail(vehicleId: Int) {
            viewModelScope.launch {
                try {
                    val params = buildParams("vehicle_id" to vehicleId)
                    val response = apiService.getObjectVelraTroSummaryReport(params)
                    tireEvents.value = response.toViewResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                    tireEvents.value = ViewResult.Failure(e)
                }
            }
        }

    /**
     * Same holder that getAcMisusedDetail() returns and that getAcMisusedDetail(vehicleId,
     * calFrom, calTo, action) fills.
     */
    val acMisusedDetails: MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>

        get() = acMisusedDetail

    /**
     * fetchReminderStateReport writes through this property.
     */
    val reminderStatusReports: MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>

        get() = reminderStatusReport

        /**
         * Filters by comma-style id strings as given, with the stored project and user ids. The
         * result is read through getVehicleTireAllocation().
         */
        fun loadVehicleTierSummary(companyIds: String, branchIds: String, vehicleIds: String) {
            viewModelScope.launch {
                try {
                    val params = buildParams(
                        "project_id" to preferences.selectedProjectId,
                        "user_id" to preferences.userId,
                        "company_id" to companyIds,
                        "vehicle_id" to vehicleIds,
                        "branch_id" to branchIds
                    )
                    val response = apiService.fetchObjectTireReport(params)
                    tireAllocationSummary.value = response.toViewResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                    tireAllocationSummary.value = ViewResult.Failure(e)
                }
            }
        }

    /**
     * Same holder that getAcMisusedSummary() returns.
     */
    val acMisusedSummaries: MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>

        get() = acMisusedSummary

    /**
     * The caller's subAction is sent, not the stored one. The Int vehicle id goes under
     * vehicle_ids.
     */
    fun loadViolationDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        subAction: String
    ) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "vehicle_ids" to vehicleId,
                    "from_date_time" to calFrom.timeInMillis,
                    "to_date_time" to calTo.timeInMillis,
                    "SubAction" to subAction
                )
                val response = apiService.fetchElockViolations(params)
                violationDetail.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                violationDetail.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Read side of getAcSummaryData.
     */
    val acSummaries: MutableLiveData<ViewResult<ArrayList<AcSummaryItem>>>

        get() = acSummary

        /**
         * Read side of fetchRpmSummary.
         */
        fun getRpmSummaries(): MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>> = rpmSummaries

    /**
     * Read through getViolationSummary(). The range keys are the from_date_time and to_date_time
     * pair.
     */
    fun loadViolationSummary(calFrom: Calendar, calTo: Calendar, sVehicleIds: String) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "vehicle_ids" to sVehicleIds,
                    "from_date_time" to calFrom.timeInMillis,
                    "to_date_time" to calTo.timeInMillis
                )
                val response = apiService.getElockViolationSummary(params)
                violationSummary.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                violationSummary.value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDetail(): MutableLiveData<ViewResult<ADASDetailModel>> = adasDetail

    fun getRpmDetailSummaries(): MutableLiveData<ViewResult<ArrayList<RPMDetailSummaryItem>>> = rpmDetailSummaries

    private var reportEmpty: Boolean = false

    private var detailEmpty: Boolean = false

    private val noLocationFound = MutableLiveData<ViewResult<Boolean>>()

    /**
     * Filled by getAdasDmsDriverSummary and handed out by getAdasDmsObjectSummaryB().
     */
    private val adasDmsObjectSummaryB = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    private val adasDmsObjectDetailB = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()

    private var summaryLoaded: Boolean = false

    /**
     * The comment text and alert id are sent with the stored user and project ids. The outcome
     * goes to alertCommentResult, not to booleanResult.
     */
    fun addAlertComment(comment: String, alertId: String) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.selectedProjectId,
                    "comment" to comment,
                    "alert_id" to alertId
                )
                val response = apiService.addAlertComment(params)
                if (response.isSuccess) {
                    // message.orEmpty() turns a null message into "", so a Success always carries
                    // a non-null string.
                    getAlertCommentResult().value = ViewResult.Success(response.message.orEmpty())
                } else {
                    getAlertCommentResult().value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                getAlertCommentResult().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDmsObjectDetailB() = this.adasDmsObjectDetailB

    fun getSmsEmailDetail() = this.smsEmailDetail

    fun isDetailEmpty(): Boolean = detailEmpty

    /**
     * Positional order: user id, vehicle, from, to, action, fixed screen id and type, sub-action,
     * then 0.
     */
    fun getAcDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                acDetail.value = apiService.getAcDigitalInputDetailReport(preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    action, "1430", "Detail", preferences.getSubAction(), 0).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                acDetail.value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDmsObjectSummaryB() = this.adasDmsObjectSummaryB

    fun getSmsEmailSummary() = this.smsEmailSummary

    fun isReportEmpty(): Boolean = reportEmpty

    /**
     * Overload of the no-argument getter. It fills acMisusedDetail with a shorter argument list:
     * no screen id, sub-action or entity.
     */
    fun getAcMisusedDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                acMisusedDetail.value = apiService.fetchAcMisusedDetail(preferences.getUserId(),
                    vehicleId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    action).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                acMisusedDetail.value = ViewResult.Failure(e)
            }
        }
    }

    fun getSpeedVsDistanceList() = this.speedVsDistance

    /** Intentionally does nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun setCurrentSelectedIndex(index: Int) {
    }

    /**
     * Writes the same holder as getAcMisusedSummary(calFrom, calTo, vehicleId, action), but passes
     * the stored time zone where that overload passes the sub-action.
     */
    fun getAcMisusedSummaryData(calFrom: Calendar, calTo: Calendar, filter: String?, action: String) {
        viewModelScope.launch {
            try {
                acMisusedSummary.value = apiService.getAcMisusedSummaryReport(preferences.getUserId(),
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    filter,
                    action,
                    preferences.getTimeZone()).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                acMisusedSummary.value = ViewResult.Failure(e)
            }
        }
    }

    fun setSummaryLoaded(loaded: Boolean) {
        summaryLoaded = loaded
    }

    /**
     * The last argument is the stored time zone. filter may be null and is passed unchanged.
     */
    fun getAcSummaryData(calFrom: Calendar, calTo: Calendar, filter: String?, action: String) {
        viewModelScope.launch {
            try {
                acSummary.value = apiService.getAcDigitalInputSummaryReport(preferences.getUserId(),
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    filter,
                    action,
                    preferences.getTimeZone()).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                acSummary.value = ViewResult.Failure(e)
            }
        }
    }

    fun getAlertCommentResult() = this.alertCommentResult

    fun getStopSummaryList() = this.stopSummary

    /**
     * Success requires isSuccess and a non-null ADASDetailModel. Both other paths store an
     * IllegalStateException with the server message.
     */
    fun getAdasDetailData(pId: String, action: String) {
        viewModelScope.launch {
            try {
                val result = apiService.fetchAdasEventDetail(
                    pId,
                    action,
                    "2833"
                )
                if (result.isSuccess) {
                    // A nullable cast lets null through. Data of any other type throws
                    // ClassCastException, which the catch stores as a Failure.
                    val data = result.data as ADASDetailModel?
                    if (data != null) {
                        getAdasDetail().postValue(ViewResult.Success(data))
                    } else {
                        getAdasDetail().postValue(ViewResult.Failure(IllegalStateException(result.message)))
                    }
                } else {
                    getAdasDetail().postValue(ViewResult.Failure(IllegalStateException(result.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getAdasDetail().postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getAlertDetailCards() = alertDetailCard

    fun getSystemLogReports() = systemLogReport

    /**
     * The driver id is sent as entity_id and the vehicle ids as vehicle_ids. The result goes to
     * adasDmsDetailB, which getAdasDmsObjectDetail() returns.
     */
    fun getAdasDmsDriverDetailsSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sDriverId: String,
        action: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                val result = apiService.getDetailDriverEvent(
                    buildParams(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.selectedProjectId,
                        "vehicle_ids" to sVehicleIds,
                        "entity_id" to sDriverId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                adasDmsDetailB.postValue(result.toViewResult())
            } catch (e: Exception) {
                adasDmsDetailB.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Same holder as getAlertStatusSummary().
     */
    fun getObjectList() = alertDetailCards

    fun getTpmsItems() = tpmsItems

    /**
     * Saves the chosen view mode locally first, then sends it to the server. The server call is
     * made only when the local insert succeeded.
     */
    fun updateReportMode(reportViewMode: ReportViewMode) {
        viewModelScope.launch {
            try {
                database.reportViewModeDao().insert(reportViewMode)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed insert ends the coroutine here without posting anything to
                // booleanResult, so observers get no signal of it.
                return@launch
            }
            try {
                // The mode is serialized with Gson into a JSON tree and wrapped as the single
                // element of a JsonArray under the data key.
                val body = buildParams(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.selectedProjectId,
                    "data" to JsonArray().apply { add(Gson().toJsonTree(reportViewMode)) }
                )
                val response = apiService.setReportViewSelection(body)
                // A non-success reply is reported as a Failure on the shared boolean result.
                // A successful save posts nothing, so observers must not wait for a Success here.
                if (!response.isSuccess) {
                    booleanResult.postValue(ViewResult.Failure(IllegalStateException()))
                }
            } catch (e: Exception) {
                // Errors from building or sending the request are printed and posted as a
                // Failure, and the row inserted above stays in place.
                e.printStackTrace()
                booleanResult.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * driverId!! throws a NullPointerException when driverId is null. The catch then posts that as
     * the Failure, and no request is sent.
     */
    fun getAdasDmsDriverSummary(
        calFrom: Calendar,
        calTo: Calendar,
        driverId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val result = apiService.getSummaryDriverEvent(
                    buildParams(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.selectedProjectId,
                        "driver_id" to driverId!!,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,

                        )
                )
                adasDmsObjectSummaryB.postValue(result.toViewResult())

            } catch (e: Exception) {
                adasDmsObjectSummaryB.postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getAnalogDataDetails() = analogDataDetail

    fun getTireStatuses() = tireStatus

    /**
     * driver_id is always sent as 0. The caller's EntityId and event type identify what to load.
     */
    fun loadAdasDmsObjectDetails(
        calFrom: Calendar, calTo: Calendar, vehicleId: Int, mEventType: String,
        EntityId: String
    ) {
        viewModelScope.launch {
            try {
                adasDmsObjectDetail.postValue(
                    apiService.getDetailVehicleEvent(
                        buildParams(
                            "user_id" to preferences.getUserId(),
                            "project_id" to preferences.selectedProjectId,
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
                adasDmsObjectDetail.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * vehicleId!! makes a null id post a NullPointerException Failure without calling the service.
     * The result goes to adasDmsDriverSummaries.
     */
    fun loadAdasDmsObjectSummary(
        calFrom: Calendar, calTo: Calendar, vehicleId: String?, action: String
    ) {
        viewModelScope.launch {
            try {
                adasDmsDriverSummaries.postValue(
                    apiService.getSummaryVehicleEvent(
                        buildParams(
                            "user_id" to preferences.getUserId(),
                            "project_id" to preferences.selectedProjectId,
                            "vehicle_id" to vehicleId!!,
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis
                        )
                    ).toViewResult()
                )
            } catch (e: Exception) {
                adasDmsDriverSummaries.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * Positional arguments include a fixed true flag, the stored time zone, a fixed screen id and
     * type, and 0. The result goes to alertDetailCard through getAlertDetailCards().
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
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        eventType, vehicleId, true, action,
                        preferences.getTimeZone(), "2327", "Detail", 0
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                getAlertDetailCards().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * alertId may be null and is passed unchanged. The last argument is the stored time zone.
     */
    fun loadAlertSummary(
        calFrom: Calendar, calTo: Calendar, alertId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                alertSummaryCard.postValue(
                    apiService.fetchAlertSummaryCards(
                        preferences.getUserId(),
                        DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                        DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                        alertId, action, preferences.getTimeZone()
                    ).toViewResult()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                alertSummaryCard.postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * sAlertId is sent under alarm_category_id. The result is posted through getObjectList() into
     * alertDetailCards.
     */
    fun loadAlertStatusSummary(
        calFrom: Calendar, calTo: Calendar,
        sAlertId: String, vehicleId: String
    ) {
        viewModelScope.launch {
            try {
                getObjectList().postValue(
                    apiService.getAlertStatusReport(
                        buildParams(
                            "user_id" to preferences.getUserId(),
                            "project_id" to preferences.selectedProjectId,
                            "from_date" to calFrom.timeInMillis,
                            "to_date" to calTo.timeInMillis,
                            "alarm_category_id" to sAlertId,
                            "vehicle_id" to vehicleId
                        )
                    ).toViewResult()
                )
            } catch (e: Exception) {
                getObjectList().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * These getters expose holders by type. Each returns the same object on every call, so
     * observers can attach before or after the loader runs.
     */
    fun getVelraTroSummaries(): MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>> = velraTroSummary

    fun getVelraTroDetails(): MutableLiveData<ViewResult<ArrayList<VelraTroDetailItem>>> = velraTroDetail

    fun getDigitalPortSummaries(): MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>> = digitalPortSummary

    fun getDigitalPortDetails(): MutableLiveData<ViewResult<ArrayList<DigitalPortDetailItem>>> = digitalPortDetail

    fun getTollDistances(): MutableLiveData<ViewResult<ArrayList<TollDistanceItem>>> = tollDistance

    fun getTollDistanceDetails(): MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>> = tollDistanceDetail

    /**
     * The analog id and sensor number are passed as separate Int arguments around the two
     * formatted dates.
     */
    fun loadAnalogDetail(analogId: Int, calFrom: Calendar, calTo: Calendar, sensorNo: Int, action: String) {
        viewModelScope.launch {
            try {
                val apiResponse = apiService.getAnalogDataDetailReport(
                    preferences.userId,
                    analogId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    sensorNo,
                    action, "1398", "Detail", preferences.subAction, 0
                )
                analogDataDetail.value = apiResponse.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                analogDataDetail.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * A null category is sent as an empty string.
     */
    fun loadAnalogSummary(calFrom: Calendar, calTo: Calendar, category: String?, action: String) {
        viewModelScope.launch {
            try {
                val apiResponse = apiService.getAnalogDataSummaryReport(
                    preferences.userId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    category ?: "",
                    action,
                    preferences.subAction, "1397", "Overview", 0
                )
                analogDataSummaries.value = apiResponse.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                analogDataSummaries.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * screenType is lowercased with Locale.ENGLISH, so "Overview" becomes "overview" whatever the
     * device locale.
     */
    fun loadCustomizedReportData(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                val form = buildParams(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.selectedProjectId,
                    "language_code" to preferences.appLanguage,
                    "screen_id" to screenId,
                    "type" to screenType.lowercase(Locale.ENGLISH)
                )
                val result = apiService.getReportCustomization(form)
                val headerList = result.data?.header
                // Checked in order: a non-success response fails first, then missing data or
                // header, and only then are headers tagged and saved.
                headers.value = when {
                    result.isSuccess.not() -> ViewResult.Failure(
                        IllegalStateException(result.message)
                    )
                    headerList == null -> ViewResult.Failure(
                        IllegalStateException(result.message)
                    )
                    else -> {
                        // screenId.toInt() runs once per header. A non-numeric id throws on the
                        // first header, so the save is skipped and the catch stores the Failure.
                        // An empty header list never calls toInt and is saved and returned as an
                        // empty Success.
                        headerList.forEach { header -> header.screenId = screenId.toInt() }
                        // The save runs before headers is set, so a failing save leaves observers
                        // with a Failure instead of the list.
                        database.reportRepository().saveHeaders(headerList)
                        ViewResult.Success(headerList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                headers.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * portName may be null and is passed unchanged next to the Int port id.
     */
    fun loadDigitalPortDetail(portId:Int, portName:String?, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchDigitalPortDetail(
                    preferences.userId,portId,portName,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    action
                )
                digitalPortDetail.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                digitalPortDetail.value = ViewResult.Failure(e)
            }
        }
    }

    fun getObjectEfficiencyDetail():MutableLiveData<ViewResult<ArrayList<ObjectEfficiencyDetailItem>>>{
        return objectEfficiencyDetails
    }

    fun getVehicleCostSummary() = vehicleCostSummaries

    /**
     * Sets the holder through getDigitalPortSummaries() and passes the stored app language last.
     */
    fun loadDigitalPortSummary(
        calFrom: Calendar,
        calTo: Calendar,
        filter: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val liveData = getDigitalPortSummaries()
                val response = apiService.getDigitalPortSummary(
                    preferences.userId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    filter,
                    action,
                    preferences.appLanguage
                )
                liveData.setValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getDigitalPortSummaries().setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getEfficiencySummary() = efficiencySummary

    fun getTireEvents() = tireEvents

    /**
     * pageNo and pageSize are passed through as given. setValue replaces the holder's value, so
     * each page overwrites the previous one rather than adding to it.
     */
    fun loadDormeRaDetail(
        alertType: Int,
        calFrom: Calendar,
        calTo: Calendar,
        pageNo: Int,
        pageSize: Int,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val liveData = dormeRaDetail
                val response = apiService.fetchDormeRaDetail(
                    preferences.userId,
                    alertType,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    pageNo,
                    pageSize,
                    action
                )
                liveData.setValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                dormeRaDetail.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getElockStatus() = elockStatus

    fun getVehicleTireAllocation() = tireAllocationSummary

    /**
     * A null filter is sent as an empty string. A failure is stored without being printed.
     */
    fun loadDormeRaSummary(
        calFrom: Calendar,
        calTo: Calendar,
        filter: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val liveData = dormeRaSummary
                val response = apiService.getDormeRaReport(
                    preferences.userId,
                    DateFormatter.formatDate(calFrom.time, "dd-MM-yyyy HH:mm:ss"),
                    DateFormatter.formatDate(calTo.time, "dd-MM-yyyy HH:mm:ss"),
                    filter ?: "",
                    action,
                    preferences.appLanguage
                )
                liveData.setValue(response.toViewResult())
            } catch (e: Exception) {
                dormeRaSummary.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getExpenseDetail() = expenseDetail

    fun getViolationDetail() = violationDetail

    /**
     * Sends the given id and action with the stored sub-action and fixed screen arguments. Success
     * requires both isSuccess and a non-null item.
     */
    fun loadValmeDorDetail(
        pId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.getValmeDorDetail(pId, action, preferences.subAction, "2812", "Detail", 0)
                val item: ValmeDorDetailItem? = response.data
                if (response.isSuccess && item != null) {
                    // Only the nested valmeDorDetails is published, not the whole item, so
                    // observers never see the wrapper.
                    valmeDorDetail.setValue(ViewResult.Success(item.valmeDorDetails))
                } else {
                    valmeDorDetail.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                valmeDorDetail.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getExpenseSummary() = expenseSummary

    fun getViolationSummary() = violationSummary

    fun getDormeRaSummary() = dormeRaSummary

    fun getDormeRaDetail() = dormeRaDetail

    /**
     * Read side of getValmeDorSummary.
     */
    fun getValmeDorSummaryData() = valmeDorSummary

    fun getValmeDorDetail() = valmeDorDetail

    fun getAlertSummaryResult() = alertSummaryCard

    /**
     * Read side of loadAdasDmsObjectSummary.
     */
    fun getDriverSummaryData() = adasDmsDriverSummaries

    /**
     * Read side of loadAdasDmsObjectDetails.
     */
    fun getAdasDmsObjectDetailData() = adasDmsObjectDetail
}

