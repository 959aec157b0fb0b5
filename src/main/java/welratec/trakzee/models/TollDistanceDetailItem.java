/*
 * Holds one toll-to-toll leg of a vehicle as parsed by Gson and renders it as a table row whose
 * cells follow a static column list shared by all items. The Companion rebuilds that list from the
 * server's headers, with travelled distance fixed in front. getTableRowData then matches its five
 * cells to that list by key, so rows read before any rebuild come out empty. The arrival details
 * live in a nested object that has getters but no cell, and the static list is not carried by Java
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

public final class TollDistanceDetailItem implements ReportItem, Serializable {

    /**
     * Each key plays three roles: the JSON name of its field, the cell key and the column key.
     * Columns are matched to cells only through these strings, so renaming one changes all three.
     */
    public static final String TRAVELLED_DISTANCE = "travelled_distance";
    public static final String DISTANCE_UNIT = "distance_unit";
    public static final String TRAVEL_TIME = "travel_time";
    public static final String TOLL_COST = "toll_cost";
    public static final String COST_UNIT = "cost_unit";
    public static final Companion Companion = new Companion();
    /**
     * setAlTitleItem can swap this for another list. Both getTableRowData and the next
     * getTitleItems call then work on the new list.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Because this field is serialized with the item, ArrivalInfo must be Serializable too;
     * otherwise writing the item would throw NotSerializableException.
     */
    @SerializedName("arrival_info")
    private ArrivalInfo arrivalInfo;

    @SerializedName("travelled_distance")
    private double travelledDistance;

    @SerializedName("distance_unit")
    private String distanceUnit;

    @SerializedName("travel_time")
    private String travelTime;

    @SerializedName("toll_cost")
    private double tollCost;

    @SerializedName("cost_unit")
    private String costUnit;

    public final ArrivalInfo getArrivalInfo() {
        return this.arrivalInfo;
    }

    public final void setArrivalInfo(ArrivalInfo arrivalInfo) {
        this.arrivalInfo = arrivalInfo;
    }

    public final double getTravelledDistance() {
        return this.travelledDistance;
    }

    public final void setTravelledDistance(double travelledDistance) {
        this.travelledDistance = travelledDistance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public final String getTravelTime() {
        return this.travelTime;
    }

    public final void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public final double getTollCost() {
        return this.tollCost;
    }

    public final void setTollCost(double tollCost) {
        this.tollCost = tollCost;
    }

    public final String getCostUnit() {
        return this.costUnit;
    }

    public final void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    /**
     * Numbers become text through String.valueOf: 12.5 gives "12.5", a value missing from the JSON
     * gives "0.0", and 12500000.0 gives "1.25E7".
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(String.valueOf(this.travelledDistance), null, TRAVELLED_DISTANCE, 2, null));
        data.add(new ReportRowValue(this.distanceUnit, null, DISTANCE_UNIT, 2, null));
        data.add(new ReportRowValue(this.travelTime, null, TRAVEL_TIME, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tollCost), null, TOLL_COST, 2, null));
        data.add(new ReportRowValue(this.costUnit, null, COST_UNIT, 2, null));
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
        // Walks the titles rather than the cells, so both the width and the order of the row
        // follow the column list.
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
            return TollDistanceDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared list object, so lists returned by earlier getTitleItems calls keep
         * pointing at the old one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            TollDistanceDetailItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.travelled_distance), 0, false, 0, TRAVELLED_DISTANCE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.distance_unit), 0, false, 0, DISTANCE_UNIT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.travel_time), 0, false, 0, TRAVEL_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.toll_cost), 0, false, 0, TOLL_COST, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.cost_unit), 0, false, 0, COST_UNIT, null, false, 110, null));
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
            // Always the first column, added even when the headers lack it. It is built with true
            // and 46 where the catalogue entries use false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.travelled_distance), 0, false, 0, TRAVELLED_DISTANCE, null, true, 46, null));
            // Only the first match is removed, which keeps the catalogue loop from adding the
            // front column a second time unless the headers repeat it.
            names.remove(TRAVELLED_DISTANCE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Keeps header order and skips names with no catalogue entry. For example, headers
            // toll_cost, arrival_info, travel_time give travelled_distance, toll_cost,
            // travel_time.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    /**
     * Where the leg started, filled by Gson from the arrival_info object. None of its values reach
     * the table row.
     */
    public static final class ArrivalInfo implements Serializable {

        @SerializedName("start_toll_address")
        private String startTollAddress;

        public final String getStartTollAddress() {
            return this.startTollAddress;
        }

        public final void setStartTollAddress(String startTollAddress) {
            this.startTollAddress = startTollAddress;
        }

        /**
         * startDate and startArrivalTime have getters but no setters here, so their values come
         * only from deserialization.
         */
        @SerializedName("start_date")
        private String startDate;

        @SerializedName("start_arrival_time")
        private String startArrivalTime;

        public final String getStartDate() {
            return this.startDate;
        }

        public final String getStartArrivalTime() {
            return this.startArrivalTime;
        }
    }
}
