/*
 * Holds one vehicle's fuel economy summary parsed from JSON and turns it into a report row whose
 * columns come from a server header list. Companion.getTitleItems clears and refills the static
 * alTitleItem list that all instances share: a pinned vehicle number column, then each header name
 * matching a catalogue key, in header order. getTableRowData follows that list, so titles must be
 * built first; with an empty list every row is empty. vehicleId, vehicleType, the speed, distance
 * and fuel units have no column and are read only through getters.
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
public final class FuelEconomySummaryItem implements ReportItem, Serializable {
    /**
     * Column keys equal to the fields' JSON keys; header names are compared with these strings
     * exactly, so a mismatch drops the column silently.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String START_LEVEL = "start_level";
    public static final String END_LEVEL = "end_level";
    public static final String FILL = "fill";
    public static final String NO_FILL = "no_fill";
    public static final String DRAIN = "drain";
    public static final String NO_DRAIN = "no_drain";
    public static final String DISTANCE = "distance";
    public static final String WORK_HOURS = "work_hours";
    public static final String CONSUMPTION = "consumption";
    public static final String MILEAGE_DISTANCE = "mileage_distance";
    public static final String MILEAGE_DURATION = "mileage_duration";
    /**
     * The only instance, since its constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static and shared, so rebuilding it for one report changes the columns every item returns.
     * Java serialization does not carry static fields, so a deserialized item uses whatever list
     * is current.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * String fields stay null when their key is absent, and that null passes into the row value
     * unchanged.
     */
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * Primitive int, so an absent key leaves 0, which cannot be told apart from a real 0.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_type")
    private String vehicleType;
    /**
     * The field name spedUnit differs from its JSON key speed_unit; parsing follows the
     * annotation, so only the key must match the server.
     */
    @SerializedName("speed_unit")
    private String spedUnit;
    @SerializedName("start_level")
    private String startLevel;
    @SerializedName("end_level")
    private String endLevel;
    @SerializedName("fill")
    private String fill;
    @SerializedName("no_fill")
    private String noFill;
    @SerializedName("drain")
    private String drain;
    @SerializedName("no_drain")
    private String noDrain;
    @SerializedName("distance")
    private String distance;
    @SerializedName("work_hours")
    private String workHours;
    @SerializedName("consumption")
    private String consumption;
    @SerializedName("mileage_distance")
    private String mileageDistance;
    @SerializedName("mileage_duration")
    private String mileageDuration;
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("fuel_unit")
    private String fuelUnit;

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

    public final String getStartLevel() {
        return this.startLevel;
    }

    public final void setStartLevel(String startLevel) {
        this.startLevel = startLevel;
    }

    public final String getEndLevel() {
        return this.endLevel;
    }

    public final void setEndLevel(String endLevel) {
        this.endLevel = endLevel;
    }

    public final String getFill() {
        return this.fill;
    }

    public final void setFill(String fill) {
        this.fill = fill;
    }

    public final String getNoFill() {
        return this.noFill;
    }

    public final void setNoFill(String noFill) {
        this.noFill = noFill;
    }

    public final String getDrain() {
        return this.drain;
    }

    public final void setDrain(String drain) {
        this.drain = drain;
    }

    public final String getNoDrain() {
        return this.noDrain;
    }

    public final void setNoDrain(String noDrain) {
        this.noDrain = noDrain;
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

    public final String getMileageDistance() {
        return this.mileageDistance;
    }

    public final void setMileageDistance(String mileageDistance) {
        this.mileageDistance = mileageDistance;
    }

    public final String getMileageDuration() {
        return this.mileageDuration;
    }

    public final void setMileageDuration(String mileageDuration) {
        this.mileageDuration = mileageDuration;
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

    /**
     * Builds the twelve column values in a fixed order; getTableRowData relies on its key list
     * matching these indexes.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.startLevel, null, START_LEVEL, 2, null));
        data.add(new ReportRowValue(this.endLevel, null, END_LEVEL, 2, null));
        data.add(new ReportRowValue(this.fill, null, FILL, 2, null));
        data.add(new ReportRowValue(this.noFill, null, NO_FILL, 2, null));
        data.add(new ReportRowValue(this.drain, null, DRAIN, 2, null));
        data.add(new ReportRowValue(this.noDrain, null, NO_DRAIN, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.workHours, null, WORK_HOURS, 2, null));
        data.add(new ReportRowValue(this.consumption, null, CONSUMPTION, 2, null));
        data.add(new ReportRowValue(this.mileageDistance, null, MILEAGE_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.mileageDuration, null, MILEAGE_DURATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        // keys and values share indexes; each key is a distinct constant, so indexOf returns one
        // position or -1.
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles [vehicle_no, fill, drain, distance] give the vehicleNo, fill, drain and
        // distance values in that order. A title whose key is not built above is skipped, so the
        // row can be shorter than the title list.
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
            return FuelEconomySummaryItem.alTitleItem;
        }

        /**
         * Swaps the reference; lists returned earlier no longer follow later rebuilds.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelEconomySummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds a fresh catalogue on each call, with labels read from the given context's
         * resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_level), 0, false, 0, START_LEVEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_level), 0, false, 0, END_LEVEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fill), 0, false, 0, FILL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_fill), 0, false, 0, NO_FILL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.drain), 0, false, 0, DRAIN, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_drain), 0, false, 0, NO_DRAIN, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.work_hours), 0, false, 0, WORK_HOURS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.consumption), 0, false, 0, CONSUMPTION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage_distance), 0, false, 0, MILEAGE_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage_duration), 0, false, 0, MILEAGE_DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first keeps repeated calls from stacking columns. A null headers list
            // throws NullPointerException in the loop below after this clear, which leaves the
            // shared list empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle number column always leads, built with true and 46 where catalogue
            // entries use false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // Drops only the first vehicle_no name, so the catalogue copy is not appended after
            // the pinned column.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Worked case: headers [fill, vehicle_no, speed, no_drain] give [vehicle_no pinned,
            // fill, no_drain]. speed has no catalogue key and is dropped. A repeated name appends
            // the same TitleItem object twice.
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
