/*
 * Holds one Gson-parsed announcement for an overview table and renders it as a row whose cells
 * follow a static column list shared by every instance. Two ways fill that list. The header
 * overload pins the subject column first and then adds known header names in order, while the
 * context-only overload installs the whole catalogue. getTableRowData reads whichever list was set
 * last, so it must be filled before rows are read, and refilling it changes every loaded item's
 * cells.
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
public final class AnnouncementOverViewItem implements ReportItem, Serializable {
    public static final String SUBJECT = "subject";
    public static final String MESSAGE = "message";
    public static final String PRIORITY = "priority";
    public static final String VIEW = "view";
    public static final String ANNOUNCEMENT_TIME = "announcement_time";
    public static final String ANNOUNCEMENT_VIA = "announcement_via";
    public static final String RECEIVER_USER_LEVEL = "receiver_user_level";
    public static final String EDIT = "edit";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and by both getTitleItems overloads, each of which clears it before
     * filling it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("subject")
    private String subject;
    @SerializedName("summary")
    private String summary;
    @SerializedName("message")
    private String message;
    @SerializedName("priority")
    private String priority;
    /**
     * scheduleType, summary, messageUrl, receiverNames and announcementId are parsed but have no
     * column, so they are never shown as cells.
     */
    @SerializedName("schedule_type")
    private int scheduleType;
    @SerializedName("message_url")
    private String messageUrl;
    /**
     * Starts as an empty list rather than null, so code reading it without a server value gets an
     * empty list.
     */
    @SerializedName("receiver_names")
    private ArrayList<String> receiverNames = new ArrayList<>();
    @SerializedName("announcement_time")
    private String announcementTime;
    @SerializedName("announcement_via")
    private String announcementVia;
    @SerializedName("receiver_user_level")
    private String receiverUserLevel;
    /**
     * Starts as an empty string rather than null and has a getter but no setter.
     */
    @SerializedName("announcement_id")
    private String announcementId = "";

    public final String getAnnouncementTime() {
        return this.announcementTime;
    }

    public final String getAnnouncementVia() {
        return this.announcementVia;
    }

    public final String getReceiverUserLevel() {
        return this.receiverUserLevel;
    }

    public final String getAnnouncementId() {
        return this.announcementId;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final int getScheduleType() {
        return this.scheduleType;
    }

    public final void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public final String getMessageUrl() {
        return this.messageUrl;
    }

    public final void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public final ArrayList<String> getReceiverNames() {
        return this.receiverNames;
    }

    public final void setReceiverNames(ArrayList<String> receiverNames) {
        this.receiverNames = receiverNames;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.subject, null, SUBJECT, 2, null));
        // The view column always carries an empty string, whatever the record holds.
        data.add(new ReportRowValue("", null, VIEW, 2, null));
        data.add(new ReportRowValue(this.announcementTime, null, ANNOUNCEMENT_TIME, 2, null));
        data.add(new ReportRowValue(this.message, null, MESSAGE, 2, null));
        data.add(new ReportRowValue(this.announcementVia, null, ANNOUNCEMENT_VIA, 2, null));
        data.add(new ReportRowValue(this.priority, null, PRIORITY, 2, null));
        data.add(new ReportRowValue(this.receiverUserLevel, null, RECEIVER_USER_LEVEL, 2, null));
        // The edit column's value is likewise always an empty string.
        data.add(new ReportRowValue("", null, EDIT, 2, null));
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
        // Cells come out in title order, one per title with a known key. For example, with the
        // full catalogue this yields eight cells, two of them the empty view and edit values.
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
     * Header-driven overload. It returns the shared list itself, so the caller's reference
     * reflects any later rebuild by either overload.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clears in place first, so the catalogue is not appended to columns from an earlier load.
        alTitleItem.clear();
        // Here subject keeps its catalogue arguments (false, 110) and is not pinned, unlike the
        // header overload.
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AnnouncementOverViewItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared list reference; both overloads then clear and fill the list set
            // here.
            AnnouncementOverViewItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // A fresh catalogue on every call, in the order also used by the context-only
            // overload; every entry has false and 110.
            titleItems.add(new TitleItem(context.getString(R.string.subject), 0, false, 0, SUBJECT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.view), 0, false, 0, VIEW, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.time), 0, false, 0, ANNOUNCEMENT_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.message), 0, false, 0, MESSAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.announcement_via), 0, false, 0, ANNOUNCEMENT_VIA, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.priority), 0, false, 0, PRIORITY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.receiver), 0, false, 0, RECEIVER_USER_LEVEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.edit), 0, false, 0, EDIT, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Dropping old columns first keeps a new header set from mixing with the previous one.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Subject is always the first column, with true and 46, even when the headers omit it.
            alTitleItem.add(new TitleItem(context.getString(R.string.subject), 0, false, 0, SUBJECT, null, true, 46, null));
            // Removes only the first subject name so the catalogue's subject is not added again; a
            // second subject header would still add it.
            names.remove(SUBJECT);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [priority, subject, edit, foo] give columns subject, priority,
            // edit. A row then shows the subject, the priority and an empty edit cell; foo is
            // dropped, and empty headers give subject alone.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
