/*
 * Wraps the vehicle_list key as a list of VehicleDetail, each a vehicle id and number. Gson builds
 * the nested objects from their own annotated keys. The list is null, not empty, when the key is
 * missing.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PaymentVehicleItem implements Serializable {

    @SerializedName("vehicle_list")
    private ArrayList<VehicleDetail> vehicleList;

    public final ArrayList<VehicleDetail> getVehicleList() {
        return this.vehicleList;
    }

    public final void setVehicleList(ArrayList<VehicleDetail> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * Static, so it is built without an outer instance. It is Serializable, so the wrapper and its
     * list entries serialize together.
     */
    public static final class VehicleDetail implements Serializable {

        @SerializedName("vehicle_id")
        private int vehicleId;

        /**
         * Read from vehicle_no, not vehicle_number, so it must match this reply's own key.
         */
        @SerializedName("vehicle_no")
        private String vehicleNo;

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }
    }
}
