/*
 * Holds one event row of a report and turns it into table cells. A shared static title list
 * decides which columns appear and in what order. Companion.getTitleItems clears and refills that
 * list from the server's header names, keeping only names that match one of eight built-in column
 * keys. getTableRowData then picks this item's values by those keys. Because the list is static,
 * every item of the report reads the same columns, and getTitleItems must run before rows are
 * built, or each row comes back empty.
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
public final class AdasDmsObjectDetailItem implements ReportItem, Serializable {
    /**
     * Column keys shared by the title catalogue and the row values. A title and a value meet only
     * when these strings match exactly, so changing one here changes both sides.
     */
    public static final String DRIVER = "driver";
    public static final String EVENT_NAME = "event_name";
    public static final String EVENT_TYPE = "event_type";
    public static final String EVENT_TIME = "event_time";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * Starts empty and is shared by every instance; getTitleItems clears and refills this same
     * list object, so any reference returned earlier changes along with it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("driver")
    private String driver;
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("event_type")
    private String eventType;
    @SerializedName("event_time")
    private String eventTime;
    @SerializedName("location")
    private String location;
    /**
     * Stays 0.0 when the JSON has no lat or lon key, so the map cell then reads 0.0,0.0.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * Has no JSON key annotation and plays no part in the table cells; in the shown code only
     * setExpand changes it.
     */
    private boolean isExpand;

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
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

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Builds one cell for each of the eight column keys in a fixed order, whatever columns are
     * currently selected; getTableRowData picks from this list by key.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        data.add(new ReportRowValue(this.eventName, null, EVENT_NAME, 2, null));
        data.add(new ReportRowValue(this.eventType, null, EVENT_TYPE, 2, null));
        data.add(new ReportRowValue(this.eventTime, null, EVENT_TIME, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        // Joins the two doubles with a comma using Java's default number text, for example lat
        // 12.5 and lon 77.25 give 12.5,77.25.
        data.add(new ReportRowValue(this.lat + "," + this.lon, null, "show_map", 2, null));
        // The same video URL fills two cells, under the play and download keys.
        data.add(new ReportRowValue(this.videoUrl, null, "play_video", 2, null));
        data.add(new ReportRowValue(this.videoUrl, null, "download_video", 2, null));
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
        // Example: titles [event_time, driver] give [eventTime cell, driver cell]; a title whose
        // key is not among the eight built here is left out, so the row can be shorter than the
        // title list.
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
            return AdasDmsObjectDetailItem.alTitleItem;
        }

        /**
         * Installs the given list object as the shared one; getTableRowData and the next
         * getTitleItems call, which clears it, then work on that object.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AdasDmsObjectDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of all eight columns with titles taken from the given Context's string
         * resources, built fresh on each call.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_name), 0, false, 0, EVENT_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_type), 0, false, 0, EVENT_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.event_time), 0, false, 0, EVENT_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.map), 0, false, 0, "show_map", null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.reports_play_video), 0, false, 0, "play_video", null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.reports_download), 0, false, 0, "download_video", null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears first so columns from an earlier setup do not remain; with an empty header
            // list the result is empty and rows then have no cells.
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
            // Walks the header names rather than the catalogue, so the output follows the server's
            // order; unknown names are skipped and a name sent twice adds the same column twice.
            // For example, headers location, speed, driver yield location then driver.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
