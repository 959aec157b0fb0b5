/*
 * Holds one idle period read with Gson: double coordinates, date and time strings, a duration, a
 * location, a long millis value, a double distance, idleNo and an untyped marker slot. Reference
 * fields start null and setters accept null. getLocation trims on every call, and getPosition
 * builds a new LatLng each time.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class PlayIdleItem {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("duration")
    private String duration;
    @SerializedName("startdate")
    private String startDate;
    @SerializedName("starttime")
    private String startTime;
    @SerializedName("enddate")
    private String endDate;
    @SerializedName("endtime")
    private String endTime;
    @SerializedName("location")
    private String location;
    @SerializedName("mstarttime")
    private long millis;
    @SerializedName("total_distance")
    private double distanceBetween;
    private String idleNo;

    /**
     * Typed as Object with no exclusion, so toJson on this item also serializes whatever runtime
     * object is stored here.
     */
    private Object marker;

    public final String getDuration() {
        return duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // Returns the location with leading and trailing whitespace removed.
    public final String getLocation() {
        String value = this.location;
        // Throws when location was never set or was null in the JSON, instead of returning null.
        Intrinsics.checkNotNull(value);
        int end = value.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Any character with code 32 or below counts as whitespace, so tabs and newlines are
            // trimmed too. The index checked is start until the first non-whitespace character is
            // found, and end after that.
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
        // For "  Main Rd " the loop stops with start 2 and end 8, giving "Main Rd"; an all-blank
        // or empty string leaves start past end and yields "".
        return value.subSequence(start, end + 1).toString();
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final long getMillis() {
        return this.millis;
    }

    public final void setMillis(long millis) {
        this.millis = millis;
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

    public final double getDistanceBetween() {
        return this.distanceBetween;
    }

    public final void setDistanceBetween(double distanceBetween) {
        this.distanceBetween = distanceBetween;
    }

    public final String getIdleNo() {
        return this.idleNo;
    }

    public final void setIdleNo(String idleNo) {
        this.idleNo = idleNo;
    }

    public final Object getMarker() {
        return this.marker;
    }

    public final void setMarker(Object marker) {
        this.marker = marker;
    }

    /**
     * lat and lon default to 0, so an item read without them maps to 0,0; LatLng clamps latitude
     * to -90..90 and wraps longitude into -180..180.
     */
    public final LatLng getPosition() {
        return new LatLng(this.lat, this.lon);
    }
}
