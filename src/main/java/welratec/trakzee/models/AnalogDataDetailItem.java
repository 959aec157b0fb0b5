/*
 * Holds one record of timed readings (time, current value, speed, distance, ignition) parsed by
 * Gson and renders it as a row whose cells follow a column list shared by every instance. The
 * Companion rebuilds that static list from the server's header names, and getTableRowData then
 * picks this item's values in that list's order. Headers must therefore be applied before rows are
 * read. Because the list is static, rebuilding it for one load changes the cells that every
 * existing item returns.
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
public final class AnalogDataDetailItem implements ReportItem, Serializable {
    public static final String DATA_TIME = "data_time";
    public static final String CURRENT_VAL = "current_val";
    public static final String SPEED = "speed";
    public static final String DISTANCE = "distance";
    public static final String IGN = "ign";
    public static final Companion Companion = new Companion();
    /**
     * Static and shared by all items. It stays empty until getTitleItems or setAlTitleItem fills
     * it, and while it is empty every row comes back with no cells.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("data_time")
    private String dataTime;
    @SerializedName("current_val")
    private String currentVal;
    @SerializedName("speed")
    private String speed;
    @SerializedName("distance")
    private String distance;
    @SerializedName("ign")
    private String ign;
    /**
     * aiPortNo, speedUnit and distanceUnit are parsed and exposed through getters, but they never
     * become cells or columns.
     */
    @SerializedName("ai_port_no")
    private String aiPortNo;
    @SerializedName("speed_unit")
    private String speedUnit;
    @SerializedName("distance_unit")
    private String distanceUnit;

    public final String getDataTime() {
        return this.dataTime;
    }

    public final void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public final String getCurrentVal() {
        return this.currentVal;
    }

    public final void setCurrentVal(String currentVal) {
        this.currentVal = currentVal;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final void setSpeed(String speed) {
        this.speed = speed;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getIgn() {
        return this.ign;
    }

    public final void setIgn(String ign) {
        this.ign = ign;
    }

    public final String getAiPortNo() {
        return this.aiPortNo;
    }

    public final void setAiPortNo(String aiPortNo) {
        this.aiPortNo = aiPortNo;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    public final void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // Each key here is the same constant used for the matching catalogue title, and that
        // shared key is the only link between a cell and its column. A new column needs entries in
        // both lists with the same key.
        data.add(new ReportRowValue(this.dataTime, null, DATA_TIME, 2, null));
        data.add(new ReportRowValue(this.currentVal, null, CURRENT_VAL, 2, null));
        data.add(new ReportRowValue(this.speed, null, SPEED, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.ign, null, IGN, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Looping over the titles, not the values, sets the cell order. For example, titles
        // [data_time, ign, speed] give cells dataTime, ign, speed, although the values were built
        // in another order.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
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
     * Returns the shared static list itself, not a copy, so a caller holding it sees later
     * rebuilds.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AnalogDataDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared reference. The next header rebuild then clears and refills
            // whatever list was set here.
            AnalogDataDetailItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATA_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.current_val), 0, false, 0, CURRENT_VAL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.speed), 0, false, 0, SPEED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ign), 0, false, 0, IGN, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first drops the columns of an earlier load so they cannot mix with this
            // one.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The time column always comes first, whether or not the headers name it. It is built
            // with true and 46, where its catalogue entry has false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATA_TIME, null, true, 46, null));
            // remove(Object) drops only the first data_time, so the loop below does not add the
            // column twice. A second data_time header would still add the catalogue's version.
            names.remove(DATA_TIME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [speed, data_time, x, ign] leave names [speed, x, ign] and give
            // columns data_time, speed, ign. Unknown names are dropped, a repeated name adds the
            // same TitleItem twice, empty headers leave only the time column, and null headers
            // throw NullPointerException here.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
