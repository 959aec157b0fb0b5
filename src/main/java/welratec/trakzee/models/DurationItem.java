/*
 * Id and name pair, mapped by Gson from the keys id and name, that can also be built directly with
 * both values.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class DurationItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public DurationItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * No-argument constructor, which Gson uses when parsing; both fields start null.
     */
    public DurationItem() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
