package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TollDistanceItem implements Serializable {

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("vehicle_id")
    private String vehicleId;

    @SerializedName("toll_station_visited")
    private int tollStationVisited;

    @SerializedName("toll_total_distance")
    private double tollTotalDistance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("toll_total_cost")
    private double tollTotalCost;

    @SerializedName("cost_unit")
    private String costUnit;

    @SerializedName("driver")
    private String driver;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final int getTollStationVisited() {
        return this.tollStationVisited;
    }

    public final void setTollStationVisited(int tollStationVisited) {
        this.tollStationVisited = tollStationVisited;
    }

    public final double getTollTotalDistance() {
        return this.tollTotalDistance;
    }

    public final void setTollTotalDistance(double tollTotalDistance) {
        this.tollTotalDistance = tollTotalDistance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final double getTollTotalCost() {
        return this.tollTotalCost;
    }

    public final void setTollTotalCost(double tollTotalCost) {
        this.tollTotalCost = tollTotalCost;
    }

    public final String getCostUnit() {
        return this.costUnit;
    }

    public final void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }
}
