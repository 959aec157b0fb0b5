/*
 * Holds one fuel event row that Gson fills through the @SerializedName keys, and turns it into
 * table cells for a report screen. Column definitions live in the static alTitleItem list, which
 * every instance shares. A getTitleItems overload must fill that list before getTableRowData is
 * called, because each row copies only the cells whose key appears in the list, in the list's
 * order. The Companion builds a fresh localized catalogue from a Context on each call, then keeps
 * all of it or filters and reorders it by server header names. Rebuilding the list changes the
 * cells of every existing item at once.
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
public final class FuelEventDetailItem implements ReportItem, Serializable {
    /**
     * Each key is used in three places: as the Gson name of its field, as the key of its cell in
     * createTableRowData and as the key of its column in createTitleItem. getTableRowData pairs
     * cells with columns only when these strings match, so renaming just one place drops that
     * column from every row.
     */
    public static final String ACTION = "action";
    public static final String DATE_TIME = "date_time";
    public static final String LOCATION = "location";
    public static final String START_PERCENTAGE = "start_percentage";
    public static final String END_PERCENTAGE = "end_percentage";
    public static final String DIFF_PERCENTAGE = "diff_percentage";
    public static final String START_VAL = "start_val";
    public static final String END_VAL = "end_val";
    public static final String DIFFERENCE = "difference";
    /**
     * MAP has no backing field; its cell text is always the empty string, so only the column
     * itself carries meaning.
     */
    public static final String MAP = "map";
    /**
     * Only instance of the column helpers, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Column list shared by all items of this report. It is public and static, so any code can
     * change or replace it. Each getTitleItems call clears and refills it in place instead of
     * making a new list.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("action")
    private String action;
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("location")
    private String location;
    /**
     * When the JSON lacks a numeric key, the field keeps its 0.0 default, and the table shows
     * "0.0".
     */
    @SerializedName("start_percentage")
    private double startPercentage;
    @SerializedName("end_percentage")
    private double endPercentage;
    @SerializedName("diff_percentage")
    private double diffPercentage;
    @SerializedName("start_val")
    private double startVal;
    @SerializedName("end_val")
    private double endVal;
    @SerializedName("difference")
    private double difference;
    /**
     * lat and lng are read from the JSON but get no cell or column here; only their getters expose
     * them.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final double getStartPercentage() {
        return this.startPercentage;
    }

    public final void setStartPercentage(double startPercentage) {
        this.startPercentage = startPercentage;
    }

    public final double getEndPercentage() {
        return this.endPercentage;
    }

    public final void setEndPercentage(double endPercentage) {
        this.endPercentage = endPercentage;
    }

    public final double getDiffPercentage() {
        return this.diffPercentage;
    }

    public final void setDiffPercentage(double diffPercentage) {
        this.diffPercentage = diffPercentage;
    }

    public final double getStartVal() {
        return this.startVal;
    }

    public final void setStartVal(double startVal) {
        this.startVal = startVal;
    }

    public final double getEndVal() {
        return this.endVal;
    }

    public final void setEndVal(double endVal) {
        this.endVal = endVal;
    }

    public final double getDifference() {
        return this.difference;
    }

    public final void setDifference(double difference) {
        this.difference = difference;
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

    /**
     * Builds every cell of this row, one per catalogue column in catalogue order, as new
     * ReportRowValue objects on each call. Doubles become text through String.valueOf, so 12.5
     * gives "12.5" and 40 gives "40.0". String fields are passed as they are, null included.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.action, null, ACTION, 2, null));
        data.add(new ReportRowValue(this.dateTime, null, DATE_TIME, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.startPercentage), null, START_PERCENTAGE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.endPercentage), null, END_PERCENTAGE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.diffPercentage), null, DIFF_PERCENTAGE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.startVal), null, START_VAL, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.endVal), null, END_VAL, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.difference), null, DIFFERENCE, 2, null));
        data.add(new ReportRowValue("", null, MAP, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Key list parallel to values: index i here names the cell at index i in values, so
        // indexOf can turn a column key into its cell.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // The loop walks the columns, not the cells, so the row follows column order. For example,
        // columns [location, action] give the row [location cell, action cell]. An empty
        // alTitleItem gives an empty row, and a column listed twice yields the same cell object
        // twice.
        for (TitleItem titleItem : alTitleItem) {
            // Each key appears once in createTableRowData, so the first match is the only one; -1
            // means the column has no cell in this row.
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, not a copy, so a caller that keeps it sees it emptied and
     * refilled by the next getTitleItems call.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    /**
     * Hands the work to the Companion, which clears the shared list before refilling it from the
     * headers.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clearing before addAll keeps columns from piling up across calls; afterwards the list
        // holds exactly the ten catalogue columns.
        alTitleItem.clear();
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FuelEventDetailItem.alTitleItem;
        }

        /**
         * Swaps in another list object. Later getTitleItems calls clear and refill that object,
         * and anyone holding the old list no longer sees updates.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelEventDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Makes new TitleItem objects on each call, with labels read from the Context's string
         * resources. The six numeric columns are marked ColumnType.DOUBLE; the text columns and
         * the map column pass null there.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.action), 0, false, 0, ACTION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.date_time), 0, false, 0, DATE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_percentage), 0, false, 0, START_PERCENTAGE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_percentage), 0, false, 0, END_PERCENTAGE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.diff_percentage), 0, false, 0, DIFF_PERCENTAGE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_val), 0, false, 0, START_VAL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_val), 0, false, 0, END_VAL, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.difference), 0, false, 0, DIFFERENCE, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.reports7_map), 0, false, 0, MAP, null, false, 60, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing comes first, so headers that name no known key leave the shared list empty,
            // and every row then comes out empty too.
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
            // Header order sets column order, and names not in the catalogue are skipped. For
            // example, headers [difference, foo, action] give the columns [difference, action]. A
            // name repeated in the headers is added twice, as the same TitleItem object.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
