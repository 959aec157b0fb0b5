/*
 * Describes a vehicle entry as Gson reads it: a vehicle flag, an id, a number, a status and a
 * type, plus a local added flag. The no-argument constructor serves Gson. The four-argument
 * constructor builds entries in code and leaves vehicleType null and added false.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VehicleData implements Serializable {

    @SerializedName("is_vehicle")
    private boolean isVehicle;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("status")
    private String status;

    public VehicleData() {
    }

    public VehicleData(boolean isVehicle, int vehicleId, String vehicleNo, String status) {
        this.isVehicle = isVehicle;
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
        this.status = status;
    }

    /**
     * Gson fills isVehicle by field, so these accessor names play no part in the JSON key.
     */
    public final boolean isVehicle() {
        return this.isVehicle;
    }

    public final void setVehicle(boolean isVehicle) {
        this.isVehicle = isVehicle;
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

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Has a getter but no setter, so only Gson's reflective parsing fills it.
     */
    @SerializedName("vehicle_type")
    private String vehicleType;

    /** Set while a reminder's vehicle is being added or edited: whether it is new to the reminder. */
    private boolean added;

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final boolean isAdded() {
        return this.added;
    }

    public final void setAdded(boolean added) {
        this.added = added;
    }
}
