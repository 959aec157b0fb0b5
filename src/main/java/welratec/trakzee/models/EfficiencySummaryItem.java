/*
 * Holds one parsed record of a vehicle's category, efficiency, working, running, idle and stop
 * times, all as strings, and turns it into cells for a report table whose columns the server
 * picks. Companion.getTitleItems clears and refills the static alTitleItem list from the server
 * headers, and getTableRowData on every instance reads that list, so titles must be set up before
 * rows are built. Because the list is shared, a rebuild for one request changes the cells all
 * existing items return afterwards. The vehicle_no column is placed first by getTitleItems
 * whatever the headers say.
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
public final class EfficiencySummaryItem implements ReportItem, Serializable {
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String VEHICLE_CATEGORY = "vehicle_category";
    public static final String EFFICIENCY = "efficiency";
    public static final String WORKING_TIME = "working_time";
    public static final String AVG_WORKING_TIME = "avg_working_time";
    public static final String MIM_WORKING_HRS = "mim_working_hrs";
    public static final String RUNNING_DURATION = "running_duration";
    public static final String IDLE_TIME = "idle_time";
    public static final String STOP_DURATION = "stop_duration";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and empty until getTitleItems runs; while it is empty,
     * getTableRowData returns an empty row.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * vehicleId is parsed but has no table column, so a header naming vehicle_id adds nothing.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_category")
    private String vehicle_category;
    @SerializedName("efficiency")
    private String efficiency;
    @SerializedName("working_time")
    private String working_time;
    @SerializedName("avg_working_time")
    private String avgWorkingTime;
    @SerializedName("mim_working_hrs")
    private String mim_working_hrs;
    @SerializedName("running_duration")
    private String running_duration;
    @SerializedName("idle_time")
    private String idleTime;
    @SerializedName("stop_duration")
    private String stop_duration;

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

    public final String getVehicle_category() {
        return this.vehicle_category;
    }

    public final void setVehicle_category(String vehicle_category) {
        this.vehicle_category = vehicle_category;
    }

    public final String getEfficiency() {
        return this.efficiency;
    }

    public final void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public final String getWorking_time() {
        return this.working_time;
    }

    public final void setWorking_time(String working_time) {
        this.working_time = working_time;
    }

    public final String getAvgWorkingTime() {
        return this.avgWorkingTime;
    }

    public final void setAvgWorkingTime(String avgWorkingTime) {
        this.avgWorkingTime = avgWorkingTime;
    }

    public final String getMim_working_hrs() {
        return this.mim_working_hrs;
    }

    public final void setMim_working_hrs(String mim_working_hrs) {
        this.mim_working_hrs = mim_working_hrs;
    }

    public final String getRunning_duration() {
        return this.running_duration;
    }

    public final void setRunning_duration(String running_duration) {
        this.running_duration = running_duration;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public final String getStop_duration() {
        return this.stop_duration;
    }

    public final void setStop_duration(String stop_duration) {
        this.stop_duration = stop_duration;
    }

    /**
     * Nine values in the same order as the catalogue in createTitleItem, each tagged with its
     * column key; a new list is built per call, so it reflects the setters' latest values.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.vehicle_category, null, VEHICLE_CATEGORY, 2, null));
        data.add(new ReportRowValue(this.efficiency, null, EFFICIENCY, 2, null));
        data.add(new ReportRowValue(this.working_time, null, WORKING_TIME, 2, null));
        data.add(new ReportRowValue(this.avgWorkingTime, null, AVG_WORKING_TIME, 2, null));
        data.add(new ReportRowValue(this.mim_working_hrs, null, MIM_WORKING_HRS, 2, null));
        data.add(new ReportRowValue(this.running_duration, null, RUNNING_DURATION, 2, null));
        data.add(new ReportRowValue(this.idleTime, null, IDLE_TIME, 2, null));
        data.add(new ReportRowValue(this.stop_duration, null, STOP_DURATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // keys mirrors values index for index, which lets indexOf map a title key to its value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // Every catalogue key has a value, so a title from getTitleItems always matches; a key
            // set through setAlTitleItem that isn't a column gives -1 and is left out. Example:
            // titles [vehicle_no, working_time, efficiency] find indexes 0, 3 and 2, so the row is
            // vehicleNo, working_time, efficiency.
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Gives the shared list, not a copy; holders see each later rebuild.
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
            return EfficiencySummaryItem.alTitleItem;
        }

        /**
         * Replaces the shared reference; getTitleItems afterwards clears and refills this new list
         * in place.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            EfficiencySummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Nine selectable columns, labelled from the Context's string resources and rebuilt on
         * each call; each passes false and 110 in the places where the fixed first column passes
         * true and 46.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_category), 0, false, 0, VEHICLE_CATEGORY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.efficiency), 0, false, 0, EFFICIENCY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.working_time), 0, false, 0, WORKING_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.avg_working_time), 0, false, 0, AVG_WORKING_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mim_working_hrs), 0, false, 0, MIM_WORKING_HRS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.running_duration), 0, false, 0, RUNNING_DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle_time), 0, false, 0, IDLE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.stop_duration), 0, false, 0, STOP_DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing rather than replacing keeps every earlier reference to the list pointing at
            // this call's columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            // A null headers list throws NullPointerException here, after the clear, so the shared
            // list is left empty.
            for (Header header : headers) {
                names.add(header.getName());
            }
            // vehicle_no goes first even when the headers omit it or list it later.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // remove(Object) takes out only the first vehicle_no, so the loop doesn't add it twice
            // unless the headers repeat it.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Unknown names are skipped and repeats add the same catalogue entry again. Example:
            // headers [idle_time, vehicle_no, speed, efficiency] leave names [idle_time, speed,
            // efficiency], giving vehicle_no, idle_time, efficiency; an empty header list gives
            // vehicle_no alone.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
