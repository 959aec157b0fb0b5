/*
 * Holds one vehicle's summary row of a report, with two event counts, and turns it into table
 * cells. Its column setup works like the detail item's, except that getTitleItems always places a
 * vehicle_no column first. That column is built apart from the catalogue, and catalogue columns
 * for the remaining header names follow in the server's order. The shared static title list drives
 * getTableRowData for every item, so it must be filled before rows are built.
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
public final class AdasDmsObjectSummaryItem implements ReportItem, Serializable {
    /**
     * Column keys matched between title items and row values; only these three ever become cells.
     */
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String ADAS_EVENT_COUNT = "adas_event_count";
    public static final String DMS_EVENT_COUNT = "dms_event_count";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances and refilled in place by getTitleItems, so references returned
     * earlier see the new columns.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * vehicle_id, vehicle_ids and entity_id are read from JSON but produce no table cell.
     */
    @SerializedName("vehicle_id")
    private String vehicleID;
    @SerializedName("vehicle_ids")
    private String vehicleIds;
    @SerializedName("entity_id")
    private String entityId;
    /**
     * Counts stay 0 when the JSON lacks the key and then appear as the text 0 in the table, not as
     * a blank cell.
     */
    @SerializedName("adas_event_count")
    private int adasEventCount;
    @SerializedName("dms_event_count")
    private int dmsEventCount;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final String getVehicleID() {
        return this.vehicleID;
    }

    public final void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    public final String getVehicleIds() {
        return this.vehicleIds;
    }

    public final void setVehicleIds(String vehicleIds) {
        this.vehicleIds = vehicleIds;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    public final void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public final int getAdasEventCount() {
        return this.adasEventCount;
    }

    public final void setAdasEventCount(int adasEventCount) {
        this.adasEventCount = adasEventCount;
    }

    public final int getDmsEventCount() {
        return this.dmsEventCount;
    }

    public final void setDmsEventCount(int dmsEventCount) {
        this.dmsEventCount = dmsEventCount;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.adasEventCount), null, ADAS_EVENT_COUNT, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.dmsEventCount), null, DMS_EVENT_COUNT, 2, null));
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
        // Example: titles [vehicle_no, dms_event_count] give [vehicleNo, dmsEventCount as text];
        // adas_event_count is dropped when no header named it.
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
            return AdasDmsObjectSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AdasDmsObjectSummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of the three columns, built fresh per call; its vehicle_no entry is used only
         * if a vehicle_no name survives the removal below.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.adas_event_count), 0, false, 0, ADAS_EVENT_COUNT, ColumnType.DOUBLE, false, 78, null));
            titleItems.add(new TitleItem(context.getString(R.string.dms_event_count), 0, false, 0, DMS_EVENT_COUNT, ColumnType.DOUBLE, false, 78, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added before the headers are consulted, so even an empty header list yields this one
            // column. It is a separate title object whose arguments are true and 46, where the
            // catalogue entry has false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // List.remove(Object) drops only the first vehicle_no name. Headers vehicle_no,
            // adas_event_count therefore give vehicle_no then adas_event_count with no repeat,
            // while a second vehicle_no header would add the catalogue's copy.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Follows the server's header order; names outside the catalogue are skipped and
            // repeated names add the column again.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
