package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ValmeDorSummaryItem implements Serializable {

    @SerializedName("valmedor_summary")
    private ArrayList<ValmeDorSummary> valmeDorSummary;

    @SerializedName("driver_data")
    private ArrayList<DriverData> driverData;

    public final ArrayList<ValmeDorSummary> getValmeDorSummary() {
        return this.valmeDorSummary;
    }

    public final void setValmeDorSummary(ArrayList<ValmeDorSummary> valmeDorSummary) {
        this.valmeDorSummary = valmeDorSummary;
    }

    public final ArrayList<DriverData> getDriverData() {
        return this.driverData;
    }

    public final void setDriverData(ArrayList<DriverData> driverData) {
        this.driverData = driverData;
    }

    public static final class ValmeDorSummary implements Serializable {

        @SerializedName("driver_name")
        private String driverName;

        private String filterTitle;

        private String filterValue;

        private boolean check;

        @SerializedName("p_id")
        private String pId;

        @SerializedName("distance")
        private double distance;

        @SerializedName("distance_unit")
        private String distanceUnit;

        @SerializedName("running")
        private String running;

        @SerializedName("total_violation")
        private int totalViolation;

        @SerializedName("no_of_speeding")
        private int noOfSpeeding;

        @SerializedName("no_of_harsh_driving")
        private int noOfHarshDriving;

        @SerializedName("adas_event")
        private int adasEvent;

        @SerializedName("dms_event")
        private int dmsEvent;

        @SerializedName("no_of_idling")
        private int noOfIdling;

        @SerializedName("rating")
        private int rating;

        public ValmeDorSummary() {
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final String getFilterTitle() {
            return this.filterTitle;
        }

        public final void setFilterTitle(String filterTitle) {
            this.filterTitle = filterTitle;
        }

        public final String getFilterValue() {
            return this.filterValue;
        }

        public final void setFilterValue(String filterValue) {
            this.filterValue = filterValue;
        }

        public final boolean isCheck() {
            return this.check;
        }

        public final void setCheck(boolean check) {
            this.check = check;
        }

        public final String getPId() {
            return this.pId;
        }

        public final void setPId(String pId) {
            this.pId = pId;
        }

        public final double getDistance() {
            return this.distance;
        }

        public final void setDistance(double distance) {
            this.distance = distance;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public final String getRunning() {
            return this.running;
        }

        public final void setRunning(String running) {
            this.running = running;
        }

        public final int getTotalViolation() {
            return this.totalViolation;
        }

        public final void setTotalViolation(int totalViolation) {
            this.totalViolation = totalViolation;
        }

        public final int getNoOfSpeeding() {
            return this.noOfSpeeding;
        }

        public final void setNoOfSpeeding(int noOfSpeeding) {
            this.noOfSpeeding = noOfSpeeding;
        }

        public final int getNoOfHarshDriving() {
            return this.noOfHarshDriving;
        }

        public final void setNoOfHarshDriving(int noOfHarshDriving) {
            this.noOfHarshDriving = noOfHarshDriving;
        }

        public final int getAdasEvent() {
            return this.adasEvent;
        }

        public final void setAdasEvent(int adasEvent) {
            this.adasEvent = adasEvent;
        }

        public final int getDmsEvent() {
            return this.dmsEvent;
        }

        public final void setDmsEvent(int dmsEvent) {
            this.dmsEvent = dmsEvent;
        }

        public final int getNoOfIdling() {
            return this.noOfIdling;
        }

        public final void setNoOfIdling(int noOfIdling) {
            this.noOfIdling = noOfIdling;
        }

        public final int getRating() {
            return this.rating;
        }

        public final void setRating(int rating) {
            this.rating = rating;
        }
    }

    public static final class DriverData implements Serializable {

        @SerializedName("driver_id")
        private String driverId;

        @SerializedName("driver_name")
        private String driverName;

        public final String getDriverId() {
            return this.driverId;
        }

        public final void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }
    }
}
