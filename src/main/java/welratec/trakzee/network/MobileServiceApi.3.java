package welratec.trakzee.network;

import java.util.ArrayList;

import jb.e_2;
import jb.i_2;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.rent.model.FilterItem;
import app.rent.model.VeldeTecItem2;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import welratec.trakzee.models.ADASSummaryModel;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.AddAnnouncementItem;
import welratec.trakzee.models.AnalogDataDetailItem;
import welratec.trakzee.models.AnnouncementOverViewItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.DeviceTimezoneItem;
import welratec.trakzee.models.DeviceTypeItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.FenlaBexSummaryModel;
import welratec.trakzee.models.ExpenseSubtypeSummaryItem;
import welratec.trakzee.models.ExpenseSummaryItem;
import welratec.trakzee.models.FindNearByAddress;
import welratec.trakzee.models.FuelEventSummaryItem;
import welratec.trakzee.models.FuelUsageDetailItem;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.models.GeofenceReportDetailItem;
import welratec.trakzee.models.IgnitionDetailItem;
import welratec.trakzee.models.LabelReportCustomizeBean;
import welratec.trakzee.models.MaintenanceDetailItem;
import welratec.trakzee.models.MasterBrareRiaItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.ParkingObjectBean;
import welratec.trakzee.models.RPMDetailSummaryItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.ScheduleCommandRawData;
import welratec.trakzee.models.SubResellerItem;
import welratec.trakzee.models.TireStatusItem;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.TripWisePlaybackItem;
import welratec.trakzee.models.VehicleCostSummaryItem;
import welratec.trakzee.models.VehicleRentItem;
import welratec.trakzee.models.VorGenerateInvoiceItem;
import welratec.trakzee.models.WidgetBean;

import z7.o_2;

/**
 * Retrofit service for the "mobileservice" endpoint. Every call is a POST, and the operation is
 * picked by the method query parameter fixed in each annotation. Calls with a trailing
 * Continuation are Kotlin suspend functions and must run inside a coroutine. The others return the
 * declared type, which a call adapter registered on the Retrofit instance must be able to build.
 */
public interface MobileServiceApi {

    /**
     * Sends a POST with an empty body. Adding FormUrlEncoded here would make Retrofit reject the
     * method, since it has no Field.
     */
    @POST("mobileservice?method=getVehicleModel")
    e_2<ApiResponse<FilterItem>> getVehicleModels();

    /**
     * A FormUrlEncoded method needs at least one Field or Retrofit rejects it. A null String field
     * is left out of the form, while an int field is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    e_2<ApiResponse<ArrayList<DeviceTypeItem>>> getGpsDeviceModel(
            @Field("UserId") int userId,
            @Field("reseller_id") String resellerId,
            @Field("SubResellerId") String subResellerId);

    /**
     * Same endpoint as getGpsDeviceModel, in suspend form. Retrofit sees the trailing Continuation
     * and resumes with the decoded body. A non-2xx response is thrown rather than returned, so
     * callers must catch it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    Object loadGpsDeviceModel(
            @Field("UserId") int userId,
            @Field("reseller_id") String resellerId,
            @Field("SubResellerId") String subResellerId,
            Continuation<? super ApiResponse<ArrayList<DeviceTypeItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    Object getTimeZoneData(
            @Field("UserId") int userId,
            Continuation<? super ApiResponse<ArrayList<DeviceTimezoneItem>>> continuation);

    /**
     * Only the language code is sent with this request; no user id goes with it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    e_2<ApiResponse<ScheduleCommandRawData>> getRawData(
            @Field("language_code") String languageCode);

    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    e_2<ApiResponse<ArrayList<CompanyDataItem>>> getCompanyRights(
            @Field("UserId") int userId, @Field("ScreenId") String screenId,
            @Field("Action") String action,
            @Field("ScreenType") String screenType, @Field("SubAction") String subAction,
            @Field("EntityId") int entityId);

    /**
     * imei_no is a long and trip_status an int, so both are always present in the form. location
     * and trip_name drop out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    e_2<ApiResponse<o_2>> getClassifyTripStatus(
            @Field("imei_no") long imeiNo,
            @Field("trip_status") int tripStatus, @Field("location") String location,
            @Field("trip_name") String tripName, @Field("user_id") int userId,
            @Field("project_id") int projectId);

    @FormUrlEncoded
    @POST("mobileservice?method=getFenlaBexSummaryReport")
    e_2<ApiResponse<ArrayList<FenlaBexSummaryModel>>> getFenlaBexSummaryReport(
            @Field("user_id") int userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("vehicle_id") String vehicleId,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId);

    @FormUrlEncoded
    @POST("mobileservice?method=getMobileBrareRia")
    e_2<ApiResponse<ArrayList<MasterBrareRiaItem>>> getMobileBrareRia(
            @Field("UserId") int userId, @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("ObjectId") String objectId, @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId);

    /**
     * Each int or double part is turned into a request body by a converter on the Retrofit
     * instance, not by toString. Without a converter that accepts these types, building this
     * method throws. The logo part carries its own name and filename, so Retrofit requires its
     * annotation to have no name. Parts are written in parameter order.
     */
    @Multipart
    @POST("mobileservice?method=saveEditRentInvoice")
    e_2<ApiResponse<VorGenerateInvoiceItem>> saveEditRentInvoice(
            @Part("invoice_number") int invoiceId,
            @Part("rent_time") RequestBody rentTime,
            @Part("return_time") RequestBody returnTime,
            @Part("total_amount") double totalAmount,
            @Part("vehicle_data") RequestBody vehicleData,
            @Part("company_logo_image_id") int companyLogoImageId,
            @Part("address") RequestBody address,
            @Part("initial_rent_duration") RequestBody initialRentDuration,
            @Part("tax") double tax,
            @Part("type") RequestBody type,
            @Part("travel_duration") RequestBody travelDuration,
            @Part("charges") double charges,
            @Part("contact_no") RequestBody contact_no,
            @Part("diffrence_amount") double differenceAmount,
            @Part("name") RequestBody name,
            @Part("initial_payment") double initialPayment,
            @Part("no_of_vehicles") int noOfVehicles,
            @Part("email") RequestBody email,
            @Part("travel_distance") RequestBody travelDistance,
            @Part("vehicle_name") RequestBody vehicleName,
            @Part MultipartBody.Part logo, @Part("duration") RequestBody duration);

    /**
     * The body object is written by the converter registered for its type. Body cannot be combined
     * with FormUrlEncoded or Multipart on the same method.
     */
    @POST("mobileservice?method=getReportCustomization")
    Object getReportCustomization2(
            @Body o_2 item,
            Continuation<? super ApiResponse<LabelReportCustomizeBean>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    Object getResellers(
            @Field("UserId") int userId,
            @Field("AdminId") String adminId,
            Continuation<? super ApiResponse<ArrayList<ResellerItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    Object getSubResellers(
            @Field("UserId") int userId,
            @Field("AdminId") String adminId,
            @Field("ResellerId") String resellerId,
            Continuation<? super ApiResponse<ArrayList<SubResellerItem>>> continuation);

    @POST("mobileservice?method=getExpenseSubTypeSummary")
    Object getExpenseSubTypeSummary(
            @Body o_2 jsonObject,
            Continuation<? super ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>> continuation);

    @POST("mobileservice?method=redirectToOnlinePayment")
    Object redirectToOnlinePayment(
            @Body o_2 jsonObject,
            Continuation<? super ApiResponse<o_2>> continuation);

    /**
     * Sends only the data part. A file is never attached through this declaration.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    Object setAnnouncementData(
            @Part("data") RequestBody data,
            Continuation<? super ApiResponse<ArrayList<AnnouncementOverViewItem>>> continuation);

    /**
     * Same server method as setAnnouncementData, but with an extra audio file part and an untyped
     * response. Changing one declaration does not change the other. It must stay Multipart because
     * the data part is a RequestBody.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    Object uploadAnnouncementData(
            @Part("data") RequestBody data,
            @Part MultipartBody.Part audio,
            Continuation<? super ApiResponse<Object>> continuation);

    @POST("mobileservice?method=getAnnouncementSubLevelData")
    e_2<ApiResponse<ArrayList<AddAnnouncementItem>>> getAnnouncementSubLevelData(
            @Body o_2 jsonObject);

    @POST("mobileservice?method=isVehicleInMaintenance")
    e_2<ApiResponse<o_2>> isVehicleInMaintenance(
            @Body o_2 jsonObject);

    @POST("mobileservice?method=getJobWidgetData")
    Object getJobWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getIdleWidgetData")
    Object getIdleWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getTemperatureWidgetData")
    Object getTemperatureWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    Object getSeatBeltViolationWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    Object getAddressBookOverStayViolationWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    Object getDriverBehaviorWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    Object getWebVsMobileUsersWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @POST("mobileservice?method=getViolationLogWidgetData")
    Object getViolationLogWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    Object getFuelVsDistanceWidget(
            @Body o_2 item,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    /**
     * CompanyId, branch_id and EntityId are Strings here, so a null value leaves that key out.
     * TireBrand is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    Object getTireStatusData(
            @Field("CompanyId") String companyId,
            @Field("branch_id") String branchId, @Field("TireBrand") int tireBrand,
            @Field("Action") String action,
            @Field("SubAction") String subAction, @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") String entityId,
            Continuation<? super ApiResponse<ArrayList<TireStatusItem>>> continuation);

    /**
     * EntityId is boxed here, so passing null drops the field from the form. The primitive int
     * EntityId used by other calls is always sent, as 0 if nothing better is known.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    e_2<ApiResponse<ArrayList<ParkingObjectBean>>> getParkingMapObjectData(
            @Field("UserId") int userId,
            @Field("fcm_key") String fcm_key, @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType, @Field("SubAction") String subAction,
            @Field("EntityId") Integer entityId);

    @POST("mobileservice?method=vehicleCostReport")
    Object getVehicleCostReport(
            @Body o_2 jsonObject,
            Continuation<? super ApiResponse<ArrayList<VehicleCostSummaryItem>>> continuation);

    @POST("mobileservice?method=expenseReport")
    Object getExpenseReport(
            @Body o_2 jsonObject,
            Continuation<? super ApiResponse<ArrayList<ExpenseSummaryItem>>> continuation);

    @POST("mobileservice?method=sendCommand")
    e_2<ApiResponse<o_2>> sendCommand(
            @Body o_2 jsonObject);

    /**
     * The user key is spelled "userId" here, while sibling calls use "UserId" or "user_id". Each
     * method sends its own spelling, so keep keys as written; unifying them changes what the
     * request carries.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    Object getCompany(
            @Field("userId") int userId,
            @Field("reseller_id") String resellerId,
            @Field("SubResellerId") String subResellerId,
            Continuation<? super ApiResponse<ArrayList<CompanyDataItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedSummaryReport")
    Object getAcMisusedSummaryReport(
            @Field("user_id") int userId, @Field("from_date") String fromDate, @Field("to_date") String toDate,
            @Field("vehicle_id") String vehicle_id, @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<AcMisusedSummaryItem>>> continuation);

    @POST("mobileservice?method=getMaintenanceData")
    e_2<ApiResponse<ArrayList<MaintenanceDetailItem>>> getMaintenanceData(
            @Body o_2 jsonObject);

    /**
     * calculate_for_invoice is a boolean and goes into the form as "true" or "false" under the
     * default string conversion.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    e_2<ApiResponse<VehicleRentItem>> getChargesOfRent(
            @Field("UserId") int USER_ID,
            @Field("vehicle_id") String vehicle_id, @Field("type") String type,
            @Field("calculate_for_invoice") boolean calculate_for_invoice,
            @Field("duration") int duration);

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetailReport")
    e_2<ApiResponse<ArrayList<FuelUsageDetailItem>>> getFuelUsageDetailReport(
            @Field("UserId") int USER_ID, @Field("VehicleId") String vehicleId, @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate, @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType, @Field("SubAction") String subAction,
            @Field("EntityId") int entityId);

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    e_2<ApiResponse<ArrayList<FuelEventSummaryItem>>> getFuelEventSummaryReport(
            @Field("user_id") int user_id, @Field("from_date") String from_date, @Field("to_date") String to_date,
            @Field("vehicle_id") String vehicle_id, @Field("Action") String action,
            @Field("SubAction") String SubAction,
            @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType,
            @Field("EntityId") int EntityId);

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    e_2<ApiResponse<ArrayList<FuelUsageSummaryItem>>> getFuelUsageSummaryReport(
            @Field("UserId") int userId, @Field("FromDate") String fromDate, @Field("ToDate") String toDate,
            @Field("VehicleId") String vehicleId, @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId);

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnVeldeTecReport")
    e_2<ApiResponse<VeldeTecItem2>> getVehicleOnVeldeTecReport(
            @Field("user_id") int userId,
            @Field("from_date_time") String fromDateTime, @Field("to_date_time") String toDateTime,
            @Field("company_id") String companyId,
            @Field("branch_id") String branchId, @Field("vehicle_model_id") String vehicleModelId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId);

    @POST("mobileservice?method=getRPMDetailSummaryReport")
    Object getRpmDetailSummaryReport(
            @Body o_2 jsonObject,
            Continuation<? super ApiResponse<ArrayList<RPMDetailSummaryItem>>> continuation);

    /**
     * The value passed as vehicleModelId is sent under the key adas_event_id. The key, not the
     * parameter name, is what reaches the server.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    e_2<ApiResponse<ADASSummaryModel>> getAdasEventSummary(
            @Field("user_id") int userId, @Field("company_id") String companyId, @Field("branch_id") String branchId,
            @Field("driver_id") String driverId, @Field("adas_event_id") String vehicleModelId,
            @Field("from_date") String fromDateTime,
            @Field("to_date") String toDateTime, @Field("Action") String action,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId);

    /**
     * The response is decoded straight into the result type, with no ApiResponse wrapper, unlike
     * the other calls. imeino is a long, so numbers beyond the int range are sent in full as
     * decimal digits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    e_2<o_2> setStreamingStatus(
            @Field("vehicleid") int vehicleid, @Field("videotype") String videotype, @Field("channelid") String channelid,
            @Field("ip_device_media_service") String ip_device_media_service,
            @Field("device_type") String device_type, @Field("time") int time,
            @Field("imeino") long imeino);

    /**
     * from_date_time and to_date_time are longs, unlike the string dates in the report calls, and
     * are sent as decimal digits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    e_2<ApiResponse<TripWisePlaybackItem>> getReplay(
            @Field("user_id") int user_id, @Field("vehicle_id") int vehicle_id, @Field("project_id") int project_id,
            @Field("from_date_time") long from_date_time,
            @Field("to_date_time") long to_date_time, @Field("advance_tracking") String advance_tracking);

    /**
     * ai_port_id is a primitive int and is always sent, as 0 if the caller has no port selected.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    Object getAnalogDataDetailReport(
            @Field("user_id") int userId, @Field("vehicle_id") int vehicleId, @Field("from_date") String fromDate,
            @Field("to_date") String toDate, @Field("ai_port_id") int ai_port_id,
            @Field("Action") String action,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<AnalogDataDetailItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    Object getIgnitionDigitalPortDetailReport(
            @Field("user_id") int user_id, @Field("vehicle_id") int vehicle_id, @Field("from_date") String from_date,
            @Field("to_date") String to_date, @Field("Action") String Action,
            @Field("ScreenId") String ScreenId,
            @Field("ScreenType") String ScreenType, @Field("SubAction") String SubAction,
            @Field("EntityId") int EntityId,
            Continuation<? super ApiResponse<ArrayList<IgnitionDetailItem>>> continuation);

    /**
     * VehicleId and GeofenceId are primitive ints and are always present in the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    Object getGeofenceDetailSummary(
            @Field("UserId") int userId, @Field("VehicleId") int vehicleId,
            @Field("GeofenceId") int geoFenceId, @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate, @Field("Action") String action, @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType, @Field("SubAction") String subAction,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<GeofenceReportDetailItem>>> continuation);

    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    e_2<ApiResponse<TooltipBean>> getVehicleTooltipData(
            @Body o_2 jsonObject);

    /**
     * The value passed as vehicleModelId is sent under the key rating.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getValmeDorSummary")
    Object getValmeDorSummary(
            @Field("user_id") int userId, @Field("company_id") String companyId, @Field("branch_id") String branchId,
            @Field("driver_id") String driverId, @Field("rating") String vehicleModelId,
            @Field("from_date_time") String fromDateTime,
            @Field("to_date_time") String toDateTime, @Field("Action") String action,
            @Field("SubAction") String subAction, @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ValmeDorSummaryItem>> continuation);

    /**
     * Every field is a String, so any null argument removes that key from the form. An all-null
     * call still satisfies Retrofit, because the check is made on the declaration, not on the
     * values.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    i_2<ApiResponse<Object>> addPOIData(
            @Field("Mode") String mode,
            @Field("PoiId") String poiId,
            @Field("EntityId") String entityId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction);

    @POST("mobileservice?method=getPOIInRange")
    e_2<ApiResponse<ArrayList<FindNearByAddress>>> getPOIInRange(
            @Body o_2 jsonObject);

    @POST("mobileservice?method=setUserLanguages")
    Object setUserLanguages(
            @Body o_2 item,
            Continuation<? super ApiResponse<o_2>> continuation);

    @POST("mobileservice?method=addMiniReminder")
    Object addMiniReminder(
            @Body o_2 params,
            Continuation<? super ApiResponse<o_2>> continuation);

    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    e_2<ApiResponse<Object>> updateReadStatusOfAnnouncement(
            @Body o_2 jsonObject);

    // The service method name is passed as the "method" query parameter.
    @POST("mobileservice")
    Object callMobileService(
            @Query("method") String method,
            @Body o_2 item,
            Continuation<? super ApiResponse<o_2>> continuation);
}
