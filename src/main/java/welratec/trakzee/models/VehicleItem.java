/*
 * Holds a vehicle's number and status together with its vehicle, company and branch ids, as Gson
 * parses them from snake_case keys. The ids are primitive ints, so a record missing one reads as
 * 0, while absent strings stay null. Serializable lets the record pass through Java serialization
 * with all five fields.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VehicleItem implements Serializable {

    @SerializedName("vehicle_no")
    private String vehicleNo;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("branch_id")
    private int branchId;

    /**
     * Its key is vehicle_status, unlike the plain status key used by VehicleData.
     */
    @SerializedName("vehicle_status")
    private String vehicleStatus;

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

    public final String getVehicleStatus() {
        return this.vehicleStatus;
    }

    public final void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
