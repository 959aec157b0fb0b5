/*
 * Holds one parsed record with a sequence number, time span, duration, location text and
 * coordinates, and turns it into table cells ordered by a column list that every instance shares.
 * Companion.getTitleItems fills the static alTitleItem from the server's header names, and
 * getTableRowData then reads that list, so the list must be filled first or rows come out empty.
 * The coordinates get no cell; getPosition turns them into a map point.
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
public final class AcMisusedDetailItem implements ReportItem, Serializable {
    /**
     * Header names from the server are matched against these keys; the SerializedName annotations
     * use the same text as separate literals.
     */
    public static final String NO = "no";
    public static final String FROM_TIME = "from_time";
    public static final String TO_TIME = "to_time";
    public static final String DURATION = "duration";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and rebuilt in place by getTitleItems, so any list obtained earlier
     * reflects each rebuild.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("no")
    private int no;
    @SerializedName("from_time")
    private String fromTime;
    @SerializedName("to_time")
    private String toTime;
    @SerializedName("duration")
    private String duration;
    @SerializedName("location")
    private String location;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    /**
     * Has no SerializedName and no table cell; only isExpand and setExpand touch it.
     */
    private boolean isExpand;

    public final int getNo() {
        return this.no;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final String getFromTime() {
        return this.fromTime;
    }

    public final void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public final String getToTime() {
        return this.toTime;
    }

    public final void setToTime(String toTime) {
        this.toTime = toTime;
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

    public final double getLng() {
        return this.lng;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    // Map position of the row.
    public final LatLng getPosition() {
        // Builds a new LatLng on each call. If the JSON had no lat or lng, the missing value is
        // 0.0. LatLng clamps latitude to -90..90 and wraps longitude into -180..180.
        return new LatLng(this.lat, this.lng);
    }
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // The int number becomes text here, so a missing no parses as 0 and shows as "0".
        data.add(new ReportRowValue(String.valueOf(this.no), null, NO, 2, null));
        data.add(new ReportRowValue(this.fromTime, null, FROM_TIME, 2, null));
        data.add(new ReportRowValue(this.toTime, null, TO_TIME, 2, null));
        data.add(new ReportRowValue(this.duration, null, DURATION, 2, null));
        data.add(new ReportRowValue(this.location, null, LOCATION, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Example: columns [location, no] pick indexes 4 and 0 from the cell keys [no, from_time,
        // to_time, duration, location], giving [location, no]. An unknown column key gives -1 and
        // is skipped.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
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
     * Forwards to the Companion instance.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AcMisusedDetailItem.alTitleItem;
        }

        /**
         * Swaps in another list object; later rebuilds clear and refill that one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AcMisusedDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Builds a fresh catalogue on each call, with labels from the Context. The no column is
         * the only entry here given a ColumnType, and it has a different width value (78 against
         * 110).
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.no), 0, false, 0, NO, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.from_time), 0, false, 0, FROM_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.to_time), 0, false, 0, TO_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Full rebuild: with no known header name the shared list ends empty, and a null
            // header list throws after this clear.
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
            // Header order sets column order; a name repeated in the headers adds the same
            // catalogue TitleItem twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
