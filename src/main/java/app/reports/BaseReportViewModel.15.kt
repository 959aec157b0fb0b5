package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import base.RequestFactory
import app.map2.ViewResult
import base.toViewResult
import kotlinx.coroutines.launch
import app.map.DateFormatter
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.DormeRaSummaryModel
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.ValmeDorSummaryItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.VelraTroDetailItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem

/**
 * Holds one LiveData per report screen. Each load method writes only its own field, so screens
 * sharing this model do not overwrite each other's results.
 */
class BaseReportViewModel : ApiViewModel() {
    val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    val booleanResult = MutableLiveData<ViewResult<Boolean>>()
    val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    val tripList = MutableLiveData<ViewResult<ArrayList<TripListItem>>>()
    val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    val acMisusedDetail = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    val dashboardDetail = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    val velraTroSummary = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    val velraTroDetail = MutableLiveData<ViewResult<ArrayList<VelraTroDetailItem>>>()
    val expenseSummary = MutableLiveData<ViewResult<ArrayList<ExpenseSummaryItem>>>()
    val idleSummary = MutableLiveData<ViewResult<ArrayList<IdleSummaryItem>>>()
    val idleDetail = MutableLiveData<ViewResult<ArrayList<IdleDetailItem>>>()
    val inactiveSummary = MutableLiveData<ViewResult<ArrayList<InactiveSummaryItem>>>()
    val valmeDorSummary = MutableLiveData<ViewResult<ArrayList<ValmeDorSummaryItem.ValmeDorSummary>>>()
    val valmeDorDetail = MutableLiveData<ViewResult<ArrayList<ValmeDorDetailItem.ValmeDorDetail>>>()
    val dormeRaSummary = MutableLiveData<ViewResult<ArrayList<DormeRaSummaryModel>>>()
    val dormeRaDetail = MutableLiveData<ViewResult<ArrayList<DormeRaDetailModel>>>()
    val fuelFillDrainSummary = MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
    val lockUnlockSummary = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    var paymentHistory = MutableLiveData<ViewResult<ArrayList<PaymentHistoryItem>>>()
    val systemLogReport = MutableLiveData<ViewResult<ArrayList<SystemLogReportItem>>>()
    val rpmSummaries = MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>>()
    val adasDetail = MutableLiveData<ViewResult<ADASDetailModel>>()
    val tireStatus = MutableLiveData<ViewResult<ArrayList<TireStatusItem>>>()
    val tollDistance = MutableLiveData<ViewResult<ArrayList<TollDistanceItem>>>()
    val tollDistanceDetail = MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>>()

    /**
     * Runs on viewModelScope, which cancels the request when the model is cleared and resumes on
     * the main thread, so assigning .value directly is allowed.
     */
    fun loadAnalogDetail(analogId: Int, calFrom: Calendar, calTo: Calendar, sensorNo: Int, action: String) {
        viewModelScope.launch {
            try {
                // Both ends of the range use the pattern "dd-MM-yyyy HH:mm:ss": two-digit day and
                // month first, then a 24-hour clock with seconds.
                val apiResponse = apiService.getAnalogDataDetail(
                    preferences.userId,
                    analogId,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    sensorNo,
                    action
                )
                // Network and parsing errors never reach the caller. They arrive as
                // ViewResult.Failure on the same LiveData the success would use.
                analogDataDetails.value = apiResponse.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                analogDataDetails.value = ViewResult.Failure(e)
            }
        }
    }

    fun loadAnalogSummary(calFrom: Calendar, calTo: Calendar, category: String?, action: String) {
        viewModelScope.launch {
            try {
                // This summary request also sends preferences.timeZone, which the detail request
                // does not.
                val apiResponse = apiService.getAnalogDataSummary(
                    preferences.userId,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    category,
                    action,
                    preferences.timeZone
                )
                analogDataSummaries.value = apiResponse.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                analogDataSummaries.value = ViewResult.Failure(e)
            }
        }
    }


    fun loadCustomizedReportData(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                val form = RequestFactory.create(
                    "user_id" to preferences.userId,
                    "project_id" to preferences.projectId,
                    "language_code" to preferences.languageCode,
                    "screen_id" to screenId,
                    "type" to screenType.lowercase(Locale.ENGLISH)
                )
                val result = apiService.getReportCustomization(form)
                val headerList = result.data?.header
                headers.value = when {
                    // A failed response and a successful one with no header list both become
                    // Failure carrying the server message. Observers cannot tell these two cases
                    // apart.
                    result.isSuccess.not() -> ViewResult.Failure(
                        IllegalStateException(result.message)
                    )
                    headerList == null -> ViewResult.Failure(
                        IllegalStateException(result.message)
                    )
                    else -> {
                        // Every header is tagged with the numeric screen id before it is saved. A
                        // non-numeric screenId throws NumberFormatException, which the catch below
                        // turns into Failure, and nothing is saved.
                        headerList.forEach { header -> header.screenId = screenId.toInt() }
                        // This is only reached on success with a non-null list. An empty list is
                        // still saved and delivered as Success.
                        database.reportRepository.saveHeaders(headerList)
                        ViewResult.Success(headerList)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while saving headers also land here, so a database error
                // replaces the Success with Failure.
                e.printStackTrace()
                headers.value = ViewResult.Failure(e)
            }
            // Always clear the delivered result afterwards
            headers.value = null
        }
    }

    fun loadDigitalPortDetail(portId:Int, portName:String?, calFrom: Calendar, calTo: Calendar, action: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getDigitalPortDetailItem(
                    preferences.userId,portId,portName,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    action
                )
                digitalPortDetails.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                digitalPortDetails.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Returns the shared LiveData instance, so observers of the result see every later update.
     */
    fun getObjectEfficiencyDetail():MutableLiveData<ViewResult<ArrayList<ObjectEfficiencyDetailItem>>>{
        return objectEfficiencyDetails
    }
}
