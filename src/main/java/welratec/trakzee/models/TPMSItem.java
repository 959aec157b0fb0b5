/*
 * Holds one vehicle of a TPMS result as Gson builds it: the vehicle's vid and number, then a list
 * of TPMSWheel groups, each holding a list of Wheels with one sensor's readings. Readings arrive
 * as Strings, each with its own unit String, and the alert flags are plain booleans taken from the
 * JSON. Nothing here computes or checks any of them. Every class in the tree implements
 * Serializable and its list fields are ArrayLists, so a whole item can go through Java
 * serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TPMSItem implements Serializable, report.ReportItem {

    /**
     * Read from the JSON key "vid". Wheels carries its own vehicle id under "vehicle_id", and
     * nothing here checks that the two agree.
     */
    @SerializedName("vid")
    private int vid;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    /**
     * Each group keeps its wheels in the order the server sent them. A missing key leaves this
     * null rather than empty, since the field has no initializer.
     */
    @SerializedName("tpms_wheels")
    private ArrayList<TPMSWheel> tpmsWheels;

    public final int getVid() {
        return this.vid;
    }

    public final void setVid(int vid) {
        this.vid = vid;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final ArrayList<TPMSWheel> getTpmsWheels() {
        return this.tpmsWheels;
    }

    public final void setTpmsWheels(ArrayList<TPMSWheel> tpmsWheels) {
        this.tpmsWheels = tpmsWheels;
    }

    /**
     * Groups wheels under one is_spare_wheel flag. The flag has a getter but no setter, so only
     * deserialization sets it.
     */
    public static final class TPMSWheel implements Serializable {

        /**
         * The getter hands out this live list, not a copy, so changes through it reach the item.
         */
        @SerializedName("wheels")
        private ArrayList<Wheels> wheels;

        /** The spare-wheel row: listed only in the bottom sheet cards (TPMSActivity). */
        @SerializedName("is_spare_wheel")
        private boolean isSpareWheel;

        public final boolean isSpareWheel() {
            return this.isSpareWheel;
        }

        public final ArrayList<Wheels> getWheels() {
            return this.wheels;
        }

        public final void setWheels(ArrayList<Wheels> wheels) {
            this.wheels = wheels;
        }
    }

    /**
     * Holds one wheel's sensor readings. Each Wheels also has its own is_spare_wheel flag, read
     * independently of the flag on its TPMSWheel group.
     */
    public static final class Wheels implements Serializable {

        @SerializedName("vehicle_id")
        private int vehicleid;

        @SerializedName("object_no")
        private String objectNo;

        @SerializedName("graph_data")
        private String graphData;

        @SerializedName("wheel_position_name")
        private String wheelPositionName;

        @SerializedName("wheel_tire_id")
        private String wheelTireId;

        /**
         * Pressure, temperature, distance and battery are each a String paired with a unit String,
         * for example pressure "32" with pressureUnit. Values are never parsed here, so a blank or
         * non-numeric reading passes through unchanged.
         */
        @SerializedName("pressure")
        private String pressure;

        @SerializedName("pressure_unit")
        private String pressureUnit;

        @SerializedName("temperature")
        private String temperature;

        @SerializedName("temperature_unit")
        private String temperatureUnit;

        @SerializedName("distance")
        private String distance;

        @SerializedName("distance_unit")
        private String distanceUnit;

        @SerializedName("battery")
        private String battery;

        @SerializedName("battery_unit")
        private String batteryUnit;

        /**
         * The three alert flags are independent booleans taken as sent, and a missing key reads as
         * false. Nothing here stops high and low pressure from both being true.
         */
        @SerializedName("is_high_pressure")
        private boolean isHighPressure;

        @SerializedName("is_low_pressure")
        private boolean isLowPressure;

        @SerializedName("is_high_temperature")
        private boolean isHighTemperature;

        @SerializedName("is_spare_wheel")
        private boolean isSpareWheel;

        /**
         * The getter and setter names follow the field spelling vehicleid, not the JSON key
         * vehicle_id.
         */
        public final int getVehicleid() {
            return this.vehicleid;
        }

        public final void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public final String getObjectNo() {
            return this.objectNo;
        }

        public final void setObjectNo(String objectNo) {
            this.objectNo = objectNo;
        }

        public final String getGraphData() {
            return this.graphData;
        }

        public final void setGraphData(String graphData) {
            this.graphData = graphData;
        }

        public final String getWheelPositionName() {
            return this.wheelPositionName;
        }

        public final void setWheelPositionName(String wheelPositionName) {
            this.wheelPositionName = wheelPositionName;
        }

        public final String getWheelTireId() {
            return this.wheelTireId;
        }

        public final void setWheelTireId(String wheelTireId) {
            this.wheelTireId = wheelTireId;
        }

        public final String getPressure() {
            return this.pressure;
        }

        public final void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public final String getPressureUnit() {
            return this.pressureUnit;
        }

        public final void setPressureUnit(String pressureUnit) {
            this.pressureUnit = pressureUnit;
        }

        public final String getTemperature() {
            return this.temperature;
        }

        public final void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public final String getTemperatureUnit() {
            return this.temperatureUnit;
        }

        public final void setTemperatureUnit(String temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public final String getDistance() {
            return this.distance;
        }

        public final void setDistance(String distance) {
            this.distance = distance;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public final String getBattery() {
            return this.battery;
        }

        public final void setBattery(String battery) {
            this.battery = battery;
        }

        public final String getBatteryUnit() {
            return this.batteryUnit;
        }

        public final void setBatteryUnit(String batteryUnit) {
            this.batteryUnit = batteryUnit;
        }

        public final boolean isHighPressure() {
            return this.isHighPressure;
        }

        /**
         * Setter names drop the is prefix (setHighPressure) while the getters keep it
         * (isHighPressure); both name the same field.
         */
        public final void setHighPressure(boolean isHighPressure) {
            this.isHighPressure = isHighPressure;
        }

        public final boolean isLowPressure() {
            return this.isLowPressure;
        }

        public final void setLowPressure(boolean isLowPressure) {
            this.isLowPressure = isLowPressure;
        }

        public final boolean isHighTemperature() {
            return this.isHighTemperature;
        }

        public final void setHighTemperature(boolean isHighTemperature) {
            this.isHighTemperature = isHighTemperature;
        }

        public final boolean isSpareWheel() {
            return this.isSpareWheel;
        }

        public final void setSpareWheel(boolean isSpareWheel) {
            this.isSpareWheel = isSpareWheel;
        }
    }

    /** The report shows vehicles as wheel cards only; no table cells. */
    @Override
    public java.util.ArrayList<table.ReportRowValue> getTableRowData() {
        // Returns a new empty list on each call, so a caller adding to it changes nothing in this
        // item.
        return new java.util.ArrayList<>();
    }
}
