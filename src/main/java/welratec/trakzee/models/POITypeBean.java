/*
 * Holds one POI type from the server, an id and a name, plus a check flag that records a selection
 * on the device. Gson fills the id and name from their annotated keys.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class POITypeBean implements Serializable {

    @SerializedName("poi_type_id")
    private int poiTypeId;

    @SerializedName("poi_type")
    private String poiType;

    /**
     * Has no SerializedName, so Gson maps it under its own field name. It stays false when the
     * JSON lacks that key or the two-argument constructor is used.
     */
    private boolean check;

    /**
     * Leaves the id 0, the type null and check false, so Gson or a caller fills the fields
     * afterwards.
     */
    public POITypeBean() {
    }

    public POITypeBean(int poiTypeId, String poiType) {
        this.poiTypeId = poiTypeId;
        this.poiType = poiType;
    }

    public POITypeBean(int poiTypeId, String poiType, boolean check) {
        this.poiTypeId = poiTypeId;
        this.poiType = poiType;
        this.check = check;
    }

    public final int getPoiTypeId() {
        return this.poiTypeId;
    }

    public final void setPoiTypeId(int poiTypeId) {
        this.poiTypeId = poiTypeId;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public final boolean isCheck() {
        return this.check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }
}
