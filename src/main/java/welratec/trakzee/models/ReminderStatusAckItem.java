package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReminderStatusAckItem implements Serializable {

    @SerializedName("is_distance")
    private boolean isDistance;

    @SerializedName("is_hour")
    private boolean isHour;

    public final boolean isDistance() {
        return this.isDistance;
    }

    public final void setDistance(boolean isDistance) {
        this.isDistance = isDistance;
    }

    public final boolean isHour() {
        return this.isHour;
    }

    public final void setHour(boolean isHour) {
        this.isHour = isHour;
    }
}
