/*
 * Holds one Gson-parsed driver record (distance, driving time, total score and several violation
 * counts and scores) and renders it as a row whose cells follow a static column list shared by
 * every instance. The Companion rebuilds that list from the server's header names with the driver
 * column pinned first, and getTableRowData then picks values in the list's order. Only four fields
 * can ever become cells; the rest are parsed for getters alone. The list must be built before rows
 * are read, and rebuilding it reshapes every loaded item's row.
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
public final class BelroTecItem implements ReportItem, Serializable {
    public static final String DRIVER_NAME = "driver_name";
    public static final String DISTANCE = "distance";
    public static final String DRIVING_TIME = "driving_time";
    public static final String TOTAL_SCORE = "total_score";
    /**
     * The single Companion instance, which holds the column setup for all items.
     */
    public static final Companion Companion = new Companion();
    /**
     * Current column list, shared statically. Until getTitleItems or setAlTitleItem fills it,
     * every row is empty.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("driver_name")
    private String driverName;
    @SerializedName("distance")
    private String distance;
    @SerializedName("driving_time")
    private String drivingTime;
    /**
     * Stored as a double, unlike the other shown values, so it is turned into text before it
     * becomes a cell.
     */
    @SerializedName("total_score")
    private double totalScore;
    /**
     * highestSpeed, overspeed and all the occurrence and violation-score fields have getters and
     * setters but no column, so they never reach the table.
     */
    @SerializedName("highest_speed")
    private double highestSpeed;
    @SerializedName("overspeed")
    private int overspeed;
    @SerializedName("over_speeding_time")
    private String overSpeedingTime;
    @SerializedName("over_speeding_violation_score")
    private double overSpeedingViolationScore;
    @SerializedName("harsh_accel_occurrences")
    private int harshAccelOccurrences;
    @SerializedName("harsh_accel_violation_score")
    private double harshAccelViolationScore;
    @SerializedName("harsh_break_occurrences")
    private int harshBreakOccurrences;
    @SerializedName("deceleration_violation_score")
    private double decelerationViolationScore;
    @SerializedName("harsh_cornering_occurrences")
    private int harshCorneringOccurrences;
    @SerializedName("harsh_cornering_violation_score")
    private double harshCorneringViolationScore;
    private String filterTitle;
    private String filterValue;
    private boolean check;

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getDrivingTime() {
        return this.drivingTime;
    }

    public final void setDrivingTime(String drivingTime) {
        this.drivingTime = drivingTime;
    }

    public final double getTotalScore() {
        return this.totalScore;
    }

    public final void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public final double getHighestSpeed() {
        return this.highestSpeed;
    }

    public final void setHighestSpeed(double highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    public final int getOverspeed() {
        return this.overspeed;
    }

    public final void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public final String getOverSpeedingTime() {
        return this.overSpeedingTime;
    }

    public final void setOverSpeedingTime(String overSpeedingTime) {
        this.overSpeedingTime = overSpeedingTime;
    }

    public final double getOverSpeedingViolationScore() {
        return this.overSpeedingViolationScore;
    }

    public final void setOverSpeedingViolationScore(double overSpeedingViolationScore) {
        this.overSpeedingViolationScore = overSpeedingViolationScore;
    }

    public final int getHarshAccelOccurrences() {
        return this.harshAccelOccurrences;
    }

    public final void setHarshAccelOccurrences(int harshAccelOccurrences) {
        this.harshAccelOccurrences = harshAccelOccurrences;
    }

    public final double getHarshAccelViolationScore() {
        return this.harshAccelViolationScore;
    }

    public final void setHarshAccelViolationScore(double harshAccelViolationScore) {
        this.harshAccelViolationScore = harshAccelViolationScore;
    }

    public final int getHarshBreakOccurrences() {
        return this.harshBreakOccurrences;
    }

    public final void setHarshBreakOccurrences(int harshBreakOccurrences) {
        this.harshBreakOccurrences = harshBreakOccurrences;
    }

    public final double getDecelerationViolationScore() {
        return this.decelerationViolationScore;
    }

    public final void setDecelerationViolationScore(double decelerationViolationScore) {
        this.decelerationViolationScore = decelerationViolationScore;
    }

    public final int getHarshCorneringOccurrences() {
        return this.harshCorneringOccurrences;
    }

    public final void setHarshCorneringOccurrences(int harshCorneringOccurrences) {
        this.harshCorneringOccurrences = harshCorneringOccurrences;
    }

    public final double getHarshCorneringViolationScore() {
        return this.harshCorneringViolationScore;
    }

    public final void setHarshCorneringViolationScore(double harshCorneringViolationScore) {
        this.harshCorneringViolationScore = harshCorneringViolationScore;
    }

    public final String getFilterTitle() {
        return this.filterTitle;
    }

    public final void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public final String getFilterValue() {
        return this.filterValue;
    }

    public final void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public final boolean getCheck() {
        return this.check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // Keys match the catalogue's title keys one for one; the insertion order here does not
        // matter, because getTableRowData reorders by title.
        data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
        data.add(new ReportRowValue(this.distance, null, DISTANCE, 2, null));
        data.add(new ReportRowValue(this.drivingTime, null, DRIVING_TIME, 2, null));
        // String.valueOf keeps the double's default form. For example, 7.5 becomes "7.5" and 8
        // becomes "8.0", and a record without total_score gives "0.0".
        data.add(new ReportRowValue(String.valueOf(this.totalScore), null, TOTAL_SCORE, 2, null));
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
        // Walks titles in order and adds the value with the same key. For example, titles
        // [driver_name, total_score] give driverName then the score text, and a repeated title
        // repeats its cell.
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
     * Returns the rebuilt shared list itself, so the caller's reference changes with any later
     * rebuild.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return BelroTecItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared reference; later rebuilds clear and refill this new list.
            BelroTecItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // A fresh catalogue on each call. Driver, distance and driving time use null, false
            // and 110.
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driving_time), 0, false, 0, DRIVING_TIME, null, false, 110, null));
            // The score column alone carries ColumnType.DOUBLE and 78, where the others have null
            // and 110.
            titleItems.add(new TitleItem(context.getString(R.string.total_score), 0, false, 0, TOTAL_SCORE, ColumnType.DOUBLE, false, 78, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Emptied in place, so columns from an earlier header set do not carry over.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The driver column is always first, with true and 46, even if no header names it.
            alTitleItem.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER_NAME, null, true, 46, null));
            // Only the first driver_name is removed, which keeps the catalogue's driver column
            // from following the pinned one. A duplicated driver_name header would still add it.
            names.remove(DRIVER_NAME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Keeps header order and skips unknown names. For example, [total_score, driver_name,
            // bogus, distance] gives driver_name, total_score, distance. Empty headers leave only
            // the driver column, and a null headers list throws NullPointerException above.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
