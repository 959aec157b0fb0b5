/*
 * Models one event row in a report table, read from JSON as four strings: the event, its date, who
 * made it and a description. Columns come from one static alTitleItem list shared by all rows, and
 * getTableRowData returns only cells whose key is in it. The list can be set from the server's
 * headers, in their order, or filled with all four catalogue columns by the one-argument
 * getTitleItems; until one of these runs, rows yield no cells. Unlike the other reports in this
 * document, there is no pinned first column.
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
public final class EventModel implements ReportItem, Serializable {
    public static final String EVENT = "event";
    public static final String EVENT_DATE = "event_date";
    public static final String EVENT_BY = "event_by";
    public static final String DESCRIPTION = "description";
    public static final Companion Companion = new Companion();
    /**
     * One list object shared by every EventModel; both getTitleItems variants clear and refill it
     * in place, so earlier holders see the change.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("event")
    private String event;
    @SerializedName("event_date")
    private String eventDate;
    @SerializedName("event_by")
    private String eventBy;
    @SerializedName("description")
    private String description;

    public final String getEvent() {
        return this.event;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final String getEventDate() {
        return this.eventDate;
    }

    public final void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public final String getEventBy() {
        return this.eventBy;
    }

    public final void setEventBy(String eventBy) {
        this.eventBy = eventBy;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // All four values are strings and go into cells unchanged, so a field missing from the
        // JSON gives a null cell value.
        data.add(new ReportRowValue(this.event, null, EVENT, 2, null));
        data.add(new ReportRowValue(this.eventDate, null, EVENT_DATE, 2, null));
        data.add(new ReportRowValue(this.eventBy, null, EVENT_BY, 2, null));
        data.add(new ReportRowValue(this.description, null, DESCRIPTION, 2, null));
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
        // Example: after the one-argument getTitleItems, cells come out as event, event_date,
        // event_by, description.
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
        // Delegates to Companion, which keeps only the columns the headers name.
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        alTitleItem.clear();
        // Companion's private createTitleItem is reachable here because Companion is nested in
        // this class; each call makes new TitleItem objects.
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return EventModel.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            EventModel.alTitleItem = alTitleItem;
        }

        /**
         * All four columns share the same settings: null ColumnType, false and 110.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.event), 0, false, 0, EVENT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_date), 0, false, 0, EVENT_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_by), 0, false, 0, EVENT_BY, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.description), 0, false, 0, DESCRIPTION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Cleared first, so a null headers list throws in the loop below and leaves no
            // columns.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Each known name adds its catalogue column, so headers [description, event] give
            // exactly those two columns in that order; unknown names add nothing and a repeated
            // name repeats the same column.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
