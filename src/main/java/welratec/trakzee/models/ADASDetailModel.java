/*
 * Holds the ADAS event detail report that Gson parses from the adas_event_detail array, and turns
 * each row into table cells. The columns come from one static list, alTitleItem, shared by every
 * AdasEventDetail. getTitleItems rebuilds that list from the server's headers, and getTableRowData
 * on each row then returns its cells in the list's order. The titles must therefore be built
 * before the rows are drawn. The lat and lng fields are parsed but get no column.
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
 * Gson fills adasEventDetail from the response; the field stays null when the key is absent.
 */
public final class ADASDetailModel implements Serializable {
    @SerializedName("adas_event_detail")
    private ArrayList<AdasEventDetail> adasEventDetail;

    public final ArrayList<AdasEventDetail> getAdasEventDetail() {
        return this.adasEventDetail;
    }

    public final void setAdasEventDetail(ArrayList<AdasEventDetail> adasEventDetail) {
        this.adasEventDetail = adasEventDetail;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class AdasEventDetail implements ReportItem, Serializable {
        /**
         * These keys link three places: the Gson field names, the cell keys in createTableRowData
         * and the column keys in createTitleItem. All three must match for a column to show.
         */
        public static final String DRIVER_NAME = "driver_name";
        public static final String ADAS_EVENT = "adas_event";
        public static final String EVENT_START_TIME = "event_start_time";
        public static final String EVENT_END_TIME = "event_end_time";
        public static final String EVENT_DURATION = "event_duration";
        public static final String LOCATION = "location";
        public static final Companion Companion = new Companion();
        /**
         * Static and mutable: every row, the outer static accessors and Companion all read this
         * one list. Each getTitleItems call clears and refills it in place.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("driver_name")
        private String driverName;
        @SerializedName("adas_event")
        private String adasEvent;
        @SerializedName("event_start_time")
        private String eventStartTime;
        @SerializedName("event_end_time")
        private String eventEndTime;
        @SerializedName("event_duration")
        private String eventDuration;
        @SerializedName("location")
        private String location;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final String getAdasEvent() {
            return this.adasEvent;
        }

        public final void setAdasEvent(String adasEvent) {
            this.adasEvent = adasEvent;
        }

        public final String getEventStartTime() {
            return this.eventStartTime;
        }

        public final void setEventStartTime(String eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public final String getEventEndTime() {
            return this.eventEndTime;
        }

        public final void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        public final String getEventDuration() {
            return this.eventDuration;
        }

        public final void setEventDuration(String eventDuration) {
            this.eventDuration = eventDuration;
        }

        public final String getLocation() {
            return this.location;
        }

        public final void setLocation(String location) {
            this.location = location;
        }

        public final double getLat() {
            return this.lat;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final double getLng() {
            return this.lng;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Builds the full set of cells in a fixed order, each keyed by its field's JSON key;
         * getTableRowData picks from these by key.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
            data.add(new ReportRowValue(this.adasEvent, null, ADAS_EVENT, 2, null));
            data.add(new ReportRowValue(this.eventStartTime, null, EVENT_START_TIME, 2, null));
            data.add(new ReportRowValue(this.eventEndTime, null, EVENT_END_TIME, 2, null));
            data.add(new ReportRowValue(this.eventDuration, null, EVENT_DURATION, 2, null));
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
            // For example, titles driver_name, location, adas_event make the row return its
            // driver, location and event cells in that order. A title key with no matching cell is
            // left out.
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
         * Static entry point that forwards to Companion, which rebuilds and returns the shared
         * list.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return AdasEventDetail.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                AdasEventDetail.alTitleItem = alTitleItem;
            }

            /**
             * The catalogue of every column this report can show. Each entry's key matches a cell
             * key in createTableRowData.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER_NAME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.adas_event), 0, false, 0, ADAS_EVENT, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.event_start_time), 0, false, 0, EVENT_START_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.event_end_time), 0, false, 0, EVENT_END_TIME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.event_duration), 0, false, 0, EVENT_DURATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Clearing first makes the result depend only on these headers. The list returned
                // is the shared static one, not a copy.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // The driver column always comes first, whatever the headers say, and it is built
                // with different arguments than its catalogue entry. Removing driver_name from the
                // names keeps it from being added a second time, though List.remove drops only the
                // first occurrence.
                alTitleItem.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER_NAME, null, true, 46, null));
                names.remove(DRIVER_NAME);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Names that are not catalogue keys are skipped, and a name repeated in the
                // headers adds the same TitleItem again. For example, headers location,
                // driver_name, speed, adas_event give driver, location, adas_event. With no
                // headers, only the driver column remains.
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
