/*
 * Holds one alert row of the status report, filled from JSON through the serialized names, and
 * turns it into table cells. A shared static column list drives the layout.
 * ItemFactory.createColumns rebuilds that list from the server's headers, and getTableRowData then
 * picks this item's values in column order by matching keys. Column keys and value keys must
 * agree, such as "alert_date_time" or "comment", or that column gets no cell.
 */
package report.alertstatus;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import com.google.gson.annotations.SerializedName;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AlertStatusItem implements Serializable, ReportItem {
    /**
     * Single factory instance used by the fragment to build columns.
     */
    public static final ItemFactory factory = new ItemFactory(null);

    @SerializedName("alert_closure_by")
    private final String closureBy;


    /**
     * Sets every field to an empty string, so a field the JSON leaves out reads as "" rather than
     * null.
     */
    public AlertStatusItem() {
        this.closureBy = "";
        this.alertTime = "";
        this.vehicleNo = "";
        this.alertType = "";
        this.duration = "";
        this.driver = "";
        this.alertId = "";
        this.location = "";
        this.comment = "";
        this.closureTime = "";
        new Coordinates(null, null, 3, null);
        this.alertInfo = "";
        this.status = "";
    }

    @SerializedName("alert_closure_time")
    private final String closureTime;

    @SerializedName("alert_id")
    private final String alertId;

    @SerializedName("alert_time")
    private final String alertTime;

    @SerializedName("alert_type")
    private final String alertType;

    @SerializedName("vehicle_no")
    private final String vehicleNo;

    @SerializedName("duration")
    private final String duration;

    @SerializedName("driver")
    private final String driver;

    @SerializedName("location")
    private final String location;

    @SerializedName("status")
    private final String status;

    @SerializedName("comment")
    private final String comment;

    @SerializedName("alert_info")
    private final String alertInfo;

    /**
     * Pairs each value with its column key. The order here does not decide display order;
     * getTableRowData reorders by the shared column list.
     */
    private final ArrayList<ReportRowValue> createRowValues() {
        return CollectionsKt.arrayListOf(new ReportRowValue(this.alertTime, null, "alert_date_time", 2, null), new ReportRowValue(this.vehicleNo, null, "vehicle", 2, null),new ReportRowValue(this.driver, null, "driver_name", 2, null), new ReportRowValue(this.alertType, null, "alert", 2, null), new ReportRowValue(this.alertInfo, null, "alert_info", 2, null), new ReportRowValue(this.duration, null, "duration", 2, null),new ReportRowValue(this.location, null, "location", 2, null), new ReportRowValue(this.closureBy, null, "alert_closure_by", 2, null),new ReportRowValue(this.closureTime, null, "alert_closure_time", 2, null),new ReportRowValue(this.comment, null, "comment", 2, null));
    }

    public final String getAlertId() {
        return this.alertId;
    }

    public final String getAlertTime() {
        return this.alertTime;
    }

    public final String getAlertType() {
        return this.alertType;
    }

    public final String getClosureBy() {
        return this.closureBy;
    }

    public final String getClosureTime() {
        return this.closureTime;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList itemsValue = new ArrayList();
        // Reads the static list, so the result depends on the most recent createColumns call.
        Iterable columns = columnItems;
        ArrayList headerName = new ArrayList(CollectionsKt.collectionSizeOrDefault(columns, 10));
        for (TitleItem titleItem : (Iterable<TitleItem>) columns) {
            headerName.add(titleItem.getKey());
        }
        ArrayList<ReportRowValue> rowValues = createRowValues();
        ArrayList heading = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowValues, 10));
        Iterator<ReportRowValue> rowIterator = rowValues.iterator();
        while (rowIterator.hasNext()) {
            heading.add(rowIterator.next().getKey());
        }
        for (String header : (ArrayList<String>) headerName) {
            if (heading.contains(header)) {
                int index = heading.indexOf(header);
                itemsValue.add(rowValues.get(index));
            }
        }
        return itemsValue;
    }

    /*
     * This class represents the Coordinates of the AlertStatusItem
     */
    public static final class Coordinates {

        public Coordinates(String lng, String lat) {
            Intrinsics.checkNotNullParameter(lng, "lng");
            Intrinsics.checkNotNullParameter(lat, "lat");
        }

        public Coordinates(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 of the mask swaps lng for "", and bit 2 swaps lat. The mask 3 used by the
            // item's constructor empties both.
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
        }
    }

    /*
     * Builds the report's column title items.
     */
    public static final class ItemFactory {
       private ItemFactory() {
        }

        public ItemFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same shared list as the outer static accessor, so clearing or adding through
         * it changes what every item reads.
         */
        public final ArrayList<TitleItem> getColumnItems() {
           return AlertStatusItem.getColumnItems();
        }

        /**
         * Full set of columns this report knows, in a fixed order. createColumns picks from it by
         * key. Every entry is built with the same arguments except its title and key.
         */
        private final ArrayList<TitleItem> buildColumnItems(Context context) {
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.alert_date_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.alert_date_time)");
            arrayList.add(new TitleItem(string, 0, false, 0, "alert_date_time", null, false, 110, null));
            String string2 = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.master_object)");
            arrayList.add(new TitleItem(string2, 0, false, 0, "vehicle", null, false, 110, null));

            String string7 = context.getString(R.string.driver);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.driver)");
            arrayList.add(new TitleItem(string7, 0, false, 0, "driver_name", null, false, 110, null));

            String string3 = context.getString(R.string.alert);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.alert)");
            arrayList.add(new TitleItem(string3, 0, false, 0, "alert", null, false, 110, null));

            String string12 = context.getString(R.string.alert_info);
            Intrinsics.checkNotNullExpressionValue(string12, "context.getString(R.string.alert_info)");
            arrayList.add(new TitleItem(string12, 0, false, 0, "alert_info", null, false, 110, null));


            String string4 = context.getString(R.string.duraion);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.duraion)");
            arrayList.add(new TitleItem(string4, 0, false, 0, "duration", null, false, 110, null));

            String string6 = context.getString(R.string.location);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.location)");
            arrayList.add(new TitleItem(string6, 0, false, 0, "location", null, false, 110, null));

            String string8 = context.getString(R.string.alert_closure_by);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.alert_closure_by)");
            arrayList.add(new TitleItem(string8, 0, false, 0, "alert_closure_by", null, false, 110, null));

            String string9 = context.getString(R.string.alert_closure_time);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.alert_closure_time)");
            arrayList.add(new TitleItem(string9, 0, false, 0, "alert_closure_time", null, false, 110, null));

            String string10 = context.getString(R.string.comment);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.comment)");
            arrayList.add(new TitleItem(string10, 0, false, 0, "comment", null, false, 110, null));

            return arrayList;
        }

        /**
         * Rebuilds the shared column list: it clears it, always puts the date-time column first,
         * then adds known columns in the order the headers name them. Example: headers [location,
         * alert_date_time, vehicle, speed] give [date-time, location, vehicle]. The date-time
         * header is dropped so it is not added twice, and speed is skipped because no column has
         * that key.
         */
        public final ArrayList<TitleItem> createColumns(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");

            getColumnItems().clear();

            ArrayList<TitleItem> arrayList = getColumnItems();
            String string = context.getString(R.string.alert_date_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.alert_date_time)");
            // This first column uses different trailing arguments from its copy in
            // buildColumnItems.
            arrayList.add(new TitleItem(string, 0, false, 0, "alert_date_time", null, true, 46, null));

            ArrayList arr = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator<Header> headerIterator = alCustomizedReportItem.iterator();
            while (headerIterator.hasNext()) {
                arr.add(headerIterator.next().getName());
            }
            // remove drops only the first matching name, so a second date-time header would still
            // add a catalogue column.
            arr.remove("alert_date_time");

            ArrayList<TitleItem> allColumnItems = buildColumnItems(context);
            ArrayList itemTitle = new ArrayList(CollectionsKt.collectionSizeOrDefault(allColumnItems, 10));
            Iterator it = allColumnItems.iterator();
            while (it.hasNext()) {
                itemTitle.add(((TitleItem) it.next()).getKey());
            }
            Iterator it2 = arr.iterator();
            while (it2.hasNext()) {
                String header = (String) it2.next();
                // A header that appears twice adds the same column object twice.
                if (itemTitle.contains(header)) {
                    int index = itemTitle.indexOf(header);
                    getColumnItems().add(allColumnItems.get(index));
                }
            }
            return getColumnItems();

        }
    }
    /**
     * Returns the live mutable list shared by all items and the factory, not a copy.
     */
    public static final ArrayList<TitleItem> getColumnItems() {
        return columnItems;
    }

    /**
     * Starts empty, so getTableRowData returns an empty row until createColumns has run.
     */
    private static ArrayList<TitleItem> columnItems = new ArrayList<>();
}
