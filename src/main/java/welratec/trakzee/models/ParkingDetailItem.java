/*
 * Pairs a vehicle id with its number, read from the keys vehicle_id and vehicle_no; the only
 * constructor sets both.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ParkingDetailItem implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_no")
    private String vehicleNo;

    /**
     * Both values are stored as given; nothing here checks the id or the number.
     */
    public ParkingDetailItem(int vehicleId, String vehicleNo) {
        this.vehicleId = vehicleId;
        this.vehicleNo = vehicleNo;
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
}
