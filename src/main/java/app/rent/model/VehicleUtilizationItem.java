/*
 * Maps one JSON object of the vehicle utilization answer onto fields through Gson's SerializedName
 * keys. The same class serves both the outer data object and each row: the outer one is read only
 * through getItemList, and the rows through their getters and getTableRowData. getTableRowData and
 * getColumns build parallel lists, so cell i of every row falls under header i. The numbered
 * column getters return the same values by position for code that sorts one column. Fields keep
 * their initial "" or 0 when a key is absent from the JSON.
 */
package app.rent.model;

import android.content.Context;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

/**
 * Gson model of the vehicle utilization summary (2741, getVehicleOnRentVehicleUtilizationSummaryReport):
 * one row a vehicle group with its nine columns (the summary sorts them by position) and the ids the
 * detail screen asks with; the answer's "data" holds the rows under "vehicle_utilization_summary".
 */
public class VehicleUtilizationItem implements Serializable, ReportItem {

    @SerializedName("vehicle_group")
    private String vehicleGroup = "";

    @SerializedName("company_name")
    private String companyName = "";

    @SerializedName("branch_name")
    private String branchName = "";

    @SerializedName("total_vehicle")
    private int totalVehicle;

    @SerializedName("rent_count")
    private int rentCount;

    @SerializedName("rent_duration")
    private String rentDuration = "";

    @SerializedName("idle_duration")
    private String idleDuration = "";

    @SerializedName("distance")
    private double distance;

    @SerializedName("utilization")
    private double utilization;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("client_id")
    private int clientId;

    @SerializedName("company_id")
    private int companyId;

    /**
     * Holds the rows only when this object is the outer data object; on a row it stays empty. Gson
     * can still store null here from an explicit JSON null, and getItemList covers that case.
     */
    @SerializedName("vehicle_utilization_summary")
    private ArrayList<VehicleUtilizationItem> itemList = new ArrayList<>();

    @SerializedName("vehicle_no")
    private String vehicleNo = "";

    @SerializedName("vehicle_name")
    private String vehicleName = "";

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleGroup() {
        return vehicleGroup;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getClientId() {
        return clientId;
    }

    public int getCompanyId() {
        return companyId;
    }

    /**
     * Returns a new empty list instead of null, so callers can iterate without a check; adding to
     * that fallback list does not change this object.
     */
    public ArrayList<VehicleUtilizationItem> getItemList() {
        return itemList != null ? itemList : new ArrayList<>();
    }

    /**
     * The nine positional getters return the raw field values, so a sort compares counts, distance
     * and utilization as numbers rather than as the strings shown in the cells.
     */
    public String getFirstColumnText() {
        return vehicleGroup;
    }

    public String getSecondColumnText() {
        return companyName;
    }

    public String getThirdColumnText() {
        return branchName;
    }

    public int getFourthColumnCount() {
        return totalVehicle;
    }

    public int getFifthColumnCount() {
        return rentCount;
    }

    public String getSixthColumnText() {
        return rentDuration;
    }

    public String getSeventhColumnText() {
        return idleDuration;
    }

    public double getEighthColumnValue() {
        return distance;
    }

    public double getNinthColumnValue() {
        return utilization;
    }

    /** The nine cells, in the order of getColumns. */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Numeric cells go through String.valueOf, so a count of 4 shows as "4", a distance of 3
        // as "3.0" and one of 12.5 as "12.5". Adding a column means adding a cell here and a
        // header in getColumns at the same position.
        ArrayList<ReportRowValue> row = new ArrayList<>();
        row.add(new ReportRowValue(vehicleGroup));
        row.add(new ReportRowValue(companyName));
        row.add(new ReportRowValue(branchName));
        row.add(new ReportRowValue(String.valueOf(totalVehicle)));
        row.add(new ReportRowValue(String.valueOf(rentCount)));
        row.add(new ReportRowValue(rentDuration));
        row.add(new ReportRowValue(idleDuration));
        row.add(new ReportRowValue(String.valueOf(distance)));
        row.add(new ReportRowValue(String.valueOf(utilization)));
        return row;
    }

    /** The column titles of the vehicle utilization table, one a cell of getTableRowData. */
    public static ArrayList<TitleItem> getColumns(Context context) {
        // Numeric columns pass Gravity.END and 118 where text columns pass 0 and 126, so counts,
        // distance and utilization align to the end of their cells.
        ArrayList<TitleItem> headers = new ArrayList<>();
        headers.add(new TitleItem(context.getString(R.string.vehicle_group), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.company), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.branch), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.total_vehicle), 0, false, Gravity.END, null, null, false, 118, null));
        headers.add(new TitleItem(context.getString(R.string.rent_count), 0, false, Gravity.END, null, null, false, 118, null));
        headers.add(new TitleItem(context.getString(R.string.rent_duration), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.idle_duration), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.distance), 0, false, Gravity.END, null, null, false, 118, null));
        headers.add(new TitleItem(context.getString(R.string.utilization), 0, false, Gravity.END, null, null, false, 118, null));
        return headers;
    }
}
