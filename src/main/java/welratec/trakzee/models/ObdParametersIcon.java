/*
 * Pairs an icon reference with a value, both kept as text as the JSON gives them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ObdParametersIcon implements Serializable {

    @SerializedName("icon")
    private String icon;

    @SerializedName("value")
    private String value;

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
