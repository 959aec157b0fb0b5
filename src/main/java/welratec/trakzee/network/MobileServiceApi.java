package welratec.trakzee.network;

import java.util.ArrayList;

import app.rent.model.VehicleUtilizationRecord;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.AcMisusedDetailItem;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.AlertGeofenceBean;
import welratec.trakzee.models.AlertSummaryCardItem;
import welratec.trakzee.models.AlternateVoltageDetailModel;
import welratec.trakzee.models.AnnouncementForItem;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.DashboardDetailItem;
import welratec.trakzee.models.DigitalPortDetailItem;
import welratec.trakzee.models.DormeRaDetailModel;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.EventModel;
import welratec.trakzee.models.ExpenseCategoryTypeItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.Live2g4gImageItem;
import welratec.trakzee.models.LockUnlockDetailItem;
import welratec.trakzee.models.LoginBean;
import welratec.trakzee.models.NameValueModel;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.PaymentHistoryItem;
import welratec.trakzee.models.ReminderTypeItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpeedVsDistanceItem;
import welratec.trakzee.models.StatusOfGPSModel;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.TPMSItem;
import welratec.trakzee.models.VelraTroDetailItem;
import welratec.trakzee.models.TripClasiificationDetailItem;
import welratec.trakzee.models.TripSummaryItem;
import welratec.trakzee.models.VehicleItem;
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;
import welratec.trakzee.models.ViolationDetailItem;
import welratec.trakzee.models.VorVehiclePositionItem;
import welratec.trakzee.models.WayPointItem;
import welratec.trakzee.models.WidgetBean;

/**
 * Retrofit endpoint declarations. Each "mobileservice?method=..." path is relative and carries its
 * method selector in the query string, so it resolves under the Retrofit base URL only when that
 * URL ends with a slash. A method whose last parameter is a Continuation is a Kotlin suspend
 * function seen from Java. Retrofit delivers the decoded body through the continuation, and the
 * Object return carries only the suspension marker or the result. Retrofit checks these
 * annotations when a method is first invoked, unless eager validation is on, so a bad combination
 * fails at that call.
 */
public interface MobileServiceApi {

    /**
     * Primitive fields such as insertFcm, projectId and entityId are always sent: the boolean as
     * "true" or "false", the ints as decimal text. A null String field is left out of the form
     * rather than sent empty. Keys like "UserName" and "FCMKEY" go out exactly as spelled here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    Object login(
        @Field("UserName") String username,
        @Field("Password") String password,
        @Field("FCMKEY") String fcmKey,
        @Field("MobileIMEI") String mobileIMEI,
        @Field("insert_fcm") boolean insertFcm,
        @Field("project_id") int projectId,
        @Field("version") String version,
        @Field("package") String packageName,
        @Field("devicetype") String deviceType,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super LoginResult<ArrayList<LoginBean>>> continuation
    );

    /**
     * This method takes no Continuation, so it is not a suspend call, and the result comes back
     * through the declared return type instead.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    mf.b_2<LogoutResult> logout(
        @Field("MobileIMEI") String mobileIMEI,
        @Field("FCMKEY") String fcmKey,
        @Field("AppName") String appName,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId
    );

    @POST("mobileservice?method=getTPMSChartData")
    Object fetchTpmsChart(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<TPMSItem>>> continuation);

    @POST("mobileservice?method=getAnnouncementFor")
    Object fetchAnnouncements(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<AnnouncementForItem>>> continuation);

    @POST("mobileservice?method=getUserVehicle")
    Object fetchUserVehicles(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<VehicleItem>>> continuation);

    @POST("mobileservice?method=getEfficiencySummary")
    Object fetchEfficiencySummary(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<EfficiencySummaryItem>>> continuation);

    @POST("mobileservice?method=getObjectTireReport")
    Object fetchObjectTireReport(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getDormeRaDetailReport")
    Object fetchDormeRaDetail(
        @Field("user_id") int userId,
        @Field("driver_id") int driverId,
        @Field("from_date") String fromDate,
        @Field("to_date") String toDate,
        @Field("alarm_category_id") int alarmCategoryId,
        @Field("company_id") int companyId,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<DormeRaDetailModel>>> continuation
    );

    // Tire Events
    @POST("mobileservice?method=getObjectVelraTroReport")
    jb.e_2<ApiResponse<ArrayList<EventModel>>> fetchVelraTroReport(@Body z7.o_2 body);

    /**
     * The method value is sent verbatim in the URL, so its spelling must stay as it is. userId is
     * an int, while projectId and vehicleId are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    jb.e_2<ApiResponse<VorVehiclePositionItem>> fetchVehiclesCurrentPosition(@Field("UserId") int userId, @Field("ProjectId") String projectId, @Field("vehicle_id") String vehicleId);

    /**
     * data is sent as a single form field. Form encoding percent-escapes it, so callers pass the
     * raw text, not an already-escaped value. EntityId is a String here, whereas several other
     * methods take an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    jb.e_2<ApiResponse<Object>> saveCommandSchedule(
        @Field("data") String data,
        @Field("Action") String action,
        @Field("EntityId") String entityId,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction
    );

    /**
     * Unlike the other paths this one has no "mobileservice" prefix. It resolves against whatever
     * base URL the Retrofit instance that creates this interface was built with. The doubles are
     * converted with String.valueOf, so 12.5 becomes "12.5", but 0.0001 becomes "1.0E-4", because
     * small magnitudes switch to exponent form.
     */
    @GET("gosmore.php")
    jb.e_2<z7.o_2> fetchRoute(
        @Query("format") String format,
        @Query("flat") double fromLat, // start latitude
        @Query("flon") double fromLon, // start longitude
        @Query("tlat") double toLat,   // end latitude
        @Query("tlon") double toLon,   // end longitude
        @Query("v") String vehicle,
        @Query("layer") String layer
    );

    /**
     * Every value here is a String placed in the query string, apiKey included. Retrofit drops
     * null query values, so a null sensor or alternatives omits that parameter rather than sending
     * it empty.
     */
    @GET("json")
    jb.e_2<WayPointItem> fetchDirections(
        @Query("origin") String origin,           // Starting point
        @Query("destination") String destination, // Ending point
        @Query("sensor") String sensor,
        @Query("mode") String mode,               // Travel mode
        @Query("alternatives") String alternatives, // Get alternative routes
        @Query("key") String apiKey
    );

    /**
     * Four methods post to setStreamingStatus with different field sets, and only the keys
     * declared on the chosen method are sent. imeino is a long because digit values of ten digits
     * or more overflow int: 2,147,483,648 is already one past int's maximum.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    jb.e_2<ApiResponse<z7.o_2>> updateStreamingStatus(
        @Field("vehicleid") int vehicleId,
        @Field("videotype") String videoType,
        @Field("device_type") String deviceType,
        @Field("imeino") long imei,
        @Field("channelid") String channelId,
        @Field("event_by") String eventBy
    );

    /**
     * Compared with updateStreamingStatus, this variant adds ip_device_media_service and UserId
     * and drops event_by.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    jb.e_2<ApiResponse<z7.o_2>> updateStreamingStatusForMedia(
        @Field("vehicleid") int vehicleId,
        @Field("videotype") String videoType,
        @Field("channelid") String channelId,
        @Field("ip_device_media_service") String ipDeviceMediaService,
        @Field("device_type") String deviceType,
        @Field("imeino") long imei,
        @Field("UserId") int userId
    );

    /**
     * This variant sends only four keys, and its response type is not wrapped in ApiResponse like
     * the other setStreamingStatus variants.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    jb.e_2<z7.o_2> updateStreamingChannel(
        @Field("vehicleid") int vehicleId,
        @Field("videotype") String videoType,
        @Field("channelid") String channelId,
        @Field("imeino") long imei
    );

    /**
     * fromtime and totime go out as plain decimal longs. No unit conversion or ordering check
     * happens here, so a fromTime later than toTime reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    jb.e_2<ApiResponse<z7.o_2>> updateStreamingPlayback(
        @Field("vehicleid") int vehicleId,
        @Field("videotype") String videoType,
        @Field("fromtime") long fromTime,
        @Field("totime") long toTime,
        @Field("channelid") String channelId,
        @Field("ip_device_media_service") String ipDeviceMediaService,
        @Field("device_type") String deviceType,
        @Field("imeino") long imei,
        @Field("UserId") int userId
    );

    @POST("mobileservice?method=getCameraImages")
    jb.e_2<ApiResponse<Live2g4gImageItem>> fetchCameraImages(@Body z7.o_2 body);

    /**
     * screen_id is an int under a snake_case key, while most methods send "ScreenId" as a String.
     * Both end up as text, but the keys differ.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    jb.e_2<ApiResponse<z7.o_2>> fetchHelpVideo(
        @Field("user_id") int userId,
        @Field("project_id") int projectId,
        @Field("screen_id") int screenId,
        @Field("language_code") String language
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    jb.e_2<ApiResponse<TripClasiificationDetailItem>> fetchTripClassification(
        @Field("imei_no") long imei,
        @Field("trip_id") int tripId,
        @Field("location") String location,
        @Field("user_id") int userId,
        @Field("project_id") int projectId
    );

    @POST("mobileservice?method=getVehicleMaintenanceDate")
    jb.e_2<ApiResponse<z7.o_2>> fetchVehicleMaintenanceDate(@Body z7.o_2 body);

    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    jb.e_2<ApiResponse<ArrayList<NameValueModel>>> fetchDeviceTypes(@Field("company_id") String companyId);

    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    jb.e_2<ApiResponse<ArrayList<NameValueModel>>> fetchDeviceBasedVehicles(
        @Field("user_id") int userId,
        @Field("company_id") String companyId,
        @Field("device_type_id") int deviceTypeId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getDashboardData")
    Object fetchDashboardData(
        @Field("UserId") int userId,
        @Field("status") String status,
        @Field("vehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") String entityId,
        Continuation<? super ApiResponse<ArrayList<DashboardDetailItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    Object fetchFilterData(@Field("UserId") int userId, Continuation<? super ApiResponse<ArrayList<FilterItems>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    Object fetchResellers(
        @Field("UserId") int userId,
        @Field("AdminId") String adminId,
        Continuation<? super ApiResponse<ArrayList<ResellerItem>>> continuation
    );

    /**
     * Same endpoint as fetchBranches below, once as a suspend call and once as a plain call. Any
     * change to the field keys has to be made in both.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    Object fetchBranchList(
        @Field("UserId") int userId,
        @Field("CompanyId") String companyId,
        Continuation<? super ApiResponse<ArrayList<BranchItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    jb.e_2<ApiResponse<ArrayList<BranchItem>>> fetchBranches(
        @Field("UserId") int userId,
        @Field("CompanyId") String companyId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    jb.e_2<ApiResponse<ArrayList<AlertGeofenceBean>>> fetchAlertGeofences(
        @Field("UserId") int userId,
        @Field("CompanyId") String companyId,
        @Field("alert_type_id") int alertTypeId
    );

    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    Object fetchScheduleReportStatusWidget(@Body z7.o_2 body, Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @POST("mobileservice?method=getDriverRatingDMSEvents")
    Object fetchDriverDmsEvents(@Body z7.o_2 body, Continuation<? super ApiResponse<AdasDmsEventItem>> continuation);

    @POST("mobileservice?method=saveUserFeedBack")
    Object saveUserFeedback(@Body z7.o_2 body, Continuation<? super ApiResponse<z7.o_2>> continuation);

    /**
     * The only field is a String, so passing null sends an empty form body. Removing the field
     * would make Retrofit reject the method, as with fetchFilterData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    Object fetchGpsModelStatus(@Field("gps_device_model_id") String gpsDeviceModelId, Continuation<? super ApiResponse<StatusOfGPSModel>> continuation);

    @POST("mobileservice?method=getElockBatteryStatus")
    Object fetchElockBatteryStatus(@Body z7.o_2 body, Continuation<? super ApiResponse<ElockBatteryStatusBean>> continuation);

    @POST("mobileservice?method=getTpmsTabData")
    Object fetchTpmsTab(@Body z7.o_2 body, Continuation<? super ApiResponse<TPMSItem>> continuation);

    @POST("mobileservice?method=getElockViolationDetail")
    Object fetchElockViolations(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<ViolationDetailItem>>> continuation);

    @POST("mobileservice?method=getElockUnlockDetail")
    Object fetchElockUnlockDetails(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<LockUnlockDetailItem>>> continuation);

    @POST("mobileservice?method=getZoneOverStayViolationWidgetData")
    Object fetchZoneOverStayWidget(@Body z7.o_2 body, Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    Object fetchStayAwayZoneWidget(@Body z7.o_2 body, Continuation<? super ApiResponse<WidgetBean>> continuation);

    /**
     * All four ids are primitive ints, so none can be omitted. A caller without a value must still
     * pass a number, and 0 is sent as "0".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    jb.e_2<ApiResponse<VehicleUtilizationRecord>> fetchRentalUtilizationReport(
        @Field("user_id") int userId,
        @Field("company_id") int companyId,
        @Field("branch_id") int branchId,
        @Field("vehicle_model_id") int vehicleModelId,
        @Field("from_date_time") String fromDateTime,
        @Field("to_date_time") String toDateTime,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId
    );

    @POST("mobileservice?method=getPaymentDetailReport")
    Object fetchPaymentHistory(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<PaymentHistoryItem>>> continuation);
    @POST("mobileservice?method=getFuelEconomySummary")
    Object fetchFuelEconomySummary(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<FuelEconomySummaryItem>>> continuation);
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    Object fetchAcMisusedDetail(
        @Field("user_id") int userId,
        @Field("vehicle_id") int vehicleId,
        @Field("from_date") String fromDate,
        @Field("to_date") String toDate,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<AcMisusedDetailItem>>> continuation
    );

    /**
     * These keys are camelCase ("userId", "fromDate"), whereas fetchTripSummary uses "UserId" and
     * fetchSpeedVsDistanceReport uses "FromDate". Each method keeps the spelling its own endpoint
     * uses, so keys must not be copied between methods.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    Object fetchStopSummary(
        @Field("userId") int userId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("vehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<StopSummaryItem>>> continuation
    );



    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    Object fetchInactiveDetail(
        @Field("userId") int userId,
        @Field("vehicleId") int vehicleId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<InactiveDetailItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getCardViewAlertData")
    Object fetchAlertSummaryCards(
        @Field("userId") int userId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("vehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<AlertSummaryCardItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getTripSummary")
    Object fetchTripSummary(
        @Field("UserId") int userId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("vehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<TripSummaryItem>>> continuation
    );

    @POST("mobileservice?method=expenseType")
    Object fetchExpenseTypes(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<ExpenseCategoryTypeItem>>> continuation);

    /**
     * The endpoint is an engine-temperature report, but the declared response type is
     * AlternateVoltageDetailModel. The JSON is decoded into that class as declared.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    jb.e_2<ApiResponse<AlternateVoltageDetailModel>> fetchEngineTemperatureReport(
        @Field("user_id") int userId,
        @Field("from_date") String fromDate,
        @Field("to_date") String toDate,
        @Field("vehicle_id") String vehicleId,
        @Field("redirect_screen_id") String redirectScreenId,
        @Field("call_from") String callFrom,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId
    );


    /**
     * EntityId is a String here but an int in fetchAdasEventDetail. Both go out as text, and only
     * the Java call sites differ.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVelraTroDetail")
    Object fetchVelraTroDetail(
        @Field("TireId") int tireId,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") String entityId,
        Continuation<? super ApiResponse<ArrayList<VelraTroDetailItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    Object fetchAdasEventDetail(
        @Field("pid") String pid,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ADASDetailModel>> continuation
    );

    /**
     * vehicleId is a boxed Integer, unlike the other ids. Passing null leaves vehicle_id out of
     * the form entirely instead of sending 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    Object fetchDigitalPortDetail(
        @Field("UserId") int userId,
        @Field("vehicle_id") Integer vehicleId,
        @Field("PropertyId") String propertyId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<DigitalPortDetailItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    Object fetchSpeedVsDistanceReport(
        @Field("UserId") int userId,
        @Field("FromDate") String fromDate,
        @Field("ToDate") String toDate,
        @Field("VehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<SpeedVsDistanceItem>>> continuation
    );

    /**
     * The record travels as text in the single Data field next to UserId. Escaping is done by the
     * form encoding, so the text is passed unescaped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    Object saveObjectDetail(
        @Field("UserId") int userId,
        @Field("Data") String data,
        Continuation<? super ApiResponse<z7.o_2>> continuation
    );

    @POST("mobileservice?method=getMiniReminderType")
    Object fetchReminderTypes(@Body z7.o_2 body, Continuation<? super ApiResponse<ArrayList<ReminderTypeItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    Object fetchGeofenceSummary(
        @Field("UserId") int userId,
        @Field("company_id") String companyId,
        @Field("branch_id") String branchId,
        @Field("Action") String action,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") String entityId,
        Continuation<? super ApiResponse<ArrayList<GeofenceSummaryItem>>> continuation
    );

}
