/*
 * Holds one Gson-parsed summary record per vehicle and input port (identifiers, current, minimum
 * and maximum values, last data time) and renders it as a row whose cells follow a static column
 * list shared by every instance. The Companion rebuilds that list from the server's header names,
 * always putting the vehicle column first; getTableRowData then selects this item's values in that
 * order. Header setup must therefore run before rows are read, and each rebuild changes the row
 * shape of every item already loaded.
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
public final class AnalogDataSummaryItem implements ReportItem, Serializable {
    public static final String VEHICLE_NO = "vehicle_no";
    public static final String IMEI_NO = "imei_no";
    public static final String AI_PORT_NO = "ai_port_no";
    public static final String CURRENT_VAL = "current_val";
    public static final String MIN_VAL = "min_val";
    public static final String MAX_VAL = "max_val";
    public static final String LAST_DATA_TIME = "last_data_time";
    /**
     * The single Companion instance; its private constructor keeps it the only one.
     */
    public static final Companion Companion = new Companion();
    /**
     * The current column list for all items of this report. It holds no columns until the first
     * rebuild, so rows read before then are empty.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("vehicle_no")
    private String vehicleNo;
    /**
     * vehicleId, aiPortId and image are parsed and available through getters but have no column,
     * so they never appear as cells.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("imei_no")
    private String imeiNo;
    @SerializedName("ai_port_no")
    private String aiPortNo;
    @SerializedName("ai_port_id")
    private int aiPortId;
    @SerializedName("current_val")
    private String currentVal;
    @SerializedName("min_val")
    private String minVal;
    @SerializedName("max_val")
    private String maxVal;
    @SerializedName("last_data_time")
    private String lastDataTime;
    @SerializedName("image")
    private String image;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getImeiNo() {
        return this.imeiNo;
    }

    public final void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public final String getAiPortNo() {
        return this.aiPortNo;
    }

    public final void setAiPortNo(String aiPortNo) {
        this.aiPortNo = aiPortNo;
    }

    public final int getAiPortId() {
        return this.aiPortId;
    }

    public final void setAiPortId(int aiPortId) {
        this.aiPortId = aiPortId;
    }

    public final String getCurrentVal() {
        return this.currentVal;
    }

    public final void setCurrentVal(String currentVal) {
        this.currentVal = currentVal;
    }

    public final String getMinVal() {
        return this.minVal;
    }

    public final void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public final String getMaxVal() {
        return this.maxVal;
    }

    public final void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public final String getLastDataTime() {
        return this.lastDataTime;
    }

    public final void setLastDataTime(String lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // All values share their keys with the catalogue titles in createTitleItem. Any title
        // whose key is missing here yields no cell.
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(this.imeiNo, null, IMEI_NO, 2, null));
        data.add(new ReportRowValue(this.aiPortNo, null, AI_PORT_NO, 2, null));
        data.add(new ReportRowValue(this.currentVal, null, CURRENT_VAL, 2, null));
        data.add(new ReportRowValue(this.minVal, null, MIN_VAL, 2, null));
        data.add(new ReportRowValue(this.maxVal, null, MAX_VAL, 2, null));
        data.add(new ReportRowValue(this.lastDataTime, null, LAST_DATA_TIME, 2, null));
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
        // Each title contributes at most one cell, because each key occurs once among the values.
        // For example, titles [vehicle_no, max_val, imei_no] give vehicleNo, maxVal, imeiNo in
        // that order.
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
     * Convenience entry point that rebuilds the shared list and hands back that same list object.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }
    
    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return AnalogDataSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps in another list as the shared one; later header rebuilds clear and fill that
            // list in place.
            AnalogDataSummaryItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            // Catalogue of every possible column, created fresh on each call, so its TitleItem
            // objects are not shared between rebuilds.
            titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.imei_no), 0, false, 0, IMEI_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.ai_port_no), 0, false, 0, AI_PORT_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.current_val), 0, false, 0, CURRENT_VAL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.min_val), 0, false, 0, MIN_VAL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.max_val), 0, false, 0, MAX_VAL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.last_data_time), 0, false, 0, LAST_DATA_TIME, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Emptied in place, so anyone holding the list sees the old columns vanish at this
            // point.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The pinned vehicle column is added even when no header names it, with true and 46
            // where its catalogue entry uses false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // Takes out one vehicle_no so the catalogue copy is not appended after the pinned one.
            // Only the first occurrence is removed, so a duplicated vehicle_no header still adds a
            // second vehicle column.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Keeps the header order and skips names outside the catalogue. Example: [min_val,
            // vehicle_no, foo, current_val] gives vehicle_no, min_val, current_val, and a row then
            // shows vehicleNo, minVal, currentVal.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
