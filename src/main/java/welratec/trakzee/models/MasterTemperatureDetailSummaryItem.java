package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MasterTemperatureDetailSummaryItem implements Serializable {

    @SerializedName("ac_status")
    private String acStatus;

    @SerializedName("ignition_status")
    private String ignitionStatus;

    @SerializedName("time")
    private String time;

    @SerializedName("temperature_value")
    private double temperatureValue;

    @SerializedName("location")
    private String location;

    @SerializedName("speed")
    private double speed;

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public final String getIgnitionStatus() {
        return this.ignitionStatus;
    }

    public final void setIgnitionStatus(String ignitionStatus) {
        this.ignitionStatus = ignitionStatus;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final double getTemperatureValue() {
        return this.temperatureValue;
    }

    public final void setTemperatureValue(double temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }
}
