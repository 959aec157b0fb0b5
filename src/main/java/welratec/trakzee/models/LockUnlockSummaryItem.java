package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LockUnlockSummaryItem implements Serializable {

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("lock")
    private String lock;

    @SerializedName("unlock")
    private String unlock;

    @SerializedName("lock_duration")
    private String lockDuration;

    @SerializedName("unlock_duration")
    private String unlockDuration;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public final String getLock() {
        return this.lock;
    }

    public final void setLock(String lock) {
        this.lock = lock;
    }

    public final String getUnlock() {
        return this.unlock;
    }

    public final void setUnlock(String unlock) {
        this.unlock = unlock;
    }

    public final String getLockDuration() {
        return this.lockDuration;
    }

    public final void setLockDuration(String lockDuration) {
        this.lockDuration = lockDuration;
    }

    public final String getUnlockDuration() {
        return this.unlockDuration;
    }

    public final void setUnlockDuration(String unlockDuration) {
        this.unlockDuration = unlockDuration;
    }
}
