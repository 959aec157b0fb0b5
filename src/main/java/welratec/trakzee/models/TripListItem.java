package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TripListItem implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("trip_data")
    private ArrayList<TripData> tripData;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final ArrayList<TripData> getTripData() {
        return this.tripData;
    }

    public final void setTripData(ArrayList<TripData> tripData) {
        this.tripData = tripData;
    }

    public static final class TripData implements Serializable {

        private int tripNo;

        private String tripDate;

        @SerializedName("vehicle_id")
        private int vehicleId;

        @SerializedName("vehicle_no")
        private String vehicleNo;

        @SerializedName("vehicle_type")
        private String vehicleType;

        @SerializedName("start_date")
        private String startDate;

        @SerializedName("end_date")
        private String endDate;

        @SerializedName("distance_unit")
        private String distanceUnit;

        private boolean isExpand;

        @SerializedName("path")
        private ArrayList<Path> path;

        @SerializedName("alerts")
        private String alerts;

        @SerializedName("avrage_speed")
        private String avrageSpeed;

        @SerializedName("driver_info")
        private ArrayList<DriverInfo> driverInfo;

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

        public final int getTripNo() {
            return this.tripNo;
        }

        public final void setTripNo(int tripNo) {
            this.tripNo = tripNo;
        }

        public final String getTripDate() {
            return this.tripDate;
        }

        public final void setTripDate(String tripDate) {
            this.tripDate = tripDate;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public final String getVehicleType() {
            return this.vehicleType;
        }

        public final void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public final boolean isExpand() {
            return this.isExpand;
        }

        public final void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final void setPath(ArrayList<Path> path) {
            this.path = path;
        }

        public final String getAlerts() {
            return this.alerts;
        }

        public final void setAlerts(String alerts) {
            this.alerts = alerts;
        }

        public final String getAvrageSpeed() {
            return this.avrageSpeed;
        }

        public final void setAvrageSpeed(String avrageSpeed) {
            this.avrageSpeed = avrageSpeed;
        }

        public final ArrayList<DriverInfo> getDriverInfo() {
            return this.driverInfo;
        }

        public final void setDriverInfo(ArrayList<DriverInfo> driverInfo) {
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

    public static final class Path implements Serializable {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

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

        public final com.google.android.gms.maps.model.LatLng getPosition() {
            return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
        }
    }

    public static final class DriverInfo implements Serializable {

        @SerializedName("no1")
        private String no1;

        @SerializedName("no2")
        private String no2;

        public final String getNo1() {
            return this.no1;
        }

        public final void setNo1(String no1) {
            this.no1 = no1;
        }

        public final String getNo2() {
            return this.no2;
        }

        public final void setNo2(String no2) {
            this.no2 = no2;
        }
    }
}
