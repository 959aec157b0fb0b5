/*
 * Holds the fields of a scheduled command being edited, together with the list of its conditions;
 * Gson annotations map the fields to JSON keys. Apart from the condition list, no field has an
 * initializer: the int and long start at 0 and the strings at null. Each value is stored exactly
 * as given. No setter validates or converts its value, and none updates another field.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ScheduleCommandEditData implements Serializable {

    /**
     * Gson writes primitive fields even when unset, so a company id that was never set goes out as
     * 0 instead of being left out.
     */
    @SerializedName("company_id")
    private int companyId;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("vehicle_id")
    private String vehicleId;

    @SerializedName("type")
    private String type;

    @SerializedName("command_id")
    private String commandId;

    @SerializedName("message")
    private String message;

    @SerializedName("schedule_for")
    private String scheduleFor;

    @SerializedName("validity")
    private String validity;

    /**
     * This is held apart from the string execution_date field. Setting one does not change the
     * other, so the two can disagree unless the caller sets both.
     */
    @SerializedName("execution_date_millis")
    private long executionDateMillis;

    @SerializedName("execution_date")
    private String executionDate;

    /**
     * The hour, week, day and time values are plain strings, held independently of schedule_for.
     * Nothing here checks that they fit together.
     */
    @SerializedName("execution_hour")
    private String executionHour;

    @SerializedName("execution_week")
    private String executionWeek;

    @SerializedName("execution_day")
    private String executionDay;

    @SerializedName("execution_time")
    private String executionTime;

    /**
     * Gson calls this no-argument constructor, so conditionInfo starts as an empty list even when
     * the JSON has no condition_info key.
     */
    public ScheduleCommandEditData() {
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getCommandId() {
        return this.commandId;
    }

    public final void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getScheduleFor() {
        return this.scheduleFor;
    }

    public final void setScheduleFor(String scheduleFor) {
        this.scheduleFor = scheduleFor;
    }

    public final String getValidity() {
        return this.validity;
    }

    public final void setValidity(String validity) {
        this.validity = validity;
    }

    public final long getExecutionDateMillis() {
        return this.executionDateMillis;
    }

    public final void setExecutionDateMillis(long executionDateMillis) {
        this.executionDateMillis = executionDateMillis;
    }

    public final String getExecutionDate() {
        return this.executionDate;
    }

    public final void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public final String getExecutionHour() {
        return this.executionHour;
    }

    public final void setExecutionHour(String executionHour) {
        this.executionHour = executionHour;
    }

    public final String getExecutionWeek() {
        return this.executionWeek;
    }

    public final void setExecutionWeek(String executionWeek) {
        this.executionWeek = executionWeek;
    }

    public final String getExecutionDay() {
        return this.executionDay;
    }

    public final void setExecutionDay(String executionDay) {
        this.executionDay = executionDay;
    }

    public final String getExecutionTime() {
        return this.executionTime;
    }

    public final void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    /** The schedule's conditions (the screen lists them with their names). */
    @SerializedName("condition_info")
    private ArrayList<AddConditionItem> conditionInfo = new ArrayList<>();

    /**
     * Returns the live list, and there is no setter, so callers change the conditions through this
     * reference. Reading JSON with an explicit null for condition_info leaves the list null.
     */
    public final ArrayList<AddConditionItem> getConditionInfo() {
        return this.conditionInfo;
    }
}
