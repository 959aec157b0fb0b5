package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RFIDDataItem implements Serializable {

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("step_in_out")
    private String stepInOut;

    @SerializedName("rfid_tag")
    private String rfidTag;

    @SerializedName("time")
    private String time;

    @SerializedName("allocated_to")
    private String allocatedTo;

    @SerializedName("location")
    private String location;

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getStepInOut() {
        return this.stepInOut;
    }

    public final void setStepInOut(String stepInOut) {
        this.stepInOut = stepInOut;
    }

    public final String getRfidTag() {
        return this.rfidTag;
    }

    public final void setRfidTag(String rfidTag) {
        this.rfidTag = rfidTag;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getAllocatedTo() {
        return this.allocatedTo;
    }

    public final void setAllocatedTo(String allocatedTo) {
        this.allocatedTo = allocatedTo;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }
}
