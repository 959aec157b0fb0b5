package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The toll tax widget: vehicles that paid toll and the total toll cost in the range. */
public final class TollTaxWidgetBean implements Serializable {
    @SerializedName("widget_header")
    private String widgetHeader = "";
    @SerializedName("total_vehicle")
    private String totalVehicle = "";
    @SerializedName("total_cost")
    private String totalCost = "";
    @SerializedName("table")
    private Table table;

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public String getTotalVehicle() {
        return totalVehicle;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public Table getTable() {
        return table;
    }
}
