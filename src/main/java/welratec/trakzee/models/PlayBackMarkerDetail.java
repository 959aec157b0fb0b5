/*
 * Carries a playback marker's time, kind, number, list position and the object it marks. All
 * fields are set once in the constructor and have no setters. The typed getters cast the payload
 * to the stoppage, idle or inactive class, so callers pick the getter that matches the marker's
 * type string.
 */
package welratec.trakzee.models;

import java.io.Serializable;

/**
 * Tag of a playback map marker: its time, its kind ("typeStop", "typeIdle", "typeInactive"),
 * its number, the item it marks and its position in the list.
 */
public final class PlayBackMarkerDetail<T> implements Serializable {

    /**
     * A long timestamp held as given; nothing here checks its unit.
     */
    private long date;
    private String type;
    private int number;
    /**
     * Generic payload. Java serialization of the marker only succeeds if the object stored here is
     * itself Serializable.
     */
    private T data;
    /**
     * A String, not an int, so callers must parse it to use it as an index.
     */
    private String position;

    public PlayBackMarkerDetail(long date, String type, int number, T data, String position) {
        this.date = date;
        this.type = type;
        this.number = number;
        this.data = data;
        this.position = position;
    }

    public final long getDate() {
        return this.date;
    }

    public final String getType() {
        return this.type;
    }

    public final int getNumber() {
        return this.number;
    }

    public final T getData() {
        return this.data;
    }

    public final String getPosition() {
        return this.position;
    }

    /**
     * Unchecked cast. A null payload returns null, and a payload of another class throws
     * ClassCastException here.
     */
    public final TripWisePlaybackItem.Stoppage getStopItem() {
        return (TripWisePlaybackItem.Stoppage) this.data;
    }

    /**
     * Same cast rule as getStopItem, but for Trip's nested Idle type.
     */
    public final TripWisePlaybackItem.Trip.Idle getIdleItem() {
        return (TripWisePlaybackItem.Trip.Idle) this.data;
    }

    public final TripWisePlaybackItem.Inactive getInactiveItem() {
        return (TripWisePlaybackItem.Inactive) this.data;
    }
}
