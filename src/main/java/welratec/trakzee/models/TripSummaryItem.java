package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TripSummaryItem implements Serializable {

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("total_trips")
    private int totalTrips;

    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("distance")
    private double distance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("duration")
    private String duration;

    @SerializedName("alerts")
    private int alerts;

    @SerializedName("avg")
    private String avg;

    @SerializedName("speed_unit")
    private String spedUnit;

    @SerializedName("max")
    private String max;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getTotalTrips() {
        return this.totalTrips;
    }

    public final void setTotalTrips(int totalTrips) {
        this.totalTrips = totalTrips;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final int getAlerts() {
        return this.alerts;
    }

    public final void setAlerts(int alerts) {
        this.alerts = alerts;
    }

    public final String getAvg() {
        return this.avg;
    }

    public final void setAvg(String avg) {
        this.avg = avg;
    }

    public final String getSpedUnit() {
        return this.spedUnit;
    }

    public final void setSpedUnit(String spedUnit) {
        this.spedUnit = spedUnit;
    }

    public final String getMax() {
        return this.max;
    }

    public final void setMax(String max) {
        this.max = max;
    }
}
