/*
 * Describes one payment option read through Gson, with an int id, a name, a key and a
 * string-to-string map of gateway details that starts empty, behind setters that reject null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class PaymentTypeItem implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("key")
    private String key = "";
    @Expose
    @SerializedName("gateway_details")
    private HashMap<String, String> gatewayDetails = new HashMap<>();

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    /**
     * Returns the live map, so entries put through the result change this item, and get on an
     * absent key returns null.
     */
    public final HashMap<String, String> getGatewayDetails() {
        return this.gatewayDetails;
    }

    /**
     * Stores the given map without copying it.
     */
    public final void setGatewayDetails(HashMap<String, String> gatewayDetails) {
        Intrinsics.checkNotNullParameter(gatewayDetails, "<set-?>");
        this.gatewayDetails = gatewayDetails;
    }
}
