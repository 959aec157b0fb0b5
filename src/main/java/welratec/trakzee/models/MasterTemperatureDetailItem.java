package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MasterTemperatureDetailItem implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("min_temp")
    private double minTemp;

    @SerializedName("max_temp")
    private double maxTemp;

    @SerializedName("avg_temp")
    private double avgTemp;

    @SerializedName("distance")
    private double distance;

    @SerializedName("start_location")
    private String startLocation;

    @SerializedName("end_location")
    private String endLocation;

    @SerializedName("port_id")
    private int portId;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final double getMinTemp() {
        return this.minTemp;
    }

    public final void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public final double getMaxTemp() {
        return this.maxTemp;
    }

    public final void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public final double getAvgTemp() {
        return this.avgTemp;
    }

    public final void setAvgTemp(double avgTemp) {
        this.avgTemp = avgTemp;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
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

    public final int getPortId() {
        return this.portId;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }
}
