/*
 * Holds one parsed per-vehicle summary line and turns it into table cells ordered by a column list
 * that all instances share. Companion.getTitleItems rebuilds that static list, always placing a
 * vehicle_no column first whatever the headers say, then appending the header-named columns in
 * header order. getTableRowData reads the list to pick this item's values, so the list must be
 * built before rows are. vehicleId is parsed but has no cell.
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
public final class AcMisusedSummaryItem implements ReportItem, Serializable {
    /**
     * Each key is used by the catalogue TitleItems and the row cells, and getTitleItems compares
     * the server's header names against them.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String IMEI_NO = "imei_no";
    public static final String DRIVER = "driver";
    public static final String NO_OF_TIMES = "no_of_times";
    public static final String TOTAL_DURATION = "total_duration";
    public static final String AVG_DURATION = "avg_duration";
    public static final String LNG_DURATION = "lng_duration";
    public static final Companion Companion = new Companion();
    /**
     * Shared by every instance; getTitleItems clears and refills this same object, so earlier
     * references change with it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * Parsed but placed in no cell; read only through getVehicleId.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("imei_no")
    private String imeiNo;
    @SerializedName("driver")
    private String driver;
    @SerializedName("no_of_times")
    private String noOfTimes;
    @SerializedName("total_duration")
    private String totalDuration;
    @SerializedName("avg_duration")
    private String avgDuration;
    @SerializedName("lng_duration")
    private String lngDuration;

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

    public final String getImeiNo() {
        return this.imeiNo;
    }

    public final void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final String getNoOfTimes() {
        return this.noOfTimes;
    }

    public final void setNoOfTimes(String noOfTimes) {
        this.noOfTimes = noOfTimes;
    }

    public final String getTotalDuration() {
        return this.totalDuration;
    }

    public final void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final String getAvgDuration() {
        return this.avgDuration;
    }

    public final void setAvgDuration(String avgDuration) {
        this.avgDuration = avgDuration;
    }

    public final String getLngDuration() {
        return this.lngDuration;
    }

    public final void setLngDuration(String lngDuration) {
        this.lngDuration = lngDuration;
    }

    /**
     * Seven cells in a fixed order, keyed like the catalogue so getTableRowData can match them;
     * the strings pass through unchanged.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.imeiNo, null, IMEI_NO, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        data.add(new ReportRowValue(this.noOfTimes, null, NO_OF_TIMES, 2, null));
        data.add(new ReportRowValue(this.totalDuration, null, TOTAL_DURATION, 2, null));
        data.add(new ReportRowValue(this.avgDuration, null, AVG_DURATION, 2, null));
        data.add(new ReportRowValue(this.lngDuration, null, LNG_DURATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // The fixed vehicle column that getTitleItems adds has key vehicle_no, so once the list is
        // built every row starts with vehicleNo. Example: columns [vehicle_no, driver,
        // avg_duration] take indexes 0, 2 and 5 of the cell keys.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // A column key with no cell gives -1 and is left out.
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
            return AcMisusedSummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared reference; the next getTitleItems call clears and fills the list
         * given here.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AcMisusedSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds a fresh catalogue on each call, with labels from the Context. Its vehicle_no
         * entry differs from the one getTitleItems adds first (false, 110 against true, 46) and is
         * used only when vehicle_no is still named after the removal in getTitleItems.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.imei_no), 0, false, 0, IMEI_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.no_of_times), 0, false, 0, NO_OF_TIMES, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_duration), 0, false, 0, TOTAL_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.avg_duration), 0, false, 0, AVG_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.lng_duration), 0, false, 0, LNG_DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing makes each call a full rebuild; a null headers list throws in the loop
            // below, after this clear.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added before any header is read, so even an empty header list yields one column.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // With a String argument this is remove(Object), not removal by index, and it drops
            // only the first vehicle_no name. A header list naming vehicle_no twice still matches
            // the catalogue entry later and gets a second vehicle column.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [driver, vehicle_no, no_of_times] become [driver, no_of_times]
            // after the removal, so the list ends as [fixed vehicle, driver, no_of_times]. Unknown
            // names are skipped, and a repeated name adds the same TitleItem twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
