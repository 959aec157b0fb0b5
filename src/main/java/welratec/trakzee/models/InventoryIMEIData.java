/*
 * Wraps a list of device entries read by Gson, each giving an IMEI, a device model id and name, a
 * SIM number and a port number. The same JSON key imei_number holds the array at the outer level
 * and a plain string inside each entry.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class InventoryIMEIData implements Serializable {
    @SerializedName("imei_number")
    private ArrayList<ImeiNumber> imeiNumber = new ArrayList<>();

    public final ArrayList<ImeiNumber> getImeiNumber() {
        return this.imeiNumber;
    }

    public final void setImeiNumber(ArrayList<ImeiNumber> imeiNumber) {
        this.imeiNumber = imeiNumber;
    }


    /**
     * simNumber and portNumber have getters but no setters, so only deserialization fills them;
     * int fields stay 0 when their keys are missing.
     */
    public static final class ImeiNumber implements Serializable {
        @SerializedName("imei_number")
        private String imeiNumber;
        @SerializedName("device_model_id")
        private int deviceModelId;
        @SerializedName("device_model_name")
        private String deviceModelName;
        @SerializedName("sim_number")
        private String simNumber;
        @SerializedName("port_number")
        private int portNumber;

        public final String getSimNumber() {
            return this.simNumber;
        }

        public final int getPortNumber() {
            return this.portNumber;
        }

        public final String getImeiNumber() {
            return this.imeiNumber;
        }

        public final void setImeiNumber(String imeiNumber) {
            this.imeiNumber = imeiNumber;
        }

        public final int getDeviceModelId() {
            return this.deviceModelId;
        }

        public final void setDeviceModelId(int deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public final String getDeviceModelName() {
            return this.deviceModelName;
        }

        public final void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }
    }
}
