/*
 * Plain holder for one fuel sample read from JSON. Each field takes the value of the key in its
 * SerializedName annotation, and the accessors only read and write fields, with no checks or
 * conversion.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class FuelData implements Serializable {
    /**
     * String fields stay null when their key is absent from the JSON.
     */
    @SerializedName("algorithm")
    private String algorithm;
    @SerializedName("rawdata")
    private String rawdata;
    @SerializedName("event")
    private String event;
    @SerializedName("event_value")
    private String eventValue;
    /**
     * speed and militime are primitives, so an absent key leaves 0 rather than null; a real 0
     * cannot be told apart from a missing value.
     */
    @SerializedName("speed")
    private double speed;
    @SerializedName("unit")
    private String unit;
    @SerializedName("ignition")
    private String ignition;
    @SerializedName("militime")
    private long militime;

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public final String getRawdata() {
        return this.rawdata;
    }

    public final void setRawdata(String rawdata) {
        this.rawdata = rawdata;
    }

    public final String getEvent() {
        return this.event;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final String getEventValue() {
        return this.eventValue;
    }

    public final void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getIgnition() {
        return this.ignition;
    }

    public final void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public final long getMilitime() {
        return this.militime;
    }

    public final void setMilitime(long militime) {
        this.militime = militime;
    }
}
