/*
 * Pairs a vehicle id and a status, both strings, with a checked flag. Gson maps the id and status
 * to snake_case JSON keys, and the class is Serializable.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class FilterLiveTrackingCheck implements Serializable {
    @SerializedName("vehicle_id")
    private String vehicleId;
    /**
     * Has no annotation, so Gson uses isChecked as its JSON key. The accessors are isChecked and
     * setChecked.
     */
    private boolean isChecked;
    @SerializedName("vehicle_status")
    private String vehicleStatus;

    public FilterLiveTrackingCheck(String vehicleId, boolean isChecked, String vehicleStatus) {
        this.vehicleId = vehicleId;
        this.isChecked = isChecked;
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * Leaves both strings null and the flag false until the setters or Gson fill them.
     */
    public FilterLiveTrackingCheck() {
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final String getVehicleStatus() {
        return this.vehicleStatus;
    }

    public final void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
