/*
 * Holds one vehicle's inactivity totals read by Gson and turns them into a table row whose cells
 * follow a column list shared by all instances. The static getTitleItems, through Companion,
 * rebuilds alTitleItem from the server's header names, always starting with the vehicle column.
 * getTableRowData then matches each column key against the four keys built in createTableRowData.
 * Until the list is filled, rows are empty, and rebuilding it changes the columns of every row
 * built afterwards.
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
public final class InactiveSummaryItem implements ReportItem, Serializable {
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String TOTAL_NO_OF_INACTIVE = "total_no_of_inactive";
    public static final String TOTAL_INACTIVE_TIME = "total_inactive_time";
    public static final String MAX_INACTIVE_TIME = "max_inactive_time";
    public static final Companion Companion = new Companion();
    /**
     * Static, so one live column list is shared by every row and is left out when an item is
     * serialized.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * Read from JSON but given no column key, so it never shows in a row; a missing key leaves it
     * 0.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("total_no_of_inactive")
    private String totalNoOfInactive;
    @SerializedName("total_inactive_time")
    private String totalInactiveTime;
    @SerializedName("max_inactive_time")
    private String maxInactiveTime;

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

    public final String getTotalNoOfInactive() {
        return this.totalNoOfInactive;
    }

    public final void setTotalNoOfInactive(String totalNoOfInactive) {
        this.totalNoOfInactive = totalNoOfInactive;
    }

    public final String getTotalInactiveTime() {
        return this.totalInactiveTime;
    }

    public final void setTotalInactiveTime(String totalInactiveTime) {
        this.totalInactiveTime = totalInactiveTime;
    }

    public final String getMaxInactiveTime() {
        return this.maxInactiveTime;
    }

    public final void setMaxInactiveTime(String maxInactiveTime) {
        this.maxInactiveTime = maxInactiveTime;
    }

    /**
     * The four entries fix the lookup indexes 0 to 3; display order comes from alTitleItem, and a
     * null field still makes a cell holding null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.totalNoOfInactive, null, TOTAL_NO_OF_INACTIVE, 2, null));
        data.add(new ReportRowValue(this.totalInactiveTime, null, TOTAL_INACTIVE_TIME, 2, null));
        data.add(new ReportRowValue(this.maxInactiveTime, null, MAX_INACTIVE_TIME, 2, null));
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
        // Example: columns vehicle_no, total_inactive_time, max_inactive_time give indexes 0, 2
        // and 3, so totalNoOfInactive is left out. Unknown keys are skipped, and no columns give
        // an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the live shared list, so edits made through it affect all later rows.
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
            return InactiveSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the reference; lists handed out before keep their contents but stop feeding
            // rows.
            InactiveSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Fresh entries on each call, all with false and 110; the vehicle entry is used only for a
         * second vehicle_no header.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_no_of_inactive), 0, false, 0, TOTAL_NO_OF_INACTIVE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_inactive_time), 0, false, 0, TOTAL_INACTIVE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_inactive_time), 0, false, 0, MAX_INACTIVE_TIME, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Earlier returned references are this same object, so they are emptied and refilled
            // too. A null headers list throws at the loop after this clear.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The vehicle column goes first with true and 46 even when no header names it.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers total_inactive_time, vehicle_no, max_inactive_time leave names
            // total_inactive_time, max_inactive_time, so the columns become vehicle_no,
            // total_inactive_time, max_inactive_time. Unknown names are dropped.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
