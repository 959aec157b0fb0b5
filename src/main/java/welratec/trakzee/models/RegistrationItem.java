/*
 * Gson model with getters only, holding a vehicle id and a user id; keys missing from the JSON
 * leave them at 0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class RegistrationItem implements Serializable {
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("user_id")
    private int userId;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final int getUserId() {
        return this.userId;
    }
}
