/*
 * Carries one vehicle's toll summary as parsed by Gson and lays it out as a table row whose cells
 * follow a static column list shared by every instance. The Companion, or the static getTitleItems
 * that forwards to it, rebuilds that list from the server's headers with the vehicle number always
 * first. getTableRowData then picks this item's seven cells by key in list order. Rows read before
 * a rebuild come out empty, and because the list is static it is not carried by Java
 * serialization.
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

public final class TollDistanceItem implements ReportItem, Serializable {

    public static final String VEHICLE_NO = "vehicle_no";
    public static final String TOLL_STATION_VISITED = "toll_station_visited";
    public static final String TOLL_TOTAL_DISTANCE = "toll_total_distance";
    public static final String DISTANCE_UNIT = "distance_unit";
    public static final String TOLL_TOTAL_COST = "toll_total_cost";
    public static final String COST_UNIT = "cost_unit";
    public static final String DRIVER = "driver";
    public static final Companion Companion = new Companion();
    /**
     * One list for all items. getTitleItems clears and refills it in place, and setAlTitleItem
     * replaces it; whichever list is held here when getTableRowData runs decides every row's
     * columns.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("vehicle_no")
    private String vehicleNo;

    /**
     * Kept for callers through getVehicleId but not one of the row cells, so no column can show
     * it.
     */
    @SerializedName("vehicle_id")
    private String vehicleId;

    /**
     * An int, so its cell reads "3" for three stations and "0" when the JSON omits the key.
     */
    @SerializedName("toll_station_visited")
    private int tollStationVisited;

    @SerializedName("toll_total_distance")
    private double tollTotalDistance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("toll_total_cost")
    private double tollTotalCost;

    @SerializedName("cost_unit")
    private String costUnit;

    @SerializedName("driver")
    private String driver;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final int getTollStationVisited() {
        return this.tollStationVisited;
    }

    public final void setTollStationVisited(int tollStationVisited) {
        this.tollStationVisited = tollStationVisited;
    }

    public final double getTollTotalDistance() {
        return this.tollTotalDistance;
    }

    public final void setTollTotalDistance(double tollTotalDistance) {
        this.tollTotalDistance = tollTotalDistance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final double getTollTotalCost() {
        return this.tollTotalCost;
    }

    public final void setTollTotalCost(double tollTotalCost) {
        this.tollTotalCost = tollTotalCost;
    }

    public final String getCostUnit() {
        return this.costUnit;
    }

    public final void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    /**
     * Seven cells in a fixed order. This order does not reach the screen, since getTableRowData
     * reorders the cells by the title list.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tollStationVisited), null, TOLL_STATION_VISITED, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tollTotalDistance), null, TOLL_TOTAL_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.distanceUnit, null, DISTANCE_UNIT, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tollTotalCost), null, TOLL_TOTAL_COST, 2, null));
        data.add(new ReportRowValue(this.costUnit, null, COST_UNIT, 2, null));
        data.add(new ReportRowValue(this.driver, null, DRIVER, 2, null));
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
        // Example: titles vehicle_no, driver, toll_total_cost give the vehicleNo, driver and
        // tollTotalCost cells in that order. A title with no matching key is skipped, and with no
        // titles the row is empty.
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
     * Static shortcut to Companion.getTitleItems, with the same effect of clearing and refilling
     * the shared list.
     */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return TollDistanceItem.alTitleItem;
        }

        /**
         * Swaps in another list object. References returned earlier keep the old list, while later
         * rows and rebuilds use this one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            TollDistanceItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_no), 0, false, 0, VEHICLE_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.toll_station_visited), 0, false, 0, TOLL_STATION_VISITED, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.toll_total_distance), 0, false, 0, TOLL_TOTAL_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance_unit), 0, false, 0, DISTANCE_UNIT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.toll_total_cost), 0, false, 0, TOLL_TOTAL_COST, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.cost_unit), 0, false, 0, COST_UNIT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.driver), 0, false, 0, DRIVER, null, false, 110, null));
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
            // Added before any header is checked, so the vehicle number column is present even if
            // the server omits it. It is built with true and 46 where the catalogue entries use
            // false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_no), 0, false, 0, VEHICLE_NO, null, true, 46, null));
            // remove(Object) drops only the first vehicle_no, so the front column is not appended
            // again from the catalogue unless the headers list it twice.
            names.remove(VEHICLE_NO);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Header order decides column order. For example, headers driver, vehicle_no,
            // toll_total_cost, fuel give vehicle_no, driver, toll_total_cost; fuel has no
            // catalogue entry and is skipped.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
