/*
 * Keeps the dashboard's selection, its geofence list and one LiveData of ViewResult for each
 * widget. Every loader runs through load, which launches a coroutine, makes one apiService call
 * and posts Success or Failure to that widget's field for its observers. Widgets with a date
 * filter each have their own loader, which takes a filter position and a Calendar range. The rest
 * are dispatched by widget code through loadWidget. saveWidgetDateFilter stores a chosen filter
 * with the server and reports the outcome through enabled.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.network.ApiResponse
import java.util.Calendar

/**
 * Activity-scoped view model of the main shell's maps and dashboard. Each dashboard widget has its
 * LiveData and its loader; loaders send the dashboard's company, branch and vehicle selection and,
 * for widgets with a date filter, the filter position and range.
 */
class DashboardViewModel : ApiViewModel() {
    /** Geofences read from the local database (BaseActivity.loadGeofences). */
    val geofenceLiveData = MutableLiveData<ArrayList<GeofenceDataBean>>()

    /**
     * Sent as strings in every widget request via widgetParams, and "0" is sent until a caller
     * sets another id. A change only affects the next load call. Results already posted are not
     * refreshed.
     */
    var selectedCompanyId: String = "0"
    var selectedBranchId: String = "0"
    var selectedVehicleId: String = "0"

    /** Result of saving a widget's date filter with the server. */
    val enabled = MutableLiveData<ViewResult<JsonObject>>()

    /**
     * Each field holds the last ViewResult posted by its loader and holds nothing until that
     * loader's first call finishes.
     */
    val statusData = MutableLiveData<ViewResult<DashboardStatusBean>>()
    val fleetUsageData = MutableLiveData<ViewResult<DashboardFleetUsageBean>>()
    val fleetIdleData = MutableLiveData<ViewResult<WidgetBean>>()
    val jobInformationData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertData = MutableLiveData<ViewResult<WidgetBean>>()
    /**
     * The alert fields are filled by loadWidget in their declared order, from OVER_SPEED into
     * alertData through TEMPERATURE into alertDetailData. Their names do not say which alert they
     * hold; for example, ZONE_OVER_SPEED goes to alertUpdateData.
     */
    val alertUpdateData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertRefreshData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertChangeData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertReceiveData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertFetchData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertSyncData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertCountData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertSummaryData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertListData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertBadgeData = MutableLiveData<ViewResult<WidgetBean>>()
    val alertDetailData = MutableLiveData<ViewResult<WidgetBean>>()
    /**
     * reminderData receives the maintenance reminder and reminderUpdateData the renewal reminder,
     * both as WidgetBean.
     */
    val reminderData = MutableLiveData<ViewResult<WidgetBean>>()
    val reminderUpdateData = MutableLiveData<ViewResult<WidgetBean>>()
    val fleetFuelData = MutableLiveData<ViewResult<WidgetBean>>()
    val distanceClassificationData = MutableLiveData<ViewResult<DistanceClassificationBean>>()
    val objectModeData = MutableLiveData<ViewResult<WidgetBean>>()
    val moreVehicleAlertData = MutableLiveData<ViewResult<WidgetBean>>()
    val moreDormeRaData = MutableLiveData<ViewResult<WidgetBean>>()
    val averageDriveTimeData = MutableLiveData<ViewResult<WidgetBean>>()
    val driverBehaviourData = MutableLiveData<ViewResult<WidgetBean>>()
    /**
     * These fields use ObjectModeBean as their payload type rather than WidgetBean.
     */
    val smsLogData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val emailLogData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val violationLogData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val dataFrequencyData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val webMobileUsageData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val inactiveDevicesData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val deviceVsProjectData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val objectTypeData = MutableLiveData<ViewResult<WidgetBean>>()
    val faultyDeviceData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val modelWiseDeviceData = MutableLiveData<ViewResult<WidgetBean>>()
    val adasEventData = MutableLiveData<ViewResult<AdasDmsEventItem>>()
    val dmsEventData = MutableLiveData<ViewResult<AdasDmsEventItem>>()
    val scheduleReportStatusData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val applicationUsageData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val fleetWorkLoadData = MutableLiveData<ViewResult<ObjectModeBean>>()
    /**
     * socData and several fields below each have their own payload type, matching the return type
     * of the apiService call that fills them.
     */
    val socData = MutableLiveData<ViewResult<DashboardSOCBean>>()
    val variableExpenseData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val fixedExpenseData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val costDistributionData = MutableLiveData<ViewResult<ObjectModeBean>>()
    val fuelVsDistanceData = MutableLiveData<ViewResult<WidgetBean>>()
    val activeElockStatusData = MutableLiveData<ViewResult<ActiveElockStatusBean>>()
    val elockBatteryStatusData = MutableLiveData<ViewResult<ElockBatteryStatusBean>>()
    val elockViolationData = MutableLiveData<ViewResult<ElockViolationBean>>()
    val workEfficiencyData = MutableLiveData<ViewResult<WidgetBean>>()
    val fuelPriceData = MutableLiveData<ViewResult<FuelPriceItem>>()
    val tollTaxData = MutableLiveData<ViewResult<TollTaxWidgetBean>>()

    /** The selection every widget request carries. */
    private fun widgetParams(vararg extra: Pair<String, Any>): JsonObject = buildParams(
        "company_id" to selectedCompanyId,
        "branch_id" to selectedBranchId,
        "vehicle_id" to selectedVehicleId,
        *extra,
    )

    /** A widget request for the filter position and range of its date filter. */
    private fun dateParams(filterType: Int, from: Calendar, to: Calendar): JsonObject = widgetParams(
        "from_date" to from.timeInMillis,
        "to_date" to to.timeInMillis,
        "filter_type" to filterType,
    )

    /** Calls the server and posts Success with the data, or Failure. */
    private fun <T> load(target: MutableLiveData<ViewResult<T>>, call: suspend () -> ApiResponse<T>) {
        // Each call launches its own coroutine in viewModelScope, so it is cancelled when the view
        // model is cleared and runs on the main thread. Calls are neither queued nor cancelled
        // against each other: two loads into the same field both post, and the one that finishes
        // last wins.
        viewModelScope.launch {
            try {
                // An exception thrown by the call, including one thrown while building its params,
                // goes to the catch below.
                val response = call()
                val data = response.data
                // Success needs both conditions. A response marked successful but carrying null
                // data still posts Failure, with the server's message or empty text.
                if (response.isSuccess && data != null) {
                    // Set through value rather than postValue, which works because the coroutine
                    // runs on the main thread.
                    target.value = ViewResult.Success(data)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target.value = ViewResult.Failure(IllegalStateException(response.message), response.message ?: "") as ViewResult<T>
                }
            } catch (e: Exception) {
                // Thrown errors are printed and then posted as Failure with the exception and its
                // message, so observers get a result either way.
                e.printStackTrace()
                @Suppress("UNCHECKED_CAST")
                target.value = ViewResult.Failure(e, e.message ?: "") as ViewResult<T>
            }
        }
    }

    /**
     * Fleet status has no date filter, so only the company, branch and vehicle selection is sent.
     */
    fun loadFleetStatus() = load(statusData) { apiService.getFleetStatusWidgetData(widgetParams()) }

    /**
     * Every dated loader uses the same pattern: the selection plus from_date and to_date as epoch
     * milliseconds taken from the Calendars, and filter_type as the filter position. For example,
     * a range from 1000 to 2000 ms at position 3 sends the three ids with from_date 1000, to_date
     * 2000 and filter_type 3.
     */
    fun loadFleetUsagesWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(fleetUsageData) { apiService.getFleetUsagesWidgetData(dateParams(filterType, from, to)) }

    fun fetchIdleWidgetData(filterType: Int, from: Calendar, to: Calendar) =
        load(fleetIdleData) { apiService.getIdleWidget(dateParams(filterType, from, to)) }

    fun loadJobWidgetData(filterType: Int, from: Calendar, to: Calendar) =
        load(jobInformationData) { apiService.getJobWidget(dateParams(filterType, from, to)) }

    fun fetchFuelWidgetData(filterType: Int, from: Calendar, to: Calendar) =
        load(fleetFuelData) { apiService.getFuelWidgetData(dateParams(filterType, from, to)) }

    /**
     * fleetWorkLoadData is declared with ObjectModeBean, while most dated loaders post WidgetBean.
     */
    fun loadFleetWorkLoadWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(fleetWorkLoadData) { apiService.getFleetWorkLoadWidgetData(dateParams(filterType, from, to)) }

    fun fetchDistanceClassification(filterType: Int, from: Calendar, to: Calendar) =
        load(distanceClassificationData) { apiService.getDistanceClassificationWidgetData(dateParams(filterType, from, to)) }

    /**
     * moreDormeRaData receives the driver-with-more-alerts response. The next loader puts the
     * vehicle response in moreVehicleAlertData.
     */
    fun loadMoreDormeRaData(filterType: Int, from: Calendar, to: Calendar) =
        load(moreDormeRaData) { apiService.getDriverWithMoreAlertsWidgetData(dateParams(filterType, from, to)) }

    fun loadMoreVehicleAlertData(filterType: Int, from: Calendar, to: Calendar) =
        load(moreVehicleAlertData) { apiService.getVehicleWithMoreAlertsWidgetData(dateParams(filterType, from, to)) }

    fun fetchDriverBehaviorWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(driverBehaviourData) { apiService.getDriverBehaviorWidget(dateParams(filterType, from, to)) }

    fun loadSmsLogData(filterType: Int, from: Calendar, to: Calendar) =
        load(smsLogData) { apiService.getSmsLogWidgetData(dateParams(filterType, from, to)) }

    fun loadEmailLog(filterType: Int, from: Calendar, to: Calendar) =
        load(emailLogData) { apiService.getEmailLogWidgetData(dateParams(filterType, from, to)) }

    fun loadViolationLogData(filterType: Int, from: Calendar, to: Calendar) =
        load(violationLogData) { apiService.getViolationLogWidget(dateParams(filterType, from, to)) }

    fun loadDataFrequency(filterType: Int, from: Calendar, to: Calendar) =
        load(dataFrequencyData) { apiService.getDataFrequencyWidgetData(dateParams(filterType, from, to)) }

    /** The expense widgets: type 0 variable expense, 1 fixed expense, 2 cost distribution. */
    fun loadFilteredWidget(filterType: Int, from: Calendar, to: Calendar, type: Int) {
        // Does not go through load. ExpenseWidgetLoader is given this view model, the type, the
        // Calendar range and the filter position, and it runs in viewModelScope, so whatever it
        // posts is cancelled along with that scope.
        viewModelScope.launch { ExpenseWidgetLoader(type, this@DashboardViewModel, from, to, filterType).load() }
    }

    fun loadFuelVsDistanceWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(fuelVsDistanceData) { apiService.getFuelVsDistanceWidget(dateParams(filterType, from, to)) }

    /**
     * These dated loaders follow the same pattern but post their own payload types, such as
     * ElockViolationBean and TollTaxWidgetBean.
     */
    fun fetchElockViolationWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(elockViolationData) { apiService.getElockViolation(dateParams(filterType, from, to)) }

    fun loadFuelPriceWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(fuelPriceData) { apiService.getFuelPrice(dateParams(filterType, from, to)) }

    /**
     * As with every loader here, the field keeps its previous value while a new range loads,
     * because nothing is cleared before the call.
     */
    fun loadTollTaxWidget(filterType: Int, from: Calendar, to: Calendar) =
        load(tollTaxData) { apiService.getTollTaxInformation(dateParams(filterType, from, to)) }

    /** Widgets without a date filter, by widget code. */
    fun loadWidget(widgetId: Int) {
        // The when has no else branch. A code not listed, such as FLEET_STATUS or a dated widget
        // like FLEET_USAGE, does nothing and posts nothing, so those widgets are loaded only
        // through their own methods.
        when (widgetId) {
            OBJECT_MODE -> load(objectModeData) { apiService.getObjectModeWidgetData(widgetParams()) }
            MODEL_WISE_DEVICE -> load(modelWiseDeviceData) { apiService.getModelWiseDeviceWidgetData(widgetParams()) }
            OBJECT_TYPE -> load(objectTypeData) { apiService.getObjectTypeWidgetData(widgetParams()) }
            INACTIVE_DEVICE -> load(inactiveDevicesData) { apiService.getInactiveDeviceWidgetData(widgetParams()) }
            FAULTY_DEVICE -> load(faultyDeviceData) { apiService.getFaultyDeviceWidgetData(widgetParams()) }
            SCHEDULE_REPORT_STATUS -> load(scheduleReportStatusData) { apiService.fetchScheduleReportStatusWidget(widgetParams()) }
            WEB_VS_MOBILE -> load(webMobileUsageData) { apiService.getWebVsMobileUsersWidget(widgetParams()) }
            APPLICATION_USAGE -> load(applicationUsageData) { apiService.getApplicationUsageWidgetData(widgetParams()) }
            DEVICE_VS_PROJECT -> load(deviceVsProjectData) { apiService.getDevicesVsProjectWidgetData(widgetParams()) }
            SOC -> load(socData) { apiService.getSocStatus(widgetParams()) }
            // ADAS and DMS events post to separate fields even though both carry AdasDmsEventItem.
            ADAS_EVENT -> load(adasEventData) { apiService.getDriverRatingADASEvents(widgetParams()) }
            DMS_EVENT -> load(dmsEventData) { apiService.fetchDriverDmsEvents(widgetParams()) }
            ACTIVE_ELOCK_STATUS -> load(activeElockStatusData) { apiService.getElockActiveStatus(widgetParams()) }
            ELOCK_BATTERY_STATUS -> load(elockBatteryStatusData) { apiService.fetchElockBatteryStatus(widgetParams()) }
            WORK_EFFICIENCY -> load(workEfficiencyData) { apiService.getWorkEfficiencyWidget(widgetParams()) }
            MAINTENANCE_REMINDER -> load(reminderData) { apiService.getFleetMaintenanceReminderWidgetData(widgetParams()) }
            RENEWAL_REMINDER -> load(reminderUpdateData) { apiService.getFleetRenewalReminderWidgetData(widgetParams()) }
            // From here to TEMPERATURE, each alert code posts to one alert field, following the
            // mapping noted at the field declarations.
            OVER_SPEED -> load(alertData) { apiService.getOverSpeedWidgetData(widgetParams()) }
            ZONE_OVER_SPEED -> load(alertUpdateData) { apiService.getZoneOverSpeedWidgetData(widgetParams()) }
            STAY_IN_ZONE -> load(alertRefreshData) { apiService.getStayInZoneWidgetData(widgetParams()) }
            STAY_AWAY_ZONE -> load(alertChangeData) { apiService.fetchStayAwayZoneWidget(widgetParams()) }
            ZONE_OVER_STAY -> load(alertReceiveData) { apiService.fetchZoneOverStayWidget(widgetParams()) }
            ADDRESS_BOOK_OVER_STAY -> load(alertFetchData) { apiService.getAddressBookOverStayViolationWidget(widgetParams()) }
            NIGHT_DRIVING -> load(alertSyncData) { apiService.getNightDrivingViolationWidgetData(widgetParams()) }
            NON_STOP_DRIVING -> load(alertCountData) { apiService.getNonStopDrivingViolationWidgetData(widgetParams()) }
            SEAT_BELT -> load(alertSummaryData) { apiService.getSeatBeltViolationWidget(widgetParams()) }
            SOS -> load(alertListData) { apiService.getSosViolationWidgetData(widgetParams()) }
            AC_MISUSED -> load(alertBadgeData) { apiService.getAcMisUsedWidgetData(widgetParams()) }
            TEMPERATURE -> load(alertDetailData) { apiService.getTemperatureWidget(widgetParams()) }
        }
    }

    /** Saves a widget's date filter (position and range) with the server; the result goes to [enabled]. */
    fun saveWidgetDateFilter(widgetId: Int, from: Long, to: Long, position: Int) =
        load(enabled) {
            // Unlike the widget loaders, this builds its params directly, so no company, branch or
            // vehicle id is sent. from and to are already in milliseconds, and position is sent as
            // default_date_filter. Success or failure is posted to enabled like any widget result.
            apiService.saveUserDashboardDateFilter(
                buildParams(
                    "widget_id" to widgetId,
                    "start_date_time" to from,
                    "end_date_time" to to,
                    "default_date_filter" to position,
                )
            )
        }

    /**
     * These codes are compared with the ids passed to loadWidget and saveWidgetDateFilter. They
     * are not contiguous, since 43 is followed by 87, 89, 100 to 104, 121, 122 and 132, so they
     * cannot serve as list indexes.
     */
    companion object {
        // Widget codes of the saved arrangement (the dashboard's reload switch names the dated ones).
        const val FLEET_STATUS = 1
        const val FLEET_USAGE = 2
        const val FLEET_IDLE = 3
        const val JOB_INFORMATION = 4
        const val OVER_SPEED = 5
        const val ZONE_OVER_SPEED = 6
        const val STAY_IN_ZONE = 7
        const val STAY_AWAY_ZONE = 8
        const val ZONE_OVER_STAY = 9
        const val ADDRESS_BOOK_OVER_STAY = 10
        const val AVERAGE_DRIVE_TIME = 11
        const val MAINTENANCE_REMINDER = 12
        const val FLEET_FUEL = 13
        const val RENEWAL_REMINDER = 14
        const val FLEET_WORK_LOAD = 15
        const val DISTANCE_CLASSIFICATION = 16
        const val DRIVER_WITH_MORE_ALERTS = 17
        const val OBJECT_WITH_MORE_ALERTS = 18
        const val OBJECT_MODE = 19
        const val NIGHT_DRIVING = 20
        const val NON_STOP_DRIVING = 21
        const val SEAT_BELT = 22
        const val SOS = 23
        const val AC_MISUSED = 24
        const val TEMPERATURE = 25
        const val ALERTS = 26
        const val MODEL_WISE_DEVICE = 27
        const val DRIVER_BEHAVIOUR = 28
        const val OBJECT_TYPE = 29
        const val INACTIVE_DEVICE = 30
        const val FAULTY_DEVICE = 31
        const val SMS_LOG = 32
        const val EMAIL_LOG = 33
        const val VIOLATION_LOG = 34
        const val SCHEDULE_REPORT_STATUS = 35
        const val DATA_FREQUENCY = 36
        const val WEB_VS_MOBILE = 37
        const val APPLICATION_USAGE = 38
        const val DEVICE_VS_PROJECT = 39
        const val VARIABLE_EXPENSE = 40
        const val FIXED_EXPENSE = 41
        const val COST_DISTRIBUTION = 42
        const val REMINDERS = 43
        const val SOC = 87
        const val FUEL_VS_DISTANCE = 89
        const val ACTIVE_ELOCK_STATUS = 100
        const val ELOCK_BATTERY_STATUS = 101
        const val ELOCK_VIOLATION = 102
        const val FUEL_PRICE = 103
        const val WORK_EFFICIENCY = 104
        /**
         * AdasDmsEventWidget receives one of these two codes as its widgetType.
         */
        const val ADAS_EVENT = 121
        const val DMS_EVENT = 122
        const val TOLL_TAX = 132
    }
}
