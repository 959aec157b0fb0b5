/*
 * Gson-mapped pair of strings read from the JSON keys label and value, stored and returned as
 * given with no checks; either is null when its key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DtcDescription implements Serializable {
    @SerializedName("label")
    private String label;
    @SerializedName("value")
    private String value;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
