/*
 * Holds one selectable entry with an id, display text, a checked flag and either a local image id
 * or an image URL. The four constructors set different subsets of these fields and leave the rest
 * at their defaults: null, false or 0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SpinnerItem implements Serializable {

    @SerializedName("spinner_id")
    private String spinnerId;

    @SerializedName("spinner_text")
    private String spinnerText;

    @SerializedName("is_checked")
    private boolean checked;

    /**
     * Has no annotation, so Gson matches it to a key named "imageId"; when read from JSON without
     * that key it stays 0.
     */
    private int imageId;

    @SerializedName("image_url")
    private String imageUrl;

    public SpinnerItem() {
    }

    public SpinnerItem(String spinnerId, String spinnerText) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
    }

    /**
     * Used where the initial checked state matters; the two-argument form leaves checked false.
     */
    public SpinnerItem(String spinnerId, String spinnerText, boolean checked) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.checked = checked;
    }

    /**
     * Sets both image fields at once; nothing here chooses between them.
     */
    public SpinnerItem(String spinnerId, String spinnerText, int imageId, String imageUrl) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    public final String getSpinnerId() {
        return this.spinnerId;
    }

    public final void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }

    public final String getSpinnerText() {
        return this.spinnerText;
    }

    public final void setSpinnerText(String spinnerText) {
        this.spinnerText = spinnerText;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
