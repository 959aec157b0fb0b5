/*
 * Holds one day's row of an object efficiency report and builds the column layout shared by all
 * rows of this report. Gson fills the six text fields from JSON. Companion.getTitleItems keeps
 * only the columns that the server's header list names, in header order, with the date column
 * always in front. getTableRowData then emits this row's values in that column order. All rows
 * read the same static column list, so the list must be built before rows are drawn.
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

public final class ObjectEfficiencyDetailItem implements ReportItem, Serializable {

    /**
     * These keys must match the header names the server sends, since getTitleItems picks catalogue
     * columns by comparing the two. They also link each row value to its column.
     */
    public static final String DATE = "date";
    public static final String WORKING_TIME = "working_time";
    public static final String EFFICIENCY = "efficiency";
    public static final String TRAVEL_TIME = "travel_time";
    public static final String IDLE_TIME = "idle_time";
    public static final String STOP_TIME = "stop_time";
    public static final Companion Companion = new Companion();
    /**
     * Static and shared by every instance. getTitleItems clears and refills this same list in
     * place, while setAlTitleItem replaces the reference altogether.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("date")
    private String date;

    @SerializedName("working_time")
    private String workingTime;

    @SerializedName("efficiency")
    private String efficiency;

    @SerializedName("travel_time")
    private String travelTime;

    @SerializedName("idle_time")
    private String idleTime;

    @SerializedName("stop_time")
    private String stopTime;

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getWorkingTime() {
        return this.workingTime;
    }

    public final void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public final String getEfficiency() {
        return this.efficiency;
    }

    public final void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public final String getTravelTime() {
        return this.travelTime;
    }

    public final void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    /**
     * Builds one value per field with distinct keys, in a fixed order. The order here does not
     * decide the displayed order; the title list does.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.date, null, DATE, 2, null));
        data.add(new ReportRowValue(this.workingTime, null, WORKING_TIME, 2, null));
        data.add(new ReportRowValue(this.efficiency, null, EFFICIENCY, 2, null));
        data.add(new ReportRowValue(this.travelTime, null, TRAVEL_TIME, 2, null));
        data.add(new ReportRowValue(this.idleTime, null, IDLE_TIME, 2, null));
        data.add(new ReportRowValue(this.stopTime, null, STOP_TIME, 2, null));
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
            // indexOf takes the first match, and the keys are distinct, so each column yields at
            // most one value. With columns [date, efficiency, idle_time] the row is exactly those
            // three values, in that order.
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
     * Delegates to the Companion. The headers list must not be null, because the loop over it
     * would throw.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return ObjectEfficiencyDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ObjectEfficiencyDetailItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.working_time), 0, false, 0, WORKING_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.efficiency), 0, false, 0, EFFICIENCY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.travel_time), 0, false, 0, TRAVEL_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.idle_time), 0, false, 0, IDLE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.stop_time), 0, false, 0, STOP_TIME, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first lets a new header list replace the old layout rather than add to it.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The date column is added unconditionally and built with different settings from its
            // catalogue entry, so it comes first even when the headers leave it out.
            alTitleItem.add(new TitleItem(context.getString(R.string.date), 0, false, 0, DATE, null, true, 46, null));
            // Removes the first "date" name so the catalogue date column is not added a second
            // time; a repeated "date" header would still add one.
            names.remove(DATE);
            // The full catalogue is built to look up columns by key. Header names that are not in
            // it are skipped.
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Follows the header order, not the catalogue order. For example, headers [efficiency,
            // date, idle_time, unknown] give the columns date, efficiency, idle_time.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
