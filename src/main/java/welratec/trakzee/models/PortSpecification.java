/*
 * Mutable Gson model for one port: @SerializedName maps each snake_case JSON key onto a private
 * field, and paired getters and setters let callers read and edit the values, such as the checked
 * flag. It implements Serializable, so instances can pass through Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PortSpecification implements Serializable {

    @SerializedName("port_allocation_id")
    private int portAllocationId;

    /**
     * Nested object read from analog_calibration_data; it stays null when the JSON lacks that key.
     * The getter hands back this same reference, so edits through it change this port's data.
     */
    @SerializedName("analog_calibration_data")
    private AnalogCalibrationData analogCalibrationData;

    /**
     * Separate from modelPortSpecificationId below; the two ids come from different JSON keys and
     * neither is derived from the other here.
     */
    @SerializedName("device_port_specification_id")
    private int devicePortSpecificationId;

    @SerializedName("property_name")
    private String propertyName;

    @SerializedName("property_category")
    private String propertyCategory;

    @SerializedName("model_port_specification_id")
    private int modelPortSpecificationId;

    @SerializedName("port_name")
    private String portName;

    /**
     * JSON key is_checked; the field keeps the is prefix, but its accessors are isChecked() and
     * setChecked().
     */
    @SerializedName("is_checked")
    private boolean isChecked;

    /**
     * Leaves the ints at 0, the strings and calibration object at null and the flag false until
     * Gson or the setters fill them.
     */
    public PortSpecification() {
    }

    public final int getPortAllocationId() {
        return this.portAllocationId;
    }

    public final void setPortAllocationId(int portAllocationId) {
        this.portAllocationId = portAllocationId;
    }

    public final AnalogCalibrationData getAnalogCalibrationData() {
        return this.analogCalibrationData;
    }

    public final void setAnalogCalibrationData(AnalogCalibrationData analogCalibrationData) {
        this.analogCalibrationData = analogCalibrationData;
    }

    public final int getDevicePortSpecificationId() {
        return this.devicePortSpecificationId;
    }

    public final void setDevicePortSpecificationId(int devicePortSpecificationId) {
        this.devicePortSpecificationId = devicePortSpecificationId;
    }

    public final String getPropertyName() {
        return this.propertyName;
    }

    public final void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public final String getPropertyCategory() {
        return this.propertyCategory;
    }

    public final void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public final int getModelPortSpecificationId() {
        return this.modelPortSpecificationId;
    }

    public final void setModelPortSpecificationId(int modelPortSpecificationId) {
        this.modelPortSpecificationId = modelPortSpecificationId;
    }

    public final String getPortName() {
        return this.portName;
    }

    public final void setPortName(String portName) {
        this.portName = portName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
