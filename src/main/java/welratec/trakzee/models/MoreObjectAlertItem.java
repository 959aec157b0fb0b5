/*
 * Holds a vehicle name and a float value read from JSON under "vehicle_name" and "value", with a
 * constructor that can swap either one for a default.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class MoreObjectAlertItem {

    @SerializedName("vehicle_name")
    private String vehicleName;

    @SerializedName("value")
    private float value;

    public MoreObjectAlertItem() {
    }

    public MoreObjectAlertItem(String vehicleName, float value) {
        this.vehicleName = vehicleName;
        this.value = value;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    /**
     * Bit 1 of mask replaces vehicleName with the default text and bit 2 replaces value with 0.0f;
     * the marker is never read. With mask 2, ("Car", 5f) becomes ("Car", 0.0f), and with mask 3
     * both values are replaced.
     */
    public MoreObjectAlertItem(String vehicleName, float value, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : vehicleName, (mask & 2) != 0 ? 0.0f : value);
    }
}
