package welratec.trakzee.network;

import java.util.ArrayList;

import filter.FilterItem;
import jb.e_2;
import jb.i_2;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import z7.o_2;

import welratec.trakzee.models.AboutUsItem;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.AlertPOIBean;
import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.AlternatorVoltageSummaryModel;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.ChannelStatusXML;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.DeviceCommandModel;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.EngineTemperatureDetailModel;
import welratec.trakzee.models.ExpenseDetailItem;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.models.JobDetailBean;
import welratec.trakzee.models.KYCDetailItem;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem;
import welratec.trakzee.models.NotificationSoundBean;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.POIDataBean;
import welratec.trakzee.models.POIDetailItem;
import welratec.trakzee.models.POISummaryItem;
import welratec.trakzee.models.POITypeBean;
import welratec.trakzee.models.RPMStatusItem;
import welratec.trakzee.models.ReminderStatusItem;
import welratec.trakzee.models.SMSEmailDetailModel;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.models.ScheduleCommandEditData;
import welratec.trakzee.models.ShareLocationItem;
import welratec.trakzee.models.SignUpItem;
import welratec.trakzee.models.SystemLogReportItem;
import welratec.trakzee.models.TireEventsModel;
import welratec.trakzee.models.TravelAndStopSummaryItem;
import welratec.trakzee.models.TravelDetailWithGraphItem;
import welratec.trakzee.models.VehicleItems;
import welratec.trakzee.models.WidgetBean;

/**
 * Retrofit builds the implementation of this interface. Every endpoint posts to the same
 * "mobileservice" path, and the server picks the operation from the "method" query value. Only the
 * strings inside the annotations reach the server, so Java method and parameter names can be
 * renamed freely, but each "method=" value and each field key must match the server exactly,
 * including case. Relative paths resolve against the Retrofit base URL.
 */
public interface MobileServiceApi {
    /**
     * A trailing Continuation makes this a Kotlin suspend function as seen from Java, which is why
     * it returns Object. It must stay the last parameter with no annotation, because Retrofit
     * reads the response type from its "? super" bound. This endpoint uses snake_case keys
     * ("user_id", "vehicle_id", "from_date"), while others use "UserId" or "userId", so copying a
     * parameter list between methods must keep each endpoint's own spelling.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    Object getSmsEmailDetailReport(@Field("user_id") int user_id,
                                          @Field("vehicle_id") int imeiNo,
                                          @Field("from_date") String fromDate,
                                          @Field("to_date") String toDate,
                                          @Field("Action") String action,
                                          @Field("SubAction") String subAction,
                                          @Field("ScreenId") String ScreenId,
                                          @Field("ScreenType") String ScreenType,
                                          @Field("EntityId") int EntityId,
                                          Continuation<? super ApiResponse<ArrayList<SMSEmailDetailModel>>> continuation);
    /**
     * The passwords go in the form body, not the URL query. The reply payload is typed Object, so
     * the client relies on no fixed shape for it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=changePassword")
    Object changePassword(@Field("user_id") int user_id, @Field("user_name") String user_Name,
                          @Field("old_password") String oldPassword,
                          @Field("new_password") String newPassword,
                          @Field("EntityId") int EntityId,
                          @Field("Action") String action,
                          @Field("ScreenId") String ScreenId,
                          @Field("ScreenType") String ScreenType,
                          @Field("SubAction") String SubAction,
                          Continuation<? super ApiResponse<Object>> continuation);

    @POST("mobileservice?method=forgotPassword")
    e_2<ApiResponse<o_2>> forgotPassword(@Body o_2 params);

     /**
      * The keys here are PascalCase. VehicleId, PoiId and EntityId are primitive int, so they are
      * always sent, even when 0, and can never be left out.
      */
     @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    Object getTrakzeePOIDetailSummaryData(@Field("UserId") int user_id,
                                          @Field("FromDate") String fromDate,
                                          @Field("ToDate") String toDate,
                                          @Field("VehicleId") int vehicleId,
                                          @Field("PoiId") int poiId,
                                          @Field("Action") String action,
                                          @Field("ScreenId") String ScreenId,
                                          @Field("ScreenType") String ScreenType,
                                          @Field("SubAction") String SubAction,
                                          @Field("EntityId") int EntityId,
                                          Continuation<? super ApiResponse<ArrayList<POIDetailItem>>> continuation);

    /**
     * The widget calls below share one o_2 body parameter and differ in server method name and
     * reply type. getFaultyDeviceWidgetData decodes into ObjectModeBean; the rest decode into
     * WidgetBean.
     */
    @POST("mobileservice?method=getOverSpeedWidgetData")
    Object getOverSpeedWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    Object getFaultyDeviceWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    Object getDriverWithMoreAlertsWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    Object getVehicleWithMoreAlertsWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    Object getZoneOverSpeedWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getStayInZoneWidgetData")
    Object getStayInZoneWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    Object getFleetRenewalReminderWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    Object getModelWiseDeviceWidgetData(@Body o_2 requestParams,Continuation<? super ApiResponse<WidgetBean>> continuation);

    /**
     * This report takes its filters in the o_2 body, unlike the form-encoded reports around it.
     */
    @POST("mobileservice?method=getRPMStatusReport")
    Object getRPMStatusReport(@Body o_2 requestParams,
                              Continuation<? super ApiResponse<ArrayList<RPMStatusItem>>> continuation);

    /**
     * ObjectId is a String, so passing null drops the key from the form entirely. PortId and
     * EntityId are int and are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobileTemperatureDetailSummary")
    e_2<ApiResponse<ArrayList<MasterTemperatureDetailSummaryItem>>> getMobileTemperatureDetailSummary(@Field("UserId") int user_id,
                                                                                                        @Field("FromDate") String fromDate,
                                                                                                        @Field("ToDate") String toDate,
                                                                                                        @Field("ObjectId") String vehicleId,
                                                                                                        @Field("PortId") int PortId,
                                                                                                        @Field("Action") String Action,
                                                                                                        @Field("SubAction") String SubAction,
                                                                                                        @Field("ScreenId") String ScreenId,
                                                                                                        @Field("ScreenType") String ScreenType,
                                                                                                        @Field("EntityId") int EntityId);

    @GET
    e_2<ChannelStatusXML> getChannelStatusXML(@Url String url);

    /**
     * This sends an o_2 body and gets an o_2 payload back inside ApiResponse.
     */
    @POST("mobileservice?method=setParking")
    e_2<ApiResponse<o_2>> setParking(@Body o_2 params);

    /**
     * This is the only key spelled all lowercase ("activationkey"). The reply decodes as
     * LogoutResult with no ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getToConnectStatus")
    e_2<LogoutResult> getToConnectStatus(@Field("activationkey") String activationKey);

    /**
     * The keys here are lowerCamel ("userId", "vehicleId"), and vehicleId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    Object getSystemLogSummaryData(@Field("userId") int user_id,
                                   @Field("vehicleId") String vehicleId,
                                   @Field("Action") String action,
                                   @Field("SubAction") String subAction,
                                   @Field("ScreenId") String ScreenId,
                                   @Field("ScreenType") String ScreenType,
                                   @Field("EntityId") int EntityId,
                                   Continuation<? super ApiResponse<ArrayList<SystemLogReportItem>>> continuation);

    /**
     * PoiTypeId is an int and is always sent; VehicleId is a String and is left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    Object getTrakzeePOISummaryData(@Field("UserId") int user_id,
                                    @Field("FromDate") String fromDate,
                                    @Field("ToDate") String toDate,
                                    @Field("VehicleId") String vehicleId,
                                    @Field("PoiTypeId") int poiTypeId,
                                    @Field("Action") String action,
                                    @Field("SubAction") String subAction,
                                    @Field("ScreenId") String ScreenId,
                                    @Field("ScreenType") String ScreenType,
                                    @Field("EntityId") int EntityId,
                                    Continuation<? super ApiResponse<ArrayList<POISummaryItem>>> continuation);

    /**
     * Every field here is a String, including ids, coordinates and Tolerance, so the caller must
     * format the numbers. A null argument removes that key rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    i_2<ApiResponse<Object>> addPOIData(@Field("CompanyId") String CompanyId,
                                        @Field("PoiTypeId") String PoiTypeId,
                                        @Field("PlaceName") String PlaceName,
                                        @Field("Description") String Description,
                                        @Field("Latitude") String Latitude,
                                        @Field("Longitude") String Longitude,
                                        @Field("Tolerance") String Tolerance,
                                        @Field("Mode") String Mode,
                                        @Field("PoiId") String PoiId,
                                        @Field("Action") String action,
                                        @Field("EntityId") String EntityId,
                                        @Field("ScreenId") String ScreenId,
                                        @Field("ScreenType") String ScreenType,
                                        @Field("SubAction") String SubAction);

    /**
     * The filters travel in the o_2 body, and the reply is a list of DefaultItem.
     */
    @POST("mobileservice?method=getUserCompany")
    Object getUserCompany(@Body o_2 jsonParam,Continuation<? super ApiResponse<ArrayList<DefaultItem>>> continuation);

    /**
     * This is a non-suspend body call that returns a list of VehicleItems.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    e_2<ApiResponse<ArrayList<VehicleItems>>> getVehicleByMaintenance(@Body o_2 params);

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    e_2<ApiResponse<ArrayList<AlertTypeBean>>> getAlertFilterData(@Field("userId") int user_id);


    /**
     * UserLoginId is an int, but EntityId is a String here while most reports send it as an int.
     * Both reach the server as decimal text, but only the String can be null and so be omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    i_2<ApiResponse<Object>> getAddAlertData(@Field("Mode") String Mode,
                                             @Field("AlarmSpecificationId") String AlarmSpecificationId,
                                             @Field("UserLoginId") int UserLoginId,
                                             @Field("Action") String action,
                                             @Field("EntityId") String EntityId,
                                             @Field("ScreenId") String ScreenId,
                                             @Field("ScreenType") String ScreenType,
                                             @Field("SubAction") String SubAction);

    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    Object getIdleSummary(@Field("userId") int userId,
                          @Field("fromDate") String fromDate,
                          @Field("toDate") String toDate,
                          @Field("vehicleId") String vehicleId,
                          @Field("Action") String action,
                          @Field("SubAction") String SubAction,
                          @Field("ScreenId") String ScreenId,
                          @Field("ScreenType") String ScreenType,
                          @Field("EntityId") int EntityId,
                          Continuation<? super ApiResponse<ArrayList<IdleSummaryItem>>> continuation);

    /**
     * Note the space before "continuation": it is still the trailing suspend parameter.
     */
    @POST("mobileservice?method=getObjectVelraTroSummaryReport")
    Object getObjectVelraTroSummaryReport(@Body o_2 requestParams, Continuation<? super ApiResponse<ArrayList<TireEventsModel>>>continuation);

    /**
     * These are filter options for the POI summary. The only id sent is EntityId, as an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    e_2<ApiResponse<ArrayList<POITypeBean>>> getPoiSummaryFilterData(@Field("ScreenId") String ScreenId,
                                                                      @Field("Action") String Action,
                                                                      @Field("ScreenType") String ScreenType,
                                                                      @Field("SubAction") String SubAction,
                                                                      @Field("EntityId") int EntityId);

    /**
     * imei_no is a long because a 15-digit value such as 100000000000000 exceeds the int maximum
     * of 2,147,483,647. Narrowing it to int would overflow.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    e_2<ApiResponse<SignUpItem>> checkInventoryIMEIAvailability(@Field("imei_no") long imei_no,
                                                                 @Field("subreseller_id") String subreseller_id);

    /**
     * Both ids go as form fields; CompanyId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    e_2<ApiResponse<ArrayList<AlertPOIBean>>> getAlertPOIData(@Field("UserId") int userId,
                                                               @Field("CompanyId") String companyId);

    /**
     * This is the suspend counterpart in style to saveTooltipCustomization, but it targets a
     * different server method.
     */
    @POST("mobileservice?method=saveUserCustomization")
    Object saveUserCustomization(@Body o_2 params,Continuation<? super ApiResponse<o_2>> continuation);

    /**
     * getBranch and getBranch2 post to the same server method with the same keys and differ only
     * in calling style. A key change must be made in both.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    e_2<ApiResponse<ArrayList<BranchItem>>> getBranch(@Field("UserId") int userId,
                                                       @Field("CompanyId") String companyId);

    /**
     * Unlike getBranch, this takes an o_2 body and decodes into FilterItem rather than BranchItem.
     */
    @POST("mobileservice?method=getUserBranch")
    Object getUserBranch(@Body o_2 params,Continuation<? super ApiResponse<ArrayList<FilterItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    Object getBranch2(@Field("UserId") int userId,
                      @Field("CompanyId") String companyId,
                      Continuation<? super ApiResponse<ArrayList<BranchItem>>> continuation);

    /**
     * CompanyId and BranchId are Strings, so either can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    e_2<ApiResponse<ArrayList<VehicleItems>>> getVehicleData(@Field("UserId") int userId,
                                                                      @Field("CompanyId") String companyId,
                                                                      @Field("BranchId") String branchId);

    /**
     * This sends an o_2 body and returns a single AboutUsItem, not a list.
     */
    @POST("mobileservice?method=getAboutUsInfo")
    Object getAboutUsInfo(@Body o_2 params,Continuation<? super ApiResponse<AboutUsItem>> continuation);

    /**
     * device_type_id is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    e_2<ApiResponse<DeviceCommandModel>> getDeviceCommand(@Field("user_id") int user_id,
                                                            @Field("company_id") String companyId,
                                                            @Field("device_type_id") int deviceTypeId);


    /**
     * The reply payload is typed Object, so the caller relies only on the envelope.
     */
    @POST("mobileservice?method=setUserMapType")
    Object setUserMapType(@Body o_2 params, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * This sends an o_2 body and receives an o_2 payload.
     */
    @POST("mobileservice?method=updateScreenProject")
    Object updateScreenProject(@Body o_2 params, Continuation<? super ApiResponse<o_2>> continuation);

    /**
     * The result is a single ShareLocationItem even though the request covers multiple vehicles.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    Object sendLocationOfMultipleVehicle(@Body o_2 params, Continuation<? super ApiResponse<ShareLocationItem>> continuation);

    /**
     * This reply decodes as DashboardStatusBean, not the WidgetBean used by the other widget
     * calls.
     */
    @POST("mobileservice?method=getFleetStatusWidgetData")
    Object getFleetStatusWidgetData(@Body o_2 params,Continuation<? super ApiResponse<DashboardStatusBean>> continuation);

    /**
     * The reply is a single DriverItem, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    e_2<ApiResponse<DriverItem>> getDriverData(@Field("user_id") int user_id,
                                                @Field("company_id") String companyId,
                                                @Field("branch_id") String branchId);

    /**
     * StatusId and MaintenanceId are Strings, while EntityId is an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    e_2<ApiResponse<ArrayList<ReminderStatusItem>>> getReminderStatusReport(@Field("UserId") int user_id,
                                                                             @Field("StatusId") String statusId,
                                                                             @Field("MaintenanceId") String maintenanceId,
                                                                             @Field("FromDate") String fromDate,
                                                                             @Field("ToDate") String toDate,
                                                                             @Field("VehicleId") String vehicleId,
                                                                             @Field("Action") String action,
                                                                             @Field("SubAction") String subAction,
                                                                             @Field("ScreenId") String ScreenId,
                                                                             @Field("ScreenType") String ScreenType,
                                                                             @Field("EntityId") int entityId);

    /**
     * This report adds a "redirect_screen_id" key on top of the common Action, SubAction,
     * ScreenId, ScreenType and EntityId set.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    e_2<ApiResponse<EngineTemperatureDetailModel>> getEngineTemperatureDetailReport(@Field("user_id") int user_id,
                                                                                     @Field("from_date") String fromDate,
                                                                                     @Field("to_date") String toDate,
                                                                                     @Field("vehicle_id") String vehicleId,
                                                                                     @Field("redirect_screen_id") String redirectScreenId,
                                                                                     @Field("Action") String action,
                                                                                     @Field("SubAction") String subAction,
                                                                                     @Field("ScreenId") String ScreenId,
                                                                                     @Field("ScreenType") String ScreenType,
                                                                                     @Field("EntityId") int entityId);

    /**
     * The reply payload is untyped Object.
     */
    @POST("mobileservice?method=acknowledgeReminder")
    Object acknowledgeReminder(@Body o_2 params,Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The server method name "getData" is generic. Only the key "schedule_command_id" tells the
     * server which record is meant.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getData")
    e_2<ApiResponse<ScheduleCommandEditData>> getData(@Field("schedule_command_id") int imei);

    /**
     * This sends an o_2 body and returns a single JobDetailBean.
     */
    @POST("mobileservice?method=getJobTabData")
    Object getJobTabData(@Body o_2 params, Continuation<? super ApiResponse<JobDetailBean>> continuation);

    /**
     * This is a non-suspend body call; its reply payload is o_2.
     */
    @POST("mobileservice?method=saveTooltipCustomization")
    e_2<ApiResponse<o_2>> saveTooltipCustomization(@Body o_2 params);

    /**
     * The reply is a single ElockViolationBean.
     */
    @POST("mobileservice?method=getElockViolation")
    Object getElockViolation(@Body o_2 params,Continuation<? super ApiResponse<ElockViolationBean>> continuation);

    /**
     * This returns a list of AdasDmsObjectSummaryItem.
     */
    @POST("mobileservice?method=getSummaryDriverEvent")
    Object getSummaryDriverEvent(@Body o_2 params,Continuation<? super ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>> continuation);

    /**
     * This returns a single AdasDmsEventItem, not a list.
     */
    @POST("mobileservice?method=getDriverRatingADASEvents")
    Object getDriverRatingADASEvents(@Body o_2 params,Continuation<? super ApiResponse<AdasDmsEventItem>> continuation);

    /**
     * The single PoiId key is a String; passing null would send a form with no fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    e_2<ApiResponse<POIDataBean>> getPOIData(@Field("PoiId") String poiId);

    /**
     * The server name here is "getSmsMailSummaryReport", while the detail call uses
     * "getSmsEmailDetailReport". Each must stay as written.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    Object getSmsMailSummaryReport(@Field("user_id") int user_id,
                                   @Field("from_date") String fromDate,
                                   @Field("to_date") String toDate,
                                   @Field("vehicle_id") String vehicleId,
                                   @Field("Action") String action,
                                   @Field("SubAction") String subAction,
                                   @Field("ScreenId") String ScreenId,
                                   @Field("ScreenType") String ScreenType,
                                   @Field("EntityId") int entityId,
                                   Continuation<? super ApiResponse<ArrayList<SMSEmailSummayModel>>> continuation);

    /**
     * The filters go in the o_2 body, and the reply is a list of LockUnlockSummaryItem.
     */
    @POST("mobileservice?method=getElockUnlockSummary")
    Object getElockUnlockSummary(@Body o_2 params,Continuation<? super ApiResponse<ArrayList<LockUnlockSummaryItem>>> continuation);

    /**
     * The only key is "user_id", sent as an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    e_2<ApiResponse<ArrayList<NotificationSoundBean>>> getAlertSound(@Field("user_id") int user_id);

    /**
     * The keys are PascalCase except "Action", which matches the other reports.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    Object getTrakzeeGeofenceSummaryData(@Field("UserId") int UserId,
                                   @Field("FromDate") String FromDate,
                                   @Field("ToDate") String ToDate,
                                   @Field("VehicleId") String VehicleId,
                                   @Field("Action") String action,
                                   @Field("SubAction") String SubAction,
                                   @Field("ScreenId") String ScreenId,
                                   @Field("ScreenType") String ScreenType,
                                   @Field("EntityId") int EntityId,
                                   Continuation<? super ApiResponse<ArrayList<GeofenceSummaryReportItem>>> continuation);

    /**
     * The keys are lowerCamel; vehicleId is a String, so null omits it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    Object getTravelSummary(@Field("userId") int userId,
                          @Field("fromDate") String fromDate,
                          @Field("toDate") String toDate,
                          @Field("vehicleId") String vehicleId,
                          @Field("Action") String action,
                          @Field("SubAction") String SubAction,
                          @Field("ScreenId") String ScreenId,
                          @Field("ScreenType") String ScreenType,
                          @Field("EntityId") int EntityId,
                          Continuation<? super ApiResponse<ArrayList<TravelAndStopSummaryItem>>> continuation);

    /**
     * vehicleId is an int here but a String in getTravelSummary, so one cannot be passed straight
     * to the other. The reply is one TravelDetailWithGraphItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    Object getTravelDetailSummary(@Field("userId") int userId,
                                @Field("vehicleId") int vehicleId,
                                @Field("fromDate") String fromDate,
                                @Field("toDate") String toDate,
                                @Field("Action") String action,
                                @Field("ScreenId") String ScreenId,
                                @Field("ScreenType") String ScreenType,
                                @Field("SubAction") String SubAction,
                                @Field("EntityId") int EntityId,
                                Continuation<? super ApiResponse<TravelDetailWithGraphItem>> continuation);

    /**
     * "UserId" is PascalCase while "fromDate", "toDate" and "vehicleId" are lowerCamel on the same
     * endpoint, so keep each spelling as it is.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortSummary")
    Object getDigitalPortSummary(@Field("UserId") int UserId,
                                                @Field("fromDate") String fromDate,
                                                @Field("toDate") String toDate,
                                                @Field("vehicleId") String vehicleId,
                                                @Field("Action") String Action,
                                                @Field("SubAction") String SubAction,
                                                @Field("ScreenId") String ScreenId,
                                                @Field("ScreenType") String ScreenType,
                                                @Field("EntityId") int EntityId,
                                                Continuation<? super ApiResponse<ArrayList<DigitalPortSummaryItem>>> continuation);

    /**
     * This adds a "call_from" key to the common set, and the reply decodes into
     * AlternatorVoltageSummaryModel items.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineBrareRiaReport")
    e_2<ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>> getEngineBrareRiaReport(@Field("user_id") int userId,
                                                                                               @Field("from_date") String fromDate,
                                                                                               @Field("to_date") String toDate,
                                                                                               @Field("vehicle_id") String vehicleId,
                                                                                               @Field("Action") String action,
                                                                                               @Field("SubAction") String SubAction,
                                                                                               @Field("call_from") String call_from,
                                                                                               @Field("ScreenId") String ScreenId,
                                                                                               @Field("ScreenType") String ScreenType,
                                                                                               @Field("EntityId") int EntityId);

    /**
     * This sends an o_2 body and returns a single ExpenseDetailItem.
     */
    @POST("mobileservice?method=getNewExpenseDetailReport")
    Object getNewExpenseDetailReport(@Body o_2 params,Continuation<? super ApiResponse<ExpenseDetailItem>> continuation);

    /**
     * All three ids are int, so they are always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    e_2<ApiResponse<KYCDetailItem>> getVehicleKycData(@Field("user_id") int user_id,
                                                        @Field("ProjectId") int ProjectId,
                                                        @Field("vehicle_id") int vehicleId);
}
