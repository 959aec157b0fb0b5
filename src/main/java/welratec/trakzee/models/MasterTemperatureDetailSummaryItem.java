package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MasterTemperatureDetailSummaryItem implements Serializable {

    @SerializedName("ac_status")
    private String acStatus;

    @SerializedName("ignition_status")
    private String ignitionStatus;

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public final String getIgnitionStatus() {
        return this.ignitionStatus;
    }

    public final void setIgnitionStatus(String ignitionStatus) {
        this.ignitionStatus = ignitionStatus;
    }
}
