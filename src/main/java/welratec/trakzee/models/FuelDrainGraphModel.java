/*
 * Holds the units, a maximum speed and a list of FuelInfo entries parsed from one JSON object; the
 * accessors only store and return values.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FuelDrainGraphModel implements Serializable {
    @SerializedName("fuel_unit")
    private String fuelUnit;
    @SerializedName("speed_unit")
    private String speedUnit;
    @SerializedName("maxspeed")
    private float maxspeed;
    /**
     * The implicit no-argument constructor runs this initializer, so an absent key leaves an empty
     * list rather than null; setFuelInfo can still store null.
     */
    @SerializedName("fuel_info")
    private ArrayList<FuelInfo> fuelInfo = new ArrayList<>();

    public final String getFuelUnit() {
        return this.fuelUnit;
    }

    public final void setFuelUnit(String fuelUnit) {
        this.fuelUnit = fuelUnit;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    public final void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public final float getMaxspeed() {
        return this.maxspeed;
    }

    public final void setMaxspeed(float maxspeed) {
        this.maxspeed = maxspeed;
    }

    public final ArrayList<FuelInfo> getFuelInfo() {
        return this.fuelInfo;
    }

    public final void setFuelInfo(ArrayList<FuelInfo> fuelInfo) {
        this.fuelInfo = fuelInfo;
    }
}
