package welratec.trakzee.network;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import jb.e_2;
import jb.i_2;
import kotlin.coroutines.Continuation;
import mf.b_2;
import pk.FilterItem;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.ActiveElockStatusBean;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AddAlertSaveBean;
import welratec.trakzee.models.AddAlertTypeBean;
import welratec.trakzee.models.AddAnnouncementItemNew;
import welratec.trakzee.models.AddEditObjectItem;
import welratec.trakzee.models.AddObjectOverview;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.AlertDetailCardItem;
import welratec.trakzee.models.AnnouncementItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.DebitDetailItem;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.DistanceClassificationBean;
import welratec.trakzee.models.ValmeDorDetailItem;
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail;
import welratec.trakzee.models.FindNearByVehicle;
import welratec.trakzee.models.FuelAbnormalDetailsItem;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.models.FuelSensorDropDownItem;
import welratec.trakzee.models.FuelStatusItem;
import welratec.trakzee.models.GeofenceCategoryModel;
import welratec.trakzee.models.HealthIssueItem;
import welratec.trakzee.models.HistoryBean;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.KYCProofCategoryItem;
import welratec.trakzee.models.MaintenanceModeItem;
import welratec.trakzee.models.MasterTemperatureDetailItem;
import welratec.trakzee.models.PathDataModel;
import welratec.trakzee.models.PaymentVehicleItem;
import welratec.trakzee.models.PoiFindNearByItem;
import welratec.trakzee.models.RFIDDataItem;
import welratec.trakzee.models.BelroTecItem;
import welratec.trakzee.models.RegistrationItem;
import welratec.trakzee.models.ReminderStatusReportItem;
import welratec.trakzee.models.StatusCommandBean;
import welratec.trakzee.models.VelraTroSummaryItem;
import welratec.trakzee.models.TollDistanceDetailItem;
import welratec.trakzee.models.TollDistanceItem;
import welratec.trakzee.models.TollTaxWidgetBean;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.TripListItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;

public interface MobileServiceApi {
    /**
     * Posts the same method with the same single field as getAdminList, so the two build identical
     * requests.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    Object getAdmin(@Field("UserId") int userId,
            Continuation<? super ApiResponse<ArrayList<AdminItem>>> continuation);

    @POST("mobileservice?method=getPaymentVehicle")
    Object getPaymentVehicles(@Body JsonObject id,
            Continuation<? super ApiResponse<PaymentVehicleItem>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    Object getTripDetail(
        @Field("UserId") int userId,
        @Field("vehicle_id") int vehicleId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("Action") String action,
        @Field("ScreenId") String screenID,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<TripListItem>>> continuation
    );

    @POST("mobileservice?method=getDocumentType")
    Object getDocumentTypes(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<DefaultItem>>> continuation);

    @POST("mobileservice?method=getUserCompany")
    Object getUserCompanies(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<FilterItem>>> continuation);

    @POST("mobileservice?method=getAnnouncementData")
    Object getAnnouncementData(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<AnnouncementItem>>> continuation);

    @POST("mobileservice?method=getElockActiveStatus")
    Object getElockActiveStatus(@Body JsonObject id,
            Continuation<? super ApiResponse<ActiveElockStatusBean>> continuation);

    @GET
    e_2<JsonObject> fetchByUrl(@Url String fullUrl);

    @POST("mobileservice?method=addMiniReminder")
    Object addMiniReminder2(@Body JsonObject params,
            Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * CompanyId is a String and is omitted when null, while ProjectId and UserId are ints and are
     * always sent as decimal text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    e_2<ApiResponse<ArrayList<AddAlertTypeBean>>> getAlertTypes(
        @Field("UserId") int userId,
        @Field("CompanyId") String companyId,
        @Field("ProjectId") int projectId
    );

    /**
     * As with getTollTaxInformation, the name userId covers the entire JSON body, not a single id.
     */
    @POST("mobileservice?method=getUserDashboardWidgetRights")
    Object getUserDashboardWidgetRights(@Body JsonObject userId,
            Continuation<? super ApiResponse<WidgetRightsItem>> continuation);

    /**
     * The wire key is "For", taken from the annotation. The parameter name lockType never reaches
     * the server: renaming parameters changes nothing on the wire, but renaming an annotation
     * string does.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    i_2<ApiResponse<ArrayList<HistoryBean>>> getImmobilizeAndSecurityHistory(
        @Field("UserId") int userId,
        @Field("VehicleId") int VehicleId,
        @Field("For") String lockType
    );

    @POST("mobileservice?method=getDetailVehicleEvent")
    Object getDetailVehicleEvent(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<AdasDmsObjectDetailItem>>> continuation);

    /**
     * The vehicle key is "vehicleId" here, while getTripDetail sends "vehicle_id" for the same
     * kind of value. Copying fields between methods needs the target's spelling.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    Object getIdleDetailSummary(
        @Field("UserId") int userId,
        @Field("vehicleId") int vehicleId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("Action") String action,
        @Field("ScreenId") String screenID,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId,
        Continuation<? super ApiResponse<ArrayList<IdleDetailItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    e_2<ApiResponse<ArrayList<CompanyDataItem>>> getCompanyRights(@Field("UserId") int UserId);

    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    Object getMobiGpsImeiNo(@Field("UserId") int userId,
            Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * company_id, branch_id and EntityId are Strings, so a null value drops that field from the
     * form entirely instead of sending it empty. TireBrand is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVelraTroSummary")
    Object getVelraTroSummary(
        @Field("company_id") String companyId,
        @Field("branch_id") String branchId,
        @Field("TireBrand") int tireBrand,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("EntityId") String EntityId,
        Continuation<? super ApiResponse<ArrayList<VelraTroSummaryItem>>> continuation
    );

    /**
     * Keys here are snake case (user_id, vehicle_id, from_date, to_date), unlike the camel-case
     * date keys of getTripDetail. Each method keeps its own server's spelling.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    e_2<ApiResponse<PathDataModel>> getPathData(
        @Field("user_id") int user_id,
        @Field("vehicle_id") int vehicleId,
        @Field("from_date") String fromDate,
        @Field("to_date") String toDate
    );

    @POST("mobileservice?method=getTollTravelDistanceSummary")
    Object getTollTravelDistanceSummary(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<TollDistanceItem>>> continuation);

    @POST("mobileservice?method=getFuelAbnormalSummary")
    Object getFuelAbnormalSummary(@Body JsonObject params,
            Continuation<? super ApiResponse<ArrayList<FuelAbnormalSummaryItem>>> continuation);

    @POST("mobileservice?method=sendElockCommand")
    Object sendElockCommand(@Body JsonObject params,
            Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * This endpoint expects the lower-camel key "userId" where most others use "UserId", and the
     * key must match exactly. isDateWise goes out as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeAlertDataSecondLevel")
    Object getTrakzeeAlertDataSecondLevel(
        @Field("userId") int userId,
        @Field("fromDate") String fromDate,
        @Field("toDate") String toDate,
        @Field("vehicleId") int vehicleId,
        @Field("alert_id") int alertId,
        @Field("is_date_wise") boolean isDateWise,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("EntityId") int EntityId,
        Continuation<? super ApiResponse<ArrayList<AlertDetailCardItem>>> continuation
    );

    /**
     * AlarmSpecificationId is sent as text, and a null value omits it from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    e_2<ApiResponse<AddAlertSaveBean>> getEditAlertData(
        @Field("UserId") int userId,
        @Field("AlarmSpecificationId") String alarmSpecificationId
    );

    /**
     * ObjectId is a String and may be omitted when null, while PortId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobileTemperatureDetail")
    e_2<ApiResponse<ArrayList<MasterTemperatureDetailItem>>> getMobileTemperatureDetail(
        @Field("UserId") int userId,
        @Field("FromDate") String fromDate,
        @Field("ToDate") String toDate,
        @Field("ObjectId") String objectId,
        @Field("PortId") int portId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    Object getObjectDetail(
        @Field("UserId") int userId,
        @Field("VehicleId") int VehicleId,
        Continuation<? super ApiResponse<AddEditObjectItem>> continuation
    );

    @POST("mobileservice?method=getFuelWidgetData")
    Object getFuelWidgetData(@Body JsonObject id,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    /**
     * Not a suspend function: the request goes through the e_2 return type, so callers handle it
     * differently from the Continuation-based methods.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    e_2<ApiResponse<ArrayList<MaintenanceModeItem>>> getMaintenanceMode(@Body JsonObject id);

    /**
     * The payload is typed Object, so callers receive whatever shape the converter produced and
     * must check it at runtime. Every String field here is omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    i_2<ApiResponse<Object>> getDuplicateVehicleAlertType(
        @Field("UserId") int userId,
        @Field("CompanyId") String companyId,
        @Field("VehicleId") String vehicleId,
        @Field("AlarmCategoryId") String AlarmCategoryId,
        @Field("Mode") String mode,
        @Field("AlarmSpecificationId") String alarmSpecificationId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getBelroTecReport")
    Object getBelroTecReport(
        @Field("UserId") int userId,
        @Field("FromDate") String fromDate,
        @Field("ToDate") String toDate,
        @Field("company_id") String companyId,
        @Field("branch_id") String branchId,
        @Field("BelroTecConsiderFor") String BelroTecConsiderFor,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("EntityId") int EntityId,
        Continuation<? super ApiResponse<ArrayList<BelroTecItem>>> continuation
    );

    @POST("mobileservice?method=getAnnouncementDropdownData")
    Object getAnnouncementDropdownData(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<AddAnnouncementItemNew>>> continuation);

    @POST("mobileservice?method=getTrackingWidgets")
    Object getTrackingWidgets(@Body JsonObject id,
            Continuation<? super ApiResponse<TooltipBean>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    e_2<ApiResponse<ArrayList<DebitDetailItem>>> getDebitDetailReport(
        @Field("UserId") int userId,
        @Field("FromDate") String fromDate,
        @Field("ToDate") String toDate,
        @Field("Action") String action,
        @Field("ScreenId") String screenID,
        @Field("ScreenType") String screenType,
        @Field("SubAction") String subAction,
        @Field("EntityId") int entityId
    );

    /**
     * The parameter is named userId but holds the whole JSON body, and any key the server needs
     * must be placed inside it.
     */
    @POST("mobileservice?method=getTollTaxInformation")
    Object getTollTaxInformation(@Body JsonObject userId,
            Continuation<? super ApiResponse<TollTaxWidgetBean>> continuation);

    @POST("mobileservice?method=getFillDrain")
    Object getFillDrain(@Body JsonObject param,
            Continuation<? super ApiResponse<ArrayList<FuelFillDrainSummaryItem>>> continuation);

    @POST("mobileservice?method=getTollTravelDistanceDetail")
    Object getTollTravelDistanceDetail(@Body JsonObject id,
            Continuation<? super ApiResponse<ArrayList<TollDistanceDetailItem>>> continuation);

    /**
     * VehicleId is a String here, while several other reports take an int vehicle id. The server
     * receives text in both cases, but a null String removes the field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    e_2<ApiResponse<ArrayList<FuelStatusItem>>> getFuelStatusReport(
        @Field("UserId") int userId,
        @Field("FromDate") String fromDate,
        @Field("ToDate") String toDate,
        @Field("VehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String screenId,
        @Field("ScreenType") String screenType,
        @Field("EntityId") int entityId
    );

    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    Object getDistanceClassificationWidgetData(@Body JsonObject params,
            Continuation<? super ApiResponse<DistanceClassificationBean>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getProofCategoryDropdownData")
    e_2<ApiResponse<KYCProofCategoryItem>> getProofCategoryDropdownData(
        @Field("user_id") int userId
    );

    /**
     * reseller_id and SubResellerId mix naming styles, and each is sent exactly as written. Either
     * one is left out of the form when its value is null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    Object getCompany(
        @Field("userId") int userId,
        @Field("reseller_id") String reseller_id,
        @Field("SubResellerId") String subResellerId,
        Continuation<? super ApiResponse<ArrayList<CompanyDataItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    i_2<ApiResponse<StatusCommandBean>> getCommandStatus(
        @Field("UserId") int userId,
        @Field("VehicleId") int vehicleId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getRfidDataReport")
    Object getRfidDataReport(
        @Field("UserId") int userId,
        @Field("FromDate") String fromDate,
        @Field("ToDate") String toDate,
        @Field("VehicleId") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("EntityId") int EntityId,
        Continuation<? super ApiResponse<ArrayList<RFIDDataItem>>> continuation
    );

    /**
     * Like getMaintenanceMode, this returns e_2 instead of suspending. The body keys are whatever
     * the caller put in the JsonObject.
     */
    @POST("mobileservice?method=getPOICategory")
    e_2<ApiResponse<ArrayList<PoiFindNearByItem>>> getPoiCategory(@Body JsonObject id);

    @POST("mobileservice?method=reminderReport")
    Object getReminderReport(@Body JsonObject params,
            Continuation<? super ApiResponse<ArrayList<ReminderStatusReportItem>>> continuation);

    @POST("mobileservice?method=validateExpression")
    Object validateExpression(@Body JsonObject params,
            Continuation<? super ApiResponse<JsonObject>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getObjectOverview")
    e_2<ApiResponse<ArrayList<AddObjectOverview>>> getObjectOverview(
        @Field("UserId") int userId,
        @Field("CompanyId") String companyId,
        @Field("branch_id") String branchId,
        @Field("DeviceTypeId") String DeviceTypeId,
        @Field("Action") String Action,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("SubAction") String SubAction,
        @Field("EntityId") String EntityId
    );

    @POST("mobileservice?method=getFindNearByData")
    e_2<ApiResponse<ArrayList<FindNearByVehicle>>> getFindNearByData(@Body JsonObject id);

    @POST("mobileservice?method=addEditMaintenance")
    e_2<ApiResponse<JsonObject>> addEditMaintenance(@Body JsonObject params);

    @POST("mobileservice?method=getUserCustomization")
    Object getUserCustomization(@Body JsonObject params,
            Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * imei_no and sim_card are long because such identifiers run past the int maximum of
     * 2,147,483,647. A 15-digit IMEI would overflow an int. Each is sent as the decimal text of
     * the long, so a leading zero is never carried. The int fields here are always sent, so 0
     * still goes out as "0".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    Object addInventoryCompanyObject(
        @Field("user_id") int userId,
        @Field("imei_no") long imeiNo,
        @Field("admin_entity_id") int adminEntityId,
        @Field("reseller_entity_id") int resellerEntityId,
        @Field("object_name") String objectName,
        @Field("name") String name,
        @Field("user_name") String userName,
        @Field("password") String password,
        @Field("mobile") String mobile,
        @Field("country") int country,
        @Field("state") int state,
        @Field("zone_name") String zoneName,
        @Field("sim_card") long simCard,
        @Field("gps_device_model_id") int gpsDeviceModelId,
        Continuation<? super ApiResponse<RegistrationItem>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    b_2<LogoutResult> getPlayBackDataFlion(
        @Field("UserId") int userId,
        @Field("vehicleId") int vehicleId,
        @Field("fromDate") String date,
        @Field("toDate") String endDate
    );

    @POST("mobileservice?method=addAlertComment")
    Object addAlertComment(@Body JsonObject params,
            Continuation<? super ApiResponse<JsonObject>> continuation);

    @POST("mobileservice?method=getObjectTypeWidgetData")
    Object getObjectTypeWidgetData(@Body JsonObject id,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    /**
     * Form fields travel URL-encoded in the request body, not in the query string, so password and
     * the other values do not appear in the request URL. A null String leaves its field out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    e_2<ApiResponse<Object>> sendSmsCommandToDevice(
        @Field("gps_device_model_id") String gpsDeviceModelId,
        @Field("admin_id") String adminId,
        @Field("reseller_id") String resellerId,
        @Field("company_id") String companyId,
        @Field("apn") String apn,
        @Field("username") String username,
        @Field("password") String password,
        @Field("sim_number") String simNumber
    );

    @POST("mobileservice?method=getSensorDetailData")
    Object getSensorDetailData(@Body JsonObject id,
            Continuation<? super ApiResponse<FuelSensorDropDownItem>> continuation);

    @POST("mobileservice?method=getObjectModeWidgetData")
    Object getObjectModeWidgetData(@Body JsonObject id,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceCategories")
    e_2<ApiResponse<ArrayList<GeofenceCategoryModel>>> getGeofenceCategories(
        @Field("user_id") int userId
    );

    /**
     * Keys mix snake case (user_id, from_date, vehicle_id) with the capitalised Action, SubAction,
     * ScreenId, ScreenType and EntityId pairs. Each must match the server character for character.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    Object getAcDigitalInputSummaryReport(
        @Field("user_id") int userId,
        @Field("from_date") String fromDate,
        @Field("to_date") String toDate,
        @Field("vehicle_id") String vehicleId,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("EntityId") int EntityId,
        Continuation<? super ApiResponse<ArrayList<AcSummaryItem>>> continuation
    );

    @POST("mobileservice?method=getEngineParameter")
    e_2<ApiResponse<HealthIssueItem>> getEngineParameter(@Body JsonObject id);

    @POST("mobileservice?method=getFuelAbnormalDetail")
    Object getFuelAbnormalDetail(@Body JsonObject param,
            Continuation<? super ApiResponse<ArrayList<FuelAbnormalDetailsItem>>> continuation);

    /**
     * Only pid identifies the record here, with no user field. The five trailing fields use the
     * same keys as the other report calls.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getValmeDorDetail")
    Object getValmeDorDetail(
        @Field("pid") String pid,
        @Field("Action") String action,
        @Field("SubAction") String subAction,
        @Field("ScreenId") String ScreenId,
        @Field("ScreenType") String ScreenType,
        @Field("EntityId") int EntityId,
        Continuation<? super ApiResponse<ValmeDorDetailItem>> continuation
    );

    /**
     * Builds the same request as getAdmin. Any change to the server's getAdmin operation affects
     * both.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    Object getAdminList(@Field("UserId") int UserId,
            Continuation<? super ApiResponse<ArrayList<AdminItem>>> continuation);

    /**
     * The element type is the nested ExpenseSubtypeSummaryDetailItem, not
     * ExpenseSubTypeSummaryDetail itself. Changing the outer class does not change what is decoded
     * here.
     */
    @POST("mobileservice?method=getExpenseSubTypeDetail")
    Object getExpenseSubTypeDetail(@Body JsonObject param,
            Continuation<? super ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>> continuation);

    @POST("mobileservice?method=saveUserDashboardDateFilter")
    Object saveUserDashboardDateFilter(@Body JsonObject id,
            Continuation<? super ApiResponse<JsonObject>> continuation);

}
