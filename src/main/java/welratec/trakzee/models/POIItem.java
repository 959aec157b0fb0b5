package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class POIItem implements Serializable {

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("poi_type")
    private String poiType;

    public final String getPlaceName() {
        return this.placeName;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }
}
