/*
 * Carries one sub-reseller as two Strings that Gson reads from "sub_reseller_id" and
 * "sub_reseller_name". The id is kept as text and never parsed to a number, so whatever the JSON
 * holds passes through unchanged.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SubResellerItem implements Serializable {

    @SerializedName("sub_reseller_id")
    private String subResellerId;

    @SerializedName("sub_reseller_name")
    private String subResellerName;

    public final String getSubResellerId() {
        return this.subResellerId;
    }

    public final void setSubResellerId(String subResellerId) {
        this.subResellerId = subResellerId;
    }

    public final String getSubResellerName() {
        return this.subResellerName;
    }

    public final void setSubResellerName(String subResellerName) {
        this.subResellerName = subResellerName;
    }
}
