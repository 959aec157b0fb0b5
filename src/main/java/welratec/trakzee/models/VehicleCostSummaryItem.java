/*
 * Carries one vehicle's cost summary as parsed by Gson and turns it into a report row: a vehicle
 * label, a currency unit, and three numbered sets of cost per distance, per day and per hour. The
 * static getTitleItems builds the column list and getTableRowData builds the matching cells. The
 * two methods agree by key and by position, each using vehicle_info, cost_per_distance1,
 * cost_per_day1 and cost_per_hour1 in that order. Only the first numbered set reaches the table;
 * the second and third sets and the currency unit reach callers only through their getters.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

public final class VehicleCostSummaryItem implements ReportItem, Serializable {

    @SerializedName("vehicle_info")
    private String vehicleInfo;

    @SerializedName("currency_unit")
    private String currencyUnit;

    /**
     * Costs are boxed Double, so a key missing from the JSON leaves the field null instead of 0.
     */
    @SerializedName("cost_per_distance1")
    private Double costPerDistance1;

    @SerializedName("cost_per_distance2")
    private Double costPerDistance2;

    @SerializedName("cost_per_distance3")
    private Double costPerDistance3;

    @SerializedName("cost_per_day1")
    private Double costPerDay1;

    @SerializedName("cost_per_day2")
    private Double costPerDay2;

    @SerializedName("cost_per_day3")
    private Double costPerDay3;

    @SerializedName("cost_per_hour1")
    private Double costPerHour1;

    @SerializedName("cost_per_hour2")
    private Double costPerHour2;

    @SerializedName("cost_per_hour3")
    private Double costPerHour3;

    public final String getVehicleInfo() {
        return this.vehicleInfo;
    }

    public final void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public final String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public final void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public final Double getCostPerDistance1() {
        return this.costPerDistance1;
    }

    public final void setCostPerDistance1(Double costPerDistance1) {
        this.costPerDistance1 = costPerDistance1;
    }

    public final Double getCostPerDistance2() {
        return this.costPerDistance2;
    }

    public final void setCostPerDistance2(Double costPerDistance2) {
        this.costPerDistance2 = costPerDistance2;
    }

    public final Double getCostPerDistance3() {
        return this.costPerDistance3;
    }

    public final void setCostPerDistance3(Double costPerDistance3) {
        this.costPerDistance3 = costPerDistance3;
    }

    public final Double getCostPerDay1() {
        return this.costPerDay1;
    }

    public final void setCostPerDay1(Double costPerDay1) {
        this.costPerDay1 = costPerDay1;
    }

    public final Double getCostPerDay2() {
        return this.costPerDay2;
    }

    public final void setCostPerDay2(Double costPerDay2) {
        this.costPerDay2 = costPerDay2;
    }

    public final Double getCostPerDay3() {
        return this.costPerDay3;
    }

    public final void setCostPerDay3(Double costPerDay3) {
        this.costPerDay3 = costPerDay3;
    }

    public final Double getCostPerHour1() {
        return this.costPerHour1;
    }

    public final void setCostPerHour1(Double costPerHour1) {
        this.costPerHour1 = costPerHour1;
    }

    public final Double getCostPerHour2() {
        return this.costPerHour2;
    }

    public final void setCostPerHour2(Double costPerHour2) {
        this.costPerHour2 = costPerHour2;
    }

    public final Double getCostPerHour3() {
        return this.costPerHour3;
    }

    public final void setCostPerHour3(Double costPerHour3) {
        this.costPerHour3 = costPerHour3;
    }

    // The columns of the cards: the vehicle, then this period's cost per distance, day and hour.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        // The vehicle column is the only one built with true and 46 where the others pass false
        // and 78; each key string here must equal the key of the matching cell in getTableRowData.
        titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, "vehicle_info", null, true, 46, null));
        titleItems.add(new TitleItem(context.getString(R.string.cost_per_distance), 0, false, 0, "cost_per_distance1", null, false, 78, null));
        titleItems.add(new TitleItem(context.getString(R.string.cost_per_day), 0, false, 0, "cost_per_day1", null, false, 78, null));
        titleItems.add(new TitleItem(context.getString(R.string.cost_per_hour), 0, false, 0, "cost_per_hour1", null, false, 78, null));
        return titleItems;
    }

    /**
     * Builds four cells whose keys repeat the title keys exactly, so adding a column means adding
     * it to both methods under the same key. Each cost becomes text through String.valueOf: 12.5
     * gives 12.5, and a null cost gives the text null.
     */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        // vehicleInfo goes in unchanged, so an absent vehicle_info leaves this cell's value null.
        data.add(new ReportRowValue(this.vehicleInfo, null, "vehicle_info"));
        data.add(new ReportRowValue(String.valueOf(this.costPerDistance1), null, "cost_per_distance1"));
        data.add(new ReportRowValue(String.valueOf(this.costPerDay1), null, "cost_per_day1"));
        data.add(new ReportRowValue(String.valueOf(this.costPerHour1), null, "cost_per_hour1"));
        return data;
    }
}
