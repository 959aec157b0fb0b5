/*
 * Represents one row of a reminder status report keyed by object, with the last acknowledgement
 * date, a distance and a work-hour value. Gson fills the fields, createTableRowData wraps four of
 * them as key-tagged cells, and getTableRowData orders those cells by the shared static title
 * list. Companion.getTitleItems builds that list from a header list, putting the object name first
 * and keeping only headers it recognises. It must therefore run before rows are read.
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

public final class ReminderStatusReportItem implements ReportItem, Serializable {

    public static final String OBJECT_NAME = "object_name";
    public static final String LAST_ACK_DATE = "last_ack_date";
    public static final String DISTANCE = "distance";
    public static final String WORK_HOUR = "work_hour";
    public static final Companion Companion = new Companion();
    /**
     * Shared by every instance and rebuilt in place by Companion.getTitleItems; its order is the
     * cell order of every row.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The id and flag fields below feed no table cell; they reach callers only through their
     * getters.
     */
    @SerializedName("reminder_id")
    private int reminderId;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("consider_lat_long")
    private boolean considerLatLong;

    @SerializedName("is_hour")
    private boolean isHour;

    @SerializedName("is_distance")
    private boolean isDistance;

    @SerializedName("is_date")
    private boolean isDate;

    /**
     * isDate is read-only; unlike the other flags it has no setter.
     */
    public final boolean isDate() {
        return this.isDate;
    }

    @SerializedName("last_ack_date")
    private String lastAcknowledgeDate;

    /**
     * distance and hour are doubles and become text with String.valueOf, so 42 shows as "42.0" and
     * a missing key as "0.0".
     */
    @SerializedName("distance")
    private double distance;

    @SerializedName("work_hour")
    private double hour;

    @SerializedName("object_name")
    private String objectName;

    public final int getReminderId() {
        return this.reminderId;
    }

    public final void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final boolean isConsiderLatLong() {
        return this.considerLatLong;
    }

    public final void setConsiderLatLong(boolean considerLatLong) {
        this.considerLatLong = considerLatLong;
    }

    public final boolean isHour() {
        return this.isHour;
    }

    public final void setHour(boolean isHour) {
        this.isHour = isHour;
    }

    public final boolean isDistance() {
        return this.isDistance;
    }

    public final void setDistance(boolean isDistance) {
        this.isDistance = isDistance;
    }

    public final String getLastAcknowledgeDate() {
        return this.lastAcknowledgeDate;
    }

    public final void setLastAcknowledgeDate(String lastAcknowledgeDate) {
        this.lastAcknowledgeDate = lastAcknowledgeDate;
    }

    public final double getDistance() {
        return this.distance;
    }

    /**
     * Overloads setDistance(boolean): a double argument sets the distance value and a boolean sets
     * the flag. setHour below splits the same way.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final double getHour() {
        return this.hour;
    }

    public final void setHour(double hour) {
        this.hour = hour;
    }

    public final String getObjectName() {
        return this.objectName;
    }

    public final void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectName, null, OBJECT_NAME, 2, null));
        data.add(new ReportRowValue(this.lastAcknowledgeDate, null, LAST_ACK_DATE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.distance), null, DISTANCE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.hour), null, WORK_HOUR, 2, null));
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
        // Matches each title key against the cell keys. A title with no cell, such as a key from
        // another report, is skipped, so the row can be shorter than the title list.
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

    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return ReminderStatusReportItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ReminderStatusReportItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECT_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_ack_date), 0, false, 0, LAST_ACK_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.work_hour), 0, false, 0, WORK_HOUR, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears before building, so repeated calls replace the columns rather than add to
            // them. A null header list throws NullPointerException in the loop.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The leading object name column is built here with its own arguments, not taken from
            // the catalogue.
            alTitleItem.add(new TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECT_NAME, null, true, 46, null));
            // remove(Object) drops only the first match, so a second object_name header adds the
            // catalogue's object name column again later.
            names.remove(OBJECT_NAME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers named [distance, object_name, fuel, work_hour] give [object_name,
            // distance, work_hour], and an empty header list gives only the object name column.
            // Names missing from the catalogue are ignored, and a name given twice adds the same
            // TitleItem object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    /**
     * Returns the same field as isConsiderLatLong.
     */
    public final boolean getConsiderLatLong() {
        return this.considerLatLong;
    }
}
