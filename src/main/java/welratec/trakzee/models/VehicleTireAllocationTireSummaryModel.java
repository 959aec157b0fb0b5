package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VehicleTireAllocationTireSummaryModel implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("total_axles")
    private int totalAxles;

    @SerializedName("total_tires")
    private int totalTires;

    @SerializedName("allocated_wheels")
    private ArrayList<AllocatedWheels> allocatedWheels;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final int getTotalAxles() {
        return this.totalAxles;
    }

    public final void setTotalAxles(int totalAxles) {
        this.totalAxles = totalAxles;
    }

    public final int getTotalTires() {
        return this.totalTires;
    }

    public final void setTotalTires(int totalTires) {
        this.totalTires = totalTires;
    }

    public final ArrayList<AllocatedWheels> getAllocatedWheels() {
        return this.allocatedWheels;
    }

    public final void setAllocatedWheels(ArrayList<AllocatedWheels> allocatedWheels) {
        this.allocatedWheels = allocatedWheels;
    }

    public static final class AllocatedWheels implements Serializable {

        @SerializedName("support_tiers")
        private int supportTiers;

        @SerializedName("axles_number")
        private int axlesNumber;

        @SerializedName("wheels")
        private ArrayList<Wheels> wheels;

        public final int getSupportTiers() {
            return this.supportTiers;
        }

        public final void setSupportTiers(int supportTiers) {
            this.supportTiers = supportTiers;
        }

        public final int getAxlesNumber() {
            return this.axlesNumber;
        }

        public final void setAxlesNumber(int axlesNumber) {
            this.axlesNumber = axlesNumber;
        }

        public final ArrayList<Wheels> getWheels() {
            return this.wheels;
        }

        public final void setWheels(ArrayList<Wheels> wheels) {
            this.wheels = wheels;
        }
    }

    public static final class Wheels implements Serializable {

        @SerializedName("wheel_position_in_axel")
        private int wheelPositionInAxel;

        public final int getWheelPositionInAxel() {
            return this.wheelPositionInAxel;
        }

        public final void setWheelPositionInAxel(int wheelPositionInAxel) {
            this.wheelPositionInAxel = wheelPositionInAxel;
        }
    }
}
