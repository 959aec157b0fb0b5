/*
 * Holds the login reply: user identity, payment and tariff details, display and support settings,
 * screen and report options, projects, and MQTT connection info. Gson fills each field from its
 * @SerializedName key, and the accessors only read and write fields, with no checks or conversion.
 * Absent keys leave defaults: null for strings, lists and objects, 0 for ints and false for flags,
 * so an omitted flag reads as switched off. Since Gson skips unknown keys by default, a key string
 * that no longer matches the reply leaves its field at the default without any error.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class LoginBean implements Serializable {

    /**
     * 0 when absent, which cannot be told apart from a user id of 0.
     */
    @SerializedName("userid")
    private int userid;

    @SerializedName("username")
    private String username;

    /**
     * Stored as received; nothing here checks that it is well formed.
     */
    @SerializedName("privacypolicyurl")
    private String privacypolicyurl;

    @SerializedName("portinfo")
    private String portinfo;

    @SerializedName("default_report_view")
    private int defaultReportView;

    @SerializedName("report_view_option")
    private boolean reportViewOption;

    /**
     * payment_type is an int while payment_mode is a string. A value that Gson cannot convert to a
     * field's declared type fails the whole parse, not just that field.
     */
    @SerializedName("payment_type")
    private int paymentType;

    @SerializedName("payment_mode")
    private String paymentMode;

    /**
     * Kept as a string, unlike the int tariff_plan_id, so comparisons with it are textual.
     */
    @SerializedName("gateway_category_id")
    private String gatewayCategoryId;

    @SerializedName("recharge_for")
    private String rechargeFor;

    @SerializedName("tariff_plan_id")
    private int tariffPlanId;

    /**
     * The unit text is stored as sent and is not combined with any amount here.
     */
    @SerializedName("currency_unit")
    private String currencyUnit;

    /**
     * Like every flag here, false when the key is missing, so a reply that omits it counts as not
     * expired.
     */
    @SerializedName("is_payment_expire")
    private boolean isPaymentExpire;

    @SerializedName("is_smooth")
    private boolean isSmooth;

    @SerializedName("is_help_video")
    private boolean isHelpVideo;

    /**
     * Unlike the other flags, this field has no "is" prefix; only the key show_today_path matters
     * to Gson.
     */
    @SerializedName("show_today_path")
    private boolean showTodayPath;

    @SerializedName("is_show_change_password")
    private boolean isShowChangePassword;

    /**
     * No range is enforced, so zero or a negative count is stored as given.
     */
    @SerializedName("data_storage_days")
    private int dataStorageDays;

    /**
     * Time zone and format are raw strings. No zone lookup or pattern check happens here, so bad
     * values surface only where they are used.
     */
    @SerializedName("time_zone")
    private String timeZone;

    @SerializedName("timeformat")
    private String timeformat;

    @SerializedName("user_level")
    private int userLevel;

    /**
     * This flag is separate from the support name, email, mobile and WhatsApp strings and the int
     * logo below, and nothing ties it to whether they are filled.
     */
    @SerializedName("show_support_detail")
    private boolean showSupportDetail;

    @SerializedName("support_name")
    private String supportName;

    @SerializedName("support_email")
    private String supportEmail;

    @SerializedName("support_mobile")
    private String supportMobile;

    @SerializedName("support_whatsapp_number")
    private String supportWhatsAppNumber;

    @SerializedName("support_logo")
    private int supportLogo;

    @SerializedName("enable_security_pin")
    private boolean enableSecurityPin;

    /**
     * These lists have no initial value, unlike JobData's checkpoint list. So screeninfo,
     * scheduleScreenList, screenRights, reportViewMode and projects are null when absent and must
     * be null-checked.
     */
    @SerializedName("screeninfo")
    private ArrayList<String> screeninfo;

    @SerializedName("schedule_screen_list")
    private ArrayList<String> scheduleScreenList;

    @SerializedName("is_kyc_enable")
    private boolean isKycEnable;

    @SerializedName("screen_rights")
    private ArrayList<ScreenRightsItem> screenRights;

    /**
     * serverIp and portinfo are plain strings; no address or port format is checked.
     */
    @SerializedName("server_ip")
    private String serverIp;

    /**
     * Each element is built by Gson from the field mappings of app.viewmode.ReportViewMode.
     */
    @SerializedName("report_view_mode")
    private ArrayList<app.viewmode.ReportViewMode> reportViewMode;

    /**
     * Kept as an unparsed JsonElement, so any JSON shape is accepted. Readers must test whether it
     * is an object, array or primitive before use, and it is null when the key is missing.
     */
    @SerializedName("userrights")
    private com.google.gson.JsonElement userrights;

    /**
     * Same raw handling as userrights.
     */
    @SerializedName("maps")
    private com.google.gson.JsonElement maps;

    @SerializedName("projects")
    private ArrayList<ProjectsItem> projects;

    /**
     * Stored apart from projects and not checked against it, so it may match no entry of that
     * list.
     */
    @SerializedName("selected_project")
    private int selectedProject;

    @SerializedName("selected_screen")
    private int selectedScreen;

    /**
     * This flag and mqttInfo are independent: either can be present without the other, so both
     * should be checked before mqttInfo is used.
     */
    @SerializedName("is_mqtt_info_enable")
    private boolean isMqttInfoEnable;

    /**
     * Null when mqtt_info is missing; an empty object still yields an MqttInfo whose fields keep
     * their defaults.
     */
    @SerializedName("mqtt_info")
    private MqttInfo mqttInfo;

    public final int getUserid() {
        return this.userid;
    }

    public final void setUserid(int userid) {
        this.userid = userid;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPrivacypolicyurl() {
        return this.privacypolicyurl;
    }

    public final void setPrivacypolicyurl(String privacypolicyurl) {
        this.privacypolicyurl = privacypolicyurl;
    }

    public final String getPortinfo() {
        return this.portinfo;
    }

    public final void setPortinfo(String portinfo) {
        this.portinfo = portinfo;
    }

    public final int getDefaultReportView() {
        return this.defaultReportView;
    }

    public final void setDefaultReportView(int defaultReportView) {
        this.defaultReportView = defaultReportView;
    }

    public final boolean getReportViewOption() {
        return this.reportViewOption;
    }

    public final void setReportViewOption(boolean reportViewOption) {
        this.reportViewOption = reportViewOption;
    }

    public final int getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final String getGatewayCategoryId() {
        return this.gatewayCategoryId;
    }

    public final void setGatewayCategoryId(String gatewayCategoryId) {
        this.gatewayCategoryId = gatewayCategoryId;
    }

    public final String getRechargeFor() {
        return this.rechargeFor;
    }

    public final void setRechargeFor(String rechargeFor) {
        this.rechargeFor = rechargeFor;
    }

    public final int getTariffPlanId() {
        return this.tariffPlanId;
    }

    public final void setTariffPlanId(int tariffPlanId) {
        this.tariffPlanId = tariffPlanId;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    /**
     * These accessors drop the field's "is" prefix; Gson works on fields, so renaming accessors
     * does not affect parsing.
     */
    public final boolean isPaymentExpire() {
        return this.isPaymentExpire;
    }

    public final void setPaymentExpire(boolean isPaymentExpire) {
        this.isPaymentExpire = isPaymentExpire;
    }

    public final boolean isSmooth() {
        return this.isSmooth;
    }

    public final void setSmooth(boolean isSmooth) {
        this.isSmooth = isSmooth;
    }

    public final boolean isHelpVideo() {
        return this.isHelpVideo;
    }

    public final void setHelpVideo(boolean isHelpVideo) {
        this.isHelpVideo = isHelpVideo;
    }

    public final boolean isShowTodayPath() {
        return this.showTodayPath;
    }

    public final void setShowTodayPath(boolean showTodayPath) {
        this.showTodayPath = showTodayPath;
    }

    public final boolean isShowChangePassword() {
        return this.isShowChangePassword;
    }

    public final void setShowChangePassword(boolean isShowChangePassword) {
        this.isShowChangePassword = isShowChangePassword;
    }

    public final int getDataStorageDays() {
        return this.dataStorageDays;
    }

    public final void setDataStorageDays(int dataStorageDays) {
        this.dataStorageDays = dataStorageDays;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public final String getTimeformat() {
        return this.timeformat;
    }

    public final void setTimeformat(String timeformat) {
        this.timeformat = timeformat;
    }

    public final int getUserLevel() {
        return this.userLevel;
    }

    public final void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public final boolean isShowSupportDetail() {
        return this.showSupportDetail;
    }

    public final void setShowSupportDetail(boolean showSupportDetail) {
        this.showSupportDetail = showSupportDetail;
    }

    public final String getSupportName() {
        return this.supportName;
    }

    public final void setSupportName(String supportName) {
        this.supportName = supportName;
    }

    public final String getSupportEmail() {
        return this.supportEmail;
    }

    public final void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public final String getSupportMobile() {
        return this.supportMobile;
    }

    public final void setSupportMobile(String supportMobile) {
        this.supportMobile = supportMobile;
    }

    public final String getSupportWhatsAppNumber() {
        return this.supportWhatsAppNumber;
    }

    public final void setSupportWhatsAppNumber(String supportWhatsAppNumber) {
        this.supportWhatsAppNumber = supportWhatsAppNumber;
    }

    public final int getSupportLogo() {
        return this.supportLogo;
    }

    public final void setSupportLogo(int supportLogo) {
        this.supportLogo = supportLogo;
    }

    public final boolean isEnableSecurityPin() {
        return this.enableSecurityPin;
    }

    public final void setEnableSecurityPin(boolean enableSecurityPin) {
        this.enableSecurityPin = enableSecurityPin;
    }

    /**
     * Returns the list itself rather than a copy, so a caller's edits change this bean's state.
     */
    public final ArrayList<String> getScreeninfo() {
        return this.screeninfo;
    }

    public final void setScreeninfo(ArrayList<String> screeninfo) {
        this.screeninfo = screeninfo;
    }

    public final ArrayList<String> getScheduleScreenList() {
        return this.scheduleScreenList;
    }

    public final void setScheduleScreenList(ArrayList<String> scheduleScreenList) {
        this.scheduleScreenList = scheduleScreenList;
    }

    public final boolean isKycEnable() {
        return this.isKycEnable;
    }

    public final void setKycEnable(boolean isKycEnable) {
        this.isKycEnable = isKycEnable;
    }

    public final ArrayList<ScreenRightsItem> getScreenRights() {
        return this.screenRights;
    }

    public final void setScreenRights(ArrayList<ScreenRightsItem> screenRights) {
        this.screenRights = screenRights;
    }

    public final String getServerIp() {
        return this.serverIp;
    }

    public final void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public final ArrayList<app.viewmode.ReportViewMode> getReportViewMode() {
        return this.reportViewMode;
    }

    public final void setReportViewMode(ArrayList<app.viewmode.ReportViewMode> reportViewMode) {
        this.reportViewMode = reportViewMode;
    }

    /**
     * Returns the stored JsonElement itself, so adding to it, as with a JsonObject, changes this
     * bean.
     */
    public final com.google.gson.JsonElement getUserrights() {
        return this.userrights;
    }

    public final void setUserrights(com.google.gson.JsonElement userrights) {
        this.userrights = userrights;
    }

    public final com.google.gson.JsonElement getMaps() {
        return this.maps;
    }

    public final void setMaps(com.google.gson.JsonElement maps) {
        this.maps = maps;
    }

    public final ArrayList<ProjectsItem> getProjects() {
        return this.projects;
    }

    public final void setProjects(ArrayList<ProjectsItem> projects) {
        this.projects = projects;
    }

    public final int getSelectedProject() {
        return this.selectedProject;
    }

    public final void setSelectedProject(int selectedProject) {
        this.selectedProject = selectedProject;
    }

    public final int getSelectedScreen() {
        return this.selectedScreen;
    }

    public final void setSelectedScreen(int selectedScreen) {
        this.selectedScreen = selectedScreen;
    }

    public final boolean isMqttInfoEnable() {
        return this.isMqttInfoEnable;
    }

    public final void setMqttInfoEnable(boolean isMqttInfoEnable) {
        this.isMqttInfoEnable = isMqttInfoEnable;
    }

    public final MqttInfo getMqttInfo() {
        return this.mqttInfo;
    }

    public final void setMqttInfo(MqttInfo mqttInfo) {
        this.mqttInfo = mqttInfo;
    }

    /**
     * Reads the same field as isShowSupportDetail, so the two always agree; the two getters below
     * are paired the same way.
     */
    public final boolean getShowSupportDetail() {
        return this.showSupportDetail;
    }
    /**
     * Same field as isShowTodayPath.
     */
    public final boolean getShowTodayPath() {
        return this.showTodayPath;
    }
    /**
     * Same field as isEnableSecurityPin.
     */
    public final boolean getEnableSecurityPin() {
        return this.enableSecurityPin;
    }
}
