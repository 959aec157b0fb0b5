package welratec.trakzee.network;

import java.util.ArrayList;

import report.alertstatus.AlertStatusItem;
import com.google.gson.JsonObject;
import jb.e_2;
import jb.i_2;
import app.language.UserLanguage;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.rent.model.RentInvoiceItem;
import app.rent.model.RentStatusItem;
import app.rent.model.VeldeTecItem;
import app.rent.model.VehicleUtilizationItem;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import welratec.trakzee.models.AcDetailItem;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.DebitSummaryItem;
import welratec.trakzee.models.DormeRaSummaryModel;
import welratec.trakzee.models.ElockStatusItem;
import welratec.trakzee.models.EngineTempretureSummaryModel;
import welratec.trakzee.models.FindNearByAddress;
import welratec.trakzee.models.FuelDrainGraphModel;
import welratec.trakzee.models.FuelEconomyDetailsItem;
import welratec.trakzee.models.FuelEventDetailItem;
import welratec.trakzee.models.FuelTripListItem;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.GeofenceBean;
import welratec.trakzee.models.GeofenceMapDetailItem;
import welratec.trakzee.models.HistoryBean;
import welratec.trakzee.models.InventoryIMEIData;
import welratec.trakzee.models.LabelReportCustomizeBean;
import welratec.trakzee.models.ObjectEfficiencyDetailItem;
import welratec.trakzee.models.ObjectItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.POITypeBean;
import welratec.trakzee.models.PortSpecificationItem;
import welratec.trakzee.models.RPMSummaryItem;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.models.ReminderStatusAckItem;
import welratec.trakzee.models.RenameLabelModel;
import welratec.trakzee.models.ScheduleCommandHistoryItem;
import welratec.trakzee.models.ScheduleCommandItem;
import welratec.trakzee.models.SingleVehicleOptionItem;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.StatusCommandBean;
import welratec.trakzee.models.TireBrandFilterItem;
import welratec.trakzee.models.UserBean;
import welratec.trakzee.models.VehicleItem;
import welratec.trakzee.models.ViolationSummaryItem;
import welratec.trakzee.models.VorDashboardAndVehicleModel;
import welratec.trakzee.models.WidgetBean;

/**
 * Every path is relative and carries its own query string, so the base URL given to Retrofit must
 * end with a slash. The server picks the handler from the method query parameter, not from the
 * path. Form and part keys are matched by the server exactly as written. Their spelling and casing
 * differ between endpoints, for example UserId and user_id, so keep each key as it is even where
 * the Kotlin parameter name differs from it.
 */
interface MobileServiceApi {

    /**
     * A suspend method returns the decoded body directly. A non-2xx response is thrown as an
     * HttpException instead of being returned, so callers need a try/catch rather than a status
     * check. The JsonObject body is serialized by the registered converter, so its keys are not
     * checked at compile time.
     */
    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<AlertStatusItem>>

    @POST("mobileservice?method=getSOCStatus")
    suspend fun getSocStatus(
        @Body requestParams: JsonObject,
    ): ApiResponse<DashboardSOCBean>

    /**
     * A non-suspend method with a wrapper return type only works if a call adapter for that type
     * is registered on the Retrofit instance. Otherwise Retrofit fails when it first builds the
     * method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(
        @Field("UserId") userId: Int,
        @Field("GeofenceId") geofenceId: String,
    ): e_2<ApiResponse<GeofenceBean>>

    /**
     * Int fields are sent as their decimal text, so an EntityId of 7 goes out as EntityId=7 in the
     * form body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    fun getFuelEventDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<ArrayList<FuelEventDetailItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    fun getVehicleOnRentVehicleStatusReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("rent_status") rentStatus: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<RentStatusItem>>

    @POST("mobileservice?method=getBillingAmount")
    suspend fun getBillingAmount(
        @Body params: JsonObject,
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun getFleetUsagesWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<DashboardFleetUsageBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getEngineBrareRiaReport")
    fun getEngineBrareRiaReport(
        @Field("user_id") userId: Int,
        @Field("from_date") startDate: String,
        @Field("to_date") endDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") loadType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<ArrayList<EngineTempretureSummaryModel>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    suspend fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String,
    ): ApiResponse<JsonObject>

    /**
     * Nullable RequestBody parts are left out of the multipart body when they are null. The Int
     * parts go through the converter's request body conversion rather than being sent as plain
     * text, so their encoding depends on the registered converter. The image part has no name in
     * its annotation because a MultipartBody.Part carries its own name and file name. Adding a
     * name makes Retrofit reject the method.
     */
    @Multipart
    @POST("mobileservice?method=uploadMiniImage")
    suspend fun uploadMiniImage(
        @Part("vehicle_id") vehicleId: Int,
        @Part("company_id") companyId: Int,
        @Part("document_type_id") documentTypeId: Int,
        @Part("upload_file_name") documentName: RequestBody?,
        @Part("path") path: RequestBody?,
        @Part("userdate_format") saveFullImage: RequestBody?,
        @Part("issue_date") issueDate: RequestBody?,
        @Part("expiry_date") expiryDate: RequestBody?,
        @Part("document_name") documentType: RequestBody?,
        @Part image: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ElockStatusItem>>

    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun getWorkEfficiencyWidget(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun getDetailDriverEvent(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventFilterData")
    fun getAdasEventFilterData(
        @Field("user_id") userId: Int,
    ): e_2<ApiResponse<ArrayList<AdasEventFilterModel>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getMaintenanceType")
    suspend fun getMaintenanceType(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * EntityId is a String here, while the other endpoints take an Int. On the wire both become
     * the same text: 7 and "7" both send EntityId=7.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    fun liveTrackingOnVehicleOnRent(
        @Field("UserId") userId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
    ): e_2<ApiResponse<VorDashboardAndVehicleModel>>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationSummaryReport")
    fun getVehicleOnRentVehicleUtilizationSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("vehicle_model_id") vehicleModelId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<VehicleUtilizationItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getDoorCommandStatus")
    fun getDoorCommandStatus(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
    ): i_2<ApiResponse<StatusCommandBean>>

    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    /**
     * The nullable fields are dropped from the form body when null rather than sent empty. The
     * server then sees no fromDate key at all, not fromDate=.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    suspend fun getFuelTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<FuelTripListItem>>

    @POST("mobileservice?method=getUserLanguage")
    suspend fun getUserLanguage(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<UserLanguage>>

    @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSmsLogWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    suspend fun getPoiSummaryFilterData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<POITypeBean>>

    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSosViolationWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Action is nullable only in this method. A null Action leaves the key out of the request
     * entirely.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getZalvaDex")
    fun getZalvaDex(
        @Field("UserId") userId: Int,
        @Field("FromDate") startDate: String,
        @Field("ToDate") endDate: String,
        @Field("Action") action: String?,
        @Field("SubAction") loadType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<ArrayList<DebitSummaryItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    fun getOverviewData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String,
        @Field("device_type_id") deviceTypeId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<ArrayList<ScheduleCommandItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getVehicleOnRentDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<VeldeTecItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String,
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * Parts are written in parameter order. The three image parts are unnamed for the same reason
     * as in uploadMiniImage. Any of them may be null, and that proof image is then absent from the
     * body. Each proof type is a non-null Int and is always sent, even when its matching number or
     * image is null.
     */
    @Multipart
    @POST("mobileservice?method=updateVehicleKycData")
    fun updateVehicleKycData(
        @Part("user_id") userId: Int,
        @Part("ProjectId") projectId: Int,
        @Part("vehicle_id") vehicleId: Int,
        @Part("address_proof_type") addressProofType: Int,
        @Part("address_proof_proof_no") addressProofProofNo: RequestBody?,
        @Part("identity_proof_type") identityProofType: Int,
        @Part("identity_proof_proof_no") identityProofProofNo: RequestBody?,
        @Part("vehicle_proof_type") vehicleProofType: Int,
        @Part("vehicle_proof_proof_no") vehicleProofProofNo: RequestBody?,
        @Part imgAddressProof: MultipartBody.Part?,
        @Part imgIdentityProof: MultipartBody.Part?,
        @Part imgvehicleProof: MultipartBody.Part?
    ): e_2<ApiResponse<Any>>

    /**
     * subreseller_id is the only field, so passing null sends a form body with no fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubResellerIMEIDevice")
    suspend fun getSubResellerImeiDevice(
        @Field("subreseller_id") subResellerId: String?,
    ): ApiResponse<InventoryIMEIData>

    @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(
        @Body params: JsonObject,
    ): ApiResponse<SingleVehicleOptionItem>

    @POST("mobileservice?method=getPOIByCategory")
    fun getPoiByCategory(
        @Body params: JsonObject,
    ): e_2<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * Form encoding percent-escapes each value; for example, the @ in an address is sent as %40.
     * Callers pass the raw address and must not escape it themselves.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(
        @Field("UserId") userId: Int,
        @Field("email") email: String,
        @Field("invoice_no") invoiceNo: Int,
    ): e_2<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getMiniReminder")
    suspend fun getMiniReminder(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ReminderOverviewItem>>

    /**
     * A 15-digit IMEI such as 356938035643809 exceeds the Int maximum of 2,147,483,647. The Long
     * type holds values up to about 9.2e18, so the number fits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
    ): e_2<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<VehicleItem>>

    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(
        @Body params: JsonObject,
    ): ApiResponse<ReminderStatusAckItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forTypes: String
    ): i_2<ApiResponse<ArrayList<HistoryBean>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getDormeRaReport")
    suspend fun getDormeRaReport(
        @Field("user_id") userId: Int,
        @Field("from_date") startDate: String,
        @Field("to_date") endDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") loadType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<DormeRaSummaryModel>>

    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<RPMSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(
        @Field("request_id") requestId: Int,
        @Field("UserId") userId: Int,
    ): e_2<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    suspend fun getGeofenceDetailMapData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("ArrivalTime") startTime: Long,
        @Field("DepartureTIme") endTime: Long,
    ): ApiResponse<GeofenceMapDetailItem>

    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingViolationWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getFuelEconomyDetail")
    suspend fun getFuelEconomyDetail(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<FuelEconomyDetailsItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    suspend fun getAcDigitalInputDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") startDate: String,
        @Field("to_date") endDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<AcDetailItem>>

    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrandData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<TireBrandFilterItem>>

    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ViolationSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(@Field("UserId") userId: Int): e_2<ApiResponse<ArrayList<ObjectItem>>>

    /**
     * from_date and to_date are omitted from the form when null. Unlike the report methods, this
     * one sends no Action, ScreenId or EntityId fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    fun getScheduleHistoryData(
        @Field("user_id") userId: Int,
        @Field("schedule_command_id") scheduleCmdId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?
    ): e_2<ApiResponse<ArrayList<ScheduleCommandHistoryItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("BranchId") branchId: String,
    ): e_2<ApiResponse<ArrayList<UserBean>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnBrinoLinReport")
    fun getVehicleOnBrinoLinReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): e_2<ApiResponse<RentInvoiceItem>>

    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(
        @Body params: JsonObject,
    ): ApiResponse<FuelDrainGraphModel>

    /**
     * vehicleId and both dates are omitted from the form when null. trip_calculation_for, Action
     * and SubAction are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripSummary")
    suspend fun getFuelTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("trip_calculation_for") tripType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<FuelTripSummaryItem>>

    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(
        @Body params: JsonObject,
    ): ApiResponse<LabelReportCustomizeBean>

    @POST("mobileservice?method=dashboardExpense")
    suspend fun getDashboardExpense(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>
}
