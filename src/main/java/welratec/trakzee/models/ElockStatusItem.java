/*
 * Holds one parsed record of a vehicle's lock and battery status at a date, time and place, and
 * turns part of it into cells for a report table whose columns come from the server.
 * Companion.getTitleItems rebuilds the static alTitleItem list in place from the headers, and
 * getTableRowData on each instance follows that list, so the titles must exist before any row is
 * built. One rebuild changes the cells every item returns from then on. The vehicle_name column is
 * set first by getTitleItems.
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
public final class ElockStatusItem implements ReportItem, Serializable {
    /**
     * Column keys matching the fields' JSON keys and the server's header names; only these six can
     * become columns.
     */
    public static final String VEHICLE_NAME = "vehicle_name";
    public static final String DATE = "date";
    public static final String TIME = "time";
    public static final String LOCK_STATUS = "lock_status";
    public static final String BATTERY_STATUS = "battery_status";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * Shared by every instance and empty at start; rows asked for before getTitleItems have no
     * cells.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_name")
    private String vehicleName;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("lock_status")
    private String lockStatus;
    @SerializedName("battery_status")
    private String batteryStatus;
    /**
     * batteryStatusPercentage, lat, lon and isExpand have no table column, so headers naming them
     * add nothing.
     */
    @SerializedName("battery_status_percentage")
    private String batteryStatusPercentage;
    @SerializedName("location")
    private String location;
    /**
     * Primitive doubles, so a record without lat or lon reads 0.0 rather than null.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    /**
     * Not annotated, so Gson maps it under the key isExpand; it starts false and is read and
     * written through isExpand and setExpand.
     */
    private boolean isExpand;

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getLockStatus() {
        return this.lockStatus;
    }

    public final void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public final String getBatteryStatus() {
        return this.batteryStatus;
    }

    public final void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public final String getBatteryStatusPercentage() {
        return this.batteryStatusPercentage;
    }

    public final void setBatteryStatusPercentage(String batteryStatusPercentage) {
        this.batteryStatusPercentage = batteryStatusPercentage;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Six values in catalogue order, each tagged with its key, read from the fields into a new
     * list on each call.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleName, null, VEHICLE_NAME, 2, null));
        data.add(new ReportRowValue(this.date, null, DATE, 2, null));
        data.add(new ReportRowValue(this.time, null, TIME, 2, null));
        data.add(new ReportRowValue(this.lockStatus, null, LOCK_STATUS, 2, null));
        data.add(new ReportRowValue(this.batteryStatus, null, BATTERY_STATUS, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Parallel to values, so an index found here picks the matching cell.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // A title key missing from keys gives -1 and the column is dropped; a title listed
            // twice repeats the cell. Example: titles [vehicle_name, lock_status, date] find
            // indexes 0, 3 and 1, giving vehicleName, lockStatus, date.
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, so references to it follow every rebuild.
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
            return ElockStatusItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ElockStatusItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue labels come from the Context's string resources and are rebuilt per call;
         * entries pass false and 110 where the fixed first column passes true and 46.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.time), 0, false, 0, TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.lock_status), 0, false, 0, LOCK_STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.battery_status), 0, false, 0, BATTERY_STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // The list object is kept and emptied, so the result and earlier references hold only
            // this call's columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            // Null headers throw here with the shared list already cleared; empty headers give
            // vehicle_name alone.
            for (Header header : headers) {
                names.add(header.getName());
            }
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NAME, null, true, 46, null));
            // Only the first vehicle_name is removed; a second one in the headers adds a duplicate
            // column from the catalogue.
            names.remove(VEHICLE_NAME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Names with no catalogue entry, such as lat, are skipped. Example: headers
            // [battery_status, lat, vehicle_name, time] give vehicle_name, battery_status, time.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
