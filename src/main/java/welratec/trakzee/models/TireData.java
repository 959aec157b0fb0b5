/*
 * Gson fills the timestamp, the three readings and a unit String from JSON. getTableRowData turns
 * the readings into four keyed report cells, and unit goes into no cell.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import report.ReportItem;
import table.ReportRowValue;

/** One sample of a tire's chart: time, pressure, temperature and the vehicle's speed. */
public final class TireData implements Serializable, ReportItem {
    public static final String TIME = "time";
    public static final String PRESSURE = "pressure";
    public static final String TEMPERATURE = "temperature";
    public static final String SPEED = "speed";

    @SerializedName("militime")
    private long militime;

    @SerializedName("pressure")
    private double pressure;

    /**
     * Keep the key spelled "temperarture": Gson matches the annotation string exactly, so changing
     * it would leave this field at 0.0.
     */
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

    /** The cells of the tire pressure detail table: time, pressure, temperature, speed. */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // Formats in the device's default time zone, since no zone is set. Example: militime 0 in
        // a UTC zone gives "01-01-1970 00:00:00". A new formatter is made on each call.
        String time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(this.militime));
        data.add(new ReportRowValue(time, null, TIME));
        // String.valueOf keeps the double form, so a pressure of 32 shows as "32.0", with no
        // rounding and no unit applied.
        data.add(new ReportRowValue(String.valueOf(this.pressure), null, PRESSURE));
        data.add(new ReportRowValue(String.valueOf(this.temperarture), null, TEMPERATURE));
        data.add(new ReportRowValue(String.valueOf(this.speed), null, SPEED));
        return data;
    }
}
