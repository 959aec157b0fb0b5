/*
 * Holds the ADAS event summary report that Gson parses from adas_event_summary, one
 * AdasEventSummary per row, and lays each row out as table cells. As in the detail report, the
 * columns live in a static alTitleItem list shared by all rows. getTitleItems rebuilds that list
 * from the server's headers with the driver column first. getTableRowData then returns each row's
 * cells in the list's order. The p_id and index fields are parsed but have no column.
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
 * Gson fills adasEventSummary; the field stays null when the response lacks the key.
 */
public final class ADASSummaryModel implements Serializable {
    @SerializedName("adas_event_summary")
    private ArrayList<AdasEventSummary> adasEventSummary;

    public final ArrayList<AdasEventSummary> getAdasEventSummary() {
        return this.adasEventSummary;
    }

    public final void setAdasEventSummary(ArrayList<AdasEventSummary> adasEventSummary) {
        this.adasEventSummary = adasEventSummary;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class AdasEventSummary implements ReportItem, Serializable {
        /**
         * The ADAS event column uses the key adas_event_1, which matches its JSON key and its
         * string resource. Header names must use these exact keys to select a column.
         */
        public static final String DRIVER = "driver_name";
        public static final String COMPANY = "company";
        public static final String BRANCH = "branch";
        public static final String EVENT_DURATION = "event_duration";
        public static final String ADAS_EVENT = "adas_event_1";
        public static final String TOTAL_COUNT = "total_count";
        public static final Companion Companion = new Companion();
        /**
         * One list serves every row of this report, so a second getTitleItems call changes the
         * columns of rows already shown. setAlTitleItem swaps in the list that later calls will
         * clear and fill.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("driver_name")
        private String driver;
        @SerializedName("company")
        private String company;
        @SerializedName("branch")
        private String branch;
        @SerializedName("event_duration")
        private String eventDuration;
        @SerializedName("adas_event_1")
        private String adasEvent;
        /**
         * Gson leaves this at 0 when the response has no total_count.
         */
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("p_id")
        private String pId;
        @SerializedName("index")
        private int index;

        public final String getDriver() {
            return this.driver;
        }

        public final void setDriver(String driver) {
            this.driver = driver;
        }

        public final String getCompany() {
            return this.company;
        }

        public final void setCompany(String company) {
            this.company = company;
        }

        public final String getBranch() {
            return this.branch;
        }

        public final void setBranch(String branch) {
            this.branch = branch;
        }

        public final String getEventDuration() {
            return this.eventDuration;
        }

        public final void setEventDuration(String eventDuration) {
            this.eventDuration = eventDuration;
        }

        public final String getAdasEvent() {
            return this.adasEvent;
        }

        public final void setAdasEvent(String adasEvent) {
            this.adasEvent = adasEvent;
        }

        public final int getTotalCount() {
            return this.totalCount;
        }

        public final void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public final String getPId() {
            return this.pId;
        }

        public final void setPId(String pId) {
            this.pId = pId;
        }

        public final int getIndex() {
            return this.index;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        /**
         * Builds all six cells on each call; getTableRowData then looks them up by key.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
            data.add(new ReportRowValue(this.company, null, COMPANY, 2, null));
            data.add(new ReportRowValue(this.branch, null, BRANCH, 2, null));
            data.add(new ReportRowValue(this.eventDuration, null, EVENT_DURATION, 2, null));
            data.add(new ReportRowValue(this.adasEvent, null, ADAS_EVENT, 2, null));
            // The count is the only cell that is not already text, so it is turned into a string
            // here; a missing count shows as "0".
            data.add(new ReportRowValue(String.valueOf(this.totalCount), null, TOTAL_COUNT, 2, null));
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
            // Walks the titles rather than the cells, so the cell order follows the headers. For
            // example, titles driver_name, total_count, branch give the driver, count and branch
            // cells.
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
         * Static forwarder to Companion.getTitleItems; it must run before any rows are rendered.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return AdasEventSummary.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                AdasEventSummary.alTitleItem = alTitleItem;
            }

            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.company), 0, false, 0, COMPANY, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.branch), 0, false, 0, BRANCH, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.event_duration), 0, false, 0, EVENT_DURATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.adas_event_1), 0, false, 0, ADAS_EVENT, null, false, 110, null));
                // Only the count column gets ColumnType.DOUBLE, and it takes 78 where the text
                // columns take 110.
                titleItems.add(new TitleItem(context.getString(R.string.total_count), 0, false, 0, TOTAL_COUNT, ColumnType.DOUBLE, false, 78, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // The list is cleared, refilled in place and returned itself, so callers holding
                // it also see later rebuilds.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Driver is placed first unconditionally, built with true and 46 where the
                // catalogue uses false and 110. Its name is then removed from the header names so
                // the loop below does not add it again; only the first occurrence is removed.
                alTitleItem.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, true, 46, null));
                names.remove(DRIVER);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Names outside the catalogue are dropped silently, and a repeated name adds its
                // column twice. For example, headers total_count, driver_name, company give
                // driver, total count, company.
                for (String name : names) {
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }
    }
}
