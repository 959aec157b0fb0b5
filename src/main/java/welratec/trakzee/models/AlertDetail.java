/*
 * Holds an alert summary as read from JSON: a date, a total kept as text, and a list of alerts,
 * each with its latitude, longitude, time, location and comment as strings. Gson fills the fields
 * by their SerializedName keys, and the accessors pass values through without checking or
 * converting them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class AlertDetail implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("total")
    private String total;

    /**
     * Has no initial value, so it stays null when the JSON has no alerts key; callers must check
     * for null before iterating.
     */
    @SerializedName("alerts")
    private ArrayList<Alerts> alerts;

    /**
     * A static nested class, so an instance needs no enclosing AlertDetail; lat and lon stay
     * strings and are never parsed here.
     */
    public static final class Alerts implements Serializable {
        @SerializedName("lat")
        private String lat;

        @SerializedName("lon")
        private String lon;

        @SerializedName("time")
        private String time;

        @SerializedName("location")
        private String location;

        @SerializedName("comment")
        private String comment;

        public final String getComment() {
            return this.comment;
        }

        public final String getLat() {
            return this.lat;
        }

        public final String getLocation() {
            return this.location;
        }

        public final String getLon() {
            return this.lon;
        }

        public final String getTime() {
            return this.time;
        }

        public final void setComment(String comment) {
            this.comment = comment;
        }

        public final void setLat(String lat) {
            this.lat = lat;
        }

        public final void setLocation(String location) {
            this.location = location;
        }

        public final void setLon(String lon) {
            this.lon = lon;
        }

        public final void setTime(String time) {
            this.time = time;
        }
    }

    public final ArrayList<Alerts> getAlerts() {
        return this.alerts;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getTotal() {
        return this.total;
    }

    public final void setAlerts(ArrayList<Alerts> arrayList) {
        this.alerts = arrayList;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setTotal(String total) {
        this.total = total;
    }
}
