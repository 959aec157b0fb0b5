/*
 * Turns one parsed per-vehicle trip summary record into a table row whose columns the server
 * chooses. Gson fills the fields from the JSON keys given by SerializedName, and the string
 * constants repeat those keys so each cell can be tied to its column title.
 * Companion.getTitleItems must run first: it rebuilds the static alTitleItem list, which every
 * instance shares, from the server's header names, and always puts the vehicle column first.
 * getTableRowData then reads that same static list, so every row built afterwards follows its
 * columns and order. A row built before any setup has no cells.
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
public final class FuelTripSummaryItem implements ReportItem, Serializable {
    /**
     * Column keys. Each one equals the SerializedName key of the field shown in that column, and
     * both catalogue titles and row values are matched on these strings.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String NO_TRIP = "no_trip";
    public static final String FIRST_IGNITION = "first_ignition";
    public static final String LAST_IGNITION = "last_ignition";
    public static final String DISTANCE = "distance";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final String STOP = "stop";
    public static final String AVG_SPEED = "avg_speed";
    public static final String MAX_SPEED = "max_speed";
    public static final String ALERT = "alert";
    public static final String FUEL_USAGE = "fuel_usage";
    public static final String FUEL_COST = "fuel_cost";
    /**
     * Single instance holding the column setup methods; the static getTitleItems below delegates
     * to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Current columns for all instances of this class. getTitleItems clears and refills this same
     * object, so a list returned by an earlier call changes under its holder on the next call.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * This field, together with the type, unit and millis fields below, has no column key, so it
     * is parsed from JSON but never appears in createTableRowData.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_type")
    private String vehicleType;
    @SerializedName("speed_unit")
    private String spedUnit;
    @SerializedName("from_millis")
    private long fromMillis;
    @SerializedName("to_millis")
    private long toMillis;
    @SerializedName("no_trip")
    private String noTrip;
    @SerializedName("first_ignition")
    private String firstIgnition;
    @SerializedName("last_ignition")
    private String lastIgnition;
    @SerializedName("distance")
    private String distance;
    @SerializedName("running")
    private String running;
    @SerializedName("idle")
    private String idle;
    @SerializedName("stop")
    private String stop;
    @SerializedName("avg_speed")
    private String avgSpeed;
    @SerializedName("max_speed")
    private String maxSpeed;
    @SerializedName("alert")
    private String alert;
    @SerializedName("fuel_usage")
    private String fuelUsage;
    @SerializedName("fuel_cost")
    private String fuelCost;
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("fuel_unit")
    private String fuelUnit;
    @SerializedName("currency_unit")
    private String currencyUnit;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final String getSpedUnit() {
        return this.spedUnit;
    }

    public final void setSpedUnit(String spedUnit) {
        this.spedUnit = spedUnit;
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

    public final String getNoTrip() {
        return this.noTrip;
    }

    public final void setNoTrip(String noTrip) {
        this.noTrip = noTrip;
    }

    public final String getFirstIgnition() {
        return this.firstIgnition;
    }

    public final void setFirstIgnition(String firstIgnition) {
        this.firstIgnition = firstIgnition;
    }

    public final String getLastIgnition() {
        return this.lastIgnition;
    }

    public final void setLastIgnition(String lastIgnition) {
        this.lastIgnition = lastIgnition;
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

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final String getAlert() {
        return this.alert;
    }

    public final void setAlert(String alert) {
        this.alert = alert;
    }

    public final String getFuelUsage() {
        return this.fuelUsage;
    }

    public final void setFuelUsage(String fuelUsage) {
        this.fuelUsage = fuelUsage;
    }

    public final String getFuelCost() {
        return this.fuelCost;
    }

    public final void setFuelCost(String fuelCost) {
        this.fuelCost = fuelCost;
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

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    /**
     * Builds one value per displayable field in a fixed catalogue order, each tagged with its key.
     * Field values are passed as they are, so a key missing from the JSON leaves a null value for
     * that cell. This order does not decide display order; getTableRowData does.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.noTrip, null, NO_TRIP, 2, null));
        data.add(new ReportRowValue(this.firstIgnition, null, FIRST_IGNITION, 2, null));
        data.add(new ReportRowValue(this.lastIgnition, null, LAST_IGNITION, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.running, null, RUNNING, 2, null));
        data.add(new ReportRowValue(this.idle, null, IDLE, 2, null));
        data.add(new ReportRowValue(this.stop, null, STOP, 2, null));
        data.add(new ReportRowValue(this.avgSpeed, null, AVG_SPEED, 2, null));
        data.add(new ReportRowValue(this.maxSpeed, null, MAX_SPEED, 2, null));
        data.add(new ReportRowValue(this.alert, null, ALERT, 2, null));
        data.add(new ReportRowValue(this.fuelUsage, null, FUEL_USAGE, 2, null));
        data.add(new ReportRowValue(this.fuelCost, null, FUEL_COST, 2, null));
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
        // Walks the shared title list, so cell order equals column order. indexOf returns the
        // first match and the keys here are distinct, so each title yields at most one cell.
        // Example: titles vehicle_no, distance, idle give the cells vehicleNo, distance, idle.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list itself, not a copy, so changes made through it affect every row
     * built later.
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
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        /**
         * Private, so the Companion field is the only instance.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelTripSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared list object itself. Later calls to getTitleItems clear and refill
         * the new list, and getTableRowData follows it immediately.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelTripSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Full column catalogue with one title per row key, each 110 wide, built fresh on every
         * call from the Context's string resources. getTitleItems picks entries from it by key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_trip), 0, false, 0, NO_TRIP, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.first_ignition), 0, false, 0, FIRST_IGNITION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_ignition), 0, false, 0, LAST_IGNITION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.stop), 0, false, 0, STOP, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.avg_speed), 0, false, 0, AVG_SPEED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_speed), 0, false, 0, MAX_SPEED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert), 0, false, 0, ALERT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_usage), 0, false, 0, FUEL_USAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_cost), 0, false, 0, FUEL_COST, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first keeps columns from an earlier setup out of the new one. headers must
            // not be null, because the loop below iterates it.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle column is added unconditionally and first, even when no header names it.
            // It uses its own setup (the boolean set to true and width 46), unlike the catalogue
            // entry for the same key.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // remove(Object) drops only the first vehicle_no name, so one header naming it does
            // not add a second vehicle column. A repeated vehicle_no header would still add one,
            // taken from the catalogue entry.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Headers keep their order. Unknown names are skipped, and a name given twice adds the
            // same TitleItem object twice. Example: headers distance, vehicle_no, idle, xyz give
            // titles vehicle_no (pinned), distance, idle.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
