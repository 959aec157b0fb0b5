package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ViolationDetailItem implements Serializable {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    @SerializedName("location")
    private String location;

    @SerializedName("duration")
    private String duration;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("event_id")
    private int eventId;

    @SerializedName("object_status")
    private String objectStatus;

    private boolean isExpand;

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

    public final String getEventType() {
        return this.eventType;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public final String getObjectStatus() {
        return this.objectStatus;
    }

    public final void setObjectStatus(String objectStatus) {
        this.objectStatus = objectStatus;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
