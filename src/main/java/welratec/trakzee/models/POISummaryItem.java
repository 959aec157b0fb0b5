package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class POISummaryItem implements Serializable {

    @SerializedName("poi_id")
    private int poiId;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("poi_type")
    private String poiType;

    @SerializedName("visited")
    private String visited;

    @SerializedName("poi_name")
    private String poiName;

    @SerializedName("driver_name")
    private String driverName;

    public final int getPoiId() {
        return this.poiId;
    }

    public final void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public final String getVisited() {
        return this.visited;
    }

    public final void setVisited(String visited) {
        this.visited = visited;
    }

    public final String getPoiName() {
        return this.poiName;
    }

    public final void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
