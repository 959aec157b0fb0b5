/*
 * Holds one per-vehicle fill and drain summary row, with every shown value kept as the string the
 * server sent, and maps it to table cells. Column definitions sit in the static alTitleItem list
 * shared by every item. getTitleItems rebuilds that list from server headers, with the vehicle
 * number column always first. getTableRowData then returns one cell per listed column, in the same
 * order, so the list must be built before rows are drawn.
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
public final class FuelFillDrainSummaryItem implements ReportItem, Serializable {
    /**
     * Each string serves as both the Gson name of a field and the key that pairs its cell with its
     * column; both must match exactly for the value to appear.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String LAST_FUEL_LEVEL = "last_fuel_level";
    public static final String FILL = "fill";
    public static final String DRAIN = "drain";
    public static final String FUEL_CONSUMED = "fuel_consumed";
    public static final String DISTANCE = "distance";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    /**
     * Only instance of the column helpers, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Columns shared by all items of this report, cleared and refilled in place by each
     * getTitleItems call.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_number")
    private String vehicleNumber;
    /**
     * vehicle_id is read from the JSON but gets no cell or column here.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("last_fuel_level")
    private String lastFuelLevel;
    @SerializedName("fill")
    private String fill;
    @SerializedName("drain")
    private String drain;
    @SerializedName("fuel_consumed")
    private String fuelConsumed;
    /**
     * distance is a string here, so it reaches the cell with no number formatting.
     */
    @SerializedName("distance")
    private String distance;
    @SerializedName("running")
    private String running;
    @SerializedName("idle")
    private String idle;

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getLastFuelLevel() {
        return this.lastFuelLevel;
    }

    public final void setLastFuelLevel(String lastFuelLevel) {
        this.lastFuelLevel = lastFuelLevel;
    }

    public final String getFill() {
        return this.fill;
    }

    public final void setFill(String fill) {
        this.fill = fill;
    }

    public final String getDrain() {
        return this.drain;
    }

    public final void setDrain(String drain) {
        this.drain = drain;
    }

    public final String getFuelConsumed() {
        return this.fuelConsumed;
    }

    public final void setFuelConsumed(String fuelConsumed) {
        this.fuelConsumed = fuelConsumed;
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

    /**
     * Builds the eight cells in catalogue order, passing each string as it is, null included.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.lastFuelLevel, null, LAST_FUEL_LEVEL, 2, null));
        data.add(new ReportRowValue(this.fill, null, FILL, 2, null));
        data.add(new ReportRowValue(this.drain, null, DRAIN, 2, null));
        data.add(new ReportRowValue(this.fuelConsumed, null, FUEL_CONSUMED, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.running, null, RUNNING, 2, null));
        data.add(new ReportRowValue(this.idle, null, IDLE, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Key list parallel to values, so indexOf on a column key gives the position of its cell.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Row order follows alTitleItem, so the pinned vehicle_number column puts the
        // vehicleNumber cell first. An empty column list gives an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, so a held reference sees each later rebuild.
     */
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
            return FuelFillDrainSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared list object; rebuilds after this fill the new object only.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelFillDrainSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * New TitleItem objects on each call, labels taken from the Context's string resources.
         * The vehicle_number column takes its label from R.string.master_object, and no column is
         * marked ColumnType.DOUBLE.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_fuel_level), 0, false, 0, LAST_FUEL_LEVEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fill), 0, false, 0, FILL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.drain), 0, false, 0, DRAIN, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_consumed), 0, false, 0, FUEL_CONSUMED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing comes first; a null headers list then throws NullPointerException in the
            // loop below, leaving the list empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle number column goes first whether or not the headers name it. It is a
            // separate TitleItem whose seventh and eighth arguments, true and 46, differ from the
            // catalogue entry's false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NUMBER, null, true, 46, null));
            // List.remove(Object) drops only the first vehicle_number name, so the catalogue
            // column is not added a second time. If the headers repeat it, the extra copy still
            // adds a column.
            names.remove(VEHICLE_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // For example, headers [fill, vehicle_number, idle, speed] give the columns
            // [vehicle_number (pinned), fill, idle]; speed has no catalogue entry and is skipped.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
