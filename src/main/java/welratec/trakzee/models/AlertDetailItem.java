/*
 * Holds one alert record read from JSON, mostly under upper-case keys: position, location, date,
 * comment, alert, category, vehicle number, connected entity, a millisecond value, total distance
 * and the sms and email flags. Two fields, marker and alertNo, carry no SerializedName key and are
 * set and read through their own accessors. getPosition combines LAT and LON into a LatLng, and
 * every other accessor passes values through without checks.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class AlertDetailItem implements Serializable {

    /**
     * LAT and LON are primitive doubles, so a record with no position reads as 0.0, 0.0.
     */
    @SerializedName("LAT")
    private double LAT;
    @SerializedName("LON")
    private double LON;
    @SerializedName("LOCATION")
    private String location;
    @SerializedName("ALERTDATE")
    private String ALERTDATE;
    @SerializedName("COMMENT")
    private String COMMENT;
    @SerializedName("CONNECTEDENTITY")
    private String connectedentity;
    /**
     * A primitive long, so it reads as 0 when the key is absent.
     */
    @SerializedName("MILLISECOND")
    private long millisecond;
    /**
     * The field name differs from its JSON key; it is read from total_distance.
     */
    @SerializedName("total_distance")
    private double distanceBetween;
    /**
     * Typed as Object, so callers must cast it. Java serialization of this item throws
     * NotSerializableException if marker holds a value that is not Serializable.
     */
    private Object marker;
    @Expose
    @SerializedName("sms")
    private boolean sms;
    @SerializedName("VEHICLENO")
    private String VEHICLENO;
    private String alertNo;
    @Expose
    @SerializedName("email")
    private boolean email;
    @SerializedName("ALERT")
    private String ALERT;
    @SerializedName("CATEGORY")
    private String CATEGORY;

    public final double getDistanceBetween() {
        return this.distanceBetween;
    }

    public final void setDistanceBetween(double distanceBetween) {
        this.distanceBetween = distanceBetween;
    }

    public final void setAlertNo(String alertNo) {
        this.alertNo = alertNo;
    }

    public final String getAlertNo() {
        return this.alertNo;
    }

    public final void setMarker(Object marker) {
        this.marker = marker;
    }

    public final Object getMarker() {
        return this.marker;
    }

    /**
     * Builds a new LatLng on each call; LatLng clamps latitude to the range -90 to 90 and wraps
     * longitude.
     */
    public final LatLng getPosition() {
        return new LatLng(this.LAT, this.LON);
    }

    public final long getMillisecond() {
        return this.millisecond;
    }

    public final void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public final double getLAT() {
        return this.LAT;
    }

    public final double getLON() {
        return this.LON;
    }

    public final String getALERTDATE() {
        return this.ALERTDATE;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getCOMMENT() {
        return this.COMMENT;
    }

    public final String getALERT() {
        return this.ALERT;
    }

    public final String getCATEGORY() {
        return this.CATEGORY;
    }

    public final String getVEHICLENO() {
        return this.VEHICLENO;
    }

    public final void setLAT(double lat) {
        this.LAT = lat;
    }

    public final void setLON(double lon) {
        this.LON = lon;
    }

    public final void setALERTDATE(String alertDate) {
        this.ALERTDATE = alertDate;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setCOMMENT(String comment) {
        this.COMMENT = comment;
    }

    public final void setALERT(String alert) {
        this.ALERT = alert;
    }

    public final void setCATEGORY(String category) {
        this.CATEGORY = category;
    }

    public final void setVEHICLENO(String vehicleNo) {
        this.VEHICLENO = vehicleNo;
    }

    public final String getConnectedentity() {
        return this.connectedentity;
    }

    public final void setConnectedentity(String connectedentity) {
        this.connectedentity = connectedentity;
    }

    public final boolean getSms() {
        return this.sms;
    }

    public final void setSms(boolean sms) {
        this.sms = sms;
    }

    public final boolean getEmail() {
        return this.email;
    }

    public final void setEmail(boolean email) {
        this.email = email;
    }
}
