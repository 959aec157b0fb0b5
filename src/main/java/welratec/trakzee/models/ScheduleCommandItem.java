/*
 * Models one row of a scheduled-command list report, read from JSON and fed to the report table
 * through ReportItem. A row holds a company, type, device type, command and schedule-for value,
 * plus a schedule id. The static list alTitleItem is shared by all items and sets which values
 * appear in each row and in which order. It stays empty until getTitleItems fills it, and until
 * then every row comes out empty. Serializing an item does not write this static list.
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

public final class ScheduleCommandItem implements ReportItem, Serializable {

    public static final String COMPANY = "company";
    public static final String TYPE = "type";
    public static final String DEVICE_TYPE = "device_type";
    public static final String COMMAND = "command";
    public static final String SCHEDULE_FOR = "schedule_for";
    public static final Companion Companion = new Companion();
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The schedule id is read from JSON but has no column, so it is left out of the row values. It
     * stays available through its getter and is 0 when the key is absent.
     */
    @SerializedName("schedule_id")
    private int scheduleId;

    @SerializedName("company")
    private String company;

    @SerializedName("type")
    private String type;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("command")
    private String command;

    @SerializedName("schedule_for")
    private String scheduleFor;

    public final int getScheduleId() {
        return this.scheduleId;
    }

    public final void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final String getCommand() {
        return this.command;
    }

    public final void setCommand(String command) {
        this.command = command;
    }

    public final String getScheduleFor() {
        return this.scheduleFor;
    }

    public final void setScheduleFor(String scheduleFor) {
        this.scheduleFor = scheduleFor;
    }

    /**
     * Builds one value per data column, each tagged with the same key constant its column uses.
     * Null fields pass through as null values.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.company, null, COMPANY, 2, null));
        data.add(new ReportRowValue(this.type, null, TYPE, 2, null));
        data.add(new ReportRowValue(this.deviceType, null, DEVICE_TYPE, 2, null));
        data.add(new ReportRowValue(this.command, null, COMMAND, 2, null));
        data.add(new ReportRowValue(this.scheduleFor, null, SCHEDULE_FOR, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys follow the order of the values, so an index found in keys selects the matching
        // value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // Example: getTitleItems builds six columns, but only five values exist. The history
            // key is not among the keys here, so indexOf returns -1 and that column is skipped.
            // Each row then has five values while the header has six columns.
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

    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return ScheduleCommandItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ScheduleCommandItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.company), 0, false, 0, COMPANY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.type), 0, false, 0, TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.device_type), 0, false, 0, DEVICE_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.command), 0, false, 0, COMMAND, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.schedule_for), 0, false, 0, SCHEDULE_FOR, null, false, 110, null));
            // The history column has no matching row value. It passes 80 where the other columns
            // pass 110, and its key is a literal string instead of one of the class constants.
            titleItems.add(new TitleItem(context.getString(R.string.history), 0, false, 0, "history", null, false, 80, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // Clearing and refilling the same list keeps references taken from getAlTitleItem
            // current. Calling this again rebuilds all six columns, so repeated calls add no
            // duplicates.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }
}
