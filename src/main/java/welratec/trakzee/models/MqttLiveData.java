/*
 * Carries one live position update read from JSON. It holds a timestamp in milliseconds, a heading
 * angle, a nested latitude and longitude object, a speed and a status text. Gson builds the nested
 * LatLngData from the "latlng" object, and if that key is absent the latlng field stays null. Both
 * classes are Serializable, so an update can be passed whole through Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MqttLiveData implements Serializable {

    /**
     * Stored as a long, because a millisecond count overflows an int after about 24.8 days.
     */
    @SerializedName("time_in_millis")
    private long timeInMillis;

    @SerializedName("angle")
    private float angle;

    @SerializedName("latlng")
    private LatLngData latlng;

    @SerializedName("speed")
    private double speed;

    @SerializedName("status")
    private String status;

    public final long getTimeInMillis() {
        return this.timeInMillis;
    }

    public final void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final LatLngData getLatlng() {
        return this.latlng;
    }

    public final void setLatlng(LatLngData latlng) {
        this.latlng = latlng;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * This class must itself be Serializable, or serializing the outer object would fail on the
     * latlng field.
     */
    public static final class LatLngData implements Serializable {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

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
    }
}
