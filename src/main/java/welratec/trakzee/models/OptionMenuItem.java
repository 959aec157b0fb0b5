/*
 * Describes one option menu entry read from JSON: a numeric id, a display name and an image
 * reference given as text.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OptionMenuItem implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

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
        this.name = name;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }
}
