/*
 * Pairs a maintenance mode's numeric id with its display name, both filled by Gson from the
 * mode_id and mode_name JSON keys, with no logic beyond getters and setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MaintenanceModeItem implements Serializable {

    @SerializedName("mode_id")
    private int modeId;

    @SerializedName("mode_name")
    private String modeName;

    public final int getModeId() {
        return this.modeId;
    }

    public final void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public final String getModeName() {
        return this.modeName;
    }

    public final void setModeName(String modeName) {
        this.modeName = modeName;
    }
}
