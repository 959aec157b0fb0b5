package welratec.trakzee.network

import java.util.ArrayList

import jb.e_2
import jb.i_2

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import app.talmerio.data.TalmeRioItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AddJalteVioItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.FenlaBexDetailModel
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.WidgetBean

interface MobileServiceApi {

    /**
     * Field keys are sent exactly as written, and their casing differs between endpoints (UserId,
     * userId, user_id). For example, a call with 42 sends UserId=42, so a key must match its
     * endpoint, not a neighbouring one.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<GeofenceDataBean>>

    /**
     * Non-suspend methods return e_2 or i_2 instead of ApiResponse directly. Retrofit can build
     * them only when a call adapter for that return type is registered.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(@Field("data") data: String): e_2<ApiResponse<Any>>

    /**
     * The parameter named overview is sent under the ScreenType key. The trailing comma after
     * entityId is valid Kotlin and changes nothing.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    fun getAddAlertDataOverView(
        @Field("UserId") userId: Int,
        @Field("company_id") company_id: String,
        @Field("branch_id") branch_id: String,
        @Field("AlertId") alertId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
    ): e_2<ApiResponse<ArrayList<AddJalteVioItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getUnitData")
    suspend fun getUnitData(
        @Field("UserId") userId: Int
    ): ApiResponse<UnitItem>

    /**
     * Type and Sub_action are only local names. The keys on the wire are ScreenType and SubAction.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") Type: String,
        @Field("SubAction") Sub_action: String,
        @Field("EntityId") objectId: String,
        @Field("ProjectName") projectName: String
    ): e_2<ApiResponse<LiveTrackingItems>>

    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun addModifiedUserDashboardConfig(
        @Body requestParams: JsonObject
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postToUrl(
        @Url url: String,
        @Body requestParams: JsonArray
    ): ApiResponse<Any>

    /**
     * Kotlin defaults on an interface method apply only to Kotlin callers. When the last four
     * arguments are omitted, the request still carries report_type=detail, ScreenId=2580,
     * ScreenType=Overview and EntityId=0. Java callers must pass every argument. The function name
     * differs from the method value, and only the method value reaches the server.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFenlaBexSummaryReport")
    fun getFenlaBexDetail(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("report_type") reportType: String = "detail",
        @Field("ScreenId") screenId: String = "2580",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): e_2<ApiResponse<ArrayList<FenlaBexDetailModel>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUser(
        @Field("company_id") company_id: String,
        @Field("location_id") location_id: String
    ): ApiResponse<ArrayList<SubAccountModel>>

    /**
     * Every parameter here is non-null, so all 35 keys are always sent. An empty string goes out
     * as a key with an empty value, not as a missing key. This method returns i_2, not e_2, and
     * callers must handle that type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alarmSpecificationId: String,
        @Field("UserLoginId") userLoginId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("AlarmCategoryId") alarmCategoryId: String,
        @Field("GeofenceDataId") geofenceDataId: String,
        @Field("AddressBookId") addressBookId: String,
        @Field("DigitalType") digitalType: String,
        @Field("LimitType") limitType: String,
        @Field("MinLimit") minLimit: String,
        @Field("LimitType2") limitType2: String,
        @Field("MinLimit2") minLimit2: String,
        @Field("consider_break") considerBreak: String,
        @Field("DeviationBasedOn") deviationBasedOn: String,
        @Field("MaxLimit") maxLimit: String,
        @Field("AlertAction") alertAction: String,
        @Field("MobileNo") mobileNo: String,
        @Field("Email") email: String,
        @Field("Alertpertrip") alertPerTrip: String,
        @Field("LimitValue") limitValue: String,
        @Field("SpecificationName") specificationName: String,
        @Field("notification_userId") notificationUserId: String,
        @Field("AlarmContent") alarmContent: String,
        @Field("SubCategoryId") subCategoryId: String,
        @Field("valid_day") validDay: String,
        @Field("valid_start_time") validStartTime: String,
        @Field("valid_end_time") validEndTime: String,
        @Field("Action") action: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("notification_sound_id") notificationSoundId: String
    ): i_2<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun getStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<FuelConsumptionItem>>

    @POST("mobileservice?method=getFillDrainDetail")
    fun getFillDrainDetail(
        @Body requestParams: JsonObject
    ): e_2<ApiResponse<FuelFillDrainWithGraphItem>>

    /**
     * Null RequestBody parts are skipped rather than sent empty. When file is null, the request
     * goes out with no file part. The Int, Long and Double parts are not written with toString.
     * They go through the request body converter.
     */
    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("user_id") user_id: Int,
        @Part("project_id") project_id: Int,
        @Part("mode") mode: Int,
        @Part("company_id") company_id: RequestBody?,
        @Part("branch_id") branch_id: RequestBody?,
        @Part("vehicle_id") vehicle_id: RequestBody?,
        @Part("category_id") category_id: Int,
        @Part("type_id") type_id: Int,
        @Part("sub_type_id") sub_type_id: Int,
        @Part("sub_type_name") sub_type_name: RequestBody?,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody?,
        @Part("from_date") from_date: Long,
        @Part("to_date") to_date: Long,
        @Part("engine_hour") engine_hour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filled_liter: Double,
        @Part("expense_id") expense_id: Int,
        @Part("reference_no") reference_no: RequestBody?,
        @Part("image_name") image_name: RequestBody?,
        @Part("path") path: RequestBody?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<ExpenseOverViewItem>

    /**
     * The endDate parameter is sent under the toDate key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveSummary")
    suspend fun getInactiveSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") endDate: String,
        @Field("vehicleId") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("EntityId") objectId: Int
    ): ApiResponse<ArrayList<InactiveSummaryItem>>

    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(
        @Body requestParams: JsonObject
    ): ApiResponse<PaymentInfo>

    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body requestList: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun addNewGeofenceData(
        @Field("UserId") userId: Int,
        @Field("GeofenceName") geofenceName: String,
        @Field("Description") description: String,
        @Field("Tolerance") tolerance: String,
        @Field("GeofencePoint") geofencePoint: String,
        @Field("GeofenceType") geofenceType: String,
        @Field("Region") region: String,
        @Field("GeofenceID") geofenceID: String,
        @Field("CompanyId") companyId: String,
        @Field("Mode") mode: String,
        @Field("geofence_color_code") geofenceColorCode: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("geofence_category_id") geofenceCategoryId: String
    ): i_2<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionDigitalPortSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("based_on") basedOn: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("EntityId") objectId: Int
    ): ApiResponse<ArrayList<IgnitionSummaryItem>>

    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(
        @Body requestParams: JsonObject
    ): ApiResponse<Any>

    /**
     * Multipart parts go on the wire in parameter order, so qrCode is always the second part when
     * present. It must stay an unnamed MultipartBody.Part, because its part name is carried inside
     * the part itself.
     */
    @Multipart
    @POST("mobileservice?method=saveRentInvoice")
    fun saveRentInvoice(
        @Part("UserId") userId: Int,
        @Part qrCode: MultipartBody.Part?,
        @Part("Name") name: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("contact_no") contact_no: RequestBody?,
        @Part("address") address: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part("duration") duration: Int,
        @Part("charges") charges: Double,
        @Part("initial_payment") initialPayment: Double,
        @Part("Id_proof") id_proof: RequestBody?,
        @Part("vehicle_id") vehicle_id: RequestBody?,
        @Part("company_id") company_id: Int,
        @Part("out_side_geofence_vehicle_id") out_side_geofence_vehicle_id: RequestBody?
    ): e_2<ApiResponse<VorGenerateInvoiceItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("EntityId") objectId: Int
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>>

    /**
     * The function name is spelled differently from the method value. Only the method value is
     * sent, so renaming the function is harmless.
     */
    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderCondiderationType(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Form values are converted with toString unless a string converter is registered.
     * calculate_for_invoice goes out as true or false. A Double such as 12.5 goes out as 12.5, but
     * 10000000.0 goes out as 1.0E7.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicle_id: String,
        @Field("type") type: String,
        @Field("calculate_for_invoice") calculate_for_invoice: Boolean,
        @Field("invoice_no") invoice_no: Int,
        @Field("return_time") return_time: String,
        @Field("rent_time") rent_time: String,
        @Field("duration_date") duration_date: String,
        @Field("initial_payment") initial_payment: Double,
        @Field("duration") duration: String
    ): e_2<ApiResponse<VehicleRentItem>>

    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getFuelPrice")
    suspend fun getFuelPrice(
        @Body requestParams: JsonObject
    ): ApiResponse<FuelPriceItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPOISummary(
        @Field("UserId") user_id: Int,
        @Field("CompanyId") company_id: String,
        @Field("branch_id") branch_id: String,
        @Field("PoiType") tpe: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") obj_id: String
    ): ApiResponse<ArrayList<POIItem>>

    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<ObjectModeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoice_no: Int,
        @Field("out_side_geofence_vehicle_id") out_side_geofence_vehicle_id: String
    ): e_2<ApiResponse<InvoiceDataModel>>

    /**
     * imei_no is sent as a Long, so any leading zero is lost. A 15-digit value still fits, since
     * Long holds up to 19 digits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryIMEIAvailability(
        @Field("imei_no") imeiNo: Long,
        @Field("subreseller_id") subResellerId: String
    ): ApiResponse<SignUpItem>

    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun getExpireVehicleData(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<TalmeRioItem>>

    @POST("mobileservice?method=getAcMisUsedWidgetData")
    suspend fun getAcMisUsedWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Here the keys are camelCase (userId, imeiNo), unlike the snake_case names of the Kotlin
     * parameters.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(
        @Field("userId") user_id: Int,
        @Field("date") date: String,
        @Field("imeiNo") imei_no: Long,
        @Field("type") type: String
    ): e_2<ApiResponse<DashCamSnapshotItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getCreditReport")
    fun getCreditReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") date: String,
        @Field("ToDate") to_date: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") overview: String,
        @Field("EntityId") objectId: Int
    ): e_2<ApiResponse<ArrayList<CreditItem>>>

    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun getDevicesVsProjectWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleReport")
    fun getScheduleReport(
        @Field("screen_id") screenId: Int,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): e_2<ApiResponse<ArrayList<ScheduleReportDetailItem>>>

}
