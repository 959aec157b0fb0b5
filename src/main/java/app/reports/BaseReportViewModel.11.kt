package app.reports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.BelroTecItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleItem
import java.util.Calendar

/**
 * Loads report data from the API and exposes each result as LiveData.
 */
class BaseReportViewModel : ApiViewModel() {

        /**
         * Each backing field holds the latest ViewResult for one report. Each load method shown
         * writes only to its own field.
         */
        private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
        private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()
        private val booleanResult = MutableLiveData<ViewResult<Boolean>>()
        private val travelAndStopSummary = MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
        private val travelDetailWithGraph = MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
        private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
        private val acMisusedSummary = MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
        private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
        private val ignitionDetail = MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
        private val acMisusedDetail =
            MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
        private val dashboardDetail =
            MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
        private val velraTroSummary =
            MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
        private val acSummary = MutableLiveData<ViewResult<ArrayList<AcSummaryItem>>>()
        private val acDetail = MutableLiveData<ViewResult<ArrayList<AcDetailItem>>>()
        private val fuelFillDrainSummary =
            MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
        private val belroTec = MutableLiveData<ViewResult<ArrayList<BelroTecItem>>>()
        private val elockStatus =
            MutableLiveData<ViewResult<ArrayList<ElockStatusItem>>>()
        private val alertSummaryCard =
            MutableLiveData<ViewResult<ArrayList<AlertSummaryCardItem>>>()
        private val alertDetailCard =
            MutableLiveData<ViewResult<ArrayList<AlertDetailCardItem>>>()
        private val efficiencySummary =
            MutableLiveData<ViewResult<ArrayList<EfficiencySummaryItem>>>()
        private val objectEfficiencyDetails =
            MutableLiveData<ViewResult<ArrayList<ObjectEfficiencyDetailItem>>>()
       private val adasDmsObjectSummary = MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
        private val rpmSummaries = MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>>()

        private val rpmDetailSummaries =
            MutableLiveData<ViewResult<ArrayList<RPMDetailSummaryItem>>>()
        private val reminderStatusReport =
            MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>()


        private val adasDetail = MutableLiveData<ViewResult<ADASDetailModel>>()


        private var initialized: Boolean = false

        fun isInitialized() = initialized


        /**
         * A null vehicleId is sent as an empty string rather than left out. Both dates go through
         * unchanged as Long values, and "ScreenId" and "ScreenType" are the same on every call.
         * Each call starts a new coroutine without cancelling earlier ones, so when requests
         * overlap, the response that arrives last sets vehicleCostSummary.
         */
        fun loadVehicleCostData(vehicleId: String?, fromDate: Long, toDate: Long,action: String,subAction:String,durationType:String) {
            viewModelScope.launch {
                // Building the parameters is inside the try as well, so an exception from it or
                // from the request becomes ViewResult.Failure instead of escaping the coroutine.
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
                    // viewModelScope runs on the main dispatcher, so the value can be set directly
                    // here without postValue.
                    vehicleCostSummary.value = response.toViewResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                    vehicleCostSummary.value = ViewResult.Failure(e)
                }
            }
        }

        /**
         * This returns the mutable LiveData itself, so observers can write to it as well as read
         * it.
         */
        val acDetails: MutableLiveData<ViewResult<ArrayList<AcDetailItem>>>
            get() = acDetail

        fun getBelroTec(): MutableLiveData<ViewResult<ArrayList<BelroTecItem>>> = belroTec

        /**
         * Only the vehicle id is sent here. Project and user ids are not added, unlike in
         * loadVehicleTierSummary.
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

    val acMisusedDetails: MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>
        get() = acMisusedDetail


    val reminderStatusReports: MutableLiveData<ViewResult<ArrayList<ReminderStatusReportItem>>>
        get() = reminderStatusReport

        /**
         * project_id and user_id are read from preferences when the coroutine runs, not when this
         * method is called. The three id strings are sent unchanged.
         */
        fun loadVehicleTierSummary(companyIds: String, branchIds: String, vehicleIds: String) {
            viewModelScope.launch {
                try {
                    val params = buildParams(
                        "project_id" to preferences.projectId,
                        "user_id" to preferences.userId,
                        "company_id" to companyIds,
                        "vehicle_id" to vehicleIds,
                        "branch_id" to branchIds
                    )
                    val response = apiService.fetchObjectTireReport(params)
                    vehicleTireAllocation.value = response.toViewResult()
                } catch (e: Exception) {
                    e.printStackTrace()
                    vehicleTireAllocation.value = ViewResult.Failure(e)
                }
            }
        }

    val acMisusedSummaries: MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>
        get() = acMisusedSummary

    fun getBooleanResult(): MutableLiveData<ViewResult<Boolean>> = booleanResult

    /**
     * The single vehicleId is sent under the plural key "vehicle_ids". Both Calendar bounds are
     * turned into epoch milliseconds, so their time zone does not change the values sent.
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


    val acSummaries: MutableLiveData<ViewResult<ArrayList<AcSummaryItem>>>
        get() = acSummary

        fun getRpmSummaries(): MutableLiveData<ViewResult<ArrayList<RPMSummaryItem>>> = rpmSummaries

    /**
     * Same parameters as loadViolationDetail, except the vehicle ids come in as one ready-made
     * string and no SubAction is sent.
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

}
