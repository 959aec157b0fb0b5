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
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem

class BaseReportViewModel : ApiViewModel() {

    private var reportEmpty: Boolean = false
    private var detailEmpty: Boolean = false

    /**
     * Each report type has its own LiveData holding the last ViewResult, so a screen that observes
     * again receives the most recent result.
     */
    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val noLocationFound = MutableLiveData<ViewResult<Boolean>>()
    private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummaryList = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val tripList = MutableLiveData<ViewResult<ArrayList<TripListItem>>>()
    private val fuelTripSummary = MutableLiveData<ViewResult<ArrayList<FuelTripSummaryItem>>>()
    private val fuelTripList = MutableLiveData<ViewResult<ArrayList<FuelTripListItem>>>()
    private val stopSummary = MutableLiveData<ViewResult<ArrayList<StopSummaryItem>>>()
    private val stoppageDetail = MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>>()
    private val acMisusedSummaries = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetails = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val speedVsDistance = MutableLiveData<ViewResult<ArrayList<SpeedVsDistanceItem>>>()
    private val smsEmailSummary = MutableLiveData<ViewResult<ArrayList<SMSEmailSummayModel>>>()
    private val smsEmailDetail = MutableLiveData<ViewResult<ArrayList<SMSEmailDetailModel>>>()
    private val fuelFillDrainSummary = MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
    private val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val elockStatus = MutableLiveData<ViewResult<ArrayList<ElockStatusItem>>>()
    private val alertSummaryCard = MutableLiveData<ViewResult<ArrayList<AlertSummaryCardItem>>>()
    private val alertDetailCard = MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>>()
    private val efficiencySummary = MutableLiveData<ViewResult<ArrayList<EfficiencySummaryItem>>>()
    /**
     * Success here may hold null, so observers must handle a successful result with no item.
     */
    private val geofenceMapDetail = MutableLiveData<ViewResult<GeofenceMapDetailItem?>>()
    private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val adasDmsObjectDetail = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()
    /**
     * These hold the same item types as adasDmsObjectSummary and adasDmsObjectDetail but are
     * separate LiveData, so a value posted to one never reaches observers of the other.
     */
    private val adasDmsObjectSummaryB = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val adasDmsObjectDetailB = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>()
    private val alertCommentResult = MutableLiveData<ViewResult<String>>()

    private var summaryLoaded: Boolean = false

    /**
     * Posts the outcome to alertCommentResult instead of returning it, so a screen learns the
     * result only by observing getAlertCommentResult().
     */
    fun addAlertComment(comment: String, alertId: String) {
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value directly inside
        // this block is allowed.
        viewModelScope.launch {
            try {
                val params = ParkingRequestFactory.buildParams(
                    "user_id" to getPreferences().getUserId(),
                    "project_id" to getPreferences().getProjectId(),
                    "comment" to comment,
                    "alert_id" to alertId
                )
                val response = getApiService().addAlertComment(params)
                if (response.isSuccess()) {
                    // A success with no message still posts Success, carrying an empty string
                    // rather than null.
                    getAlertCommentResult().value = ViewResult.Success(response.message.orEmpty())
                } else {
                    // A reply that is not a success becomes a Failure whose exception carries the
                    // server message, which may be null.
                    getAlertCommentResult().value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network or parse error, reaches observers as a
                // Failure rather than escaping the coroutine.
                getAlertCommentResult().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDmsObjectDetailB() = this.adasDmsObjectDetailB

    fun getSmsEmailDetail() = this.smsEmailDetail

    fun isDetailEmpty(): Boolean = detailEmpty

    /**
     * Detail requests send only the user, vehicle, range and action. Unlike the summary requests,
     * they send no stored time zone.
     */
    fun getAcDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                // Both range ends use the same pattern: zero-padded day, then month, a four-digit
                // year and a 24-hour clock, so 9:05:03 pm becomes "21:05:03".
                getAcDetails().value = getApiService().getAcDetail(getPreferences().getUserId(),
                    vehicleId,
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    action).toViewResult()
            } catch (e: Exception) {
                // The trace goes to the log, and the Failure below still reaches observers, so the
                // screen is notified as well.
                e.printStackTrace()
                getAcDetails().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDmsObjectSummaryB() = this.adasDmsObjectSummaryB

    fun getSmsEmailSummary() = this.smsEmailSummary

    fun isReportEmpty(): Boolean = reportEmpty

    fun getAcMisusedDetail(vehicleId: Int, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                getAcMisusedDetails().value = getApiService().getAcMisusedDetail(getPreferences().getUserId(),
                    vehicleId,
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    action).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getAcMisusedDetails().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDmsObjectDetail() = this.adasDmsObjectDetail

    fun getSpeedVsDistanceList() = this.speedVsDistance

    /** Intentionally does nothing. */
    @Suppress("UNUSED_PARAMETER")
    fun setCurrentSelectedIndex(index: Int) {
    }

    /**
     * Summary requests also pass the stored time zone, and filter may be null to send no filter.
     */
    fun getAcMisusedSummaryData(calFrom: Calendar, calTo: Calendar, filter: String?, action: String) {
        viewModelScope.launch {
            try {
                getAcMisusedSummaries().value = getApiService().getAcMisusedSummary(getPreferences().getUserId(),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    filter,
                    action,
                    getPreferences().getTimeZone()).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getAcMisusedSummaries().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAdasDmsObjectSummary() = this.adasDmsObjectSummary

    fun getStoppageDetailList() = this.stoppageDetail

    fun setSummaryLoaded(loaded: Boolean) {
        summaryLoaded = loaded
    }

    /**
     * Same request shape as getAcMisusedSummaryData, but the result goes to a different LiveData,
     * so the two summaries never overwrite each other.
     */
    fun getAcSummaryData(calFrom: Calendar, calTo: Calendar, filter: String?, action: String) {
        viewModelScope.launch {
            try {
                getAcSummaries().value = getApiService().getAcSummary(getPreferences().getUserId(),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.format("dd-MM-yyyy HH:mm:ss", calTo.time),
                    filter,
                    action,
                    getPreferences().getTimeZone()).toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                getAcSummaries().value = ViewResult.Failure(e)
            }
        }
    }

    fun getAlertCommentResult() = this.alertCommentResult

    fun getStopSummaryList() = this.stopSummary
}
