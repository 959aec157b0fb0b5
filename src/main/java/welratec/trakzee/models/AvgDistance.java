package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One figure of the fleet usage widget: its label, value and unit. */
public class AvgDistance implements Serializable {
    @SerializedName("label")
    private String label = "";
    @SerializedName("value")
    private String value = "";
    @SerializedName("unit")
    private String unit = "";

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
