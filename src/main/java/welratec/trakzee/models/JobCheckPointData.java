/*
 * Holds one checkpoint of a job as Gson reads it from JSON. Each field is bound to the snake_case
 * key in its @SerializedName, so renaming a Java field is harmless but changing a key string stops
 * that field from being filled. Setters store values without checks, and nothing here parses or
 * compares the times.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class JobCheckPointData implements Serializable {
    @SerializedName("point_location")
    private String pointLocation;
    /**
     * The date-time is kept as the raw server text with no format enforced here, so a caller that
     * parses it must handle null when the key is missing.
     */
    @SerializedName("point_estimated_arrival_date_time")
    private String pointEstimatedArrivalDateTime;
    @SerializedName("point_actual_arrival_date_time")
    private String pointActualArrivalDateTime;
    @SerializedName("point_estimated_halt_duration")
    private String pointEstimatedHaltDuration;
    /**
     * Left at 0 when the key is absent, which reads the same as a real status of 0.
     */
    @SerializedName("point_status_id")
    private int pointStatusId;

    public final String getPointLocation() {
        return this.pointLocation;
    }

    public final void setPointLocation(String pointLocation) {
        this.pointLocation = pointLocation;
    }

    public final String getPointEstimatedArrivalDateTime() {
        return this.pointEstimatedArrivalDateTime;
    }

    public final void setPointEstimatedArrivalDateTime(String pointEstimatedArrivalDateTime) {
        this.pointEstimatedArrivalDateTime = pointEstimatedArrivalDateTime;
    }

    public final String getPointActualArrivalDateTime() {
        return this.pointActualArrivalDateTime;
    }

    public final void setPointActualArrivalDateTime(String pointActualArrivalDateTime) {
        this.pointActualArrivalDateTime = pointActualArrivalDateTime;
    }

    public final String getPointEstimatedHaltDuration() {
        return this.pointEstimatedHaltDuration;
    }

    public final void setPointEstimatedHaltDuration(String pointEstimatedHaltDuration) {
        this.pointEstimatedHaltDuration = pointEstimatedHaltDuration;
    }

    public final int getPointStatusId() {
        return this.pointStatusId;
    }

    public final void setPointStatusId(int pointStatusId) {
        this.pointStatusId = pointStatusId;
    }
}
