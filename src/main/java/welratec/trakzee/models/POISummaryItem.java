/*
 * Builds vehicle-by-POI visit report rows whose columns come from a header list the server sends.
 * The Companion's getTitleItems turns those header names into the shared static title list, and it
 * always puts the vehicle number column in front. getTableRowData then picks each item's values in
 * that column order. Titles must therefore be built before any row is read. The POI and vehicle
 * ids are held from the JSON but are not shown in the table.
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

public final class POISummaryItem implements ReportItem, Serializable {

    /**
     * Keys that must match both the header names from the server and the title keys, or a column
     * is silently left out.
     */
    public static final String VEHICLE_NUMBER = "vehicle_number";
    public static final String POI_NAME = "poi_name";
    public static final String POI_TYPE = "poi_type";
    public static final String VISITED = "visited";
    public static final String DRIVER_NAME = "driver_name";
    public static final Companion Companion = new Companion();
    /**
     * A single list for all items. Companion.getTitleItems rewrites it in place, and every later
     * getTableRowData call follows it.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * poiId and vehicleId default to 0 when their JSON keys are absent, and neither appears in the
     * table.
     */
    @SerializedName("poi_id")
    private int poiId;

    @SerializedName("vehicle_number")
    private String vehicleNumber;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("poi_type")
    private String poiType;

    @SerializedName("visited")
    private String visited;

    @SerializedName("poi_name")
    private String poiName;

    @SerializedName("driver_name")
    private String driverName;

    public final int getPoiId() {
        return this.poiId;
    }

    public final void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public final String getVisited() {
        return this.visited;
    }

    public final void setVisited(String visited) {
        this.visited = visited;
    }

    public final String getPoiName() {
        return this.poiName;
    }

    public final void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * All five values in catalogue order. A null field still yields an entry here, so the cell
     * count depends only on the titles.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNumber, null, VEHICLE_NUMBER, 2, null));
        data.add(new ReportRowValue(this.poiName, null, POI_NAME, 2, null));
        data.add(new ReportRowValue(this.poiType, null, POI_TYPE, 2, null));
        data.add(new ReportRowValue(this.visited, null, VISITED, 2, null));
        data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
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
        // For example, titles [vehicle_number, visited, poi_name] give the cells [vehicleNumber,
        // visited, poiName]; poi_type and driver_name are left out of that row.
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
     * Static entry point that forwards to the Companion, so callers need not go through the
     * Companion instance.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return POISummaryItem.alTitleItem;
        }

        /**
         * Replaces the reference itself. Lists returned earlier keep their old contents and stop
         * tracking later rebuilds.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            POISummaryItem.alTitleItem = alTitleItem;
        }

        /**
         * The full set of columns a header may select from. Each entry uses false and 110 for the
         * flag and number arguments.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.poi_name), 0, false, 0, POI_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.poi_type), 0, false, 0, POI_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.visited), 0, false, 0, VISITED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            alTitleItem.clear();
            // Only the header names are copied out, into a list this method may edit. A null
            // headers argument fails in this loop.
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Added even when the headers are empty or omit the vehicle number. It uses true and
            // 46 where its catalogue twin uses false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_number), 0, false, 0, VEHICLE_NUMBER, null, true, 46, null));
            // remove(Object) drops only the first match. If vehicle_number appears twice, the
            // catalogue copy is also appended at the second one's position.
            names.remove(VEHICLE_NUMBER);
            // Rebuilt on every call, so column titles follow the Context's current string
            // resources.
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // For example, headers [visited, vehicle_number, poi_name, speed] give
            // [vehicle_number, visited, poi_name]. The unknown speed is skipped, and a repeated
            // known name adds the same catalogue object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
