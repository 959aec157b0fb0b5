package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleItem
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Each fetch runs in viewModelScope, so it is cancelled when this view model is cleared and never
 * outlives the screen that owns it.
 */
class BaseReportViewModel() : ApiViewModel() {
    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()
    private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    private val ignitionSummary = MutableLiveData<ViewResult<ArrayList<IgnitionSummaryItem>>>()
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val idleSummary = MutableLiveData<ViewResult<ArrayList<IdleSummaryItem>>>()
    private val analogDataDetail = MutableLiveData<ViewResult<ArrayList<AnalogDataDetailItem>>>()
    private val poiSummaries = MutableLiveData<ViewResult<ArrayList<POISummaryItem>>>()
    private val poiDetail = MutableLiveData<ViewResult<ArrayList<POIDetailItem>>>()
    private val expenseDetail = MutableLiveData<ViewResult<ExpenseDetailItem>>()
    private val fuelConsumption = MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>>()
    private val vehicleCostSummary = MutableLiveData<ViewResult<ArrayList<VehicleCostSummaryItem>>>()
    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val alertCommentResult = MutableLiveData<ViewResult<String>>()
    private var paymentHistory = MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>>()
    private val reminderStatusReport = MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>()

    /**
     * mode may be null and is passed on unchanged; action is required.
     */
    fun getStoppageSummary(calFrom: Calendar, calTo: Calendar, mode: String?, action: String) {
        viewModelScope.launch {
            try {
                // Both bounds use the same pattern: day first, then month, then a 24-hour clock
                // with seconds. Afternoon times therefore stay distinct from morning ones, and the
                // range keeps the exact second of calFrom and calTo.
                getStopSummaryData().m(apiService.getStoppageSummary(userPreferences.getUserId(), DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time), DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), mode, action, userPreferences.getSessionToken()).toViewResult())
            } catch (e: Exception) {
                // Any exception from the request or from toViewResult lands here, so observers get
                // an Error result rather than the exception escaping the coroutine.
                e.printStackTrace()
                getStopSummaryData().m(ViewResult.Error(e))
            }
        }
    }

    /**
     * sMode is sent after the session token, unlike the other parameters.
     */
    fun getFuelTripSummary(calFrom: Calendar, calTo: Calendar, mode: String?, action: String, sMode: String) {
        viewModelScope.launch {
            try {
                getFuelTripSummaryData().m(apiService.getFuelTripSummary(userPreferences.getUserId(), DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time), DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), mode, action, userPreferences.getSessionToken(), sMode).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getFuelTripSummaryData().m(ViewResult.Error(e))
            }
        }
    }

    /**
     * This returns the mutable holder itself, not a read-only view, and nothing in this class
     * writes to it.
     */
    fun getIdleSummary() = idleSummary

    fun getSystemLogReportData(mode: String?, action: String) {
        viewModelScope.launch {
            try {
                getSystemLogReportList().m(apiService.getSystemLogReportData(userPreferences.getUserId(), mode, action, userPreferences.getSessionToken()).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getSystemLogReportList().m(ViewResult.Error(e))
            }
        }
    }

    fun getGeofenceDetail(calFrom: Calendar, calTo: Calendar, typeId: Int, subTypeId: Int, action: String) {
        viewModelScope.launch {
            try {
                // The type and subtype ids come before the two dates in this call, so keep that
                // order when editing the argument list.
                getGeofenceReportDetailList().m(apiService.getGeofenceDetailDetail(userPreferences.getUserId(), typeId, subTypeId, DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time), DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time), action, userPreferences.getSessionToken()).toViewResult())
            } catch (e: Exception) {
                // The failure is published but never printed, unlike the stoppage and fuel trip
                // reports.
                getGeofenceReportDetailList().m(ViewResult.Error(e))
            }
        }
    }

    /**
     * Like getIdleSummary, this exposes the writable holder, and no method here fills it.
     */
    fun getIgnitionDetail() = ignitionDetail

    fun getVelraTroDetailData(typeId: Int, action: String) {
        viewModelScope.launch {
            try {
                // Only the type id and action are sent, with no user id or session token.
                getVelraTroDetailList().m(apiService.getVelraTroDetailData(typeId, action).toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getVelraTroDetailList().m(ViewResult.Error(e))
            }
        }
    }

    fun getGeofenceMapDetails(type: Int, gfId: Int, cal1: Long, cal2: Long) {
        viewModelScope.launch {
            try {
                // Both bounds go to the service as raw Long values, unlike the reports that send
                // formatted date text. This request sends no session token.
                getGeofenceMapDetailData().m(apiService.getGeofenceMapDetails(userPreferences.getUserId(), type, gfId, cal1, cal2).toViewResult())
            } catch (e: Exception) {
                // As in getGeofenceDetail, the error is published without being printed.
                getGeofenceMapDetailData().m(ViewResult.Error(e))
            }
        }
    }

    fun getIgnitionSummary() = ignitionSummary

}
