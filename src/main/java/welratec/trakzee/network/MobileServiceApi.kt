/*
 * Declares the app's HTTP calls for Retrofit. Most calls post to the relative path mobileservice,
 * and the method query fixed in each annotation picks the server operation; a few use GET or a URL
 * the caller supplies. Arguments go out as form fields, as one JSON object or array body, or as
 * multipart parts that may carry files. Suspend functions return the decoded body and throw on
 * failure, RxJava 2 Observable and Single types send one request per subscription, and Call
 * objects wait for execute or enqueue. Most results are wrapped in ApiResponse, and the interface
 * itself keeps no state between calls.
 */
package welratec.trakzee.network

import report.alertstatus.AlertStatusItem
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import app.language.UserLanguage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.rent.model.RentInvoiceItem
import app.rent.model.RentStatusItem
import app.rent.model.VeldeTecItem
import app.rent.model.VehicleUtilizationItem
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasEventFilterModel
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DormeRaSummaryModel
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.WidgetBean
import retrofit2.http.Url
import com.google.gson.JsonArray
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
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import app.rent.model.VehicleUtilizationRecord
import retrofit2.http.GET
import retrofit2.http.Query
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DashboardDetailItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DormeRaDetailModel
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.VelraTroDetailItem
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.VehicleItems
import app.rent.model.VeldeTecItem2
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.ValmeDorSummaryItem
import welratec.trakzee.models.FenlaBexSummaryModel
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MasterBrareRiaItem
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleCostSummaryItem
import retrofit2.Call
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.BelroTecItem
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.VelraTroSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.WidgetRightsItem

/**
 * Stops Kotlin from writing wildcard type arguments into the JVM signatures. Retrofit and its
 * converters read parameter and return types by reflection, so they then see exact generic types
 * such as ApiResponse<ArrayList<VehicleItem>>. Removing the annotation changes the signatures they
 * inspect.
 */
@JvmSuppressWildcards
interface MobileServiceApi {

    /**
     * Sends the whole filter as one JSON body, so the keys the server reads exist only inside the
     * caller-built JsonObject. The suspend call returns the decoded list. It throws an
     * HttpException on a non-2xx status and an IOException when the network fails.
     */
    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<AlertStatusItem>>

    /**
     * Decodes a single DashboardSOCBean, not a list. The Kotlin parameter name never reaches the
     * server; only the JSON keys inside the object do.
     */
    @POST("mobileservice?method=getSOCStatus")
    suspend fun getSocStatus(
        @Body requestParams: JsonObject,
    ): ApiResponse<DashboardSOCBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(
        @Field("UserId") userId: Int,
        @Field("GeofenceId") geofenceId: String,
    ): Observable<ApiResponse<GeofenceBean>>

    /**
     * Posts nine form fields. The last five, Action, ScreenId, ScreenType, SubAction and EntityId,
     * recur in most report calls, and here all of them are required. Numbers are written in
     * decimal, so an entityId of 0 goes out as EntityId=0, and reserved characters in the date
     * strings are percent-encoded.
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
    ): Observable<ApiResponse<ArrayList<FuelEventDetailItem>>>

    /**
     * Returns one RentStatusItem rather than a list. The company and branch ids are non-null
     * strings, so the field is always present; an empty string sends the key with no value.
     */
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
    ): Observable<ApiResponse<RentStatusItem>>

    /**
     * Keeps the result as an untyped JsonObject inside ApiResponse. Callers read fields by name,
     * and a missing key gives null from get instead of a decoding error.
     */
    @POST("mobileservice?method=getBillingAmount")
    suspend fun getBillingAmount(
        @Body params: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Decodes the fleet-usage widget into DashboardFleetUsageBean from a JSON body the caller
     * builds.
     */
    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun getFleetUsagesWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<DashboardFleetUsageBean>

    /**
     * Kotlin overload of the later getEngineBrareRiaReport, posting to the same operation. This
     * one takes only non-null strings with no defaults, sends the loadType argument as SubAction,
     * and decodes EngineTempretureSummaryModel rows; the other overload decodes
     * AlternatorVoltageSummaryModel rows. Kotlin picks the overload from the arguments the caller
     * passes.
     */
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
    ): Observable<ApiResponse<ArrayList<EngineTempretureSummaryModel>>>

    /**
     * Suspend twin of fetchHelpVideo for the same operation. All four fields are required here,
     * and the reply stays a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    suspend fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String,
    ): ApiResponse<JsonObject>

    /**
     * Multipart upload. The three Int ids pass through the Retrofit request-body converter as
     * separate parts, the RequestBody parts go out as the caller built them, and any null part,
     * the image included, is left out of the body. The wire names differ from the parameter names:
     * documentName is sent as upload_file_name, saveFullImage as userdate_format and documentType
     * as document_name. The image part carries its own name because a MultipartBody.Part must not
     * be named in the annotation.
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

    /**
     * Decodes the e-lock status rows as a list; the JSON body's keys are all the server receives.
     */
    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ElockStatusItem>>

    /**
     * Decodes into WidgetBean, the shape shared by many violation, reminder and fleet widgets in
     * this interface, so a change to WidgetBean affects every one of those decodings.
     */
    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun getWorkEfficiencyWidget(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Uses the same row type, AdasDmsObjectDetailItem, as getDetailVehicleEvent, so a change to
     * that class affects both the driver and the vehicle event lists.
     */
    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun getDetailDriverEvent(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    /**
     * Observable form call whose only field is user_id. The filter choices come back as
     * AdasEventFilterModel rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventFilterData")
    fun getAdasEventFilterData(
        @Field("user_id") userId: Int,
    ): Observable<ApiResponse<ArrayList<AdasEventFilterModel>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getMaintenanceType")
    suspend fun getMaintenanceType(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * EntityId is a String here, while most calls take an Int. Both give the same text on the
     * wire: "0" and 0 each produce EntityId=0.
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
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /**
     * Takes the date-time strings exactly as given. Nothing here parses or checks them, so a bad
     * format shows up only in the server's reply.
     */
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
    ): Observable<ApiResponse<VehicleUtilizationItem>>

    /**
     * Single emits exactly one ApiResponse or one error, which suits a one-off status read.
     * getCommandStatus returns the same StatusCommandBean type from a different operation.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDoorCommandStatus")
    fun getDoorCommandStatus(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * JSON-body detail report, decoded as a list of ObjectEfficiencyDetailItem.
     * fetchEfficiencySummary covers the summary level through its own operation.
     */
    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    suspend fun getFuelTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String? = "3288",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelTripListItem>>

    /**
     * Decodes the UserLanguage list. Saving a selection goes through setUserLanguages, a separate
     * operation.
     */
    @POST("mobileservice?method=getUserLanguage")
    suspend fun getUserLanguage(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<UserLanguage>>

    /**
     * Decodes ObjectModeBean, the chart-style result shared by the SMS log, e-mail log, workload,
     * inactive-device and several other widgets here.
     */
    @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * Same ObjectModeBean result as getDataFrequencyWidgetData; only the method query differs.
     */
    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSmsLogWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * Suspend overload of getPoiSummaryFilterData that sends only UserId. The Observable overload
     * further down posts to the same operation with the screen fields and no user id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    suspend fun getPoiSummaryFilterData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<POITypeBean>>

    /**
     * Fleet workload widget, decoded as ObjectModeBean from a JSON body.
     */
    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * SOS violation widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSosViolationWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Action is nullable, so passing null drops only that field while all the others are still
     * sent. The loadType argument goes out as SubAction, and the rows decode as DebitSummaryItem.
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
    ): Observable<ApiResponse<ArrayList<DebitSummaryItem>>>

    /**
     * Decodes ScheduleCommandItem rows filtered by a company id and a device type id, both sent as
     * strings.
     */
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
    ): Observable<ApiResponse<ArrayList<ScheduleCommandItem>>>

    /**
     * Vehicle and company ids are Ints here, while the sibling rent reports take the company id as
     * a String; the form text is identical either way. The result is one VeldeTecItem.
     */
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
    ): Observable<ApiResponse<VeldeTecItem>>

    /**
     * Sends device_model_id as a string and decodes PortSpecificationItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String,
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * Multipart. The three proof types become converted Int parts, and the three proof numbers and
     * three images are optional. Each null part is left out, so one call may carry any subset of
     * the images. updateVehicleKycData and getVehicleKycData use separate operations.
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
    ): Observable<ApiResponse<Any>>

    /**
     * subreseller_id is the only field. If it is null, Retrofit omits it and still builds a form
     * body with no fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubResellerIMEIDevice")
    suspend fun getSubResellerImeiDevice(
        @Field("subreseller_id") subResellerId: String?,
    ): ApiResponse<InventoryIMEIData>

    /**
     * Returns the tooltip options as one SingleVehicleOptionItem. saveTooltipCustomization writes
     * through a different operation.
     */
    @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(
        @Body params: JsonObject,
    ): ApiResponse<SingleVehicleOptionItem>

    /**
     * Observable call with a JSON body. It decodes FindNearByAddress rows, the same type
     * getPOIInRange returns.
     */
    @POST("mobileservice?method=getPOIByCategory")
    fun getPoiByCategory(
        @Body params: JsonObject,
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * Maintenance reminder widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Decodes RenameLabelModel rows for the user id sent as UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * invoice_no is an Int, so only plain numbers in Int range can be sent; for example 1042 goes
     * out as invoice_no=1042.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(
        @Field("UserId") userId: Int,
        @Field("email") email: String,
        @Field("invoice_no") invoiceNo: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Decodes ReminderOverviewItem rows. Adding a reminder goes through addMiniReminder, a
     * separate operation.
     */
    @POST("mobileservice?method=getMiniReminder")
    suspend fun getMiniReminder(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ReminderOverviewItem>>

    /**
     * Three-field overload; the later overload of the same name adds trip_status, location and
     * trip_name. imei_no is a Long, sent as plain decimal digits with no grouping.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Same operation and item type as fetchUserVehicles, but this one takes a non-null body. Both
     * decode VehicleItem rows.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Decodes a single ReminderStatusAckItem rather than a list; acknowledgeReminder posts the
     * acknowledgement separately.
     */
    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(
        @Body params: JsonObject,
    ): ApiResponse<ReminderStatusAckItem>

    /**
     * The For field carries forTypes as one string; nothing here splits or checks it. Single
     * delivers the HistoryBean list once.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forTypes: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * Suspend summary call whose last three fields have defaults, which Kotlin supplies when the
     * caller leaves them out. fetchDormeRaDetail reaches the detail operation with a driver and an
     * alarm category.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDormeRaReport")
    suspend fun getDormeRaReport(
        @Field("user_id") userId: Int,
        @Field("from_date") startDate: String,
        @Field("to_date") endDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") loadType: String,
        @Field("ScreenId") screenId: String = "2329",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<DormeRaSummaryModel>>

    /**
     * RPM summary rows. getRpmDetailSummaryReport and getRPMStatusReport use their own operations
     * and item types.
     */
    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<RPMSummaryItem>>

    /**
     * Looks up files by request_id and returns the reply as a raw JsonObject for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(
        @Field("request_id") requestId: Int,
        @Field("UserId") userId: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Inactive-device widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * The Long times go out as plain decimal numbers under ArrivalTime and DepartureTIme, with
     * exactly this spelling and case. No unit conversion happens here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    suspend fun getGeofenceDetailMapData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("ArrivalTime") startTime: Long,
        @Field("DepartureTIme") endTime: Long,
    ): ApiResponse<GeofenceMapDetailItem>

    /**
     * Night-driving violation widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingViolationWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Decodes fuel economy detail rows. fetchFuelEconomySummary reads the summary level.
     */
    @POST("mobileservice?method=getFuelEconomyDetail")
    suspend fun getFuelEconomyDetail(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<FuelEconomyDetailsItem>>

    /**
     * Takes one numeric vehicle_id, while getAcDigitalInputSummaryReport takes vehicle ids as a
     * string. Every screen field is required here.
     */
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

    /**
     * E-mail log widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * Decodes TireBrandFilterItem rows. The brand chosen from them is sent as the Int TireBrand
     * field of getTireStatusData and getVelraTroSummary.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrandData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<TireBrandFilterItem>>

    /**
     * E-lock violation summary list. fetchElockViolations and getElockViolation read other levels
     * from their own operations.
     */
    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(
        @Body params: JsonObject,
    ): ApiResponse<ArrayList<ViolationSummaryItem>>

    /**
     * Declared on one line: form-encoded with UserId only, decoding ObjectItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(@Field("UserId") userId: Int): Observable<ApiResponse<ArrayList<ObjectItem>>>

    /**
     * The dates are nullable, so a null drops from_date or to_date while the two ids are still
     * sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    fun getScheduleHistoryData(
        @Field("user_id") userId: Int,
        @Field("schedule_command_id") scheduleCmdId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?
    ): Observable<ApiResponse<ArrayList<ScheduleCommandHistoryItem>>>

    /**
     * Company, vehicle and branch ids are required strings; the reply decodes into UserBean rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("BranchId") branchId: String,
    ): Observable<ApiResponse<ArrayList<UserBean>>>

    /**
     * Returns one RentInvoiceItem. The company id is a string, and every screen field must be
     * passed.
     */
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
    ): Observable<ApiResponse<RentInvoiceItem>>

    /**
     * Decodes the chart data into one FuelDrainGraphModel.
     */
    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(
        @Body params: JsonObject,
    ): ApiResponse<FuelDrainGraphModel>

    /**
     * tripType is sent as trip_calculation_for. The ScreenId default differs from the one in
     * getFuelTripDetail, so each report keeps its own default code.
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
        @Field("ScreenId") screenId: String = "3287",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelTripSummaryItem>>

    /**
     * Same operation and result as getReportCustomization2, which accepts a nullable body.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(
        @Body params: JsonObject,
    ): ApiResponse<LabelReportCustomizeBean>

    /**
     * The operation name is dashboardExpense, and the result decodes as ObjectModeBean.
     */
    @POST("mobileservice?method=dashboardExpense")
    suspend fun getDashboardExpense(
        @Body params: JsonObject,
    ): ApiResponse<ObjectModeBean>


    /**
     * Decodes GeofenceDataBean rows for the user id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<GeofenceDataBean>>

    /**
     * The whole schedule travels in a single form field named data, so callers must serialize it
     * to a string first. ApiResponse<Any> leaves the reply untyped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(@Field("data") data: String): Observable<ApiResponse<Any>>

    /**
     * Every field is a required String, UserId aside, so each is sent. The parameter named
     * overview supplies ScreenType, and the rows decode as AddJalteVioItem.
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
    ): Observable<ApiResponse<ArrayList<AddJalteVioItem>>>

    /**
     * Decodes the unit settings into one UnitItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUnitData")
    suspend fun getUnitData(
        @Field("UserId") userId: Int
    ): ApiResponse<UnitItem>

    /**
     * When omitted, ProjectName takes its fixed default from Kotlin. The objectId argument is sent
     * as EntityId, and Type and Sub_action fill ScreenType and SubAction.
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
        @Field("ProjectName") projectName: String = "sampleapp"
    ): Observable<ApiResponse<LiveTrackingItems>>

    /**
     * Posts the configuration as a JSON body and returns the raw JsonObject reply.
     */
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
     * Posts to the getFenlaBexSummaryReport operation but adds report_type, which defaults to
     * detail, and decodes FenlaBexDetailModel rows. getFenlaBexSummaryReport leaves report_type
     * out and decodes summary rows.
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
    ): Observable<ApiResponse<ArrayList<FenlaBexDetailModel>>>

    /**
     * Looks up sub accounts by company and location ids only; no user id is sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUser(
        @Field("company_id") company_id: String,
        @Field("location_id") location_id: String
    ): ApiResponse<ArrayList<SubAccountModel>>

    /**
     * Full overload. All 35 fields are required and none is nullable, so every call sends all 35
     * keys, including the ones that carry empty strings. UserLoginId is the only Int. The shorter
     * overload of the same name sends just the mode, the specification id, the user and the screen
     * fields.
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
    ): Single<ApiResponse<Any>>

    /**
     * Takes one vehicle as an Int, while fetchStopSummary takes vehicle ids as a string.
     * ScreenType comes from a parameter named overview that defaults to Overview.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun getStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String = "1218",
        @Field("ScreenType") overview: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    /**
     * Decodes FuelConsumptionItem rows from a JSON body.
     */
    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<FuelConsumptionItem>>

    /**
     * Observable that returns one FuelFillDrainWithGraphItem. getFillDrain is the suspend summary
     * list.
     */
    @POST("mobileservice?method=getFillDrainDetail")
    fun getFillDrainDetail(
        @Body requestParams: JsonObject
    ): Observable<ApiResponse<FuelFillDrainWithGraphItem>>

    /**
     * Multipart with 22 parameters. Int, Long and Double values become converted parts, so an
     * amount of 250.5 is serialized by the request-body converter rather than sent as form text.
     * Nullable RequestBody parts are dropped when null, and the optional file part carries the
     * image.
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
     * endDate is sent as toDate and objectId as EntityId. The three screen fields default when
     * left out.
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
        @Field("ScreenId") screenId: String = "1328",
        @Field("ScreenType") overview: String = "Overview",
        @Field("EntityId") objectId: Int = 0
    ): ApiResponse<ArrayList<InactiveSummaryItem>>

    /**
     * Decodes payment details into one PaymentInfo.
     */
    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(
        @Body requestParams: JsonObject
    ): ApiResponse<PaymentInfo>

    /**
     * Same VehicleItem list type as getUserVehicle, but from the getReportVehicle operation.
     */
    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body requestList: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * The geofence shape travels as one GeofencePoint string, and Tolerance is sent as text. Name,
     * description, region and id are nullable and dropped when null, so a call can leave
     * GeofenceID out entirely; Mode and the other non-null fields are sent on every call. Single
     * delivers one ApiResponse<Any>.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun addNewGeofenceData(
        @Field("UserId") userId: Int,
        @Field("GeofenceName") geofenceName: String?,
        @Field("Description") description: String?,
        @Field("Tolerance") tolerance: String,
        @Field("GeofencePoint") geofencePoint: String,
        @Field("GeofenceType") geofenceType: String,
        @Field("Region") region: String?,
        @Field("GeofenceID") geofenceID: String?,
        @Field("CompanyId") companyId: String,
        @Field("Mode") mode: String,
        @Field("geofence_color_code") geofenceColorCode: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("geofence_category_id") geofenceCategoryId: String
    ): Single<ApiResponse<Any>>

    /**
     * based_on is an Int sent in decimal; nothing here limits its range.
     */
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

    /**
     * Posts the chosen view as a JSON body; the reply is untyped.
     */
    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(
        @Body requestParams: JsonObject
    ): ApiResponse<Any>

    /**
     * Multipart parts are written in parameter order, so the optional QR code part comes right
     * after UserId. duration, charges and initial_payment go through the request-body converter,
     * and null text parts are dropped.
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
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * Every screen field is required here, unlike report calls that carry defaults. Vehicle ids
     * are a string, and rows decode as AnalogDataSummaryItem.
     */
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
     * Decodes SpinnerItem choices, the same option type getMaintenanceType returns.
     */
    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderCondiderationType(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Ten-field overload. calculate_for_invoice is written as true or false, and initial_payment
     * as its decimal text, so 1500.0 gives initial_payment=1500.0. The five-field overload further
     * down sends only the vehicle, the type, the flag and an Int duration.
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
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Non-stop driving violation widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Decodes one FuelPriceItem from a JSON body.
     */
    @POST("mobileservice?method=getFuelPrice")
    suspend fun getFuelPrice(
        @Body requestParams: JsonObject
    ): ApiResponse<FuelPriceItem>

    /**
     * PoiType is filled from a parameter named tpe. The nullable screen fields and EntityId are
     * dropped when null, while the user, company, branch and type are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPOISummary(
        @Field("UserId") user_id: Int,
        @Field("CompanyId") company_id: String,
        @Field("branch_id") branch_id: String,
        @Field("PoiType") tpe: String,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") overview: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") obj_id: String?
    ): ApiResponse<ArrayList<POIItem>>

    /**
     * Application usage widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * The key Invoice_no begins with a capital letter, unlike invoice_no in sendEmailInvoice. The
     * outside-geofence vehicle id is a required string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoice_no: Int,
        @Field("out_side_geofence_vehicle_id") out_side_geofence_vehicle_id: String
    ): Observable<ApiResponse<InvoiceDataModel>>

    /**
     * Sends the IMEI as a Long in decimal along with the sub-reseller id, and decodes a
     * SignUpItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryIMEIAvailability(
        @Field("imei_no") imeiNo: Long,
        @Field("subreseller_id") subResellerId: String
    ): ApiResponse<SignUpItem>

    /**
     * Decodes TalmeRioItem rows from a JSON body.
     */
    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun getExpireVehicleData(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<TalmeRioItem>>

    /**
     * AC misuse widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getAcMisUsedWidgetData")
    suspend fun getAcMisUsedWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * The parameter names differ from the keys: user_id is sent as userId and imei_no as imeiNo.
     * The reply is one DashCamSnapshotItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(
        @Field("userId") user_id: Int,
        @Field("date") date: String,
        @Field("imeiNo") imei_no: Long,
        @Field("type") type: String
    ): Observable<ApiResponse<DashCamSnapshotItem>>

    /**
     * The parameter named date is sent as FromDate. The screen fields match those of getZalvaDex,
     * but Action is required here.
     */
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
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    /**
     * Devices-versus-project widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun getDevicesVsProjectWidgetData(
        @Body requestParams: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Uses AdasDmsObjectSummaryItem, the same row type as getSummaryDriverEvent, for the vehicle
     * side.
     */
    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(
        @Body requestParams: JsonObject
    ): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * Three Int fields, screen_id, user_id and project_id, each always sent. The rows decode as
     * ScheduleReportDetailItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleReport")
    fun getScheduleReport(
        @Field("screen_id") screenId: Int,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>



    /**
     * Returns LoginResult rather than ApiResponse, so the login reply is read through its own
     * type. The credentials, FCM key and device id are nullable and left out of the form when
     * null. project_id has no default and must be passed. Every other field has a default:
     * insert_fcm defaults to false and goes out as insert_fcm=false, and the screen fields
     * describe a Login action.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    suspend fun login(
        @Field("UserName") username: String?,
        @Field("Password") password: String?,
        @Field("FCMKEY") fcmKey: String?,
        @Field("MobileIMEI") mobileIMEI: String?,
        @Field("insert_fcm") insertFcm: Boolean = false,
        @Field("project_id") projectId: Int,
        @Field("version") version: String? = "2.14.3",
        @Field("package") packageName: String? = "com.example.vehicletracker",
        @Field("devicetype") deviceType: String? = "android",
        @Field("Action") action: String? = "Login",
        @Field("ScreenId") screenId: String? = "0",
        @Field("ScreenType") screenType: String? = "Detail",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): LoginResult<ArrayList<LoginBean>>

    /**
     * Returns a Retrofit Call, so nothing is sent until the caller runs execute, which blocks, or
     * enqueue, which calls back. A Call runs only once, and clone is needed to send it again.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    fun logout(
        @Field("MobileIMEI") mobileIMEI: String?,
        @Field("FCMKEY") fcmKey: String?,
        @Field("AppName") appName: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): Call<LogoutResult>

    /**
     * Decodes a list of TPMSItem. fetchTpmsTab decodes a single TPMSItem from another operation.
     */
    @POST("mobileservice?method=getTPMSChartData")
    suspend fun fetchTpmsChart(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<TPMSItem>>

    /**
     * Reads the getAnnouncementFor operation into AnnouncementForItem rows.
     */
    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun fetchAnnouncements(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<AnnouncementForItem>>

    @POST("mobileservice?method=getUserVehicle")
    suspend fun fetchUserVehicles(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Efficiency summary rows. getEfficiencyDetailReport reads the detail level.
     */
    @POST("mobileservice?method=getEfficiencySummary")
    suspend fun fetchEfficiencySummary(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<EfficiencySummaryItem>>

    /**
     * Decodes VehicleTireAllocationTireSummaryModel rows from a JSON body.
     */
    @POST("mobileservice?method=getObjectTireReport")
    suspend fun fetchObjectTireReport(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>

    /**
     * driver_id, alarm_category_id and company_id are Ints, so each is always sent. The null dates
     * are dropped, and the screen fields default.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDormeRaDetailReport")
    suspend fun fetchDormeRaDetail(
        @Field("user_id") userId: Int,
        @Field("driver_id") driverId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("alarm_category_id") alarmCategoryId: Int,
        @Field("company_id") companyId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String? = "2333",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<DormeRaDetailModel>>

    // Tire Events
    @POST("mobileservice?method=getObjectVelraTroReport")
    fun fetchVelraTroReport(
        @Body body: JsonObject?,
    ): Observable<ApiResponse<ArrayList<EventModel>>>

    /**
     * ProjectId is a nullable string here although other calls pass a project id as an Int. The
     * form text is the same, and a null ProjectId or vehicle_id is left out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    fun fetchVehiclesCurrentPosition(
        @Field("UserId") userId: Int,
        @Field("ProjectId") projectId: String?,
        @Field("vehicle_id") vehicleId: String?,
    ): Observable<ApiResponse<VorVehiclePositionItem>>

    /**
     * Like saveSchedule, carries its payload in one data field, but every field here, data
     * included, is nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun saveCommandSchedule(
        @Field("data") data: String?,
        @Field("Action") action: String?,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
    ): Observable<ApiResponse<Any>>

    @GET("gosmore.php")
    fun fetchRoute(
        @Query("format") format: String?,
        @Query("flat") fromLat: Double,
        @Query("flon") fromLon: Double,
        @Query("tlat") toLat: Double,
        @Query("tlon") toLon: Double,
        @Query("v") vehicle: String?,
        @Query("layer") layer: String?,
    ): Observable<JsonObject>

    /**
     * GET to the relative path json under the base URL of the Retrofit instance that builds this
     * interface. All six query values are nullable and skipped when null, and the reply decodes
     * straight into WayPointItem.
     */
    @GET("json")
    fun fetchDirections(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("sensor") sensor: String?,
        @Query("mode") mode: String?,
        @Query("alternatives") alternatives: String?,
        @Query("key") apiKey: String?,
    ): Observable<WayPointItem>

    /**
     * One of five methods that post to setStreamingStatus with different field sets. This one
     * sends no UserId, and every field has a default that Kotlin fills in when the argument is
     * left out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun updateStreamingStatus(
        @Field("vehicleid") vehicleId: Int = 121231,
        @Field("videotype") videoType: String? = "live",
        @Field("device_type") deviceType: String? = "dashcam",
        @Field("imeino") imei: Long = 862798050145099L,
        @Field("channelid") channelId: String? = "01",
        @Field("event_by") eventBy: String? = "",
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Adds ip_device_media_service and UserId to the streaming fields and wraps the reply in
     * ApiResponse. The three nullable strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun updateStreamingStatusForMedia(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String?,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") ipDeviceMediaService: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imei: Long,
        @Field("UserId") userId: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Sends only the vehicle, video type, channel and IMEI. It returns the raw JsonObject rather
     * than an ApiResponse, so callers parse its fields themselves.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun updateStreamingChannel(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String?,
        @Field("channelid") channelId: String?,
        @Field("imeino") imei: Long,
    ): Observable<JsonObject>

    /**
     * Adds fromtime and totime to the media fields as Long numbers; whatever unit the caller uses
     * is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun updateStreamingPlayback(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String?,
        @Field("fromtime") fromTime: Long,
        @Field("totime") toTime: Long,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") ipDeviceMediaService: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imei: Long,
        @Field("UserId") userId: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Decodes one Live2g4gImageItem from a JSON body.
     */
    @POST("mobileservice?method=getCameraImages")
    fun fetchCameraImages(
        @Body body: JsonObject?,
    ): Observable<ApiResponse<Live2g4gImageItem>>

    /**
     * Observable twin of getHelpVideo. Here language is nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun fetchHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") language: String?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Sends the IMEI as a Long and the trip as an Int; a null location is left out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    fun fetchTripClassification(
        @Field("imei_no") imei: Long,
        @Field("trip_id") tripId: Int,
        @Field("location") location: String?,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
    ): Observable<ApiResponse<TripClasiificationDetailItem>>

    /**
     * Returns the maintenance date reply as a raw JsonObject.
     */
    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun fetchVehicleMaintenanceDate(
        @Body body: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Decodes NameValueModel pairs, the same type fetchDeviceBasedVehicles returns.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun fetchDeviceTypes(
        @Field("company_id") companyId: String?,
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * device_type_id is an Int, so each call sends some value; the company id is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    fun fetchDeviceBasedVehicles(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: Int,
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * EntityId is a String that defaults to "0", giving the same EntityId=0 that the Int defaults
     * produce elsewhere.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDashboardData")
    suspend fun fetchDashboardData(
        @Field("UserId") userId: Int,
        @Field("status") status: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "2347",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: String? = "0",
    ): ApiResponse<ArrayList<DashboardDetailItem>>

    /**
     * Decodes FilterItems rows for the user id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    suspend fun fetchFilterData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<FilterItems>>

    /**
     * Same operation and item type as getResellers; a null AdminId is omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun fetchResellers(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?,
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * Suspend twin of fetchBranches on getBranchData. getBranch and getBranch2 use the separate
     * getBranch operation.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    suspend fun fetchBranchList(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): ApiResponse<ArrayList<BranchItem>>

    /**
     * Observable version of fetchBranchList with the same fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun fetchBranches(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * alert_type_id is an Int, so it is sent on every call; the rows decode as AlertGeofenceBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun fetchAlertGeofences(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("alert_type_id") alertTypeId: Int,
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * Schedule-report status widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun fetchScheduleReportStatusWidget(
        @Body body: JsonObject?,
    ): ApiResponse<ObjectModeBean>

    /**
     * Decodes one AdasDmsEventItem, the same type getDriverRatingADASEvents returns for ADAS
     * events.
     */
    @POST("mobileservice?method=getDriverRatingDMSEvents")
    suspend fun fetchDriverDmsEvents(
        @Body body: JsonObject?,
    ): ApiResponse<AdasDmsEventItem>

    /**
     * Posts the feedback as a JSON body and returns the raw JsonObject reply.
     */
    @POST("mobileservice?method=saveUserFeedBack")
    suspend fun saveUserFeedback(
        @Body body: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * The model id is the only field, and a null value drops it. The result is one
     * StatusOfGPSModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    suspend fun fetchGpsModelStatus(
        @Field("gps_device_model_id") gpsDeviceModelId: String?,
    ): ApiResponse<StatusOfGPSModel>

    /**
     * Decodes one ElockBatteryStatusBean from a JSON body.
     */
    @POST("mobileservice?method=getElockBatteryStatus")
    suspend fun fetchElockBatteryStatus(
        @Body body: JsonObject?,
    ): ApiResponse<ElockBatteryStatusBean>

    /**
     * Decodes a single TPMSItem, while fetchTpmsChart returns a list of the same type.
     */
    @POST("mobileservice?method=getTpmsTabData")
    suspend fun fetchTpmsTab(
        @Body body: JsonObject?,
    ): ApiResponse<TPMSItem>

    /**
     * E-lock violation detail rows. getElockViolationSummary reads the summary level.
     */
    @POST("mobileservice?method=getElockViolationDetail")
    suspend fun fetchElockViolations(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<ViolationDetailItem>>

    /**
     * E-lock unlock detail rows. getElockUnlockSummary reads the summary level.
     */
    @POST("mobileservice?method=getElockUnlockDetail")
    suspend fun fetchElockUnlockDetails(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<LockUnlockDetailItem>>

    /**
     * Zone overstay violation widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getZoneOverStayViolationWidgetData")
    suspend fun fetchZoneOverStayWidget(
        @Body body: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Stay-away-zone widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    suspend fun fetchStayAwayZoneWidget(
        @Body body: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Every id is an Int, so each is sent. The reply is one VehicleUtilizationRecord, while the
     * summary call returns VehicleUtilizationItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    fun fetchRentalUtilizationReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("branch_id") branchId: Int,
        @Field("vehicle_model_id") vehicleModelId: Int,
        @Field("from_date_time") fromDateTime: String?,
        @Field("to_date_time") toDateTime: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<VehicleUtilizationRecord>>

    /**
     * Payment detail rows from a JSON body.
     */
    @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun fetchPaymentHistory(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<PaymentHistoryItem>>
    /**
     * Fuel economy summary rows. getFuelEconomyDetail reads the detail level.
     */
    @POST("mobileservice?method=getFuelEconomySummary")
    suspend fun fetchFuelEconomySummary(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<FuelEconomySummaryItem>>
    /**
     * A single Int vehicle. The screen fields default, and the nullable dates are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    suspend fun fetchAcMisusedDetail(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String? = "1363",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<AcMisusedDetailItem>>

    /**
     * Vehicle ids go as a nullable string; getStopPageDetailSummary takes a single Int vehicle.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    suspend fun fetchStopSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "1217",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<StopSummaryItem>>



    /**
     * No defaults here, so callers pass every screen field; null strings are still dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    suspend fun fetchInactiveDetail(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<InactiveDetailItem>>

    /**
     * Decodes AlertSummaryCardItem rows. getTrakzeeAlertDataSecondLevel reads the next level for
     * one vehicle and alert.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCardViewAlertData")
    suspend fun fetchAlertSummaryCards(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "2326",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<AlertSummaryCardItem>>

    /**
     * Unlike getTripDetail, no screen field has a default here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripSummary")
    suspend fun fetchTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<TripSummaryItem>>

    /**
     * The operation name is expenseType, and the rows decode as ExpenseCategoryTypeItem.
     */
    @POST("mobileservice?method=expenseType")
    suspend fun fetchExpenseTypes(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>

    /**
     * Posts to getEngineTemperatureDetailReport with call_from defaulting to battery and decodes
     * AlternateVoltageDetailModel. getEngineTemperatureDetailReport below posts to the same
     * operation without call_from and decodes EngineTemperatureDetailModel, so which method is
     * called decides the result type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    fun fetchEngineTemperatureReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("call_from") callFrom: String? = "battery",
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "2681",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): Observable<ApiResponse<AlternateVoltageDetailModel>>


    /**
     * TireId is an Int and the only lookup key. The screen fields default, with EntityId as the
     * string "0".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVelraTroDetail")
    suspend fun fetchVelraTroDetail(
        @Field("TireId") tireId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String? = "2672",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: String? = "0",
    ): ApiResponse<ArrayList<VelraTroDetailItem>>

    /**
     * Looks up by a pid string, and a null pid drops the field. The result is one ADASDetailModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend fun fetchAdasEventDetail(
        @Field("pid") pid: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String? = "2833",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ADASDetailModel>

    /**
     * vehicle_id is a nullable Int here, so null leaves it out while UserId is still sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    suspend fun fetchDigitalPortDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int?,
        @Field("PropertyId") propertyId: String?,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String? = "1286",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<DigitalPortDetailItem>>

    /**
     * The keys are capitalized, FromDate, ToDate and VehicleId, unlike the lower-case keys of
     * getTravelSummary.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    suspend fun fetchSpeedVsDistanceReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "1259",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<SpeedVsDistanceItem>>

    /**
     * The object travels as one Data form field. The reply is a raw JsonObject, and
     * getObjectDetail reads the stored values back.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    suspend fun saveObjectDetail(
        @Field("UserId") userId: Int,
        @Field("Data") data: String?,
    ): ApiResponse<JsonObject>

    /**
     * Reads getMiniReminderType into ReminderTypeItem rows.
     */
    @POST("mobileservice?method=getMiniReminderType")
    suspend fun fetchReminderTypes(
        @Body body: JsonObject?,
    ): ApiResponse<ArrayList<ReminderTypeItem>>

    /**
     * Company, branch and every screen field are nullable and dropped when null; only UserId is
     * certain to be sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    suspend fun fetchGeofenceSummary(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
    ): ApiResponse<ArrayList<GeofenceSummaryItem>>


    /**
     * The parameter named imeiNo is sent under the key vehicle_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    suspend fun getSmsEmailDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") imeiNo: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<SMSEmailDetailModel>>
    /**
     * The old and new passwords are form fields in the request body. The screen fields default to
     * an Update action, and EntityId defaults to 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=changePassword")
    suspend fun changePassword(
        @Field("user_id") user_id: Int,
        @Field("user_name") user_Name: String?,
        @Field("old_password") oldPassword: String?,
        @Field("new_password") newPassword: String?,
        @Field("EntityId") EntityId: Int = 0,
        @Field("Action") action: String? = "Update",
        @Field("ScreenId") ScreenId: String? = "0",
        @Field("ScreenType") ScreenType: String? = "Detail",
        @Field("SubAction") SubAction: String? = "From Tree",
    ): ApiResponse<Any>

    /**
     * Observable with a JSON body; the reply stays a raw JsonObject.
     */
    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(
        @Body params: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

     /**
      * VehicleId and PoiId are Ints, so both are always sent; the rows decode as POIDetailItem.
      */
     @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun getTrakzeePOIDetailSummaryData(
        @Field("UserId") user_id: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: Int,
        @Field("PoiId") poiId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<POIDetailItem>>

    /**
     * Overspeed widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getOverSpeedWidgetData")
    suspend fun getOverSpeedWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Faulty-device widget, decoded as ObjectModeBean rather than WidgetBean.
     */
    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun getFaultyDeviceWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<ObjectModeBean>

    /**
     * Drivers-with-most-alerts widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun getDriverWithMoreAlertsWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Vehicles-with-most-alerts widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun getVehicleWithMoreAlertsWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Zone overspeed widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun getZoneOverSpeedWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Stay-in-zone widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getStayInZoneWidgetData")
    suspend fun getStayInZoneWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Renewal reminder widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    suspend fun getFleetRenewalReminderWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Model-wise device widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    suspend fun getModelWiseDeviceWidgetData(
        @Body requestParams: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * RPM status rows from a JSON body.
     */
    @POST("mobileservice?method=getRPMStatusReport")
    suspend fun getRPMStatusReport(
        @Body requestParams: JsonObject?,
    ): ApiResponse<ArrayList<RPMStatusItem>>

    /**
     * The vehicleId argument is sent as ObjectId, and PortId is an Int, so a port is always named.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobileTemperatureDetailSummary")
    fun getMobileTemperatureDetailSummary(
        @Field("UserId") user_id: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("ObjectId") vehicleId: String?,
        @Field("PortId") PortId: Int,
        @Field("Action") Action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): Observable<ApiResponse<ArrayList<MasterTemperatureDetailSummaryItem>>>

    @GET
    fun getChannelStatusXML(
        @Url url: String?,
    ): Observable<ChannelStatusXML>

    /**
     * Posts the parking settings as a JSON body and returns the raw JsonObject.
     */
    @POST("mobileservice?method=setParking")
    fun setParking(
        @Body params: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Returns the LogoutResult type, the same as logout, rather than ApiResponse. A null
     * activation key leaves the form empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getToConnectStatus")
    fun getToConnectStatus(
        @Field("activationkey") activationKey: String?,
    ): Observable<LogoutResult>

    /**
     * No dates are sent; only the user, the vehicle ids and the screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    suspend fun getSystemLogSummaryData(
        @Field("userId") user_id: Int,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<SystemLogReportItem>>

    /**
     * PoiTypeId is an Int, so a type is always sent, while the vehicle ids are a nullable string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getTrakzeePOISummaryData(
        @Field("UserId") user_id: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<POISummaryItem>>

    /**
     * Fourteen nullable fields, each dropped when null. Latitude and Longitude are strings, so
     * nothing here checks their format. The shorter overload sends only Mode, PoiId and the screen
     * fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPOIData(
        @Field("CompanyId") CompanyId: String?,
        @Field("PoiTypeId") PoiTypeId: String?,
        @Field("PlaceName") PlaceName: String?,
        @Field("Description") Description: String?,
        @Field("Latitude") Latitude: String?,
        @Field("Longitude") Longitude: String?,
        @Field("Tolerance") Tolerance: String?,
        @Field("Mode") Mode: String?,
        @Field("PoiId") PoiId: String?,
        @Field("Action") action: String?,
        @Field("EntityId") EntityId: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
    ): Single<ApiResponse<Any>>

    /**
     * Decodes DefaultItem rows, while getUserCompanies reads the same operation as
     * app.model.FilterItem rows. Only fields present in the chosen class are filled.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany(
        @Body jsonParam: JsonObject?,
    ): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Observable that decodes VehicleItems rows from a JSON body.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehicleByMaintenance(
        @Body params: JsonObject?,
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Decodes AlertTypeBean, the same type the single-argument getAlertTypes returns.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun getAlertFilterData(
        @Field("userId") user_id: Int,
    ): Observable<ApiResponse<ArrayList<AlertTypeBean>>>

    /** The alert types of the alert status and alert summary filters (getAlertTypeData with the user only). */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypes(
        @Field("UserId") userId: Int,
    ): Observable<ApiResponse<ArrayList<AlertTypeBean>>>


    /**
     * Short overload: the mode, the specification id, the user and the screen fields. Every string
     * is nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") Mode: String?,
        @Field("AlarmSpecificationId") AlarmSpecificationId: String?,
        @Field("UserLoginId") UserLoginId: Int,
        @Field("Action") action: String?,
        @Field("EntityId") EntityId: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
    ): Single<ApiResponse<Any>>

    /**
     * The screen fields default; vehicle ids go as a nullable string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    suspend fun getIdleSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("ScreenId") ScreenId: String? = "1246",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") EntityId: Int = 0,
    ): ApiResponse<ArrayList<IdleSummaryItem>>

    /**
     * Decodes TireEventsModel rows from a JSON body.
     */
    @POST("mobileservice?method=getObjectVelraTroSummaryReport")
    suspend fun getObjectVelraTroSummaryReport(
        @Body requestParams: JsonObject?,
    ): ApiResponse<ArrayList<TireEventsModel>>

    /**
     * Observable overload with only the screen fields. EntityId is a required Int and the only
     * field that is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    fun getPoiSummaryFilterData(
        @Field("ScreenId") ScreenId: String?,
        @Field("Action") Action: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: Int,
    ): Observable<ApiResponse<ArrayList<POITypeBean>>>

    /**
     * Decodes AlertPOIBean rows; a null company id is omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPOIData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * Saves the customization as a JSON body. getUserCustomization reads it through its own
     * operation.
     */
    @POST("mobileservice?method=saveUserCustomization")
    suspend fun saveUserCustomization(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Observable twin of getBranch2 on the getBranch operation.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun getBranch(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * Decodes rows into the fully qualified app.model.FilterItem.
     */
    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranch(
        @Body params: JsonObject?,
    ): ApiResponse<ArrayList<app.model.FilterItem>>

    /**
     * Suspend version of getBranch with the same two fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    suspend fun getBranch2(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): ApiResponse<ArrayList<BranchItem>>

    /**
     * Decodes VehicleItems rows, the same type getVehicleByMaintenance returns.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") branchId: String?,
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Decodes one AboutUsItem from a JSON body.
     */
    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(
        @Body params: JsonObject?,
    ): ApiResponse<AboutUsItem>

    /**
     * device_type_id is an Int, and the result is one DeviceCommandModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    fun getDeviceCommand(
        @Field("user_id") user_id: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: Int,
    ): Observable<ApiResponse<DeviceCommandModel>>


    /**
     * Posts the map type as a JSON body; the reply is untyped.
     */
    @POST("mobileservice?method=setUserMapType")
    suspend fun setUserMapType(
        @Body params: JsonObject?,
    ): ApiResponse<Any>

    /**
     * Posts a JSON body and returns the raw JsonObject reply.
     */
    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Decodes one ShareLocationItem for the vehicles named in the body.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    suspend fun sendLocationOfMultipleVehicle(
        @Body params: JsonObject?,
    ): ApiResponse<ShareLocationItem>

    /**
     * Decodes the fleet status widget into DashboardStatusBean, not WidgetBean.
     */
    @POST("mobileservice?method=getFleetStatusWidgetData")
    suspend fun getFleetStatusWidgetData(
        @Body params: JsonObject?,
    ): ApiResponse<DashboardStatusBean>

    /**
     * Returns one DriverItem rather than a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    fun getDriverData(
        @Field("user_id") user_id: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
    ): Observable<ApiResponse<DriverItem>>

    /**
     * Status and maintenance ids are nullable strings, dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    fun getReminderStatusReport(
        @Field("UserId") user_id: Int,
        @Field("StatusId") statusId: String?,
        @Field("MaintenanceId") maintenanceId: String?,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<ReminderStatusItem>>>

    /**
     * Same operation as fetchEngineTemperatureReport, but it sends no call_from and decodes
     * EngineTemperatureDetailModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    fun getEngineTemperatureDetailReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<EngineTemperatureDetailModel>>

    /**
     * Posts the acknowledgement as a JSON body; the reply is untyped.
     */
    @POST("mobileservice?method=acknowledgeReminder")
    suspend fun acknowledgeReminder(
        @Body params: JsonObject?,
    ): ApiResponse<Any>

    /**
     * The parameter named imei is sent as schedule_command_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getData")
    fun getData(
        @Field("schedule_command_id") imei: Int,
    ): Observable<ApiResponse<ScheduleCommandEditData>>

    /**
     * Decodes one JobDetailBean from a JSON body.
     */
    @POST("mobileservice?method=getJobTabData")
    suspend fun getJobTabData(
        @Body params: JsonObject?,
    ): ApiResponse<JobDetailBean>

    /**
     * Observable that posts a JSON body and returns the raw JsonObject.
     */
    @POST("mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(
        @Body params: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Decodes one ElockViolationBean.
     */
    @POST("mobileservice?method=getElockViolation")
    suspend fun getElockViolation(
        @Body params: JsonObject?,
    ): ApiResponse<ElockViolationBean>

    /**
     * Driver-side twin of getSummaryVehicleEvent with the same row type.
     */
    @POST("mobileservice?method=getSummaryDriverEvent")
    suspend fun getSummaryDriverEvent(
        @Body params: JsonObject?,
    ): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * Decodes one AdasDmsEventItem, like fetchDriverDmsEvents.
     */
    @POST("mobileservice?method=getDriverRatingADASEvents")
    suspend fun getDriverRatingADASEvents(
        @Body params: JsonObject?,
    ): ApiResponse<AdasDmsEventItem>

    /**
     * Looks up one POI by a PoiId string and decodes a POIDataBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    fun getPOIData(
        @Field("PoiId") poiId: String?,
    ): Observable<ApiResponse<POIDataBean>>

    /**
     * The screen fields default; null dates and vehicle ids are dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun getSmsMailSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String? = "1244",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<SMSEmailSummayModel>>

    /**
     * E-lock unlock summary rows.
     */
    @POST("mobileservice?method=getElockUnlockSummary")
    suspend fun getElockUnlockSummary(
        @Body params: JsonObject?,
    ): ApiResponse<ArrayList<LockUnlockSummaryItem>>

    /**
     * Decodes NotificationSoundBean rows; the chosen id goes back in getAddAlertData as
     * notification_sound_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(
        @Field("user_id") user_id: Int,
    ): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * Every string is nullable and dropped when null, and EntityId is required.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    suspend fun getTrakzeeGeofenceSummaryData(
        @Field("UserId") UserId: Int,
        @Field("FromDate") FromDate: String?,
        @Field("ToDate") ToDate: String?,
        @Field("VehicleId") VehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<GeofenceSummaryReportItem>>

    /**
     * The screen fields default; the keys are lower-case fromDate and toDate.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    suspend fun getTravelSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("ScreenId") ScreenId: String? = "1228",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") EntityId: Int = 0,
    ): ApiResponse<ArrayList<TravelAndStopSummaryItem>>

    /**
     * Returns one TravelDetailWithGraphItem rather than a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    suspend fun getTravelDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<TravelDetailWithGraphItem>

    /**
     * The screen fields default, and the rows decode as DigitalPortSummaryItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortSummary")
    suspend fun getDigitalPortSummary(
        @Field("UserId") UserId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") Action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("ScreenId") ScreenId: String? = "1285",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") EntityId: Int = 0,
    ): ApiResponse<ArrayList<DigitalPortSummaryItem>>

    /**
     * Second overload, with nullable strings, a call_from field that defaults to battery, and
     * defaults for the screen fields. Only this overload has defaults, so calls that leave
     * trailing arguments out resolve to it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineBrareRiaReport")
    fun getEngineBrareRiaReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("call_from") call_from: String? = "battery",
        @Field("ScreenId") ScreenId: String? = "2680",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") EntityId: Int = 0,
    ): Observable<ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>>

    /**
     * Decodes one ExpenseDetailItem from a JSON body.
     */
    @POST("mobileservice?method=getNewExpenseDetailReport")
    suspend fun getNewExpenseDetailReport(
        @Body params: JsonObject?,
    ): ApiResponse<ExpenseDetailItem>

    /**
     * Reads the KYC data into one KYCDetailItem. updateVehicleKycData writes it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getVehicleKycData(
        @Field("user_id") user_id: Int,
        @Field("ProjectId") ProjectId: Int,
        @Field("vehicle_id") vehicleId: Int,
    ): Observable<ApiResponse<KYCDetailItem>>


    /**
     * Has no parameters, so Retrofit sends an empty POST body. The rows decode as
     * app.model.FilterItem.
     */
    @POST("mobileservice?method=getVehicleModel")
    fun getVehicleModels(): Observable<ApiResponse<ArrayList<app.model.FilterItem>>>

    /**
     * Observable twin of loadGpsDeviceModel on the same operation.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    fun getGpsDeviceModel(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?,
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /**
     * Suspend version of getGpsDeviceModel with the same fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    suspend fun loadGpsDeviceModel(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?,
    ): ApiResponse<ArrayList<DeviceTypeItem>>

    /**
     * Decodes DeviceTimezoneItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<DeviceTimezoneItem>>

    /**
     * language_code is the only field, and null leaves it out. The result is one
     * ScheduleCommandRawData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    fun getRawData(
        @Field("language_code") languageCode: String?,
    ): Observable<ApiResponse<ScheduleCommandRawData>>

    /**
     * Full overload with the screen fields. The one-field overload further down sends only UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ScreenId") screenId: String?,
        @Field("Action") action: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Six-field overload that adds trip_status as an Int together with the location and trip name,
     * both dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_status") tripStatus: Int,
        @Field("location") location: String?,
        @Field("trip_name") tripName: String?,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Same operation as getFenlaBexDetail without report_type, decoding FenlaBexSummaryModel rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFenlaBexSummaryReport")
    fun getFenlaBexSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<FenlaBexSummaryModel>>>

    /**
     * Vehicle ids go under ObjectId, and the rows decode as MasterBrareRiaItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobileBrareRia")
    fun getMobileBrareRia(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("ObjectId") objectId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<MasterBrareRiaItem>>>

    /**
     * Multipart with 22 parameters. The keys are sent exactly as written, including
     * diffrence_amount. The Double and Int values go through the request-body converter, null
     * parts are dropped, and the optional logo part carries its own name.
     */
    @Multipart
    @POST("mobileservice?method=saveEditRentInvoice")
    fun saveEditRentInvoice(
        @Part("invoice_number") invoiceId: Int,
        @Part("rent_time") rentTime: RequestBody?,
        @Part("return_time") returnTime: RequestBody?,
        @Part("total_amount") totalAmount: Double,
        @Part("vehicle_data") vehicleData: RequestBody?,
        @Part("company_logo_image_id") companyLogoImageId: Int,
        @Part("address") address: RequestBody?,
        @Part("initial_rent_duration") initialRentDuration: RequestBody?,
        @Part("tax") tax: Double,
        @Part("type") type: RequestBody?,
        @Part("travel_duration") travelDuration: RequestBody?,
        @Part("charges") charges: Double,
        @Part("contact_no") contact_no: RequestBody?,
        @Part("diffrence_amount") differenceAmount: Double,
        @Part("name") name: RequestBody?,
        @Part("initial_payment") initialPayment: Double,
        @Part("no_of_vehicles") noOfVehicles: Int,
        @Part("email") email: RequestBody?,
        @Part("travel_distance") travelDistance: RequestBody?,
        @Part("vehicle_name") vehicleName: RequestBody?,
        @Part logo: MultipartBody.Part?,
        @Part("duration") duration: RequestBody?,
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * Nullable-body twin of getReportCustomization.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization2(
        @Body item: JsonObject?,
    ): ApiResponse<LabelReportCustomizeBean>

    /**
     * Same operation as fetchResellers.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?,
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * The reseller id is nullable and dropped when null; the rows decode as SubResellerItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubResellers(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?,
        @Field("ResellerId") resellerId: String?,
    ): ApiResponse<ArrayList<SubResellerItem>>

    /**
     * Expense sub-type summary rows. getExpenseSubTypeDetail reads the detail level.
     */
    @POST("mobileservice?method=getExpenseSubTypeSummary")
    suspend fun getExpenseSubTypeSummary(
        @Body jsonObject: JsonObject?,
    ): ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>

    /**
     * Posts the payment request and returns the raw JsonObject, so callers read its fields by
     * name.
     */
    @POST("mobileservice?method=redirectToOnlinePayment")
    suspend fun redirectToOnlinePayment(
        @Body jsonObject: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Multipart with one data part and no file; it decodes AnnouncementOverViewItem rows.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("data") data: RequestBody?,
    ): ApiResponse<ArrayList<AnnouncementOverViewItem>>

    /**
     * Posts to the same operation as setAnnouncementData but adds an optional audio part. The
     * reply is untyped.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun uploadAnnouncementData(
        @Part("data") data: RequestBody?,
        @Part audio: MultipartBody.Part?,
    ): ApiResponse<Any>

    /**
     * Observable that decodes AddAnnouncementItem rows from a JSON body.
     */
    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun getAnnouncementSubLevelData(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>

    /**
     * Returns the check result as a raw JsonObject.
     */
    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Job widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getJobWidgetData")
    suspend fun getJobWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Idle widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getIdleWidgetData")
    suspend fun getIdleWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Temperature widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Seat belt violation widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    suspend fun getSeatBeltViolationWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Address-book overstay widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayViolationWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Driver behaviour widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    suspend fun getDriverBehaviorWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Web-versus-mobile users widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun getWebVsMobileUsersWidget(
        @Body item: JsonObject?,
    ): ApiResponse<ObjectModeBean>

    /**
     * Violation log widget, decoded as ObjectModeBean.
     */
    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun getViolationLogWidget(
        @Body item: JsonObject?,
    ): ApiResponse<ObjectModeBean>

    /**
     * Fuel-versus-distance widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    suspend fun getFuelVsDistanceWidget(
        @Body item: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Sends no user id; TireBrand is an Int that is always sent. The screen fields default.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    suspend fun getTireStatusData(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("TireBrand") tireBrand: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "1760",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: String? = "0",
    ): ApiResponse<ArrayList<TireStatusItem>>

    /**
     * EntityId is a nullable Int here, so null drops it, as it does fcm_key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    fun getParkingMapObjectData(
        @Field("UserId") userId: Int,
        @Field("fcm_key") fcm_key: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int?,
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * The operation name is vehicleCostReport, and the rows decode as VehicleCostSummaryItem.
     */
    @POST("mobileservice?method=vehicleCostReport")
    suspend fun getVehicleCostReport(
        @Body jsonObject: JsonObject?,
    ): ApiResponse<ArrayList<VehicleCostSummaryItem>>

    /**
     * The operation name is expenseReport, and the rows decode as ExpenseSummaryItem.
     */
    @POST("mobileservice?method=expenseReport")
    suspend fun getExpenseReport(
        @Body jsonObject: JsonObject?,
    ): ApiResponse<ArrayList<ExpenseSummaryItem>>

    /**
     * Observable that posts the command as a JSON body and returns the raw JsonObject.
     */
    @POST("mobileservice?method=sendCommand")
    fun sendCommand(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The key is the lower-case userId, unlike UserId in getResellers.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompany(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?,
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * The screen fields default; the vehicle ids are a nullable string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedSummaryReport")
    suspend fun getAcMisusedSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "1361",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<AcMisusedSummaryItem>>

    /**
     * Observable that decodes MaintenanceDetailItem rows from a JSON body.
     */
    @POST("mobileservice?method=getMaintenanceData")
    fun getMaintenanceData(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<ArrayList<MaintenanceDetailItem>>>

    /**
     * Five-field overload with an Int duration. The ten-field overload above sends duration as a
     * string along with the times and payment.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Field("UserId") USER_ID: Int,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("type") type: String?,
        @Field("calculate_for_invoice") calculate_for_invoice: Boolean,
        @Field("duration") duration: Int,
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Nullable strings are dropped when null, and EntityId is required.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetailReport")
    fun getFuelUsageDetailReport(
        @Field("UserId") USER_ID: Int,
        @Field("VehicleId") vehicleId: String?,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<FuelUsageDetailItem>>>

    /**
     * Fuel event summary rows. getFuelEventDetailReport reads a single vehicle.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    fun getFuelEventSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String?,
        @Field("to_date") to_date: String?,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") action: String?,
        @Field("SubAction") SubAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): Observable<ApiResponse<ArrayList<FuelEventSummaryItem>>>

    /**
     * Fuel usage summary rows. getFuelUsageDetailReport reads the detail level.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    fun getFuelUsageSummaryReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<FuelUsageSummaryItem>>>

    /**
     * Decodes one VeldeTecItem2, a different type from the VeldeTecItem of
     * getVehicleOnRentDetailReport.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnVeldeTecReport")
    fun getVehicleOnVeldeTecReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDateTime: String?,
        @Field("to_date_time") toDateTime: String?,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<VeldeTecItem2>>

    /**
     * RPM detail rows from a JSON body.
     */
    @POST("mobileservice?method=getRPMDetailSummaryReport")
    suspend fun getRpmDetailSummaryReport(
        @Body jsonObject: JsonObject?,
    ): ApiResponse<ArrayList<RPMDetailSummaryItem>>

    /**
     * The parameter named vehicleModelId is sent as adas_event_id. The reply is one
     * ADASSummaryModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    fun getAdasEventSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("driver_id") driverId: String?,
        @Field("adas_event_id") vehicleModelId: String?,
        @Field("from_date") fromDateTime: String?,
        @Field("to_date") toDateTime: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ADASSummaryModel>>

    /**
     * Sends time as an Int and returns the raw JsonObject, with no ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleid: Int,
        @Field("videotype") videotype: String?,
        @Field("channelid") channelid: String?,
        @Field("ip_device_media_service") ip_device_media_service: String?,
        @Field("device_type") device_type: String?,
        @Field("time") time: Int,
        @Field("imeino") imeino: Long,
    ): Observable<JsonObject>

    /**
     * The times are Longs sent in decimal; advance_tracking is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    fun getReplay(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("project_id") project_id: Int,
        @Field("from_date_time") from_date_time: Long,
        @Field("to_date_time") to_date_time: Long,
        @Field("advance_tracking") advance_tracking: String?,
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    /**
     * ai_port_id is an Int, so a port is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    suspend fun getAnalogDataDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("ai_port_id") ai_port_id: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>

    /**
     * A single Int vehicle, with every screen field passed by the caller.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDigitalPortDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("from_date") from_date: String?,
        @Field("to_date") to_date: String?,
        @Field("Action") Action: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<IgnitionDetailItem>>

    /**
     * Vehicle and geofence ids are Ints, so both are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    suspend fun getGeofenceDetailSummary(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geoFenceId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<GeofenceReportDetailItem>>

    /**
     * Decodes TooltipBean, the same type getTrackingWidgets returns.
     */
    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleTooltipData(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<TooltipBean>>

    /**
     * The parameter named vehicleModelId is sent as rating. The reply is one ValmeDorSummaryItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getValmeDorSummary")
    suspend fun getValmeDorSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("driver_id") driverId: String?,
        @Field("rating") vehicleModelId: String?,
        @Field("from_date_time") fromDateTime: String?,
        @Field("to_date_time") toDateTime: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ValmeDorSummaryItem>

    /**
     * Short overload: the mode, the POI id and the screen fields, all dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPOIData(
        @Field("Mode") mode: String?,
        @Field("PoiId") poiId: String?,
        @Field("EntityId") entityId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
    ): Single<ApiResponse<Any>>

    /**
     * Decodes FindNearByAddress rows, like getPoiByCategory.
     */
    @POST("mobileservice?method=getPOIInRange")
    fun getPOIInRange(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * Saves the language choice; the reply stays a raw JsonObject.
     */
    @POST("mobileservice?method=setUserLanguages")
    suspend fun setUserLanguages(
        @Body item: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Same operation as addMiniReminder2.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Observable that posts the read status; the reply is untyped.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun updateReadStatusOfAnnouncement(
        @Body jsonObject: JsonObject?,
    ): Observable<ApiResponse<Any>>

    // The service method name is passed as the "method" query parameter.
    @POST("mobileservice")
    suspend fun callMobileService(
        @Query("method") method: String?,
        @Body item: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Same operation and result as getAdminList.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<AdminItem>>

    /**
     * Decodes one PaymentVehicleItem from a JSON body.
     */
    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicles(
        @Body id: JsonObject?,
    ): ApiResponse<PaymentVehicleItem>

    /**
     * The screen fields default, and vehicle_id is an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    suspend fun getTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenID: String? = "1362",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<TripListItem>>

    /**
     * Decodes DefaultItem rows from the getDocumentType operation.
     */
    @POST("mobileservice?method=getDocumentType")
    suspend fun getDocumentTypes(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Reads the getUserCompany operation into app.model.FilterItem rows.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompanies(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<app.model.FilterItem>>

    /**
     * Decodes AnnouncementItem rows.
     */
    @POST("mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<AnnouncementItem>>

    /**
     * Decodes one ActiveElockStatusBean.
     */
    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(
        @Body id: JsonObject?,
    ): ApiResponse<ActiveElockStatusBean>

    @GET
    fun fetchByUrl(
        @Url fullUrl: String?,
    ): Observable<JsonObject>

    /**
     * Twin of addMiniReminder with an identical signature apart from the name.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder2(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Overload with CompanyId and ProjectId that decodes AddAlertTypeBean rather than
     * AlertTypeBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypes(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("ProjectId") projectId: Int,
    ): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    /**
     * Decodes one WidgetRightsItem from a JSON body.
     */
    @POST("mobileservice?method=getUserDashboardWidgetRights")
    suspend fun getUserDashboardWidgetRights(
        @Body userId: JsonObject?,
    ): ApiResponse<WidgetRightsItem>

    /**
     * Vehicle-side twin of getDetailDriverEvent with the same row type.
     */
    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    /**
     * Every screen field must be passed, and vehicleId is an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    suspend fun getIdleDetailSummary(
        @Field("UserId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenID: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<IdleDetailItem>>

    /**
     * One-field overload of getCompanyRights that sends only UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") UserId: Int,
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Returns the reply as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(
        @Field("UserId") userId: Int,
    ): ApiResponse<JsonObject>

    /**
     * Sends no user id; TireBrand is an Int. The screen fields default, with EntityId as the
     * string "0".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVelraTroSummary")
    suspend fun getVelraTroSummary(
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("TireBrand") tireBrand: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String? = "2671",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") EntityId: String? = "0",
    ): ApiResponse<ArrayList<VelraTroSummaryItem>>

    /**
     * Sends no screen fields, only the user, the vehicle and the dates.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    fun getPathData(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
    ): Observable<ApiResponse<PathDataModel>>

    /**
     * Toll distance summary rows. getTollTravelDistanceDetail reads the detail level.
     */
    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<TollDistanceItem>>

    /**
     * Fuel abnormality summary rows. getFuelAbnormalDetail reads the detail level.
     */
    @POST("mobileservice?method=getFuelAbnormalSummary")
    suspend fun getFuelAbnormalSummary(
        @Body params: JsonObject?,
    ): ApiResponse<ArrayList<FuelAbnormalSummaryItem>>

    /**
     * Posts the command as a JSON body and returns the raw JsonObject.
     */
    @POST("mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * is_date_wise is written as true or false, and the vehicle and alert ids are Ints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeAlertDataSecondLevel")
    suspend fun getTrakzeeAlertDataSecondLevel(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: Int,
        @Field("alert_id") alertId: Int,
        @Field("is_date_wise") isDateWise: Boolean,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<AlertDetailCardItem>>

    /**
     * Decodes the stored alert into one AddAlertSaveBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") userId: Int,
        @Field("AlarmSpecificationId") alarmSpecificationId: String?,
    ): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * The objectId argument is sent as ObjectId, and PortId is an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobileTemperatureDetail")
    fun getMobileTemperatureDetail(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("ObjectId") objectId: String?,
        @Field("PortId") portId: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<MasterTemperatureDetailItem>>>

    /**
     * Decodes one AddEditObjectItem. saveObjectDetail writes it back.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    suspend fun getObjectDetail(
        @Field("UserId") userId: Int,
        @Field("VehicleId") VehicleId: Int,
    ): ApiResponse<AddEditObjectItem>

    /**
     * Fuel widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getFuelWidgetData")
    suspend fun getFuelWidgetData(
        @Body id: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Observable that decodes MaintenanceModeItem rows.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(
        @Body id: JsonObject?,
    ): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    /**
     * Nullable strings are dropped when null. Single delivers one untyped reply.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun getDuplicateVehicleAlertType(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("AlarmCategoryId") AlarmCategoryId: String?,
        @Field("Mode") mode: String?,
        @Field("AlarmSpecificationId") alarmSpecificationId: String?,
    ): Single<ApiResponse<Any>>

    /**
     * BelroTecConsiderFor is a nullable string, dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBelroTecReport")
    suspend fun getBelroTecReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("BelroTecConsiderFor") BelroTecConsiderFor: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<BelroTecItem>>

    /**
     * Decodes AddAnnouncementItemNew rows.
     */
    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdownData(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<AddAnnouncementItemNew>>

    /**
     * Decodes TooltipBean, like getVehicleTooltipData.
     */
    @POST("mobileservice?method=getTrackingWidgets")
    suspend fun getTrackingWidgets(
        @Body id: JsonObject?,
    ): ApiResponse<TooltipBean>

    /**
     * The screen fields default, with Action set to Open.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetailReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("Action") action: String? = "Open",
        @Field("ScreenId") screenID: String? = "1327",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: Int = 0,
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>>>

    /**
     * Decodes one TollTaxWidgetBean.
     */
    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(
        @Body userId: JsonObject?,
    ): ApiResponse<TollTaxWidgetBean>

    /**
     * Fuel fill and drain summary rows. getFillDrainDetail reads a single item with its graph.
     */
    @POST("mobileservice?method=getFillDrain")
    suspend fun getFillDrain(
        @Body param: JsonObject?,
    ): ApiResponse<ArrayList<FuelFillDrainSummaryItem>>

    /**
     * Toll distance detail rows.
     */
    @POST("mobileservice?method=getTollTravelDistanceDetail")
    suspend fun getTollTravelDistanceDetail(
        @Body id: JsonObject?,
    ): ApiResponse<ArrayList<TollDistanceDetailItem>>

    /**
     * Nullable strings are dropped when null, and EntityId is required.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    fun getFuelStatusReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<FuelStatusItem>>>

    /**
     * Decodes one DistanceClassificationBean rather than WidgetBean.
     */
    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(
        @Body params: JsonObject?,
    ): ApiResponse<DistanceClassificationBean>

    /**
     * Decodes one KYCProofCategoryItem for the user id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getProofCategoryDropdownData")
    fun getProofCategoryDropdownData(
        @Field("user_id") userId: Int,
    ): Observable<ApiResponse<KYCProofCategoryItem>>

    /**
     * Single form of the command status read; it returns StatusCommandBean, like
     * getDoorCommandStatus.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * Decodes RFIDDataItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRfidDataReport")
    suspend fun getRfidDataReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<RFIDDataItem>>

    /**
     * Observable that decodes PoiFindNearByItem rows.
     */
    @POST("mobileservice?method=getPOICategory")
    fun getPoiCategory(
        @Body id: JsonObject?,
    ): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>

    /**
     * The operation name is reminderReport, and the rows decode as ReminderStatusReportItem.
     */
    @POST("mobileservice?method=reminderReport")
    suspend fun getReminderReport(
        @Body params: JsonObject?,
    ): ApiResponse<ArrayList<ReminderStatusReportItem>>

    /**
     * Posts the expression as a JSON body and returns the raw JsonObject.
     */
    @POST("mobileservice?method=validateExpression")
    suspend fun validateExpression(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Every string is nullable and dropped when null, so only UserId is certain to be sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectOverview")
    fun getObjectOverview(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("DeviceTypeId") DeviceTypeId: String?,
        @Field("Action") Action: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String?,
    ): Observable<ApiResponse<ArrayList<AddObjectOverview>>>

    /**
     * Observable that decodes FindNearByVehicle rows.
     */
    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByData(
        @Body id: JsonObject?,
    ): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * Observable that posts the maintenance entry and returns the raw JsonObject.
     */
    @POST("mobileservice?method=addEditMaintenance")
    fun addEditMaintenance(
        @Body params: JsonObject?,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Reads the customization that saveUserCustomization stores.
     */
    @POST("mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * The IMEI and sim_card are Longs sent as plain digits, so a leading zero is not kept: 0987
     * goes out as 987. Country, state and model are Ints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imeiNo: Long,
        @Field("admin_entity_id") adminEntityId: Int,
        @Field("reseller_entity_id") resellerEntityId: Int,
        @Field("object_name") objectName: String?,
        @Field("name") name: String?,
        @Field("user_name") userName: String?,
        @Field("password") password: String?,
        @Field("mobile") mobile: String?,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zoneName: String?,
        @Field("sim_card") simCard: Long,
        @Field("gps_device_model_id") gpsDeviceModelId: Int,
    ): ApiResponse<RegistrationItem>

    /**
     * Returns a Call<LogoutResult>, so nothing is sent until execute or enqueue.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    fun getPlayBackDataFlion(
        @Field("UserId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") date: String?,
        @Field("toDate") endDate: String?,
    ): Call<LogoutResult>

    /**
     * Posts the comment as a JSON body; the reply is a raw JsonObject.
     */
    @POST("mobileservice?method=addAlertComment")
    suspend fun addAlertComment(
        @Body params: JsonObject?,
    ): ApiResponse<JsonObject>

    /**
     * Object type widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getObjectTypeWidgetData")
    suspend fun getObjectTypeWidgetData(
        @Body id: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * The SIM credentials and device settings are nullable form fields in the body, dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    fun sendSmsCommandToDevice(
        @Field("gps_device_model_id") gpsDeviceModelId: String?,
        @Field("admin_id") adminId: String?,
        @Field("reseller_id") resellerId: String?,
        @Field("company_id") companyId: String?,
        @Field("apn") apn: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("sim_number") simNumber: String?,
    ): Observable<ApiResponse<Any>>

    /**
     * Decodes one FuelSensorDropDownItem.
     */
    @POST("mobileservice?method=getSensorDetailData")
    suspend fun getSensorDetailData(
        @Body id: JsonObject?,
    ): ApiResponse<FuelSensorDropDownItem>

    /**
     * Object mode widget, decoded as WidgetBean.
     */
    @POST("mobileservice?method=getObjectModeWidgetData")
    suspend fun getObjectModeWidgetData(
        @Body id: JsonObject?,
    ): ApiResponse<WidgetBean>

    /**
     * Decodes GeofenceCategoryModel rows. addNewGeofenceData sends the chosen id as
     * geofence_category_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceCategories")
    fun getGeofenceCategories(
        @Field("user_id") userId: Int,
    ): Observable<ApiResponse<ArrayList<GeofenceCategoryModel>>>

    /**
     * The screen fields default; vehicle ids go as a nullable string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    suspend fun getAcDigitalInputSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String? = "1374",
        @Field("ScreenType") ScreenType: String? = "Overview",
        @Field("EntityId") EntityId: Int = 0,
    ): ApiResponse<ArrayList<AcSummaryItem>>

    /**
     * Observable that decodes one HealthIssueItem.
     */
    @POST("mobileservice?method=getEngineParameter")
    fun getEngineParameter(
        @Body id: JsonObject?,
    ): Observable<ApiResponse<HealthIssueItem>>

    /**
     * Fuel abnormality detail rows.
     */
    @POST("mobileservice?method=getFuelAbnormalDetail")
    suspend fun getFuelAbnormalDetail(
        @Body param: JsonObject?,
    ): ApiResponse<ArrayList<FuelAbnormalDetailsItem>>

    /**
     * Looks up by a pid string, and every screen field must be passed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getValmeDorDetail")
    suspend fun getValmeDorDetail(
        @Field("pid") pid: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ValmeDorDetailItem>

    /**
     * Same operation and result as getAdmin.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdminList(
        @Field("UserId") UserId: Int,
    ): ApiResponse<ArrayList<AdminItem>>

    /**
     * Decodes rows of the nested ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem type.
     */
    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun getExpenseSubTypeDetail(
        @Body param: JsonObject?,
    ): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    /**
     * Posts the date filter as a JSON body and returns the raw JsonObject.
     */
    @POST("mobileservice?method=saveUserDashboardDateFilter")
    suspend fun saveUserDashboardDateFilter(
        @Body id: JsonObject?,
    ): ApiResponse<JsonObject>

}
