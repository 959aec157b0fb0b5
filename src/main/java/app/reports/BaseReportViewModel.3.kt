package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import java.util.Calendar
import kotlinx.coroutines.launch
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel

/**
 * Each fetch runs in viewModelScope, so it is cancelled when this model is cleared, and it posts
 * its outcome to one LiveData per report. Errors are caught and posted as ViewResult.Failure on
 * that same LiveData, so observers get success and failure on one stream.
 */
class BaseReportViewModel : ApiViewModel() {
    private val headerLiveData: MutableLiveData<ViewResult<ArrayList<Header>>> = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicleLiveData: MutableLiveData<ViewResult<ArrayList<VehicleItem>>> = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
    private val booleanLiveData: MutableLiveData<ViewResult<Boolean>> = MutableLiveData<ViewResult<Boolean>>()
    private val travelAndStopSummaryLiveData: MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>> = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    private val travelDetailWithGraphLiveData: MutableLiveData<ViewResult<TravelDetailWithGraphItem>> = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val acMisusedSummaryLiveData: MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>> = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val vehicleTireAllocationTireSummaryLiveData: MutableLiveData<ViewResult<ArrayList<VehicleTireAllocationTireSummaryModel>>> = MutableLiveData<ViewResult<ArrayList<VehicleTireAllocationTireSummaryModel>>>()
    private val fuelConsumptionLiveData: MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>> = MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>>()
    private val lockUnlockSummaryLiveData: MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>> = MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    private val lockUnlockDetailLiveData: MutableLiveData<ViewResult<ArrayList<LockUnlockDetailItem>>> = MutableLiveData<ViewResult<ArrayList<LockUnlockDetailItem>>>()
    private val alertDetailCardLiveData: MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>> = MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>>()
    private val tripSummaryLiveData: MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>> = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val adasDmsObjectSummaryLiveData: MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>> = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val rfidLiveData: MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>> = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    private val ignitionDetailLiveData: MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>> = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetailLiveData: MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>> = MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetailLiveData: MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>> = MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val fuelEconomySummaryLiveData: MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>> = MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>>()
    private val fuelEconomyDetailsLiveData: MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>> = MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>>()
    private val fuelAbnormalDetailsLiveData: MutableLiveData<ViewResult<ArrayList<FuelAbnormalDetailsItem>>> = MutableLiveData<ViewResult<ArrayList<FuelAbnormalDetailsItem>>>()

    /**
     * Returns the same instance on every call, so an observer attached before a fetch still
     * receives its later result.
     */
    fun getFuelEconomyDetails(): MutableLiveData<ViewResult<ArrayList<FuelEconomyDetailsItem>>> = fuelEconomyDetailsLiveData

    fun getFuelEconomySummary(): MutableLiveData<ViewResult<ArrayList<FuelEconomySummaryItem>>> = fuelEconomySummaryLiveData

    /**
     * Unlike the other fetches, this one sends the range as formatted date strings, not epoch
     * milliseconds.
     */
    fun fetchRfidData(calFrom: Calendar, calTo: Calendar, vehicleFilter: String?, action: String) {
        viewModelScope.launch {
            try {
                // The LiveData is looked up again in the catch block because this local is not in
                // scope there.
                val liveData = getRfidData()
                val api = getApiService()
                val userId = getPreferences().getUserId()
                // Both ends use the same "dd-MM-yyyy HH:mm:ss" pattern, so seconds are kept. For
                // example, 5 March at 14:07:09 becomes "05-03-… 14:07:09".
                val fromDate = DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calFrom.time)
                val toDate = DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", calTo.time)
                val subAction = getPreferences().getSubAction()
                // A null vehicleFilter is passed through as null. fetchExpenseSummary sends an
                // empty string instead.
                val response = api.getRIFDData(userId, fromDate, toDate, vehicleFilter, action, subAction)
                // postValue works from any thread. If several values are posted before the main
                // thread runs, observers see only the last one.
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getRfidData().postValue(ViewResult.Failure(e))
            }
        }
    }

    private val tpmsLiveData: MutableLiveData<ViewResult<ArrayList<TPMSItem>>> = MutableLiveData<ViewResult<ArrayList<TPMSItem>>>()

    fun fetchExpenseSummary(calFrom: Calendar, calTo: Calendar, vehicleId: String?, action: String) {
        viewModelScope.launch {
            try {
                val liveData = getExpenseSummary()
                val api = getApiService()
                val params = buildParams(
                    "vehicle_id" to (vehicleId ?: ""),
                    "Action" to action,
                    "SubAction" to getPreferences().getSubAction(),
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis,
                    "ScreenId" to "3030",
                    "ScreenType" to "Overview"
                )
                val response = api.getExpenseReport(params)
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getExpenseSummary().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * The caller passes the range already converted to milliseconds, and the ids as Ints rather
     * than strings.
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
                val response = getApiService().getNewExpenseDetailReport(params)
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getExpenseDetail().postValue(ViewResult.Failure(e))
            }
        }
    }

    /**
     * All identifiers are forwarded exactly as given. Empty strings are not filtered here.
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
                val response = getApiService().fetchPaymentHistory(params)
                liveData.postValue(response.toViewResult())
            } catch (e: Exception) {
                e.printStackTrace()
                getPaymentHistory().postValue(ViewResult.Failure(e))
            }
        }
    }

    private val velraTroSummaryLiveData: MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>> = MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()

    private val valmeDorDetailLiveData: MutableLiveData<ViewResult<ArrayList<ValmeDorDetailItem.ValmeDorDetail>>> = MutableLiveData<ViewResult<ArrayList<ValmeDorDetailItem.ValmeDorDetail>>>()

    fun getFuelConsumption(): MutableLiveData<ViewResult<ArrayList<FuelConsumptionItem>>> = fuelConsumptionLiveData

    /**
     * vehicleIds is one string sent as given, so several ids must already be joined by the caller.
     */
    fun fetchRpmSummary(calFrom: Calendar, calTo: Calendar, vehicleIds: String) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "vehicle_id" to vehicleIds,
                    "from_date" to calFrom.timeInMillis,
                    "to_date" to calTo.timeInMillis
                )
                val response = getApiService().getRpmSummaryReport(params)
                // Copying data into a local lets the null check below smart-cast it to non-null.
                val list = response.data
                // Success needs both the flag and a non-null list. A successful response with null
                // data is still posted as a Failure. An empty list counts as success.
                if (response.isSuccess && list != null) {
                    getRpmSummaries().postValue(ViewResult.Success(list))
                } else {
                    // The response message becomes the exception message, so observers can show
                    // why the server rejected the request.
                    getRpmSummaries().postValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                // Network and parsing exceptions end up on the same Failure path as a rejected
                // response.
                e.printStackTrace()
                getRpmSummaries().postValue(ViewResult.Failure(e))
            }
        }
    }
}
