/*
 * Describes one device model choice: its id and name, read from the "device_model_id" and
 * "device_model" JSON keys, a port number, and an isCheck flag that has no SerializedName key and
 * is set through the constructors or setCheck. Apart from the getters and setters, component1 to
 * component4 return the four fields in declaration order.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceTypeItem implements Serializable {
    @SerializedName("device_model_id")
    private int deviceModelId;
    /**
     * Defaults to the empty string, but every constructor that takes arguments overwrites it with
     * whatever is passed, null included.
     */
    @SerializedName("device_model")
    private String deviceModel = "";
    private boolean isCheck;
    @SerializedName("port_number")
    private int portNumber;

    /**
     * Leaves portNumber at 0.
     */
    public DeviceTypeItem(int deviceModelId, String deviceModel, boolean isCheck) {
        this.deviceModelId = deviceModelId;
        this.deviceModel = deviceModel;
        this.isCheck = isCheck;
    }

    public DeviceTypeItem(int deviceModelId, String deviceModel, boolean isCheck, int portNumber) {
        this.deviceModelId = deviceModelId;
        this.deviceModel = deviceModel;
        this.isCheck = isCheck;
        this.portNumber = portNumber;
    }

    // Kotlin-style default-argument constructor: each set bit of mask replaces that argument by its default.
    public DeviceTypeItem(int deviceModelId, String deviceModel, boolean isCheck, int portNumber, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 (bits 4 and 8) gives isCheck false and portNumber 0, while the model id
        // and model name keep the passed arguments.
        this.deviceModelId = (mask & 1) != 0 ? 0 : deviceModelId;
        this.deviceModel = (mask & 2) != 0 ? "" : deviceModel;
        this.isCheck = (mask & 4) != 0 ? false : isCheck;
        this.portNumber = (mask & 8) != 0 ? 0 : portNumber;
    }

    /**
     * Starts with id 0, model "", isCheck false and port 0.
     */
    public DeviceTypeItem() {
    }

    public final int getDeviceModelId() {
        return this.deviceModelId;
    }

    public final void setDeviceModelId(int deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final int getPortNumber() {
        return this.portNumber;
    }

    public final void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    // Positional accessors, as callers copy an item field by field through them.
    public final int component1() {
        return this.deviceModelId;
    }
    
    public final String component2() {
        return this.deviceModel;
    }
    
    public final boolean component3() {
        return this.isCheck;
    }
    
    public final int component4() {
        return this.portNumber;
    }
}
