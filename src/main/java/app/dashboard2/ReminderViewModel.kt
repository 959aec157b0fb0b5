/*
 * Backs the reminder screens. Each public method launches a coroutine on viewModelScope, calls
 * apiService, and posts a ViewResult.Success or ViewResult.Failure into one LiveData field per
 * request. The admin, reseller, company, reminder-type, add and delete results are set back to
 * null right after posting, so they act as one-shot events and observers must skip null. The
 * reminder list, consideration-type spinner and acknowledge-data results keep their last value.
 * The mutable flags and selection lists are plain screen state that the UI reads and writes; the
 * methods here never read them.
 */
package app.dashboard2

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleData
import welratec.trakzee.network.ApiResponse

/**
 * Relies on ApiViewModel for apiService, preferences and buildParams. buildParams takes key/value
 * pairs for the request; the bare calls suggest it also adds base fields, so fetchMiniReminder and
 * fetchReminderConsiderationType send nothing of their own.
 */
class ReminderViewModel : ApiViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val miniReminderData = MutableLiveData<ReminderOverviewItem?>()
    /**
     * Posted by fetchAdminData and then reset to null. An observer attached later sees null, not
     * the old list.
     */
    val adminListState: MutableLiveData<ViewResult<ArrayList<AdminItem>>?> = MutableLiveData()
    val resellerListState: MutableLiveData<ViewResult<ArrayList<ResellerItem>>?> = MutableLiveData()
    val companyListState: MutableLiveData<ViewResult<ArrayList<CompanyDataItem>>?> =
        MutableLiveData()
    val reminderTypeListState: MutableLiveData<ViewResult<ArrayList<ReminderTypeItem>>?> =
        MutableLiveData()
    val addMiniReminderState: MutableLiveData<ViewResult<ApiResponse<JsonObject>>?> =
        MutableLiveData()
    val acknowledgeState: MutableLiveData<ViewResult<Any>?> = MutableLiveData()
    /**
     * Not reset after posting, so a re-created screen that observes again gets the last list or
     * failure straight away.
     */
    val reminderListState = MutableLiveData<ViewResult<ArrayList<ReminderOverviewItem>>?>()
    val deleteReminderState: MutableLiveData<ViewResult<ApiResponse<JsonObject>>?> =
        MutableLiveData()
    /**
     * Filled by fetchReminderConsiderationType and kept like reminderListState.
     */
    val spinnerListState = MutableLiveData<ViewResult<ArrayList<SpinnerItem>>?>()
    /**
     * Holds the data returned by fetchReminderData and is never reset.
     */
    val reminderAckState = MutableLiveData<ViewResult<ReminderStatusAckItem>?>()
    /**
     * These three notification-channel flags are for the screen; addMiniReminder takes its
     * notification flags from the ReminderOverviewItem instead.
     */
    var emailEnabled: Boolean = false
    var smsEnabled: Boolean = false
    var pushEnabled: Boolean = false
    var allVehiclesSelected: Boolean = false
    var vehicleData: VehicleData = VehicleData()
    var filterItems: ArrayList<FilterItems> = arrayListOf()
    var hourEnabled: Boolean = false
    var distanceEnabled: Boolean = false
    var engineHourEnabled: Boolean = false
    val vehicleListState = MutableLiveData<ArrayList<VehicleData>>()
    /**
     * A val list, so callers clear and refill it in place rather than replacing it.
     */
    val spinnerItems: ArrayList<SpinnerItem> = arrayListOf()
    var vehicleNames: ArrayList<String> = arrayListOf()
    var selectedVehicleNames: ArrayList<String> = arrayListOf()
    /**
     * A string here, while fetchReminderType, fetchResellerData and fetchCompanyData take an Int
     * company id. Callers must convert it, for example with "12".toInt().
     */
    var selectedCompanyId: String = "0"

    /**
     * Builds the update_vehicle array for addMiniReminder. It keeps only vehicles flagged
     * isUpdate, in list order, each as an object with id, number, last reminder date and distance
     * covered. For flags true, false, true it gives two objects; an empty list gives an empty
     * array.
     */
    private fun buildUpdatedVehicleParams(
        list: ArrayList<ReminderOverviewItem.AllocatedVehicle>
    ): JsonArray {
        val allVehicle = JsonArray()
        list.forEach { item ->
            if (item.isUpdate) {
                JsonObject().apply {
                    addProperty("vehicle_id", item.vehicleId)
                    addProperty("vehicle_no", item.vehicleNo)
                    addProperty("last_reminder_date", item.lastReminderDate)
                    addProperty("distance_cover_after_last_reminder", item.distanceCoverAfterLastReminder)
                    allVehicle.add(this)
                }
            }
        }
        return allVehicle
    }

    /**
     * Same shape as buildUpdatedVehicleParams but filtered on isAdded, for allocated_vehicle. A
     * vehicle flagged both isAdded and isUpdate lands in both arrays.
     */
    private fun buildAddedVehicleParams(
        list: ArrayList<ReminderOverviewItem.AllocatedVehicle>
    ): JsonArray {
        val allVehicle = JsonArray()
        list.forEach { item ->
            if (item.isAdded) {
                JsonObject().apply {
                    addProperty("vehicle_id", item.vehicleId)
                    addProperty("vehicle_no", item.vehicleNo)
                    addProperty("last_reminder_date", item.lastReminderDate)
                    addProperty("distance_cover_after_last_reminder", item.distanceCoverAfterLastReminder)
                    allVehicle.add(this)
                }
            }
        }
        return allVehicle
    }

    /**
     * Success needs both isSuccess and non-null data. A successful response with null data is
     * reported as a Failure carrying the server message.
     */
    fun fetchMiniReminder() {
        viewModelScope.launch {
            try {
                val response = apiService.getMiniReminder(buildParams())
                if (response.isSuccess && response.data != null) {
                    reminderListState.value = ViewResult.Success(response.data!!)
                } else {
                    reminderListState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reminderListState.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Follows the same success rule as fetchMiniReminder but posts to spinnerListState.
     */
    fun fetchReminderConsiderationType() {
        viewModelScope.launch {
            try {
                val response = apiService.getReminderCondiderationType(buildParams())
                if (response.isSuccess && response.data != null) {
                    spinnerListState.value = ViewResult.Success(response.data!!)
                } else {
                    spinnerListState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                spinnerListState.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Copies the identifying and mode fields of the report row into the request. ackDate is passed
     * through as given, with no formatting here, unlike acknowledgeReminder, which formats its
     * Calendar.
     */
    fun fetchReminderData(
        reminderStatusReportItem: ReminderStatusReportItem,
        ackDate: String
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.getReminderData(buildParams(
                    Pair("reminder_id", reminderStatusReportItem.reminderId),
                    Pair("vehicle_id", reminderStatusReportItem.vehicleId),
                    Pair("consider_lat_long", reminderStatusReportItem.considerLatLong),
                    Pair("is_hour", reminderStatusReportItem.isHour),
                    Pair("is_distance", reminderStatusReportItem.isDistance),
                    Pair("last_ack_date", reminderStatusReportItem.lastAcknowledgeDate),
                    Pair("ack_date",ackDate)
                ))
                if (response.isSuccess && response.data != null) {
                    reminderAckState.value = ViewResult.Success(response.data!!)
                } else {
                    reminderAckState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reminderAckState.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * The company id goes out as an Int under company_id.
     */
    fun fetchReminderType(companyId: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchReminderTypes(
                    buildParams(Pair("company_id", companyId))
                )
                if (response.isSuccess && response.data != null) {
                    reminderTypeListState.value = ViewResult.Success(response.data!!)
                } else {
                    reminderTypeListState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reminderTypeListState.value = ViewResult.Failure(e)
            }
            // Runs after both the success and failure branches. setValue delivers to active
            // observers at once, so they see the result and then null; an inactive observer
            // catches up only with null.
            reminderTypeListState.value = null
        }
    }

    /**
     * Does not use buildParams. It passes the stored user id and the company id as a string
     * straight to fetchResellers.
     */
    fun fetchResellerData(companyId: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchResellers(
                    preferences.userId,
                    companyId.toString()
                )
                if (response.isSuccess && response.data != null) {
                    resellerListState.value = ViewResult.Success(response.data!!)
                } else {
                    resellerListState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resellerListState.value = ViewResult.Failure(e)
            }
            // Same one-shot reset as reminderTypeListState.
            resellerListState.value = null
        }
    }

    /**
     * The Calendar is turned into text with the user's preferred date format from preferences.
     * Distance and work hours come from the report row, not from the Calendar.
     */
    fun acknowledgeReminder(
        reminderStatusReportItem: ReminderStatusReportItem,
        calendar: Calendar
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.acknowledgeReminder(
                    buildParams(
                        Pair("vehicle_id", reminderStatusReportItem.vehicleId),
                        Pair("reminder_id", reminderStatusReportItem.reminderId),
                        Pair("user_date", DateFormatter.format(calendar, preferences.userDateFormat)),
                        Pair("distance", reminderStatusReportItem.distance),
                        Pair("work_hour", reminderStatusReportItem.hour)
                    )
                )
                // Only isSuccess is checked, with no data check, and the whole response is
                // wrapped. So a success with empty data still counts as acknowledged.
                if (response.isSuccess) {
                    acknowledgeState.value = ViewResult.Success(response)
                } else {
                    acknowledgeState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                acknowledgeState.value = ViewResult.Failure(e)
            }
            // One-shot reset; observers receive the acknowledge result once, then null.
            acknowledgeState.value = null
        }
    }

    /**
     * Sends both create and edit requests; mode comes from the caller and is passed through
     * unchanged. The same vehicle changes are sent twice: as comma-joined id strings and as JSON
     * arrays from the two builder methods.
     */
    fun addMiniReminder(
        reminderOverviewItem: ReminderOverviewItem,
        mode: Int
    ) {
        viewModelScope.launch {
            try {
                // Comma-separated IDs of all allocated vehicles
                val vehicleList = TextUtils.join(
                    ",",
                    reminderOverviewItem.allocatedVehicles.map { it.vehicleId }
                )

                // Only vehicles flagged isAdded. For allocated ids 5 (added) and 7 (existing),
                // vehicle_list is "5,7" and new_vehicle_list is "5".
                val newVehicleList = reminderOverviewItem.allocatedVehicles.filter { it.isAdded }

                val newVehicleListString =
                    TextUtils.join(",", newVehicleList.map { it.vehicleId })

                // Removed vehicles are kept in a separate list on the item, not flagged inside
                // allocatedVehicles. Each removed id goes into delete_ids, so with deleteVehicles
                // holding 9, delete_ids is "9".
                val deletedVehicleItemList = reminderOverviewItem.deleteVehicles

                val deletedVehicleItemListStr =
                    TextUtils.join(",", deletedVehicleItemList.map { it.vehicleId })

                // Uses addMiniReminder2, whereas deleteReminder calls addMiniReminder. The
                // notification fields come from the item's own isPush, isSms and isEmail values,
                // and notify_to takes its userId.
                val response = apiService.addMiniReminder2(
                    buildParams(
                        Pair("mode", mode),
                        Pair("admin_id", reminderOverviewItem.adminId),
                        Pair("reseller_id", reminderOverviewItem.resellerId),
                        Pair("company_id", reminderOverviewItem.companyId),
                        Pair("location_id", reminderOverviewItem.locationId),
                        Pair("reminder_id", reminderOverviewItem.reminderId),
                        Pair("reminder_type_id", reminderOverviewItem.reminderTypeId),
                        Pair("repeat_every_month", reminderOverviewItem.repeatEveryMonth),
                        Pair("notify_before_days", reminderOverviewItem.notifyBeforeDays),
                        Pair("repeat_every_distance", reminderOverviewItem.repeatEveryDistance),
                        Pair(
                            "notify_before_distance",
                            reminderOverviewItem.notifyBeforeDistance
                        ),
                        Pair("repeat_every_hour", reminderOverviewItem.repeatEveryHour),
                        Pair(
                            "notify_before_engine_hour",
                            reminderOverviewItem.notifyBeforeEngineHour
                        ),
                        Pair("based_on", reminderOverviewItem.basedOn),
                        Pair("vehicle_list", vehicleList),
                        Pair("new_vehicle_list", newVehicleListString),
                        Pair("allocated_vehicle", buildAddedVehicleParams(reminderOverviewItem.allocatedVehicles)),
                        Pair("delete_ids", deletedVehicleItemListStr),
                        Pair("update_vehicle", buildUpdatedVehicleParams(reminderOverviewItem.allocatedVehicles)),
                        Pair("is_push_notification", reminderOverviewItem.isPushNotification),
                        Pair("is_sms_notification", reminderOverviewItem.isSmsNotification),
                        Pair("is_email_notification", reminderOverviewItem.isEmailNotification),
                        Pair("notify_to", reminderOverviewItem.userId),
                        Pair("notify_email", reminderOverviewItem.email),
                        Pair(
                            "notify_mobile_no",
                            reminderOverviewItem.mobileNo
                        ),
                    )
                )
                // Like acknowledgeReminder, success is decided by isSuccess alone and the full
                // ApiResponse is posted.
                if (response.isSuccess) {
                    addMiniReminderState.value = ViewResult.Success(response)
                } else {
                    addMiniReminderState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                addMiniReminderState.value = ViewResult.Failure(e)
            }
            // Resets after every outcome, so a repeated save with the same result still notifies
            // observers again.
            addMiniReminderState.value = null
        }
    }

    /**
     * Sends only reminder_id with mode fixed at 2, through apiService.addMiniReminder, and reports
     * into its own deleteReminderState.
     */
    fun deleteReminder(
        reminderId: Int
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.addMiniReminder(
                    buildParams(
                        Pair("reminder_id", reminderId),
                        Pair("mode", 2)
                    )
                )
                if (response.isSuccess) {
                    deleteReminderState.value = ViewResult.Success(response)
                } else {
                    deleteReminderState.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deleteReminderState.value = ViewResult.Failure(e)
            }
            // One-shot reset, as for the other mutation states.
            deleteReminderState.value = null
        }
    }

    /**
     * Keyed only by the stored user id. The result is reset to null after posting, like the other
     * lookup lists.
     */
    fun fetchAdminData() {
        viewModelScope.launch {
            try {
                val response = apiService.getAdmin(preferences.userId)
                if (response.isSuccess && response.data != null) {
                    adminListState.value = ViewResult.Success(response.data!!)
                } else {
                    adminListState.value =
                        ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adminListState.value = ViewResult.Failure(e)
            }
            adminListState.value = null
        }
    }

    /**
     * Passes the user id, the company id as a string, and a fixed third argument "0" to
     * getCompany.
     */
    fun fetchCompanyData(companyId: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.getCompany(
                    preferences.userId,
                    companyId.toString(),
                    "0"
                )
                if (response.isSuccess && response.data != null) {
                    companyListState.value = ViewResult.Success(response.data!!)
                } else {
                    companyListState.value =
                        ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyListState.value = ViewResult.Failure(e)
            }
            // One-shot reset; observers that need the company list later must keep their own copy.
            companyListState.value = null
        }
    }

    /** Whether the vehicle list is in its edit mode (rows offer edit and delete). */
    var isEditMode: Boolean = false
}
