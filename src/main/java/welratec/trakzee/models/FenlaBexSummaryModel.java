/*
 * Holds one object's fuel summary read from JSON through Gson: an object number text, a vehicle id
 * and seven double figures. The text and the seven figures become table cells.
 * Companion.getTitleItems rebuilds the static alTitleItem layout from the server's headers, with
 * the object number column pinned first. The one-argument getTitleItems instead lists every
 * catalogue column. getTableRowData returns this row's values in the layout's order, so a layout
 * has to be built first, and all instances share it.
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
public final class FenlaBexSummaryModel implements ReportItem, Serializable {
    /**
     * Column keys matching the JSON names of the displayed fields; createTableRowData and
     * createTitleItem have to agree on each key.
     */
    public static final String OBJECT_NUMBER = "object_number";
    public static final String START_FUEL = "start_fuel";
    public static final String REFILL_VOLUME = "refill_volume";
    public static final String PILFRAGE_VOLUME = "pilfrage_volume";
    public static final String ENDING_VOLUME = "ending_volume";
    public static final String FUEL_USAGE = "fuel_usage";
    public static final String DISTANCE_COVERED = "distance_covered";
    public static final String FUEL_MILEAGE = "fuel_mileage";
    public static final Companion Companion = new Companion();
    /**
     * Layout shared by every instance and refilled in place. As a static field, it is excluded
     * from Java serialization and, by default, from Gson.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("object_number")
    private String objectNumber;
    /**
     * The vehicle id is read but has no column key, so it never appears in the table.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("start_fuel")
    private double startFuel;
    @SerializedName("refill_volume")
    private double refillVolume;
    @SerializedName("pilfrage_volume")
    private double pilfrageVolume;
    @SerializedName("ending_volume")
    private double endingVolume;
    @SerializedName("fuel_usage")
    private double fuelUsage;
    @SerializedName("distance_covered")
    private double distanceCovered;
    @SerializedName("fuel_mileage")
    private double fuelMileage;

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

    public final double getStartFuel() {
        return this.startFuel;
    }

    public final void setStartFuel(double startFuel) {
        this.startFuel = startFuel;
    }

    public final double getRefillVolume() {
        return this.refillVolume;
    }

    public final void setRefillVolume(double refillVolume) {
        this.refillVolume = refillVolume;
    }

    public final double getPilfrageVolume() {
        return this.pilfrageVolume;
    }

    public final void setPilfrageVolume(double pilfrageVolume) {
        this.pilfrageVolume = pilfrageVolume;
    }

    public final double getEndingVolume() {
        return this.endingVolume;
    }

    public final void setEndingVolume(double endingVolume) {
        this.endingVolume = endingVolume;
    }

    public final double getFuelUsage() {
        return this.fuelUsage;
    }

    public final void setFuelUsage(double fuelUsage) {
        this.fuelUsage = fuelUsage;
    }

    public final double getDistanceCovered() {
        return this.distanceCovered;
    }

    public final void setDistanceCovered(double distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    public final double getFuelMileage() {
        return this.fuelMileage;
    }

    public final void setFuelMileage(double fuelMileage) {
        this.fuelMileage = fuelMileage;
    }

    /**
     * One entry per column key in a fixed order; display order comes from alTitleItem instead.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectNumber, null, OBJECT_NUMBER, 2, null));
        // String.valueOf prints Java's double text, so 40 becomes "40.0" and 10000000.0 becomes
        // "1.0E7"; no rounding or units are added.
        data.add(new ReportRowValue(String.valueOf(this.startFuel), null, START_FUEL, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.refillVolume), null, REFILL_VOLUME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.pilfrageVolume), null, PILFRAGE_VOLUME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.endingVolume), null, ENDING_VOLUME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.fuelUsage), null, FUEL_USAGE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.distanceCovered), null, DISTANCE_COVERED, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.fuelMileage), null, FUEL_MILEAGE, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys are built in the same order as the values, so an index in keys addresses the same
        // column's value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles object_number, fuel_mileage, fuel_usage give three cells in that order.
        // An empty layout yields an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Hands out the live list, so edits through it affect later rows of every instance.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clearing keeps repeated calls from stacking columns and preserves the list object for
        // existing holders.
        alTitleItem.clear();
        // Here the object number column comes from the catalogue with false and 110, not the
        // pinned true and 46 form built by the header-based rebuild.
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FenlaBexSummaryModel.alTitleItem;
        }

        /**
         * Replaces the list object; rebuilds afterwards fill the new list.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FenlaBexSummaryModel.alTitleItem = alTitleItem;
        }

        /**
         * Every column of this report. The seven figures carry ColumnType.DOUBLE and 78, where the
         * object number has null and 110.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_fuel), 0, false, 0, START_FUEL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.refill_volume), 0, false, 0, REFILL_VOLUME, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.pilfrage_volume), 0, false, 0, PILFRAGE_VOLUME, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.ending_volume), 0, false, 0, ENDING_VOLUME, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_usage), 0, false, 0, FUEL_USAGE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance_covered), 0, false, 0, DISTANCE_COVERED, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_mileage), 0, false, 0, FUEL_MILEAGE, ColumnType.DOUBLE, false, 78, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Emptying rather than replacing keeps earlier callers in step. A null headers list
            // throws NullPointerException below.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Object number is first even when no header names it.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, OBJECT_NUMBER, null, true, 46, null));
            // Drops only the first "object_number" name, so the catalogue does not add the column
            // again; a repeated header would still add it.
            names.remove(OBJECT_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Headers fuel_usage, object_number, w, start_fuel give object number, fuel usage,
            // start fuel. Unknown names are skipped, and duplicates repeat a column.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
