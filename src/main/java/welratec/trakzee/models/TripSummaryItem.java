/*
 * Models one per-vehicle row of the trip summary report and lays it out as a table row. Gson fills
 * the fields from their JSON keys. createTableRowData then pairs each shown value with its column
 * key, and getTableRowData orders those values by the static alTitleItem list. That list is shared
 * by all TripSummaryItem objects and is rebuilt by getTitleItems from the server headers.
 * getTitleItems must therefore run before rows are read, and each new call changes the columns of
 * every row.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TripSummaryItem implements ReportItem, Serializable {

    /**
     * Column keys shared by the titles, the row values and the header names; each key must match
     * the name the server sends.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String DRIVER_NAME = "driver_name";
    public static final String TOTAL_TRIPS = "total_trips";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";
    public static final String ALERTS = "alerts";
    public static final String AVG = "avg";
    public static final String MAX = "max";
    public static final Companion Companion = new Companion();
    /**
     * One list for all summary rows in the process; getTitleItems clears and refills this same
     * object.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("total_trips")
    private int totalTrips;

    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("distance")
    private double distance;

    /**
     * distanceUnit and spedUnit are read from the JSON, but createTableRowData puts neither of
     * them into any cell.
     */
    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("duration")
    private String duration;

    /**
     * Held as an int count; an absent key leaves 0, which the row shows as "0".
     */
    @SerializedName("alerts")
    private int alerts;

    @SerializedName("avg")
    private String avg;

    @SerializedName("speed_unit")
    private String spedUnit;

    @SerializedName("max")
    private String max;

    /** The vehicle the row stands for and its type, which the trip detail screen opens with. */
    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_type")
    private String vehicleType;

    /**
     * vehicleId and vehicleType have no setters, so their values come from the JSON alone.
     */
    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getTotalTrips() {
        return this.totalTrips;
    }

    public final void setTotalTrips(int totalTrips) {
        this.totalTrips = totalTrips;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final int getAlerts() {
        return this.alerts;
    }

    public final void setAlerts(int alerts) {
        this.alerts = alerts;
    }

    public final String getAvg() {
        return this.avg;
    }

    public final void setAvg(String avg) {
        this.avg = avg;
    }

    public final String getSpedUnit() {
        return this.spedUnit;
    }

    public final void setSpedUnit(String spedUnit) {
        this.spedUnit = spedUnit;
    }

    public final String getMax() {
        return this.max;
    }

    public final void setMax(String max) {
        this.max = max;
    }

    /**
     * Every shown value with its key, in a fixed order. The int and double fields go through
     * String.valueOf, so alerts 3 shows as "3" and distance 40 shows as "40.0".
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.totalTrips), null, TOTAL_TRIPS, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.duration, null, DURATION, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.alerts), null, ALERTS, 2, null));
        data.add(new ReportRowValue(this.avg, null, AVG, 2, null));
        data.add(new ReportRowValue(this.max, null, MAX, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // A parallel list of keys, so that indexOf on a title key finds the position of its value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Titles vehicle_no, distance and alerts pick indexes 0, 3 and 5, so the row holds those
        // three values in that order; an empty title list gives an empty row.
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

    /**
     * Delegates to the static Companion instance, which Java resolves ahead of the nested type of
     * the same name.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return TripSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            TripSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * The catalogue of all eight columns with their labels from resources, built anew on each
         * call.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_no), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_trips), 0, false, 0, TOTAL_TRIPS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alerts), 0, false, 0, ALERTS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.avg), 0, false, 0, AVG, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max), 0, false, 0, MAX, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Old columns are dropped first; null headers then throw in the loop below, with the
            // list already empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added whether or not the headers name vehicle_no, with the arguments true and 46
            // where the catalogue columns use false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_no), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // Only the first vehicle_no is removed, which stops the loop below from adding it
            // again; a second copy sent by the server would still add a column.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Headers distance, vehicle_no, alerts and speed leave distance, alerts and speed
            // here; speed matches no key and is dropped, so the columns become vehicle_no,
            // distance and alerts.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
