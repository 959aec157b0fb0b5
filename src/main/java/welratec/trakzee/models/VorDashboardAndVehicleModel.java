package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VorDashboardAndVehicleModel implements Serializable {

    @SerializedName("vehicle_data")
    private ArrayList<VehicleDataEntity> vehicleData;

    @SerializedName("vehicle_data_on_rent")
    private ArrayList<VehicleDataEntityOnRent> vehicleDataOnRent;

    public final ArrayList<VehicleDataEntity> getVehicleData() {
        return this.vehicleData;
    }

    public final void setVehicleData(ArrayList<VehicleDataEntity> vehicleData) {
        this.vehicleData = vehicleData;
    }

    public final ArrayList<VehicleDataEntityOnRent> getVehicleDataOnRent() {
        return this.vehicleDataOnRent;
    }

    public final void setVehicleDataOnRent(ArrayList<VehicleDataEntityOnRent> vehicleDataOnRent) {
        this.vehicleDataOnRent = vehicleDataOnRent;
    }

    public static final class VehicleDataEntity implements Serializable {

        @SerializedName("companyid")
        private int companyid;

        @SerializedName("vehicleid")
        private int vehicleid;

        @SerializedName("vehicleno")
        private String vehicleno;

        public final int getCompanyid() {
            return this.companyid;
        }

        public final void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public final int getVehicleid() {
            return this.vehicleid;
        }

        public final void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public final String getVehicleno() {
            return this.vehicleno;
        }

        public final void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }
    }

    public static final class VehicleDataEntityOnRent implements Serializable {

        @SerializedName("companyid")
        private int companyid;

        @SerializedName("vehicleid")
        private int vehicleid;

        @SerializedName("vehicleno")
        private String vehicleno;

        @SerializedName("invoice_no")
        private String invoiceNo;

        public final int getCompanyid() {
            return this.companyid;
        }

        public final void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public final int getVehicleid() {
            return this.vehicleid;
        }

        public final void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public final String getVehicleno() {
            return this.vehicleno;
        }

        public final void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public final String getInvoiceNo() {
            return this.invoiceNo;
        }

        public final void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }
    }
}
