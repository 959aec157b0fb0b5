/*
 * Models one row of a schedule-command history report: an object name, sent time, mail status and
 * reason read from JSON, exposed to the report table through ReportItem. The static list
 * alTitleItem decides which of these values a row shows and in what order. getTitleItems must run
 * before rows are read. The list starts empty, so until then getTableRowData returns an empty row.
 * Because the list is static, neither Gson nor Java serialization writes it with an item.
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

public final class ScheduleCommandHistoryItem implements ReportItem, Serializable {

    /**
     * These keys tie each value to its column, because the same constant goes into both
     * ReportRowValue and TitleItem. Changing a key on only one side would drop that column from
     * every row.
     */
    public static final String OBJECT_NAME = "object_name";
    public static final String SENT_TIME = "sent_time";
    public static final String MAIL_STATUS = "mail_status";
    public static final String REASON = "reason";
    public static final Companion Companion = new Companion();
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("object_name")
    private String objectName;

    @SerializedName("sent_time")
    private String sentTime;

    @SerializedName("reason")
    private String reason;

    @SerializedName("mail_status")
    private String mailStatus;

    public final String getObjectName() {
        return this.objectName;
    }

    public final void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public final String getSentTime() {
        return this.sentTime;
    }

    public final void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public final String getReason() {
        return this.reason;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final String getMailStatus() {
        return this.mailStatus;
    }

    public final void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }

    /**
     * Builds all four values in a fixed order, each tagged with its column key. A null field is
     * passed through as a null value.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectName, null, OBJECT_NAME, 2, null));
        data.add(new ReportRowValue(this.sentTime, null, SENT_TIME, 2, null));
        data.add(new ReportRowValue(this.mailStatus, null, MAIL_STATUS, 2, null));
        data.add(new ReportRowValue(this.reason, null, REASON, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys are collected in the same order as the values, so an index found in keys points at
        // the matching value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        for (TitleItem titleItem : alTitleItem) {
            // indexOf returns the first match. If the column list held the same key twice, that
            // value would appear twice in the row.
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
            return ScheduleCommandHistoryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ScheduleCommandHistoryItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECT_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sent_time), 0, false, 0, SENT_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, false, 0, MAIL_STATUS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.reason), 0, false, 0, REASON, null, false, 110, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            // The list is cleared and refilled in place instead of replaced, so references already
            // taken from getAlTitleItem see the new columns. setAlTitleItem, by contrast, swaps
            // the reference, and earlier holders keep the old list.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }
}
