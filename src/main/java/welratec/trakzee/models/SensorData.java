/*
 * Holds a single text label that Gson reads from the "label" key and that can be passed around in
 * serialized form.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SensorData implements Serializable {

    @SerializedName("label")
    private String label;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
