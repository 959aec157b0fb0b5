/*
 * Holds one alert type, an id and a name from JSON, plus an isCheck flag. Gson maps isCheck under
 * its field name because it has no @SerializedName. The two-argument and empty constructors leave
 * isCheck false; only the three-argument constructor or setCheck sets it.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class AlertTypeBean implements Serializable {
    @SerializedName("alert_id")
    private int alertId;
    @SerializedName("type_name")
    private String typeName;
    private boolean isCheck;

    public AlertTypeBean(int alertId, String typeName, boolean isCheck) {
        this.alertId = alertId;
        this.typeName = typeName;
        this.isCheck = isCheck;
    }

    public AlertTypeBean(int alertId, String typeName) {
        this.alertId = alertId;
        this.typeName = typeName;
    }

    public AlertTypeBean() {
    }

    public final int getAlertId() {
        return this.alertId;
    }

    public final void setAlertId(int alertId) {
        this.alertId = alertId;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
