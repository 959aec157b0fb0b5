package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TravelDetailItem implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleID;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("speed_unit")
    private String speedunit;

    @SerializedName("running_time")
    private String runningtime;

    @SerializedName("stop_time")
    private String stoptime;

    @SerializedName("idle_time")
    private String ideltime;

    @SerializedName("inactive_time")
    private String inactivetime;

    @SerializedName("driver")
    private String driver;

    @SerializedName("ignition_on")
    private String ignitionOn;

    @SerializedName("ignition_off")
    private String ignitionOff;

    @SerializedName("running_distance")
    private double runningdistance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("avg_speed")
    private String avgspeed;

    @SerializedName("max_speed")
    private String maxspeed;

    @SerializedName("start_location")
    private String startLocation;

    @SerializedName("end_location")
    private String endLocation;

    @SerializedName("start_odometer")
    private double startOdometer;

    @SerializedName("end_odometer")
    private double endOdometer;

    public final int getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getSpeedunit() {
        return this.speedunit;
    }

    public final void setSpeedunit(String speedunit) {
        this.speedunit = speedunit;
    }

    public final String getRunningtime() {
        return this.runningtime;
    }

    public final void setRunningtime(String runningtime) {
        this.runningtime = runningtime;
    }

    public final String getStoptime() {
        return this.stoptime;
    }

    public final void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public final String getIdeltime() {
        return this.ideltime;
    }

    public final void setIdeltime(String ideltime) {
        this.ideltime = ideltime;
    }

    public final String getInactivetime() {
        return this.inactivetime;
    }

    public final void setInactivetime(String inactivetime) {
        this.inactivetime = inactivetime;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final String getIgnitionOn() {
        return this.ignitionOn;
    }

    public final void setIgnitionOn(String ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    public final String getIgnitionOff() {
        return this.ignitionOff;
    }

    public final void setIgnitionOff(String ignitionOff) {
        this.ignitionOff = ignitionOff;
    }

    public final double getRunningdistance() {
        return this.runningdistance;
    }

    public final void setRunningdistance(double runningdistance) {
        this.runningdistance = runningdistance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getAvgspeed() {
        return this.avgspeed;
    }

    public final void setAvgspeed(String avgspeed) {
        this.avgspeed = avgspeed;
    }

    public final String getMaxspeed() {
        return this.maxspeed;
    }

    public final void setMaxspeed(String maxspeed) {
        this.maxspeed = maxspeed;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final double getStartOdometer() {
        return this.startOdometer;
    }

    public final void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public final double getEndOdometer() {
        return this.endOdometer;
    }

    public final void setEndOdometer(double endOdometer) {
        this.endOdometer = endOdometer;
    }

    public final String getSpeedUnit() {
        return this.speedunit;
    }
}
