/*
 * Pairs one voltage with a fuel_liter value for a manual calibration entry, both kept as the
 * strings the JSON sends. The fuel_manual_calibration_iframe_id has a getter but no setter, so
 * only JSON fills it, and it stays 0 when the key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class FuelManualCalibrationItem implements Serializable {
    @SerializedName("voltage")
    private String voltage;
    @SerializedName("fuel_liter")
    private String fuelLiter;
    @SerializedName("fuel_manual_calibration_iframe_id")
    private int fuelManualCalibrationIframeId;

    public final int getFuelManualCalibrationIframeId() {
        return this.fuelManualCalibrationIframeId;
    }

    public final String getVoltage() {
        return this.voltage;
    }

    public final void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public final String getFuelLiter() {
        return this.fuelLiter;
    }

    public final void setFuelLiter(String fuelLiter) {
        this.fuelLiter = fuelLiter;
    }
}
