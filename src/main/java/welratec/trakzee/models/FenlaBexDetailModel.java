/*
 * Holds the text of one event row read from JSON through Gson: event, event time, location, and
 * fuel and distance figures. It turns that text into table cells. Two methods fill the static
 * alTitleItem layout. Companion.getTitleItems keeps only the catalogue columns the server headers
 * name, in header order and with no pinned column. The one-argument getTitleItems shows the whole
 * catalogue. getTableRowData returns this row's values in the layout's order, so one of those has
 * to run first, and the layout is shared by every instance.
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
public final class FenlaBexDetailModel implements ReportItem, Serializable {
    /**
     * Column keys equal to the JSON names of the displayed fields; a column shows only if
     * createTableRowData and createTitleItem both use its key.
     */
    public static final String EVENT = "event";
    public static final String EVENT_TIME = "event_time";
    public static final String LOCATION = "location";
    public static final String START_FUEL = "start_fuel";
    public static final String REFILL_VOLUME = "refill_volume";
    public static final String PILFRAGE_VOLUME = "pilfrage_volume";
    public static final String ENDING_FUEL = "ending_fuel";
    public static final String FUEL_USAGE = "fuel_usage";
    public static final String DISTANCE_COVERED = "distance_covered";
    public static final Companion Companion = new Companion();
    /**
     * One layout for all instances, refilled in place by both getTitleItems variants. Being
     * static, it travels with neither Java serialization nor, by default, Gson.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("event")
    private String event;
    @SerializedName("event_time")
    private String eventTime;
    @SerializedName("location")
    private String location;
    @SerializedName("start_fuel")
    private String startFuel;
    @SerializedName("refill_volume")
    private String refillVolume;
    @SerializedName("pilfrage_volume")
    private String pilfrageVolume;
    @SerializedName("ending_fuel")
    private String endingFuel;
    @SerializedName("fuel_usage")
    private String fuelUsage;
    @SerializedName("distance_covered")
    private String distanceCovered;

    public final String getEvent() {
        return this.event;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final String getEventTime() {
        return this.eventTime;
    }

    public final void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getStartFuel() {
        return this.startFuel;
    }

    public final void setStartFuel(String startFuel) {
        this.startFuel = startFuel;
    }

    public final String getRefillVolume() {
        return this.refillVolume;
    }

    public final void setRefillVolume(String refillVolume) {
        this.refillVolume = refillVolume;
    }

    public final String getPilfrageVolume() {
        return this.pilfrageVolume;
    }

    public final void setPilfrageVolume(String pilfrageVolume) {
        this.pilfrageVolume = pilfrageVolume;
    }

    public final String getEndingFuel() {
        return this.endingFuel;
    }

    public final void setEndingFuel(String endingFuel) {
        this.endingFuel = endingFuel;
    }

    public final String getFuelUsage() {
        return this.fuelUsage;
    }

    public final void setFuelUsage(String fuelUsage) {
        this.fuelUsage = fuelUsage;
    }

    public final String getDistanceCovered() {
        return this.distanceCovered;
    }

    public final void setDistanceCovered(String distanceCovered) {
        this.distanceCovered = distanceCovered;
    }

    /**
     * Every field as one entry, in a fixed order. The strings go in as read, so a field missing
     * from the JSON stays null here.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.event, null, EVENT, 2, null));
        data.add(new ReportRowValue(this.eventTime, null, EVENT_TIME, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        data.add(new ReportRowValue(this.startFuel, null, START_FUEL, 2, null));
        data.add(new ReportRowValue(this.refillVolume, null, REFILL_VOLUME, 2, null));
        data.add(new ReportRowValue(this.pilfrageVolume, null, PILFRAGE_VOLUME, 2, null));
        data.add(new ReportRowValue(this.endingFuel, null, ENDING_FUEL, 2, null));
        data.add(new ReportRowValue(this.fuelUsage, null, FUEL_USAGE, 2, null));
        data.add(new ReportRowValue(this.distanceCovered, null, DISTANCE_COVERED, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        // Keys mirror the values list index for index, so indexOf on keys finds the matching
        // value.
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // Example: titles location, event give the location text, then the event text. If the
        // headers matched no catalogue key, the layout is empty and so is every row.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }
    
    /**
     * Returns the shared list itself, not a copy.
     */
    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }
    
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Every column of this report, in catalogue order.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Clearing first stops repeated calls from doubling the columns, and keeps the same list
        // object for callers that hold it.
        alTitleItem.clear();
        // The outer class may call the Companion's private createTitleItem because a top-level
        // class can reach private members of its nested classes.
        alTitleItem.addAll(Companion.createTitleItem(context));
        return alTitleItem;
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return FenlaBexDetailModel.alTitleItem;
        }

        /**
         * Replaces the list object; later fills and rows use the new one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            FenlaBexDetailModel.alTitleItem = alTitleItem;
        }

        /**
         * Every column of this report with labels from the Context's resources. All entries use
         * null, false and 110, and a fresh list is built per call.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.event), 0, false, 0, EVENT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_time), 0, false, 0, EVENT_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_fuel), 0, false, 0, START_FUEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.refill_volume), 0, false, 0, REFILL_VOLUME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.pilfrage_volume), 0, false, 0, PILFRAGE_VOLUME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ending_fuel), 0, false, 0, ENDING_FUEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.fuel_usage), 0, false, 0, FUEL_USAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance_covered), 0, false, 0, DISTANCE_COVERED, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Keeps the list object while emptying it. A null headers list throws
            // NullPointerException below.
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
            // Unlike the other summary rows, nothing is pinned first. Headers location, event, z
            // give location, event, and a repeated name adds its column twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
