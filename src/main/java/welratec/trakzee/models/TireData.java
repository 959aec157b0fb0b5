package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TireData implements Serializable {

    @SerializedName("militime")
    private long militime;

    @SerializedName("pressure")
    private double pressure;

    @SerializedName("temperarture")
    private double temperarture;

    @SerializedName("speed")
    private double speed;

    @SerializedName("unit")
    private String unit;

    public final long getMilitime() {
        return this.militime;
    }

    public final void setMilitime(long militime) {
        this.militime = militime;
    }

    public final double getPressure() {
        return this.pressure;
    }

    public final void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public final double getTemperarture() {
        return this.temperarture;
    }

    public final void setTemperarture(double temperarture) {
        this.temperarture = temperarture;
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
}
