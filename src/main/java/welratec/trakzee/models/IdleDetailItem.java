/*
 * Models one row of an idle detail report and builds that report's table columns. A caller first
 * passes the server headers to getTitleItems, which refills the static alTitleItem list shared by
 * every instance. Each row's getTableRowData then walks that list, so its output always follows
 * whatever columns the list holds at that moment, and it is empty while the list is empty. The
 * Companion owns the column catalogue and the rebuild step, and the outer static methods forward
 * to it.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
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
public final class IdleDetailItem implements ReportItem, Serializable {
    public static final String IDLE_NO = "idle_no";
    public static final String START_DATE = "start_date";
    public static final String START_TIME = "start_time";
    public static final String DURATION = "duration";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all rows and refilled in place by getTitleItems, so every row of the table gets
     * the same columns in the same order.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("idle_no")
    private String idleNo;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("duration")
    private String duration;
    @SerializedName("location")
    private String location;
    /**
     * These are primitives, so a JSON object without lat or lon leaves them at 0.0, and
     * getPosition then returns the point 0,0. Neither value has a table column.
     */
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;

    public final String getIdleNo() {
        return this.idleNo;
    }

    public final void setIdleNo(String idleNo) {
        this.idleNo = idleNo;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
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

    // Map position of the row.
    public final LatLng getPosition() {
        return new LatLng(this.lat, this.lon);
    }
    /**
     * Pairs every shown value with its column key in catalogue order, so that getTableRowData can
     * find a value by the position of its key.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.idleNo, null, IDLE_NO, 2, null));
        data.add(new ReportRowValue(this.startDate, null, START_DATE, 2, null));
        data.add(new ReportRowValue(this.startTime, null, START_TIME, 2, null));
        data.add(new ReportRowValue(this.duration, null, DURATION, 2, null));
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
        for (TitleItem titleItem : alTitleItem) {
            // Example: for the titles idle_no, duration and location, the keys idle_no,
            // start_date, start_time, duration and location give indexes 0, 3 and 4, so the row
            // holds idleNo, duration and location in that order.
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
            return IdleDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            IdleDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of the five columns this report can show, all built with the same trailing
         * arguments false and 110; getTitleItems picks entries from it by key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.idle_no), 0, false, 0, IDLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_date), 0, false, 0, START_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, START_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // The shared list is cleared in place, so a list returned by an earlier call is the
            // same object and changes as well.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The idle_no column goes first whatever the headers hold, even when the list is
            // empty. It differs from its catalogue entry only in passing true and 46 instead of
            // false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.idle_no), 0, false, 0, IDLE_NO, null, true, 46, null));
            // List.remove drops only the first idle_no name, which stops the loop below from
            // adding that column again; a second idle_no header would still add the catalogue
            // entry.
            names.remove(IDLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // The header order decides the column order, a name not in the catalogue is skipped,
            // and a repeated name adds the same TitleItem object twice. Example: the headers
            // duration, idle_no, foo and location give idle_no, duration and location.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
