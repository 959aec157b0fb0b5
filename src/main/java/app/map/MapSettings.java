/*
 * Keeps the app's session, server and display settings in the private "spTrack" SharedPreferences
 * file, reached through one lazily created instance that Factory.from hands out. Getters read a
 * key with a default and turn a null result into that default, so string callers get non-null
 * text. Setters mostly write through one shared editor and apply() at once. saveServerConfig and
 * saveLogin write a batch in one apply. resetPreservingServer, resetServerSettings and
 * clearSession wipe the file and the ApplicationPrefs cache, and the first two write back chosen
 * keys. Lists go in as Gson JSON using the two token classes, and id lists go in as string sets.
 */
package app.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Set;

import kotlin.text.StringsKt;

import androidx.collection.ArraySet;

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.WidgetRightsItem;
import com.google.gson.Gson;

public final class MapSettings {

    /**
     * Shared factory: its from() keeps one instance in the static field below, so every caller of
     * getInstance gets the same object and the Context passed on the first call.
     */
    public static final Factory factory = new Factory();

    /** The shared settings, under the name the single-vehicle screen uses (SessionPrefs, AppConfig). */
    public static MapSettings getInstance(Context context) {
        return factory.from(context);
    }

    /**
     * Set once by Factory.from and not cleared in this class. It holds the first Context for as
     * long as the process runs, and getDeviceId, fetMapKey and getPortLabel read it.
     */
    private static MapSettings instance;
    /**
     * One editor reused by most setters. Each put is followed by apply(), so a setter also writes
     * any puts still pending on this editor.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;
    private final Context context;

    /**
     * Public, so code can also build instances outside the factory; every instance uses the same
     * "spTrack" file.
     */
    public MapSettings(Context mContext) {
        this.context = mContext;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("spTrack", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = prefs.edit();
        this.editor = editor;
        this.editor.apply();
    }

    /**
     * Sends the stored user id to analytics and sets username and level as default parameters on
     * later events. It reads them back from prefs, so it must run after saveLogin's apply, and
     * saveLogin calls it in that order.
     */
    private void logUserAnalytics() {
        FirebaseAnalytics.getInstance(VTSApplication.Companion.getInstance()).setUserId(String.valueOf(getUserId()));
        Bundle bundle = new Bundle();
        bundle.putString("username", getUserNameOrEmpty());
        bundle.putString("user_level", String.valueOf(getUserLevel()));
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).setDefaultEventParameters(bundle);
    }

    public final String getIpAddress() {
        String ipAddress = prefs.getString("IPADDRESS", "203.0.113.24");
        // Most getters below follow this shape: the getString default covers a missing key, and
        // the null check guarantees callers a non-null String.
        return ipAddress != null ? ipAddress : "203.0.113.24";
    }

    public final void setIp(String ip) {
        // Uses the same key as saveServerConfig's ipAddress, so whichever call runs last wins.
        editor.putString("IPADDRESS", ip).apply();
    }

    /**
     * The key "searchText" is separate from "searchQuery", which getSearchQuery and setSearchQuery
     * use, so the two values never overwrite each other.
     */
    public final void setSearchText(String text) {
        editor.putString("searchText", text).apply();
    }

    public final void setUserDateFormat(String value) {
        editor.putString("userDateFormate", value).apply();
    }

    public final String getUserDateFormat() {
        // Reads the same "userDateFormate" key that setUserDateFormat writes. If only one of the
        // two key strings changes, this returns "".
        String userDateFormat = prefs.getString("userDateFormate", "");
        return userDateFormat != null ? userDateFormat : "";
    }

    public final String getServerName() {
        String serverName = prefs.getString("SERVERNAME", "VTS24");
        return serverName != null ? serverName : "VTS24";
    }

    public final void setServerName(String server) {
        editor.putString("SERVERNAME", server).apply();
    }

    public final boolean isLoggedIn() {
        // Only saveLogin sets this to true. All three reset methods clear it, so it reads false
        // until the next login.
        return prefs.getBoolean("IsLoggedIn", false);
    }

    /**
     * Raw boolean read for keys without their own getter. The key is not checked against the ones
     * this class writes.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Four puts and then a single apply, so the server fields are written as one change.
     * resetPreservingServer calls this to restore them after its clear.
     */
    public final void saveServerConfig(String activationKey, String serverName, String ipAddress, String baseUrl) {
        editor.putString("activationKey", activationKey);
        editor.putString("SERVERNAME", serverName);
        editor.putString("IPADDRESS", ipAddress);
        editor.putString("baseUrl", baseUrl);
        editor.apply();
    }

    /**
     * Writes the whole login session in one apply and switches trafficLayer off at every login.
     * apply() updates the in-memory map at once, so the getUserNameOrEmpty call below already sees
     * the new name. For userId 42 and name "ops", Crashlytics gets "42:ops".
     */
    public final void saveLogin(int userId, String userName, String password, String timeZone, String serverTimeFormat,
                                int userLevel, boolean showSupportDetail, String supportName, String supportMail,
                                String supportCall, String supportWhatsApp, int supportLogo, boolean enableSecurityPin) {
        editor.putBoolean("IsLoggedIn", true);
        editor.putInt("userId", userId);
        editor.putString("userName", userName);
        editor.putString("Password", password);
        editor.putString("timeZone", timeZone);
        editor.putString("serverTimeFormate", serverTimeFormat);
        editor.putInt("userLevel", userLevel);
        editor.putBoolean("trafficLayer", false);
        editor.putBoolean("showSupportDetail", showSupportDetail);
        editor.putString("supportName", supportName);
        editor.putString("supportMail", supportMail);
        editor.putString("supportCall", supportCall);
        editor.putString("supportWhatsAppNumber", supportWhatsApp);
        editor.putInt("supportLogo", supportLogo);
        editor.putBoolean("enableSecurityPin", enableSecurityPin);
        editor.apply();
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId + ":" + getUserNameOrEmpty());
        logUserAnalytics();
    }

    /**
     * Reads the four server values before the clear, because afterwards these getters would only
     * return defaults. Because the values come through the getters, a key that was missing is
     * written back with its default: an absent SERVERNAME comes back stored as "VTS24". Login
     * state, userId and every other key are gone afterwards.
     */
    public final void resetPreservingServer() {
        String key = getActivationKey();
        String server = getServerName();
        String ip = getIpAddress();
        String baseUrl = getBaseUrl();

        ApplicationPrefs.Companion.getCache().clear();
        // clear() with apply() removes every key in the file, and the cached ApplicationPrefs
        // values were dropped just before.
        editor.clear().apply();

        saveServerConfig(key, server, ip, baseUrl);
    }

    /**
     * Keeps server, ip, activation key, imeiN0, userId and baseUrl across a full clear, and writes
     * mapTypePosition as 1, the same as its getter default. The raw reads use "" as the default,
     * so a key that was absent before is written back as an empty string. After that,
     * hasActivationKey is true and getServerName returns "" rather than "VTS24".
     */
    public final void resetServerSettings() {
        String server = prefs.getString("SERVERNAME", "");
        String ip = prefs.getString("IPADDRESS", "");
        String key = prefs.getString("activationKey", "");
        String imei = prefs.getString("imeiN0", "");
        // userId is kept while IsLoggedIn is cleared, so afterwards isLoggedIn reads false but
        // getUserId still returns the previous id.
        int userId = getUserId();
        String baseUrl = prefs.getString("baseUrl", "");

        // The clear is applied before the puts below, so the restored keys are written into the
        // emptied file.
        editor.clear().apply();
        ApplicationPrefs.Companion.getCache().clear();

        editor.putString("SERVERNAME", server);
        editor.putString("IPADDRESS", ip);
        editor.putInt("userId", userId);
        editor.putString("activationKey", key);
        editor.putString("imeiN0", imei);
        editor.putString("baseUrl", baseUrl);
        editor.putInt("mapTypePosition", 1);
        editor.apply();
    }

    /**
     * Unlike the two resets, this keeps nothing, not even the server config or activation key.
     * Afterwards getServerName, getIpAddress and getBaseUrl return their defaults and
     * hasActivationKey is false. It uses a fresh editor, not the shared one.
     */
    public final void clearSession() {
        ApplicationPrefs.Companion.getCache().clear();
        prefs.edit().clear().apply();
    }

    public final String getActivationKey() {
        // With a null default, a missing key and a stored empty key both read as "".
        // hasActivationKey is the way to tell them apart.
        String activationKey = prefs.getString("activationKey", null);
        return activationKey == null ? "" : activationKey;
    }

    public final boolean hasActivationKey() {
        // True for any stored value, including an empty string that resetServerSettings may have
        // written.
        return prefs.contains("activationKey");
    }

    /** Ids the session keeps selected for the payment history (recharge_for); "" when none. */
    public final String getSelectedIds() {
        // Reads the key that setRechargeFor writes, so this always matches getRechargeFor.
        return prefs.getString("recharge_for", "");
    }

    /** Search text of the report lists; the payment history clears it when rows arrive. */
    public final String getSearchQuery() {
        return prefs.getString("searchQuery", "");
    }

    public final void setSearchQuery(String query) {
        // Writes through a fresh editor instead of the shared one, and still applies at once.
        prefs.edit().putString("searchQuery", query).apply();
    }

    public final int getSelectedProjectId() {
        // The default is looked up on each call, so an unset id follows whatever
        // ApplicationPrefs.getProjectDefault() returns at that moment.
        return prefs.getInt("selectedProjectId", ApplicationPrefs.Companion.getProjectDefault());
    }

    public final void setSelectedProjectId(int projectId) {
        editor.putInt("selectedProjectId", projectId).apply();
    }

    public final String getProjects() {
        // An unset value reads as the project default in text form: if getProjectDefault() returns
        // 5, this returns "5".
        String projects = prefs.getString("projects", String.valueOf(ApplicationPrefs.Companion.getProjectDefault()));
        return projects != null ? projects : String.valueOf(ApplicationPrefs.Companion.getProjectDefault());
    }

    public final void setProjects(String projects) {
        editor.putString("projects", projects).apply();
    }

    public final MapProvider getSelectedMapProvider() {
        // Stored as the enum ordinal, so the value must be a valid index into
        // MapProvider.values(). Reordering that enum changes which provider an old stored number
        // maps to. With nothing stored, index 0 gives the first constant.
        int index = prefs.getInt("selectedMapProvider", 0);
        return MapProvider.values()[index];
    }

    public final void setSelectedMapProvider(MapProvider mapProvider) {
        editor.putInt("selectedMapProvider", mapProvider.ordinal()).apply();
    }

    public final Set<String> getScreenRights() {
        // SharedPreferences returns its own set instance here, so callers should copy it before
        // changing it.
        Set<String> screenRights = prefs.getStringSet("screenRights", new ArraySet<>());
        return screenRights != null ? screenRights : new ArraySet<>();
    }

    public final void setScreenRights(ArrayList<String> arr) {
        // Building a set drops duplicates: ["1228","12","12"] is stored as {"1228","12","6666"}.
        // List order is not kept.
        Set<String> rights = new ArraySet<>(arr);
        // Screen 1228 also grants screen 6666.
        if (rights.contains("1228")) rights.add("6666");
        editor.putStringSet("screenRights", rights).apply();
    }

    public final void setScheduleScreen(ArrayList<String> arr) {
        // Duplicates collapse into one entry, and list order is not part of the stored value.
        Set<String> map = new ArraySet<>(arr);
        editor.putStringSet("scheduleScreen", map).apply();
    }

    public final Set<String> getScheduleScreen() {
        Set<String> scheduleScreen = prefs.getStringSet("scheduleScreen", new ArraySet<>());
        return scheduleScreen != null ? scheduleScreen : new ArraySet<>();
    }

    public final String getRabbitMqttInfo() {
        String rabbitMqttInfo = prefs.getString("rabbitMqttInfo", "");
        return rabbitMqttInfo != null ? rabbitMqttInfo : "";
    }

    public final void setRabbitMqttInfo(String rabbitMqttInfo) {
        editor.putString("rabbitMqttInfo", rabbitMqttInfo).apply();
    }

    public final String getFcmToken() {
        String fcmToken = prefs.getString("fcmToken", null);
        return fcmToken == null ? "" : fcmToken;
    }

    public final void setFcmToken(String fcm) {
        editor.putString("fcmToken", fcm).apply();
    }

    public final boolean getSound() {
        // Defaults to true, so sound stays on until turned off. vibrate, swState and isCluster
        // below also default to true.
        return prefs.getBoolean("sound", true);
    }

    public final void setSound(boolean isSound) {
        editor.putBoolean("sound", isSound).apply();
    }

    public final boolean getVibrate() {
        return prefs.getBoolean("vibrate", true);
    }

    public final void setVibrate(boolean isVibrate) {
        editor.putBoolean("vibrate", isVibrate).apply();
    }

    public final boolean getSwState() {
        return prefs.getBoolean("swState", true);
    }

    public final void setSwState(boolean isSwState) {
        editor.putBoolean("swState", isSwState).apply();
    }

    public final boolean isCluster() {
        return prefs.getBoolean("isCluster", true);
    }

    public final void setCluster(boolean isCluster) {
        editor.putBoolean("isCluster", isCluster).apply();
    }

    public final String getServerTimeFormat() {
        // Reads the key saveLogin writes. Before any login it returns "12 hour".
        String serverTimeFormat = prefs.getString("serverTimeFormate", "12 hour");
        return serverTimeFormat != null ? serverTimeFormat : "12 hour";
    }

    public final String getTimeZone() {
        // Zone saved at the last login, or Asia/Kolkata when none is stored.
        String timeZone = prefs.getString("timeZone", "Asia/Kolkata");
        return timeZone != null ? timeZone : "Asia/Kolkata";
    }

    public final int getUserId() {
        // 0 when no login has been stored, and still the previous id after resetServerSettings.
        return prefs.getInt("userId", 0);
    }

    public final int getUserLevel() {
        // Also sent to analytics as user_level. Reads 0 when unset.
        return prefs.getInt("userLevel", 0);
    }

    public final String getSupportName() {
        String supportName = prefs.getString("supportName", "");
        return supportName != null ? supportName : "";
    }

    public final String getSupportMail() {
        String supportMail = prefs.getString("supportMail", "");
        return supportMail != null ? supportMail : "";
    }

    public final String getSupportCall() {
        String supportCall = prefs.getString("supportCall", "");
        return supportCall != null ? supportCall : "";
    }

    public final int getSupportLogo() {
        // Integer written by saveLogin. Reads 0 before any login or after a reset.
        return prefs.getInt("supportLogo", 0);
    }

    public final boolean isShowSupportDetail() {
        return prefs.getBoolean("showSupportDetail", false);
    }

    public final String getSupportWhatsAppNumber() {
        String supportWhatsAppNumber = prefs.getString("supportWhatsAppNumber", "");
        return supportWhatsAppNumber != null ? supportWhatsAppNumber : "";
    }

    public final boolean isShowMarkerLabel() {
        return prefs.getBoolean("showMarkerLabel", false);
    }

    public final void setShowMarkerLabel(boolean isShowLabel) {
        editor.putBoolean("showMarkerLabel", isShowLabel).apply();
    }

    public final boolean isSmooth() {
        return prefs.getBoolean("isSmooth", false);
    }

    public final void setSmooth(boolean isSmooth) {
        editor.putBoolean("isSmooth", isSmooth).apply();
    }

    public final String getCurrencyUnit() {
        String currencyUnit = prefs.getString("currency_unit", "");
        return currencyUnit != null ? currencyUnit : "";
    }

    public final String getPaymentMode() {
        String paymentMode = prefs.getString("payment_mode", "");
        return paymentMode != null ? paymentMode : "";
    }

    public final void setPaymentMode(String paymentMode) {
        editor.putString("payment_mode", paymentMode).apply();
    }

    public final boolean isHelpVideo() {
        return prefs.getBoolean("isHelpVideo", false);
    }

    public final void setHelpVideo(boolean isHelpVideo) {
        editor.putBoolean("isHelpVideo", isHelpVideo).apply();
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<DefaultItem> getDocumentTypes() {
        String documentTypes = prefs.getString("documentTypes", "");
        return (ArrayList<DefaultItem>) new Gson()
                .fromJson(documentTypes != null ? documentTypes : "",
                        new DocumentTypeToken().getType());
    }

    public final void setDocumentTypes(ArrayList<DefaultItem> value) {
        // Stored as Gson JSON. A null list is written as the text "null", which reads back as
        // null.
        editor.putString("documentTypes", new Gson().toJson(value)).apply();
    }

    public final void setShowSupportButton(boolean isShow) {
        editor.putBoolean("showSupportButton", isShow).apply();
    }

    public final boolean isShowSupportButton() {
        // Defaults to true, unlike the other show flags in this class, which default to false.
        return prefs.getBoolean("showSupportButton", true);
    }

    public final void setShowChangePassword(boolean isShow) {
        editor.putBoolean("isShowChangePassword", isShow).apply();
    }

    public final boolean isShowChangePassword() {
        return prefs.getBoolean("isShowChangePassword", false);
    }

    public final String getUserName() {
        String userName = prefs.getString("userName", "");
        return userName != null ? userName : "";
    }

    /**
     * Reads the same key as getUserName. saveLogin and logUserAnalytics use this one.
     */
    public final String getUserNameOrEmpty() {
        String userName = prefs.getString("userName", "");
        return userName != null ? userName : "";
    }

    public final String getPassword() {
        String password = prefs.getString("Password", "");
        return password != null ? password : "";
    }

    public final boolean isShowTodayPath() {
        return prefs.getBoolean("showTodayPath", false);
    }

    public final void setShowTodayPath(boolean isShowTodayPath) {
        editor.putBoolean("showTodayPath", isShowTodayPath).apply();
    }

    public final void setDashboardWidgetArrangementJson(String dashboardWidgetArrangementJson) {
        editor.putString("dashboardWidgetArrangementJson", dashboardWidgetArrangementJson).apply();
    }

    public final String getDashboardWidgetArrangementJson() {
        String dashboardWidgetArrangementJson = prefs.getString("dashboardWidgetArrangementJson", "");
        return dashboardWidgetArrangementJson != null ? dashboardWidgetArrangementJson : "";
    }

    public final void setWidgetDateFilter(ArrayList<WidgetRightsItem.WidgetDateFilter> value) {
        editor.putString("widgetDateFilter", new Gson().toJson(value)).apply();
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<WidgetRightsItem.WidgetDateFilter> getWidgetDateFilter() {
        // Missing or whitespace-only text returns a new empty list, so an unset value never
        // reaches Gson. Otherwise the key is read again and parsed.
        String widgetDateFilter = prefs.getString("widgetDateFilter", "");
        if (StringsKt.isBlank(widgetDateFilter == null ? "" : widgetDateFilter)) {
            return new ArrayList<>();
        }
        String json = prefs.getString("widgetDateFilter", "");
        // The token keeps WidgetDateFilter as the element type, so each entry is built as that
        // class.
        return (ArrayList<WidgetRightsItem.WidgetDateFilter>) new Gson().fromJson(
                json != null ? json : "",
                new WidgetDateFilterToken().getType()
        );
    }

    public final void setCustomSoundEnabled(boolean isCustomSound) {
        editor.putBoolean("isCustomSound", isCustomSound).apply();
    }

    public final boolean isCustomSound() {
        return prefs.getBoolean("isCustomSound", false);
    }

    public final void setCustomSound(String customSound) {
        editor.putString("customSound", customSound).apply();
    }

    public final String getCustomSound() {
        // With nothing stored, this returns the system default notification sound's URI as text.
        String customSound = prefs.getString("customSound", Settings.System.DEFAULT_NOTIFICATION_URI.toString());
        return customSound != null ? customSound : Settings.System.DEFAULT_NOTIFICATION_URI.toString();
    }

    public final String getStartUpPosition() {
        // Returns "2323" until a start-up screen has been chosen.
        String startUpPosition = prefs.getString("startUpPosition", "2323");
        return startUpPosition != null ? startUpPosition : "2323";
    }

    public final void setStartUpPosition(String screenPosition) {
        editor.putString("startUpPosition", screenPosition).apply();
    }

    public final String getSubAction() {
        String subAction = prefs.getString("subAction", "");
        return subAction != null ? subAction : "";
    }

    public final void setSubAction(String subAction) {
        editor.putString("subAction", subAction).apply();
    }

    /** Where the live map's vehicle list came from (the live map writes "From Tree"). */
    public final void setSource(String source) {
        editor.putString("source", source).apply();
    }

    public final void setPaymentExpire(boolean isExpire) {
        editor.putBoolean("is_payment_expire", isExpire).apply();
    }

    public final boolean isPaymentExpire() {
        return prefs.getBoolean("is_payment_expire", false);
    }

    // Decrements the stored attachment id and returns the new value.
    public final int decrementAttachmentId() {
        // Read-modify-write on the stored counter. Starting from nothing, the first call stores
        // and returns -1, the next -2, and so on, so every id it hands out is negative.
        int attachmentId = prefs.getInt("attachmentId", 0);
        editor.putInt("attachmentId", --attachmentId).apply();
        return attachmentId;
    }

    public final String fetMapKey() {
        // Falls back to the bundled google_maps_key string resource when no key is stored. The
        // resource is resolved through the Context held by this instance.
        String mapKey = prefs.getString("mapKey", context.getString(R.string.google_maps_key));
        return mapKey == null ? context.getString(R.string.google_maps_key) : mapKey;
    }

    public final void setMapKey(String key) {
        editor.putString("mapKey", key).apply();
    }

    public final String getMapProvider() {
        // A free-form name under "mapProvider", kept apart from the ordinal that
        // getSelectedMapProvider reads from "selectedMapProvider".
        String mapProvider = prefs.getString("mapProvider", "");
        return mapProvider != null ? mapProvider : "";
    }

    public final void setMapProvider(String mapProvider) {
        editor.putString("mapProvider", mapProvider).apply();
    }

    public final String getMapProviderData() {
        String mapProviderData = prefs.getString("mapProviderData", "");
        return mapProviderData != null ? mapProviderData : "";
    }

    public final void setMapProviderData(String mapProvider) {
        editor.putString("mapProviderData", mapProvider).apply();
    }

    public final void setCompanyRights(String companyRights) {
        editor.putString("companyRights", companyRights).apply();
    }

    public final void setBaseUrl(String baseUrl) {
        editor.putString("baseUrl", baseUrl).apply();
    }

    public final String getBaseUrl() {
        // saveServerConfig, resetPreservingServer and resetServerSettings all carry this key over.
        // This default appears only when the key was never written or after clearSession.
        String baseUrl = prefs.getString("baseUrl", "https://tracking.example/");
        return baseUrl != null ? baseUrl : "https://tracking.example/";
    }

    public final void setAppReviewCount(int count) {
        editor.putInt("appReviewCount", count).apply();
    }

    public final int getAppReviewCount() {
        return prefs.getInt("appReviewCount", 0);
    }

    public final void setReportViewOption(boolean isReportType) {
        editor.putBoolean("report_view_option", isReportType).apply();
    }

    public final boolean isReportViewOption() {
        return prefs.getBoolean("report_view_option", false);
    }

    public final void setDefaultReportView(int reportView) {
        editor.putInt("default_report_view", reportView).apply();
    }

    public final int getDefaultReportView() {
        return prefs.getInt("default_report_view", 0);
    }

    public final void setRechargeFor(String rechargeFor) {
        editor.putString("recharge_for", rechargeFor).apply();
    }

    public final String getRechargeFor() {
        // Same key as getSelectedIds, so the two getters return the same text.
        String rechargeFor = prefs.getString("recharge_for", "");
        return rechargeFor != null ? rechargeFor : "";
    }

    public final boolean isKycEnable() {
        return prefs.getBoolean("isKycEnable", false);
    }

    public final void setKycEnable(boolean value) {
        editor.putBoolean("isKycEnable", value).apply();
    }

    public final void setCurrencyUnit(String currunit) {
        editor.putString("currency_unit", currunit).apply();
    }

    public final int getPaymentType() {
        // -1 means no payment type has been stored, which leaves 0 free as a real value.
        return prefs.getInt("paymentType", -1);
    }

    public final void setPaymentType(int value) {
        editor.putInt("paymentType", value).apply();
    }

    // Android ID on API 26+, the hardware serial before that.
    @SuppressLint("HardwareIds")
    public final String getDeviceId() {
        if (Build.VERSION.SDK_INT >= 26) {
            // ANDROID_ID is read through the content resolver of the Context held by this
            // instance.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            return Build.SERIAL;
        }
    }

    public final void setAppLanguage(String value) {
        editor.putString("appLanguage", value).apply();
    }

    public final String getAppLanguage() {
        // Language code, "en" until one is set.
        String appLanguage = prefs.getString("appLanguage", "en");
        return appLanguage != null ? appLanguage : "en";
    }

    public final void setMqttEnable(boolean value) {
        editor.putBoolean("isMqttEnable", value).apply();
    }

    public final boolean isMqttEnable() {
        return prefs.getBoolean("isMqttEnable", false);
    }

    public final void setTariffPlanId(int id) {
        editor.putInt("tariff_plan_id", id).apply();
    }

    public final int getTariffPlanId() {
        return prefs.getInt("tariff_plan_id", 0);
    }

    public final void setParkingObjectIds(ArrayList<String> alScreens) {
        // Duplicate ids collapse into one set entry, and list order is not kept.
        Set<String> map = new ArraySet<>(alScreens);
        editor.putStringSet("parkingObjectIds", map).apply();
    }

    public final Set<String> getParkingObjectIds() {
        Set<String> parkingObjectIds = prefs.getStringSet("parkingObjectIds", new ArraySet<>());
        return parkingObjectIds != null ? parkingObjectIds : new ArraySet<>();
    }

    public final String getPlayBackSettings() {
        String playBackSettings = prefs.getString("playBackSettings", null);
        return playBackSettings == null ? "" : playBackSettings;
    }

    public final void setPlayBackSettings(String fcm) {
        editor.putString("playBackSettings", fcm).apply();
    }

    public final void setPortInfo(String portInfo) {
        editor.putString("portInfo", portInfo).apply();
    }

    public final int getMapTypePosition() {
        // The default of 1 matches what resetServerSettings writes, so the map type looks the same
        // before and after that reset.
        return prefs.getInt("mapTypePosition", 1);
    }

    public final void setMapTypePosition(int mapTypePosition) {
        editor.putInt("mapTypePosition", mapTypePosition).apply();
    }

    public final boolean isTrafficLayer() {
        // saveLogin writes false here at every login, so the layer starts off in each new session.
        return prefs.getBoolean("trafficLayer", false);
    }

    public final void setTrafficLayer(boolean trafficLayer) {
        editor.putBoolean("trafficLayer", trafficLayer).apply();
    }

    public final String getGatewayCategoryId() {
        String gatewayCategoryId = prefs.getString("gateway_category_id", "");
        return gatewayCategoryId != null ? gatewayCategoryId : "";
    }

    public final void setGatewayCategoryId(String gatewayCategoryId) {
        editor.putString("gateway_category_id", gatewayCategoryId).apply();
    }

    public final boolean isDarkMode() {
        return prefs.getBoolean("isDarkMode", false);
    }

    public final void setDarkMode(boolean isDarkMode) {
        editor.putBoolean("isDarkMode", isDarkMode).apply();
    }

    public final int getDashboardWidgetRightsMode() {
        return prefs.getInt("dashboardWidgetRightsMode", 0);
    }

    public final void setDashboardWidgetRightsMode(int dashboardWidgetRightsMode) {
        editor.putInt("dashboardWidgetRightsMode", dashboardWidgetRightsMode).apply();
    }

    public final int getDataStorageDays() {
        return prefs.getInt("dataStorageDays", 0);
    }

    public final void setDataStorageDays(int value) {
        editor.putInt("dataStorageDays", value).apply();
    }

    public final String getRestrictScreenRights() {
        String restrictScreenRights = prefs.getString("restrictScreenRights", "");
        return restrictScreenRights != null ? restrictScreenRights : "";
    }

    public final void setRestrictScreenRights(String value) {
        editor.putString("restrictScreenRights", value).apply();
    }

    /** The search text a report list keeps while another screen is open (the object overview clears it). */
    public final void setFilterText(String value) {
        editor.putString("filterText", value).apply();
    }

    /** The label the object screens put before a device model's port count. */
    public final String getPortLabel() {
        // Resolved on each call through the Context kept by this instance, so the text comes from
        // that Context's resources.
        return context.getString(R.string.port);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Creates the instance on the first call and returns that same instance afterwards. The
         * Context passed on later calls is ignored.
         */
        public final MapSettings from(Context context) {
            if (instance == null) {
                instance = new MapSettings(context);
            }
            return instance;
        }
    }

}
