/*
 * Holds the detail of one classified trip as read from JSON: its name, status, distance, start and
 * end time and place, and a list of Idle entries from the playback model. Gson fills each field by
 * its serialized key, and every field also has a plain getter and setter. No field has a starting
 * value, so an absent key leaves a string or the list null and distance at 0.0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TripClasiificationDetailItem implements Serializable {

    /**
     * Reuses the Idle type nested in TripWisePlaybackItem.Trip, so any change to that class also
     * changes how these entries are read here.
     */
    @SerializedName("idle")
    private ArrayList<TripWisePlaybackItem.Trip.Idle> idle;

    @SerializedName("trip_name")
    private String tripName;

    @SerializedName("distance")
    private double distance;

    @SerializedName("trip_start_time")
    private String tripStartTime;

    @SerializedName("trip_end_time")
    private String tripEndTime;

    @SerializedName("trip_status")
    private String tripStatus;

    @SerializedName("trip_start_location")
    private String tripStartLocation;

    @SerializedName("trip_end_location")
    private String tripEndLocation;

    public final ArrayList<TripWisePlaybackItem.Trip.Idle> getIdle() {
        return this.idle;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show through getIdle.
     */
    public final void setIdle(ArrayList<TripWisePlaybackItem.Trip.Idle> idle) {
        this.idle = idle;
    }

    public final String getTripName() {
        return this.tripName;
    }

    public final void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final String getTripStartTime() {
        return this.tripStartTime;
    }

    public final void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public final String getTripEndTime() {
        return this.tripEndTime;
    }

    public final void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public final String getTripStatus() {
        return this.tripStatus;
    }

    public final void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public final String getTripStartLocation() {
        return this.tripStartLocation;
    }

    public final void setTripStartLocation(String tripStartLocation) {
        this.tripStartLocation = tripStartLocation;
    }

    public final String getTripEndLocation() {
        return this.tripEndLocation;
    }

    public final void setTripEndLocation(String tripEndLocation) {
        this.tripEndLocation = tripEndLocation;
    }
}
