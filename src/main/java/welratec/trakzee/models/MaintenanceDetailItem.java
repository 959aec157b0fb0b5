/*
 * Holds one vehicle maintenance record whose fields Gson fills from the JSON keys in the
 * annotations, and turns it into one report table row. As a ReportItem it hands out the row's
 * cells, and the static getTitleItems builds the six matching column headings from localized
 * string resources. The two lists are tied by key and by position, so a column added to one must
 * be added to the other at the same index. The numeric ids and the three millisecond times are
 * kept for callers but this class puts none of them in the row.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

public final class MaintenanceDetailItem implements ReportItem, Serializable {

    /**
     * The row's status cell does not take its value from this flag; it only reaches callers
     * through isVehicleInMaintenance.
     */
    @SerializedName("is_vehicle_in_maintenance")
    private boolean isVehicleInMaintenance;

    /**
     * Numeric ids kept next to the display names; unlike those names, none of them becomes a row
     * cell.
     */
    @SerializedName("company_id")
    private int companyId;

    @SerializedName("branch_id")
    private int branchId;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("maintenance_id")
    private int maintenanceId;

    @SerializedName("maintenance_type_id")
    private int maintenanceTypeId;

    /**
     * These names fill the first three cells of the row, and maintenanceType fills the fifth; a
     * key missing from the JSON leaves the field null, and that null is passed into the cell
     * unchanged.
     */
    @SerializedName("company")
    private String company;

    @SerializedName("branch")
    private String branch;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("maintenance_type")
    private String maintenanceType;

    /**
     * Times are kept as raw millisecond longs; when the JSON lacks a key the field keeps its
     * default of 0, so a 0 here means no value was sent.
     */
    @SerializedName("maintenance_date_millies")
    private long maintenanceDateMillies;

    @SerializedName("recovery_date_millies")
    private long recoveryDateMillies;

    @SerializedName("estimate_recovery_millies")
    private long estimateRecoveryMillies;

    /**
     * Last cell of the row, passed on as is and so possibly null.
     */
    @SerializedName("remark")
    private String remark;

    /**
     * A boolean getter named in the is-form, so JavaBean-style tools see the property as
     * vehicleInMaintenance.
     */
    public final boolean isVehicleInMaintenance() {
        return this.isVehicleInMaintenance;
    }

    public final void setVehicleInMaintenance(boolean isVehicleInMaintenance) {
        this.isVehicleInMaintenance = isVehicleInMaintenance;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final int getBranchId() {
        return this.branchId;
    }

    public final void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final int getMaintenanceId() {
        return this.maintenanceId;
    }

    public final void setMaintenanceId(int maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public final int getMaintenanceTypeId() {
        return this.maintenanceTypeId;
    }

    public final void setMaintenanceTypeId(int maintenanceTypeId) {
        this.maintenanceTypeId = maintenanceTypeId;
    }

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final void setBranch(String branch) {
        this.branch = branch;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final String getMaintenanceType() {
        return this.maintenanceType;
    }

    public final void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public final long getMaintenanceDateMillies() {
        return this.maintenanceDateMillies;
    }

    public final void setMaintenanceDateMillies(long maintenanceDateMillies) {
        this.maintenanceDateMillies = maintenanceDateMillies;
    }

    public final long getRecoveryDateMillies() {
        return this.recoveryDateMillies;
    }

    public final void setRecoveryDateMillies(long recoveryDateMillies) {
        this.recoveryDateMillies = recoveryDateMillies;
    }

    public final long getEstimateRecoveryMillies() {
        return this.estimateRecoveryMillies;
    }

    public final void setEstimateRecoveryMillies(long estimateRecoveryMillies) {
        this.estimateRecoveryMillies = estimateRecoveryMillies;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    // The maintenance overview's columns (screen 001110), in the order of getTableRowData.
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        // Each heading comes from the Context's string resources and each key from the JSON name
        // of the field, which is what pairs it with the ReportRowValue of the same key. All
        // columns pass 110 in that argument except status, which passes 160.
        ArrayList<TitleItem> titleItems = new ArrayList<>();
        titleItems.add(new TitleItem(context.getString(R.string.company), 0, false, 0, "company", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.branch), 0, false, 0, "branch", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.vehicle), 0, false, 0, "vehicle", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.status), 0, false, 0, "is_vehicle_in_maintenance", null, false, 160, null));
        titleItems.add(new TitleItem(context.getString(R.string.maintanance_type), 0, false, 0, "maintenance_type", null, false, 110, null));
        titleItems.add(new TitleItem(context.getString(R.string.remark), 0, false, 0, "remark", null, false, 110, null));
        return titleItems;
    }

    // The maintenance table's cells; column 3 (the state) is written by MaintenanceDetailTable.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Cells are rebuilt from the fields on each call, so a value changed through a setter
        // shows up the next time the row is asked for.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.company, null, "company", 2, null));
        data.add(new ReportRowValue(this.branch, null, "branch", 2, null));
        data.add(new ReportRowValue(this.vehicle, null, "vehicle", 2, null));
        // This cell keeps the status key and the fourth position but carries a null value; the
        // boolean field is not turned into text here.
        data.add(new ReportRowValue(null, null, "is_vehicle_in_maintenance", 2, null));
        data.add(new ReportRowValue(this.maintenanceType, null, "maintenance_type", 2, null));
        data.add(new ReportRowValue(this.remark, null, "remark", 2, null));
        return data;
    }
}
