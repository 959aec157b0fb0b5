/*
 * Holds a user's sign-up record as read from JSON: the user id, the admin and reseller entity ids,
 * country, state and zone, the SIM card, GPS device model, IMEI and device type, plus a list of
 * projects. Gson fills each field from the snake_case key named in its annotation, so renaming a
 * Java field keeps the mapping but changing an annotation value breaks it. Every field has a plain
 * getter and setter, and nothing is validated or derived.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class SignUpItem implements Serializable {

    /**
     * Stays null when the JSON has no "projects" key, so code that iterates it needs its own null
     * check.
     */
    @SerializedName("projects")
    private ArrayList<ProjectsItem> projects;

    /**
     * Primitive ids fall back to 0 when their key is absent, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("admin_entity_id")
    private int adminEntityId;

    @SerializedName("reseller_entity_id")
    private int resellerEntityId;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("zone_name")
    private String zoneName;

    @SerializedName("sim_card")
    private String simCard;

    @SerializedName("gps_device_model_id")
    private int gpsDeviceModelId;

    /**
     * The getter is isKycEnable and the setter setKycEnable, following boolean naming, while the
     * JSON key stays is_kyc_enable.
     */
    @SerializedName("is_kyc_enable")
    private boolean isKycEnable;

    public final ArrayList<ProjectsItem> getProjects() {
        return this.projects;
    }

    public final void setProjects(ArrayList<ProjectsItem> projects) {
        this.projects = projects;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final int getAdminEntityId() {
        return this.adminEntityId;
    }

    public final void setAdminEntityId(int adminEntityId) {
        this.adminEntityId = adminEntityId;
    }

    public final int getResellerEntityId() {
        return this.resellerEntityId;
    }

    public final void setResellerEntityId(int resellerEntityId) {
        this.resellerEntityId = resellerEntityId;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getZoneName() {
        return this.zoneName;
    }

    public final void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public final String getSimCard() {
        return this.simCard;
    }

    public final void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public final int getGpsDeviceModelId() {
        return this.gpsDeviceModelId;
    }

    public final void setGpsDeviceModelId(int gpsDeviceModelId) {
        this.gpsDeviceModelId = gpsDeviceModelId;
    }

    public final boolean isKycEnable() {
        return this.isKycEnable;
    }

    public final void setKycEnable(boolean isKycEnable) {
        this.isKycEnable = isKycEnable;
    }

    /**
     * Held as a long, so the "imei_no" value must be a JSON number or numeric string within long
     * range, or Gson throws a JsonSyntaxException.
     */
    @SerializedName("imei_no")
    private long imeiNumber;

    @SerializedName("device_type")
    private String deviceType;

    public final long getImeiNumber() {
        return this.imeiNumber;
    }

    public final void setImeiNumber(long imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
