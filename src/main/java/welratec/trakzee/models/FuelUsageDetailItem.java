/*
 * Turns one parsed fuel usage record into a table row whose columns come either from the server's
 * headers or from the full catalogue. Gson fills the fields from their JSON keys, and the key
 * constants tie each cell to its title. Either getTitleItems overload rebuilds the static
 * alTitleItem list that every instance shares, and getTableRowData reads that list, so titles must
 * be set before rows are built. Numeric fields are turned into text for their cells. A map column
 * keyed "path" has a title but an empty cell.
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
public final class FuelUsageDetailItem implements ReportItem, Serializable {
    /**
     * Column keys, equal to the SerializedName keys of the shown fields. The map column uses the
     * literal "path", which has no constant.
     */
    public static final String START_TIME = "start_time";
    public static final String START_LOCATION = "start_location";
    public static final String START_FUEL = "start_fuel";
    public static final String REACH_TIME = "reach_time";
    public static final String REACH_LOCATION = "reach_location";
    public static final String ENDING_FUEL = "ending_fuel";
    public static final String DISTANCE = "distance";
    public static final String IDLE = "idle";
    public static final String FUEL_USED = "fuel_used";
    public static final String FUEL_MILEAGE = "fuel_mileage";
    public static final String FUEL_HOUR = "fuel_hour";
    public static final Companion Companion = new Companion();
    /**
     * Current columns for all instances. Both getTitleItems overloads clear and refill this same
     * object, so a list returned earlier changes on the next call.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("start_location")
    private String startLocation;
    /**
     * Primitive numeric fields stay 0.0 when the JSON lacks their key, and then show as "0.0".
     */
    @SerializedName("start_fuel")
    private double startFuel;
    @SerializedName("reach_time")
    private String reachTime;
    @SerializedName("reach_location")
    private String reachLocation;
    @SerializedName("ending_fuel")
    private double endingFuel;
    @SerializedName("distance")
    private double distance;
    @SerializedName("idle")
    private String idle;
    @SerializedName("fuel_used")
    private double fuelUsed;
    @SerializedName("fuel_mileage")
    private double fuelMileage;
    @SerializedName("fuel_hour")
    private String fuelHour;
    /**
     * startMillis, reachMillis and isShowPath have no column key and are never put into a row.
     */
    @SerializedName("start_millis")
    private long startMillis;
    @SerializedName("reach_millis")
    private long reachMillis;
    @SerializedName("is_show_path")
    private boolean isShowPath;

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

    public final double getStartFuel() {
        return this.startFuel;
    }

    public final void setStartFuel(double startFuel) {
        this.startFuel = startFuel;
    }

    public final String getReachTime() {
        return this.reachTime;
    }

    public final void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public final String getReachLocation() {
        return this.reachLocation;
    }

    public final void setReachLocation(String reachLocation) {
        this.reachLocation = reachLocation;
    }

    public final double getEndingFuel() {
        return this.endingFuel;
    }

    public final void setEndingFuel(double endingFuel) {
        this.endingFuel = endingFuel;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final void setIdle(String idle) {
        this.idle = idle;
    }

    public final double getFuelUsed() {
        return this.fuelUsed;
    }

    public final void setFuelUsed(double fuelUsed) {
        this.fuelUsed = fuelUsed;
    }

    public final double getFuelMileage() {
        return this.fuelMileage;
    }

    public final void setFuelMileage(double fuelMileage) {
        this.fuelMileage = fuelMileage;
    }

    public final String getFuelHour() {
        return this.fuelHour;
    }

    public final void setFuelHour(String fuelHour) {
        this.fuelHour = fuelHour;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public final long getReachMillis() {
        return this.reachMillis;
    }

    public final void setReachMillis(long reachMillis) {
        this.reachMillis = reachMillis;
    }

    public final boolean isShowPath() {
        return this.isShowPath;
    }

    public final void setShowPath(boolean isShowPath) {
        this.isShowPath = isShowPath;
    }

    /**
     * One value per catalogue key. Doubles go through String.valueOf, so 12.5 shows as "12.5" and
     * 3 as "3.0", with no rounding and no unit. The last entry gives the path column an empty cell
     * with no field behind it.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
        data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.startFuel), null, START_FUEL, 2, null));
        data.add(new ReportRowValue(this.reachTime, null, REACH_TIME, 2, null));
        data.add(new ReportRowValue(this.reachLocation, null, REACH_LOCATION, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.endingFuel), null, ENDING_FUEL, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.idle, null, IDLE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.fuelUsed), null, FUEL_USED, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.fuelMileage), null, FUEL_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.fuelHour, null, FUEL_HOUR, 2, null));
        data.add(new ReportRowValue("", null, "path", 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys are collected in the same order as values, so an index found in keys is also the
        // index of the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Cell order follows the shared titles. After getTitleItems(Context), every catalogue key
        // has a value, so each row gets all twelve cells in catalogue order.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list itself, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Static shortcut to Companion.getTitleItems, with the same side effect on alTitleItem.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // The list is cleared and refilled in place, so any held reference stays current. Unlike
        // the header-driven overload, nothing is filtered or reordered.
        alTitleItem.clear();
        // The outer class may call Companion's private createTitleItem because Companion is nested
        // inside it.
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelUsageDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared list object itself. Later setup calls clear and refill the new
            // list, and rows follow it at once.
            FuelUsageDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Numeric columns are typed ColumnType.DOUBLE and 78 wide, text columns have no type and
         * are 110 wide, and the path column is 60 wide. A fresh list is built on each call.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_fuel), 0, false, 0, START_FUEL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.reach_time), 0, false, 0, REACH_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.reach_location), 0, false, 0, REACH_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ending_fuel), 0, false, 0, ENDING_FUEL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_used), 0, false, 0, FUEL_USED, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_mileage), 0, false, 0, FUEL_MILEAGE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_hour), 0, false, 0, FUEL_HOUR, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.reports7_map), 0, false, 0, "path", null, false, 60, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // No column is pinned here, so if no header name matches, the list stays empty and
            // every row built afterwards is empty. headers must not be null.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Headers decide the column order. Unknown names are skipped, and a repeated name
            // repeats its column. Example: headers fuel_used, start_time, path give those three
            // titles, and rows get the fuelUsed text, startTime and an empty path cell.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
