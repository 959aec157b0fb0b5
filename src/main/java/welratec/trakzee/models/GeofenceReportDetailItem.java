/*
 * Represents one row of a geofence visit report and builds that report's column list. Each
 * instance offers eight displayable values keyed by column key. The static alTitleItem, shared by
 * every instance, decides which of those values appear and in what order. Companion.getTitleItems
 * must run first: it rebuilds alTitleItem from the server headers and always pins the geofence_no
 * column in front. Called before that, getTableRowData returns an empty list. The millisecond
 * times and the distance unit are kept but never become columns.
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
public final class GeofenceReportDetailItem implements ReportItem, Serializable {
    /**
     * Each key is used three times: as the JSON key, as a value's key in createTableRowData and as
     * a title key. getTableRowData matches them by exact string, so all three must stay identical.
     */
    public static final String GEOFENCE_NO = "geofence_no";
    public static final String ARRIVAL_TIME = "arrival_time";
    public static final String ARRIVAL_LOCATION = "arrival_location";
    public static final String DEPARTURE_TIME = "departure_time";
    public static final String DEPART_LOCATION = "depart_location";
    public static final String DURATION = "duration";
    public static final String TRAVEL_DISTANCE = "travel_distance";
    public static final String DRIVER_NAME = "driver_name";
    public static final Companion Companion = new Companion();
    /**
     * One list per class, shared by all rows and mutated in place by getTitleItems. After a
     * rebuild, later getTableRowData calls on any existing row follow the new columns.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("geofence_no")
    private String geofenceNo;
    @SerializedName("arrival_time")
    private String arrivalTime;
    @SerializedName("arrival_location")
    private String arrivalLocation;
    @SerializedName("departure_time")
    private String departureTime;
    @SerializedName("depart_location")
    private String departLocation;
    @SerializedName("duration")
    private String duration;
    @SerializedName("travel_distance")
    private String travelDistance;
    @SerializedName("driver_name")
    private String driver_name;
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("arrival_time_millies")
    private long arrivalTimeMillies;
    @SerializedName("departure_time_millies")
    private long departureTimeMillies;

    public final String getGeofenceNo() {
        return this.geofenceNo;
    }

    public final void setGeofenceNo(String geofenceNo) {
        this.geofenceNo = geofenceNo;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final String getArrivalLocation() {
        return this.arrivalLocation;
    }

    public final void setArrivalLocation(String arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    public final void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public final String getDepartLocation() {
        return this.departLocation;
    }

    public final void setDepartLocation(String departLocation) {
        this.departLocation = departLocation;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getTravelDistance() {
        return this.travelDistance;
    }

    public final void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public final String getDriver_name() {
        return this.driver_name;
    }

    public final void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final long getArrivalTimeMillies() {
        return this.arrivalTimeMillies;
    }

    public final void setArrivalTimeMillies(long arrivalTimeMillies) {
        this.arrivalTimeMillies = arrivalTimeMillies;
    }

    public final long getDepartureTimeMillies() {
        return this.departureTimeMillies;
    }

    public final void setDepartureTimeMillies(long departureTimeMillies) {
        this.departureTimeMillies = departureTimeMillies;
    }

    /**
     * Catalogue of every displayable value paired with its column key. Output order comes from the
     * titles, since getTableRowData looks each value up by key.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.geofenceNo, null, GEOFENCE_NO, 2, null));
        data.add(new ReportRowValue(this.arrivalTime, null, ARRIVAL_TIME, 2, null));
        data.add(new ReportRowValue(this.arrivalLocation, null, ARRIVAL_LOCATION, 2, null));
        data.add(new ReportRowValue(this.departureTime, null, DEPARTURE_TIME, 2, null));
        data.add(new ReportRowValue(this.departLocation, null, DEPART_LOCATION, 2, null));
        data.add(new ReportRowValue(this.duration, null, DURATION, 2, null));
        data.add(new ReportRowValue(this.travelDistance, null, TRAVEL_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.driver_name, null, DRIVER_NAME, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys are collected in the same order as the values, so an index found in keys addresses
        // the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles geofence_no, duration and driver_name find indexes 0, 5 and 7, so the
        // row holds the geofence number, the duration and the driver name in that order. An empty
        // title list gives an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            // A title key missing from the values (indexOf returns -1) adds no cell, so the row
            // can be shorter than the title list.
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Static shortcut to Companion.getTitleItems, so callers need no Companion reference.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceReportDetailItem.alTitleItem;
        }

        /**
         * Swaps the list object itself; lists returned earlier by getTitleItems then stop
         * receiving updates.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            GeofenceReportDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds fresh TitleItem objects with labels from string resources on each call, so the
         * Context must be able to resolve those resources.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_visit), 0, false, 0, GEOFENCE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.arrival_time), 0, false, 0, ARRIVAL_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.arrival_location), 0, false, 0, ARRIVAL_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.departure_time), 0, false, 0, DEPARTURE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.depart_location), 0, false, 0, DEPART_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.travel_distance), 0, false, 0, TRAVEL_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears in place rather than replacing the list, so anyone holding the list from an
            // earlier call sees the rebuilt columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The geofence_no column always comes first, whatever the headers say, and it is built
            // with different settings (true, 46) than its catalogue entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_visit), 0, false, 0, GEOFENCE_NO, null, true, 46, null));
            // remove(Object) drops only the first matching name, so the pinned column is not added
            // a second time. A header list naming geofence_no twice would still add its catalogue
            // copy once.
            names.remove(GEOFENCE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers duration, geofence_no, speed and arrival_time give geofence_no,
            // duration, arrival_time; speed has no catalogue entry and is dropped. A name repeated
            // in the headers adds that column again, and empty headers leave only the pinned
            // column.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
