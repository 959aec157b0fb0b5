package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ValmeDorDetailItem implements Serializable {

    @SerializedName("valmedor_details")
    private ArrayList<ValmeDorDetail> valmeDorDetails;

    public final ArrayList<ValmeDorDetail> getValmeDorDetails() {
        return this.valmeDorDetails;
    }

    public final void setValmeDorDetails(ArrayList<ValmeDorDetail> valmeDorDetails) {
        this.valmeDorDetails = valmeDorDetails;
    }

    public static final class ValmeDorDetail implements Serializable {

        @SerializedName("lat")
        private double lat;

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

        public final com.google.android.gms.maps.model.LatLng getPosition() {
            return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
        }
    }
}
