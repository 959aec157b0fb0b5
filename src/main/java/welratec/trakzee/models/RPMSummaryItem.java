package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RPMSummaryItem implements Serializable {

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("vehicle_id")
    private int vehicleId;

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
