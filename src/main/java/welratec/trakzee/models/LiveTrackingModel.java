/*
 * Describes one vehicle in a live-tracking reply and implements model.VehicleMarkerModel. Gson
 * fills the fields from the snake_case keys. The position, title, snippet and z-index methods
 * derive their results from those fields on every call, so a change to vehicleNumber,
 * vehicleStatus, lat or lon shows up on the next call. Vehicles can also be built in code with the
 * six-argument constructor.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LiveTrackingModel implements Serializable, model.VehicleMarkerModel {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    /**
     * Both flags default to false when their keys are missing, so an absent key reads as a vehicle
     * that is neither expired nor suspended.
     */
    @SerializedName("is_expire")
    private boolean isExpire;

    @SerializedName("expire_date")
    private String expireDate;

    @SerializedName("is_vehicle_suspend")
    private boolean isVehicleSuspend;

    /**
     * Also returned by getSnippet and matched case-insensitively by the per-status counts in
     * LiveTrackingItems; when the key is absent it is null, and those counts skip it.
     */
    @SerializedName("vehicle_status")
    private String vehicleStatus;

    @SerializedName("vehicle_type")
    private String vehicleType;

    /**
     * 0.0 when absent, so a vehicle sent without coordinates is placed at latitude 0, longitude 0
     * by getPosition.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    @SerializedName("angle")
    private int angle;

    @SerializedName("inserted_time")
    private String insertedTime;

    public LiveTrackingModel() {
    }

    /**
     * Leaves vehicleType and insertedTime null and lat, lon and angle at 0, so getPosition gives
     * (0, 0) until setLat and setLon are called.
     */
    public LiveTrackingModel(int vehicleId, String vehicleNumber, boolean isExpire, String expireDate, boolean isVehicleSuspend, String vehicleStatus) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.isExpire = isExpire;
        this.expireDate = expireDate;
        this.isVehicleSuspend = isVehicleSuspend;
        this.vehicleStatus = vehicleStatus;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final boolean isExpire() {
        return this.isExpire;
    }

    public final void setExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public final boolean isVehicleSuspend() {
        return this.isVehicleSuspend;
    }

    public final void setVehicleSuspend(boolean isVehicleSuspend) {
        this.isVehicleSuspend = isVehicleSuspend;
    }

    public final String getVehicleStatus() {
        return this.vehicleStatus;
    }

    public final void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /** Same as setVehicleType. */
    public final void setVehicletype(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /** Same as setVehicleStatus. */
    public final void setVehiclestatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final int getAngle() {
        return this.angle;
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final String getInsertedTime() {
        return this.insertedTime;
    }

    public final void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }
    
    /**
     * Builds a new LatLng on each call. LatLng clamps latitude to -90..90 and wraps longitude, so
     * a lon of 190 comes back as -170.
     */
    public final com.google.android.gms.maps.model.LatLng getPosition() {
        return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
    }

    /** A live vehicle: drawn with its vehicle icon. */
    public final String getMarkerType() {
        return "typeVehicle";
    }

    public final String getPoiImageId() {
        return "";
    }

    /**
     * The title is the vehicle number and the snippet below is the status text; either may be
     * null.
     */
    public final String getTitle() {
        return this.vehicleNumber;
    }

    public final String getSnippet() {
        return this.vehicleStatus;
    }

    /**
     * Boxes a constant 0, so every vehicle of this type gets the same z-index.
     */
    public final Float getZIndex() {
        return 0f;
    }
}
