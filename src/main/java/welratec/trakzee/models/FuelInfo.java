/*
 * Carries one port's fuel data as Gson maps it: port_id and port_name with the port's list of
 * FuelData entries. The list starts empty, so a response without fuel_data gives an empty list,
 * and a missing port_id leaves 0. setFuelData can still put null in place of the list.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FuelInfo implements Serializable {
    @SerializedName("port_id")
    private int portId;
    @SerializedName("port_name")
    private String portName;
    @SerializedName("fuel_data")
    private ArrayList<FuelData> fuelData = new ArrayList<>();

    public final int getPortId() {
        return this.portId;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }

    public final String getPortName() {
        return this.portName;
    }

    public final void setPortName(String portName) {
        this.portName = portName;
    }

    public final ArrayList<FuelData> getFuelData() {
        return this.fuelData;
    }

    public final void setFuelData(ArrayList<FuelData> fuelData) {
        this.fuelData = fuelData;
    }
}
