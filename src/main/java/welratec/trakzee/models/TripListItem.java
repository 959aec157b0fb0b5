package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TripListItem implements Serializable {

    @SerializedName("trip_data")
    private ArrayList<TripData> tripData;

    public final ArrayList<TripData> getTripData() {
        return this.tripData;
    }

    public final void setTripData(ArrayList<TripData> tripData) {
        this.tripData = tripData;
    }

    public static final class TripData implements Serializable {

        @SerializedName("alerts")
        private ArrayList<String> alerts;

        @SerializedName("avrage_speed")
        private String avrageSpeed;

        @SerializedName("driver_info")
        private ArrayList<String> driverInfo;

        @SerializedName("driver_name")
        private String driverName;

        @SerializedName("end_location")
        private String endLocation;

        @SerializedName("end_millis")
        private long endMillis;

        @SerializedName("end_time")
        private String endTime;

        @SerializedName("idle_time")
        private String idleTime;

        @SerializedName("max_speed")
        private String maxSpeed;

        @SerializedName("running_time")
        private String runningTime;

        @SerializedName("start_location")
        private String startLocation;

        @SerializedName("start_millis")
        private long startMillis;

        @SerializedName("start_time")
        private String startTime;

        @SerializedName("travel_distance")
        private double travelDistance;

        @SerializedName("travel_duration")
        private String travelDuration;

        public final ArrayList<String> getAlerts() {
            return this.alerts;
        }

        public final void setAlerts(ArrayList<String> alerts) {
            this.alerts = alerts;
        }

        public final String getAvrageSpeed() {
            return this.avrageSpeed;
        }

        public final void setAvrageSpeed(String avrageSpeed) {
            this.avrageSpeed = avrageSpeed;
        }

        public final ArrayList<String> getDriverInfo() {
            return this.driverInfo;
        }

        public final void setDriverInfo(ArrayList<String> driverInfo) {
            this.driverInfo = driverInfo;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public final long getEndMillis() {
            return this.endMillis;
        }

        public final void setEndMillis(long endMillis) {
            this.endMillis = endMillis;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public final String getIdleTime() {
            return this.idleTime;
        }

        public final void setIdleTime(String idleTime) {
            this.idleTime = idleTime;
        }

        public final String getMaxSpeed() {
            return this.maxSpeed;
        }

        public final void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public final String getRunningTime() {
            return this.runningTime;
        }

        public final void setRunningTime(String runningTime) {
            this.runningTime = runningTime;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public final double getTravelDistance() {
            return this.travelDistance;
        }

        public final void setTravelDistance(double travelDistance) {
            this.travelDistance = travelDistance;
        }

        public final String getTravelDuration() {
            return this.travelDuration;
        }

        public final void setTravelDuration(String travelDuration) {
            this.travelDuration = travelDuration;
        }
    }
}
