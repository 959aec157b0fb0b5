package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SMSEmailDetailModel implements Serializable {

    @SerializedName("sms")
    private boolean sms;

    @SerializedName("email")
    private boolean email;

    @SerializedName("alert_type")
    private String alertType;

    @SerializedName("alert_time")
    private String alertTime;

    @SerializedName("sms_send")
    private String smsSend;

    public final boolean isSms() {
        return this.sms;
    }

    public final void setSms(boolean sms) {
        this.sms = sms;
    }

    public final boolean isEmail() {
        return this.email;
    }

    public final void setEmail(boolean email) {
        this.email = email;
    }

    public final String getAlertType() {
        return this.alertType;
    }

    public final void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public final String getAlertTime() {
        return this.alertTime;
    }

    public final void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public final String getSmsSend() {
        return this.smsSend;
    }

    public final void setSmsSend(String smsSend) {
        this.smsSend = smsSend;
    }

    public final boolean getSms() {
        return this.sms;
    }
    
    public final boolean getEmail() {
        return this.email;
    }
}
