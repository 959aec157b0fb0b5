/*
 * Holds one row mapping a voltage range, voltageFrom to voltageTo, to a temperature, all as
 * doubles read by Gson. Absent keys leave 0.0, and nothing here checks that the range is ordered.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TemperatureVoltage implements Serializable {

    @SerializedName("voltage_from")
    private double voltageFrom;

    @SerializedName("voltage_to")
    private double voltageTo;

    @SerializedName("temperature")
    private double temperature;

    public final double getVoltageFrom() {
        return this.voltageFrom;
    }

    public final void setVoltageFrom(double voltageFrom) {
        this.voltageFrom = voltageFrom;
    }

    public final double getVoltageTo() {
        return this.voltageTo;
    }

    public final void setVoltageTo(double voltageTo) {
        this.voltageTo = voltageTo;
    }

    public final double getTemperature() {
        return this.temperature;
    }

    public final void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
