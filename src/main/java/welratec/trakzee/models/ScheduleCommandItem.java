package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ScheduleCommandItem implements Serializable {

    @SerializedName("schedule_id")
    private int scheduleId;

    public final int getScheduleId() {
        return this.scheduleId;
    }

    public final void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }
}
