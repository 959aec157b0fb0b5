/*
 * One ADAS event choice in a filter list: an id and a label from JSON, plus a check flag. The
 * no-argument constructor leaves the id 0, the label null and the flag false; the three-argument
 * one sets all three.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class AdasEventFilterModel implements Serializable {
    @SerializedName("adas_event_id")
    private int adasEventId;
    @SerializedName("adas_event")
    private String adasEvent;
    /**
     * Has no JSON key annotation; the checked state comes from the constructor or setCheck.
     */
    private boolean isCheck;

    public AdasEventFilterModel(int adasEventId, String adasEvent, boolean isCheck) {
        this.adasEventId = adasEventId;
        this.adasEvent = adasEvent;
        this.isCheck = isCheck;
    }

    public AdasEventFilterModel() {
    }

    public final int getAdasEventId() {
        return this.adasEventId;
    }

    public final void setAdasEventId(int adasEventId) {
        this.adasEventId = adasEventId;
    }

    public final String getAdasEvent() {
        return this.adasEvent;
    }

    public final void setAdasEvent(String adasEvent) {
        this.adasEvent = adasEvent;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
