/*
 * Models a geofence as exchanged in JSON: descriptive fields, colors as strings and a list of
 * GeofencePoint vertices. Each field reads and writes the key named in its @SerializedName
 * annotation. GeofencePoint stores longitude and latitude and turns them into position objects for
 * both Google Maps and osmdroid, so one point list can feed either map.
 */
package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import org.osmdroid.util.GeoPoint;
import java.io.Serializable;
import java.util.ArrayList;

public final class GeofenceBean implements Serializable {
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("description")
    private String description;
    @SerializedName("geofence_name")
    private String geofenceName;
    /**
     * Kept as an int, while tolerance and region below stay as raw strings; this class does no
     * parsing of any of them.
     */
    @SerializedName("geofence_type")
    private int geofenceType;
    @SerializedName("geofence_category_id")
    private int geofenceCategoryId;
    @SerializedName("tolerance")
    private String tolerance;
    @SerializedName("region")
    private String region;
    @SerializedName("fill_color")
    private String fillColor;
    @SerializedName("stroke_color")
    private String strokeColor;
    @SerializedName("geofence_point")
    private ArrayList<GeofencePoint> geofencePoint = new ArrayList<>();

    public final String getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getGeofenceName() {
        return this.geofenceName;
    }

    public final void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public final int getGeofenceType() {
        return this.geofenceType;
    }

    public final void setGeofenceType(int geofenceType) {
        this.geofenceType = geofenceType;
    }

    public final int getGeofenceCategoryId() {
        return this.geofenceCategoryId;
    }

    public final void setGeofenceCategoryId(int geofenceCategoryId) {
        this.geofenceCategoryId = geofenceCategoryId;
    }

    public final String getTolerance() {
        return this.tolerance;
    }

    public final void setTolerance(String tolerance) {
        this.tolerance = tolerance;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final ArrayList<GeofencePoint> getGeofencePoint() {
        return this.geofencePoint;
    }

    public final void setGeofencePoint(ArrayList<GeofencePoint> geofencePoint) {
        this.geofencePoint = geofencePoint;
    }


    /**
     * Static nested, so a point holds no reference to a GeofenceBean and is serialized on its own.
     */
    public static final class GeofencePoint implements Serializable {
        @SerializedName("lng")
        private double lng;
        @SerializedName("lat")
        private double lat;

        /**
         * Takes longitude first, then latitude, which is the reverse of the LatLng and GeoPoint
         * constructors used below.
         */
        public GeofencePoint(double lng, double lat) {
            this.lng = lng;
            this.lat = lat;
        }

        /**
         * Leaves both coordinates at 0.0 until the setters or JSON binding fill them.
         */
        public GeofencePoint() {
        }

        public final double getLng() {
            return this.lng;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }

        public final double getLat() {
            return this.lat;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        // Map position of the point, for the Google map and for osmdroid.
        public final LatLng getPoints() {
            // Swaps to latitude first: a point made with GeofencePoint(77.5, 12.9) yields
            // LatLng(12.9, 77.5). A new object is built on each call.
            return new LatLng(this.lat, this.lng);
        }
        
        public final GeoPoint getPointsOsm() {
            // Same swap for osmdroid, whose GeoPoint also takes latitude before longitude; a fresh
            // object is built on each call.
            return new GeoPoint(this.lat, this.lng);
        }
    }
}
