/*
 * Models one row of an idle summary report, one vehicle per row, and builds that report's table
 * columns. getTitleItems refills the static alTitleItem list from the server headers. That list is
 * shared by every instance, and each row's getTableRowData reads it, so the headers must be
 * applied before rows are turned into cells. A row built while the list is empty gives no cells.
 * The Companion keeps the seven-column catalogue and the rebuild logic, and the outer static
 * methods just forward to it.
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
public final class IdleSummaryItem implements ReportItem, Serializable {
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String TOTAL_NO_OF_IDLE = "total_no_of_idle";
    public static final String TOTAL_IDLE_TIME = "total_idle_time";
    public static final String MAX_IDLE_TIME = "max_idle_time";
    public static final String MAX_IDLE_START_TIME = "max_idle_start_time";
    public static final String MAX_IDLE_END_TIME = "max_idle_end_time";
    public static final String MAX_IDLE_ADDRESS = "max_idle_address";
    public static final Companion Companion = new Companion();
    /**
     * One list for the whole report, refilled in place on each getTitleItems call and never
     * copied, so any holder of the list sees every rebuild.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * Read from JSON as a number but has no column key, so it never appears in the output of
     * getTableRowData.
     */
    @SerializedName("vehicle_id")
    private int vehicleID;
    @SerializedName("total_no_of_idle")
    private String totalNoOfIdle;
    @SerializedName("total_idle_time")
    private String totalIdleTime;
    @SerializedName("max_idle_time")
    private String maxIdleTime;
    @SerializedName("max_idle_start_time")
    private String maxIdleStartTime;
    @SerializedName("max_idle_end_time")
    private String maxIdleEndTime;
    @SerializedName("max_idle_address")
    private String maxIdleAddress;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getTotalNoOfIdle() {
        return this.totalNoOfIdle;
    }

    public final void setTotalNoOfIdle(String totalNoOfIdle) {
        this.totalNoOfIdle = totalNoOfIdle;
    }

    public final String getTotalIdleTime() {
        return this.totalIdleTime;
    }

    public final void setTotalIdleTime(String totalIdleTime) {
        this.totalIdleTime = totalIdleTime;
    }

    public final String getMaxIdleTime() {
        return this.maxIdleTime;
    }

    public final void setMaxIdleTime(String maxIdleTime) {
        this.maxIdleTime = maxIdleTime;
    }

    public final String getMaxIdleStartTime() {
        return this.maxIdleStartTime;
    }

    public final void setMaxIdleStartTime(String maxIdleStartTime) {
        this.maxIdleStartTime = maxIdleStartTime;
    }

    public final String getMaxIdleEndTime() {
        return this.maxIdleEndTime;
    }

    public final void setMaxIdleEndTime(String maxIdleEndTime) {
        this.maxIdleEndTime = maxIdleEndTime;
    }

    public final String getMaxIdleAddress() {
        return this.maxIdleAddress;
    }

    public final void setMaxIdleAddress(String maxIdleAddress) {
        this.maxIdleAddress = maxIdleAddress;
    }

    /**
     * Pairs each of the seven string values with its column key in catalogue order; the list
     * position of a key is what getTableRowData looks up.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.totalNoOfIdle, null, TOTAL_NO_OF_IDLE, 2, null));
        data.add(new ReportRowValue(this.totalIdleTime, null, TOTAL_IDLE_TIME, 2, null));
        data.add(new ReportRowValue(this.maxIdleTime, null, MAX_IDLE_TIME, 2, null));
        data.add(new ReportRowValue(this.maxIdleStartTime, null, MAX_IDLE_START_TIME, 2, null));
        data.add(new ReportRowValue(this.maxIdleEndTime, null, MAX_IDLE_END_TIME, 2, null));
        data.add(new ReportRowValue(this.maxIdleAddress, null, MAX_IDLE_ADDRESS, 2, null));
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
        for (TitleItem titleItem : alTitleItem) {
            // Example: for the titles vehicle_no, max_idle_time and max_idle_address, the keys sit
            // at 0, 3 and 6, so the row holds vehicleNo, maxIdleTime and maxIdleAddress. A title
            // whose key this item lacks gives -1 and adds nothing.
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
    
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return IdleSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            IdleSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * The vehicle_no entry takes its label from the master_object string resource; every entry
         * uses the trailing arguments false and 110.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_no_of_idle), 0, false, 0, TOTAL_NO_OF_IDLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_idle_time), 0, false, 0, TOTAL_IDLE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_idle_time), 0, false, 0, MAX_IDLE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_idle_start_time), 0, false, 0, MAX_IDLE_START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_idle_end_time), 0, false, 0, MAX_IDLE_END_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_idle_address), 0, false, 0, MAX_IDLE_ADDRESS, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing the list here, rather than assigning a new one, also empties any list
            // handed out by an earlier call, because both are the same object.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Always the first column, even for an empty headers list, which then gives this
            // single column. Unlike its catalogue twin, it passes true and 46.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // Only the first vehicle_no name is removed, so the loop below does not add the column
            // a second time when the server lists it once.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: the headers max_idle_address, vehicle_no, total_idle_time and vehicle_id
            // give vehicle_no, max_idle_address and total_idle_time, because vehicle_id has no
            // catalogue entry. The headers list must not be null, since it is iterated above.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
