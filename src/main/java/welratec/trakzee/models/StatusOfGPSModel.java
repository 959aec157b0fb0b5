/*
 * Holds one flag read from "is_command_available"; it is false both when the JSON says false and
 * when the key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StatusOfGPSModel implements Serializable {

    @SerializedName("is_command_available")
    private boolean isCommandAvailable;

    public final boolean isCommandAvailable() {
        return this.isCommandAvailable;
    }

    public final void setCommandAvailable(boolean isCommandAvailable) {
        this.isCommandAvailable = isCommandAvailable;
    }
}
