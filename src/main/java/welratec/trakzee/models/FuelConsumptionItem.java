/*
 * Holds one vehicle's fuel consumption figures parsed from JSON and turns them into a report row
 * whose columns come from a server header list. Companion.getTitleItems rebuilds the static
 * alTitleItem list, which every instance shares. That list holds a pinned vehicle number column
 * first, then each header name that matches a catalogue key, in header order. getTableRowData
 * walks that same list, so it must run after getTitleItems; before the first rebuild the list is
 * empty and every row comes back empty. Because the list is static and rebuilt in place, building
 * this report again changes what getTableRowData returns for every existing item.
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
public final class FuelConsumptionItem implements ReportItem, Serializable {
    /**
     * Column keys. Each equals the JSON key of its field and is matched against Header.getName
     * values and TitleItem keys, so changing one breaks both lookups.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String DISTANCE = "distance";
    public static final String WORKING_DURATION = "working_duration";
    public static final String DISTANCE_BASED_MILEAGE = "distance_based_mileage";
    public static final String HOUR_BASED_MILEAGE = "hour_based_mileage";
    public static final String CONSUMPTION_BASED_ON_DISTANCE_MILEAGE = "consumption_based_on_distance_mileage";
    public static final String CONSUMPTION_BASED_ON_DURATION_MILEAGE = "consumption_based_on_duration_mileage";
    /**
     * The only instance of the column setup holder, since its constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static, so Java serialization does not write it; a deserialized item uses whatever list is
     * current. getTitleItems clears and refills this same object, while setAlTitleItem swaps the
     * reference.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * Values stay strings as sent; a key absent from the JSON leaves its field null, and that null
     * goes into the row value unchanged.
     */
    @SerializedName("vehicle_number")
    private String vehicleNumber;
    @SerializedName("distance")
    private String distance;
    @SerializedName("working_duration")
    private String workingDuration;
    @SerializedName("distance_based_mileage")
    private String distanceBasedMileage;
    @SerializedName("hour_based_mileage")
    private String hourBasedMileage;
    @SerializedName("consumption_based_on_distance_mileage")
    private String consumptionBasedOnDistanceMileage;
    @SerializedName("consumption_based_on_duration_mileage")
    private String consumptionBasedOnDurationMileage;

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getWorkingDuration() {
        return this.workingDuration;
    }

    public final void setWorkingDuration(String workingDuration) {
        this.workingDuration = workingDuration;
    }

    public final String getDistanceBasedMileage() {
        return this.distanceBasedMileage;
    }

    public final void setDistanceBasedMileage(String distanceBasedMileage) {
        this.distanceBasedMileage = distanceBasedMileage;
    }

    public final String getHourBasedMileage() {
        return this.hourBasedMileage;
    }

    public final void setHourBasedMileage(String hourBasedMileage) {
        this.hourBasedMileage = hourBasedMileage;
    }

    public final String getConsumptionBasedOnDistanceMileage() {
        return this.consumptionBasedOnDistanceMileage;
    }

    public final void setConsumptionBasedOnDistanceMileage(String consumptionBasedOnDistanceMileage) {
        this.consumptionBasedOnDistanceMileage = consumptionBasedOnDistanceMileage;
    }

    public final String getConsumptionBasedOnDurationMileage() {
        return this.consumptionBasedOnDurationMileage;
    }

    public final void setConsumptionBasedOnDurationMileage(String consumptionBasedOnDurationMileage) {
        this.consumptionBasedOnDurationMileage = consumptionBasedOnDurationMileage;
    }

    /**
     * One value per column key in a fixed order; getTableRowData relies on this list and its key
     * list sharing indexes.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.workingDuration, null, WORKING_DURATION, 2, null));
        data.add(new ReportRowValue(this.distanceBasedMileage, null, DISTANCE_BASED_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.hourBasedMileage, null, HOUR_BASED_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.consumptionBasedOnDistanceMileage, null, CONSUMPTION_BASED_ON_DISTANCE_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.consumptionBasedOnDurationMileage, null, CONSUMPTION_BASED_ON_DURATION_MILEAGE, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        // keys parallels values by index, so keys.indexOf finds the matching value; the keys are
        // distinct constants, so each title matches at most one value.
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles [vehicle_number, distance, hour_based_mileage] give the vehicleNumber,
        // distance and hourBasedMileage values in that order. A title key not built above is
        // skipped, so the row can be shorter than the title list.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, not a copy.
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
            return FuelConsumptionItem.alTitleItem;
        }

        /**
         * Replaces the reference; lists returned earlier no longer follow later rebuilds.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelConsumptionItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds a fresh catalogue on each call, with labels read from the given context's
         * resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.working_duration), 0, false, 0, WORKING_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance_based_mileage), 0, false, 0, DISTANCE_BASED_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.hour_based_mileage), 0, false, 0, HOUR_BASED_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.consumption_based_on_distance_mileage), 0, false, 0, CONSUMPTION_BASED_ON_DISTANCE_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.consumption_based_on_duration_mileage), 0, false, 0, CONSUMPTION_BASED_ON_DURATION_MILEAGE, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first stops repeated calls from stacking columns. A null headers list
            // throws NullPointerException in the loop below after this clear, which leaves the
            // shared list empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // This column comes first whatever the headers say, built with true and 46 where
            // catalogue entries use false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NUMBER, null, true, 46, null));
            // Removes only the first occurrence, so the catalogue copy is not added below; a
            // header naming vehicle_number twice would still add it once.
            names.remove(VEHICLE_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Worked case: headers [distance, vehicle_number, fuel_level, hour_based_mileage] give
            // [vehicle_number pinned, distance, hour_based_mileage]. fuel_level has no catalogue
            // key and is dropped. A repeated name adds the same TitleItem object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            // Returns the shared list itself, so the caller sees later rebuilds.
            return alTitleItem;
        }
    }
}
