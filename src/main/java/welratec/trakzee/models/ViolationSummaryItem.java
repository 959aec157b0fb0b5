package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ViolationSummaryItem implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_name")
    private String vehicleName;

    @SerializedName("tamper")
    private String tamper;

    @SerializedName("unlock_attempts")
    private String unlockAttempts;

    @SerializedName("steel_pipe_cut")
    private String steelPipeCut;

    @SerializedName("open_back_cap_attempts")
    private String openBackCapAttempts;

    @SerializedName("wrong_password")
    private String wrongPassword;

    @SerializedName("unauthorized_password")
    private String unauthorizedPassword;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public final String getTamper() {
        return this.tamper;
    }

    public final void setTamper(String tamper) {
        this.tamper = tamper;
    }

    public final String getUnlockAttempts() {
        return this.unlockAttempts;
    }

    public final void setUnlockAttempts(String unlockAttempts) {
        this.unlockAttempts = unlockAttempts;
    }

    public final String getSteelPipeCut() {
        return this.steelPipeCut;
    }

    public final void setSteelPipeCut(String steelPipeCut) {
        this.steelPipeCut = steelPipeCut;
    }

    public final String getOpenBackCapAttempts() {
        return this.openBackCapAttempts;
    }

    public final void setOpenBackCapAttempts(String openBackCapAttempts) {
        this.openBackCapAttempts = openBackCapAttempts;
    }

    public final String getWrongPassword() {
        return this.wrongPassword;
    }

    public final void setWrongPassword(String wrongPassword) {
        this.wrongPassword = wrongPassword;
    }

    public final String getUnauthorizedPassword() {
        return this.unauthorizedPassword;
    }

    public final void setUnauthorizedPassword(String unauthorizedPassword) {
        this.unauthorizedPassword = unauthorizedPassword;
    }
}
