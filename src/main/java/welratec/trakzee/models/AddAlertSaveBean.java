/*
 * Carries the settings of one alert as JSON fields, every one of them a String, including ids,
 * limits, times and flags. There is no logic: each field has a plain getter and setter, and
 * nothing checks that values agree with each other. Fields start as null, and Gson by default
 * leaves null fields out when it writes JSON, so an unset field is absent from the payload rather
 * than sent empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs nothing further.
 */
public final class AddAlertSaveBean implements Serializable {
    /**
     * The JSON key comes from each annotation, so renaming a Java field keeps the key, while
     * editing an annotation string changes the key itself.
     */
    @SerializedName("alert_name")
    private String alertName;
    @SerializedName("alert_per_trip")
    private String alertPerTrip;
    @SerializedName("consider_break")
    private String considerBreak;
    @SerializedName("deviation_based_on")
    private String deviationBasedOn;
    @SerializedName("digital_type")
    private String digitalType;
    /**
     * Id and name are separate fields, and setting geofenceId does not update geofenceName; the
     * same holds for the alarm category, branch, company and sound pairs, so a caller changing one
     * must change the other itself.
     */
    @SerializedName("geofence_id")
    private String geofenceId;
    @SerializedName("geofence_name")
    private String geofenceName;
    /**
     * limit_type and limit_type2, like min_limit and min_limit2, are stored independently; nothing
     * here ties the second value to the first.
     */
    @SerializedName("limit_type")
    private String limitType;
    @SerializedName("limit_type2")
    private String limitType2;
    /**
     * Numeric limits are held as text, so a value set as 80 is written as the JSON string "80",
     * not the number 80.
     */
    @SerializedName("limit_value")
    private String limitValue;
    @SerializedName("max_limit")
    private String maxLimit;
    @SerializedName("min_limit")
    private String minLimit;
    @SerializedName("min_limit2")
    private String minLimit2;
    @SerializedName("poi_id")
    private String poiId;
    @SerializedName("text")
    private String text;
    /**
     * Day and time windows are plain strings; no format or start-before-end check is made here.
     */
    @SerializedName("valid_day")
    private String validDay;
    @SerializedName("valid_start_time")
    private String validStartTime;
    @SerializedName("valid_end_time")
    private String validEndTime;
    @SerializedName("action")
    private String action;
    @SerializedName("address_book")
    private String addressBook;
    @SerializedName("alarm_category")
    private String alarmCategory;
    /**
     * alarm_category_id is a String here but an int in AddAlertTypeBean, so moving the value
     * between the two needs a conversion.
     */
    @SerializedName("alarm_category_id")
    private String alarmCategoryId;
    @SerializedName("sub_category_id")
    private String subCategoryId;
    @SerializedName("branch")
    private String branch;
    @SerializedName("branch_id")
    private String branchId;
    @SerializedName("company")
    private String company;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("vehicle_id")
    private String vehicleId;
    @SerializedName("user_id")
    private String userId;
    /**
     * Email and mobile number are stored as given, with no validation.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("sound_id")
    private String soundId;
    @SerializedName("sound_name")
    private String soundName;

    /**
     * Getters return exactly what was set or read, including null for keys the JSON lacked.
     */
    public final String getAlertName() {
        return this.alertName;
    }

    public final void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public final String getAlertPerTrip() {
        return this.alertPerTrip;
    }

    public final void setAlertPerTrip(String alertPerTrip) {
        this.alertPerTrip = alertPerTrip;
    }

    public final String getConsiderBreak() {
        return this.considerBreak;
    }

    public final void setConsiderBreak(String considerBreak) {
        this.considerBreak = considerBreak;
    }

    public final String getDeviationBasedOn() {
        return this.deviationBasedOn;
    }

    public final void setDeviationBasedOn(String deviationBasedOn) {
        this.deviationBasedOn = deviationBasedOn;
    }

    public final String getDigitalType() {
        return this.digitalType;
    }

    public final void setDigitalType(String digitalType) {
        this.digitalType = digitalType;
    }

    public final String getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    public final String getGeofenceName() {
        return this.geofenceName;
    }

    public final void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public final String getLimitType() {
        return this.limitType;
    }

    public final void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public final String getLimitType2() {
        return this.limitType2;
    }

    public final void setLimitType2(String limitType2) {
        this.limitType2 = limitType2;
    }

    public final String getLimitValue() {
        return this.limitValue;
    }

    public final void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public final String getMaxLimit() {
        return this.maxLimit;
    }

    public final void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public final String getMinLimit() {
        return this.minLimit;
    }

    public final void setMinLimit(String minLimit) {
        this.minLimit = minLimit;
    }

    public final String getMinLimit2() {
        return this.minLimit2;
    }

    public final void setMinLimit2(String minLimit2) {
        this.minLimit2 = minLimit2;
    }

    public final String getPoiId() {
        return this.poiId;
    }

    public final void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getValidDay() {
        return this.validDay;
    }

    public final void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public final String getValidStartTime() {
        return this.validStartTime;
    }

    public final void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public final String getValidEndTime() {
        return this.validEndTime;
    }

    public final void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getAddressBook() {
        return this.addressBook;
    }

    public final void setAddressBook(String addressBook) {
        this.addressBook = addressBook;
    }

    public final String getAlarmCategory() {
        return this.alarmCategory;
    }

    public final void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public final String getAlarmCategoryId() {
        return this.alarmCategoryId;
    }

    public final void setAlarmCategoryId(String alarmCategoryId) {
        this.alarmCategoryId = alarmCategoryId;
    }

    public final String getSubCategoryId() {
        return this.subCategoryId;
    }

    public final void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final void setBranch(String branch) {
        this.branch = branch;
    }

    public final String getBranchId() {
        return this.branchId;
    }

    public final void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final String getSoundId() {
        return this.soundId;
    }

    public final void setSoundId(String soundId) {
        this.soundId = soundId;
    }

    public final String getSoundName() {
        return this.soundName;
    }

    public final void setSoundName(String soundName) {
        this.soundName = soundName;
    }
}
