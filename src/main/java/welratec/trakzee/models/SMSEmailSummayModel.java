package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SMSEmailSummayModel implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("object_number")
    private String objectNumber;

    @SerializedName("object_model")
    private String objectModel;

    @SerializedName("sent_sms")
    private String sentSms;

    @SerializedName("sent_email")
    private String sentEmail;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final String getObjectModel() {
        return this.objectModel;
    }

    public final void setObjectModel(String objectModel) {
        this.objectModel = objectModel;
    }

    public final String getSentSms() {
        return this.sentSms;
    }

    public final void setSentSms(String sentSms) {
        this.sentSms = sentSms;
    }

    public final String getSentEmail() {
        return this.sentEmail;
    }

    public final void setSentEmail(String sentEmail) {
        this.sentEmail = sentEmail;
    }
}
