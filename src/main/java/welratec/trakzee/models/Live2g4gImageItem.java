/*
 * Holds the Image list read from the JSON key "images"; with no initial value, it stays null when
 * that key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class Live2g4gImageItem implements Serializable {

    @SerializedName("images")
    private ArrayList<Image> images;

    public final ArrayList<Image> getImages() {
        return this.images;
    }

    public final void setImages(ArrayList<Image> images) {
        this.images = images;
    }
}
