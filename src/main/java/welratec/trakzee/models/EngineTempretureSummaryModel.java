/*
 * Models one vehicle's row in an engine temperature summary report, read from JSON: distance,
 * running and idle values, min and max temperature, and the no_of_times_below_ideal and
 * no_of_times_above_ideal counts. createTableRowData turns eight of the fields into keyed cells,
 * and getTableRowData keeps those whose key appears in the static alTitleItem, in its order. That
 * list is shared by every row and is filled only by getTitleItems from the server's headers, so it
 * has to run first; before then each row gives no cells. The vehicle id and redirect screen id
 * travel with the row but never become cells.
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
public final class EngineTempretureSummaryModel implements ReportItem, Serializable {
    /**
     * Keys shared by the catalogue columns, the row cells and the server's header names; a column
     * appears only when all three agree on the exact text.
     */
    public static final String OBJECT_NUMBER = "object";
    public static final String DISTANCE = "distance";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final String MIN_TEMPERATURE = "min_temperature";
    public static final String MAX_TEMPERATURE = "max_temperature";
    public static final String NO_BELOW_IDEAL = "no_of_times_below_ideal";
    public static final String NO_ABOVE_IDEAL = "no_of_times_above_ideal";
    public static final Companion Companion = new Companion();
    /**
     * Static, so every row of this report reads the same columns; rebuilding clears this same
     * object, and setAlTitleItem replaces it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("object")
    private String objectNumber;
    /**
     * Neither vehicleId nor redirectScreenId is placed in a cell; they are only reachable through
     * their getters.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("redirect_screen_id")
    private String redirectScreenId;
    /**
     * Primitive fields fall back to 0 or 0.0 when the JSON lacks their key, and those zeros still
     * show as cells.
     */
    @SerializedName("distance")
    private double distance;
    @SerializedName("running")
    private String running;
    @SerializedName("idle")
    private String idle;
    @SerializedName("min_temperature")
    private double minTemperature;
    @SerializedName("max_temperature")
    private double maxTemperature;
    @SerializedName("no_of_times_below_ideal")
    private int noBelowIdeal;
    @SerializedName("no_of_times_above_ideal")
    private int noAboveIdeal;

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getRedirectScreenId() {
        return this.redirectScreenId;
    }

    public final void setRedirectScreenId(String redirectScreenId) {
        this.redirectScreenId = redirectScreenId;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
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

    public final double getMinTemperature() {
        return this.minTemperature;
    }

    public final void setMinTemperature(double minTemperature) {
        this.minTemperature = minTemperature;
    }

    public final double getMaxTemperature() {
        return this.maxTemperature;
    }

    public final void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public final int getNoBelowIdeal() {
        return this.noBelowIdeal;
    }

    public final void setNoBelowIdeal(int noBelowIdeal) {
        this.noBelowIdeal = noBelowIdeal;
    }

    public final int getNoAboveIdeal() {
        return this.noAboveIdeal;
    }

    public final void setNoAboveIdeal(int noAboveIdeal) {
        this.noAboveIdeal = noAboveIdeal;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectNumber, null, OBJECT_NUMBER, 2, null));
        // String.valueOf on a double gives "12.5" for 12.5 and "40.0" for 40, so whole numbers
        // carry a trailing .0.
        data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
        // running and idle are passed through as the server sent them, null included.
        data.add(new ReportRowValue(this.running, null, RUNNING, 2, null));
        data.add(new ReportRowValue(this.idle, null, IDLE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.minTemperature), null, MIN_TEMPERATURE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.maxTemperature), null, MAX_TEMPERATURE, 2, null));
        // The int counts render without a decimal part, for example 3 becomes "3".
        data.add(new ReportRowValue(String.valueOf(this.noBelowIdeal), null, NO_BELOW_IDEAL, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.noAboveIdeal), null, NO_ABOVE_IDEAL, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Cells are built fresh on each call, so changes made through the setters show up the next
        // time cells are read.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Each title is looked up by key. Example: titles [object, max_temperature, distance] give
        // the object, max and distance cells in that order.
        for (TitleItem titleItem : alTitleItem) {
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
    
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return EngineTempretureSummaryModel.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            EngineTempretureSummaryModel.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT_NUMBER, null, false, 110, null));
            // Distance, both temperatures and both counts get ColumnType.DOUBLE and 78; object,
            // running and idle get null and 110.
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.min_temperature), 0, false, 0, MIN_TEMPERATURE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_temperature), 0, false, 0, MAX_TEMPERATURE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_of_times_below_ideal), 0, false, 0, NO_BELOW_IDEAL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_of_times_above_ideal), 0, false, 0, NO_ABOVE_IDEAL, ColumnType.DOUBLE, false, 78, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Cleared before the loop, so a null headers list throws and leaves the shared columns
            // empty, and any list returned earlier changes with it.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The object column always comes first, built with true and 46 in place of the
            // catalogue's false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT_NUMBER, null, true, 46, null));
            // Only the first "object" name is removed; the catalogue also has that key, so a
            // second one would add the catalogue's object column later.
            names.remove(OBJECT_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [object, idle, speed, distance] give [pinned object, idle,
            // distance], since speed is not in the catalogue; duplicate names repeat a column.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
