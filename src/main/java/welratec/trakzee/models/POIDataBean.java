/*
 * Holds one point of interest read from JSON. It has a type id and type name, the coordinates, the
 * owning company id, a place name and a description.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class POIDataBean implements Serializable {

    @SerializedName("poi_type_id")
    private String poiTypeId;

    @SerializedName("poi_type")
    private String poiType;

    /**
     * Latitude and longitude are kept as text, just as the JSON gives them, so they must be parsed
     * before use as numbers, for example on a map.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("description")
    private String description;

    public final String getPoiTypeId() {
        return this.poiTypeId;
    }

    public final void setPoiTypeId(String poiTypeId) {
        this.poiTypeId = poiTypeId;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
