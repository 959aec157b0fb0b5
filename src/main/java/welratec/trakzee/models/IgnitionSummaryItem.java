/*
 * Holds one vehicle's ignition summary as read from JSON by Gson and turns it into a table row
 * whose cells follow a column list shared by every instance. The static getTitleItems, through
 * Companion, must run first: it rebuilds alTitleItem in place from the server's header names.
 * getTableRowData then picks this item's values by matching each column key against the eight keys
 * built in createTableRowData. Until that list is filled, rows come out empty, and rebuilding it
 * changes the columns of every row built afterwards.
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
public final class IgnitionSummaryItem implements ReportItem, Serializable {
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String DRIVER = "driver";
    public static final String ON_TIMES = "on_times";
    public static final String ON_DURATION = "on_duration";
    public static final String OFF_TIMES = "off_times";
    public static final String OFF_DURATION = "off_duration";
    public static final String RUNNING = "running";
    public static final String IDLE = "idle";
    public static final Companion Companion = new Companion();
    /**
     * Static and mutable, so one column list serves all rows of this report. Being static, it is
     * not written when an item is serialized, and the getters hand out this live list itself.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * vehicleId is read from JSON but has no column key, so it never appears in a row; a missing
     * key leaves it 0.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("driver")
    private String driver;
    @SerializedName("on_times")
    private String onTimes;
    @SerializedName("on_duration")
    private String onDuration;
    @SerializedName("off_times")
    private String offTimes;
    @SerializedName("off_duration")
    private String offDuration;
    @SerializedName("running")
    private String running;
    @SerializedName("idle")
    private String idle;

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

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final String getOnTimes() {
        return this.onTimes;
    }

    public final void setOnTimes(String onTimes) {
        this.onTimes = onTimes;
    }

    public final String getOnDuration() {
        return this.onDuration;
    }

    public final void setOnDuration(String onDuration) {
        this.onDuration = onDuration;
    }

    public final String getOffTimes() {
        return this.offTimes;
    }

    public final void setOffTimes(String offTimes) {
        this.offTimes = offTimes;
    }

    public final String getOffDuration() {
        return this.offDuration;
    }

    public final void setOffDuration(String offDuration) {
        this.offDuration = offDuration;
    }

    public final String getRunning() {
        return this.running;
    }

    public final void setRunning(String running) {
        this.running = running;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final void setIdle(String idle) {
        this.idle = idle;
    }

    /**
     * Pairs every cell this item can show with its column key. The order here does not decide the
     * displayed order, which comes from alTitleItem, and a null field still yields a cell holding
     * null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        data.add(new ReportRowValue(this.onTimes, null, ON_TIMES, 2, null));
        data.add(new ReportRowValue(this.onDuration, null, ON_DURATION, 2, null));
        data.add(new ReportRowValue(this.offTimes, null, OFF_TIMES, 2, null));
        data.add(new ReportRowValue(this.offDuration, null, OFF_DURATION, 2, null));
        data.add(new ReportRowValue(this.running, null, RUNNING, 2, null));
        data.add(new ReportRowValue(this.idle, null, IDLE, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        // Keys are gathered in the same order as values, so an index found in keys addresses the
        // matching value.
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: columns vehicle_no, driver, idle give indexes 0, 1 and 7, so the row is
        // vehicleNo, driver, idle. A column key not among the eight is dropped, and an empty
        // column list gives an empty row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, so changes a caller makes show up in every later row.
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
            return IgnitionSummaryItem.alTitleItem;
        }

        /**
         * Replaces the list reference; a list returned earlier keeps its contents but is no longer
         * the one rows read.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            IgnitionSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds fresh entries on each call, all with false and 110. The vehicle entry here is
         * used only when a second vehicle_no header is still left after the first is removed.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.on_times), 0, false, 0, ON_TIMES, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.on_duration), 0, false, 0, ON_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.off_times), 0, false, 0, OFF_TIMES, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.off_duration), 0, false, 0, OFF_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running), 0, false, 0, RUNNING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle), 0, false, 0, IDLE, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // A list returned by an earlier call is the same object, so it is emptied and refilled
            // too. A null headers list throws at the loop after this clear, leaving no columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // This fixed first column is added even if no header names it, and uses true and 46
            // instead of the catalogue's false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // remove(Object) drops only the first vehicle_no, so a repeated one would later add
            // the catalogue's vehicle column.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers driver, vehicle_no, speed, idle leave names driver, speed, idle.
            // Speed has no catalogue entry, so the columns become vehicle_no, driver, idle. A name
            // given twice adds the same TitleItem object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
