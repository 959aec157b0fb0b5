/*
 * Pairs a vehicle model name with a utilization number, which Gson reads from the "Vehicle Model"
 * and "Utilization" keys.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VorVehicleUtilizationModel {
    @Expose
    @SerializedName("Utilization")
    private double utilization;
    /**
     * Has no default, so vehicleModel is null until it is set or deserialized, while utilization
     * starts at 0.0.
     */
    @Expose
    @SerializedName("Vehicle Model")
    private String vehicleModel;

    public final double getUtilization() {
        return this.utilization;
    }

    public final String getVehicleModel() {
        return this.vehicleModel;
    }

    public final void setUtilization(double utilization) {
        this.utilization = utilization;
    }

    public final void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }
}
