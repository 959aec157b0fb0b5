/*
 * Receives a vehicle tooltip payload through Gson and exposes each part unchanged through a getter
 * and setter pair. No field is given a default, converted or checked, so any key missing from the
 * JSON leaves its field null and callers must allow for that.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TooltipBean implements Serializable {

    @SerializedName("vehicle_info")
    private VehicleInfo vehicleInfo;

    /**
     * Kept as a raw JsonObject, so its keys are not fixed by this class and readers look them up
     * by name.
     */
    @SerializedName("vehicle_data")
    private com.google.gson.JsonObject vehicleData;

    @SerializedName("sensor_data")
    private ArrayList<SensorData> sensorData;

    @SerializedName("options")
    private ArrayList<OptionMenuItem> options;

    @SerializedName("widget_tooltip_data")
    private ArrayList<WidgetTooltipData> widgetTooltipData;

    @SerializedName("obd_parameter_data")
    private ArrayList<ObdParameterData> obdParameterData;

    /**
     * Same element type as obdParameterData, while obdData and tpmsData below each hold a single
     * object of that type.
     */
    @SerializedName("soc_data")
    private ArrayList<ObdParameterData> socData;

    @SerializedName("obd_data")
    private ObdParameterData obdData;

    @SerializedName("tpms_data")
    private ObdParameterData tpmsData;

    /**
     * Gson can create the bean through this no-arg constructor, leaving every field null until a
     * matching key is read.
     */
    public TooltipBean() {
    }

    public final VehicleInfo getVehicleInfo() {
        return this.vehicleInfo;
    }

    public final void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public final com.google.gson.JsonObject getVehicleData() {
        return this.vehicleData;
    }

    public final void setVehicleData(com.google.gson.JsonObject vehicleData) {
        this.vehicleData = vehicleData;
    }

    /**
     * List getters return the stored list itself, so a caller's changes to it show up in this
     * bean.
     */
    public final ArrayList<SensorData> getSensorData() {
        return this.sensorData;
    }

    public final void setSensorData(ArrayList<SensorData> sensorData) {
        this.sensorData = sensorData;
    }

    public final ArrayList<OptionMenuItem> getOptions() {
        return this.options;
    }

    public final void setOptions(ArrayList<OptionMenuItem> options) {
        this.options = options;
    }

    public final ArrayList<WidgetTooltipData> getWidgetTooltipData() {
        return this.widgetTooltipData;
    }

    public final void setWidgetTooltipData(ArrayList<WidgetTooltipData> widgetTooltipData) {
        this.widgetTooltipData = widgetTooltipData;
    }

    public final ArrayList<ObdParameterData> getObdParameterData() {
        return this.obdParameterData;
    }

    public final void setObdParameterData(ArrayList<ObdParameterData> obdParameterData) {
        this.obdParameterData = obdParameterData;
    }

    public final ArrayList<ObdParameterData> getSocData() {
        return this.socData;
    }

    public final void setSocData(ArrayList<ObdParameterData> socData) {
        this.socData = socData;
    }

    public final ObdParameterData getObdData() {
        return this.obdData;
    }

    public final void setObdData(ObdParameterData obdData) {
        this.obdData = obdData;
    }

    public final ObdParameterData getTpmsData() {
        return this.tpmsData;
    }

    public final void setTpmsData(ObdParameterData tpmsData) {
        this.tpmsData = tpmsData;
    }
}
