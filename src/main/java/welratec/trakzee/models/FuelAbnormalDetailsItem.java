/*
 * Maps one JSON report row into fields through Gson and turns it into table cells, keeping the
 * column setup in static state that every row shares. A caller first passes the server headers to
 * getTitleItems. That method clears and refills the static alTitleItem list: a start-time column
 * always comes first, then each header name that matches a known key, in header order.
 * getTableRowData then builds the fifteen fixed values of this row and picks them in the order of
 * that shared list, so while the list is empty every row comes out empty.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

/**
 * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
 * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
 */
public final class FuelAbnormalDetailsItem implements ReportItem, Serializable {
    /**
     * Column keys, each equal to the JSON name of the field it labels. createTableRowData and
     * createTitleItem both tag their entries with these keys, which is how cells and columns are
     * matched.
     */
    public static final String START_TIME = "start_time";
    public static final String START_LOCATION = "start_location";
    public static final String END_TIME = "end_time";
    public static final String END_LOCATION = "end_location";
    public static final String DISTANCE = "distance";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final String STOP = "stop";
    public static final String WORK_HOURS = "work_hours";
    public static final String CONSUMPTION = "consumption";
    public static final String MILEAGE_DISTANCE = "mileage_distance";
    public static final String MILEAGE_DISTANCE_VARIATION = "mileage_distance_variation";
    public static final String MILEAGE_DURATION = "mileage_duration";
    public static final String MILEAGE_DURATION_VARIATION = "mileage_duration_variation";
    public static final String DRIVER = "driver";
    /**
     * The one instance that the static getTitleItems delegates to; its constructor is private, so
     * no other instance exists.
     */
    public static final Companion Companion = new Companion();
    /**
     * A single column list shared by every instance and rebuilt in place by getTitleItems. Because
     * it is static, neither Java serialization nor Gson's default settings write it out with a
     * row. getTitleItems returns this same object, so a caller holding it sees each later rebuild.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * Gson fills each field from the JSON key in its annotation. A key missing from the JSON
     * leaves the string null, and that null is passed into the field's cell.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("start_location")
    private String startLocation;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("end_location")
    private String endLocation;
    /**
     * Distance, times and consumption stay as the strings the JSON sent; nothing here parses or
     * formats them.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("running")
    private String running;
    @SerializedName("idle")
    private String idle;
    @SerializedName("stop")
    private String stop;
    @SerializedName("work_hours")
    private String workHours;
    @SerializedName("consumption")
    private String consumption;
    @SerializedName("mileage_distance")
    private String mileageDistance;
    @SerializedName("mileage_distance_variation")
    private String mileageDistanceVariation;
    @SerializedName("mileage_duration")
    private String mileageDuration;
    @SerializedName("mileage_duration_variation")
    private String mileageDurationVariation;
    @SerializedName("driver")
    private String driver;
    /**
     * Both units are kept with the row but get no cell in createTableRowData, so they never show
     * as columns.
     */
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("fuel_unit")
    private String fuelUnit;
    /**
     * The millisecond bounds and the trip id are primitives, so a missing JSON key leaves them at
     * 0. Like the units, they are not among the table cells.
     */
    @SerializedName("from_millis")
    private long fromMillis;
    @SerializedName("to_millis")
    private long toMillis;
    @SerializedName("trip_id")
    private int tripId;

    /**
     * Accessors store and return values with no checks. Cells are rebuilt from the fields on every
     * getTableRowData call, so a setter's change, including null, shows in the next row built.
     */
    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getRunning() {
        return this.running;
    }

    public final void setRunning(String running) {
        this.running = running;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final void setIdle(String idle) {
        this.idle = idle;
    }

    public final String getStop() {
        return this.stop;
    }

    public final void setStop(String stop) {
        this.stop = stop;
    }

    public final String getWorkHours() {
        return this.workHours;
    }

    public final void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public final String getConsumption() {
        return this.consumption;
    }

    public final void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public final String getMileageDistance() {
        return this.mileageDistance;
    }

    public final void setMileageDistance(String mileageDistance) {
        this.mileageDistance = mileageDistance;
    }

    public final String getMileageDistanceVariation() {
        return this.mileageDistanceVariation;
    }

    public final void setMileageDistanceVariation(String mileageDistanceVariation) {
        this.mileageDistanceVariation = mileageDistanceVariation;
    }

    public final String getMileageDuration() {
        return this.mileageDuration;
    }

    public final void setMileageDuration(String mileageDuration) {
        this.mileageDuration = mileageDuration;
    }

    public final String getMileageDurationVariation() {
        return this.mileageDurationVariation;
    }

    public final void setMileageDurationVariation(String mileageDurationVariation) {
        this.mileageDurationVariation = mileageDurationVariation;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getFuelUnit() {
        return this.fuelUnit;
    }

    public final void setFuelUnit(String fuelUnit) {
        this.fuelUnit = fuelUnit;
    }

    public final long getFromMillis() {
        return this.fromMillis;
    }

    public final void setFromMillis(long fromMillis) {
        this.fromMillis = fromMillis;
    }

    public final long getToMillis() {
        return this.toMillis;
    }

    public final void setToMillis(long toMillis) {
        this.toMillis = toMillis;
    }

    public final int getTripId() {
        return this.tripId;
    }

    public final void setTripId(int tripId) {
        this.tripId = tripId;
    }

    /**
     * Builds the full fixed-order cell list fresh on each call from the current field values. The
     * position of each entry here is what getTableRowData finds through its key list, so
     * start_time sits at 0, distance at 4 and driver at 14.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // Every cell gets the same trailing arguments; only the value and the key differ from line
        // to line.
        data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
        data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
        data.add(new ReportRowValue(this.endTime, null, END_TIME, 2, null));
        data.add(new ReportRowValue(this.endLocation, null, END_LOCATION, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.running, null, RUNNING, 2, null));
        data.add(new ReportRowValue(this.idle, null, IDLE, 2, null));
        data.add(new ReportRowValue(this.stop, null, STOP, 2, null));
        data.add(new ReportRowValue(this.workHours, null, WORK_HOURS, 2, null));
        data.add(new ReportRowValue(this.consumption, null, CONSUMPTION, 2, null));
        data.add(new ReportRowValue(this.mileageDistance, null, MILEAGE_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.mileageDistanceVariation, null, MILEAGE_DISTANCE_VARIATION, 2, null));
        data.add(new ReportRowValue(this.mileageDuration, null, MILEAGE_DURATION, 2, null));
        data.add(new ReportRowValue(this.mileageDurationVariation, null, MILEAGE_DURATION_VARIATION, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // The keys are collected in the same order as the values, so an index found in this list
        // points at the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Walks the shared columns rather than the cells, so the output follows column order. For
        // example, columns start_time, distance and driver give indexes 0, 4 and 14 and a
        // three-cell row in that order.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            // A column key that has no cell, such as one put in through setAlTitleItem, yields -1
            // and adds nothing, so the row can be shorter than the header row. A key listed twice
            // adds the same cell twice.
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, the same object that the Companion getter returns, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Static entry point that delegates to the single Companion, so every caller works on the one
     * alTitleItem.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelAbnormalDetailsItem.alTitleItem;
        }

        /**
         * Replaces the shared list with another object. A list returned earlier by getTitleItems
         * stops being the one getTableRowData reads, and the next getTitleItems clears and refills
         * the newly set list.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelAbnormalDetailsItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of every known column, built fresh on each call with labels from the context's
         * string resources. It has one entry per key, in the same order as createTableRowData. Its
         * start_time entry is built with false and 110, unlike the fixed first column, which uses
         * true and 46.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, false, 0, END_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, END_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.stop), 0, false, 0, STOP, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.work_hours), 0, false, 0, WORK_HOURS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.consumption), 0, false, 0, CONSUMPTION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage_distance), 0, false, 0, MILEAGE_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage_distance_variation), 0, false, 0, MILEAGE_DISTANCE_VARIATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage_duration), 0, false, 0, MILEAGE_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage_duration_variation), 0, false, 0, MILEAGE_DURATION_VARIATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears in place rather than creating a new list, so anyone holding the previous
            // result sees the new columns.
            alTitleItem.clear();
            // Only header names are used. An empty header list leaves just the start-time column.
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The start-time column always comes first, whatever the headers hold, and is built
            // with its own arguments rather than taken from the catalogue.
            alTitleItem.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, true, 46, null));
            // Removes only the first start_time name, so the loop below does not add that column
            // again. If the headers name it twice, the second name still adds the catalogue's
            // start-time entry.
            names.remove(START_TIME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Keeps header order and drops unknown names. For example, names distance, start_time,
            // driver and speed become columns start_time, distance and driver: start_time was
            // already taken out, and speed has no catalogue key. A repeated name gives a repeated
            // column.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
