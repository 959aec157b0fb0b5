/*
 * Holds one point of a replayed path read through Gson. The lat and lon keys fill double
 * coordinates, while the spd, spdUnit, tm, km, agl, loc, sts and millis keys fill strings that
 * start empty. String setters reject null, and getPosition turns the coordinates into a new LatLng
 * on each call.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPathItem {

    @SerializedName("spd")
    private String spd = "";

    @SerializedName("spdUnit")
    private String spdUnit = "";

    @SerializedName("tm")
    private String tm = "";

    @SerializedName("km")
    private String km = "";
    @SerializedName("lat")
    private double lat;
    /**
     * The JSON key lon feeds the field lng, so getLng and setLng carry the lon value.
     */
    @SerializedName("lon")
    private double lng;

    @SerializedName("agl")
    private String agl = "";
    @SerializedName("loc")
    private String loc = "";
    @SerializedName("sts")
    private String sts = "";
    /**
     * Held as a String, unlike the long millisecond fields in PlayIdleItem and PlayStopItem, so
     * ordering points by it needs Long.parseLong, which throws on the empty default.
     */
    @SerializedName("millis")
    private String millis = "";

    public final String getAgl() {
        return this.agl;
    }

    public final void setAgl(String agl) {
        Intrinsics.checkNotNullParameter(agl, "<set-?>");
        this.agl = agl;
    }

    public final String getKm() {
        return this.km;
    }

    public final void setKm(String km) {
        Intrinsics.checkNotNullParameter(km, "<set-?>");
        this.km = km;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final String getLoc() {
        return this.loc;
    }

    public final void setLoc(String loc) {
        Intrinsics.checkNotNullParameter(loc, "<set-?>");
        this.loc = loc;
    }

    public final String getMillis() {
        return this.millis;
    }

    public final void setMillis(String millis) {
        Intrinsics.checkNotNullParameter(millis, "<set-?>");
        this.millis = millis;
    }

    public final String getSpd() {
        return this.spd;
    }

    public final void setSpd(String spd) {
        Intrinsics.checkNotNullParameter(spd, "<set-?>");
        this.spd = spd;
    }

    public final String getSpdUnit() {
        return this.spdUnit;
    }

    public final void setSpdUnit(String spdUnit) {
        Intrinsics.checkNotNullParameter(spdUnit, "<set-?>");
        this.spdUnit = spdUnit;
    }

    public final String getSts() {
        return this.sts;
    }

    public final void setSts(String sts) {
        Intrinsics.checkNotNullParameter(sts, "<set-?>");
        this.sts = sts;
    }

    public final String getTm() {
        return this.tm;
    }

    public final void setTm(String tm) {
        Intrinsics.checkNotNullParameter(tm, "<set-?>");
        this.tm = tm;
    }

    /**
     * Coordinates default to 0, so a point read without lat or lon lands at 0,0.
     */
    public final LatLng getPosition() {
        return new LatLng(this.lat, this.lng);
    }
}
