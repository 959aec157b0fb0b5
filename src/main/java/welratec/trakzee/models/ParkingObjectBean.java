/*
 * Carries one vehicle's parking view: its id, number, location, type, status text and a parking
 * on/off flag. Gson fills each field from the JSON key in its annotation. Absent keys leave the id
 * 0, the flag false and the strings null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ParkingObjectBean implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("location")
    private String location;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("vehicle_status")
    private String vehicleStatus;

    /**
     * The getter keeps the "is" prefix, so the accessor pair is isParkingOnOff and
     * setParkingOnOff. The JSON key is is_parking_on_off.
     */
    @SerializedName("is_parking_on_off")
    private boolean isParkingOnOff;

    /**
     * 0 when vehicle_id is missing from the JSON, so 0 cannot tell a missing id from a real one.
     */
    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Free text from the server; this class puts no set of values on it.
     */
    public final String getVehicleStatus() {
        return this.vehicleStatus;
    }

    public final void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public final boolean isParkingOnOff() {
        return this.isParkingOnOff;
    }

    public final void setParkingOnOff(boolean isParkingOnOff) {
        this.isParkingOnOff = isParkingOnOff;
    }
}
