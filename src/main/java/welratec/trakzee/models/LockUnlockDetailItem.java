package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LockUnlockDetailItem implements Serializable {

    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("location")
    private String location;

    @SerializedName("duration")
    private String duration;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    private boolean isExpand;

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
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

    public final com.google.android.gms.maps.model.LatLng getPosition() {
        return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
    }
}
