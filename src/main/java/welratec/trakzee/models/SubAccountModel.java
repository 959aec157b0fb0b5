/*
 * Holds one sub-account entry that Gson fills from the JSON keys "value" and "name", exposing an
 * int value and a String name through plain getters and setters.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SubAccountModel implements Serializable {

    @SerializedName("value")
    private int value;

    @SerializedName("name")
    private String name;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
