/*
 * Holds one fill or drain event row whose four fields are all strings from the server, and turns
 * it into table cells. The static alTitleItem list is shared by every item. It must be built by
 * getTitleItems before getTableRowData runs, and each row then lists its cells in that list's
 * order. When the list is built, the date_time column always goes first and the other columns
 * follow the server headers.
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
public final class FuelFillDrainDetailItem implements ReportItem, Serializable {
    /**
     * Each string is the Gson name of a field and also the key that links its cell to its column;
     * both sides must use the same text.
     */
    public static final String DATE_TIME = "date_time";
    public static final String EVENT_TYPE = "event_type";
    public static final String DIFF = "diff";
    public static final String LOCATION = "location";
    /**
     * Only instance of the column helpers, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();
    /**
     * Shared by all items; each rebuild clears and refills it in place, so every row's cells
     * follow the latest header set.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("event_type")
    private String eventType;
    @SerializedName("diff")
    private String diff;
    @SerializedName("location")
    private String location;

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final String getDiff() {
        return this.diff;
    }

    public final void setDiff(String diff) {
        this.diff = diff;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    /**
     * Builds the four cells in catalogue order, passing the strings as they are, null included.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.dateTime, null, DATE_TIME, 2, null));
        data.add(new ReportRowValue(this.eventType, null, EVENT_TYPE, 2, null));
        data.add(new ReportRowValue(this.diff, null, DIFF, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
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
        // The row follows column order. With the pinned date_time column first, the dateTime cell
        // always leads the row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Gives the live shared list, not a copy.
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
            return FuelFillDrainDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FuelFillDrainDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds a new catalogue from the Context's string resources on each call; none of these
         * columns is marked ColumnType.DOUBLE.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.date_time), 0, false, 0, DATE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_type), 0, false, 0, EVENT_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.diff), 0, false, 0, DIFF, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing comes first; a null headers list then throws NullPointerException in the
            // loop below, leaving the list empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The date_time column goes in first whether or not the headers name it. It is a
            // separate TitleItem whose seventh and eighth arguments, true and 46, differ from the
            // catalogue entry's false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.date_time), 0, false, 0, DATE_TIME, null, true, 46, null));
            // List.remove(Object) drops only the first date_time name, so the loop below does not
            // add the catalogue date_time column again. If the headers name it twice, the second
            // copy stays and that column appears twice. Example: headers [event_type, date_time,
            // diff] give the columns [date_time (pinned), event_type, diff].
            names.remove(DATE_TIME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Remaining names keep header order; a name with no catalogue entry is skipped.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
