/*
 * Holds one per-vehicle fuel summary row filled by Gson and maps it to table cells. All items
 * share the static alTitleItem column list. It is filled either with the whole catalogue or with
 * the catalogue entries that server headers name, in header order. getTableRowData reads that list
 * on each call, so it must be filled first, and each row then holds one cell per listed column
 * that it has a value for. Each call to the Companion builds a new localized catalogue from the
 * given Context.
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
public final class FuelEventSummaryItem implements ReportItem, Serializable {
    /**
     * These strings are both the Gson names of the fields and the keys that tie cells to columns;
     * a cell is shown only when its key matches a column key exactly.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String ENDING_FUEL = "ending_fuel";
    public static final String REFILL = "refill";
    public static final String PILFRAGE = "pilfrage";
    public static final String DISTANCE = "distance";
    public static final String FUEL_MILEAGE = "fuel_mileage";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    /**
     * Only instance of the column helpers, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Columns shared by every item of this report; getTitleItems clears and refills this list in
     * place, so its contents change for all rows at once.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * vehicle_id is read from the JSON but gets no cell or column here.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("ending_fuel")
    private double endingFuel;
    /**
     * refill, pilfrage, running and idle stay the strings the server sent. Only endingFuel,
     * distance and fuelMileage are numbers, and they are turned into text when the cells are
     * built.
     */
    @SerializedName("refill")
    private String refill;
    @SerializedName("pilfrage")
    private String pilfrage;
    @SerializedName("distance")
    private double distance;
    @SerializedName("fuel_mileage")
    private double fuelMileage;
    @SerializedName("running")
    private String running;
    @SerializedName("idle")
    private String idle;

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

    public final double getEndingFuel() {
        return this.endingFuel;
    }

    public final void setEndingFuel(double endingFuel) {
        this.endingFuel = endingFuel;
    }

    public final String getRefill() {
        return this.refill;
    }

    public final void setRefill(String refill) {
        this.refill = refill;
    }

    public final String getPilfrage() {
        return this.pilfrage;
    }

    public final void setPilfrage(String pilfrage) {
        this.pilfrage = pilfrage;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final double getFuelMileage() {
        return this.fuelMileage;
    }

    public final void setFuelMileage(double fuelMileage) {
        this.fuelMileage = fuelMileage;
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
     * Builds one new cell per catalogue column, in catalogue order. Numbers go through
     * String.valueOf, so a distance of 7 shows as "7.0". A missing string field passes null
     * through as the cell text.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.endingFuel), null, ENDING_FUEL, 2, null));
        data.add(new ReportRowValue(this.refill, null, REFILL, 2, null));
        data.add(new ReportRowValue(this.pilfrage, null, PILFRAGE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.fuelMileage), null, FUEL_MILEAGE, 2, null));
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
        // Output follows alTitleItem. For example, columns [idle, vehicle_no] give [idle cell,
        // vehicle_no cell]. If no columns are set, the row is empty.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, so a caller holding it sees every later rebuild.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Delegates to the Companion, which filters and orders the catalogue by the header names.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // After the clear and addAll, the list holds exactly the eight catalogue columns, with
        // none left over from an earlier call.
        alTitleItem.clear();
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelEventSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared list object; later rebuilds fill the new object, not the one callers
         * may still hold.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelEventSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * New TitleItem objects on every call, with labels taken from the Context's string
         * resources. The three numeric columns are marked ColumnType.DOUBLE, and the five text
         * columns pass null there.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_no), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ending_fuel), 0, false, 0, ENDING_FUEL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.refill), 0, false, 0, REFILL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.pilfrage), 0, false, 0, PILFRAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_mileage), 0, false, 0, FUEL_MILEAGE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first means headers with no known names leave no columns, and every row
            // then renders empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            // A null headers list throws NullPointerException here, once the shared list is
            // already empty.
            for (Header header : headers) {
                names.add(header.getName());
            }
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // For example, headers [distance, vehicle_id, vehicle_no] give the columns [distance,
            // vehicle_no], since vehicle_id has no catalogue entry. A name that appears twice is
            // added twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
