/*
 * Maps one stop of a stoppage detail report (its number, arrival, departure, parking and location)
 * to table cells ordered by the server's headers. Companion.getTitleItems rebuilds the shared
 * static column list with stop_no always first. getTableRowData then picks this item's values by
 * matching the string constants used as keys on both sides. Arrival date and time, coordinates and
 * the expand flag are kept on the item but never become columns.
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

public final class StoppageDetailItem implements ReportItem, Serializable {

    public static final String STOP_NO = "stop_no";
    public static final String ARRIVAL = "arrival";
    public static final String DEPARTURE = "departure";
    public static final String PARKING = "parking";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * One list for every instance; it reflects whatever headers getTitleItems processed last, and
     * rows built before that call come out empty.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("stop_no")
    private String stopNo;

    @SerializedName("parking")
    private String parking;

    @SerializedName("location")
    private String location;

    @SerializedName("arrival")
    private String arrival;

    @SerializedName("departure")
    private String departure;

    @SerializedName("arrival_date")
    private String arrivalDate;

    @SerializedName("arrival_time")
    private String arrivalTime;

    /**
     * Primitive coordinates default to 0.0 when "lat" or "lon" is missing, which cannot be told
     * apart from a real zero.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    /**
     * Has no annotation, so Gson would look for a key named "isExpand"; when that key is absent
     * the flag starts false, and setExpand changes it locally.
     */
    private boolean isExpand;

    public final String getStopNo() {
        return this.stopNo;
    }

    public final void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }

    public final String getParking() {
        return this.parking;
    }

    public final void setParking(String parking) {
        this.parking = parking;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getArrival() {
        return this.arrival;
    }

    public final void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public final String getDeparture() {
        return this.departure;
    }

    public final void setDeparture(String departure) {
        this.departure = departure;
    }

    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    public final void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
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
     * Only these five fields can appear in the table; each key must equal the key of its title in
     * createTitleItem.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.stopNo, null, STOP_NO, 2, null));
        data.add(new ReportRowValue(this.arrival, null, ARRIVAL, 2, null));
        data.add(new ReportRowValue(this.departure, null, DEPARTURE, 2, null));
        data.add(new ReportRowValue(this.parking, null, PARKING, 2, null));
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
        // With titles [stop_no, location, arrival] the row is [stopNo, location, arrival]; a title
        // whose key has no value here is skipped.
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
            return StoppageDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps the shared reference; later rebuilds clear and fill the new list, while any
            // old list keeps its contents.
            StoppageDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of every column this report can show; a new column needs an entry here and a
         * matching value in createTableRowData.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.stop_no), 0, false, 0, STOP_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.arrival), 0, false, 0, ARRIVAL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.departure), 0, false, 0, DEPARTURE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.parking), 0, false, 0, PARKING, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first means lists returned earlier by getAlTitleItem change along with this
            // one.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Always placed first, with arguments true and 46 unlike the catalogue entry's false
            // and 110, even when the headers do not include stop_no.
            alTitleItem.add(new TitleItem(context.getString(R.string.stop_no), 0, false, 0, STOP_NO, null, true, 46, null));
            // Drops the first stop_no from the names so that the catalogue version is not added as
            // a second column.
            names.remove(STOP_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [location, stop_no, arrival, speed] leave [location, arrival,
            // speed] and give titles [stop_no, location, arrival]; speed has no catalogue entry
            // and is dropped, and empty headers give only stop_no.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
