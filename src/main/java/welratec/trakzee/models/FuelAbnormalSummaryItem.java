/*
 * Maps one JSON summary row into fields through Gson and produces its table cells, keeping the
 * column setup in static state that every row shares. getTitleItems must run first: it clears the
 * static alTitleItem list, puts the vehicle-number column at its head, then appends one known
 * column for each matching header name, in header order. getTableRowData builds the eleven fixed
 * values of the row and emits them in the order of that list, so while the list is empty every row
 * is empty.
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
public final class FuelAbnormalSummaryItem implements ReportItem, Serializable {
    /**
     * Column keys, each the same string as the JSON key of its field, so cells and columns built
     * from them match by key.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String DISTANCE = "distance";
    public static final String WORK_HOURS = "work_hours";
    public static final String CONSUMPTION = "consumption";
    public static final String PREDEFINE_MILEAGE_DISTANCE = "predefine_mileage_distance";
    public static final String ACTUAL_DISTANCE_MILEAGE = "actual_distance_mileage";
    public static final String DISTANCE_VARIATION_PERCENTAGE = "distance_variation_percentage";
    public static final String PREDEFINE_MILEAGE_DURATION = "predefine_mileage_duration";
    public static final String ACTUAL_DURATION_MILEAGE = "actual_duration_mileage";
    public static final String DURATION_VARIATION_PERCENTAGE = "duration_variation_percentage";
    public static final String NO_VARIATION = "no_variation";
    /**
     * The sole Companion instance, reached through the static getTitleItems; its constructor is
     * private.
     */
    public static final Companion Companion = new Companion();
    /**
     * One column list for all rows, filled in place by getTitleItems. Because it is static, it is
     * written out by neither Java serialization nor Gson's default output of a row.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * Gson fills each field from its annotated key. A missing key leaves the string null, and that
     * null is what its cell receives.
     */
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * Read from JSON but given no cell; it stays 0 if the key is absent.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("distance")
    private String distance;
    @SerializedName("work_hours")
    private String workHours;
    @SerializedName("consumption")
    private String consumption;
    /**
     * Predefined and actual mileage and the variation percentages arrive as strings and are shown
     * as given; no arithmetic is done on them here.
     */
    @SerializedName("predefine_mileage_distance")
    private String predefineMileageDistance;
    @SerializedName("actual_distance_mileage")
    private String actualDistanceMileage;
    @SerializedName("distance_variation_percentage")
    private String distanceVariationPercentage;
    @SerializedName("predefine_mileage_duration")
    private String predefineMileageDuration;
    @SerializedName("actual_duration_mileage")
    private String actualDurationMileage;
    @SerializedName("duration_variation_percentage")
    private String durationVariationPercentage;
    @SerializedName("no_variation")
    private String noVariation;
    /**
     * The units and the vehicle type stay with the row but have no column.
     */
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("fuel_unit")
    private String fuelUnit;
    @SerializedName("vehicle_type")
    private String vehicleType;
    /**
     * Read from the JSON key speed_unit; the field and its accessors are spelled spedUnit.
     */
    @SerializedName("speed_unit")
    private String spedUnit;

    /**
     * Accessors store and return values with no checks. Cells are rebuilt from the fields on every
     * getTableRowData call, so a setter's change shows in the next row built.
     */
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

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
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

    public final String getPredefineMileageDistance() {
        return this.predefineMileageDistance;
    }

    public final void setPredefineMileageDistance(String predefineMileageDistance) {
        this.predefineMileageDistance = predefineMileageDistance;
    }

    public final String getActualDistanceMileage() {
        return this.actualDistanceMileage;
    }

    public final void setActualDistanceMileage(String actualDistanceMileage) {
        this.actualDistanceMileage = actualDistanceMileage;
    }

    public final String getDistanceVariationPercentage() {
        return this.distanceVariationPercentage;
    }

    public final void setDistanceVariationPercentage(String distanceVariationPercentage) {
        this.distanceVariationPercentage = distanceVariationPercentage;
    }

    public final String getPredefineMileageDuration() {
        return this.predefineMileageDuration;
    }

    public final void setPredefineMileageDuration(String predefineMileageDuration) {
        this.predefineMileageDuration = predefineMileageDuration;
    }

    public final String getActualDurationMileage() {
        return this.actualDurationMileage;
    }

    public final void setActualDurationMileage(String actualDurationMileage) {
        this.actualDurationMileage = actualDurationMileage;
    }

    public final String getDurationVariationPercentage() {
        return this.durationVariationPercentage;
    }

    public final void setDurationVariationPercentage(String durationVariationPercentage) {
        this.durationVariationPercentage = durationVariationPercentage;
    }

    public final String getNoVariation() {
        return this.noVariation;
    }

    public final void setNoVariation(String noVariation) {
        this.noVariation = noVariation;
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

    /**
     * Builds a fresh list of all eleven cells in fixed order, from vehicle_no at index 0 to
     * no_variation at index 10. getTableRowData depends on this order only through the key list it
     * derives from it.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.workHours, null, WORK_HOURS, 2, null));
        data.add(new ReportRowValue(this.consumption, null, CONSUMPTION, 2, null));
        data.add(new ReportRowValue(this.predefineMileageDistance, null, PREDEFINE_MILEAGE_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.actualDistanceMileage, null, ACTUAL_DISTANCE_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.distanceVariationPercentage, null, DISTANCE_VARIATION_PERCENTAGE, 2, null));
        data.add(new ReportRowValue(this.predefineMileageDuration, null, PREDEFINE_MILEAGE_DURATION, 2, null));
        data.add(new ReportRowValue(this.actualDurationMileage, null, ACTUAL_DURATION_MILEAGE, 2, null));
        data.add(new ReportRowValue(this.durationVariationPercentage, null, DURATION_VARIATION_PERCENTAGE, 2, null));
        data.add(new ReportRowValue(this.noVariation, null, NO_VARIATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // A parallel key list: the key at index i belongs to the value at index i.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Output follows column order. For example, columns vehicle_no, consumption and
        // no_variation select indexes 0, 3 and 10.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            // A column whose key has no cell is dropped without a placeholder, so the row then has
            // fewer cells than there are columns. A key listed twice repeats its cell.
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, the same object that the Companion getter gives, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Delegates to the Companion, so all callers work on the one static list.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelAbnormalSummaryItem.alTitleItem;
        }

        /**
         * Swaps in another list object. The next getTitleItems clears and fills that one, and
         * lists returned earlier stop being the one rows read.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelAbnormalSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Full catalogue with labels read from the context on every call, one entry per key, in
         * the same order as the cells. The vehicle-number entry here uses false and 110, unlike
         * the head column built in getTitleItems.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.work_hours), 0, false, 0, WORK_HOURS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.consumption), 0, false, 0, CONSUMPTION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.predefine_mileage_distance), 0, false, 0, PREDEFINE_MILEAGE_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.actual_distance_mileage), 0, false, 0, ACTUAL_DISTANCE_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance_variation_percentage), 0, false, 0, DISTANCE_VARIATION_PERCENTAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.predefine_mileage_duration), 0, false, 0, PREDEFINE_MILEAGE_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.actual_duration_mileage), 0, false, 0, ACTUAL_DURATION_MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration_variation_percentage), 0, false, 0, DURATION_VARIATION_PERCENTAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_variation), 0, false, 0, NO_VARIATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing in place keeps the same list object, so any reference from an earlier call
            // now shows the new columns.
            alTitleItem.clear();
            // Only each header's name is used. With no headers, the result is the vehicle-number
            // column alone.
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle-number column always comes first, whether or not the headers name it,
            // and is built with true and 46 rather than the catalogue's arguments.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // Drops the first vehicle_no name so the loop below does not repeat that column. A
            // second vehicle_no in the headers would still add the catalogue's entry.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // For example, names distance, vehicle_no and fuel become vehicle_no (the fixed head)
            // then distance; fuel has no key and is dropped. Repeated names give repeated columns,
            // and indexOf picks the first catalogue entry for each.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
