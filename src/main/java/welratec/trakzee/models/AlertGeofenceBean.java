/*
 * Pairs a geofence's id with its name, both read from JSON as strings under geofence_data_id and
 * name, with plain accessors that also accept null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other models in this package, it does not implement Serializable.
 */
public final class AlertGeofenceBean {
    @Expose
    @SerializedName("geofence_data_id")
    private String geofenceDataId;

    @Expose
    @SerializedName("name")
    private String name;

    public final String getGeofenceDataId() {
        return this.geofenceDataId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setGeofenceDataId(String geofenceDataId) {
        this.geofenceDataId = geofenceDataId;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
