/*
 * Read-only Gson model holding a point name, an address and a distance, all as strings.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * With no setters or constructors, only Gson sets these fields, and a missing key leaves its field
 * null.
 */
public final class FindNearByAddress {

    @SerializedName("poi_name")
    private String poiName;

    @SerializedName("address")
    private String address;

    @SerializedName("distance")
    private String distance;

    public final String getPoiName() {
        return poiName;
    }

    public final String getAddress() {
        return address;
    }

    public final String getDistance() {
        return distance;
    }
}
