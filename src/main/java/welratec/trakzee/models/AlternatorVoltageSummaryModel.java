package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class AlternatorVoltageSummaryModel implements Serializable {
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("object_number")
    private String objectNumber;
    @SerializedName("redirect_screen_id")
    private String redirectScreenId;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final String getRedirectScreenId() {
        return this.redirectScreenId;
    }

    public final void setRedirectScreenId(String redirectScreenId) {
        this.redirectScreenId = redirectScreenId;
    }
}
