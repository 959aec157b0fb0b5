/*
 * Models one vehicle's fuel status row as Gson fills it from the report's JSON, and turns it into
 * cells for the report table. The column titles live in one static list that every row shares.
 * Either the header-based getTitleItems or the all-columns getTitleItems(Context) has to run
 * first, because each row's getTableRowData walks that list and returns nothing while it is empty.
 * Both title builders clear and refill the shared list in place, so a reference obtained earlier
 * sees the new columns.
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
public final class FuelStatusItem implements ReportItem, Serializable {
    /**
     * Each constant is the key given both to a column in createTitleItem and to its value in
     * createTableRowData. getTableRowData pairs them only by this equal key, so a new column needs
     * the same constant in both places.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String STATUS = "status";
    public static final String LOCATION = "location";
    public static final String PORT = "port";
    public static final String TANK_NUMBER = "tank_number";
    public static final String TANK_CAPACITY = "tank_capacity";
    public static final String LAST_DATA_TIME = "last_data_time";
    public static final String FUEL_LEVEL = "fuel_level";
    public static final String APPROX_FUEL = "approx_fuel";
    /**
     * The only Companion instance, since its constructor is private; the static getTitleItems
     * methods go through it.
     */
    public static final Companion Companion = new Companion();
    /**
     * One mutable list shared by every FuelStatusItem; it decides which cells each row returns and
     * in what order, and both getTitleItems variants change it in place.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_number")
    private String vehicleNumber;
    @SerializedName("status")
    private String status;
    @SerializedName("location")
    private String location;
    @SerializedName("port")
    private String port;
    @SerializedName("tank_number")
    private int tankNumber;
    @SerializedName("tank_capacity")
    private double tankCapacity;
    @SerializedName("last_data_time")
    private String lastDataTime;
    @SerializedName("fuel_level")
    private double fuelLevel;
    @SerializedName("approx_fuel")
    private double approxFuel;
    /**
     * lastDataTimeMilli and vehicleType are read from JSON and exposed here, but
     * createTableRowData gives neither a cell, so no header can bring them into the table.
     */
    @SerializedName("last_data_time_milli")
    private long lastDataTimeMilli;
    @SerializedName("vehicle_type")
    private String vehicleType;

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getPort() {
        return this.port;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    public final int getTankNumber() {
        return this.tankNumber;
    }

    public final void setTankNumber(int tankNumber) {
        this.tankNumber = tankNumber;
    }

    public final double getTankCapacity() {
        return this.tankCapacity;
    }

    public final void setTankCapacity(double tankCapacity) {
        this.tankCapacity = tankCapacity;
    }

    public final String getLastDataTime() {
        return this.lastDataTime;
    }

    public final void setLastDataTime(String lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public final double getFuelLevel() {
        return this.fuelLevel;
    }

    public final void setFuelLevel(double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public final double getApproxFuel() {
        return this.approxFuel;
    }

    public final void setApproxFuel(double approxFuel) {
        this.approxFuel = approxFuel;
    }

    public final long getLastDataTimeMilli() {
        return this.lastDataTimeMilli;
    }

    public final void setLastDataTimeMilli(long lastDataTimeMilli) {
        this.lastDataTimeMilli = lastDataTimeMilli;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Builds all nine cells in a fixed order, each tagged with its column key. String fields go in
     * unchanged and may be null; numbers go through String.valueOf, so tankNumber 2 gives "2" and
     * tankCapacity 60 gives "60.0". The remaining arguments are the same for every cell.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.status, null, STATUS, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        data.add(new ReportRowValue(this.port, null, PORT, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tankNumber), null, TANK_NUMBER, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tankCapacity), null, TANK_CAPACITY, 2, null));
        data.add(new ReportRowValue(this.lastDataTime, null, LAST_DATA_TIME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.fuelLevel), null, FUEL_LEVEL, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.approxFuel), null, APPROX_FUEL, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Walks the shared titles rather than the cells, so titles [status, vehicle_number] give
        // the status cell and then the vehicle number cell, and an empty title list gives an empty
        // row.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // The keys are collected once, so each title costs one indexOf; the nine keys are
        // distinct, so indexOf finds the only match.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, so changes made to it reach every row.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clears first and then adds a fresh set of all nine catalogue columns, so headers play no
        // part here and any earlier header choice is lost.
        alTitleItem.clear();
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelStatusItem.alTitleItem;
        }

        /**
         * Swaps the shared reference. Later calls to getTitleItems clear and refill the list
         * passed here, so they change the caller's own list.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelStatusItem.alTitleItem = alTitleItem;
        }

        /**
         * Each call creates new TitleItem objects and reads every label from the context's string
         * resources. The four numeric columns pass ColumnType.DOUBLE and 78 where the text columns
         * pass null and 110.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, false, 0, STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.port), 0, false, 0, PORT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tank_number), 0, false, 0, TANK_NUMBER, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.tank_capacity), 0, false, 0, TANK_CAPACITY, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_data_time), 0, false, 0, LAST_DATA_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_level), 0, false, 0, FUEL_LEVEL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.approx_fuel), 0, false, 0, APPROX_FUEL, ColumnType.DOUBLE, false, 78, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing comes before any header is read, so an empty headers list leaves the table
            // with no columns.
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
            // Header order wins over catalogue order: headers [location, vehicle_number, odometer]
            // give the location column and then the vehicle number column, and odometer is dropped
            // because no catalogue entry has that key. A name sent twice adds the same TitleItem
            // object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
