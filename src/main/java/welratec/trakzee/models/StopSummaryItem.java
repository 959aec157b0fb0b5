/*
 * Maps one row of a per-vehicle stop-summary report to table cells whose columns are chosen by the
 * server's headers. The string constants act as both JSON keys and column keys, linking each
 * TitleItem made by the Companion to a ReportRowValue made by createTableRowData.
 * Companion.getTitleItems must run first: it rebuilds the static alTitleItem list, always with the
 * vehicle number in front, and getTableRowData then emits this item's values in that column order.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class StopSummaryItem implements ReportItem, Serializable {

    /**
     * These keys must match across createTableRowData and createTitleItem; a typo in either place
     * drops the column from every row without any error.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String TOTAL_STOP = "total_stop";
    public static final String STOP_TIME = "stop_time";
    public static final String MAX_STOP = "max_stop";
    public static final String MAX_STOPPAGE_ADDRESS = "max_stoppage_address";
    public static final String MAX_STOPPAGE_START_TIME = "max_stoppage_start_time";
    public static final String MAX_STOPPAGE_END_TIME = "max_stoppage_end_time";
    public static final String ALERT = "alert";
    public static final Companion Companion = new Companion();
    /**
     * Shared by every instance and replaced only through setAlTitleItem; getTitleItems clears and
     * refills it, so it reflects the last headers processed.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleID is read from JSON but has no column, so it never appears in the table.
     */
    @SerializedName("vehicle_id")
    private int vehicleID;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("total_stop")
    private String totalstop;

    @SerializedName("stop_time")
    private String stoptime;

    @SerializedName("alert")
    private String alert;

    @SerializedName("max_stop")
    private String maxStop;

    @SerializedName("max_stoppage_address")
    private String maxStoppageAddress;

    @SerializedName("max_stoppage_start_time")
    private String maxStoppageStartTime;

    @SerializedName("max_stoppage_end_time")
    private String maxStoppageEndTime;

    public final int getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final String getTotalstop() {
        return this.totalstop;
    }

    public final void setTotalstop(String totalstop) {
        this.totalstop = totalstop;
    }

    public final String getStoptime() {
        return this.stoptime;
    }

    public final void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public final String getAlert() {
        return this.alert;
    }

    public final void setAlert(String alert) {
        this.alert = alert;
    }

    public final String getMaxStop() {
        return this.maxStop;
    }

    public final void setMaxStop(String maxStop) {
        this.maxStop = maxStop;
    }

    public final String getMaxStoppageAddress() {
        return this.maxStoppageAddress;
    }

    public final void setMaxStoppageAddress(String maxStoppageAddress) {
        this.maxStoppageAddress = maxStoppageAddress;
    }

    public final String getMaxStoppageStartTime() {
        return this.maxStoppageStartTime;
    }

    public final void setMaxStoppageStartTime(String maxStoppageStartTime) {
        this.maxStoppageStartTime = maxStoppageStartTime;
    }

    public final String getMaxStoppageEndTime() {
        return this.maxStoppageEndTime;
    }

    public final void setMaxStoppageEndTime(String maxStoppageEndTime) {
        this.maxStoppageEndTime = maxStoppageEndTime;
    }

    /**
     * The fixed order here does not decide display order, because getTableRowData reorders the
     * values by title key.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.totalstop, null, TOTAL_STOP, 2, null));
        data.add(new ReportRowValue(this.stoptime, null, STOP_TIME, 2, null));
        data.add(new ReportRowValue(this.maxStop, null, MAX_STOP, 2, null));
        data.add(new ReportRowValue(this.maxStoppageAddress, null, MAX_STOPPAGE_ADDRESS, 2, null));
        data.add(new ReportRowValue(this.maxStoppageStartTime, null, MAX_STOPPAGE_START_TIME, 2, null));
        data.add(new ReportRowValue(this.maxStoppageEndTime, null, MAX_STOPPAGE_END_TIME, 2, null));
        data.add(new ReportRowValue(this.alert, null, ALERT, 2, null));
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
        // Looks up each title key among this row's keys; with titles [vehicle_number, alert,
        // total_stop] the row becomes [vehicleNumber, alert, totalstop]. A title listed twice
        // yields its value twice.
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
     * Static shortcut that delegates to the single Companion instance.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return StopSummaryItem.alTitleItem;
        }

        /**
         * Replacing the reference means later calls to getTitleItems clear and fill the new list,
         * while any list held elsewhere keeps its old contents.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            StopSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds fresh TitleItem objects with localized titles on each call, one per known key,
         * all with the same other arguments.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_stop), 0, false, 0, TOTAL_STOP, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.stop_time), 0, false, 0, STOP_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_stop), 0, false, 0, MAX_STOP, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_stoppage_address), 0, false, 0, MAX_STOPPAGE_ADDRESS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_stoppage_start_time), 0, false, 0, MAX_STOPPAGE_START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_stoppage_end_time), 0, false, 0, MAX_STOPPAGE_END_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert), 0, false, 0, ALERT, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Runs before anything is added, so the result holds only the columns for these
            // headers.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added unconditionally, with arguments true and 46 instead of the catalogue's false
            // and 110, so the vehicle number is the first column even if the server did not send
            // it.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, true, 46, null));
            // Removes only the first occurrence, which keeps the vehicle number from appearing a
            // second time with the catalogue's settings; a second vehicle_number header would
            // still add one.
            names.remove(VEHICLE_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [alert, vehicle_number, total_stop, speed] leave names [alert,
            // total_stop, speed] and give titles [vehicle_number, alert, total_stop]; speed has no
            // catalogue entry and is dropped. Empty headers give only the vehicle number column.
            for (String name : names) {
                if (keys.contains(name)) {
                    // keys.indexOf returns the first match, so each name maps to exactly one
                    // catalogue entry.
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
