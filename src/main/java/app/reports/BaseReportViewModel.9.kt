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
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.BelroTecItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.ViolationSummaryItem

/**
 * Holds one LiveData per report. Each fetch runs in viewModelScope, so an in-flight request is
 * cancelled when the ViewModel is cleared. Each fetch posts either the converted response or a
 * Failure, so an observer of that report always receives one outcome per completed call.
 */
class BaseReportViewModel : ApiViewModel() {

    // Data Live Data
    private val headers = MutableLiveData<ViewResult<ArrayList<Header>>>()
    private val vehicles = MutableLiveData<ViewResult<ArrayList<VehicleItem>>>()

    private val booleanResult = MutableLiveData<ViewResult<Boolean>>()

    private val travelAndStopSummary =
        MutableLiveData<ViewResult<ArrayList<TravelAndStopSummaryItem>>>()
    /**
     * Unlike most reports, this holds a single item rather than a list, and it is public so
     * callers can observe it directly.
     */
    val travelDetailWithGraph =
        MutableLiveData<ViewResult<TravelDetailWithGraphItem>>()
    private val tripSummary = MutableLiveData<ViewResult<ArrayList<TripSummaryItem>>>()
    private val acMisusedSummary =
        MutableLiveData<ViewResult<ArrayList<AcMisusedSummaryItem>>>()
    private val rfidData = MutableLiveData<ViewResult<ArrayList<RFIDDataItem>>>()
    val ignitionDetail =
        MutableLiveData<ViewResult<ArrayList<IgnitionDetailItem>>>()
    private val acMisusedDetail =
        MutableLiveData<ViewResult<ArrayList<AcMisusedDetailItem>>>()
    private val dashboardDetail =
        MutableLiveData<ViewResult<ArrayList<DashboardDetailItem>>>()
    private val velraTroSummary =
        MutableLiveData<ViewResult<ArrayList<VelraTroSummaryItem>>>()
    private val vehicleCostSummary =
        MutableLiveData<ViewResult<ArrayList<VehicleCostSummaryItem>>>()
    private val fuelFillDrainSummary =
        MutableLiveData<ViewResult<ArrayList<FuelFillDrainSummaryItem>>>()
    private val digitalPortSummary =
        MutableLiveData<ViewResult<ArrayList<DigitalPortSummaryItem>>>()
    private val digitalPortDetail =
        MutableLiveData<ViewResult<ArrayList<DigitalPortDetailItem>>>()
    private val belroTec = MutableLiveData<ViewResult<ArrayList<BelroTecItem>>>()
    private val violationSummary =
        MutableLiveData<ViewResult<ArrayList<ViolationSummaryItem>>>()
    val lockUnlockSummary =
        MutableLiveData<ViewResult<ArrayList<LockUnlockSummaryItem>>>()
    val lockUnlockDetail =
        MutableLiveData<ViewResult<ArrayList<LockUnlockDetailItem>>>()
    val alertSummaryCard =
        MutableLiveData<ViewResult<ArrayList<AlertSummaryCardItem>>>()
    private val adasDmsObjectSummary =
        MutableLiveData<ViewResult<ArrayList<AdasDmsObjectSummaryItem>>>()
    private val tollDistanceDetail =
        MutableLiveData<ViewResult<ArrayList<TollDistanceDetailItem>>>()

    fun getTollDistanceSummary(
        companyIds: String,
        vehicleIds: String,
        calFrom: Calendar,
        calTo: Calendar
    ) {
        viewModelScope.launch {
            tollDistances.run {
                try {
                    // This request and the TPMS one send the range as epoch milliseconds from
                    // timeInMillis. The other fetchers send formatted local-time strings instead,
                    // so the two styles are not interchangeable between endpoints.
                    val params = ParkingRequestFactory.createParams(
                        "project_id" to preferences.getProjectId(),
                        "user_id" to preferences.getUserId(),
                        "company_id" to companyIds,
                        "vehicle_id" to vehicleIds,
                        "from_date" to calFrom.timeInMillis,
                        "to_date" to calTo.timeInMillis
                    )
                    // postValue hands the value to the main thread asynchronously. If two results
                    // for the same LiveData are posted before it runs, only the later one reaches
                    // observers.
                    postValue(apiService.getTollTravelDistanceSummary(params).toViewResult())
                } catch (exception: Exception) {
                    // Any Exception from building params, the call or the conversion ends here, so
                    // a failed request never leaves the previous value as the only signal.
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    fun getIgnitionDetail(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            ignitionDetail.run {
                try {
                    // Both ends of the range are formatted as "dd-MM-yyyy HH:mm:ss": two-digit day
                    // and month, four-digit year, 24-hour clock, with no zone. The server receives
                    // the wall-clock time of each Calendar.
                    postValue(
                        apiService.getIgnitionDetailData(
                            preferences.getUserId(),
                            vehicleId,
                            DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calFrom.time
                            ),
                            DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calTo.time
                            ),
                            action
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    // The trace is printed before the Failure is posted, so the error reaches the
                    // log even if nothing is observing yet.
                    exception.printStackTrace()
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

    fun getTpmsTabData(
        vehicleId: Int,
        calFrom: Calendar,
        calTo: Calendar,
        action: String
    ) {
        viewModelScope.launch {
            tpmsItems.run {
                try {
                    // Keys are sent exactly as written, including the capitalised "Action", so
                    // renaming one changes the request.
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
                    // vehicleIds may be null and is passed through unchanged. The company comes
                    // from preferences here, not from a caller argument as in the toll summary.
                    postValue(
                        apiService.getIgnitionSummaryData(
                            userId = preferences.getUserId(),
                            fromDate = DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calFrom.time
                            ),
                            toDate = DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calTo.time
                            ),
                            vehicleIds = vehicleIds,
                            action = action,
                            companyId = preferences.getCompanyId()
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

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
                        apiService.getTravelDetailData(
                            userId = preferences.getUserId(),
                            vehicleId = vehicleId,
                            fromDate = DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calFrom.time
                            ),
                            toDate = DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calTo.time
                            ),
                            action = action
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
     * Unlike the other fetchers, the date range comes before the vehicle id here, so positional
     * callers must pass calFrom and calTo first.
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
                        apiService.getInactiveDetailData(
                            userId = preferences.getUserId(),
                            vehicleId = vehicleId,
                            fromDate = DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calFrom.time
                            ),
                            toDate = DateFormatter.format(
                                "dd-MM-yyyy HH:mm:ss",
                                calTo.time
                            ),
                            action = action,
                            companyId = preferences.getCompanyId()
                        ).toViewResult()
                    )
                } catch (exception: Exception) {
                    postValue(ViewResult.Failure(exception))
                }
            }
        }
    }

}
