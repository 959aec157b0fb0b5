/*
 * Read-only holder for a vehicle's geofence position data: Gson fills the user date and the inside
 * and outside geofence strings, and only getters expose them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VorVehiclePositionItem implements Serializable {
    @Expose
    @SerializedName("USER_CURRENT_DATE")
    private final String userCurrentDate;
    @Expose
    @SerializedName("VEHICLE_INSIDE_GEOFENCE")
    private final String vehicleInGeoFence;
    @Expose
    @SerializedName("VEHICLE_OUTSIDE_GEOFENCE")
    private final String vehicleOutsideGeoFence;

    /**
     * Sets each field to an empty string, so a getter returns "" rather than null when the JSON
     * lacks that key.
     */
    public VorVehiclePositionItem() {
        this.vehicleOutsideGeoFence = "";
        this.vehicleInGeoFence = "";
        this.userCurrentDate = "";
    }

    public final String getVehicleInGeoFence()

    {

        return this.vehicleInGeoFence;

    }



    public final String getUserCurrentDate()

    {

        return this.userCurrentDate;

    }



    public final String getVehicleOutsideGeoFence()

    {

        return this.vehicleOutsideGeoFence;

    }

}
