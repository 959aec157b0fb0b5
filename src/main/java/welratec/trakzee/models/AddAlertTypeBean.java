/*
 * Pairs an alarm category id, read as an int, with a connected entity string; a missing id reads
 * as 0 and a missing entity as null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class AddAlertTypeBean {
    @SerializedName("alarm_category_id")
    private int alarmCategoryId;
    @SerializedName("connected_entity")
    private String connectedEntity;

    public final int getAlarmCategoryId() {
        return this.alarmCategoryId;
    }

    public final void setAlarmCategoryId(int alarmCategoryId) {
        this.alarmCategoryId = alarmCategoryId;
    }

    public final String getConnectedEntity() {
        return this.connectedEntity;
    }

    public final void setConnectedEntity(String connectedEntity) {
        this.connectedEntity = connectedEntity;
    }
}
