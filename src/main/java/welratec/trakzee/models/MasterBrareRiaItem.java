package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MasterBrareRiaItem implements Serializable {

    private int index;

    @SerializedName("object_name")
    private String objectName;

    @SerializedName("min_temp")
    private double minTemp;

    @SerializedName("max_temp")
    private double maxTemp;

    @SerializedName("avg_temp")
    private double avgTemp;

    @SerializedName("start_location")
    private String startLocation;

    @SerializedName("end_location")
    private String endLocation;

    @SerializedName("distance")
    private double distance;

    @SerializedName("object_id")
    private int objectId;

    @SerializedName("port_id")
    private int portId;

    @SerializedName("temperature_unit")
    private String temperatureUnit;

    @SerializedName("distance_unit")
    private String distanceUnit;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getObjectName() {
        return this.objectName;
    }

    public final void setObjectName(String objectName) {
        this.objectName = objectName;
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

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final int getObjectId() {
        return this.objectId;
    }

    public final void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public final int getPortId() {
        return this.portId;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }

    public final String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }
}
