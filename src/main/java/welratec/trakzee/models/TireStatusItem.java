/*
 * Maps one tire report record from JSON through Gson and turns it into a table row whose cells
 * follow a column list shared by every instance. The nested Companion rebuilds that static list
 * from the server's headers. getTableRowData then looks up each column's key among the five cells
 * this item builds. The list must be rebuilt before rows are read, because an empty list gives an
 * empty row. Being static, the list is not part of Java serialization, so a deserialized item uses
 * whatever list its process already holds.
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

/** One tire of the tire status report: the tire, the vehicle and position it is on, and its status. */
public final class TireStatusItem implements ReportItem, Serializable {

    public static final String SERIAL_NO = "serial_no";
    public static final String TIRE_BRAND = "tire_brand";
    public static final String VEHICLE = "vehicle";
    public static final String TIRE_POSITION = "tire_position";
    public static final String STATUS = "status";
    public static final Companion Companion = new Companion();
    /**
     * Shared, mutable, and read by every item's getTableRowData. getTitleItems clears and refills
     * this same list object, so a reference handed out earlier changes along with it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("tire_brand")
    private String tireBrand;

    @SerializedName("vehicle")
    private String vehicle;

    /**
     * Read as an int, so a key missing from the JSON leaves 0 and the row shows "0".
     */
    @SerializedName("tire_position")
    private int tirePosition;

    @SerializedName("status")
    private String status;

    /**
     * Builds every cell in a fixed order, each tagged with the key a title column uses to claim
     * it. String fields are passed as they are, so a missing one stays null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.serialNo, null, SERIAL_NO, 2, null));
        data.add(new ReportRowValue(this.tireBrand, null, TIRE_BRAND, 2, null));
        data.add(new ReportRowValue(this.vehicle, null, VEHICLE, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tirePosition), null, TIRE_POSITION, 2, null));
        data.add(new ReportRowValue(this.status, null, STATUS, 2, null));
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
        // Example: titles keyed serial_no, status, vehicle yield the serialNo, status and vehicle
        // cells in that order. A title whose key has no cell adds nothing.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        /**
         * Private, so only this class can create one; the static Companion field holds the
         * instance in use.
         */
        private Companion() {
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.serial_no), 0, false, 0, SERIAL_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tire_brand), 0, false, 0, TIRE_BRAND, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.vehicle), 0, false, 0, VEHICLE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tire_position), 0, false, 0, TIRE_POSITION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.status), 0, false, 0, STATUS, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added before the headers are read, so this column appears even when the headers do
            // not name it. It is built with true and 46 where the catalogue entries use false and
            // 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.serial_no), 0, false, 0, SERIAL_NO, null, true, 46, null));
            // Removes only the first occurrence, so the catalogue loop below does not add this
            // column again unless the headers repeat it.
            names.remove(SERIAL_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers status, serial_no, vehicle, speed give serial_no, status, vehicle.
            // speed has no catalogue entry and is dropped. A name repeated in the headers adds the
            // same TitleItem twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
