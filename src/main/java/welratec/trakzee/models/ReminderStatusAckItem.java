/*
 * Holds one reminder acknowledgement record that Gson fills from JSON: two flags and three
 * readings, which are an odometer value, an engine-hour value and a day count. Only the two flags
 * can be changed after parsing. The readings have getters alone, so a key missing from the JSON
 * leaves 0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReminderStatusAckItem implements Serializable {

    @SerializedName("is_distance")
    private boolean isDistance;

    @SerializedName("is_hour")
    private boolean isHour;

    @SerializedName("odometer")
    private double odometer;

    @SerializedName("engine_hour")
    private double engineHour;

    @SerializedName("days")
    private int days;

    public final double getOdometer() {
        return this.odometer;
    }

    public final double getEngineHour() {
        return this.engineHour;
    }

    public final int getDays() {
        return this.days;
    }

    public final boolean isDistance() {
        return this.isDistance;
    }

    public final void setDistance(boolean isDistance) {
        this.isDistance = isDistance;
    }

    public final boolean isHour() {
        return this.isHour;
    }

    public final void setHour(boolean isHour) {
        this.isHour = isHour;
    }
}
