/*
 * Read-only Gson model holding a numeric vehicle id and a number, location and distance kept as
 * strings.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class FindNearByVehicle {

    /**
     * A missing vehicle_id key leaves this at 0, and a missing string key leaves its field null.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("location")
    private String location;

    @SerializedName("distance")
    private String distance;

    public final int getVehicleId() {
        return vehicleId;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getLocation() {
        return location;
    }

    public final String getDistance() {
        return distance;
    }
}
