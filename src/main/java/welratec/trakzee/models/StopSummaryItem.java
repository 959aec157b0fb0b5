package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StopSummaryItem implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleID;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("total_stop")
    private String totalstop;

    @SerializedName("stop_time")
    private String stoptime;

    @SerializedName("alert")
    private String alert;

    @SerializedName("max_stop")
    private String maxStop;

    @SerializedName("max_stoppage_address")
    private String maxStoppageAddress;

    @SerializedName("max_stoppage_start_time")
    private String maxStoppageStartTime;

    @SerializedName("max_stoppage_end_time")
    private String maxStoppageEndTime;

    public final int getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getTotalstop() {
        return this.totalstop;
    }

    public final void setTotalstop(String totalstop) {
        this.totalstop = totalstop;
    }

    public final String getStoptime() {
        return this.stoptime;
    }

    public final void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public final String getAlert() {
        return this.alert;
    }

    public final void setAlert(String alert) {
        this.alert = alert;
    }

    public final String getMaxStop() {
        return this.maxStop;
    }

    public final void setMaxStop(String maxStop) {
        this.maxStop = maxStop;
    }

    public final String getMaxStoppageAddress() {
        return this.maxStoppageAddress;
    }

    public final void setMaxStoppageAddress(String maxStoppageAddress) {
        this.maxStoppageAddress = maxStoppageAddress;
    }

    public final String getMaxStoppageStartTime() {
        return this.maxStoppageStartTime;
    }

    public final void setMaxStoppageStartTime(String maxStoppageStartTime) {
        this.maxStoppageStartTime = maxStoppageStartTime;
    }

    public final String getMaxStoppageEndTime() {
        return this.maxStoppageEndTime;
    }

    public final void setMaxStoppageEndTime(String maxStoppageEndTime) {
        this.maxStoppageEndTime = maxStoppageEndTime;
    }
}
