/*
 * Holds one row of a point-of-interest visit report and builds the column layout shared by all
 * rows. Gson fills the fields from JSON. Companion.getTitleItem fills the static alTitleItem list
 * with all six columns in catalogue order. getTableRowData then emits this row's values in that
 * column order. Coordinates and the expand flag travel with the row but are never shown as
 * columns.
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

public final class POIDetailItem implements ReportItem, Serializable {

    /**
     * Each key links a row value to its title column. createTableRowData and createTitleItem must
     * use the same key for getTableRowData to pair them up.
     */
    public static final String POI_NO = "poi_no";
    public static final String DRIVER = "driver";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String DURATION = "duration";
    public static final String LOCATION = "location";
    public static final Companion Companion = new Companion();
    /**
     * Static and shared by every instance. getTitleItem clears and refills this same list, so all
     * rows follow the latest layout.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("poi_no")
    private String poiNo;

    @SerializedName("driver")
    private String driver;

    @SerializedName("duration")
    private String duration;

    @SerializedName("location")
    private String location;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * The coordinates are read from JSON but are not among the row values, so they never show as a
     * column.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    /**
     * Has no SerializedName, so Gson uses the field name itself as the JSON key. It is also not
     * part of the row data.
     */
    private boolean isExpand;

    public final String getPoiNo() {
        return this.poiNo;
    }

    public final void setPoiNo(String poiNo) {
        this.poiNo = poiNo;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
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

    public final String getStartDate() {
        return this.startDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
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
     * Builds one value per column key, in a fixed order with distinct keys; the displayed order
     * comes from the title list.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.poiNo, null, POI_NO, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
        data.add(new ReportRowValue(this.startDate, null, START_DATE, 2, null));
        data.add(new ReportRowValue(this.endDate, null, END_DATE, 2, null));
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
            // indexOf returns the first match, and the keys are distinct, so each title column
            // yields at most one value. While the title list is empty, the row comes out empty.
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

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return POIDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            POIDetailItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.poi_no), 0, false, 0, POI_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.start_date), 0, false, 0, START_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.end_date), 0, false, 0, END_DATE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, DURATION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION, null, false, 110, null));
            return titleItems;
        }

        // Every column of this report, in catalogue order.
        public final ArrayList<TitleItem> getTitleItem(Context context) {
            // Clearing before refilling keeps repeated calls from doubling the six columns. Unlike
            // the other reports, no static method on the outer class calls this, so callers go
            // through the Companion.
            alTitleItem.clear();
            alTitleItem.addAll(createTitleItem(context));
            return alTitleItem;
        }
    }
}
