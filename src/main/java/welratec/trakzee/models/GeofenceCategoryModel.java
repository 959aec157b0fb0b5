/*
 * Describes a geofence category bound from JSON: a numeric value, a display name and fill and
 * stroke colors as strings.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class GeofenceCategoryModel implements Serializable {
    @SerializedName("value")
    private int value;
    @SerializedName("name")
    private String name;
    @SerializedName("fill_color")
    private String fillColor;
    @SerializedName("stroke_color")
    private String strokeColor;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * The two colors have no setters, so only JSON binding or reflection fills them; otherwise
     * they stay null.
     */
    public final String getFillColor() {
        return this.fillColor;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }
}
