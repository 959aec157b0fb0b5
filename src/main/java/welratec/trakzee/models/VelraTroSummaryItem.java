package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VelraTroSummaryItem implements Serializable {

    @SerializedName("tire_id")
    private int tireId;

    @SerializedName("last_event_date")
    private String lastEventDate;

    @SerializedName("tire_brand")
    private String tireBrand;

    @SerializedName("total_events")
    private int totalEvents;

    @SerializedName("serial_no")
    private String serialNo;

    public final int getTireId() {
        return this.tireId;
    }

    public final void setTireId(int tireId) {
        this.tireId = tireId;
    }

    public final String getLastEventDate() {
        return this.lastEventDate;
    }

    public final void setLastEventDate(String lastEventDate) {
        this.lastEventDate = lastEventDate;
    }

    public final String getTireBrand() {
        return this.tireBrand;
    }

    public final void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public final int getTotalEvents() {
        return this.totalEvents;
    }

    public final void setTotalEvents(int totalEvents) {
        this.totalEvents = totalEvents;
    }

    public final String getSerialNo() {
        return this.serialNo;
    }

    public final void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
