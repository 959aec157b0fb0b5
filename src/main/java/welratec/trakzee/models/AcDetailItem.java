/*
 * Holds one parsed record of start and end times, locations and durations, and turns it into table
 * cells ordered by a column list that every instance shares. The static alTitleItem is that shared
 * state: Companion.getTitleItems rebuilds it from the server's header names, and each
 * getTableRowData call then picks this item's values in the same column order. getTitleItems
 * therefore has to run before rows are built; until then the list is empty and every row has no
 * cells. Coordinates, the millisecond times and the path flag are parsed but never placed in a
 * cell.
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
public final class AcDetailItem implements ReportItem, Serializable {
    /**
     * These strings must equal the header names the server sends, since getTitleItems matches
     * headers against them; the SerializedName annotations spell the same text as separate
     * literals, so a change here does not carry over to the JSON mapping.
     */
    public static final String START_TIME = "start_time";
    public static final String START_LOCATION = "start_location";
    public static final String END_TIME = "end_time";
    public static final String END_LOCATION = "end_location";
    public static final String ON_DURATION = "on_duration";
    public static final String OFF_DURATION = "off_duration";
    public static final String STATUS = "status";
    public static final String PATH = "path";
    /**
     * Sole instance of the nested Companion, whose constructor is private; the static methods
     * below forward to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Shared by every AcDetailItem and reachable from outside: getTitleItems clears and refills
     * this same list object in place, so any list a caller kept from an earlier call changes with
     * it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("start_location")
    private String startLocation;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("end_location")
    private String endLocation;
    @SerializedName("on_duration")
    private String onDuration;
    @SerializedName("off_duration")
    private String offDuration;
    /**
     * This field and the flag and coordinates below have no cell in createTableRowData; they are
     * reached only through their getters.
     */
    @SerializedName("start_millis")
    private long startMillis;
    @SerializedName("reach_millis")
    private long reachMillis;
    @SerializedName("is_show_path")
    private boolean isShowPath;
    @SerializedName("status")
    private String status;
    /**
     * Has no SerializedName and no cell; only isExpand and setExpand read or write it here.
     */
    private boolean isExpand;
    @SerializedName("start_lat")
    private double startLat;
    @SerializedName("start_lng")
    private double startLng;
    @SerializedName("end_lat")
    private double endLat;
    @SerializedName("end_lng")
    private double endLng;

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final String getOnDuration() {
        return this.onDuration;
    }

    public final void setOnDuration(String onDuration) {
        this.onDuration = onDuration;
    }

    public final String getOffDuration() {
        return this.offDuration;
    }

    public final void setOffDuration(String offDuration) {
        this.offDuration = offDuration;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public final long getReachMillis() {
        return this.reachMillis;
    }

    public final void setReachMillis(long reachMillis) {
        this.reachMillis = reachMillis;
    }

    public final boolean isShowPath() {
        return this.isShowPath;
    }

    public final void setShowPath(boolean isShowPath) {
        this.isShowPath = isShowPath;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public final double getStartLat() {
        return this.startLat;
    }

    public final void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public final double getStartLng() {
        return this.startLng;
    }

    public final void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public final double getEndLat() {
        return this.endLat;
    }

    public final void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public final double getEndLng() {
        return this.endLng;
    }

    public final void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    /**
     * Builds all eight cells in a fixed order, each tagged with the same key constant its
     * catalogue TitleItem uses; getTableRowData relies on that key to match cells to columns.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
        data.add(new ReportRowValue(this.startLocation, null, START_LOCATION, 2, null));
        data.add(new ReportRowValue(this.endTime, null, END_TIME, 2, null));
        data.add(new ReportRowValue(this.endLocation, null, END_LOCATION, 2, null));
        data.add(new ReportRowValue(this.onDuration, null, ON_DURATION, 2, null));
        data.add(new ReportRowValue(this.offDuration, null, OFF_DURATION, 2, null));
        // The table draws these two cells: the AC port icon by status and the draw-path icon.
        data.add(new ReportRowValue("", null, STATUS, 2, null));
        data.add(new ReportRowValue("", null, PATH, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Example: for columns [end_time, status] the key list built below is [start_time,
        // start_location, end_time, end_location, on_duration, off_duration, status, path], so the
        // indexes are 2 and 6 and the row is [endTime, empty status cell].
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // A column key with no matching cell gives -1 and is dropped; a key repeated in the
            // column list adds the same cell object twice.
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, not a copy, so a caller's changes alter the layout of every
     * row.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Static entry point that forwards to the Companion instance.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AcDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared reference; a later getTitleItems call then clears and fills the list
         * passed here.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AcDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds a fresh catalogue on each call, with labels resolved from the given Context's
         * string resources; each TitleItem carries one key that createTableRowData also uses.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, START_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_time), 0, false, 0, END_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, END_LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.on_duration), 0, false, 0, ON_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.off_duration), 0, false, 0, OFF_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, false, 0, STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.reports7_map), 0, false, 0, PATH, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first makes each call a full rebuild, so a header list with no known names
            // leaves no columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            // A null headers list throws NullPointerException here, after the shared list has
            // already been cleared.
            for (Header header : headers) {
                names.add(header.getName());
            }
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [status, start_time, speed] keep status then start_time, and speed
            // has no catalogue key so it is skipped. A name repeated in the headers adds the same
            // TitleItem twice, because indexOf finds the first match.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    /**
     * The STATUS cell is built with empty text, so the raw status value is reachable only through
     * this getter.
     */
    public final String getStatus() {
        return status;
    }
}
