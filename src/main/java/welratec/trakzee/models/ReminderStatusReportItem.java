package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReminderStatusReportItem implements Serializable {

    @SerializedName("reminder_id")
    private int reminderId;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("consider_lat_long")
    private boolean considerLatLong;

    @SerializedName("is_hour")
    private boolean isHour;

    @SerializedName("is_distance")
    private boolean isDistance;

    @SerializedName("last_ack_date")
    private String lastAcknowledgeDate;

    @SerializedName("distance")
    private double distance;

    @SerializedName("work_hour")
    private double hour;

    @SerializedName("object_name")
    private String objectName;

    public final int getReminderId() {
        return this.reminderId;
    }

    public final void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final boolean isConsiderLatLong() {
        return this.considerLatLong;
    }

    public final void setConsiderLatLong(boolean considerLatLong) {
        this.considerLatLong = considerLatLong;
    }

    public final boolean isHour() {
        return this.isHour;
    }

    public final void setHour(boolean isHour) {
        this.isHour = isHour;
    }

    public final boolean isDistance() {
        return this.isDistance;
    }

    public final void setDistance(boolean isDistance) {
        this.isDistance = isDistance;
    }

    public final String getLastAcknowledgeDate() {
        return this.lastAcknowledgeDate;
    }

    public final void setLastAcknowledgeDate(String lastAcknowledgeDate) {
        this.lastAcknowledgeDate = lastAcknowledgeDate;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final double getHour() {
        return this.hour;
    }

    public final void setHour(double hour) {
        this.hour = hour;
    }

    public final String getObjectName() {
        return this.objectName;
    }

    public final void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public final boolean getConsiderLatLong() {
        return this.considerLatLong;
    }
}
