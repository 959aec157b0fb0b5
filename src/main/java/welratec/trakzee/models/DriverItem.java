/*
 * Gson-mapped wrapper around a list of driver records; each record carries ids, a name and a
 * filter title from JSON, plus a checked flag held alongside them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class DriverItem implements Serializable {
    /**
     * Starts as an empty list, so a JSON body without driver_data, or an item built in code, gives
     * an empty list rather than null.
     */
    @SerializedName("driver_data")
    private ArrayList<Driver> driverData = new ArrayList<>();

    public final ArrayList<Driver> getDriverData() {
        return this.driverData;
    }

    /**
     * Keeps the given reference, so later changes to that list show through getDriverData, and
     * null is stored as is.
     */
    public final void setDriverData(ArrayList<Driver> driverData) {
        this.driverData = driverData;
    }


    public static final class Driver implements Serializable {
        @SerializedName("driver_id")
        private int driverId;
        @SerializedName("driver_name")
        private String driverName;
        @SerializedName("company_id")
        private int companyId;
        @SerializedName("branch_id")
        private int branchId;
        @SerializedName("filter_title")
        private String filterTitle;
        private boolean isCheck;

        public final int getDriverId() {
            return this.driverId;
        }

        public final void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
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

        public final String getFilterTitle() {
            return this.filterTitle;
        }

        public final void setFilterTitle(String filterTitle) {
            this.filterTitle = filterTitle;
        }

        public final boolean isCheck() {
            return this.isCheck;
        }

        public final void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
