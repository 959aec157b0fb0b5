package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StoppageDetailItem implements Serializable {

    @SerializedName("stop_no")
    private String stopNo;

    @SerializedName("parking")
    private String parking;

    @SerializedName("location")
    private String location;

    @SerializedName("arrival")
    private String arrival;

    @SerializedName("departure")
    private String departure;

    @SerializedName("arrival_date")
    private String arrivalDate;

    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    private boolean isExpand;

    public final String getStopNo() {
        return this.stopNo;
    }

    public final void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }

    public final String getParking() {
        return this.parking;
    }

    public final void setParking(String parking) {
        this.parking = parking;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getArrival() {
        return this.arrival;
    }

    public final void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public final String getDeparture() {
        return this.departure;
    }

    public final void setDeparture(String departure) {
        this.departure = departure;
    }

    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    public final void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
