/*
 * Describes alert counts from JSON grouped two ways: an AlertItem lists vehicles and alerts, each
 * vehicle lists its alerts, and each alert can list vehicles, so the same two nested types
 * describe both directions. Totals are kept as strings. All members are plain accessors with no
 * checks, and each list stays null when its key is absent from the JSON.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AlertItem implements Serializable {

    @SerializedName("vehicles")
    private List<Vehicles> vehicles;

    @SerializedName("alerts")
    private List<Alerts> alerts;

    public final List<Alerts> getAlerts() {
        return this.alerts;
    }

    public final List<Vehicles> getVehicles() {
        return this.vehicles;
    }

    public final void setAlerts(List<Alerts> list) {
        this.alerts = list;
    }

    public final void setVehicles(List<Vehicles> list) {
        this.vehicles = list;
    }

    /**
     * Declared as an inner (non-static) class, so creating one with new needs an enclosing
     * AlertItem instance, and the class keeps a reference to that instance.
     */
    public final class Alerts implements Serializable {
        @SerializedName("alert_id")
        private String alert_id;
        @SerializedName("total")
        private String total;
        @SerializedName("type")
        private String type;
        /**
         * These two carry no SerializedName, so under Gson's default naming they use their field
         * names as JSON keys.
         */
        private String vehicleId;
        private String vehicleNo;
        @SerializedName("vehicles")
        private List<Vehicles> vehicles;

        public final String getAlert_id() {
            return this.alert_id;
        }

        public final String getTotal() {
            return this.total;
        }

        public final String getType() {
            return this.type;
        }

        public final String getVehicleId() {
            return this.vehicleId;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final List<Vehicles> getVehicles() {
            return this.vehicles;
        }

        public final void setAlert_id(String alert_id) {
            this.alert_id = alert_id;
        }

        public final void setTotal(String total) {
            this.total = total;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public final void setVehicles(List<Vehicles> list) {
            this.vehicles = list;
        }
    }

    /**
     * Also an inner class that needs an enclosing AlertItem; its alerts list holds the same Alerts
     * type, which can in turn list vehicles again.
     */
    public final class Vehicles implements Serializable {

        /**
         * When reading, Gson also accepts the key spelled with a trailing space; when writing, it
         * always uses "alerts".
         */
        @SerializedName(alternate = "alerts ", value = "alerts")
        private List<Alerts> alerts;

        @SerializedName("total")
        private String total;

        @SerializedName("v_id")
        private String v_id;

        @SerializedName("v_no")
        private String v_no;

        public final List<Alerts> getAlerts() {
            return this.alerts;
        }

        public final String getTotal() {
            return this.total;
        }

        public final String getV_id() {
            return this.v_id;
        }

        public final String getV_no() {
            return this.v_no;
        }

        public final void setAlerts(List<Alerts> list) {
            this.alerts = list;
        }

        public final void setTotal(String total) {
            this.total = total;
        }

        public final void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public final void setV_no(String v_no) {
            this.v_no = v_no;
        }
    }
}
