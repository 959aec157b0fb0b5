/*
 * Holds one condition with its id, text and geofence id, all Strings. They start as empty strings
 * rather than null, so a missing JSON key still reads as an empty string. An explicit JSON null,
 * however, overwrites the default with null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class AddConditionItem implements Serializable {
    @SerializedName("condition_id")
    private String conditionId = "";
    @SerializedName("condition")
    private String condition = "";
    @SerializedName("geofence_id")
    private String geofenceId = "";

    public final String getConditionId() {
        return this.conditionId;
    }

    public final void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final String getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }
}
