/*
 * Holds one labelled value with an integer icon for display. Its only constructor sets all three
 * fields, and the Gson annotations name the keys used if the item is read from or written to JSON.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class VehicleInfoItem {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    @SerializedName("icon")
    private int icon;

    public VehicleInfoItem(String label, String value, int icon) {
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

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

    public final int getIcon() {
        return this.icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }
}
