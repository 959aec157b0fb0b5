package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import app.viewmode.ReportViewMode
import kotlinx.coroutines.launch
import report.alertstatus.AlertStatusItem
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import java.util.ArrayList
import java.util.Calendar

// This part of the BaseReportViewModel class holds the report fields, the loaders for
// ADAS and DMS driver and summary data, the related getters and setters, and the report
// mode update. The members below are declared in other parts and are used here:
//   fun getAdasDetail(): MutableLiveData<ViewResult<ADASDetailModel>>
//   fun getBooleanResult(): MutableLiveData<ViewResult<Boolean>>
//   fun getAdasDmsDetailB(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectDetailItem>>>
//   fun getAdasDmsSummaryB(): MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>
class BaseReportViewModel : ApiViewModel() {

    /**
     * Every result is delivered with postValue, so a loader may finish off the main thread. Only
     * the latest value posted before the main thread runs reaches observers.
     */
    val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    val stoppageDetail = MutableLiveData<ViewResult<ArrayList<StoppageDetailItem>>>()
    val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()

    val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    val inactiveDetail = MutableLiveData<ViewResult<ArrayList<InactiveDetailItem>>>()
    val speedVsDistance = MutableLiveData<ViewResult<ArrayList<SpeedVsDistanceItem>>>()
    val dormeRaDetail = MutableLiveData<ViewResult<ArrayList<DormeRaDetailModel>>>()
    private val analogDataDetail = MutableLiveData<ViewResult<ArrayList<AnalogDataDetailItem>>>()

    val fuelFillDrainSummary = MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()

    val digitalPortSummary = MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>>()
    val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val alertDetailCard = MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>>()
    val objectEfficiencyDetails = MutableLiveData<ViewResult<ArrayList<ObjectEfficiencyDetailItem>>>()
    val geofenceMapDetail = MutableLiveData<ViewResult<GeofenceMapDetailItem>>()
    val adasDmsDriverSummaries = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    private val alertDetailCards = MutableLiveData<ViewResult<ArrayList<AlertStatusItem>>>()

    val alertCommentResult = MutableLiveData<ViewResult<String>>()

    /**
     * These flags change only through setAdasLoading and setDmsLoading. The loaders below neither
     * read nor reset them.
     */
    private var adasLoading = false

    private var dmsLoading = false

    fun setDmsLoading(dmsLoading: Boolean) {
        this.dmsLoading = dmsLoading
    }

    fun getAdasDetailData(pId: String, action: String) {
        viewModelScope.launch {
            try {
                val result = apiService.getAdasDetailData(
                    pId,
                    action,
                    preferences.getReportParam()
                )
                // A success flag alone is not enough. A success reply with no data is still posted
                // as a Failure that carries the server message.
                if (result.isSuccess()) {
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

    /**
     * The getter returns the private MutableLiveData itself, not a read-only view, so callers can
     * post to it as well.
     */
    fun getAlertDetailCards() = alertDetailCard
    var paymentHistory = MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>>()


    // system log
    private val systemLogReport = MutableLiveData<ViewResult<ArrayList<SystemLogReportItem>>>()

    fun getSystemLogReports() = systemLogReport

    private val tireStatus = MutableLiveData<ViewResult<ArrayList<TireStatusItem>>>()
    private val tpmsItems = MutableLiveData<ViewResult<ArrayList<TPMSItem>>>()

    fun setAdasLoading(adasLoading: Boolean) {
        this.adasLoading = adasLoading
    }

    fun getAdasDmsDriverDetailsSummary(
        calFrom: Calendar,
        calTo: Calendar,
        sDriverId: String,
        action: String,
        sVehicleIds: String
    ) {
        viewModelScope.launch {
            try {
                // Both dates are sent as epoch milliseconds taken from the Calendars. The driver
                // id is sent as entity_id, next to the comma-free vehicle id string as given.
                val result = apiService.getDetailDriverEvent(
                    ParkingRequestFactory.toFormBody(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.getProjectId(),
                        "vehicle_ids" to sVehicleIds,
                        "entity_id" to sDriverId,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                )
                // toViewResult maps the reply. A thrown error takes the catch path instead, so
                // each call posts one value to the detail result.
                getAdasDmsDetailB().postValue(result.toViewResult())
            } catch (e: Exception) {
                getAdasDmsDetailB().postValue(ViewResult.Failure(e))
            }
        }
    }

    fun getObjectList() = alertDetailCards

    fun getTpmsItems() = tpmsItems

    fun updateReportMode(reportViewMode: ReportViewMode) {
        viewModelScope.launch {
            try {
                // The choice is saved in the local database first. If that insert throws, the
                // coroutine returns before the server call, so a choice the database rejected is
                // never sent.
                database.reportViewModeDao().insert(reportViewMode)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            try {
                val body = ParkingRequestFactory.toFormBody(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.getProjectId(),
                    "data" to z7.i_2().apply { I(z7.f_2().y(reportViewMode)) }
                )
                val response = apiService.setReportViewSelection(body)
                // Only a non-success reply is reported, as a Failure on the shared boolean result.
                // A successful save posts nothing, so observers must not wait for a Success here.
                if (!response.isSuccess()) {
                    getBooleanResult().postValue(ViewResult.Failure(IllegalStateException()))
                }
            } catch (e: Exception) {
                // Errors from building or sending the request are only printed. No result is
                // posted, and the row inserted above stays in place.
                e.printStackTrace()
            }
        }
    }

    fun getAdasDmsDriverSummary(
        calFrom: Calendar,
        calTo: Calendar,
        driverId: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                // A null driverId makes the !! below throw a NullPointerException before any
                // request goes out. The catch turns it into a Failure on the summary result.
                val result = apiService.getSummaryDriverEvent(
                    ParkingRequestFactory.toFormBody(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.getProjectId(),
                        "driver_id" to driverId!!,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis,

                        )
                )
                getAdasDmsSummaryB().postValue(result.toViewResult())

            } catch (e: Exception) {
                getAdasDmsSummaryB().postValue(ViewResult.Failure(e))
            }
        }
    }
    fun getAnalogDataDetails() = analogDataDetail
    fun getTireStatuses() = tireStatus
}
