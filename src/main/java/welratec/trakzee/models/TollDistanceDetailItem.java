package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TollDistanceDetailItem implements Serializable {

    @SerializedName("arrival_info")
    private ArrivalInfo arrivalInfo;

    @SerializedName("travelled_distance")
    private double travelledDistance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("travel_time")
    private String travelTime;

    @SerializedName("toll_cost")
    private double tollCost;

    @SerializedName("cost_unit")
    private String costUnit;

    public final ArrivalInfo getArrivalInfo() {
        return this.arrivalInfo;
    }

    public final void setArrivalInfo(ArrivalInfo arrivalInfo) {
        this.arrivalInfo = arrivalInfo;
    }

    public final double getTravelledDistance() {
        return this.travelledDistance;
    }

    public final void setTravelledDistance(double travelledDistance) {
        this.travelledDistance = travelledDistance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getTravelTime() {
        return this.travelTime;
    }

    public final void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public final double getTollCost() {
        return this.tollCost;
    }

    public final void setTollCost(double tollCost) {
        this.tollCost = tollCost;
    }

    public final String getCostUnit() {
        return this.costUnit;
    }

    public final void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public static final class ArrivalInfo implements Serializable {

        @SerializedName("start_toll_address")
        private String startTollAddress;

        public final String getStartTollAddress() {
            return this.startTollAddress;
        }

        public final void setStartTollAddress(String startTollAddress) {
            this.startTollAddress = startTollAddress;
        }
    }
}
