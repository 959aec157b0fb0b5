package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReminderStatusItem implements Serializable {

    @SerializedName("status_title")
    private String statusTitle;

    @SerializedName("status_value")
    private String statusValue;

    private boolean check;

    @SerializedName("status_name")
    private String statusName;

    @SerializedName("last_maintenance_date_milli")
    private long lastMaintenanceDateMilli;

    @SerializedName("last_maintenance_date")
    private String lastMaintenanceDate;

    public ReminderStatusItem() {
    }

    public final String getStatusTitle() {
        return this.statusTitle;
    }

    public final void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public final String getStatusValue() {
        return this.statusValue;
    }

    public final void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public final boolean isCheck() {
        return this.check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public final long getLastMaintenanceDateMilli() {
        return this.lastMaintenanceDateMilli;
    }

    public final void setLastMaintenanceDateMilli(long lastMaintenanceDateMilli) {
        this.lastMaintenanceDateMilli = lastMaintenanceDateMilli;
    }

    public final String getLastMaintenanceDate() {
        return this.lastMaintenanceDate;
    }

    public final void setLastMaintenanceDate(String lastMaintenanceDate) {
        this.lastMaintenanceDate = lastMaintenanceDate;
    }
}
