package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import report.alertstatus.AlertStatusItem
import java.util.Calendar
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
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.DormeRaSummaryModel
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.ValmeDorSummaryItem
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
import welratec.trakzee.models.BelroTecItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.VelraTroDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem

/**
 * Base ViewModel containing common report functionality like vehicle
 * list and table headers.
 */
class BaseReportViewModel : ApiViewModel() {
    /**
     * Each report type has its own holder, so a result for one report never replaces the data
     * another screen is observing. This holds even where two reports share an item type, as the
     * ADAS/DMS driver and object summaries do.
     */
    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()
    private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val tripList = MutableLiveData<ViewResult<ArrayList<TripListItem>>>()
    private val fuelTripSummary = MutableLiveData<ViewResult<ArrayList<FuelTripSummaryItem>>>()
    private val fuelTripList = MutableLiveData<ViewResult<ArrayList<FuelTripListItem>>>()
    private val stopSummary = MutableLiveData<ViewResult<ArrayList<StopSummaryItem>>>()
    private val stoppageDetail = MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>>()
    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    private val ignitionSummary = MutableLiveData<ViewResult<ArrayList<IgnitionSummaryItem>>>()
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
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
    private val valmeDorSummary = MutableLiveData<ViewResult<ArrayList<ValmeDorSummaryItem.ValmeDorSummary>>>()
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
    private val geofenceMapDetail = MutableLiveData<ViewResult<GeofenceMapDetailItem>>()
    private val adasDmsDriverSummaries = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val adasDmsObjectDetail = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val adasDmsDetailB = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()
    private val alertDetailCards = MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>>()
    private val alertCommentResult = MutableLiveData<ViewResult<String>>()
    private var paymentHistory = MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>>()
    private val systemLogReport = MutableLiveData<ViewResult<ArrayList<SystemLogReportItem>>>()
    private val rpmSummaries = MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>>()
    private val rpmDetailSummaries = MutableLiveData<ViewResult<ArrayList<RPMDetailSummaryItem>>>()
    private val reminderStatusReport = MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>()
    private val adasDetail = MutableLiveData<ViewResult<ADASDetailModel>>()
    private val tireStatus = MutableLiveData<ViewResult<ArrayList<TireStatusItem>>>()
    private val tollDistance = MutableLiveData<ViewResult<ArrayList<TollDistanceItem>>>()
    private val tollDistanceDetail = MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>>()
    private val fuelEconomySummary = MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>>()
    private val fuelEconomyDetails = MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>>()
    private val fuelAbnormalSummary = MutableLiveData<ViewResult<ArrayList<FuelAbnormalSummaryItem>>>()
    private val fuelAbnormalDetails = MutableLiveData<ViewResult<ArrayList<FuelAbnormalDetailsItem>>>()
    private val tpmsItems = MutableLiveData<ViewResult<ArrayList<TPMSItem>>>()

    init {
        // Created and discarded; the instance is never stored
        MutableLiveData<Any>()
    }

    /**
     * These flags start as true, false and false. They are private, so only this class can change
     * them.
     */
    private var initialized = true
    private var isLoaded = false
    private var isRefreshed = false

    /**
     * This returns the mutable holder itself, so callers can observe the vehicle list and also
     * post values into it.
     */
    fun getVehicles(): MutableLiveData<ViewResult<ArrayList<VehicleItem>>> = vehicles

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
        // The request runs in viewModelScope, so it is tied to this ViewModel's lifetime rather
        // than to the screen that called it.
        viewModelScope.launch {
            try {
                // The user id and the session key are read on every call, inside the coroutine, so
                // each request uses whatever the preferences hold when it runs.
                val userId = preferences.getUserId()
                // Both ends of the range use the same second-precision pattern, so any
                // milliseconds in calFrom and calTo are dropped. For example, 10:15:30.750 is sent
                // as 10:15:30.
                val fromDateTime = DateFormatter.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    calFrom.timeInMillis
                )
                val toDateTime = DateFormatter.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    calTo.timeInMillis
                )
                val sessionKey = preferences.getSessionKey()
                // The parameter names differ from the API's: driverIds goes out as driverId,
                // rating as filterType, and action as expType.
                val response = apiService.getValmeDorSummary(
                    userId = userId, companyId = companyId,
                    brandId = brandId, driverId = driverIds,
                    filterType = rating, fromDateTime = fromDateTime,
                    toDateTime = toDateTime, expType = action,
                    sessionKey = sessionKey
                )
                if (response.isSuccess) {
                    // The !! throws if a successful response has no data. The catch below turns
                    // that into a Failure, so a success without data reaches observers the same
                    // way as a server error.
                    getValmeDorSummaryData().m(ViewResult.Success(response.data!!.ecoSummary))
                } else
                    getValmeDorSummaryData().m(ViewResult.Failure(IllegalStateException(response.message)))
            } catch (e: Exception) {
                // Any exception in the block lands here, including network, parsing and the
                // null-data case above. Each is logged and then posted as a Failure, so observers
                // always get a result for the request.
                e.printStackTrace()
                getValmeDorSummaryData().m(ViewResult.Failure(e))
            }
        }
    }

}
