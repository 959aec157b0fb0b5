package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ObjectEfficiencyDetailItem implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("working_time")
    private String workingTime;

    @SerializedName("efficiency")
    private String efficiency;

    @SerializedName("travel_time")
    private String travelTime;

    @SerializedName("idle_time")
    private String idleTime;

    @SerializedName("stop_time")
    private String stopTime;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getWorkingTime() {
        return this.workingTime;
    }

    public final void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public final String getEfficiency() {
        return this.efficiency;
    }

    public final void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public final String getTravelTime() {
        return this.travelTime;
    }

    public final void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
