/*
 * Wraps a geofence's map details under the single JSON key geofence_data. GeofenceData carries the
 * type id, region, colors and two separate coordinate lists: geofence_point entries use latitude
 * and longitude keys, while path entries use lat and lng. Only PathItem converts itself to a
 * Google Maps LatLng, so ready-made positions come only from the path list; geofence points must
 * be turned into positions by hand.
 */
package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class GeofenceMapDetailItem implements Serializable {
    @SerializedName("geofence_data")
    private GeofenceData geofenceData;

    public final GeofenceData getGeofenceData() {
        return this.geofenceData;
    }

    public final void setGeofenceData(GeofenceData geofenceData) {
        this.geofenceData = geofenceData;
    }


    public static final class GeofenceData implements Serializable {
        @SerializedName("geofence_type_id")
        private int geofenceTypeId;
        @SerializedName("region")
        private String region;
        @SerializedName("fill_color")
        private String fillColor;
        @SerializedName("stroke_color")
        private String strokeColor;
        @SerializedName("geofence_point")
        private ArrayList<GeofencePointItem> geofencePoint = new ArrayList<>();
        @SerializedName("path")
        private ArrayList<PathItem> path = new ArrayList<>();

        public final int getGeofenceTypeId() {
            return this.geofenceTypeId;
        }

        public final void setGeofenceTypeId(int geofenceTypeId) {
            this.geofenceTypeId = geofenceTypeId;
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

        public final ArrayList<GeofencePointItem> getGeofencePoint() {
            return this.geofencePoint;
        }

        public final void setGeofencePoint(ArrayList<GeofencePointItem> geofencePoint) {
            this.geofencePoint = geofencePoint;
        }

        public final ArrayList<PathItem> getPath() {
            return this.path;
        }

        public final void setPath(ArrayList<PathItem> path) {
            this.path = path;
        }
    }

    public static final class GeofencePointItem implements Serializable {
        /**
         * Uses the spelled-out keys latitude and longitude; a payload using lat/lng for these
         * points would leave both values at 0.0.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;

        public final double getLatitude() {
            return this.latitude;
        }

        public final void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public final double getLongitude() {
            return this.longitude;
        }

        public final void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    public static final class PathItem implements Serializable {
        /**
         * Uses the short keys lat and lng, unlike GeofencePointItem.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public final double getLat() {
            return this.lat;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final double getLng() {
            return this.lng;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }

        public final LatLng getPosition() {
            // Builds a new LatLng on each call, latitude first: lat 12.9 and lng 77.5 give
            // LatLng(12.9, 77.5).
            return new LatLng(this.lat, this.lng);
        }
    }
}
