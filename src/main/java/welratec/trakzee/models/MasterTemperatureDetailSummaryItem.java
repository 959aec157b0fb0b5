/*
 * Holds one row of a temperature detail report and builds the shared column layout that every row
 * of this report follows. Gson fills the six fields from JSON. Companion.getTitleItems fills the
 * static alTitleItem list with the columns. getTableRowData then looks up each of those columns by
 * key in the row's own values. Because every row reads the same static list, the column list must
 * be filled before rows are drawn, and refilling it changes the column order for all rows at once.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MasterTemperatureDetailSummaryItem implements ReportItem, Serializable {

    /**
     * Each key ties a row value to its title column. createTableRowData tags values with it and
     * createTitleItem tags columns with it, so getTableRowData can match the two; changing a key
     * on one side alone drops that column from every row.
     */
    public static final String TIME = "time";
    public static final String TEMPERATURE_VALUE = "temperature_value";
    public static final String AC_STATUS = "ac_status";
    public static final String IGNITION_STATUS = "ignition_status";
    public static final String SPEED = "speed";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * Static and shared by every instance. getTitleItems clears and refills this same list, so
     * lists it returned earlier see the new columns. setAlTitleItem instead swaps in another list,
     * which earlier references no longer follow.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("ac_status")
    private String acStatus;

    @SerializedName("ignition_status")
    private String ignitionStatus;

    @SerializedName("time")
    private String time;

    @SerializedName("temperature_value")
    private double temperatureValue;

    @SerializedName("location")
    private String location;

    @SerializedName("speed")
    private double speed;

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public final String getIgnitionStatus() {
        return this.ignitionStatus;
    }

    public final void setIgnitionStatus(String ignitionStatus) {
        this.ignitionStatus = ignitionStatus;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final double getTemperatureValue() {
        return this.temperatureValue;
    }

    public final void setTemperatureValue(double temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Builds one value per field, in a fixed order and with distinct keys. The doubles are turned
     * into text by String.valueOf, so a temperature of 25 shows as "25.0" and a speed of 42.5 as
     * "42.5".
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.time, null, TIME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.temperatureValue), null, TEMPERATURE_VALUE, 2, null));
        data.add(new ReportRowValue(this.acStatus, null, AC_STATUS, 2, null));
        data.add(new ReportRowValue(this.ignitionStatus, null, IGNITION_STATUS, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.speed), null, SPEED, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        // Gathers the keys in the same order as values, so an index into keys is also the index of
        // the matching value.
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // indexOf takes the first match, and the keys here are distinct, so each title column
            // picks at most one value. With titles [speed, time] the row is the speed value and
            // then the time value.
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }

    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    /**
     * Delegates to the Companion. Call it before building rows, since getTableRowData reads the
     * list it fills and returns an empty row while that list is empty.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return MasterTemperatureDetailSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            MasterTemperatureDetailSummaryItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.time), 0, false, 0, TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.temperature_value), 0, false, 0, TEMPERATURE_VALUE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ac_status), 0, false, 0, AC_STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ignition_status), 0, false, 0, IGNITION_STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.speed), 0, false, 0, SPEED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing first stops repeated calls from piling up duplicate columns. Refilling in
            // place keeps the same list object, which instances read through the static field.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }
}
