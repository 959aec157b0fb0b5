/*
 * Holds one inactive period of a vehicle as read from JSON by Gson and turns it into a table row
 * whose cells follow a column list shared by all instances. The static getTitleItems, through
 * Companion, rebuilds alTitleItem from the server's header names. getTableRowData then matches
 * each column key against the nine keys built in createTableRowData. Coordinates and the expand
 * flag are kept beside the row but never become cells. Until the column list is filled, rows are
 * empty, and rebuilding it changes the columns of every row built later.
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
public final class InactiveDetailItem implements ReportItem, Serializable {
    public static final String INACTIVE_NO = "inactive_no";
    public static final String START_DATE = "start_date";
    public static final String START_TIME = "start_time";
    public static final String END_DATE = "end_date";
    public static final String END_TIME = "end_time";
    /**
     * The key is used exactly as spelled here; it has to match both the JSON key and the header
     * name, or the duration column is dropped.
     */
    public static final String INCATIVE_DURATION = "incative_duration";
    public static final String LOCATION = "location";
    public static final String ACTIVE_LOCATION = "active_location";
    public static final String DRIVER = "driver";
    public static final Companion Companion = new Companion();
    /**
     * Static, so every row of this report reads the same live column list; it is not written when
     * an item is serialized.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("inactive_no")
    private String inactiveNo;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("incative_duration")
    private String incativeDuration;
    @SerializedName("location")
    private String location;
    @SerializedName("active_location")
    private String activeLocation;
    @SerializedName("driver")
    private String driver;
    /**
     * lat and lng are read as numbers and become 0.0 when the keys are missing; none of the
     * coordinate fields has a column key, so they never appear in a row.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    /**
     * The from and to coordinates come in as strings, unlike lat and lng, and nothing here parses
     * them.
     */
    @SerializedName("from_lat")
    private String fromLat;
    @SerializedName("from_lon")
    private String fromLon;
    @SerializedName("to_lat")
    private String toLat;
    @SerializedName("to_lon")
    private String toLon;
    private boolean isExpand;

    public final String getInactiveNo() {
        return this.inactiveNo;
    }

    public final void setInactiveNo(String inactiveNo) {
        this.inactiveNo = inactiveNo;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final String getIncativeDuration() {
        return this.incativeDuration;
    }

    public final void setIncativeDuration(String incativeDuration) {
        this.incativeDuration = incativeDuration;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getActiveLocation() {
        return this.activeLocation;
    }

    public final void setActiveLocation(String activeLocation) {
        this.activeLocation = activeLocation;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final String getFromLat() {
        return this.fromLat;
    }

    public final void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public final String getFromLon() {
        return this.fromLon;
    }

    public final void setFromLon(String fromLon) {
        this.fromLon = fromLon;
    }

    public final String getToLat() {
        return this.toLat;
    }

    public final void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public final String getToLon() {
        return this.toLon;
    }

    public final void setToLon(String toLon) {
        this.toLon = toLon;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Pairs each of the nine displayable fields with its column key; this order only sets the
     * indexes used for lookup, not the displayed order.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.inactiveNo, null, INACTIVE_NO, 2, null));
        data.add(new ReportRowValue(this.startDate, null, START_DATE, 2, null));
        data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
        data.add(new ReportRowValue(this.endDate, null, END_DATE, 2, null));
        data.add(new ReportRowValue(this.endTime, null, END_TIME, 2, null));
        data.add(new ReportRowValue(this.incativeDuration, null, INCATIVE_DURATION, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        data.add(new ReportRowValue(this.activeLocation, null, ACTIVE_LOCATION, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        // Keys are collected in the same order as values, so one index serves both lists.
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: columns inactive_no, start_date, driver, location give indexes 0, 1, 8 and 6,
        // so driver's value comes before location's even though it is built last. An unknown key
        // is skipped, and an empty column list yields an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, not a copy, so a caller's changes reach every row.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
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
            return InactiveDetailItem.alTitleItem;
        }

        /**
         * Swaps in a new list reference; a list handed out earlier no longer feeds the rows.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            InactiveDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Each call builds fresh entries with false and 110. The inactive_no entry here is only
         * used when a second inactive_no header is still left after the first is removed.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.inactive_no), 0, false, 0, INACTIVE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_date), 0, false, 0, START_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_date), 0, false, 0, END_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, false, 0, END_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.incative_duration), 0, false, 0, INCATIVE_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.active_location), 0, false, 0, ACTIVE_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing the same object that earlier calls returned means those references are
            // refilled too. If headers is null, the loop throws after this clear and the list is
            // left empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The fixed first column is inactive_no, added with true and 46 whether or not any
            // header names it.
            alTitleItem.add(new TitleItem(context.getString(R.string.inactive_no), 0, false, 0, INACTIVE_NO, null, true, 46, null));
            // remove(Object) drops only the first matching name; a repeated inactive_no would add
            // a second column later.
            names.remove(INACTIVE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers start_date, driver, inactive_no, location leave names start_date,
            // driver, location, so the columns become inactive_no, start_date, driver, location. A
            // name with no catalogue entry is ignored, and a repeated name adds the same TitleItem
            // twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
