/*
 * Holds one point-of-interest entry read from JSON: an address book id, a reference name and a
 * type id, all kept as strings. Each field starts null and stays null when its key is absent, and
 * the accessors only get and set them.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class AlertPOIBean {
    @SerializedName("address_book_id")
    private String addressBookId;
    @SerializedName("reference_name")
    private String referenceName;
    @SerializedName("poi_type_id")
    private String poiTypeId;

    public final String getAddressBookId() {
        return this.addressBookId;
    }

    public final void setAddressBookId(String addressBookId) {
        this.addressBookId = addressBookId;
    }

    public final String getReferenceName() {
        return this.referenceName;
    }

    public final void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public final String getPoiTypeId() {
        return this.poiTypeId;
    }

    public final void setPoiTypeId(String poiTypeId) {
        this.poiTypeId = poiTypeId;
    }
}
