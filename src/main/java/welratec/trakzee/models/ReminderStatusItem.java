package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReminderStatusItem implements Serializable {

    @SerializedName("status_title")
    private String statusTitle;

    @SerializedName("status_value")
    private String statusValue;

    private boolean check;

    @SerializedName("status_name")
    private String statusName;

    @SerializedName("last_maintenance_date_milli")
    private long lastMaintenanceDateMilli;

    @SerializedName("last_maintenance_date")
    private String lastMaintenanceDate;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("maintenance_type")
    private String maintenanceType;

    @SerializedName("description")
    private String description;

    @SerializedName("notification")
    private String notification;

    @SerializedName("last_maintenance_mileage")
    private double lastMaintenanceMileage;

    @SerializedName("last_maintenance_work_hour")
    private double lastMaintenanceWorkHour;

    @SerializedName("remaining_days")
    private int remainingDays;

    @SerializedName("remaining_mileage")
    private double remainingMileage;

    @SerializedName("remaining_work_hour")
    private double remainingWorkHour;

    public ReminderStatusItem() {
    }

    public final String getStatusTitle() {
        return this.statusTitle;
    }

    public final void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public final String getStatusValue() {
        return this.statusValue;
    }

    public final void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public final boolean isCheck() {
        return this.check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public final long getLastMaintenanceDateMilli() {
        return this.lastMaintenanceDateMilli;
    }

    public final void setLastMaintenanceDateMilli(long lastMaintenanceDateMilli) {
        this.lastMaintenanceDateMilli = lastMaintenanceDateMilli;
    }

    public final String getLastMaintenanceDate() {
        return this.lastMaintenanceDate;
    }

    public final void setLastMaintenanceDate(String lastMaintenanceDate) {
        this.lastMaintenanceDate = lastMaintenanceDate;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getMaintenanceType() {
        return this.maintenanceType;
    }

    public final void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getNotification() {
        return this.notification;
    }

    public final void setNotification(String notification) {
        this.notification = notification;
    }

    public final double getLastMaintenanceMileage() {
        return this.lastMaintenanceMileage;
    }

    public final void setLastMaintenanceMileage(double lastMaintenanceMileage) {
        this.lastMaintenanceMileage = lastMaintenanceMileage;
    }

    public final double getLastMaintenanceWorkHour() {
        return this.lastMaintenanceWorkHour;
    }

    public final void setLastMaintenanceWorkHour(double lastMaintenanceWorkHour) {
        this.lastMaintenanceWorkHour = lastMaintenanceWorkHour;
    }

    public final int getRemainingDays() {
        return this.remainingDays;
    }

    public final void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public final double getRemainingMileage() {
        return this.remainingMileage;
    }

    public final void setRemainingMileage(double remainingMileage) {
        this.remainingMileage = remainingMileage;
    }

    public final double getRemainingWorkHour() {
        return this.remainingWorkHour;
    }

    public final void setRemainingWorkHour(double remainingWorkHour) {
        this.remainingWorkHour = remainingWorkHour;
    }
}
