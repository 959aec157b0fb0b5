/*
 * Models a report whose rows are Events: each event carries on and off times and locations, a
 * duration, an inactive time and a driver, all as strings read from JSON. The column layout lives
 * in one static list shared by every Events instance. getTitleItems rebuilds that list from the
 * server headers, and each event's getTableRowData then picks its own values in that column order.
 * getTitleItems therefore has to run before rows are built, since an empty list yields empty rows,
 * and a later call re-lays out every event at once.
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

public final class DigitalPortDetailItem implements Serializable {
    /**
     * Starts empty; a setter may swap in another list or null.
     */
    @SerializedName("events")
    private ArrayList<Events> events = new ArrayList<>();

    public final ArrayList<Events> getEvents() {
        return this.events;
    }

    public final void setEvents(ArrayList<Events> events) {
        this.events = events;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class Events implements ReportItem, Serializable {
        /**
         * Each key serves at once as a JSON field name, a row value key and a title column key.
         * createTableRowData, createTitleItem and the server headers are matched to each other
         * only through these strings.
         */
        public static final String ON_TIME = "on_time";
        public static final String ON_LOCATION = "on_location";
        public static final String OFF_TIME = "off_time";
        public static final String OFF_LOCATION = "off_location";
        public static final String DURATION = "duration";
        public static final String INACTIVE_TIME = "inactive_time";
        public static final String DRIVER = "driver";
        public static final Companion Companion = new Companion();
        /**
         * Public, static and mutable: any caller can read or replace it. getTitleItems clears and
         * fills whichever list this field holds at that moment.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("on_time")
        private String onTime;
        @SerializedName("on_location")
        private String onLocation;
        @SerializedName("off_time")
        private String offTime;
        @SerializedName("off_location")
        private String offLocation;
        @SerializedName("duration")
        private String duration;
        @SerializedName("inactive_time")
        private String inactiveTime;
        @SerializedName("driver")
        private String driver;

        public final String getOnTime() {
            return this.onTime;
        }

        public final void setOnTime(String onTime) {
            this.onTime = onTime;
        }

        public final String getOnLocation() {
            return this.onLocation;
        }

        public final void setOnLocation(String onLocation) {
            this.onLocation = onLocation;
        }

        public final String getOffTime() {
            return this.offTime;
        }

        public final void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public final String getOffLocation() {
            return this.offLocation;
        }

        public final void setOffLocation(String offLocation) {
            this.offLocation = offLocation;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final void setDuration(String duration) {
            this.duration = duration;
        }

        public final String getInactiveTime() {
            return this.inactiveTime;
        }

        public final void setInactiveTime(String inactiveTime) {
            this.inactiveTime = inactiveTime;
        }

        public final String getDriver() {
            return this.driver;
        }

        public final void setDriver(String driver) {
            this.driver = driver;
        }

        /**
         * Builds all seven values in one fixed order, one per column key, from the raw field
         * strings. A field left null is passed on as null, and every entry gets the same trailing
         * arguments 2 and null.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.onTime, null, ON_TIME, 2, null));
            data.add(new ReportRowValue(this.onLocation, null, ON_LOCATION, 2, null));
            data.add(new ReportRowValue(this.offTime, null, OFF_TIME, 2, null));
            data.add(new ReportRowValue(this.offLocation, null, OFF_LOCATION, 2, null));
            data.add(new ReportRowValue(this.duration, null, DURATION, 2, null));
            data.add(new ReportRowValue(this.inactiveTime, null, INACTIVE_TIME, 2, null));
            data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            // Parallel to values: the key at position i belongs to the value at position i, which
            // lets indexOf find a value by its key.
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
            for (TitleItem titleItem : alTitleItem) {
                // indexOf returns the first match, which is enough because createTableRowData uses
                // each key once. Example: titles [on_time, driver] give [onTime value, driver
                // value].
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
         * Static shortcut, so callers need not go through the Companion field.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return Events.alTitleItem;
            }

            /**
             * Swaps the shared list for the given one; later getTitleItems calls clear and refill
             * that given list in place.
             */
            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                Events.alTitleItem = alTitleItem;
            }

            /**
             * Builds a fresh catalogue with one column per key and labels from the given Context's
             * string resources.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.on_time), 0, false, 0, ON_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.on_location), 0, false, 0, ON_LOCATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.off_time), 0, false, 0, OFF_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.off_location), 0, false, 0, OFF_LOCATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.inactive_time), 0, false, 0, INACTIVE_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Clears in place rather than allocating a new list, so a list returned by an
                // earlier call changes along with this one.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // The on_time column goes first whether or not a header names it. It is built with
                // true and 46 in place of the catalogue's false and 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.on_time), 0, false, 0, ON_TIME, null, true, 46, null));
                // Removes only the first on_time header, so that column is not added twice; a
                // second on_time header would still add the catalogue version.
                names.remove(ON_TIME);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Example: headers [driver, on_time, duration, speed] leave names [driver,
                // duration, speed] and give the columns on_time, driver, duration. speed has no
                // catalogue entry and is dropped.
                for (String name : names) {
                    // A name repeated in the headers adds the same catalogue item again, so
                    // duplicate headers give duplicate columns.
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }
    }
}
