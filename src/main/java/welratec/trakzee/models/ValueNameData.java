/*
 * Holds one name and value pair read by Gson from the JSON keys name, value and sorting_key, and
 * implements Serializable so a pair can pass through Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ValueNameData implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("sorting_key")
    private int sortingKey;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final int getSortingKey() {
        return this.sortingKey;
    }

    public final void setSortingKey(int sortingKey) {
        this.sortingKey = sortingKey;
    }
}
