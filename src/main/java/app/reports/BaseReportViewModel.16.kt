package app.reports

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch

import java.util.Calendar

import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem

/**
 * Holds one result holder per report, each wrapping a ViewResult. Loaders fill their holder
 * asynchronously, and the matching getter returns that same holder, so observers attached before a
 * load still receive its result.
 */
class BaseReportViewModel : ApiViewModel() {

    private val headers = y<ViewResult<ArrayList<Header>>>()
    private val vehicles = y<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanResult = y<ViewResult<Boolean>>()
    private val travelAndStopSummary =
        y<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraph =
        y<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = y<ViewResult<ArrayList<TripSummaryItem>>>()
    private val acMisusedSummary =
        y<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData =
        y<ViewResult<ArrayList<RFIDDataItem>>>()


    private val ignitionDetail =
        androidx.lifecycle.y<ViewResult<ArrayList<IgnitionDetailItem>>>()

    private val acMisusedDetail =
        y<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail =
        y<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary =
        y<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val inactiveSummary =
        y<ViewResult<ArrayList<InactiveSummaryItem>>>()
    private val inactiveDetail =
        y<ViewResult<ArrayList<InactiveDetailItem>>>()
    private val speedVsDistance =
        y<ViewResult<ArrayList<SpeedVsDistanceItem>>>()
    private val acSummary =
        y<ViewResult<ArrayList<AcSummaryItem>>>()
    private val tireAllocationSummary =
        y<ViewResult<ArrayList<VehicleTireAllocationTireSummaryModel>>>()

    private val tireEvents =
        y<ViewResult<ArrayList<TireEventsModel>>>()

    private val expenseDetail =
        y<ViewResult<ExpenseDetailItem>>()

    private val vehicleCostSummary =
        y<ViewResult<ArrayList<VehicleCostSummaryItem>>>()

    private val violationDetail =
        y<ViewResult<ArrayList<ViolationDetailItem>>>()

    private val lockUnlockSummary =
        y<ViewResult<ArrayList<LockUnlockSummaryItem>>>()

    private val elockStatus =
        y<ViewResult<ArrayList<ElockStatusItem>>>()
    private val efficiencySummary =
        y<ViewResult<ArrayList<EfficiencySummaryItem>>>()
    private val adasDmsObjectSummary =
        y<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()

    private val systemLogReport =
        y<ViewResult<ArrayList<SystemLogReportItem>>>()

    private val reminderStatusReport =
        y<ViewResult<ArrayList<ReminderStatusReportItem>>>()

    private val adasDetail =
        y<ViewResult<ADASDetailModel>>()

    private val tireStatus =
        y<ViewResult<ArrayList<TireStatusItem>>>()

    private val fuelEconomyDetails =
        y<ViewResult<ArrayList<FuelEconomyDetailsItem>>>()

    private val fuelAbnormalSummary =
        y<ViewResult<ArrayList<FuelAbnormalSummaryItem>>>()

    private val fuelAbnormalDetails =
        y<ViewResult<ArrayList<FuelAbnormalDetailsItem>>>()



    /**
     * This returns the stored holder itself, not a copy, so every caller observes the same
     * instance.
     */
    fun getVehicleCostSummary() = vehicleCostSummary

    /**
     * A null filter is passed through as is.
     */
    fun loadDigitalPortSummary(
        calFrom: Calendar,
        calTo: Calendar,
        filter: String?,
        action: String
    ) {
        // Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and a
        // late response is then not posted.
        viewModelScope.launch {
            try {
                val liveData = getDigitalPortSummaries()
                // Both ends of the range use the same pattern: two-digit day and month, four-digit
                // year, and 24-hour time with seconds. The range is sent as given, and nothing
                // here checks that calFrom precedes calTo.
                val response = apiService.getDigitalPortSummary(
                    preferences.userId,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    filter,
                    action,
                    preferences.language
                )
                liveData.m(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                // The holder is fetched again here because liveData is scoped to the try block.
                // Any exception thrown before or during the call, including date formatting, still
                // reaches observers as a Failure instead of ending the coroutine silently.
                getDigitalPortSummaries().m(ViewResult.Failure(e))
            }
        }
    }

    fun getEfficiencySummary() = efficiencySummary

    fun getTireEvents() = tireEvents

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
                val liveData = getDormeRaDetail()
                // pageNo and pageSize are forwarded unchanged. Any range checks or paging rules
                // are left to the server.
                val response = apiService.getDormeRaDetail(
                    preferences.userId,
                    alertType,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    pageNo,
                    pageSize,
                    action
                )
                liveData.m(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getDormeRaDetail().m(ViewResult.Failure(e))
            }
        }
    }

    fun getElockStatus() = elockStatus

    fun getVehicleTireAllocation() = tireAllocationSummary

    fun loadDormeRaSummary(
        calFrom: Calendar,
        calTo: Calendar,
        filter: String?,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val liveData = getDormeRaSummary()
                val response = apiService.getDormeRaSummary(
                    preferences.userId,
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time),
                    filter,
                    action,
                    preferences.language
                )
                liveData.m(response.toViewResult())
            } catch (e: Exception) {
                // Unlike the other loaders, this path posts the Failure without printing the stack
                // trace.
                getDormeRaSummary().m(ViewResult.Failure(e))
            }
        }
    }

    fun getExpenseDetail() = expenseDetail

    fun getViolationDetail() = violationDetail

    fun loadValmeDorDetail(
        pId: String,
        action: String
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.getValmeDorDetail(pId, action, preferences.language)
                // Success is posted only when the server reports success and data is present. A
                // success flag with a null body counts as a failure carrying the server message.
                val item: ValmeDorDetailItem? = response.data
                if (response.isSuccess && item != null) {
                    // Only the nested valmeDorDetails is published, not the whole item, so
                    // observers never see the wrapper.
                    getValmeDorDetail().m(ViewResult.Success(item.valmeDorDetails))
                } else {
                    getValmeDorDetail().m(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getValmeDorDetail().m(ViewResult.Failure(e))
            }
        }
    }

    fun getExpenseSummary() = expenseSummary

    fun getViolationSummary() = violationSummary
}
