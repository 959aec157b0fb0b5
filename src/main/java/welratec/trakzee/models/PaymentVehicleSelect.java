/*
 * Carries a vehicle selection summary read or written with Gson. It holds a vehicle id, a total as
 * text, three int counts named expired, sufficient and soon-expired, and a duration id with its
 * name. Unlike the payment item classes, it does not implement Serializable, and only its String
 * setters reject null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentVehicleSelect {
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    /**
     * totalNoVehicle is text while the three counts below are ints, so arithmetic across them
     * needs Integer.parseInt, which throws on the empty default.
     */
    @Expose
    @SerializedName("total_no_vehicle")
    private String totalNoVehicle = "";
    /**
     * Nothing checks that the expired, sufficient and soon-expired counts add up to the total;
     * each value is stored as sent.
     */
    @Expose
    @SerializedName("total_no_expired_vehicle")
    private int totalNoExpiredVehicle;
    @Expose
    @SerializedName("total_no_sufficient_vehicle")
    private int totalNoSufficientVehicle;
    @Expose
    @SerializedName("total_no_soon_expired_vehicle")
    private int totalNoSoonExpiredVehicle;
    /**
     * An int here, whereas PaymentOverviewItem keeps duration_id as a String, so moving a value
     * between the two needs a conversion.
     */
    @Expose
    @SerializedName("duration_id")
    private int durationId;
    @Expose
    @SerializedName("duration_name")
    private String durationName = "";

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "<set-?>");
        this.vehicleId = vehicleId;
    }

    public final String getTotalNoVehicle() {
        return this.totalNoVehicle;
    }

    public final void setTotalNoVehicle(String totalNoVehicle) {
        Intrinsics.checkNotNullParameter(totalNoVehicle, "<set-?>");
        this.totalNoVehicle = totalNoVehicle;
    }

    public final int getTotalNoExpiredVehicle() {
        return this.totalNoExpiredVehicle;
    }

    public final void setTotalNoExpiredVehicle(int totalNoExpiredVehicle) {
        this.totalNoExpiredVehicle = totalNoExpiredVehicle;
    }

    public final int getTotalNoSufficientVehicle() {
        return this.totalNoSufficientVehicle;
    }

    public final void setTotalNoSufficientVehicle(int totalNoSufficientVehicle) {
        this.totalNoSufficientVehicle = totalNoSufficientVehicle;
    }

    public final int getTotalNoSoonExpiredVehicle() {
        return this.totalNoSoonExpiredVehicle;
    }

    public final void setTotalNoSoonExpiredVehicle(int totalNoSoonExpiredVehicle) {
        this.totalNoSoonExpiredVehicle = totalNoSoonExpiredVehicle;
    }

    public final int getDurationId() {
        return this.durationId;
    }

    public final void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public final String getDurationName() {
        return this.durationName;
    }

    public final void setDurationName(String durationName) {
        Intrinsics.checkNotNullParameter(durationName, "<set-?>");
        this.durationName = durationName;
    }
}
