/*
 * Holds one company with its list of vehicle data, read from and written to JSON through Gson and
 * marked Serializable. The fields are filled by the four-argument constructor, by Gson, or by the
 * setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FilterItems implements Serializable {
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("company_id")
    private int companyId;
    /**
     * Has no annotation, so Gson uses the field name isCompany as its JSON key.
     */
    private boolean isCompany;
    @SerializedName("vehicle_data")
    private ArrayList<VehicleData> vehicleData = new ArrayList<>();

    public FilterItems(String companyName, int companyId, boolean isCompany, ArrayList<VehicleData> vehicleData) {
        this.companyName = companyName;
        this.companyId = companyId;
        this.isCompany = isCompany;
        this.vehicleData = vehicleData;
    }

    public FilterItems() {
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final boolean isCompany() {
        return this.isCompany;
    }

    public final void setCompany(boolean isCompany) {
        this.isCompany = isCompany;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this object.
     */
    public final ArrayList<VehicleData> getVehicleData() {
        return this.vehicleData;
    }

    public final void setVehicleData(ArrayList<VehicleData> vehicleData) {
        this.vehicleData = vehicleData;
    }
}
