package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ScheduleCommandHistoryItem implements Serializable {

    @SerializedName("object_name")
    private String objectName;

    @SerializedName("sent_time")
    private String sentTime;

    @SerializedName("reason")
    private String reason;

    @SerializedName("mail_status")
    private String mailStatus;

    public final String getObjectName() {
        return this.objectName;
    }

    public final void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public final String getSentTime() {
        return this.sentTime;
    }

    public final void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public final String getReason() {
        return this.reason;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final String getMailStatus() {
        return this.mailStatus;
    }

    public final void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }
}
