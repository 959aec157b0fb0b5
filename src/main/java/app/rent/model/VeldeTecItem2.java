/*
 * Parses the rent summary answer through Gson's SerializedName keys. The same class serves as the
 * outer data object, read through getItems, and as each vehicle row. getTableRowData and
 * getColumnArray build parallel five-item lists, so cell i falls under header i. summaryId,
 * vehicleName, groupName, driverName and vehicleId are parsed and returned by getters, but no
 * column shows them.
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
 * Gson model of the rent summary report (2738, getVehicleOnVeldeTecReport): one row a vehicle with
 * its company, branch, model and number of rents; the answer's "data" holds the rows under
 * "rent_summary" (read through getItems).
 */
public class VeldeTecItem2 implements Serializable, ReportItem {

    @SerializedName("company_name")
    private String companyName = "";

    @SerializedName("branch_name")
    private String branchName = "";

    @SerializedName("vehicle_model")
    private String vehicleModel = "";

    @SerializedName("vehicle_no")
    private String vehicleNo = "";

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("rent_count")
    private int rentCount;

    /**
     * Only the outer object carries rows here. Each row's own list keeps its empty initial value
     * unless the JSON repeats the key inside a row.
     */
    @SerializedName("rent_summary")
    private ArrayList<VeldeTecItem2> items = new ArrayList<>();

    @SerializedName("summary_id")
    private int summaryId;

    @SerializedName("vehicle_name")
    private String vehicleName = "";

    @SerializedName("group_name")
    private String groupName = "";

    @SerializedName("driver_name")
    private String driverName = "";

    public int getSummaryId() {
        return summaryId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public int getRentCount() {
        return rentCount;
    }

    /**
     * Returns a fresh empty list when Gson stored null, so the screen shows no rows instead of
     * failing.
     */
    public ArrayList<VeldeTecItem2> getItems() {
        return items != null ? items : new ArrayList<>();
    }

    /** The five cells, in the order of getColumnArray. */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Only rentCount needs String.valueOf, so a count of 3 becomes "3". The four string fields
        // are used as parsed, or "" when their key is absent.
        ArrayList<ReportRowValue> row = new ArrayList<>();
        row.add(new ReportRowValue(companyName));
        row.add(new ReportRowValue(branchName));
        row.add(new ReportRowValue(vehicleModel));
        row.add(new ReportRowValue(vehicleNo));
        row.add(new ReportRowValue(String.valueOf(rentCount)));
        return row;
    }

    /** The column titles of the rent summary table, one a cell of getTableRowData. */
    public static ArrayList<TitleItem> getColumnArray(Context context) {
        // Only the rent count header passes Gravity.END and 118. A header added here needs a cell
        // at the same index in getTableRowData, or later columns shift under the wrong titles.
        ArrayList<TitleItem> headers = new ArrayList<>();
        headers.add(new TitleItem(context.getString(R.string.company), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.branch), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.vehicle_model), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.vehicle_no), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.rent_count), 0, false, Gravity.END, null, null, false, 118, null));
        return headers;
    }
}
