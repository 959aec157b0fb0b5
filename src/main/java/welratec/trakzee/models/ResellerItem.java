/*
 * Holds one reseller as a string id and a name, filled by Gson from reseller_id and reseller_name
 * and changeable through setters. The id stays text, so no numeric conversion happens.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResellerItem implements Serializable {

    @SerializedName("reseller_id")
    private String resellerId;

    @SerializedName("reseller_name")
    private String resellerName;

    public final String getResellerId() {
        return this.resellerId;
    }

    public final void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    public final String getResellerName() {
        return this.resellerName;
    }

    public final void setResellerName(String resellerName) {
        this.resellerName = resellerName;
    }
}
