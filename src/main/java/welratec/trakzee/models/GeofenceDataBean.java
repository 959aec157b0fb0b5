/*
 * Holds one geofence as the server lists it: id, name, type as a string, region, colors and a list
 * of GEOPOINT vertices. Every field is bound to the JSON key in its annotation. The short keys
 * used here (geoname, geotype, geopoint) differ from the ones GeofenceBean reads, so a payload
 * meant for one class leaves most fields of the other unset.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class GeofenceDataBean implements Serializable {
    @SerializedName("geofence_id")
    private int geofenceId;
    @SerializedName("geoname")
    private String geoname;
    @SerializedName("geotype")
    private String geotype;
    @SerializedName("region")
    private String region;
    @SerializedName("stroke_color")
    private String strokeColor;
    @SerializedName("fill_color")
    private String fillColor;
    @SerializedName("geopoint")
    private ArrayList<GEOPOINT> geopoint = new ArrayList<>();

    public final int getGeofenceId() {
        return this.geofenceId;
    }

    public final void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public final String getGeoname() {
        return this.geoname;
    }

    public final void setGeoname(String geoname) {
        this.geoname = geoname;
    }

    public final String getGeotype() {
        return this.geotype;
    }

    public final void setGeotype(String geotype) {
        this.geotype = geotype;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final String getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public final ArrayList<GEOPOINT> getGeopoint() {
        return this.geopoint;
    }

    public final void setGeopoint(ArrayList<GEOPOINT> geopoint) {
        this.geopoint = geopoint;
    }


    /**
     * Stores raw coordinates only and offers no LatLng or GeoPoint conversion, so any map use must
     * pair getLat with getLon itself.
     */
    public static final class GEOPOINT implements Serializable {
        @SerializedName("lat")
        private double lat;
        /**
         * Reads the key lon, not lng as GeofenceBean.GeofencePoint does.
         */
        @SerializedName("lon")
        private double lon;

        public final double getLat() {
            return this.lat;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final double getLon() {
            return this.lon;
        }

        public final void setLon(double lon) {
            this.lon = lon;
        }
    }
}
