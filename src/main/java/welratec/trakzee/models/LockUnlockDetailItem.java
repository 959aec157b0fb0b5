/*
 * Represents one row of a lock/unlock detail report, with date-time, location, duration and a
 * position that Gson reads from keys equal to the DATE_TIME, LOCATION and DURATION constants. The
 * column layout lives in the static alTitleItem: Companion.getTitleItems rebuilds it from the
 * server's headers, and getTableRowData orders each row's values by it. getTitleItems must run
 * first, because the list starts empty and rows built before then come out empty.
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

public final class LockUnlockDetailItem implements ReportItem, Serializable {

    /**
     * These strings are the keys that tie header names, title columns and row values together; a
     * header whose name matches none of them gets no column.
     */
    public static final String DATE_TIME = "date_time";
    public static final String LOCATION = "location";
    public static final String DURATION = "duration";
    public static final Companion Companion = new Companion();
    /**
     * Because it is static, neither Java serialization nor Gson carries it with an item. After
     * setAlTitleItem swaps in another list, the next getTitleItems clears and refills that list.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("location")
    private String location;

    @SerializedName("duration")
    private String duration;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    private boolean isExpand;

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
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

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Fresh values are built on each call, in fixed catalogue order; a field that was never set
     * passes null as its value.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.dateTime, null, DATE_TIME, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        data.add(new ReportRowValue(this.duration, null, DURATION, 2, null));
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
        // Example: titles [date_time, duration] give [dateTime, duration] and leave location out,
        // and a title key listed twice adds the same ReportRowValue object twice.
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
            return LockUnlockDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            LockUnlockDetailItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.date_time), 0, false, 0, DATE_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first means the previous layout is replaced, not extended, and any list
            // reference obtained earlier from getAlTitleItem changes along with it.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added before any header is looked at, so this column exists even when the server
            // omits it. It is built with different arguments (true, 46) from the catalogue entry
            // (false, 110).
            alTitleItem.add(new TitleItem(context.getString(R.string.date_time), 0, false, 0, DATE_TIME, null, true, 46, null));
            // remove(Object) drops only the first "date_time", so a second one would match the
            // catalogue and add another date-time column.
            names.remove(DATE_TIME);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: names [location, date_time, duration, speed] end as [date_time, location,
            // duration], and speed is dropped for lack of a catalogue entry. An empty header list
            // leaves only date_time, while a null list throws at the loop above.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    public final com.google.android.gms.maps.model.LatLng getPosition() {
        return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
    }
}
