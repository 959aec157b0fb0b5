/*
 * Holds one stop of a replayed trip read by Gson, mostly from upper-case keys. It has a long
 * millis value, boxed Double coordinates, text fields, a double distanceBetween and an untyped
 * marker slot. Reference fields start null and setters accept null. getLocation trims the stored
 * text, and getPosition unboxes lat and lon into a new LatLng; both throw when their source fields
 * are null rather than returning null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStopItem {
    /**
     * Read from the lowercase key millis; a missing key leaves 0.
     */
    @SerializedName("millis")
    private long milliSecond;
    /**
     * Boxed Double rather than double, so a missing or null LAT or LON leaves the field null,
     * which getPosition does not accept.
     */
    @SerializedName("LAT")
    private Double lat;
    @SerializedName("LON")
    private Double lon;
    @SerializedName("ARRIVAL")
    private String arrival;
    @SerializedName("AVGSPEED")
    private String avgSpeed;
    @SerializedName("DEPARTURE")
    private String departure;
    /**
     * Two distances come from different keys: DISTANCE goes in as text here, and lowercase
     * distance goes in as a double into distanceBetween. Gson matches keys case-sensitively, so
     * the two never collide.
     */
    @SerializedName("DISTANCE")
    private String distance;
    @SerializedName("DURATION")
    private String duration;
    @SerializedName("LOCATION")
    private String location;
    @SerializedName("NOOFALERT")
    private String noOfAlert;
    @SerializedName("PARKING")
    private String parking;
    @SerializedName("SPEEDUNIT")
    private String spdUnit;
    @SerializedName("STOPNO")
    private String stopNo;
    @SerializedName("TOTALDISTANCE")
    private String totalDistance;
    @SerializedName("TOTALDURATION")
    private String totalDuration;
    @SerializedName("distance")
    private double distanceBetween;
    private Object marker;

    public final String getArrival() {
        return this.arrival;
    }

    public final void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final String getDeparture() {
        return this.departure;
    }

    public final void setDeparture(String departure) {
        this.departure = departure;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final Double getLat() {
        return this.lat;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    // Returns the location with leading and trailing whitespace removed.
    public final String getLocation() {
        String value = this.location;
        // Throws on a null location instead of returning null.
        Intrinsics.checkNotNull(value);
        int end = value.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // This gives the same result as String.trim: any character with code 32 or below is
            // removed from either end.
            boolean isWhitespace = Intrinsics.compare(value.charAt(!startFound ? start : end), 32) <= 0;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                }
                end--;
            } else if (isWhitespace) {
                start++;
            } else {
                startFound = true;
            }
        }
        // For "\tDepot\n" the loop stops with start 1 and end 5, giving "Depot"; blank input
        // yields "".
        return value.subSequence(start, end + 1).toString();
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final Double getLon() {
        return this.lon;
    }

    public final void setLon(Double lon) {
        this.lon = lon;
    }

    public final long getMilliSecond() {
        return this.milliSecond;
    }

    public final void setMilliSecond(long milliSecond) {
        this.milliSecond = milliSecond;
    }

    public final String getNoOfAlert() {
        return this.noOfAlert;
    }

    public final void setNoOfAlert(String noOfAlert) {
        this.noOfAlert = noOfAlert;
    }

    public final String getParking() {
        return this.parking;
    }

    public final void setParking(String parking) {
        this.parking = parking;
    }

    public final String getSpdUnit() {
        return this.spdUnit;
    }

    public final void setSpdUnit(String spdUnit) {
        this.spdUnit = spdUnit;
    }

    public final String getStopNo() {
        return this.stopNo;
    }

    public final void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }

    public final String getTotalDistance() {
        return this.totalDistance;
    }

    public final void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final String getTotalDuration() {
        return this.totalDuration;
    }

    public final void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final double getDistanceBetween() {
        return this.distanceBetween;
    }

    public final void setDistanceBetween(double distanceBetween) {
        this.distanceBetween = distanceBetween;
    }

    public final Object getMarker() {
        return this.marker;
    }

    public final void setMarker(Object marker) {
        this.marker = marker;
    }

    public final LatLng getPosition() {
        Double latValue = this.lat;
        // Throws if LAT was absent or null; lat is checked before lon, so a stop missing both
        // fails on lat.
        Intrinsics.checkNotNull(latValue);
        double doubleValue = latValue.doubleValue();
        Double lonValue = this.lon;
        Intrinsics.checkNotNull(lonValue);
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180.
        return new LatLng(doubleValue, lonValue.doubleValue());
    }
}
