/*
 * Gson-mapped model of a playback response: the root holds four lists read from the keys trips,
 * stoppages, inactive and toll_info, and each list element is a nested static class. Trip nests
 * its own lists of path points, idle spells and alerts, so point data is reached as root, then
 * trip, then path. Path, Idle, Stoppage and Inactive each turn their lat and lon into a map LatLng
 * through position(). Idle, Stoppage and Inactive also carry an unmapped marker slot that is
 * filled through setMarker after parsing. There is no logic beyond accessors and no state shared
 * between instances.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TripWisePlaybackItem implements Serializable {

    /**
     * Gson assigns only fields whose keys appear in the JSON, so each of these lists stays null
     * rather than empty when its key is missing; check before iterating.
     */
    @SerializedName("trips")
    private ArrayList<Trip> trips;

    @SerializedName("stoppages")
    private ArrayList<Stoppage> stoppages;

    @SerializedName("inactive")
    private ArrayList<Inactive> inactive;

    /**
     * The JSON key toll_info differs from the field name, so the annotation alone links them;
     * renaming the field is harmless, but the annotation string must keep matching the server key.
     */
    @SerializedName("toll_info")
    private ArrayList<TollInfo> tollInfo;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * item; every list getter in this document behaves the same way.
     */
    public final ArrayList<Trip> getTrips() {
        return this.trips;
    }

    /**
     * Stores the reference without copying, so a later change to the passed list shows through
     * getTrips().
     */
    public final void setTrips(ArrayList<Trip> trips) {
        this.trips = trips;
    }

    public final ArrayList<Stoppage> getStoppages() {
        return this.stoppages;
    }

    public final void setStoppages(ArrayList<Stoppage> stoppages) {
        this.stoppages = stoppages;
    }

    public final ArrayList<Inactive> getInactive() {
        return this.inactive;
    }

    public final void setInactive(ArrayList<Inactive> inactive) {
        this.inactive = inactive;
    }

    public final ArrayList<TollInfo> getTollInfo() {
        return this.tollInfo;
    }

    public final void setTollInfo(ArrayList<TollInfo> tollInfo) {
        this.tollInfo = tollInfo;
    }

    /**
     * One trip. Its three lists come from independent keys, so a trip can have a path while idle
     * or alerts are null, and nothing here checks that idle spells or alerts fall inside the
     * path's time range.
     */
    public static final class Trip implements Serializable {

        /**
         * Primitive long, so a missing start_millis reads back as 0 rather than null; the same
         * default applies to every long, double, int and boolean field below.
         */
        @SerializedName("start_millis")
        private long startMillis;

        @SerializedName("path")
        private ArrayList<Path> path;

        @SerializedName("idle")
        private ArrayList<Idle> idle;

        @SerializedName("alerts")
        private ArrayList<Alert> alerts;

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final void setPath(ArrayList<Path> path) {
            this.path = path;
        }

        public final ArrayList<Idle> getIdle() {
            return this.idle;
        }

        public final void setIdle(ArrayList<Idle> idle) {
            this.idle = idle;
        }

        public final ArrayList<Alert> getAlerts() {
            return this.alerts;
        }

        public final void setAlerts(ArrayList<Alert> alerts) {
            this.alerts = alerts;
        }

        /**
         * One sampled point of a trip's path, with position, time and speed as numbers plus a
         * private-mode flag.
         */
        public static final class Path implements Serializable {

            /**
             * If lat or lon is missing from the JSON it stays 0.0, so position() then yields
             * LatLng(0.0, 0.0) instead of failing.
             */
            @SerializedName("lat")
            private double lat;

            @SerializedName("lon")
            private double lon;

            @SerializedName("time")
            private long time;

            @SerializedName("speed")
            private double speed;

            /**
             * Read from is_private_mode; the accessors use the bean naming for booleans,
             * isPrivateMode and setPrivateMode, while Gson binds through the annotated field, not
             * the methods. False when the key is absent.
             */
            @SerializedName("is_private_mode")
            private boolean isPrivateMode;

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

            public final long getTime() {
                return this.time;
            }

            public final void setTime(long time) {
                this.time = time;
            }

            public final double getSpeed() {
                return this.speed;
            }

            public final void setSpeed(double speed) {
                this.speed = speed;
            }

            public final boolean isPrivateMode() {
                return this.isPrivateMode;
            }

            public final void setPrivateMode(boolean isPrivateMode) {
                this.isPrivateMode = isPrivateMode;
            }

            /**
             * Builds a new LatLng on each call from the current lat and lon, so it reflects any
             * later setLat or setLon; for example lat 18.52 and lon 73.85 give LatLng(18.52,
             * 73.85).
             */
            public final com.google.android.gms.maps.model.LatLng position() {
                return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
            }
        }

        /**
         * One idle spell in a trip. Only idleMillis is numeric; duration and the start and end
         * times stay as the server's strings and are not parsed here, so nothing makes them agree
         * with idleMillis.
         */
        public static final class Idle implements Serializable {

            @SerializedName("idle_millis")
            private long idleMillis;

            @SerializedName("idle_no")
            private String idleNo;

            @SerializedName("duration")
            private String duration;

            @SerializedName("start_date_time")
            private String startDateTime;

            @SerializedName("end_date_time")
            private String endDateTime;

            @SerializedName("location")
            private String location;

            @SerializedName("lat")
            private double lat;

            @SerializedName("lon")
            private double lon;

            private Object marker;

            public final long getIdleMillis() {
                return this.idleMillis;
            }

            public final void setIdleMillis(long idleMillis) {
                this.idleMillis = idleMillis;
            }

            public final String getIdleNo() {
                return this.idleNo;
            }

            public final void setIdleNo(String idleNo) {
                this.idleNo = idleNo;
            }

            public final String getDuration() {
                return this.duration;
            }

            public final void setDuration(String duration) {
                this.duration = duration;
            }

            public final String getStartDateTime() {
                return this.startDateTime;
            }

            public final void setStartDateTime(String startDateTime) {
                this.startDateTime = startDateTime;
            }

            public final String getEndDateTime() {
                return this.endDateTime;
            }

            public final void setEndDateTime(String endDateTime) {
                this.endDateTime = endDateTime;
            }

            public final String getLocation() {
                return this.location;
            }

            public final void setLocation(String location) {
                this.location = location;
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

            /**
             * Returns whatever setMarker last stored, typed as Object, so a cast is needed to use
             * it as anything more specific.
             */
            public final Object getMarker() {
                return this.marker;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }

            /**
             * Same as Path.position(): a fresh LatLng from the current lat and lon on every call.
             */
            public final com.google.android.gms.maps.model.LatLng position() {
                return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
            }
        }

        /**
         * Keeps only the alert's date, as an unparsed string.
         */
        public static final class Alert implements Serializable {

            @SerializedName("alert_date")
            private String alertDate;

            public final String getAlertDate() {
                return this.alertDate;
            }

            public final void setAlertDate(String alertDate) {
                this.alertDate = alertDate;
            }
        }
    }

    /**
     * Held in the root list rather than inside a Trip, so it carries no reference to any trip.
     * Only arrivalMillis is numeric; the halt, arrival, departure and duration values are strings
     * kept as received.
     */
    public static final class Stoppage implements Serializable {

        @SerializedName("arrival_millis")
        private long arrivalMillis;

        @SerializedName("halt")
        private String halt;

        @SerializedName("stop_no")
        private String stopNo;

        @SerializedName("arrival_time")
        private String arrivalTime;

        @SerializedName("departure_time")
        private String departureTime;

        @SerializedName("total_duration")
        private String totalDuration;

        @SerializedName("location")
        private String location;

        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

        /**
         * Same rule as Idle's marker: it has no annotation, and it must hold null or a
         * Serializable value for Java serialization to succeed.
         */
        private Object marker;

        public final long getArrivalMillis() {
            return this.arrivalMillis;
        }

        public final void setArrivalMillis(long arrivalMillis) {
            this.arrivalMillis = arrivalMillis;
        }

        public final String getHalt() {
            return this.halt;
        }

        public final void setHalt(String halt) {
            this.halt = halt;
        }

        public final String getStopNo() {
            return this.stopNo;
        }

        public final void setStopNo(String stopNo) {
            this.stopNo = stopNo;
        }

        public final String getArrivalTime() {
            return this.arrivalTime;
        }

        public final void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public final String getDepartureTime() {
            return this.departureTime;
        }

        public final void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public final String getTotalDuration() {
            return this.totalDuration;
        }

        public final void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

        public final String getLocation() {
            return this.location;
        }

        public final void setLocation(String location) {
            this.location = location;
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

        public final Object getMarker() {
            return this.marker;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        /**
         * A fresh LatLng on each call; a stop missing lat or lon gets 0.0 for that coordinate.
         */
        public final com.google.android.gms.maps.model.LatLng position() {
            return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
        }
    }

    /**
     * One inactive spell at root level. inactiveMillis is its only numeric time, while the two
     * date-time strings, activeLocation and duration are kept as received.
     */
    public static final class Inactive implements Serializable {

        @SerializedName("inactive_millis")
        private long inactiveMillis;

        @SerializedName("inactive_no")
        private String inactiveNo;

        @SerializedName("inactive_date_time")
        private String inactiveDateTime;

        @SerializedName("active_date_time")
        private String activeDateTime;

        @SerializedName("active_location")
        private String activeLocation;

        @SerializedName("duration")
        private String duration;

        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

        /**
         * Same marker rule as Idle and Stoppage.
         */
        private Object marker;

        public final long getInactiveMillis() {
            return this.inactiveMillis;
        }

        public final void setInactiveMillis(long inactiveMillis) {
            this.inactiveMillis = inactiveMillis;
        }

        public final String getInactiveNo() {
            return this.inactiveNo;
        }

        public final void setInactiveNo(String inactiveNo) {
            this.inactiveNo = inactiveNo;
        }

        public final String getInactiveDateTime() {
            return this.inactiveDateTime;
        }

        public final void setInactiveDateTime(String inactiveDateTime) {
            this.inactiveDateTime = inactiveDateTime;
        }

        public final String getActiveDateTime() {
            return this.activeDateTime;
        }

        public final void setActiveDateTime(String activeDateTime) {
            this.activeDateTime = activeDateTime;
        }

        public final String getActiveLocation() {
            return this.activeLocation;
        }

        public final void setActiveLocation(String activeLocation) {
            this.activeLocation = activeLocation;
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

        public final Object getMarker() {
            return this.marker;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        /**
         * A fresh LatLng from the current lat and lon on each call.
         */
        public final com.google.android.gms.maps.model.LatLng position() {
            return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
        }
    }

    /**
     * Only a numeric arrival value is kept; it is 0 when arrival_millis is absent.
     */
    public static final class TollInfo implements Serializable {

        @SerializedName("arrival_millis")
        private long arrivalMillis;

        public final long getArrivalMillis() {
            return this.arrivalMillis;
        }

        public final void setArrivalMillis(long arrivalMillis) {
            this.arrivalMillis = arrivalMillis;
        }
    }
}
